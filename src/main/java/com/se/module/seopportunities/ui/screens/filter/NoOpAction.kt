/*
 * Click handler that does nothing, for places needing a () -> Unit.
 */
package com.se.module.seopportunities.ui.screens.filter

internal object NoOpAction : () -> Unit {
    override operator fun invoke() {}
}
