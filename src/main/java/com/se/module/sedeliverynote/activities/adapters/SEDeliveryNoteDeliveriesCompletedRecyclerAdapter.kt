/*
 * Lists checked-in delivery records under date headers and marks fully checked-in ones as closed,
 * with or without an issue. updateItems replaces the whole list and redraws. Each bind passes a
 * record together with the one before it, so a header that would repeat its group can be hidden.
 * Header and status are set only when dateLastCheckedIn is present. Tapping a row passes its
 * delivery number to onSelect.
 */
package com.se.module.sedeliverynote.activities.adapters

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.se.module.sedeliverynote.R
import com.se.module.sedeliverynote.data.local.db.entity.DeliveryDetails
import com.se.module.sedeliverynote.databinding.SedeliverynoteLayoutItemDeliveriesCompletedBinding

import java.text.SimpleDateFormat

class SEDeliveryNoteDeliveriesCompletedRecyclerAdapter(private val onSelect : (String?) -> Unit) : RecyclerView.Adapter<SEDeliveryNoteDeliveriesCompletedRecyclerAdapter.ViewHolder>() {

    /**
     * This holds only the binding of the most recently created row. Each ViewHolder keeps its own
     * binding, and bind uses that one.
     */
    private lateinit var binding: SedeliverynoteLayoutItemDeliveriesCompletedBinding
    private var deliveryList: List<DeliveryDetails> = listOf()
    /**
     * "dd/MM" formats the closing day in the status text. "MMM yyyy" formats headers for records
     * not dated today. Both use the default locale.
     */
    private val simpleDateFormat = SimpleDateFormat("dd/MM")
    private val halfMonthDateFormat = SimpleDateFormat("MMM yyyy")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = SedeliverynoteLayoutItemDeliveriesCompletedBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val delivery = deliveryList[position]
        // The first row has no predecessor, so it always gets a header when it has a date.
        if (position>0) {
            holder.bind(delivery, deliveryList[position-1])
        }else{
            holder.bind(delivery, null)
        }
    }

    override fun getItemCount(): Int {
        return deliveryList.size
    }

    fun updateItems(items : List<DeliveryDetails>?){
        // A null list becomes empty, so no rows are shown.
        deliveryList = items?.let { it }?: emptyList()
        notifyDataSetChanged()
    }


    inner class ViewHolder(private val binding: SedeliverynoteLayoutItemDeliveriesCompletedBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(currentDelivery: DeliveryDetails?, prevDelivery: DeliveryDetails?) {
            binding.txtDeliveryNumber.text = currentDelivery?.deliveryNumber
            // The count is stored as text. Null counts as 0, and non-numeric text makes parseInt
            // throw NumberFormatException.
            val checkedInCount = currentDelivery?.checkedInUnitsCount?.let{Integer.parseInt(it)} ?: 0
            val total = currentDelivery?.totalPackagesList?.size ?: 0
            currentDelivery?.dateLastCheckedIn?.let{ date->
                binding.txtHeader.visibility = View.VISIBLE
                if (prevDelivery == null){
                    if (DateUtils.isToday(date)) {
                        binding.txtHeader.text  = "Today"
                    }else{
                        binding.txtHeader.text = halfMonthDateFormat.format(date)
                    }
                }else{
                    (prevDelivery.dateLastCheckedIn ?: 0L).let {
                        if (date == it){
                            binding.txtHeader.visibility = View.GONE
                        }else{
                            // Headers mark only the change between today and earlier. Two earlier
                            // records from different months share one header, and only the first
                            // row or a switch into or out of today shows one.
                            if (DateUtils.isToday(date) == DateUtils.isToday(it)){
                                binding.txtHeader.visibility = View.GONE
                            }else{
                                if (DateUtils.isToday(date)) {
                                    binding.txtHeader.text  = "Today"
                                }else{
                                    binding.txtHeader.text = halfMonthDateFormat.format(date)
                                }
                            }
                        }
                    }
                }

                val closedDate =simpleDateFormat.format(date)
                // Status and icon are written only when every package is checked in, for example 5
                // of 5. With 0 packages or 3 of 5, this bind leaves them unchanged.
                if (total > 0 && checkedInCount == total){
                    if (currentDelivery?.isIssueRaised == true){
                        binding.txtDeliveryStatus.text = "Closed with Issue on $closedDate"
                        binding.imgBox.setImageResource(R.drawable.sedeliverynote_ic_box_red)
                    }else{
                        binding.txtDeliveryStatus.text = "Closed on $closedDate"
                        binding.imgBox.setImageResource(R.drawable.sedeliverynote_ic_box_green)
                    }
                }

            }
            // The listener is replaced on every bind so it reports the record now shown in this
            // row.
            binding.root.setOnClickListener{
                onSelect(currentDelivery?.deliveryNumber)
            }
        }
    }

}
