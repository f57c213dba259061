/*
 * Draws one dot per page of a ViewPager and fills the dot of the selected page. setViewPager takes
 * the page count and current page once, then registers this view as a page-change listener. After
 * that, onPageSelected keeps currentPage in step. onMeasure and onDraw use the same formula for
 * the row width, so the dots fit the measured size and are centred.
 */
package com.welvibex.torvaTro.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/** A row of dots, one per page of a view pager; the current page's dot is filled. */
class InkPageIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    private val density = resources.displayMetrics.density
    /**
     * A 4 dp radius, so each dot is 8 dp wide.
     */
    private val radius = 4 * density
    private val gap = 8 * density
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val unselectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private var pageCount = 0
    private var currentPage = 0

    fun setViewPager(viewPager: ViewPager) {
        // Read only here, so pages added to the adapter later are not counted until setViewPager
        // is called again. With no adapter the count is 0 and nothing is drawn.
        pageCount = viewPager.adapter?.count ?: 0
        currentPage = viewPager.currentItem
        // Each call registers this view again, once per call.
        viewPager.addOnPageChangeListener(this)
        // requestLayout is needed because the width depends on the page count. invalidate redraws
        // the selection.
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Dots plus the gaps between them. For example, at density 2 with 3 pages: radius 8 and
        // gap 16, so 3·16 + 2·16 = 80 px, plus padding. With 0 pages the gap term is clamped to 0.
        val width = (pageCount * 2 * radius + (pageCount - 1).coerceAtLeast(0) * gap).toInt() + paddingLeft + paddingRight
        val height = (2 * radius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val total = pageCount * 2 * radius + (pageCount - 1).coerceAtLeast(0) * gap
        // x starts at the centre of the first dot, so the row of width total sits in the middle of
        // the view.
        var x = (width - total) / 2 + radius
        val y = height / 2f
        for (page in 0 until pageCount) {
            canvas.drawCircle(x, y, radius, if (page == currentPage) selectedPaint else unselectedPaint)
            // Step to the next dot's centre: one diameter plus one gap.
            x += 2 * radius + gap
        }
    }

    override fun onPageSelected(position: Int) {
        currentPage = position
        invalidate()
    }

    /**
     * Scroll progress is ignored. The dots change only when a page is selected.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
