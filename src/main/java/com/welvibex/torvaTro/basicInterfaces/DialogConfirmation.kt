package com.welvibex.torvaTro.basicInterfaces

import androidx.annotation.StringRes
import androidx.annotation.StyleRes

/**
 * String overloads take text that is already resolved, while the Int overload takes resource IDs
 * and has no negative callback. Where there is a negative callback, it defaults to null so callers
 * can leave it out. confirmDelete takes plain strings with the same callbacks.
 */
interface DialogConfirmation {

    /**
     * Shows a confirm/cancel dialog
     *
     * @param message - message to show to user
     * @param positive - method that will be called on positive button click
     * @param negative - method that will be called on negative button click
     */
    fun confirm(message: String, positive: () -> Unit, negative: (() -> Unit)? = null)

    /**
     * Shows a confirm/cancel dialog with specific button names
     *
     * @param message - message to show to user
     * @param positiveButton - Name of the positive button
     * @param negativeButton - Name of the negative button
     * @param positive - method that will be called on positive button click
     * @param negative - method that will be called on negative button click
     */
    fun confirm(message: String, positiveButton: String, negativeButton: String, positive: () -> Unit, negative: (() -> Unit)? = null)

    /**
     * Shows a confirm/cancel dialog
     *
     * @param title - title of the dialog
     * @param message - message to show to user
     * @param style - style of the dialog
     * @param positive - method that will be called on positive button click
     */
    fun confirm(@StringRes title: Int, @StringRes message: Int, @StyleRes style: Int, positive: () -> Unit)

    /**
     * Shows a delete confirmation dialog
     */
    fun confirmDelete(
        title: String, message: String,
        positive: () -> Unit,
        negative: (() -> Unit)? = null
    )
}
