/*
 * Fluent builder that stores optional icon, colors, action, dismiss callback and duration
 * override. build() applies them to a new Material Snackbar on parent, and show() builds and
 * displays it. The setters only store values, so they can be called in any order before build.
 */
package com.welvibex.torvaTro.utils

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.appsflyer.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import kotlin.annotation.AnnotationRetention

class SnackbarBuilder(private val parent: View, private val text: String, private val duration: Int) {

    @Retention(AnnotationRetention.SOURCE)
    annotation class Duration

    private var drawable: Int? = null
    private var backgroundColor: Int? = null
    private var textColor: Int? = null
    private var action: Int? = null
    private var actionText: CharSequence? = null
    private var actionTextColor: Int? = null
    private var actionListener: View.OnClickListener? = null
    private var callback: (() -> Unit)? = null
    private var customDuration: Int? = null

    fun setLeftIcon(@DrawableRes drawable: Int): SnackbarBuilder {
        this.drawable = drawable
        return this
    }

    /**
     * Takes a color resource id, resolved in build with ContextCompat.getColor; the background
     * color works the same way.
     */
    fun setTextColor(@ColorRes textColor: Int): SnackbarBuilder {
        this.textColor = textColor
        return this
    }

    /**
     * Unlike the text color, this is an already resolved color int, passed straight to
     * setActionTextColor.
     */
    fun setActionTextColor(@ColorInt actionTextColor: Int): SnackbarBuilder {
        this.actionTextColor = actionTextColor
        return this
    }

    fun setBackgroundColor(@ColorRes backgroundColor: Int): SnackbarBuilder {
        this.backgroundColor = backgroundColor
        return this
    }

    fun setAction(actionResId: Int, actionListener: View.OnClickListener): SnackbarBuilder {
        this.action = actionResId
        this.actionListener = actionListener
        return this
    }

    /**
     * Both overloads share actionListener. If both are called, build applies the resource action
     * first and this text second, so the text label wins with the last listener set.
     */
    fun setAction(actionText: CharSequence, actionListener: View.OnClickListener): SnackbarBuilder {
        this.actionText = actionText
        this.actionListener = actionListener
        return this
    }

    fun setDismissCallback(callback: () -> Unit): SnackbarBuilder {
        this.callback = callback
        return this
    }

    fun setCustomDuration(customDuration: Int): SnackbarBuilder {
        this.customDuration = customDuration
        return this
    }

    fun build(): Snackbar {
        val snackbar = Snackbar.make(parent, text, duration)
        val context = parent.context
        // If the message TextView is not found, the icon, text color and line limit are all
        // skipped.
        val textView: TextView? = snackbar.getView().findViewById(R.id.snackbar_text)
        textView?.let {
            if (drawable != null) {
                it.setLeftDrawable(drawable!!)
                // Falls back to 8.px for the padding when resources are null.
                it.compoundDrawablePadding =
                    context.resources?.getDimensionPixelSize(R.dimen.design_snackbar_padding_vertical) ?: 8.px
            }
            if (textColor != null) {
                it.setTextColor(ContextCompat.getColor(context, textColor!!))
            }
            // Allows up to five lines of message before truncating.
            it.maxLines = 5

        }
        snackbar.getView().apply {
            backgroundColor?.let {
                setBackgroundColor(ContextCompat.getColor(context, it))
            }
        }
        action?.let {
            snackbar.setAction(it, actionListener)
        }
        actionText?.let { snackbar.setAction(it, actionListener) }
        actionTextColor?.let { snackbar.setActionTextColor(it) }
        callback?.let {
            snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    // The callback runs on every dismissal except a tap on the action, for example
                    // on timeout or swipe.
                    if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) callback?.invoke()
                }
            })
        }
        // Replaces the duration passed to make() when an override was set.
        customDuration?.let { snackbar.setDuration(it) }
        return snackbar
    }

    fun show(): Snackbar {
        return build().also { it.show() }
    }

    /**
     * These mirror Snackbar's duration constants so callers can pass them without importing
     * Snackbar.
     */
    companion object {
        const val LENGTH_SHORT = Snackbar.LENGTH_SHORT
        const val LENGTH_LONG = Snackbar.LENGTH_LONG
        const val LENGTH_INDEFINITE = Snackbar.LENGTH_INDEFINITE
    }
}
