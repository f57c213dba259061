package com.welvibex.torvaTro.prm.reward.rewardsGiftShop.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/**
 * The order comment box of the place-order screens: it grows with its text and never scrolls
 * inside itself, so the screen around it does the scrolling.
 */
class NonScrollableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {

    init {
        isVerticalScrollBarEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
    }

    // Vertical scroll requests are dropped; the whole text stays laid out.
    override fun scrollTo(x: Int, y: Int) = super.scrollTo(x, 0)
}
