/*
 * Forwards debug, info, warn and error messages to SEBusLog, passing
 * SEOpportunitiesModule.instance on every call. Each level has two overloads: one logs under the
 * bare tag "seopportunities", and the other adds a space and the caller's tag.
 */
package com.se.module.seopportunities.helpers

import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.seopportunities.SEOpportunitiesModule

object SEOpportunitiesLog {
    fun debug(message: String) {
        SEBusLog.logDebug("seopportunities", message, SEOpportunitiesModule.instance)
    }

    /**
     * For example, tag "Api" produces the log tag "seopportunities Api".
     */
    fun debug(tag: String, message: String) {
        SEBusLog.logDebug("seopportunities $tag", message, SEOpportunitiesModule.instance)
    }

    fun info(message: String) {
        SEBusLog.logInfo("seopportunities", message, SEOpportunitiesModule.instance)
    }

    fun info(tag: String, message: String) {
        SEBusLog.logInfo("seopportunities $tag", message, SEOpportunitiesModule.instance)
    }

    fun warn(message: String) {
        SEBusLog.logWarn("seopportunities", message, SEOpportunitiesModule.instance)
    }

    fun warn(tag: String, message: String) {
        SEBusLog.logWarn("seopportunities $tag", message, SEOpportunitiesModule.instance)
    }

    fun error(message: String) {
        SEBusLog.logError("seopportunities", message, SEOpportunitiesModule.instance)
    }

    fun error(tag: String, message: String) {
        SEBusLog.logError("seopportunities $tag", message, SEOpportunitiesModule.instance)
    }
}
