/*
 * A private singleton String callback whose invoke ignores its argument and returns.
 */
package com.se.module.seopportunities.ui.composables

private object SEOpportunitiesFormComposableOnValueChange : (String) -> Unit {
    override fun invoke(it: String) {
    }

}
