package com.se.module.seinstalledbase.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.se.module.seinstalledbase.databinding.SeinstalledbaseViewRetryBinding
import com.se.module.seinstalledbase.utils.setVisible

/**
 * RetryView is a custom view that displays an error message and a retry button.
 * It is used to show error messages and allow the user to retry an action.
 */
class RetryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: SeinstalledbaseViewRetryBinding =
        SeinstalledbaseViewRetryBinding.inflate(LayoutInflater.from(context), this, true)
    private var retryListener: (() -> Unit)? = null

    init {
        isFocusable = true
        binding.retryButton.setOnClickListener {
            // The error layout is hidden before the listener runs, so the retry action starts with
            // the error content already gone.
            binding.retryLayout.setVisible(false)
            retryListener?.invoke()
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Only GONE drops the listener; INVISIBLE keeps it. After hiding with GONE, showRetryView
        // must be called again with a listener, or the button click does nothing beyond hiding the
        // layout.
        if (visibility == GONE) {
            // Reset the listener when the view is hidden
            retryListener = null
        }
    }

    fun getRetryViewTag(): Any? {
        return binding.retryLayout.tag
    }

    fun showRetryView(errorMessage: UIErrorMessage, listener: (() -> Unit)?) {

        // show the retry layout
        binding.retryLayout.setVisible(true)
        // The error code is kept as the tag so getRetryViewTag can report which error is currently
        // shown.
        binding.retryLayout.tag = errorMessage.code

        // add image on top
        if (errorMessage.image != null) {
            binding.errorIcon.setVisible(true)
            binding.errorIcon.setImageResource(errorMessage.image)
        } else {
            binding.errorIcon.setVisible(false)
        }

        // add title
        if (errorMessage.title != null) {
            binding.errorTitle.setVisible(true)
            binding.errorTitle.text = context.getString(errorMessage.title)
        } else {
            binding.errorTitle.setVisible(false)
        }

        // add short description
        if (errorMessage.message != null) {
            binding.errorMsg.setVisible(true)
            binding.errorMsg.text = context.getString(errorMessage.message)
        } else {
            binding.errorMsg.setVisible(false)
        }

        // add button with text
        if (errorMessage.btnText != null) {
            binding.retryButton.setVisible(true)
            binding.retryButton.text = context.getString(errorMessage.btnText)
            // The listener is stored only when a button text is given. Otherwise the previous
            // listener is left in place, but its button is hidden and cannot be clicked.
            retryListener = listener
        } else {
            binding.retryButton.setVisible(false)
        }
    }
}
