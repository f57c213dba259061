/*
 * Reads a JSON array of consent purposes with Gson and returns the first whose id is in
 * ANALYTICS_PURPOSES. Any exception during parsing is logged on the bus as an analytics error and
 * yields null.
 */
package com.se.module.seanalytics.helpers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.se.module.seanalytics.SEAnalyticsModule
import com.se.module.seconstants.consent.ANALYTICS_PURPOSES
import com.se.module.semodulemanager.bus.message.log.SEBusLog

object ConsentHelper {
    fun parseAndFindAnalyticsConsent(jsonString: String): SEPurpose? = try {
        Gson().fromJson<List<SEPurpose>>(
            jsonString,
            object : TypeToken<List<SEPurpose>>() {}.type
        )?.let { list ->
            list.find { it.id in ANALYTICS_PURPOSES }
        }
    } catch (e: Exception) {
        SEBusLog.logError(
            "seanalytics",
            "Analytics consent error: $e",
            SEAnalyticsModule.instance
        )
        null
    }
}
