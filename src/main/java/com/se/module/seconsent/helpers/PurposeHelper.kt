/*
 * Converts between the preference center's purposes, a user's stored consent and the per-language
 * and exported purpose models. mergePurposes joins a server purpose with the user's record by id
 * to derive a TransactionType and checked flag, and getNewTransactionType moves that type on when
 * a checkbox changes. The remaining functions project a CorePurpose into a Purpose for one
 * language or an SEPurpose carrying every language, or rebuild CorePurposes from Purposes.
 * isAllPurposesWasViewed reports whether the user has a record for every purpose of the center.
 */
package com.se.module.seconsent.helpers

import com.se.module.seconsent.models.CorePurpose
import com.se.module.seconsent.models.Purpose
import com.se.module.seconsent.models.PurposeContent
import com.se.module.seconsent.models.SEPurpose
import com.se.module.seconsent.models.request.TransactionType
import com.se.module.seconsent.models.response.PreferenceCenter
import com.se.module.seconsent.models.response.PreferenceCenterPurposesByIdentifier
import com.se.module.seconsent.models.response.PurposeLanguage
import com.se.module.seconsent.models.response.PurposesByIdentifier
import com.se.module.seconsent.models.response.PurposesWithLanguages

object PurposeHelper {

    /**
     * With no user list, each purpose starts unchecked as NOTGIVEN whatever its
     * defaultConsentStatus. With a list, the record matched by id maps ACTIVE to CONFIRMED and
     * WITHDRAWN to WITHDRAWN; any other status, or no match, gives NOTGIVEN. checked is true only
     * for CONFIRMED, so a record with status "WITHDRAWN" yields checked false and WITHDRAWN.
     */
    fun mergePurposes(purpose: PurposesWithLanguages, userPurposes: List<PurposesByIdentifier>? = null): CorePurpose {
        if (userPurposes == null) {
            return CorePurpose(
                purpose.id,
                purpose.label,
                purpose.description,
                purpose.status,
                purpose.purposeType,
                purpose.defaultConsentStatus,
                purpose.languages,
                false,
                TransactionType.NOTGIVEN)
        }

        val userPurpose = userPurposes.firstOrNull { it.id == purpose.id }

        val transactionType = if (userPurpose != null) {
            when (userPurpose.transactionStatus) {
                "ACTIVE" -> TransactionType.CONFIRMED
                "WITHDRAWN" -> TransactionType.WITHDRAWN
                else -> TransactionType.NOTGIVEN
            }
        } else {
            TransactionType.NOTGIVEN
        }

        return CorePurpose(purpose.id,
                           purpose.label,
                           purpose.description,
                           purpose.status,
                           purpose.purposeType,
                           purpose.defaultConsentStatus,
                           purpose.languages,
                           transactionType == TransactionType.CONFIRMED,
                           transactionType)
    }

    /**
     * Only id, label, description and isSelected carry over. Every result gets status ACTIVE, an
     * empty purposeType, default OPT_OUT, no languages and WITHDRAWN, whatever isSelected is.
     */
    fun generateCorePurposes(purposes: List<Purpose>): List<CorePurpose> {
        val corePurposes = mutableListOf<CorePurpose>()

        purposes.forEach { purpose ->
            corePurposes.add(CorePurpose(
                purpose.id,
                purpose.label,
                purpose.description,
                "ACTIVE",
                "",
                "OPT_OUT",
                mutableListOf(),
                purpose.isSelected,
                TransactionType.WITHDRAWN))
        }

        return corePurposes
    }

    /**
     * Returns true when every purpose id of the center appears among the user's purpose ids. An
     * empty center counts as all viewed, and extra user ids are ignored.
     */
    fun isAllPurposesWasViewed(preferenceCenter: PreferenceCenter,
                               preferenceCenterPurposesByIdentifier: PreferenceCenterPurposesByIdentifier): Boolean {
        if (preferenceCenter.purposes.isEmpty()) {
            return true
        }

        preferenceCenter.purposes.forEach {
            val purposeIds = preferenceCenterPurposesByIdentifier.purposes.map {
                it.id
            }

            val isContainsPurpose = purposeIds.contains(it.id)

            if (!isContainsPurpose) {
                return false
            }
        }

        return true
    }



    /**
     * Checking always yields CONFIRMED. Unchecking yields WITHDRAWN once the purpose has a
     * CONFIRMED or WITHDRAWN history, and NOTGIVEN otherwise, including when the type is null. For
     * example, (false, null) gives NOTGIVEN and (false, CONFIRMED) gives WITHDRAWN. Types are
     * compared by enum name, so any other value falls into the else branch.
     */
    fun getNewTransactionType(isChecked: Boolean,
                              transactionType: TransactionType?): TransactionType {
        val currentTransactionType = transactionType?.name ?: TransactionType.NOTGIVEN.name

        return when (currentTransactionType) {
            TransactionType.CONFIRMED.name, TransactionType.WITHDRAWN.name -> {
                if (isChecked) {
                    TransactionType.CONFIRMED
                } else {
                    TransactionType.WITHDRAWN
                }
            }
            else -> {
                if (isChecked) {
                    TransactionType.CONFIRMED
                } else {
                    TransactionType.NOTGIVEN
                }
            }
        }
    }

    /**
     * Picks the first language whose code starts with the requested one, ignoring case, so "en"
     * matches "en-US". If there is no match, or the match lacks a name or description, the core
     * label or description is used instead.
     */
    internal fun getPurposeFromLanguageAndCorePurpose(language: String,
                                                      corePurpose: CorePurpose): Purpose {
        val purposeLanguages = corePurpose.languages.firstOrNull { it.language.startsWith(language, true) }
        val name = purposeLanguages?.name ?: corePurpose.label
        val description = purposeLanguages?.description ?: corePurpose.description

        return Purpose(corePurpose.id, name, description, corePurpose.checked)
    }

    internal fun getSEPurposesFromCorePurposes(purposes: List<CorePurpose>): ArrayList<SEPurpose> {
        val sePurposes = mutableListOf<SEPurpose>()

        purposes.forEach {
            // The default language is the code of the first entry flagged default, or an empty
            // string if none is flagged. Every language, default or not, becomes a PurposeContent
            // of name, description and code.
            sePurposes.add(SEPurpose(it.id,
                                     it.checked,
                                     it.languages.firstOrNull { language -> language.default }?.language ?: "",
                                     ArrayList(it.languages.map { language -> PurposeContent(language.name,
                                                                                             language.description,
                                                                                             language.language) })))
        }

        return ArrayList(sePurposes)
    }
}
