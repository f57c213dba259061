/*
 * Implements one draggable corner handle of a four-corner crop outline, driven by touch events
 * that Overlay forwards to it. Down records the raw touch point and the start position and turns
 * the outline the primary color; up or cancel turn it white again. Each move adds the raw finger
 * displacement to the start position, clamps the result to bounds shared by all handles, keeps it
 * away from the neighbouring corners read from overlay, and applies it only if a cross-product
 * test passes.
 */
package com.se.module.seeasylabel.cropPhotoScreen

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.se.module.seeasylabel.R
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class CornerButton : View {

    /**
     * Must be assigned before the first move, since onActionMove reads the other corners through
     * it and invalidates it.
     */
    lateinit var overlay: Overlay

    /**
     * Copied from x and y after each accepted move; the other handles read it in their own
     * cross-product test.
     */
    val position: PointF = PointF()

    constructor(context: Context) : super(context) {
        layoutParams = ConstraintLayout.LayoutParams(width, height)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        layoutParams = ConstraintLayout.LayoutParams(width, height)
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        layoutParams = ConstraintLayout.LayoutParams(width, height)
    }

    /**
     * Outline width of 3 dp converted to pixels and rounded, e.g. 6 px at a display density of
     * 2.0.
     */
    private val strokeSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, resources.displayMetrics).roundToInt()

    private var startXDrag = 0F
    private var startYDrag = 0F
    private var startXPosition = 0F
    private var startYPosition = 0F

    companion object {
        const val width = 20
        const val height = 20

        /**
         * These drag bounds are shared by every CornerButton instance, so one assignment applies
         * to all four handles.
         */
        var minXPosition = 0
        var minYPosition = 0

        var maxXPosition = 0
        var maxYPosition = 0

        // Sign of the cross product of (b - a) and (c - a): true when negative
        fun isLeft(a: PointF, b: PointF, c: PointF): Boolean {
            // Example: a=(0,0), b=(10,0), c=(0,10) gives 10*10 - 0*0 = 100, which is not negative,
            // so the result is false.
            return (b.x - a.x) * (c.y - a.y) - (b.y - a.y) * (c.x - a.x) < 0;
        }

    }

    // Coordinates refer to the center of the button
    override fun getX(): Float {
        return super.getX() + (width / 2)
    }

    override fun getY(): Float {
        return super.getY() + (height / 2)
    }

    internal fun onActionDown(event: MotionEvent) {
        startXDrag = event.rawX
        startYDrag = event.rawY
        startXPosition = x
        startYPosition = y

        // The casts require a RippleDrawable background containing a GradientDrawable layer with
        // id shape; any other background throws ClassCastException.
        val background = background as RippleDrawable
        val shapeDrawable = background.findDrawableByLayerId(R.id.shape) as GradientDrawable
        shapeDrawable.setStroke(strokeSize, ContextCompat.getColor(context, R.color.seeasylabel_primary_color))
    }

    internal fun onActionUp() {
        val background = background as RippleDrawable
        val shapeDrawable = background.findDrawableByLayerId(R.id.shape) as GradientDrawable
        shapeDrawable.setStroke(strokeSize, Color.WHITE)
    }

    internal fun onActionCancel() {
        val background = background as RippleDrawable
        val shapeDrawable = background.findDrawableByLayerId(R.id.shape) as GradientDrawable
        shapeDrawable.setStroke(strokeSize,  Color.WHITE)
    }

    internal fun onActionMove(event: MotionEvent) {
        var currentXPosition = startXPosition + (event.rawX - startXDrag)
        var currentYPosition = startYPosition + (event.rawY - startYDrag)

        if(currentXPosition < minXPosition - width / 2) {
            currentXPosition = -width.toFloat() / 2
        } else if(currentXPosition > maxXPosition - width / 2) {
            currentXPosition = maxXPosition.toFloat() - width / 2
        }
        if(currentYPosition < minYPosition - height / 2) {
            currentYPosition = -height.toFloat() / 2
        } else if(currentYPosition > maxYPosition - height / 2) {
            currentYPosition = maxYPosition.toFloat() - height / 2
        }

        // Left handles stay at least 200 px left of the right handle in the same row and 100 px
        // left of the diagonal one; right handles keep 150 and 50 px. Example for topLeft:
        // topRight.x 600, bottomRight.x 650 and candidate 450 give min(400, min(550, 450)) = 400.
        if(id == R.id.topLeft) {
            currentXPosition = min(overlay.topRight.x - 200, min(overlay.bottomRight.x - 100, currentXPosition))
        } else if(id == R.id.bottomLeft) {
            currentXPosition = min(overlay.bottomRight.x - 200, min(overlay.topRight.x - 100, currentXPosition))
        } else if(id == R.id.topRight) {
            currentXPosition = max(overlay.topLeft.x + 150, max(overlay.bottomLeft.x + 50, currentXPosition))
        } else if(id == R.id.bottomRight) {
            currentXPosition = max(overlay.bottomLeft.x + 150, max(overlay.topLeft.x + 50, currentXPosition))
        }

        // Top handles stay 200 px above the bottom handle below them and 100 px above the diagonal
        // one; bottom handles stay 150 px below the top handle above them, but may sit up to 50 px
        // above the diagonal top handle.
        if(id == R.id.topLeft) {
            currentYPosition = min(overlay.bottomLeft.y - 200, min(overlay.bottomRight.y - 100, currentYPosition))
        } else if(id == R.id.topRight) {
            currentYPosition = min(overlay.bottomRight.y - 200, min(overlay.bottomLeft.y - 100, currentYPosition))
        } else if(id == R.id.bottomLeft) {
            currentYPosition = max(overlay.topLeft.y + 150, max(overlay.topRight.y - 50, currentYPosition))
        } else if(id == R.id.bottomRight) {
            currentYPosition = max(overlay.topRight.y + 150, max(overlay.topLeft.y - 50, currentYPosition))
        }

        // A test point offset from the candidate by fixed amounts (topLeft +60,+60; topRight
        // -30,+60; bottomRight -30,-30; bottomLeft +60,-30) is checked against the line between
        // the two neighbouring corners. If the cross product is not negative, the move is dropped
        // and the handle stays where it was.
        if(
            id == R.id.topLeft && isLeft(overlay.bottomLeft.position, overlay.topRight.position, PointF(currentXPosition + 60, currentYPosition + 60))
            || id == R.id.topRight && isLeft(overlay.topLeft.position, overlay.bottomRight.position, PointF(currentXPosition - 30, currentYPosition + 60))
            || id == R.id.bottomRight && isLeft(overlay.topRight.position, overlay.bottomLeft.position, PointF(currentXPosition - 30, currentYPosition - 30))
            || id == R.id.bottomLeft && isLeft(overlay.bottomRight.position, overlay.topLeft.position, PointF(currentXPosition + 60, currentYPosition - 30))
        ) {
            x = currentXPosition
            y = currentYPosition
            position.x = x
            position.y = y
            overlay.invalidate()
        }
    }
}
