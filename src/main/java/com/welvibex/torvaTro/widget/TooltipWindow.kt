/*
 * Builds a tooltip inside a PopupWindow. The constructor inflates the tool_tip layout once, moves
 * the text and close button into the outer horizontal row and sets the text; the setters restyle
 * those views. showToolTip places the popup above the anchor in screen coordinates, and both the
 * close button and dismissTooltip hide it. Every call shares the same PopupWindow and content
 * view, so the tooltip can be shown again after it is dismissed.
 */
package com.welvibex.torvaTro.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.welvibex.torvaTro.utils.px
import com.welvibex.qrcode.tocase.R

class TooltipWindow(private val ctx: Context, text: String) {

    private var mPopUpWindow: PopupWindow? = null
    private var mInfoText: TextView
    private var mOuterLayout: LinearLayout
    private var mImageArrow: FrameLayout
    private var mImageClose: ImageView
    private val inflater: LayoutInflater

    private var contentView: View

    init {
        mPopUpWindow = PopupWindow(ctx)
        inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, so the root's XML layout params are not applied; the popup sets
        // its own size when shown.
        contentView = inflater.inflate(R.layout.tool_tip, null)

        mInfoText = contentView.findViewById(R.id.tooltip_text)
        mOuterLayout = contentView.findViewById(R.id.ll_parent_custom)
        mImageArrow = contentView.findViewById(R.id.tooltip_nav_up)
        mImageClose = contentView.findViewById(R.id.btn_close)

        mImageClose.setPadding(
            20.px,
            5.px,
            10.px,
            0.px
        )
        mOuterLayout.orientation = LinearLayout.HORIZONTAL
        mOuterLayout.gravity = Gravity.CENTER_HORIZONTAL
        mOuterLayout.setPadding(
            16.px,
            16.px,
            15.px,
            16.px
        )

        // A view that still has a parent cannot be added to another one, since addView would throw
        // IllegalStateException, so each view is detached first.
        if (mInfoText.parent != null) {
            (mInfoText.parent as ViewGroup).removeView(mInfoText)
        }
        if (mImageClose.parent != null) {
            (mImageClose.parent as ViewGroup).removeView(mImageClose)
        }

        // Index 0 then index 1 places the text before the close button in the horizontal row.
        mOuterLayout.addView(mInfoText, 0)
        mOuterLayout.addView(mImageClose, 1)

        mImageClose.setOnClickListener {
            dismissTooltip()
        }

        mInfoText.text = text
    }

    fun setDrawableBackground(drawable: Int) {
        mOuterLayout.setBackgroundResource(drawable)
    }

    fun setTextColor(color: Int) {
        mInfoText.setTextColor(color)
    }

    fun setTriangleDrawableBackground(drawable: Int) {
        mImageArrow.setBackgroundResource(drawable)
    }

    fun setCloseButtonImage(image: Int) {
        mImageClose.setImageResource(image)
    }

    fun showToolTip(anchor: View) {
        // Showing an already visible popup is skipped, so repeated calls do not stack windows.
        if (null != mPopUpWindow && !mPopUpWindow!!.isShowing) {
            mPopUpWindow?.run {
                height = LinearLayout.LayoutParams.WRAP_CONTENT
                width = LinearLayout.LayoutParams.MATCH_PARENT
                isOutsideTouchable = true
                isFocusable = false
                isTouchable = true
                setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                // Inside run, contentView means the PopupWindow's own property, hence the
                // qualified reference to this class's inflated view.
                contentView = this@TooltipWindow.contentView
            }
            val location: IntArray = IntArray(2)
            anchor.getLocationOnScreen(location)
            // The rectangle spans the anchor's full width but only the top half of its height.
            val anchorRect: Rect = Rect(
                location[0], location[1], location[0]
                        + anchor.getWidth(), location[1]
                        + anchor.getHeight() / 2
            )

            contentView.measure(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val contentViewWidth: Int = contentView.measuredWidth

            // Centres the popup on the anchor. With the anchor at x=100, width 200 (centerX 200)
            // and a content width of 150, xPos is 200 - 75 = 125. yPos sits half the anchor's
            // height above its top: a top of 400 and height of 80 give 400 - 40 = 360.
            var xPos: Int = anchorRect.centerX() - (contentViewWidth - (contentViewWidth / 2));
            var yPos: Int = anchorRect.top - anchorRect.height();

            mPopUpWindow?.run {
                // A fixed 50-pixel shift left and up is applied after centring, giving 75 and 310
                // for the example above.
                xPos -= 50
                yPos -= 50
                showAtLocation(
                    anchor,
                    Gravity.NO_GRAVITY,
                    xPos,
                    yPos
                )
            }

        }
    }

    val isTooltipShown: Boolean
        get() = null != mPopUpWindow && mPopUpWindow!!.isShowing

    fun dismissTooltip() {
        if (null != mPopUpWindow && mPopUpWindow!!.isShowing) {
            mPopUpWindow?.dismiss()
        }
    }
}
