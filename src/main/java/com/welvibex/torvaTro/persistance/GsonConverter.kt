/*
 * Converts a list of strings to and from a JSON text column for Room, using the app-wide Gson
 * instance.
 */
package com.welvibex.torvaTro.persistance

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.TorvaTroApplication

class GsonConverter {

    companion object {
        @TypeConverter
        @JvmStatic
        fun convertStringToStringsList(string: String?): List<String> {
            val type = object : TypeToken<List<String>>() {}.type
            // A null column or a JSON null yields an empty list.
            return TorvaTroApplication.instance.gson.fromJson(string, type) ?: listOf()
        }

        @TypeConverter
        @JvmStatic
        fun convertStringsListToString(items: List<String>): String {
            return TorvaTroApplication.instance.gson.toJson(items)
        }
    }
}
