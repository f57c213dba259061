/*
 * Shows a list of UsageCA entries as pairs of RecyclerView rows: for entry i, row 2i is a narrow
 * label cell filled from array[i], and row 2i+1 is a wider equipment cell filled from
 * contentArray[i]. Two nested view holders inflate and size those cells and draw their selected or
 * unselected colours. Tapping an equipment cell stores the entry index in selectedPosition and
 * invokes contentListener. Highlighting is applied only while rows are bound, by comparing each
 * row position with selectedPosition.
 */
package com.se.module.seeasylabel.labelsRowScreen

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.databinding.GenericCellWithEquipmentMxBinding
import com.se.module.seeasylabel.databinding.SeeasylabelNumberAdapterMxBinding
import com.se.module.seeasylabel.models.UsageCA

/**
 * viewHeight is not read by the adapter itself. contentArray must have at least array.size
 * elements, because odd rows index it with the same position / 2 used for array.
 */
class EquipmentCellAdapterMX(
    var viewHeight: Int,
    private var numberViewWidth: Int,
    private var moduleViewWidth: Int,
    var array: Array<UsageCA>,
    var contentArray: Array<UsageCA>,
    private val elementHeight: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index of the selected entry, not a row position; -1 means none.
     */
    var selectedPosition: Int = -1
    /**
     * Invoked after a tap has updated selectedPosition, so callers can read getSelectedEquipment
     * from inside it.
     */
    var contentListener: (() -> Any)? = null

    /**
     * Holder for the even-row label cell, whose TextView sits directly inside a FrameLayout.
     */
    class LabelViewHolder(
        val context: Context,
        val content: TextView,
        root: View
    ) :
        RecyclerView.ViewHolder(root) {

        fun isSelected(isSelected: Boolean) {
            if (isSelected)
                drawSelectedItem()
            else if (!isSelected)
                drawNoneSelectedItem()
        }

        private val blueColor =
            ContextCompat.getColor(context, R.color.seeasylabel_selected_module)
        private val whiteColor = ContextCompat.getColor(context, R.color.seeasylabel_white)
        private val blackColor = ContextCompat.getColor(context, R.color.seeasylabel_black)

        /**
         * Colours the TextView's parent, so the layout must keep numberTextView as a direct child
         * of a FrameLayout or this cast fails.
         */
        private fun drawSelectedItem() {
            (content.parent as FrameLayout).setBackgroundColor(blueColor)
            content.setTextColor(whiteColor)
        }

        private fun drawNoneSelectedItem() {
            (content.parent as FrameLayout).setBackgroundColor(whiteColor)
            content.setTextColor(blackColor)
        }

        companion object {
            /**
             * Fixes the TextView size to the given height and width at inflation; onBindViewHolder
             * sets the height again on each bind.
             */
            fun createViewHolder(
                parent: ViewGroup,
                height: Int,
                width: Int
            ): LabelViewHolder {
                val binding = SeeasylabelNumberAdapterMxBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                binding.numberTextView.layoutParams.height = height
                binding.numberTextView.layoutParams.width = width
                // COMPLEX_UNIT_PX makes this 16 raw pixels, so the text does not scale with screen
                // density or the user's font size.
                binding.numberTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16F)
                return LabelViewHolder(
                    parent.context,
                    binding.numberTextView,
                    binding.root
                )
            }
        }

        /**
         * Looked up by the same id as the content view passed in, so both point at numberTextView.
         */
        val textView = root.findViewById(R.id.numberTextView) as TextView
    }

    /**
     * Holder for the odd-row equipment cell; its background is drawn on the grandparent
     * ConstraintLayout of the text.
     */
    class CellViewHolder(
        val context: Context,
        val content: TextView,
        private val contentLogo: TextView,
        val layout: ConstraintLayout,
        root: View,
        width: Int
    ) : RecyclerView.ViewHolder(root) {

        fun setHeight(height: Int) {
            layout.layoutParams.height = height
            layout.requestLayout()
            content.requestLayout()
        }

        /**
         * The main text falls back to the room when applicationName is empty. The logo shows only
         * when both applicationName and logo are non-empty; otherwise it is cleared, so a recycled
         * holder keeps no text from an earlier entry.
         */
        fun setEquipment(usageCA: UsageCA, elementHeight: Int) {
            content.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16F)
            contentLogo.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16F)
            content.text = usageCA.applicationName.ifEmpty { usageCA.room }
            if (usageCA.applicationName.isNotEmpty() && usageCA.logo.isNotEmpty())
                contentLogo.text = usageCA.logo
            else
                contentLogo.text = ""
        }

        fun isSelected(isSelected: Boolean) {
            if (isSelected)
                drawSelectedItem()
            else if (!isSelected)
                drawNoneSelectedItem()
        }

        private val blueColor =
            ContextCompat.getColor(context, R.color.seeasylabel_selected_module)
        private val whiteColor = ContextCompat.getColor(context, R.color.seeasylabel_white)
        private val blackColor = ContextCompat.getColor(context, R.color.seeasylabel_black)

        private val whiteSemiTransparent =
            ContextCompat.getColor(context, R.color.seeasylabel_transparent_white)

        /**
         * Assumes content's grandparent is a ConstraintLayout, matching the click target set in
         * onBindViewHolder.
         */
        private fun drawSelectedItem() {
            (content.parent.parent as ConstraintLayout).setBackgroundColor(blueColor)
            content.setTextColor(whiteColor)
            contentLogo.setTextColor(whiteColor)
        }

        private fun drawNoneSelectedItem() {
            content.setTextColor(blackColor)
            contentLogo.setTextColor(blackColor)
            (content.parent.parent as ConstraintLayout).setBackgroundColor(whiteSemiTransparent)
        }

        companion object {
            fun createViewHolder(
                parent: ViewGroup,
                height: Int,
                width: Int
            ): CellViewHolder {
                val binding = GenericCellWithEquipmentMxBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                binding.cellWithEquipmentLayout.layoutParams.height = height
                binding.cellWithEquipmentLayout.layoutParams.width = width
                return CellViewHolder(
                    parent.context,
                    binding.content,
                    binding.contentLogo,
                    binding.cellWithEquipmentLayout,
                    binding.root,
                    width
                )
            }
        }
    }

    // Even positions show the label, odd positions show the equipment cell.
    override fun getItemViewType(position: Int): Int {
        return if (position % 2 == 0) 0 else 1
    }

    override fun getItemCount(): Int {
        // Two rows per entry, so four entries give eight rows.
        return array.size * 2
    }

    /**
     * Only valid after a tap has set selectedPosition; while it is still -1, this throws
     * ArrayIndexOutOfBoundsException.
     */
    fun getSelectedEquipment(): UsageCA {
        return array[selectedPosition]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0)
            LabelViewHolder.createViewHolder(parent, elementHeight, numberViewWidth)
        else
            CellViewHolder.createViewHolder(parent, elementHeight, moduleViewWidth)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        if (getItemViewType(position) == 0) {
            val holder = viewHolder as LabelViewHolder
            holder.textView.layoutParams.height = elementHeight
            holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16F)
            // Integer division maps both rows of a pair to one entry: rows 4 and 5 both use index
            // 2.
            holder.textView.text = array[position / 2].label.toString()
            // With selectedPosition 3, only label row 6 and equipment row 7 are highlighted; with
            // -1, no row matches, since -2 and -1 are never valid positions.
            holder.isSelected(position == selectedPosition * 2)
        } else {
            val holder = viewHolder as CellViewHolder
            holder.isSelected(position == selectedPosition * 2 + 1)
            holder.setHeight(elementHeight)
            holder.setEquipment(contentArray[position / 2], elementHeight)
            (holder.content.parent.parent as ConstraintLayout).setOnClickListener {
                // The highlight changes only when rows are bound again, because colours are drawn
                // only during binding. The lambda stores the entry index for the position captured
                // at bind time.
                selectedPosition = position / 2
                contentListener?.invoke()
            }
        }
    }
}
