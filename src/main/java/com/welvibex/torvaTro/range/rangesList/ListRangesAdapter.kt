package com.welvibex.torvaTro.range.rangesList

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.Range
import com.welvibex.torvaTro.utils.ClickBus
import com.welvibex.torvaTro.utils.currentPosition
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.torvaTro.utils.displayInfo
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemRangesListBinding

class ListRangesAdapter : RecyclerView.Adapter<ListRangesAdapter.RangesViewHolder>() {

    private var ranges: ArrayList<Range> = arrayListOf()

    class RangesViewHolder(val binding: ItemRangesListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val rangeImage = binding.imageProductList
        private val textTitle = binding.mTextTitle
        private val description = binding.mTextDescription
        private val substitutionLabel = binding.substitutionLabel
        private val substitutionPin = binding.substitutionLabelPin
        val cardView: CardView = binding.cardViewRange
        val favoriteIcon = binding.mFavoriteButton

        fun bind(range: Range) {
            textTitle.text = range.rangeName
            description.text = range.shortDescription
            rangeImage.loadImage(range.picture)
            toggleFavoriteIcon(range)

            // A null globalStatus, or one with no mapping or display info, leaves substitutionInfo
            // null and hides the label.
            val substitutionInfo = range.globalStatus?.let(Range.RangeStatus.Companion::from)?.let { it.displayInfo }

            if (substitutionInfo != null) {
                val sColor = ContextCompat.getColor(itemView.context, substitutionInfo.hintBackcground)
                substitutionLabel.visible()
                substitutionLabel.text = substitutionInfo.description.getSydalioString()
                substitutionLabel.setBackgroundColor(sColor)
                substitutionPin.visible()
                substitutionPin.imageTintList = ColorStateList.valueOf(sColor)
            } else {
                // Holders are recycled, so label and pin must be hidden explicitly or a previous
                // row's status would stay visible.
                substitutionLabel.gone()
                substitutionPin.gone()
            }
        }

        fun toggleFavoriteIcon(range: Range) {
            favoriteIcon.setImageResource(
                if (range.isFavorite) R.drawable.icon_star_yellow
                else R.drawable.icon_star_empty
            )
        }
    }

    private val clickBus = ClickBus()
    var itemClickListener: ((Range) -> Unit)? = null
    var favoriteClickListener: ((Range) -> Unit)? = null

    override fun getItemCount(): Int = ranges.count()

    var list: List<Range>
        get() = ArrayList(ranges)
        /**
         * The whole list is replaced, so a full refresh is needed rather than per-item
         * notifications.
         */
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            ranges.clear()
            ranges.addAll(value)
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RangesViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemRangesListBinding.inflate(inflater, parent, false)

        return RangesViewHolder(binding).apply {
            cardView.setOnClickListener {
                // A null currentPosition drops the click, so a stale holder never reads a wrong or
                // out-of-range index.
                currentPosition()?.let { clickBus.proposeClick(ranges[it], itemClickListener) }
            }

            favoriteIcon.setOnClickListener {
                currentPosition()?.let { index ->
                    val range = ranges[index]
                    favoriteClickListener?.invoke(range)
                    // Runs after the listener so the icon shows whatever isFavorite the listener
                    // left on the same Range object.
                    toggleFavoriteIcon(range)
                }
            }
        }
    }

    fun toggleFavorite(range: Range) {
        // indexOf matches by Range.equals and only the first match is flipped; a range not in the
        // list is ignored.
        val index = ranges.indexOf(range)

        if (index >= 0) {
            ranges[index].isFavorite = !ranges[index].isFavorite
            notifyItemChanged(index)
        }
    }

    override fun onBindViewHolder(holder: RangesViewHolder, position: Int) {
        holder.bind(ranges[position])
    }
}
