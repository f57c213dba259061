package com.se.module.seelectricianrewards.utils

/**
 * This wraps a value so that observers act on it once, even after re-subscribing.
 */
class SEElectricianRewardsSingleLiveDataEvent<out T>(
    private val content: T
) {

    var hasBeenHandled = false
        private set // Allow external read but not write

    /**
     * Returns content if there is any, only returns content if it hasn't been handled.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled)
            null
        else {
            // The flag is set before returning, so only the first caller gets the content and
            // later calls get null.
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the external content given in constructor regardless
     * of being handled or not.
     */
    fun peekContent() = content
}
