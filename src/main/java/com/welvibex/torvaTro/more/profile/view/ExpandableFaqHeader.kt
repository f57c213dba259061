/*
 * A FrameLayout that inflates a question-and-answer layout into itself and shows or hides the
 * answer each time the expandable label is tapped. The answer's current visibility decides the
 * next state, and the label text is switched to match. An optional listener is told the new
 * expanded state after each toggle. Question and answer text come from string resources.
 */
package com.welvibex.torvaTro.more.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ViewFaqHeaderBinding

class ExpandableFaqHeader  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this with attach set to true places the inflated views inside this FrameLayout.
     */
    private val binding: ViewFaqHeaderBinding =
        ViewFaqHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * While this is null, taps still toggle the answer, but nobody is notified.
     */
    private var expandListener: ((Boolean) -> Unit)? = null

    init {
        with(binding) {
            // Toggles the answer and updates the clicked label to "show"/"hide"
            expandable.setOnClickListener {
                // There is no separate expanded flag, so an answer that starts visible in the
                // layout makes the first tap collapse it.
                if (faqAnswer.isVisible) {
                    faqAnswer.gone()
                    (it as TextView).text = getSydalioString(R.string.show)
                    // The listener runs after the view has changed, so false here means the answer
                    // is already hidden.
                    expandListener?.invoke(false)
                } else {
                    faqAnswer.visible()
                    (it as TextView).text = getSydalioString(R.string.hide)
                    expandListener?.invoke(true)
                }
            }
        }
    }

    fun getExpandListener(): ((Boolean) -> Unit)? = expandListener

    fun setExpandListener(expandListener: ((Boolean) -> Unit)?) {
        this.expandListener = expandListener
    }

    /**
     * Takes a resource id, not literal text.
     */
    fun setQuestion(@StringRes question: Int) {
        binding.faqQuestion.setText(question)
    }

    fun setAnswer(@StringRes answer: Int) {
        binding.faqAnswer.setText(answer)
    }
}
