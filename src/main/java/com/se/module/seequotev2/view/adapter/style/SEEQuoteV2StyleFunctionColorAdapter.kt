/*
 * Lists function colours as selectable tiles, each labelled and, when a range is given, showing an
 * image keyed by the range name and the tile's function colour. Each FunctionColor's
 * isStyleFunctionColorSelected flag is the selection state, mutated in place; on tap the old flag
 * is cleared, the new one set, both rows redrawn, and onSelected receives the tapped item.
 */
package com.se.module.seequotev2.view.adapter.style

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2AdapterStyleItemBinding
import com.se.module.seequotev2.helper.getFunctionColorForImage
import com.se.module.seequotev2.helper.getToFunctionImageUrl
import com.se.module.seequotev2.model.product.FunctionColor
import com.se.module.seequotev2.model.product.ProductRange

class SEEQuoteV2StyleFunctionColorAdapter(
  private val list: List<FunctionColor>,
  private val range: ProductRange?,
  private val onSelected: (FunctionColor) -> Unit
) :
  RecyclerView.Adapter<SEEQuoteV2StyleFunctionColorAdapter.ItemViewHolder>() {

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

    fun bind(pos: Int, item: FunctionColor) {
      // localeName is preferred; an empty one falls back to name.
      binding.txt.text = item.localeName.ifEmpty { item.name }
      range?.let { r ->
        val resource = r.name.trim().replace(" ", "") + "_function_" + item.getFunctionColorForImage()
        Glide.with(binding.root.context).load(resource.getToFunctionImageUrl()).into(binding.img)
      }
      binding.root.setOnClickListener {
        // If the tapped tile is the flagged one, index equals pos, so its flag is cleared then set
        // again and the position is notified twice.
        list.indexOfFirst { it.isStyleFunctionColorSelected }.also { index ->
          if (index != -1) {
            list[index].isStyleFunctionColorSelected = false
            notifyItemChanged(index)
          }
        }
        item.isStyleFunctionColorSelected = true
        notifyItemChanged(pos)
        onSelected(item)
      }
      // Every bind sets text background, text colour and border in both states so a reused view
      // never keeps styling from its last item.
      if (item.isStyleFunctionColorSelected) {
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
