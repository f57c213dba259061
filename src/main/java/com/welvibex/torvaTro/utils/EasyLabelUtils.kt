/*
 * Converts EasyLabelProject to and from JSON, trying kotlinx serialization first and falling back
 * to a Gson instance configured for File and Date fields.
 */
package com.welvibex.torvaTro.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.welvibex.torvaTro.base.model.EasyLabel
import com.se.module.seeasylabel.models.EasyLabelProject
import java.io.File
import java.util.Date
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object EasyLabelUtils {
    /**
     * A replaceable factory: each call builds a new Gson in which a File is written as its path
     * string and a Date as epoch milliseconds.
     */
    var gsonEasyLabel: () -> Gson = {
        GsonBuilder().run {
            registerTypeAdapter(File::class.java, JsonDeserializer { json, _, _ ->
                return@JsonDeserializer if (json.isJsonPrimitive && json.asJsonPrimitive.isString) {
                    File(json.asJsonPrimitive.asString)
                } else {
                    null
                }
            })
            registerTypeAdapter(
                File::class.java, JsonSerializer<File> { src, _, _ ->
                    JsonPrimitive(src.path)
                }
            )

            registerTypeAdapter(Date::class.java, JsonDeserializer { json, _, _ ->
                if (json.isJsonPrimitive && json.asJsonPrimitive.isNumber) {
                    Date(json.asJsonPrimitive.asLong)
                } else {
                    Date()
                }
            })

            registerTypeAdapter(Date::class.java, JsonSerializer<Date> { src, _, _ ->
                JsonPrimitive(src.time)
            })
            create()
        }
    }

    fun serializeEasyLabelProject(easyLabelProject: EasyLabelProject): String =
        try {
            // Any exception from kotlinx, not only serialization errors, switches to the Gson
            // output.
            Json.encodeToString(easyLabelProject)
        } catch (e: Exception) {
            gsonEasyLabel().toJson(easyLabelProject)
        }

    /**
     * kotlinx is tried first, then the Gson factory; if both fail, null is returned.
     */
    fun EasyLabel.parseEasyLabelProject(): EasyLabelProject? =
        try {
            Json.decodeFromString<EasyLabelProject>(this.body)
        } catch (e: Exception) {
            try {
                gsonEasyLabel().fromJson(this.body, EasyLabelProject::class.java)
            } catch (e2: Exception) {
                null
            }
        }

}
