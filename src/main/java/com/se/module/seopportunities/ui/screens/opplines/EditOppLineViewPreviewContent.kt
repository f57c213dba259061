package com.se.module.seopportunities.ui.screens.opplines

// No-op callback for the edit preview.
internal object EditOppLineViewPreviewContent : (Boolean, Boolean) -> Unit {
    /**
     * Ignores both flags; it only fills a callback of this shape.
     */
    override fun invoke(
        ultraTall: Boolean,
        medium: Boolean
    ) {
    }
}
