/*
 * Renders one row per material, each with a checkbox, order line, quantity, status text, issue
 * label and raise-issue flag. Selection state is kept in tempMaterialsList, a mutable copy made
 * once from the constructor list. Each checkbox change replaces the entry at its position with a
 * copy carrying the new isChecked, then hands the non-null entries to the view model. Flag taps
 * and issue-label taps go to the constructor callbacks, and issue text comes from each material's
 * issuesMap.
 */
package com.se.module.sedeliverynote.activities.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.se.module.sedeliverynote.R
import com.se.module.sedeliverynote.SEDeliveryNoteModule
import com.se.module.sedeliverynote.activities.viewmodel.SEDeliveryNoteHUDetailsViewModel
import com.se.module.sedeliverynote.data.local.db.model.MaterialDetails
import com.se.module.sedeliverynote.databinding.SedeliverynoteLayoutItemHuDetailsListBinding

class SEDeliveryNoteHUDetailsRecyclerAdapter(
    private val materialsDetailsList: List<MaterialDetails?>?,
    private val viewModel: SEDeliveryNoteHUDetailsViewModel,
    private val isAfterFiveDays: Boolean,
    private val onRaiseIssueClick: ((MaterialDetails?) -> Unit),
    private val onIssuesInfoClicked: ((MaterialDetails?) -> Unit)
) : RecyclerView.Adapter<SEDeliveryNoteHUDetailsRecyclerAdapter.ViewHolder>() {

    private lateinit var context: Context
    /**
     * Entries here are replaced, never edited in place, and the list keeps the constructor list's
     * order, so a row position indexes both lists alike.
     */
    private var tempMaterialsList: MutableList<MaterialDetails?>? =
        materialsDetailsList?.toMutableList()

    /**
     * Read once when the adapter is built, so later changes to the module's countryCode don't
     * affect this adapter.
     */
    private val countryCode = SEDeliveryNoteModule.countryCode

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SedeliverynoteLayoutItemHuDetailsListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = materialsDetailsList?.get(position)
        // setIssueInfo reads this field to build its label, so it has to be assigned before
        // holder.bind runs.
        context = holder.itemView.context
        holder.bind(item, position)
    }

    /**
     * A null list gives zero rows.
     */
    override fun getItemCount(): Int = materialsDetailsList?.size ?: 0

    inner class ViewHolder(
        private val binding: SedeliverynoteLayoutItemHuDetailsListBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(material: MaterialDetails?, position: Int) {
            // Detach the listener of a previously bound item so that setting the state below doesn't trigger it
            binding.checkbox.setOnCheckedChangeListener(null)

            binding.txtMaterialNumber.text = material?.catalogNumber
            binding.txtMaterialDescription.text = material?.productDescription
            // Missing numbers become empty, so orderPONumber null and orderNumber 42 show "PO- |
            // SO-42".
            binding.txtOrderNumber.text = "PO-${material?.orderPONumber ?: ""} | SO-${material?.orderNumber ?: ""}"
            // Hidden by default so a recycled row doesn't keep the previous item's label; only
            // setIssueInfo makes it visible again.
            binding.txtIssueRaised.visibility = View.GONE

            // The SG case depends only on isAfterFiveDays; other countries use the normal flag
            // here, though checked-in rows swap it for the greyed one further down.
            if (isAfterFiveDays && countryCode == "SG") {
                binding.imgBtnRaiseIssue.setImageResource(R.drawable.sedeliverynote_ic_greyed_flag)
            } else {
                binding.imgBtnRaiseIssue.setImageResource(R.drawable.sedeliverynote_ic_flag)
            }

            // Checked-in rows always show a checked, disabled box, whatever tempMaterialsList
            // holds for that position.
            if (material?.isCheckedIn == true) {
                binding.checkbox.isChecked = true
                binding.checkbox.isEnabled = false
                binding.txtStatus.visibility = View.VISIBLE
                binding.txtStatus.text = "Checked In"
                if (countryCode != "SG")
                    binding.imgBtnRaiseIssue.setImageResource(R.drawable.sedeliverynote_ic_greyed_flag)
                // Without an issue only the shipped quantity shows; with one, setIssueInfo shows
                // correct over shipped.
                if (material.isIssueRaised != true) {
                    binding.txtQuantity.text = "${material.shippedQuantity ?: 0}"
                } else {
                    setIssueInfo(material)
                }
            } else {
                binding.checkbox.isEnabled = true
                binding.txtStatus.visibility = View.GONE
                if (material?.isIssueRaised == true) {
                    setIssueInfo(material)
                } else {
                    binding.txtQuantity.text = "${material?.shippedQuantity ?: 0}"
                }
                // Restores the user's selection for this position; getOrNull gives unchecked when
                // the list is null or shorter than the position.
                binding.checkbox.isChecked = tempMaterialsList?.getOrNull(position)?.isChecked == true
            }

            binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
                if (!isChecked) viewModel.setSelectionAll(false)
                material?.let {
                    // The position captured at bind time picks the slot to replace.
                    tempMaterialsList?.set(position, material.copy(isChecked = isChecked))
                    // Null entries are dropped, so the view model's list can be shorter than the
                    // adapter's and its indexes needn't match row positions.
                    viewModel.setTempMaterialList(tempMaterialsList?.filterNotNull())
                }
            }

            binding.imgBtnRaiseIssue.setOnClickListener {
                // The callback runs before the row's sales order number is stored in the view
                // model.
                onRaiseIssueClick(material)
                viewModel.setSalesOrderNumber(material?.orderNumber)
            }

            binding.txtIssueRaised.setOnClickListener {
                val issuesMapSize = material?.issuesMap?.size ?: 0
                // With exactly one issue the label already shows its description, so the info
                // callback fires only for two or more.
                if (issuesMapSize > 1)
                    onIssuesInfoClicked(material)
            }
        }

        private fun setIssueInfo(material: MaterialDetails) {
            binding.txtIssueRaised.visibility = View.VISIBLE
            binding.txtIssueRaised.text = when {
                // Two or more keys give a fixed text; one key gives the resource string plus the
                // first component of that entry's value; a null or empty map leaves the label
                // visible but blank.
                material.issuesMap?.keys?.size ?: 0 > 1 ->
                    "Multiple Issues Raised"

                (material.issuesMap?.keys?.size ?: 0) == 1 -> {
                    val description = material.issuesMap?.get(material.issuesMap?.keys?.first())
                    "${context.getString(R.string.sedeliverynote_doc_issue_raised)} - ${description?.first ?: ""}"
                }

                else -> ""
            }
            // Nulls count as 0, so correctQuantity 3 and shippedQuantity 5 show "3/5".
            binding.txtQuantity.text = "${material.correctQuantity ?: 0}/${material.shippedQuantity ?: 0}"
        }
    }
}
