/*
 * Models a bus message as a topic string, a mutable payload map and an optional sending module.
 * Every public constructor chains to the topic-only one, so topic is set before anything else.
 * data starts as an empty map unless a map is passed in.
 */
package com.se.module.semodulemanager.bus.message

import com.se.module.semodulemanager.model.SEModule

open class SEBusMessage : Any {

    lateinit var topic: String
    var data: MutableMap<String, Any> = mutableMapOf()
    var from: SEModule? = null

    /**
     * This no-argument constructor leaves topic uninitialized, and reading it would then throw.
     * Being private, it can only be called from within this class.
     */
    private constructor()

    constructor(topic: String) {
        this.topic = topic
    }

    constructor(topic: String, sender: SEModule?) : this(topic) {
        this.from = sender
    }

    constructor(topic: String, data: MutableMap<String, Any>) : this(topic) {
        this.data = data
    }

    constructor(topic: String, sender: SEModule?, data: MutableMap<String, Any>) : this(topic, sender) {
        this.data = data
    }

    override fun toString(): String {
        var description = "SEBusMessage: { topic: " + topic
        // With no sender, from?.name yields null, which is appended as the text "null".
        description += ", from: " + from?.name
        description += ", data: {"
        var entries = ""
        for ((key, value) in data) {
            // Only entries after the first get a ", " prefix. For example, a=1 then b=2 gives "a:
            // 1, b: 2".
            if (entries == "") entries = key + ": " + value
            else entries += ", " + key + ": " + value
        }
        description += entries + "} }"
        return description
    }
}
