package com.se.module.semodulemanager.bus.message.handlers

/**
 * Handles a message published on a topic it subscribed to; nothing is answered.
 */
fun interface SEBusMessageHandler {
    fun handleMessage(message: Any?)
}
