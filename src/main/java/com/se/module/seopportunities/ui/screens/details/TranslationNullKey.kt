/*
 * A key or content-type function that returns null for any item.
 */
package com.se.module.seopportunities.ui.screens.details

internal object TranslationNullKey : Function1<Any?, Nothing?> {
    public override operator fun invoke(its: Any?): Nothing? = null
}
