package com.se.module.seopportunities.ui.screens.details

// Gives every reason item the same (null) content type.
internal object ReasonNullKeyFunction: (String) -> Any? {
    /**
     * The item is ignored; every input returns null.
     */
    override fun invoke(item: String): Any? {
        return null
    }
}
