/*
 * Lists deliveries still in progress under date headers, showing a checked-in/total unit count, a
 * status text and a coloured box icon. updateItems replaces the data and redraws all rows.
 * onBindViewHolder passes each record with its predecessor so bind can hide a header that repeats
 * the previous group. Headers use dateLastUpdated, while status and count use package and check-in
 * counts. Tapping a row sends its delivery number to onSelect.
 */
package com.se.module.sedeliverynote.activities.adapters

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.se.module.sedeliverynote.R
import com.se.module.sedeliverynote.data.local.db.entity.DeliveryDetails
import com.se.module.sedeliverynote.databinding.SedeliverynoteLayoutItemDeliveriesInProgressBinding

import java.text.SimpleDateFormat

class SEDeliveryNoteDeliveriesInProgressRecyclerAdapter(private val onSelect: (String?) -> Unit) : RecyclerView.Adapter<SEDeliveryNoteDeliveriesInProgressRecyclerAdapter.ViewHolder>() {
    private var deliveriesList: List<DeliveryDetails> = listOf()
    /**
     * This keeps only the binding of the most recently created row. Each ViewHolder binds through
     * its own binding.
     */
    private lateinit var binding : SedeliverynoteLayoutItemDeliveriesInProgressBinding
    /**
     * Header text for records not dated today, in the default locale.
     */
    private val simpleDateFormat = SimpleDateFormat("dd MMMM yyyy")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = SedeliverynoteLayoutItemDeliveriesInProgressBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val delivery = deliveriesList[position]
        // The first row has no predecessor, so its header always shows when dateLastUpdated is
        // present.
        if (position > 0) {
            holder.bind(delivery, deliveriesList[position - 1])
        } else {
            holder.bind(delivery, null)
        }
    }

    override fun getItemCount(): Int {
        return deliveriesList.size
    }

    fun updateItems(items: List<DeliveryDetails>?) {
        // A null list becomes empty, so no rows are shown.
        deliveriesList = items?.let { it }?: emptyList()
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: SedeliverynoteLayoutItemDeliveriesInProgressBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(currentDelivery: DeliveryDetails?, prevDelivery: DeliveryDetails?) {
            val total = currentDelivery?.totalPackagesList?.size?:0
            // The text count is parsed. Null gives 0, and non-numeric text makes parseInt throw
            // NumberFormatException.
            val checkedInCount = currentDelivery?.checkedInUnitsCount?.let{Integer.parseInt(it)} ?: 0
            currentDelivery?.dateLastUpdated?.let{ date->
                binding.layoutHeader.visibility = View.VISIBLE
                if (prevDelivery == null){
                    if (DateUtils.isToday(date)) {
                        binding.txtDate.text  = "Today"
                    }else{
                        binding.txtDate.text = simpleDateFormat.format(date)
                    }
                }else{
                    (prevDelivery.dateLastUpdated ?: 0L).let {
                        if (date == it){
                            binding.layoutHeader.visibility = View.GONE
                        }else{
                            // Grouping distinguishes only today from earlier, and the equality
                            // test above compares exact millisecond values. Two records from
                            // different earlier days therefore share the first one's header.
                            if (DateUtils.isToday(date) == DateUtils.isToday(it)){
                                binding.layoutHeader.visibility = View.GONE
                            }else{
                                if (DateUtils.isToday(date)) {
                                    binding.txtDate.text  = "Today"
                                }else{
                                    binding.txtDate.text = simpleDateFormat.format(date)
                                }
                            }
                        }
                    }
                }

            }
            binding.txtDeliveryNumber.text = currentDelivery?.deliveryNumber
            // Status applies only while packages remain, e.g. 3 of 5. At 5 of 5, or with no
            // packages, the text and icon are cleared.
            if (total>0 && total > checkedInCount){
                if (currentDelivery?.isIssueRaised == true){
                    binding.txtDeliveryStatus.text = "Issue Raised"
                    binding.imgBox.setImageResource(R.drawable.sedeliverynote_ic_box_red)
                }else{
                    binding.txtDeliveryStatus.text = "Processing"
                    binding.imgBox.setImageResource(R.drawable.sedeliverynote_ic_box_blue)
                }
            }else{
                binding.txtDeliveryStatus.text = ""
                binding.imgBox.setImageDrawable(null)
            }
            // For example, 3 checked in of 5 packages prints "3/5 Units". Values are not clamped,
            // so a count above the total prints as it is.
            val count = "$checkedInCount/$total Units"
            binding.txtUnitsCount.text = count

            // The listener is replaced on each bind so it sends the delivery number of the record
            // now in this row.
            binding.root.setOnClickListener{
                onSelect(currentDelivery?.deliveryNumber)

            }
        }
    }
}
