/*
 * Handles swipe gestures on notification rows. Rows can never be dragged. Unread notification rows
 * can be swiped either way, read ones only left, and other row types not at all. While a swipe is
 * in progress, it paints a rounded background with an icon behind the row. Right swipes show a
 * read icon on a layer color, and left swipes show a delete icon on a critical color. Finished
 * swipes go to the optional listener as the row's binding adapter position. With no listener, a
 * swipe is drawn but not reported.
 */
package com.se.module.senotificationcenter.notifications

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.se.module.senotificationcenter.R

class NotificationItemTouchHelper(
    private val listener: NotificationItemTouchHelperListener? = null
) : ItemTouchHelper.SimpleCallback(
    0,
    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
) {

    /**
     * Returning false rejects every move, matching the zero drag flags passed to SimpleCallback.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        return false
    }

    /**
     * Because getSwipeDirs gives read rows only LEFT, onSwipeRight can only fire for unread rows.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int) {
        when (swipeDir) {
            ItemTouchHelper.RIGHT -> {
                listener?.onSwipeRight(viewHolder.bindingAdapterPosition)
            }
            ItemTouchHelper.LEFT -> {
                listener?.onSwipeLeft(viewHolder.bindingAdapterPosition)
            }
        }
    }

    /**
     * Unread notification rows get the constructor's LEFT or RIGHT. Any holder that is not a
     * NotificationViewHolder returns 0 and cannot be swiped.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (viewHolder is NotificationsAdapter.NotificationViewHolder) {
            return if (viewHolder.isRead) ItemTouchHelper.LEFT
            else super.getSwipeDirs(recyclerView, viewHolder)
        }

        return 0
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Only swipe frames get custom drawing. Other action states fall straight through to the
        // default drawing below.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val icon: Drawable
            val paint = Paint()

            // Get RecyclerView item from the ViewHolder
            val itemView = viewHolder.itemView
            val context = recyclerView.context
            val resources = context.resources

            // The background corners use the notification corner dimension, so it is rounded like
            // the row.
            val cornerRadius = resources.getDimensionPixelSize(R.dimen.senotificationcenter_notification_corner).toFloat()

            // The sign of dX picks the icon: a positive value reveals the row's left side, a
            // negative value its right side.
            if (dX > 0) {
                // Swiping to the right
                icon = ContextCompat.getDrawable(context, R.drawable.senotificationcenter_ic_read)!!
            } else {
                // Swiping to the left
                icon = ContextCompat.getDrawable(context, R.drawable.senotificationcenter_ic_delete)!!
            }

            // Icon size and the paddings around it
            val height = icon.intrinsicHeight
            // The intrinsic size is already in pixels for the current density.
            val width = icon.intrinsicWidth
            // Centers the icon vertically. For example, a 96 px row with a 24 px icon gives 36 px
            // above and 36 px below, so the bounds stay 24 px tall.
            val verticalPadding = (itemView.height - height) / 2
            // This is the gap between the row edge and the icon, on whichever side is being
            // revealed.
            val horizontalPadding = resources.getDimension(R.dimen.senotificationcenter_horizontal_space).toInt()

            if (dX > 0) {
                // Background for marking as read
                paint.color = ContextCompat.getColor(context, com.se.module.seui.R.color.seui_layer_3)

                // Place the icon at the left edge of the item
                icon.setBounds(
                    itemView.left + horizontalPadding,
                    itemView.top + verticalPadding,
                    itemView.left + horizontalPadding + width,
                    itemView.bottom - verticalPadding
                )
            } else if (dX < 0) {
                // Background for deleting
                paint.color = ContextCompat.getColor(context, com.se.module.seui.R.color.seui_critical_active)

                // Place the icon at the right edge of the item
                icon.setBounds(
                    itemView.right - width - horizontalPadding,
                    itemView.top + verticalPadding,
                    itemView.right - horizontalPadding,
                    itemView.bottom - verticalPadding
                )
            }

            // The background spans the whole row, not just the revealed strip. It is drawn before
            // the icon so the icon sits on top. The row itself is drawn over both, leaving only
            // the strip uncovered.
            c.drawRoundRect(
                RectF(
                    itemView.left.toFloat(),
                    itemView.top.toFloat(),
                    itemView.right.toFloat(),
                    itemView.bottom.toFloat(),
                ),
                cornerRadius, cornerRadius, paint
            )

            // The icon is tinted on every frame, just before it is drawn.
            DrawableCompat.setTint(icon, ContextCompat.getColor(context, com.se.module.seui.R.color.seui_text_primary))

            icon.draw(c)
        }

        // The superclass applies the dX/dY translation to the row; without this call the row would
        // not follow the finger.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    /**
     * Both callbacks receive the binding adapter position of the swiped row.
     */
    interface NotificationItemTouchHelperListener {
        fun onSwipeRight(position: Int)

        fun onSwipeLeft(position: Int)
    }
}
