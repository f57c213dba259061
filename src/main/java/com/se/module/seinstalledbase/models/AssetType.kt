/*
 * Lists two asset kinds, each with a short code and a readable label; for example, SWB shows as
 * "Switchboard".
 */
package com.se.module.seinstalledbase.models

enum class AssetType(val type: String) {
    SWB("SWB") {
        override fun displayName() = "Switchboard"
    },
    DEVICE("Device") {
        override fun displayName() = "Device"
    };

    abstract fun displayName(): String
}
