/*
 * Presents frame colours as selectable tiles, each with a label and an image whose key combines
 * the range, the fixed function colour and the tile's own frame colour. Selection is held in each
 * FrameColor's isStyleFrameColorSelected flag, changed in place on the caller's objects. A tap
 * clears the previously flagged item, flags the tapped one, requests redraws of both positions and
 * only then calls onSelected.
 */
package com.se.module.seequotev2.view.adapter.style

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2AdapterStyleItemBinding
import com.se.module.seequotev2.helper.getFrameColorForImage
import com.se.module.seequotev2.helper.getFunctionColorForImage
import com.se.module.seequotev2.helper.getToFrameImageUrl
import com.se.module.seequotev2.model.product.FrameColor
import com.se.module.seequotev2.model.product.FunctionColor
import com.se.module.seequotev2.model.product.ProductRange

/**
 * When range or function is null, bind skips the image load and the tile shows only its label.
 */
class SEEQuoteV2StyleFrameColorAdapter(
  private val list: List<FrameColor>,
  private val range: ProductRange?,
  private val function: FunctionColor?,
  private val onSelected: (FrameColor) -> Unit
) :
  RecyclerView.Adapter<SEEQuoteV2StyleFrameColorAdapter.ItemViewHolder>() {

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

    fun bind(pos: Int, item: FrameColor) {
      binding.txt.text = item.localeName.ifEmpty { item.name }
      range?.let { r ->
        function?.let { f ->
          val resource = r.name.trim()
            .replace(" ", "") + "_frame_" + item.getFrameColorForImage() + "_function_" + f.getFunctionColorForImage()
          Glide.with(binding.root.context).load(resource.getToFrameImageUrl()).into(binding.img)
        }
      }
      binding.root.setOnClickListener {
        // Only the first flagged item is cleared, which keeps one selection while at most one flag
        // is set; tapping the selected tile clears and resets its own flag, so it stays selected.
        list.indexOfFirst { it.isStyleFrameColorSelected }.also { index ->
          if (index != -1) {
            list[index].isStyleFrameColorSelected = false
            notifyItemChanged(index)
          }
        }
        item.isStyleFrameColorSelected = true
        notifyItemChanged(pos)
        onSelected(item)
      }
      // Each branch sets all three looks because recycled holders keep the previous item's
      // styling; without the else branch unselected tiles could stay green.
      if (item.isStyleFrameColorSelected) {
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
