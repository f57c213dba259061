/*
 * A private singleton String callback whose invoke discards each value it receives.
 */
package com.se.module.seopportunities.ui.composables

private object PreviewSEOutlinedTextFieldWithCounterOnValueChange : (String) -> Unit {

    override fun invoke(it: String) {

    }
}
