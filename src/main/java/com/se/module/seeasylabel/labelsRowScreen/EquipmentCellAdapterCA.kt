/*
 * Binds an array of UsageCA entries to RecyclerView cells that all share the height elementHeight.
 * createViewHolder derives text sizes and view heights from that height. onBindViewHolder sets the
 * text, applies selection colours by comparing the position with selectedPosition, and shows a
 * line based on tandemState. A tap calls equipmentListener with the position, true and the item;
 * the adapter never changes selectedPosition itself.
 */
package com.se.module.seeasylabel.labelsRowScreen

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.databinding.SeeasylabelEquipmentCellCaBinding
import com.se.module.seeasylabel.models.TandemState
import com.se.module.seeasylabel.models.UsageCA

import kotlin.math.roundToInt

/**
 * Replacing array or selectedPosition does not notify the adapter; the caller must call a notify
 * method for the change to show.
 */
class EquipmentCellAdapterCA(
    val context: Context,
    var array: Array<UsageCA>,
    private val elementHeight: Float
) : RecyclerView.Adapter<EquipmentCellAdapterCA.CellViewHolder>() {

    /**
     * Holds references into one inflated cell and resolves its colours once for each holder.
     */
    class CellViewHolder(
        val context: Context,
        val content: TextView,
        private val contentLogo: TextView,
        val dottedLine: View,
        val whiteLine: View,
        root: View
    ) : RecyclerView.ViewHolder(root
    ) {

        private val blueColor = ContextCompat.getColor(context, R.color.seeasylabel_selected_module)
        private val whiteColor = ContextCompat.getColor(context, R.color.seeasylabel_white)
        private val blackColor = ContextCompat.getColor(context, R.color.seeasylabel_black)
        private val whiteSemiTransparent = ContextCompat.getColor(context, R.color.seeasylabel_transparent_white)
        private val transparent = ContextCompat.getColor(context, R.color.seeasylabel_transparent)


        fun setEquipment(usageCA: UsageCA) {
            // An empty applicationName shows room instead and also hides the logo, even when logo
            // is set.
            val name = usageCA.applicationName.ifEmpty { usageCA.room }
            content.text = name
            if (usageCA.applicationName.isNotEmpty() && usageCA.logo.isNotEmpty()) {
                contentLogo.text = usageCA.logo
            } else {
                contentLogo.text = " "
            }
        }

        fun isSelected(isSelected: Boolean) {
            if (isSelected) {drawSelectedItem()}
            else  if (isSelected.not()) {drawNoneSelectedItem() }
        }

        /**
         * Colours the parent LinearLayout rather than the TextView, so the whole cell turns blue.
         */
        private fun drawSelectedItem() {
            (content.parent as LinearLayout).setBackgroundColor(
                blueColor
            )
            content.setTextColor(whiteColor)
            contentLogo.setTextColor(whiteColor)

        }

        private fun drawNoneSelectedItem() {
            content.setTextColor(blackColor)
            contentLogo.setTextColor(blackColor)
            // Reads the text that setEquipment set, because onBindViewHolder calls it first; cells
            // whose trimmed text is blank get a fully transparent background.
            if (content.text.trim().isNotEmpty())
                (content.parent as LinearLayout).setBackgroundColor(
                    whiteSemiTransparent
                )
            else (content.parent as LinearLayout).setBackgroundColor(
                transparent
            )
        }
        companion object {
            fun createViewHolder(parent: ViewGroup, height: Float): CellViewHolder {
                val view =
                    SeeasylabelEquipmentCellCaBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                // Sizes are in pixels and derive from the row height; for example, 60 px gives
                // 35.3 px text and a 50 px logo.
                view.content.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    height / 1.7f
                )
                view.contentLogo.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    height / 1.2f
                )
                ((view.content.parent.parent) as LinearLayout).layoutParams.height =
                    height.roundToInt()
                // Content and logo take 92% of the row and each line takes 8%, so 60 px gives 55
                // px plus 5 px.
                view.content.layoutParams.height =
                    (height * 0.92f).roundToInt()
                view.contentLogo.layoutParams.height = (height * 0.92f).roundToInt()
                (view.contentLogo.parent as LinearLayout).layoutParams.height =
                    (height * 0.92f).roundToInt()

                view.dottedLineView.layoutParams.height = (height * 0.08f).roundToInt()
                view.whiteLine.layoutParams.height = (height * 0.08f).roundToInt()

                return CellViewHolder(
                    parent.context,
                    view.content,
                    view.contentLogo,
                    view.dottedLineView,
                    view.whiteLine,
                    view.root
                )
            }
        }
    }

    /**
     * A value of -1 means no selection; getSelectedEquipment then throws
     * ArrayIndexOutOfBoundsException.
     */
    var selectedPosition = -1

    fun getSelectedEquipment() = array[selectedPosition]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CellViewHolder.createViewHolder(parent, elementHeight)

    override fun getItemCount() = array.size

    override fun onBindViewHolder(holder: CellViewHolder, position: Int) {


        val item = array[position]

        holder.setEquipment(item)
        //SELECTION
        val isSelected = position == selectedPosition
        holder.isSelected(isSelected)

        // Only NOT_POSSIBLE uses GONE, which frees the dotted line's space; the other states hide
        // views with INVISIBLE, which keeps it.
        if (array[position].tandemState == TandemState.SELECTED) {
            holder.dottedLine.visibility = View.VISIBLE
            holder.whiteLine.visibility = View.INVISIBLE

        } else if (array[position].tandemState == TandemState.NOT_POSSIBLE) {
            holder.whiteLine.visibility = View.VISIBLE
            holder.dottedLine.visibility = View.GONE

        } else {
            holder.whiteLine.visibility = View.INVISIBLE
            holder.dottedLine.visibility = View.INVISIBLE
        }

        (holder.content.parent as LinearLayout).setOnClickListener {
            // Passes the position and item captured at the last bind; the Boolean is always true
            // here.
            equipmentListener?.invoke(position, true, item)
        }

    }

    /**
     * The adapter ignores the return value; when this is null, taps do nothing.
     */
    var equipmentListener: ((Int, Boolean, UsageCA) -> Any)? = null
}
