/*
 * Reconciles a user's consent purposes between saved and remote data, and sets the isUpdateNeeded
 * and isNeedToShowConsent flags. handleResponse builds ConsentData from the Preference-Center
 * payload. mergeConsents (signed-in) and handleGuestModeConsent (guest) compare saved and remote
 * ConsentData to pick the result and its flags. updateConsentDataFromPurpose writes selections
 * back into existing ConsentData in place.
 */
package com.se.module.seconsent.helpers

import com.se.module.seconsent.models.ConsentData
import com.se.module.seconsent.models.Purpose
import com.se.module.seconsent.models.response.PreferenceCenter
import com.se.module.seconsent.models.response.PreferenceCenterPurposesByIdentifier

object ConsentHelper {
    fun mergeConsents(
        savedConsent: ConsentData,
        remoteConsent: ConsentData,
        isFirstLoggedInConsent: Boolean
    ): ConsentData {
        if (remoteConsent.isAllPurposesEquals(savedConsent.purposes)) {
            SEConsentLog.debug("mergeConsents isAllPurposesEquals: isUpdateNeeded => false, isNeedToShowConsent => false")
            return remoteConsent.copy(
                isUpdateNeeded = false,
                isNeedToShowConsent = false
            )
        }

        if (isFirstLoggedInConsent)
            // Runs on remoteConsent itself before any branch below copies it, so every result is
            // built from remoteConsent after this call.
            remoteConsent.changePurposesSelectionTo(savedConsent.purposes)

        // When the saved data covers every remote purpose, the consent is flagged for update, and
        // showing it again follows the saved flag. Example: saved A,B,C with remote A,B takes this
        // branch, while saved A,B with remote A,B,C falls to the else branch and shows the screen.
        if (savedConsent.containsAllPurposes(remoteConsent.purposes) && !isFirstLoggedInConsent) {
            return if (savedConsent.isNeedToShowConsent) {
                SEConsentLog.debug("mergeConsents Receipt failed: isUpdateNeeded => true, isNeedToShowConsent => true")
                remoteConsent.copy(
                    isUpdateNeeded = true,
                    isNeedToShowConsent = true
                )
            } else {
                SEConsentLog.debug("mergeConsents Update failed: isUpdateNeeded => true, isNeedToShowConsent => false")
                remoteConsent.copy(
                    isUpdateNeeded = true,
                    isNeedToShowConsent = false
                )
            }
        } else {
            SEConsentLog.debug(
                "mergeConsents containsAllPurposes or isFirstLoggedInConsent=$isFirstLoggedInConsent: " +
                        "isUpdateNeeded => false, isNeedToShowConsent => true"
            )
            return remoteConsent.copy(
                isUpdateNeeded = false,
                isNeedToShowConsent = true
            )
        }
    }

    /** Builds a `ConsentData` object from the raw Preference-Center payload. */
    fun handleResponse(
        preference: PreferenceCenter,
        userPreference: PreferenceCenterPurposesByIdentifier?,
        userId: String
    ): ConsentData {
        return when {
            // Only a user preference with status 200 is merged. A null preference or any other
            // status falls to the else branch, which merges each purpose without user data and
            // always shows the consent.
            userPreference != null && userPreference.status == 200 -> {

                // The two branches differ only in isNeedToShowConsent, which is true unless
                // isAllPurposesWasViewed returns true.
                if (PurposeHelper.isAllPurposesWasViewed(preference, userPreference)) {
                    ConsentData(
                        userId,
                        isUpdateNeeded = false,
                        isNeedToShowConsent = false,
                        purposes = preference.purposes.map {
                            PurposeHelper.mergePurposes(
                                purpose = it,
                                userPurposes = userPreference.purposes
                            )
                        }
                    )
                } else {
                    ConsentData(
                        userId,
                        isUpdateNeeded = false,
                        isNeedToShowConsent = true,
                        purposes = preference.purposes.map {
                            PurposeHelper.mergePurposes(
                                purpose = it,
                                userPurposes = userPreference.purposes
                            )
                        }
                    )
                }
            }
            else -> {
                ConsentData(
                    userId,
                    isUpdateNeeded = false,
                    isNeedToShowConsent = true,
                    purposes = preference.purposes.map {
                        PurposeHelper.mergePurposes(purpose = it)
                    }
                )
            }
        }
    }

    /**
     * Mutates consentData's purposes in place and returns the same instance. Each input purpose
     * sets checked on every stored purpose with the same id, and ids absent from consentData are
     * ignored.
     */
    fun updateConsentDataFromPurpose(consentData: ConsentData, purposes: List<Purpose>): ConsentData {
        purposes.forEach { purpose ->
            consentData.purposes.filter { it.id == purpose.id }
                .forEach { it.checked = purpose.isSelected }
        }
        return consentData
    }

    internal fun handleGuestModeConsent(
        savedConsent: ConsentData,
        remoteConsent: ConsentData
    ): ConsentData {
        // A guest whose saved data covers every remote purpose keeps the saved consent, with both
        // flags cleared. Otherwise the remote purposes are shown with the saved selections
        // applied.
        if (savedConsent.containsAllPurposes(remoteConsent.purposes)) {
            return savedConsent.copy(isNeedToShowConsent = false, isUpdateNeeded = false)
        }
        return remoteConsent
            .copy(isUpdateNeeded = false, isNeedToShowConsent = true)
            .also { it.changePurposesSelectionTo(savedConsent.purposes) }
    }
}
