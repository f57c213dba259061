/*
 * A private singleton no-argument callback whose invoke returns at once with no effect.
 */
package com.se.module.seopportunities.ui.composables

private object SEOpportunitiesFormComposableOnClick : () -> Unit {
    override fun invoke() {}
}
