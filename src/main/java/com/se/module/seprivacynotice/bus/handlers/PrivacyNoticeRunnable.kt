/*
 * Reads countryCode and title from a bus message's data, each defaulting to an empty string when
 * absent, and asks the privacy notice module to show the notice with them.
 */
package com.se.module.seprivacynotice.bus.handlers

import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.seprivacynotice.SEPrivacyNoticeModule

class PrivacyNoticeRunnable(private val message: Any?): Runnable {
    override fun run() {
        // Any message that is not an SEBusMessage is ignored and nothing is shown.
        if (message is SEBusMessage) {
            val countryCode = if (message.data["countryCode"] != null) message.data["countryCode"] as String else ""
            val title = if (message.data["title"] != null) message.data["title"] as String else ""
            // Nothing is shown when getInstance returns null.
            SEPrivacyNoticeModule.getInstance()?.let { it.showPrivacyNotice(it.context, countryCode, title) }
        }
    }
}
