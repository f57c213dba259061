/*
 * Shows deliveries grouped by date in a list and handles selecting them for export. updateItems
 * flattens each date group into one row per delivery and keeps each row's index inside its group,
 * so only the first row of a group shows the date header; it also passes the groups to the shared
 * view model. Outside selection mode, a tap on a row, the download button or a long click goes to
 * the callbacks or to the view model, and a long click turns selection mode on. In selection mode,
 * the header and delivery checkboxes write isSelected into the group objects, work out for
 * onSelect whether everything is selected, and call updateItems again, which rebinds every row.
 * Two flags are set around each bind and by header taps, so that listeners fired by bind itself do
 * not change that data.
 */
package com.se.module.sedeliverynote.activities.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.se.module.sedeliverynote.R
import com.se.module.sedeliverynote.activities.viewmodel.SEDeliveryNoteDeliveriesSharedViewModel
import com.se.module.sedeliverynote.databinding.SedeliverynoteLayoutItemFilterDeliveriesBinding
import com.se.module.sedeliverynote.model.exportDocument.DateItem
import com.se.module.sedeliverynote.model.exportDocument.DeliveryItem
import com.se.module.sedeliverynote.model.exportDocument.FilterLayoutItem
import com.se.module.sedeliverynote.model.exportDocument.SelectAllItemsWithSameDate
import java.text.SimpleDateFormat

/**
 * onSelect receives whether every date group counts as fully selected. onSelectWithoutCheck
 * receives a delivery number when a row is tapped outside selection mode. onSelectPdf receives the
 * delivery number, purchaser id and business unit when the download button is pressed.
 */
