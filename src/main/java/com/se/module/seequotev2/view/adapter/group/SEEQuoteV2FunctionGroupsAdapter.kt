/*
 * Shows function groups as tappable rows. Each Value's text goes into the name field, and its
 * valueId picks the pictures through setFunctionGroupImage. A tap anywhere on the row hands that
 * Value to onSelected. All rows share one layout, so viewType is ignored.
 */
package com.se.module.seequotev2.view.adapter.group

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seequotev2.databinding.Seequotev2AdapterFunctionGroupsBinding
import com.se.module.seequotev2.helper.setFunctionGroupImage
import com.se.module.seequotev2.model.group.Value

class SEEQuoteV2FunctionGroupsAdapter(
    private val list: List<Value>,
    private val onSelected: (item: Value) -> Unit
): RecyclerView.Adapter<SEEQuoteV2FunctionGroupsAdapter.FunctionGroupsViewHolder>() {

    companion object{
        const val PRODUCT_SUBSET = "PRODUCTSUBSET"
        const val MEDIA_AND_CONNECTIVITY = "MEDIA AND CONNECTIVITY"
        const val SWITCHES_AND_PUSH_BUTTONS = "SWITCHES AND PUSH BUTTON"
        const val COVER_FRAME = "COVER FRAME"
        const val COMFORT = "COMFORT"
        const val WISER = "WISER"
        const val SOCKETS = "SOCKET"
        const val OTHER_PRODUCT = "OTHER PRODUCT"
        const val OTHER_RANGE = "OTHER RANGE"
        const val ACCESSORIES = "ACCESSORIES"
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FunctionGroupsViewHolder {
        return FunctionGroupsViewHolder(
            Seequotev2AdapterFunctionGroupsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: FunctionGroupsViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount() = list.size

    inner class FunctionGroupsViewHolder(private val binding: Seequotev2AdapterFunctionGroupsBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(item: Value){
            binding.txtName.text = item.value
            // Both image views and the context go to the helper on every bind, so the picture
            // follows valueId even after a holder is recycled for another group.
            setFunctionGroupImage(binding.img, binding.imgView, item.valueId, binding.root.context)
            // The listener is replaced on each bind, so it always reports the Value this holder
            // currently shows.
            binding.root.setOnClickListener { onSelected(item) }
        }
    }
}
