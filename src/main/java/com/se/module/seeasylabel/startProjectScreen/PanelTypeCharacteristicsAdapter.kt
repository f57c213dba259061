/*
 * Lists PanelDescription values as selectable items, each labelled with its short name for the
 * given panel type, and reports the picked one through onNumberSelected. A click first restores
 * the previously selected holder to the unselected border, colour and extra-light font. It then
 * gives the clicked holder the selected border, a darker colour and an extra-bold font, stores it
 * as the current selection, and only then fires the callback.
 */
package com.se.module.seeasylabel.startProjectScreen

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.helpers.FontHelpers
import com.se.module.seeasylabel.models.EasyLabelCallback
import com.se.module.seeasylabel.models.PanelDescription
import com.se.module.seeasylabel.models.PanelTypes

internal class PanelTypeCharacteristicsAdapter(
    private var listOfNbrMax: Array<out PanelDescription>,
    private val onNumberSelected: EasyLabelCallback<PanelDescription>,
    var context: Context,
    val panelType: PanelTypes
): RecyclerView.Adapter<PanelTypeCharacteristicsAdapterViewHolder>() {

    /**
     * Null until the first click, and the safe calls on it turn the reset of the previous item
     * into a no-op in that case.
     */
    private var currentSelectedNbr: PanelTypeCharacteristicsAdapterViewHolder?= null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PanelTypeCharacteristicsAdapterViewHolder {
        // Replaces the constructor's context with the parent's context, which the click handler
        // then uses for drawables, colours and fonts.
        context = parent.context
        val v = LayoutInflater.from(parent.context).inflate(R.layout.seeasylabel_nbr_module_per_row_item,null)
        return PanelTypeCharacteristicsAdapterViewHolder(v)
    }

    override fun onBindViewHolder(holder: PanelTypeCharacteristicsAdapterViewHolder, position: Int) {
        // The label depends on panelType as well as on the description itself.
        holder.nbrModulesText.text = listOfNbrMax[position].getShortName(panelType)
        setClickActionOnNbrContainer(holder, position)
    }

    private fun setClickActionOnNbrContainer(holder: PanelTypeCharacteristicsAdapterViewHolder, position: Int) {
        holder.nbrModulesContainer.setOnClickListener {
            currentSelectedNbr?.nbrModulesContainer?.background = AppCompatResources.getDrawable(context, R.drawable.seeasylabel_nbr_modules_border)
            currentSelectedNbr?.nbrModulesText?.setTextColor(ContextCompat.getColor(context, R.color.seeasylabel_nbr_module_per_row))
            FontHelpers.changeToNunitoExtaLight(context, currentSelectedNbr?.nbrModulesText)

            holder.nbrModulesContainer.background = AppCompatResources.getDrawable(context, R.drawable.seeasylabel_nbr_modules_border_selected_state)
            holder.nbrModulesText.setTextColor(ContextCompat.getColor(context, R.color.seeasylabel_black_lighter))
            FontHelpers.changeToNunitoExtaBold(context, holder.nbrModulesText)

            currentSelectedNbr = holder
            onNumberSelected.perform(listOfNbrMax[position])
        }
    }

    override fun getItemCount() = listOfNbrMax.size
}
