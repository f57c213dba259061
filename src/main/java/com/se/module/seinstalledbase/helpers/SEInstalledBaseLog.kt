/*
 * Forwards log messages to the shared log bus at debug, info, warn or error level, passing
 * SEInstalledBaseModule.getInstance() as the source of each message.
 */
package com.se.module.seinstalledbase.helpers

import com.se.module.seinstalledbase.SEInstalledBaseModule
import com.se.module.semodulemanager.bus.message.log.SEBusLog

object SEInstalledBaseLog {

    fun debug(message: String) {
        SEBusLog.logDebug("seinstalledbase", message, SEInstalledBaseModule.getInstance())
    }

    fun info(message: String) {
        SEBusLog.logInfo("seinstalledbase", message, SEInstalledBaseModule.getInstance())
    }

    fun warn(message: String) {
        SEBusLog.logWarn("seinstalledbase", message, SEInstalledBaseModule.getInstance())
    }

    fun error(message: String) {
        SEBusLog.logError("seinstalledbase", message, SEInstalledBaseModule.getInstance())
    }

    /**
     * The tagged variants prefix the tag with "seinstalledbase::". For example, tag "Sync" logs
     * under "seinstalledbase::Sync", while the untagged calls use plain "seinstalledbase".
     */
    fun debug(tag: String, message: String) {
        SEBusLog.logDebug( "seinstalledbase::$tag", message, SEInstalledBaseModule.getInstance())
    }

    fun info(tag: String, message: String) {
        SEBusLog.logInfo("seinstalledbase::$tag", message, SEInstalledBaseModule.getInstance())
    }

    fun warn(tag: String, message: String) {
        SEBusLog.logWarn("seinstalledbase::$tag", message, SEInstalledBaseModule.getInstance())
    }

    fun error(tag: String, message: String) {
        SEBusLog.logError("seinstalledbase::$tag", message, SEInstalledBaseModule.getInstance())
    }
}
