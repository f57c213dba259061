package com.se.module.semodulemanager.bus.message.handlers

/**
 * Implementations reply through the callback with the response data.
 */
interface SEBusRequestHandler {
    /**
     * Handle messages requests
     *
     * @param message the message received with action and data (if needed)
     * @param callback callback to pass results
     */
    fun handleMessage(message: Any?, callback: (Map<String, Any?>) -> Unit)
}
