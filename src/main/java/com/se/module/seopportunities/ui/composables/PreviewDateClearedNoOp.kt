/*
 * Preview callback for a cleared date that ignores its argument.
 */
package com.se.module.seopportunities.ui.composables

private object PreviewDateClearedNoOp : (String) -> Unit {
    override fun invoke(date: String) {
        /* no-op for preview */
    }
}
