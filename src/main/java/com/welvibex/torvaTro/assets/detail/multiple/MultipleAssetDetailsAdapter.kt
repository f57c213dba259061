/*
 * Shows a list of Asset rows through MultipleAssetDetailsHolder. A row click arrives as a
 * position, which the adapter turns into the asset at that position and passes to the optional
 * edit, delete or product callback. refresh replaces the whole list, and updateAsset swaps one
 * entry matched by _id; both rebind every row.
 */
package com.welvibex.torvaTro.assets.detail.multiple

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.Asset
import com.welvibex.qrcode.tocase.databinding.ItemAssetMultipleDetailsBinding

class MultipleAssetDetailsAdapter : RecyclerView.Adapter<MultipleAssetDetailsHolder>() {


    var editListener: ((Asset) -> Unit)? = null
    var deleteListener: ((Asset) -> Unit)? = null
    var productListener: ((Asset) -> Unit)? = null

    private val items = mutableListOf<Asset>()




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultipleAssetDetailsHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ItemAssetMultipleDetailsBinding =
            ItemAssetMultipleDetailsBinding.inflate(inflater, parent, false)
        // The holder gets references to the private click methods, not the listeners themselves. A
        // listener set or replaced after a row is created is therefore still used, and a click
        // does nothing while its listener is null.
        return MultipleAssetDetailsHolder(binding, this::editClick, this::deleteClick, this::openProduct)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: MultipleAssetDetailsHolder, position: Int) {
        holder.bind(items[position])
    }

    fun refresh(assets: List<Asset>) {
        items.clear()
        items.addAll(assets)
        notifyDataSetChanged()
    }

    private fun editClick(position: Int) {
        editListener?.invoke(items[position])
    }

    private fun deleteClick(position: Int) {
        deleteListener?.invoke(items[position])
    }
    private fun openProduct(position: Int) {
        productListener?.invoke(items[position])
    }

    fun updateAsset(asset: Asset) {
        // Matching is by _id only, and only the first match is replaced. An asset whose _id is not
        // in the list is ignored and causes no rebind.
        val index = items.indexOfFirst { item -> item._id == asset._id }
        if(index != -1){
            items[index] = asset
            notifyDataSetChanged()
        }
    }
}
