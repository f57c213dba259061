/*
 * Builds a query clause map through chained calls and turns it into JSON text in toString. Each
 * call stores one key, and calling again with the same key replaces its earlier value.
 */
package com.welvibex.torvaTro.base.model.network

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonSerializer

/**
 * MongoDB query clause helper
 */
class QueryRequest {
    val map = HashMap<String, Any?>()

    /**
     * The value is stored unchanged, and Gson serialises it by its own default rules.
     */
    fun equals(key: String, value: Any?): QueryRequest {
        map[key] = value
        return this
    }

    /**
     * Stored as an InRequest, so toString writes the key as {"$in": [...]} with null entries
     * dropped.
     */
    fun contains(key: String, value: Array<String?>): QueryRequest {
        map[key] = InRequest(value)
        return this
    }

    /**
     * Stored as a RegEx and written as {"$regex": value}.
     */
    fun regex(key: String, value: String): QueryRequest {
        map[key] = RegEx(value)
        return this
    }

    override fun toString(): String {
        return GsonBuilder().registerTypeAdapter(
            InRequest::class.java,
            JsonSerializer<InRequest> { src, typeOfSrc, context ->
                val jsonObject = JsonObject()
                val array = JsonArray()
                // For example, ["a", null, "b"] yields {"$in":["a","b"]}.
                src.value.forEach {
                    if (it != null) {
                        array.add(it)
                    }
                }
                jsonObject.add("\$in", array)
                return@JsonSerializer jsonObject
            }).registerTypeAdapter(
            RegEx::class.java,
            JsonSerializer<RegEx> { src, typeOfSrc, context ->
                val jsonObject = JsonObject()
                jsonObject.addProperty("\$regex", src.value)
                return@JsonSerializer jsonObject
            })
            .create().toJson(map)
    }

    class InRequest(val value: Array<String?>)
    class RegEx(val value: String)
}