class SEDeliveryNoteFilterDeliveriesRecyclerAdapter(
    private val onSelect: (Boolean) -> Unit,
    private val onSelectWithoutCheck: (String?) -> Unit,
    private val onSelectPdf: (String?, String, String) -> Unit,
    private val viewModel: SEDeliveryNoteDeliveriesSharedViewModel
) : RecyclerView.Adapter<SEDeliveryNoteFilterDeliveriesRecyclerAdapter.ViewHolder>() {
    /**
     * Flat rows, one per delivery, built by updateItems from allItemsWithSameDatesList.
     */
    private var deliveriesExportList: List<FilterLayoutItem> = listOf()
    /**
     * Holds the most recently inflated row; each ViewHolder works with the binding it was created
     * with.
     */
    private lateinit var binding: SedeliverynoteLayoutItemFilterDeliveriesBinding
    /**
     * Formats the last-updated date as day/month, so 5 March becomes "05/03".
     */
    private val simpleDateFormat = SimpleDateFormat("dd/MM")
    /**
     * Date groups whose objects carry the selection state. Every checkbox handler edits these
     * objects in place before rebuilding the rows.
     */
    private var allItemsWithSameDatesList: MutableList<SelectAllItemsWithSameDate> = mutableListOf()
    /**
     * False while a row is binding. Checkbox listeners ignore changes unless it is true.
     */
    private var isCheckBoxChangeAllowed: Boolean = true
    private var isFromInProgressTab = false
    private var showCheckBoxes: Boolean = false
    /**
     * Set by a tap on a date checkbox and cleared after each bind. Only while it is true does
     * selectAllSubCategory copy the header state onto that date's deliveries.
     */
    private var isUserClickedCheckBox = false


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        binding =
            SedeliverynoteLayoutItemFilterDeliveriesBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Set the flag to indicate that this item has started binding
        isCheckBoxChangeAllowed = false// Reset the flag for new data
        // Listeners left on a recycled row still fire when bind sets their checkbox, so this flag
        // stays false while each row binds to keep those calls from changing the data.
        val filterItem = deliveriesExportList[position]
        // filterItem.position is the index within its date group, not the adapter position; index
        // 0 marks the row that shows the header.
        holder.bind(filterItem.deliveryItem, filterItem.position, filterItem.dateItem)
        // Set the flag to indicate that this item has finished binding
        isUserClickedCheckBox = false // Reset flag after processing the item
        isCheckBoxChangeAllowed = true
    }

    override fun getItemCount(): Int = deliveriesExportList.size

    fun updateItems(
        items: List<SelectAllItemsWithSameDate>?,
        isShowingCheckBoxes: Boolean?
    ) {
        // A null mode counts as no checkboxes.
        this.showCheckBoxes = isShowingCheckBoxes ?: false
        allItemsWithSameDatesList = items?.toMutableList() ?: mutableListOf()
        // Example: group A with deliveries d1 and d2, and group B with d3, give the rows (A,d1,0),
        // (A,d2,1) and (B,d3,0), so headers appear on rows 0 and 2. A group with null deliveries
        // adds no rows, so its header is never shown.
        val filteredItem = items?.flatMap { parent ->
            parent.deliveries?.mapIndexed { index, child ->
                FilterLayoutItem(
                    dateItem = parent.dateItem,
                    deliveryItem = child,
                    position = index
                )
            } ?: listOf()
        } ?: listOf()
        deliveriesExportList = filteredItem

        // Ensure `viewModel.exportList` is updated
        viewModel.updateExportList(allItemsWithSameDatesList.toList())
        // Every row rebinds, which resets both flags and redraws the checkboxes from the data.
        notifyDataSetChanged()
    }
    fun selectAllMainCategory(isChecked: Boolean) {
        allItemsWithSameDatesList.forEach { parentItem ->
            parentItem.dateItem.isSelected = isChecked // Update the parent category selection state
            parentItem.deliveries?.forEach { childItem ->
                childItem.isSelected = isChecked // Update each child item's selection state within the sub-category
            }
        }
        // Sets every header and delivery to the same state, then rebuilds using the view model's
        // current checkbox mode.
        updateItems(allItemsWithSameDatesList, viewModel.showCheckBoxes.value) // Refresh the list to update UI
    }
    fun selectAllSubCategory(date: String, isChecked: Boolean) {
        // A header change that does not come from a tap updates only the header, not its
        // deliveries.
        if(isUserClickedCheckBox){
            // Groups are matched by date text; with duplicate dates only the first match changes.
            val currentSubCategory = allItemsWithSameDatesList.find { it.dateItem.date == date }
            currentSubCategory?.deliveries?.forEach { childItem ->
                childItem.isSelected = isChecked
            }
        }
        // Runs even when no deliveries changed, so onSelect and the rows always follow the latest
        // header state.
        checkIfAllDateHeadersChecked()
    }

    fun checkIfAllDateHeadersChecked() {
        val allHeadersChecked = allItemsWithSameDatesList.all { subCategory ->
            if (viewModel.copyFilteredExportList.value?.isNullOrEmpty() == false) {
                subCategory.deliveries?.all { it.isSelected == true } == true
            } else {
                subCategory.dateItem.isSelected == true
            }
        }
        if (allHeadersChecked) {
            onSelect(true)  // Notify that all headers are selected
        } else {
            onSelect(false) // Notify that not all headers are selected
        }
        // Each check ends with a full rebuild, so any checkbox change rebinds the whole list.
        updateItems(allItemsWithSameDatesList, viewModel.showCheckBoxes.value)
    }

    inner class ViewHolder(private val binding: SedeliverynoteLayoutItemFilterDeliveriesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            deliveryItem: DeliveryItem,
            position: Int,
            dateItem: DateItem,
        ) {
            binding.subLayoutConstraint.setOnClickListener {
                // showCheckBoxes must be exactly false. A null value makes taps do nothing, hides
                // the download button and the checkboxes, and removes the long click.
                if (viewModel.showCheckBoxes.value == false) {
                    onSelectWithoutCheck(deliveryItem.deliveryDetails?.deliveryNumber)
                }
            }
            binding.txtUnitsCount.setOnClickListener {
                if (viewModel.showCheckBoxes.value == false) {
                    onSelectWithoutCheck(deliveryItem.deliveryDetails?.deliveryNumber)
                }
            }
            if (viewModel.showCheckBoxes.value == false) {
                binding.btnDownload.visibility = View.VISIBLE
            } else {
                binding.btnDownload.visibility = View.GONE
            }
            binding.btnDownload.setOnClickListener {
                if (viewModel.showCheckBoxes.value == false) {
                    onSelectPdf.invoke(
                        deliveryItem.deliveryDetails?.deliveryNumber,
                        deliveryItem.deliveryDetails?.purchaserId.toString(),
                        deliveryItem.deliveryDetails?.businessUnit.toString()
                    )
                }
            }

            // Show the date header only on the first delivery of each date
            if (position == 0) {
                binding.txtDate.text = dateItem.date
                // The header checkbox keeps its listeners from an earlier bind of this recycled
                // row, so setting it here fires them; isCheckBoxChangeAllowed is false at this
                // point, so they make no change.
                binding.checkboxDate.isChecked = dateItem.isSelected ?: false
                binding.layoutHeader.visibility = View.VISIBLE
            } else {
                binding.layoutHeader.visibility = View.GONE
            }
            if (viewModel.showCheckBoxes.value == true) {
                binding.checkboxDate.visibility = View.VISIBLE
                binding.checkboxDelivery.visibility = View.VISIBLE
            } else {
                binding.checkboxDate.visibility = View.GONE
                binding.checkboxDelivery.visibility = View.GONE
            }
            // A long click switches the list into selection mode
            if (viewModel.showCheckBoxes.value == false) {
                itemView.setOnLongClickListener {
                    // Only the pressed delivery is marked selected; the rows are then rebuilt from
                    // the view model's in-progress selection list, not from the adapter's current
                    // groups.
                    viewModel.setCheckBoxesView(true)
                    deliveryItem.isSelected = true
                    viewModel.setDeleteButtonVisibility(true)
                    // Update the list to reflect that checkboxes should be shown
                    updateItems(
                        viewModel.deliveryInProgressWithSelectionList.value,
                        viewModel.showCheckBoxes.value
                    )
                    // Once long-click is triggered, remove the listener from this item
                    itemView.setOnLongClickListener(null)
                    // Returning true consumes the long press, so no normal click follows it.
                    true
                }

            } else
                itemView.setOnLongClickListener(null)

            val delivery = deliveryItem.deliveryDetails
            binding.txtDeliveryNumber.text = deliveryItem.deliveryDetails?.deliveryNumber
            val totalPackageLis = deliveryItem.deliveryDetails?.totalPackagesList?.size
            val checkedInUnits =
                delivery?.checkedInUnitsCount?.toInt() ?: 0

            val formattedDate = simpleDateFormat.format(delivery?.dateLastUpdated)

            // Set DeliveryResponse Status
            binding.txtDeliveryStatus.text = ""
            // Status text, icon and unit count are cleared first, so a recycled row shows none of
            // them when the package counts fit neither branch below, for example when there are no
            // packages or more checked-in units than packages.
            binding.imgBox.setImageDrawable(null)
            binding.txtUnitsCount.text = ""
            // Example: 4 packages with 4 units checked in shows "Closed on", with a red icon if an
            // issue was raised and green otherwise. 4 packages with 2 units checked in falls to
            // the next branch and shows "2/4 Units".
            if (totalPackageLis != null && (totalPackageLis.toLong() > 0) && (checkedInUnits.toLong() == totalPackageLis.toLong())) {
                if(delivery?.isIssueRaised == true){
                    binding.txtDeliveryStatus.text = "Closed with Issue on " + formattedDate
                    binding.imgBox.setImageResource(R.drawable.sedeliverynote_ic_box_red)
                }else{
                    binding.txtDeliveryStatus.text = "Closed on " + formattedDate
                    binding.imgBox.setImageResource(R.drawable.sedeliverynote_ic_box_green)
                }
            } else if (totalPackageLis != null && totalPackageLis.toLong() > 0 && totalPackageLis.toLong() > checkedInUnits.toLong()) {
                if(delivery?.isIssueRaised == true){
                    binding.txtDeliveryStatus.text = "Issue Raised"
                    binding.imgBox.setImageResource(R.drawable.sedeliverynote_ic_box_red)
                }else{
                    binding.txtDeliveryStatus.text = "Processing"
                    binding.imgBox.setImageResource(R.drawable.sedeliverynote_ic_box_blue)
                }
                val unitProcessingText = "$checkedInUnits/$totalPackageLis Units"
                binding.txtUnitsCount.text = unitProcessingText
            }

            // Check if the delivery is selected
            binding.checkboxDelivery.setOnCheckedChangeListener(null)
            // The old listener is removed before setting the state, so restoring the checkbox from
            // the data does not count as a user change.
            binding.checkboxDelivery.isChecked = deliveryItem.isSelected ?: false
            // Toggle all items in the group of selection based on main header checkbox
            binding.checkboxDate.setOnClickListener {
                // Both flags are set so the tap's handling changes the deliveries of this date as
                // well as the header.
                isUserClickedCheckBox = true
                isCheckBoxChangeAllowed = true
                changeDateItemCheckBoxState(binding.checkboxDate.isChecked, dateItem)
            }
            binding.checkboxDate.setOnCheckedChangeListener { _, isChecked ->
                changeDateItemCheckBoxState(isChecked, dateItem)
            }

            // Handle individual child checkbox state change
            binding.checkboxDelivery.setOnCheckedChangeListener { _, isChecked ->
                if (isCheckBoxChangeAllowed) {
                    // Writes straight into the shared group object; the checkbox state mirrors the
                    // data.
                    deliveryItem.isSelected = isChecked // Update child state
                    binding.checkboxDelivery.isChecked = deliveryItem.isSelected ?: false

                    val currentSubCategory = allItemsWithSameDatesList.find {
                        it.dateItem.date == dateItem.date
                    }

                    // Update parent checkbox if all child checkboxes are checked
                    if (currentSubCategory?.deliveries?.all { it.isSelected == true } == true) {
                        currentSubCategory.dateItem.isSelected = true
                    } else {
                        currentSubCategory?.dateItem?.isSelected = false
                    }
                    // Check if all main headers are checked after each update
                    checkIfAllDateHeadersChecked()
                }
            }
        }

        private fun changeDateItemCheckBoxState(isChecked: Boolean, dateItem: DateItem) {
            // Bind-time changes stop here. Past this guard, the header data changes, and the
            // deliveries also change if isUserClickedCheckBox is set.
            if (isCheckBoxChangeAllowed) {
                // Update UI check state for the header
                binding.checkboxDate.isChecked = isChecked

                // Update the group's selection state in the data source
                dateItem.isSelected = isChecked

                // Apply the new selection state to all deliveries of this date
                selectAllSubCategory(dateItem.date ?: "", isChecked)
            }
        }
    }
}
