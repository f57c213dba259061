/*
 * Converts CSSInject and EnabledData values to and from JSON text through the application's shared
 * Gson instance; @JvmStatic lets Java call these companion methods as plain statics.
 */
package com.welvibex.torvaTro.base.model

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.TorvaTroApplication

class AdditionalServiceConverters {
    companion object {
        @JvmStatic
        fun convertCSSInjectToString(item: CSSInject?): String? {
            // Gson writes a null item as the text "null" rather than returning null.
            return TorvaTroApplication.instance.gson.toJson(item)
        }

        @JvmStatic
        fun convertStringToCSSInject(items: String?): CSSInject? {
            val type = object : TypeToken<CSSInject>() {}.type
            // A null input string reads back as null, as does the text "null".
            return TorvaTroApplication.instance.gson.fromJson(items, type)
        }

        @JvmStatic
        fun convertJSDataToString(enabledData: EnabledData?): String? {
            return TorvaTroApplication.instance.gson.toJson(enabledData)
        }

        @JvmStatic
        fun convertStringToJSData(items: String?): EnabledData? {
            return TorvaTroApplication.instance.gson.fromJson(items, EnabledData::class.java)
        }
    }
}
