/*
 * Room type converters that persist a map of keys to (String, Int) pairs as JSON through one
 * shared Gson instance, passing null through in both directions.
 */
package com.se.module.sedeliverynote.helpers.local

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class IssueDetailsConverters {

    private val gson = Gson()

    @TypeConverter
    fun fromMapToString(map: Map<String, Pair<String, Int>>?): String? {
        return map?.let {
            gson.toJson(it)
        }
    }

    @TypeConverter
    fun fromStringToMap(string: String?): Map<String, Pair<String, Int>>? {
        // A null column gives a null map without calling Gson.
        return string?.let {
            val type = object : TypeToken<Map<String, Pair<String, Int>>>() {}.type
            gson.fromJson(it, type)
        }
    }
}
