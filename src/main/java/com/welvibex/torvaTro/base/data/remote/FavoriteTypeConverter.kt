/*
 * Room converters turning a FavoriteFile list into a JSON string column and back, using the
 * application's shared Gson instance.
 */
package com.welvibex.torvaTro.base.data.remote

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.TorvaTroApplication

class FavoriteTypeConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun convertFavoriteFileToString(item: List<FavoriteFile>): String? {
            return TorvaTroApplication.instance.gson.toJson(item)
        }

        @TypeConverter
        @JvmStatic
        fun convertStringToFavoriteFile(items: String?): List<FavoriteFile>? {
            // TypeToken keeps the generic element type so Gson builds FavoriteFile objects, not
            // raw maps.
            val type = object : TypeToken<List<FavoriteFile>?>() {}.type
            return TorvaTroApplication.instance.gson.fromJson(items, type)

        }

    }
}
