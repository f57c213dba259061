package com.se.module.senotificationcenter.helper

import android.content.Context

import com.se.module.semodulemanager.storage.SEPersistentData
import com.se.module.senotificationcenter.SENotificationCenterModule

internal object SFMCAttributesSynchronizer {

    // Mapping from SharedPreferences keys to SFMC attribute names
    private val attributeMapping = mapOf(
        // Identity and Core Data
        "federatedId" to "federatedId",
        "countryCode" to "user_country",
        "languageCode" to "user_language",

        // PII (Personally Identifiable Information)
        "firstName" to "firstname",
        "lastName" to "lastname",

        // Business Data from CIAM Profile
        "companyName" to "user_company_name",
        "classLevel1" to "user_customer_type",
        "classLevel2" to "user_area_of_focus",

        // Registration Source
        "registrationSource" to "user_registered_via_the_app"
    )

    // Fallback mapping from settings preferences (for user selections)
    private val fallbackMapping = mapOf(
        "secountry" to "user_country",
        "selanguage" to "user_language",
        "sebusiness_type" to "user_customer_type",
        "searea_focus" to "user_area_of_focus"
    )

    /**
     * Synchronize all SFMC attributes from shared preferences to SFMC SDK
     */
    fun syncSFMCAttributes(context: Context) {
        // Empty or missing values are skipped, so an attribute found in neither store is left out
        // rather than sent blank.
        val attributesToSync = mutableMapOf<String, String>()

        // First, try to get values from CIAM userprofile_preferences
        attributeMapping.forEach { (sharedPrefKey, sfmcAttributeName) ->
            val value = SEPersistentData.getString(
                context,
                "ciam_userprofile_preferences",
                sharedPrefKey,
                ""
            )
            if (!value.isNullOrEmpty()) {
                attributesToSync[sfmcAttributeName] = value
            }
        }

        // Then, apply non-empty settings values (user selections), overriding earlier ones
        fallbackMapping.forEach { (sharedPrefKey, sfmcAttributeName) ->
            val value = SEPersistentData.getString(
                context,
                "settings_preferences",
                sharedPrefKey,
                ""
            )
            // Example: profile countryCode "FR" and settings secountry "DE" send user_country =
            // "DE"; an empty secountry keeps "FR".
            if (!value.isNullOrEmpty()) {
                attributesToSync[sfmcAttributeName] = value
            }
        }

        // Set all attributes in SFMC SDK
        SENotificationCenterModule.instance?.setAttributes(attributesToSync)
    }

    /**
     * Sends an empty string for every profile attribute name; the fallback names are all among
     * them, so every synced attribute gets cleared.
     */
    fun clearAllSFMCAttributes() {
        val attributesToClear = attributeMapping.values.toList()
        val attributesToBeSent = attributesToClear.associateWith { "" }
        // Does nothing when the module instance is null, here and in syncSFMCAttributes.
        SENotificationCenterModule.instance?.setAttributes(attributesToBeSent)
    }
}
