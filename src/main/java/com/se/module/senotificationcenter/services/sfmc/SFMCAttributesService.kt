/*
 * Converts each attribute value to a string and sends the map to the Marketing Cloud SDK as
 * profile attributes once the SDK is ready. Dates become ISO 8601 text, and null stays null.
 */
package com.se.module.senotificationcenter.services.sfmc

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.se.module.senotificationcenter.SENotificationCenterLog
import com.se.module.senotificationcenter.services.SEAttributesService
import com.se.module.senotificationcenter.utils.DateUtils
import java.util.Date

object SFMCAttributesService : SEAttributesService {

	override fun setAttributes(attributes: Map<String, Any?>) {
		val stringAttributes = attributes.mapValues { (_, value) -> createStringValueFromAttribute(value) }

		SFMCSdk.requestSdk{
			it.identity.setProfileAttributes(stringAttributes)
		}
	}

	fun createStringValueFromAttribute(value: Any?): String? {
		return when (value) {
			null -> null
			is String -> value
			is Boolean -> value.toString()
			is Number -> value.toString()
			is Date -> DateUtils.formatDateToIso8601(value)
			else -> {
				// An unsupported type is logged and sent as null, so one bad value does not stop
				// the other attributes from being set.
				SENotificationCenterLog.logError("Unsupported attribute type: ${value::class.java.name}")
				null
			}
		}
	}
}
