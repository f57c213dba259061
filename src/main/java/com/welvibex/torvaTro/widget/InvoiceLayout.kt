/*
 * Lays out children in a grid of three equal square cells per row, with spacing between cells and
 * rows. onMeasure derives cellSize from the available width and must run before onLayout, which
 * reads that field to place each visible child by row and column. A single visible child instead
 * spans the full content width. Adding or removing through the public methods reports the current
 * InvoiceItem count to an optional listener, and removal can be handed to an optional remove
 * listener.
 */
package com.welvibex.torvaTro.widget

import android.animation.LayoutTransition
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.welvibex.torvaTro.utils.px
import com.welvibex.torvaTro.utils.views

class InvoiceLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Side of one square cell in pixels. onMeasure writes it and onLayout reads it, so it stays 0
     * until the first measure pass.
     */
    private var cellSize = 0

    private val spacing = 8.px

    private val size = 3

    private var onItemRemoveListener: ((InvoiceItem) -> Unit)? = null

    private var onItemCountChangedListener: ((Int) -> Unit)? = null

    init {
        // Only newly added children animate in; removed children vanish without a transition.
        layoutTransition = LayoutTransition().apply {
            enableTransitionType(LayoutTransition.APPEARING)
            disableTransitionType(LayoutTransition.DISAPPEARING)
        }
    }

    fun addView(view: InvoiceItem) {
        super.addView(view , childCount)
        notifyItemCountChangedListener()
    }

    fun removeInvoiceItemView(view: InvoiceItem) {
        // When a remove listener is set, the view is not removed here and the listener decides.
        // The count listener still fires right away with the count as it stands.
        if (onItemRemoveListener != null) {
            onItemRemoveListener?.invoke(view)
        } else super.removeView(view)

        notifyItemCountChangedListener()
    }

    fun deleteView(view: View) {
        super.removeView(view)
        notifyItemCountChangedListener()
    }

    fun findView(uri: Uri): InvoiceItem? {
        return getInvoiceItems().firstOrNull { it.getImageUri() == uri }
    }

    fun getInvoiceItems(): List<InvoiceItem> {
        return views.filterIsInstance<InvoiceItem>()
    }

    fun getInvoiceItemsIds(): List<String> {
        // Items whose file id is null are dropped, so this list can be shorter than
        // getInvoiceItems().
        return getInvoiceItems().mapNotNull { it.getFileId() }
    }

    fun setOnItemRemovedListener(listener: (InvoiceItem) -> Unit) {
        onItemRemoveListener = listener
    }

    fun setOnItemCountChangedListener(listener: (Int) -> Unit) {
        onItemCountChangedListener = listener
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val validViews = visibleViews
        val size = validViews.size
        // One visible child is placed at the top left, one cell high and size * cellSize + spacing
        // * 2 wide, which is the whole content width.
        if (size == 1) {
            val child = validViews[0]
            child?.layout(paddingLeft, paddingTop,
                paddingLeft + (this.size * cellSize + spacing * 2), paddingTop + cellSize)
        } else {
            for (i in 0 until size) {
                val child = validViews[i] ?: return
                // Row-major placement: with 3 columns, index 4 goes to row 1, column 1, offset by
                // one cellSize plus one spacing on each axis.
                val row = i / this.size
                val col = i % this.size

                val left = paddingLeft + (col * cellSize + (col) * spacing)
                val top = paddingTop + (row * cellSize + row * spacing)
                val right = left + cellSize
                val bottom = top + cellSize

                child.layout(left, top, right, bottom)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val specModeW = MeasureSpec.getMode(widthMeasureSpec)
        val specSizeW = MeasureSpec.getSize(widthMeasureSpec)

        val needW = paddingLeft + paddingRight
        val needH = paddingTop + paddingBottom

        var maxW = 0
        var maxH = 0

        val validViews = visibleViews
        val childCount = validViews.size

        // An UNSPECIFIED width gives no bound to split into cells, so it is rejected.
        if (specModeW == MeasureSpec.UNSPECIFIED) {
            throw IllegalArgumentException("Layout must be fixed size or match_parent")
        } else if (specModeW == MeasureSpec.AT_MOST || specModeW == MeasureSpec.EXACTLY) {
            // Width minus padding and the two gaps between the 3 columns, divided by 3. For
            // example, width 368 with no padding and a spacing of 16 pixels gives (368 - 32) / 3 =
            // 112.
            cellSize = (specSizeW - needW - spacing * (size-1))/size
            maxW = specSizeW
        }

        // Ceiling division: 4 children give 4 / 3 + 1 = 2 rows, 3 children give 1 row, and none
        // gives 0.
        val rows = childCount / size + (if (childCount % size > 0) 1 else 0)

        maxH = needH + cellSize * rows + if (rows == 0) 0 else spacing * (rows-1)

        if (childCount == 1) {
            val child = validViews[0]
            measureChildWithMargins(child, MeasureSpec.makeMeasureSpec(size * cellSize + spacing * 2, MeasureSpec.EXACTLY)
                , 0, MeasureSpec.makeMeasureSpec(maxH, MeasureSpec.EXACTLY), 0)
        } else {
            for (i in 0 until childCount) {
                val child = validViews[i] ?: continue
                measureChildWithMargins(child, MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY)
                    , 0, MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY), 0)
            }
        }
        setMeasuredDimension(maxW, maxH)
    }

    /**
     * Children that are null or GONE take no cell, while INVISIBLE children still occupy one.
     */
    private val visibleViews get() = views.filter { it != null && it.visibility != View.GONE }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(p: LayoutParams): LayoutParams {
        return MarginLayoutParams(p)
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    private fun notifyItemCountChangedListener() {
        onItemCountChangedListener?.invoke(getInvoiceItems().size)
    }
}
