package com.se.module.seequotev2.helper

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
open class SEEQuoteV2Event<out T>(private val content: T)
{

    /**
     * This is set by the first getContentIfNotHandled call and never cleared.
     */
    var hasBeenHandled = false
        private set // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    val contentIfNotHandled: T? get() {
        // Only the first caller receives the content. If T is nullable, a null return is
        // ambiguous.
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content


}
