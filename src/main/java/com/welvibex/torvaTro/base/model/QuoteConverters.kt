/*
 * Turns SPIMFiles into JSON text and back through the application's shared Gson instance, as
 * static functions that Java callers can also use.
 */
package com.welvibex.torvaTro.base.model

import com.welvibex.torvaTro.TorvaTroApplication
import com.google.gson.reflect.TypeToken

/**
 * Gson converters for SPIMFiles values
 * */
class QuoteConverters {

    companion object {
        @JvmStatic
        fun convertSPIMFilesToString(item: SPIMFiles?): String {
            // Gson writes a null item as the text "null".
            return TorvaTroApplication.instance.gson.toJson(item)
        }

        @JvmStatic
        fun convertStringToSPIMFiles(string: String?): SPIMFiles? {
            // The anonymous TypeToken subclass keeps the SPIMFiles type for fromJson.
            val itemType = object : TypeToken<SPIMFiles>() {}.type
            return TorvaTroApplication.instance.gson.fromJson(string, itemType)
        }
    }
}
