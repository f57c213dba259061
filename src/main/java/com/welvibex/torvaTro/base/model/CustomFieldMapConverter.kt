/*
 * Converts a CustomFieldsMap to and from a JSON string, creating a new Gson instance on each call.
 */
package com.welvibex.torvaTro.base.model

import com.google.gson.Gson

class CustomFieldMapConverter {

    fun fieldToString(map: CustomFieldsMap): String {
        return Gson().toJson(map)
    }

    fun stringToField(string: String): CustomFieldsMap {
        return Gson().fromJson(string, CustomFieldsMap::class.java)
    }
}
