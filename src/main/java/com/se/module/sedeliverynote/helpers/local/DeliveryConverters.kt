/*
 * Room type converters that store a list of strings as one JSON array column through Gson and
 * rebuild the list on read.
 */
package com.se.module.sedeliverynote.helpers.local

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DeliveryConverters {

    // Convert JSON string to List<String>
    @TypeConverter
    fun fromString(value: String?): List<String>? {
        // TypeToken keeps the generic element type that Gson needs at runtime.
        val listType = object : TypeToken<ArrayList<String>>() {}.type
        return Gson().fromJson(value, listType)
    }

    // Convert List<String> to JSON string
    @TypeConverter
    fun fromArrayList(list: List<String>?): String? {
        return Gson().toJson(list)
    }
}
