package com.se.module.seopportunities.ui.screens.opplines

// No-op callback for the add preview.
internal object AddOppLineViewPreviewContent : (Boolean, Boolean) -> Unit {
    /**
     * Ignores both flags; it only fills a callback of this shape.
     */
    override fun invoke(
        ultraTall: Boolean,
        medium: Boolean
    ) {
    }
}
