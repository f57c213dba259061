/*
 * A horizontal row of tabs, each inflated from a layout and stored under its NavigationPoint in a
 * table. Both taps and navigateTo go through itemClicked, which first tells the listener the point
 * and a deep-link string, then recolors the old and new selection. currentPoint starts as
 * UNDEFINED, so the first pick always recolors. Badges are per-tab text views, shown or hidden
 * apart from selection.
 */
package com.welvibex.torvaTro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.welvibex.qrcode.tocase.R
import java.util.Hashtable

class HealthyBottomNavigationView : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributes: AttributeSet?) : this(context, attributes, 0)
    constructor(context: Context, attributes: AttributeSet?, defTheme: Int) : super(context, attributes, defTheme)

    private val items = Hashtable<NavigationPoint, BottomItem>()
    private val colorSelected: Int = ContextCompat.getColor(context, R.color.cool_green)
    private val colorRegular: Int = ContextCompat.getColor(context, R.color.dark_gray)
    /**
     * Assigning this directly changes no colors; only setSelectedPoint recolors tabs to match it.
     */
    var currentPoint = NavigationPoint.UNDEFINED
    init {
        orientation = HORIZONTAL
    }

    private data class BottomItem(val title: String, val icon: Int, val root: View, val ivIcon: ImageView, val txtTitle: TextView, val badge: TextView)
    var listener: ((NavigationPoint, String) -> Unit)? = null
    /**
     * Tabs appear in call order, each starting in the regular color, because addView appends.
     */
    fun addItem(point: NavigationPoint, title: String, icon: Int) {
        val item = LayoutInflater.from(context).inflate(R.layout.item_bottom_nav, this, false)
        val ivIcon = item.findViewById<ImageView>(R.id.bottomIcon)
        val txtTitle = item.findViewById<TextView>(R.id.bottomTitle)
        val badge = item.findViewById<TextView>(R.id.badge)

        ivIcon.setImageResource(icon)
        ivIcon.setColorFilter(
            colorRegular
        )
        txtTitle.text = title
        // The tag carries the point back to itemClicked, which casts it to find which tab was
        // tapped.
        item.tag = point
        item.contentDescription = "$point Bottom Navigation Item"
        item.setOnClickListener {
            itemClicked(it)
        }
        items[point] = BottomItem(title, icon, item, ivIcon, txtTitle, badge)
        addView(item)
    }

    /**
     * The point must already have been added with addItem, since the lookup is force-unwrapped and
     * throws otherwise.
     */
    fun navigateTo(point: NavigationPoint, deepLink: String = "") {
        itemClicked(items[point]!!.root, deepLink)
    }

    /**
     * A null value hides the badge; a point that was never added is ignored.
     */
    fun showBadge(point: NavigationPoint, value: String?) {
        items[point]?.badge?.apply {
            if (value != null) {
                isVisible = true
                text = value
            } else isVisible = false
        }
    }

    fun hideBadge(point: NavigationPoint) = items[point]?.badge?.let { it.isVisible = false }

    fun hasBadge(point: NavigationPoint): Boolean {
        return items[point]?.badge?.isVisible ?: false
    }

    /**
     * The listener runs before selection changes, so inside the callback currentPoint still holds
     * the previous tab. It also fires when the already selected tab is tapped again.
     */
    private fun itemClicked(view: View, deepLinkHost: String = "") {
        listener?.invoke(view.tag as NavigationPoint, deepLinkHost)
        setSelectedPoint(view.tag as NavigationPoint)
    }

    private fun setSelectedPoint(point: NavigationPoint) {
        // Reselecting the current tab skips recoloring. On the first pick, items[UNDEFINED] is
        // normally null, so only the new tab is painted.
        if (currentPoint != point) {
            items[currentPoint]?.ivIcon?.setColorFilter(
                colorRegular
            )
            items[currentPoint]?.ivIcon?.isSelected = false
            items[currentPoint]?.txtTitle?.setTextColor(
                colorRegular
            )
            items[point]?.txtTitle?.setTextColor(
                colorSelected
            )
            items[point]?.ivIcon?.setColorFilter(
                colorSelected
            )
            items[point]?.ivIcon?.isSelected = true
            this.currentPoint = point
        }
    }
}
