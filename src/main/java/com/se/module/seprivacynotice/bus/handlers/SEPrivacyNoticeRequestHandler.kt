/*
 * Handles a bus request to show the privacy notice. It reads the country code and title from the
 * message data and asks the module singleton to show the notice, then reports an empty map on
 * success or the caught exception under "seError".
 */
package com.se.module.seprivacynotice.bus.handlers

import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.bus.message.handlers.SEBusRequestHandler
import com.se.module.seprivacynotice.SEPrivacyNoticeModule

class SEPrivacyNoticeRequestHandler : SEBusRequestHandler {
  override fun handleMessage(message: Any?, callback: (Map<String, Any?>) -> Unit) {
    (message as? SEBusMessage)?.run {
      // Missing or null entries become empty strings. These casts run before the try, so a value
      // that is not a String throws to the caller instead of reaching the callback.
      val countryCode = if (data["countryCode"] != null) data["countryCode"] as String else ""
      val title = if (data["title"] != null) data["title"] as String else ""
      val privacyNoticeModule = SEPrivacyNoticeModule.getInstance()
      try {
        // With no module instance nothing is shown, yet callback(emptyMap()) still reports success.
        privacyNoticeModule?.showPrivacyNotice(privacyNoticeModule.appContext, countryCode, title)
        callback(emptyMap())
      } catch (e: Exception) {
        callback(mutableMapOf("seError" to e ))
      }
    }
  }
}
