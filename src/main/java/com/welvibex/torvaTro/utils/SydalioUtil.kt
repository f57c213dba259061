/*
 * Gives any implementing class default methods that fetch localized text from the Sydalio library
 * by numeric or string id, with optional named arguments. Every overload ends in Sydalio.getString
 * or getTranslation.
 */
package com.welvibex.torvaTro.utils

import com.sydalio.android.Sydalio

interface SydalioUtil {

    fun getSydalioTranslation(stringId: String): String? {
        return Sydalio.getTranslation(stringId)
    }

    fun getSydalioString(stringId: Int): String {
        return Sydalio.getString(stringId, "")
    }

    fun getSydalioString(stringId: Int, args: Map<String, String>): String {
        return Sydalio.getString(stringId, "", args)
    }

    /**
     * Each value becomes text through toString. On duplicate keys the later pair wins, because
     * toMap keeps the last one.
     */
    fun getSydalioString(stringId: Int, vararg args: Pair<String, Any>): String {
        return Sydalio.getString(stringId, "", args.toMap().mapValues { it.value.toString() })
    }

    fun getSydalioString(stringId: String): String {
        return Sydalio.getString(stringId, "")
    }

    fun getSydalioString(stringId: Int, key: String, value: String): String {
        val arguments = HashMap<String, String>()
        arguments[key] = value
        return getSydalioString(stringId, arguments)
    }

    fun getSydalioStringMap(stringId: Int, args: HashMap<String, String>): String {
        return getSydalioString(stringId, args)
    }
}
