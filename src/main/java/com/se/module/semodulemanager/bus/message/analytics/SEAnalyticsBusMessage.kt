/*
 * Builds analytics bus messages in two shapes, agent events and screen events. Both set topic and
 * sender through the private constructor. Each then replaces data with its own lowercase-keyed
 * map.
 */
package com.se.module.semodulemanager.bus.message.analytics

import android.app.Activity
import android.os.Bundle

import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.model.SEModule

class SEAnalyticsBusMessage : SEBusMessage {

    private constructor(eventTopic: String, from: SEModule?): super(eventTopic, from)

    //AGENT EVENT
    constructor(eventTopic: String, eventName: String, agentName: String, bundle: Bundle, from: SEModule?) : this(eventTopic, from) {
        // Replaces the default empty map. The Bundle is stored separately under "parameters".
        data = mutableMapOf("event" to eventName, "agentname" to agentName)
        data["parameters"] = bundle
    }

    //SCREEN EVENT
    constructor(eventTopic: String, activity: Activity?, screenName: String, screenClass: String?, from: SEModule?) : this(eventTopic, from) {
        data = mutableMapOf("screenname" to screenName)
        // The map holds non-null Any values, so a null activity or screen class is left out rather
        // than stored.
        if (activity != null) data["activity"] = activity
        if (screenClass != null) data["screenclass"] = screenClass
    }
}
