/*
 * Holds a device's operating system name and version as two strings.
 */
package com.welvibex.torvaTro.kinvey

data class DeviceInformation(
    val os: String,
    val version: String,
)
