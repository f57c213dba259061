/*
 * Preview callback for a selected date that ignores its argument.
 */
package com.se.module.seopportunities.ui.composables

private object PreviewDateSelectedNoOp : (String) -> Unit {
    override fun invoke(date: String) {
        /* no-op for preview */
    }
}
