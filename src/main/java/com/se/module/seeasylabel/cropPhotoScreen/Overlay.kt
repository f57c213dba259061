/*
 * Dims the whole view with half-transparent black, erases the quadrilateral through the four
 * corner handles, outlines it in white, and then asks overlayPanel to redraw. Touch events on this
 * view drive the handles: a down event selects the handle nearest the touch, and later move, up
 * and cancel events go to that handle until up or cancel clears the selection. The four handles
 * and overlayPanel are lateinit and must be assigned before the first draw or touch.
 */
package com.se.module.seeasylabel.cropPhotoScreen

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.pow

class Overlay : View {

    constructor(context: Context) : super(context) {
        // A software layer lets the CLEAR fill erase the dim color already drawn on this view's
        // canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        fillPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        fillPaint.style = Paint.Style.FILL_AND_STROKE
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = Color.WHITE
        strokePaint.flags = Paint.ANTI_ALIAS_FLAG
        strokePaint.isAntiAlias = true
        strokePaint.strokeWidth = 12f

        setWillNotDraw(true)

        // Returning true consumes every event, so the rest of the gesture keeps coming to this
        // listener; each up event also counts one finished touch in touchedCount.
        setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    onActionDown(event)
                }
                MotionEvent.ACTION_UP -> {
                    onActionUp()
                    touchedCount++
                }
                MotionEvent.ACTION_MOVE -> {
                    onActionMove(event)
                }
                MotionEvent.ACTION_CANCEL -> {
                    onActionCancel()
                }
            }
            true
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        fillPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        fillPaint.style = Paint.Style.FILL_AND_STROKE
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = Color.WHITE
        strokePaint.flags = Paint.ANTI_ALIAS_FLAG
        strokePaint.isAntiAlias = true
        strokePaint.strokeWidth = 12f

        setWillNotDraw(true)

        setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    onActionDown(event)
                }
                MotionEvent.ACTION_UP -> {
                    onActionUp()
                    touchedCount++
                }
                MotionEvent.ACTION_MOVE -> {
                    onActionMove(event)
                }
                MotionEvent.ACTION_CANCEL -> {
                    onActionCancel()
                }
            }
            true
        }

    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        fillPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        fillPaint.style = Paint.Style.FILL_AND_STROKE
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = Color.WHITE
        strokePaint.flags = Paint.ANTI_ALIAS_FLAG
        strokePaint.isAntiAlias = true
        strokePaint.strokeWidth = 12f

        setWillNotDraw(true)

        setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    onActionDown(event)
                }
                MotionEvent.ACTION_UP -> {
                    onActionUp()
                    touchedCount++
                }
                MotionEvent.ACTION_MOVE -> {
                    onActionMove(event)
                }
                MotionEvent.ACTION_CANCEL -> {
                    onActionCancel()
                }
            }
            true
        }
    }

    lateinit var topLeft: CornerButton

    lateinit var topRight: CornerButton

    lateinit var bottomLeft: CornerButton

    lateinit var bottomRight: CornerButton

    lateinit var overlayPanel: OverlayPanel

    private val fillPaint = Paint()

    private val strokePaint = Paint()

    /**
     * Rebuilt on every draw from the handles' current positions.
     */
    private lateinit var path: Path

    private fun updatePath() {
        path = Path()
        // The path starts 3 px left of topLeft and ends 3 px above it instead of being closed;
        // onDraw both fills and strokes it.
        path.moveTo(topLeft.x - 3, topLeft.y)
        path.lineTo(topRight.x, topRight.y)
        path.lineTo(bottomRight.x, bottomRight.y)
        path.lineTo(bottomLeft.x, bottomLeft.y)
        path.lineTo(topLeft.x, topLeft.y - 3)
    }

    override fun onDraw(canvas: Canvas) {
        // Order matters: the dim color must be drawn before the CLEAR fill so the fill can cut the
        // crop area out of it, and the white stroke comes last so it is not erased.
        canvas.drawColor(Color.parseColor("#80000000"))
        updatePath()

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)
        // Invalidated on every overlay draw, so the panel is redrawn whenever a handle moves.
        overlayPanel.invalidate()
    }

    /**
     * Counts completed up events; only this class can change it.
     */
    var touchedCount = 0
        private set

    /**
     * Set on down and cleared on up or cancel, so it is non-null only during a gesture.
     */
    private var selectedCornerButton: CornerButton? = null

    /**
     * Compares squared distances, so no square root is needed, and ties keep the earlier handle in
     * the order topLeft, topRight, bottomRight, bottomLeft. Example: a touch at (100,100) with
     * topLeft at (50,50) gives 5000 and with topRight at (400,60) gives 91600, so topLeft stays
     * chosen.
     */
    private fun findClosestCornerButton(x: Float, y: Float): CornerButton {
        var closestButton = topLeft
        var minDistance = (x.toDouble() - topLeft.x).pow(2) + (y.toDouble() - topLeft.y).pow(2)

        arrayOf(topRight, bottomRight, bottomLeft).forEach {
            val distance = (x.toDouble() - it.x).pow(2) + (y.toDouble() - it.y).pow(2)
            if (distance < minDistance) {
                closestButton = it
                minDistance = distance
            }
        }

        return closestButton
    }

    private fun onActionDown(event: MotionEvent) {
        selectedCornerButton = findClosestCornerButton(event.x, event.y)
        selectedCornerButton?.onActionDown(event)
    }

    private fun onActionUp() {
        // Requires an earlier down event in the same gesture; otherwise !! throws a
        // NullPointerException.
        selectedCornerButton!!.onActionUp()
        selectedCornerButton = null
    }

    private fun onActionMove(event: MotionEvent) {
        selectedCornerButton!!.onActionMove(event)
    }

    private fun onActionCancel() {
        selectedCornerButton!!.onActionCancel()
        selectedCornerButton = null
    }
}
