package com.se.module.semodulemanager.bus.message

import com.se.module.semodulemanager.model.SEModule

/**
 * The topic is set by every public constructor, so toString can read it without a check.
 */
open class SEBusMessage : Any {

    lateinit var topic: String
    var data: MutableMap<String, Any> = mutableMapOf()
    var from: SEModule? = null

    private constructor()

    constructor(messageTopic: String) {
        this.topic = messageTopic
    }

    constructor(messageTopic: String, from: SEModule?) : this(messageTopic) {
        this.from = from
    }

    constructor(messageTopic: String, data: MutableMap<String, Any>) : this(messageTopic) {
        this.data = data
    }

    /**
     * The caller's map is stored as given, so later changes to it show up in this message.
     */
    constructor(messageTopic: String, from: SEModule?, data: MutableMap<String, Any>) : this(messageTopic, from) {
        this.data = data
    }

    override fun toString(): String {
        var description = "SEBusMessage: { topic: " + topic
        description += ", from: " + from?.name
        description += ", data: {"
        var entries = ""
        for ((key, value) in data) {
            // No separator before the first entry: {a=1, b=2} gives "a: 1, b: 2".
            if (entries == "") entries = key + ": " + value
            else entries += ", " + key + ": " + value
        }
        description += entries + "} }"
        return description
    }
}
