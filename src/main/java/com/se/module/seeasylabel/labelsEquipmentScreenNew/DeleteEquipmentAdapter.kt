/*
 * Shows a checkable list of labels for deletion and keeps the view model's delete-enable flag in
 * step with it. Each row binds a DeleteLabelModel, draws its logo either as a fixed character in
 * the three-position-switch font or as text in the icon font, and restores its checkbox from
 * isSelected. Toggling a checkbox writes back into that same model object, then recounts the whole
 * list and posts true to isDeleteEnable when at least one item is selected. refreshList swaps the
 * backing list and redraws every row.
 */
package com.se.module.seeasylabel.labelsEquipmentScreenNew

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.databinding.SeeasylabelDeleteSelectableBinding
import com.se.module.seeasylabel.helpers.DeleteLabelModel

class DeleteEquipmentAdapter(
    var list: ArrayList<DeleteLabelModel>,
    var viewModel: DeleteCustomLabelViewModel
) :
    RecyclerView.Adapter<DeleteEquipmentAdapter.DeleteEquipmentHolder>() {

    /**
     * Replaces the list reference, so later checkbox toggles mutate the new list's models; every
     * row is rebound because no diff is computed.
     */
    fun refreshList(newList: ArrayList<DeleteLabelModel>) {
        this.list = newList
        notifyDataSetChanged()
    }

    inner class DeleteEquipmentHolder(private val binding: SeeasylabelDeleteSelectableBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once when the holder is created, before any bind alters it, so a recycled row that
         * showed the centred switch glyph can be put back to the layout's own gravity.
         */
        private val defaultGravity = binding.selectableIcon.gravity

        fun bind(deleteLabelModel: DeleteLabelModel) {
            binding.selectableName.text = deleteLabelModel.name
            binding.selectableIcon.text = deleteLabelModel.logo
            // Detach the listener of a recycled row so restoring the state does not touch the previous item
            binding.checkBox.setOnCheckedChangeListener(null)
            binding.checkBox.isChecked = deleteLabelModel.isSelected
            // Rows are recycled, so both branches set gravity, typeface and text; otherwise the
            // previous item's look would carry over.
            if (deleteLabelModel.logo == "three_position_switch") {
                val iconTypeface = ResourcesCompat.getFont(
                    binding.root.context,
                    R.font.seeasylabel_three_position_switch
                )
                binding.selectableIcon.gravity = android.view.Gravity.CENTER
                binding.selectableIcon.typeface = iconTypeface
                binding.selectableIcon.text = "\uE900"
            } else {
                val iconTypeface = ResourcesCompat.getFont(
                    binding.root.context,
                    R.font.se_icon
                )
                binding.selectableIcon.gravity = defaultGravity
                binding.selectableIcon.typeface = iconTypeface
                binding.selectableIcon.text = deleteLabelModel.logo
            }

            binding.checkBox.setOnCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean ->
                if (isChecked) {
                    binding.checkBox.isChecked = true
                    deleteLabelModel.isSelected = true
                } else {
                    binding.checkBox.isChecked = false
                    deleteLabelModel.isSelected = false
                }

                // Counts over the whole list, not just this row, so the flag is right whichever
                // row changed: with three items and one selected, unchecking it gives 0 and posts
                // false.
                var checkedCounter = 0
                for (item in list) {
                    if (item.isSelected)
                        checkedCounter++
                }
                if (checkedCounter>0) {
                    // postValue hands the update to the main thread, so observers see it after
                    // this callback returns.
                    viewModel.isDeleteEnable.postValue(true)
                }else{
                    viewModel.isDeleteEnable.postValue(false)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeleteEquipmentHolder {
        val view =
            SeeasylabelDeleteSelectableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeleteEquipmentHolder(view)
    }

    override fun onBindViewHolder(holder: DeleteEquipmentHolder, position: Int) {
        val currItem = list[position]
        holder.bind(currItem)
    }

    override fun getItemCount(): Int {
        return list.size
    }


}
