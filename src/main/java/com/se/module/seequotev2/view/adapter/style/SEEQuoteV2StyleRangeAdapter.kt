/*
 * Shows product ranges as selectable tiles with a label and an image keyed by the range name.
 * Selection is the isStyleRangeSelected flag on each ProductRange, changed in place; a tap moves
 * the flag from the first flagged range to the tapped one, redraws both rows and passes the range
 * to onSelected, which sees the flags already updated.
 */
package com.se.module.seequotev2.view.adapter.style

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2AdapterStyleItemBinding
import com.se.module.seequotev2.helper.getToRangeImageUrl
import com.se.module.seequotev2.model.product.ProductRange

class SEEQuoteV2StyleRangeAdapter(
  private val list: List<ProductRange>,
  private val onSelected: (ProductRange) -> Unit
) :
  RecyclerView.Adapter<SEEQuoteV2StyleRangeAdapter.ItemViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
    return ItemViewHolder(
      Seequotev2AdapterStyleItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
    )
  }

  override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
    holder.bind(position, list[position])
  }

  override fun getItemCount(): Int {
    return list.size
  }

  inner class ItemViewHolder(private val binding: Seequotev2AdapterStyleItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(pos: Int, item: ProductRange) {
      // localeName may be null here; null or empty shows name instead.
      binding.txt.text = if (item.localeName.isNullOrEmpty()) item.name else item.localeName
      // Unlike the colour adapters, the image key depends on nothing but the range: " Classic Line
      // " becomes "ClassicLine".
      val resource = item.name.trim().replace(" ", "")
      Glide.with(binding.root.context).load(resource.getToRangeImageUrl()).into(binding.img)
      binding.root.setOnClickListener {
        // Only the first flagged range is cleared, so a single selection holds only while at most
        // one flag is set.
        list.indexOfFirst { it.isStyleRangeSelected }.also { index ->
          if (index != -1) {
            list[index].isStyleRangeSelected = false
            notifyItemChanged(index)
          }
        }
        item.isStyleRangeSelected = true
        notifyItemChanged(pos)
        onSelected(item)
      }
      // Both branches restyle label and border fully, since a recycled view would otherwise keep
      // the previous range's look.
      if (item.isStyleRangeSelected) {
        binding.txt.setBackgroundColor(
          ContextCompat.getColor(
            binding.txt.context,
            R.color.SEEQuoteV2_green
          )
        )
        binding.txt.setTextColor(
          ContextCompat.getColor(
            binding.txt.context,
            R.color.SEEQuoteV2_white
          )
        )
        binding.root.background =
          ContextCompat.getDrawable(binding.txt.context, R.drawable.seequotev2_stroke_green)
      } else {
        binding.txt.setBackgroundColor(
          ContextCompat.getColor(
            binding.txt.context,
            R.color.SEEQuoteV2_white
          )
        )
        binding.txt.setTextColor(
          ContextCompat.getColor(
            binding.txt.context,
            R.color.SEEQuoteV2_black
          )
        )
        binding.root.background = ContextCompat.getDrawable(
          binding.txt.context,
          R.drawable.seequotev2_stroke_dash_housing_style
        )
      }
    }

  }
}
