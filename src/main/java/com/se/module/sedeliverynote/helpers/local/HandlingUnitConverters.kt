/*
 * Room type converters that serialize a list of MaterialDetails into a single JSON column with
 * Gson and rebuild typed objects from it on read.
 */
package com.se.module.sedeliverynote.helpers.local

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.se.module.sedeliverynote.data.local.db.model.MaterialDetails

class HandlingUnitConverters {

    // Convert JSON string to List<MaterialDetails>
    @TypeConverter
    fun fromString(value: String?): List<MaterialDetails>? {
        // Without this TypeToken, Gson would not know to build MaterialDetails elements.
        val listType = object : TypeToken<ArrayList<MaterialDetails>>() {}.type
        return Gson().fromJson(value, listType)
    }

    // Convert List<MaterialDetails> to JSON string
    @TypeConverter
    fun fromArrayList(list: List<MaterialDetails>?): String? {
        return Gson().toJson(list)
    }
}
