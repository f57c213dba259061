/*
 * Adapter for the monthly promo banners. It inflates one view binding per holder and turns a
 * clicked position into its MonthlyPromo through clickListener. Its content is replaced all at
 * once by refresh.
 */
package com.welvibex.torvaTro.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.MonthlyPromo
import com.welvibex.qrcode.tocase.databinding.ItemMonthlyBannerBinding

class MonthlyPromoAdapter : RecyclerView.Adapter<MonthlyPromoHolder>() {

    val items: ArrayList<MonthlyPromo> = arrayListOf()
    var clickListener: ((MonthlyPromo) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthlyPromoHolder {
        val itemBinding = ItemMonthlyBannerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false // attach to root
        )

        // The position is resolved against items when the tap happens, so the current list and the
        // current clickListener are used. A null listener ignores the tap.
        return MonthlyPromoHolder(itemBinding) { position ->
            clickListener?.invoke(items[position])
        }
    }

    override fun getItemCount(): Int = items.count()

    override fun onBindViewHolder(holder: MonthlyPromoHolder, position: Int) =
        holder.bind(items[position])

    /**
     * Inside items.run, notifyDataSetChanged resolves to the adapter because ArrayList has no such
     * method. Every banner is rebound after the swap.
     */
    fun refresh(promo: List<MonthlyPromo>) {
        items.run {
            clear()
            addAll(promo)
            notifyDataSetChanged()
        }
    }
}
