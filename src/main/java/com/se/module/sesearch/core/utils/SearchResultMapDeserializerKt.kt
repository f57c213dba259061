@file:JvmName("SearchResultMapDeserializerKt")

package com.se.module.sesearch.core.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

internal fun JsonObject.getNullable(key: String): JsonElement? {
    // A JSON null counts the same as an absent key.
    return this.get(key)?.let { if (!it.isJsonNull) it else null }
}

// An image given as an array resolves to its first entry
internal fun JsonObject.getImage(key: String): JsonElement? {
    return this.getNullable(key)?.let {
        if (it is JsonArray) it.firstOrNull() else it
    }
}
