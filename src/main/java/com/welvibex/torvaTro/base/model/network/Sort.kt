/*
 * Maps one field to 1 or -1 and renders it as JSON, so Sort("name", DESC) gives {"name":-1}.
 */
package com.welvibex.torvaTro.base.model.network

import com.google.gson.Gson

class Sort(val field: String, direction: Direction) {

    val map = HashMap<String, Any>()

    enum class Direction(val value: Int) {
        DESC(-1),
        ASC(1)
    }

    init {
        map[field] = direction.value
    }

    override fun toString(): String {
        return Gson().toJson(map)
    }
}
