/*
 * Builds a logger bus message whose data map holds the text, agent name and level. The public
 * constructors chain into a private constructor that takes only the topic.
 */
package com.se.module.semodulemanager.bus.message.log

import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.model.SEModule

class SELoggerBusMessage : SEBusMessage {
    private constructor(eventTopic: String) : super(eventTopic)

    constructor(eventTopic: String, message: String, agentName: String, logLevel: String) : this(eventTopic) {
        // This replaces the data map after the super constructor runs; SEBusLog passes its tag
        // here as agentName.
        data = mutableMapOf(
            "message" to message,
            "agentname" to agentName,
            "loglevel" to logLevel
        )
    }

    constructor(eventTopic: String, message: String, agentName: String, logLevel: String, from: SEModule?) : this(eventTopic, message, agentName, logLevel) {
        // from may be null, and is set only after the data map exists.
        this.from = from
    }
}
