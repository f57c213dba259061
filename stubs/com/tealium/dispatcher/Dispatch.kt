// A stand-in for the Tealium analytics SDK's tracked events (not served).
package com.tealium.dispatcher

interface Dispatch {
    val id: String
    fun payload(): Map<String, Any?>
}

class TealiumView(val viewName: String, val data: Map<String, Any?>? = null) : Dispatch {
    override val id = viewName
    override fun payload() = (data ?: emptyMap()) + ("screen_title" to viewName)
}

class TealiumEvent(val eventName: String, val data: Map<String, Any?>? = null) : Dispatch {
    override val id = eventName
    override fun payload() = (data ?: emptyMap()) + ("tealium_event" to eventName)
}
