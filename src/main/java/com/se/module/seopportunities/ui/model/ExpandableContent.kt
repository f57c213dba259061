/*
 * Wraps content of any type T as either Toggleable or AlwaysVisible. Both variants expose
 * canOverflow, which defaults to true, so a `when` over the sealed class covers both.
 */
package com.se.module.seopportunities.ui.model

sealed class ExpandableContent<T> {
    abstract val content: T
    abstract val canOverflow: Boolean

    data class Toggleable<T>(
        override val content: T,
        override val canOverflow: Boolean = true
    ) : ExpandableContent<T>()

    data class AlwaysVisible<T>(
        override val content: T,
        override val canOverflow: Boolean = true
    ) : ExpandableContent<T>()

}
