// Stand-in for the Marketing Cloud core SDK's events (the SDK is not served here).
package com.salesforce.marketingcloud.sfmcsdk.components.events

data class Event(val name: String, val attributes: Map<String, Any?>)

object EventManager {
    @JvmStatic
    fun customEvent(name: String, attributes: Map<String, Any?> = emptyMap()) = Event(name, attributes)
}
