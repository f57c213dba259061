/*
 * Base ItemTouchHelper callback that paints a coloured strip, a right-aligned label and a white
 * delete icon behind a row as it is swiped, leaving the swipe action to subclasses. Callers set
 * leftColorCode and leftSwipeLabel, which onChildDraw reads on every frame before letting the
 * superclass move the row by dX.
 */
package com.welvibex.torvaTro.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.qrcode.tocase.R

abstract class SwipeUtil(dragDirs: Int, swipeDirs: Int, context: Context) :
    ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    /**
     * Colour int 0 is fully transparent, so no strip shows until a caller sets it.
     */
    var leftColorCode: Int = 0
    var leftSwipeLabel: String? = null

    /**
     * mutate gives this instance its own drawable state, so the white tint set in init does not
     * alter other uses of the same icon; the !! throws if the resource cannot be loaded.
     */
    private val deleteIcon: Drawable =
        AppCompatResources.getDrawable(context, R.drawable.icon_delete)?.mutate()!!
    private val textSize = 12.px.toFloat()
    private val margin = 12.px.toFloat()

    private val background = ColorDrawable()
    private val paint = Paint()

    init {
        val font = ResourcesCompat.getFont(context, R.font.nunito_bold_font_family)

        paint.color = Color.WHITE
        paint.typeface = font
        paint.textSize = textSize
        paint.textAlign = Paint.Align.LEFT

        DrawableCompat.setTint(deleteIcon, ContextCompat.getColor(context, R.color.white))
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Dragging never reorders rows.
        return false
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {

        val itemView = viewHolder.itemView
        val itemHeight = itemView.bottom - itemView.top

        background.color = leftColorCode

        // The strip runs from the row's right edge back by dX: a left swipe of dX = -200 at right
        // 1080 fills 880 to 1080, stopping 2.px above the row bottom.
        background.setBounds(
            itemView.right + dX.toInt(),
            itemView.top,
            itemView.right,
            itemView.bottom - 2.px
        )
        background.draw(canvas)

        // Ascent is negative, so subtracting half of descent plus ascent centres the glyphs: top
        // 100, height 60, ascent -20, descent 5 gives 130 + 7.5 = 137.5.
        val textYStart: Float = ((itemView.top + itemHeight / 2).toFloat()
                - (paint.descent() + paint.ascent()) / 2f)

        // The label ends two margins to the left of the row's right edge.
        val textXStart: Float = (itemView.right - paint.getTextWidth(leftSwipeLabel).toFloat() -
                2 * margin)

        canvas.drawText(
            /*text = */leftSwipeLabel ?: "",
            /*x = */textXStart,
            /*y = */textYStart,
            /*paint = */paint
        )

        val intrinsicWidth = deleteIcon.intrinsicWidth
        val intrinsicHeight = deleteIcon.intrinsicHeight

        // The icon sits one margin to the left of the label and is centred vertically on the row.
        val iconMargin = (textXStart - margin - intrinsicWidth)
        val iconTop = itemView.top + (itemHeight - intrinsicHeight) / 2
        val iconBottom: Int = iconTop + intrinsicHeight

        deleteIcon.setBounds(
            /* left = */ (iconMargin).toInt(),
            /* top = */ iconTop - 10,
            /* right = */ (iconMargin + intrinsicWidth).toInt(),
            /* bottom = */ iconBottom
        )
        deleteIcon.draw(canvas)

        // Called last so the row is translated and drawn over the strip, label and icon already
        // painted.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

    }

    abstract override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int)

}
