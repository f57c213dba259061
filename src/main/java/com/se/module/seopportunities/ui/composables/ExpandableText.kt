package com.se.module.seopportunities.ui.composables

/**
 * Sealed class that is holding description which can be either AlwaysVisible or Toggleable
 *
 * AlwaysVisible - description that is always displayed to the user
 *
 * Toggleable - description that the user can expand and collapse
 */
sealed class ExpandableText {
    abstract val text: String
    /**
     * Both subclasses default this to true and carry the same fields, so only the subclass type
     * tells callers whether text toggles.
     */
    abstract val canOverflow: Boolean

    data class AlwaysVisible(
        override val text: String,
        override val canOverflow: Boolean = true,
    ) : ExpandableText()

    data class Toggleable(
        override val text: String,
        override val canOverflow: Boolean = true,
    ) : ExpandableText()
}
