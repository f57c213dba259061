/*
 * Shows gift vouchers from paged data in a RecyclerView, with one inflated binding per row. The
 * adapter creates holders, binds each item that is not null, and UserComparator lets paging diff
 * items by id and by full equality. Each holder loads the voucher image with Glide, sets
 * visibility from stock and point state, and passes taps on seelectricianrewardsTextview12 to the
 * block callback. Each holder keeps its pending re-enable Runnable, so rebinding a recycled row
 * cancels the earlier one.
 */
package com.se.module.seelectricianrewards.giftvoucher.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsGvAdapterBinding
import com.se.module.seelectricianrewards.giftvoucher.model.SEElectricianRewardsGVData
import com.se.module.seelectricianrewards.utils.GlideApp
import com.se.module.seelectricianrewards.utils.Helpers

/**
 * block receives the tapped voucher's data and is the only action the adapter takes on a click.
 */
class SEElectricianRewardsGVAdapter(private val block:(data:SEElectricianRewardsGVData) -> Unit) : PagingDataAdapter<SEElectricianRewardsGVData, SEElectricianRewardsGVAdapter.ItemViewHolder>(
    UserComparator
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding =  SeelectricianrewardsGvAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, pos: Int) {
        // getItem returns null for placeholders that have not loaded yet, so those rows stay
        // unbound.
        getItem(pos)?.let {
            holder.bind(it)
        }
    }

    inner class ItemViewHolder(private val binding: SeelectricianrewardsGvAdapterBinding): RecyclerView.ViewHolder(binding.root) {
        private var reEnable: Runnable? = null

        fun bind(data: SEElectricianRewardsGVData) {
            // A recycled view may still have a re-enable pending from the previous item, so it is
            // removed from that same view before the new listener is set.
            reEnable?.let { binding.seelectricianrewardsTextview12.removeCallbacks(it) }
            reEnable = null
            val url = Helpers.getGiftVoucherGlideUrl(data.file)
            GlideApp.with(binding.root.context).load(url).into(binding.seelectricianrewardsImageview2)
            binding.seelectricianrewardsTextview12.setOnClickListener {
                // The view is disabled before block runs, so a second tap inside the one-second
                // window is dropped. The Runnable is stored so the next bind can cancel it.
                it.isEnabled = false
                block(data)
                // Re-enable after a short delay to ignore repeated taps
                val r = Runnable {
                    it.isEnabled = true
                }
                reEnable = r
                it.postDelayed(r, 1000)
            }

            if(data.condition.isNullOrEmpty()){
                binding.constraintCondition.visibility = View.GONE
            }else{
                binding.constraintCondition.visibility = View.VISIBLE
                binding.seelectricianrewardsTextview15.text = data.condition
            }

            // An out-of-stock voucher of type "ecode" hides textview12 and textview13, which keep
            // their space because they are INVISIBLE, and shows textview14. Every other case shows
            // the first two and removes textview14.
            if(data.couponType.isNotEmpty() && data.couponType == "ecode" && !data.inStock){
                binding.seelectricianrewardsTextview12.visibility = View.INVISIBLE
                binding.seelectricianrewardsTextview13.visibility = View.INVISIBLE
                binding.seelectricianrewardsTextview14.visibility = View.VISIBLE
            }else{
                binding.seelectricianrewardsTextview12.visibility = View.VISIBLE
                binding.seelectricianrewardsTextview13.visibility = View.VISIBLE
                binding.seelectricianrewardsTextview14.visibility = View.GONE
                // Alpha and isEnabled are set in both branches because a recycled holder keeps the
                // values from its previous item.
                if(!data.enabled){
                    // A disabled voucher shows requiredAmount when it is positive and amount
                    // otherwise. For example, requiredAmount 0.0 with amount 500 formats 500 into
                    // the string.
                    if(data.requiredAmount > 0){
                        binding.seelectricianrewardsTextview13.text =  String.format(binding.root.context.getString(R.string.seelectricianrewards_rewards_points_dynamic),
                            Helpers.numberFormatter(data.requiredAmount.toString()))
                    }else{
                        binding.seelectricianrewardsTextview13.text =  String.format(binding.root.context.getString(R.string.seelectricianrewards_rewards_points_dynamic), data.amount)
                    }
                    binding.seelectricianrewardsTextview12.alpha = .5f
                    binding.seelectricianrewardsTextview12.isEnabled = false
                }else{
                    binding.seelectricianrewardsTextview13.text =  String.format(binding.root.context.getString(R.string.seelectricianrewards_rewards_points_dynamic), data.amount)
                    binding.seelectricianrewardsTextview12.alpha = 1f
                    binding.seelectricianrewardsTextview12.isEnabled = true

                }

            }
        }
    }

    /**
     * Items match by id. Contents match by data-class equality, which compares every constructor
     * property, including the mutable mobileNumber.
     */
    object UserComparator: DiffUtil.ItemCallback<SEElectricianRewardsGVData>() {
        override fun areItemsTheSame(oldItem: SEElectricianRewardsGVData, newItem: SEElectricianRewardsGVData): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: SEElectricianRewardsGVData, newItem: SEElectricianRewardsGVData): Boolean {
            return  oldItem == newItem
        }
    }
}
