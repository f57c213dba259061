/*
 * Activates the privacy notice module and points it at bundled HTML notices for each language.
 */
package com.welvibex.torvaTro

import com.se.module.seprivacynotice.SEPrivacyNoticeModule
import com.se.module.seprivacynotice.services.SELocalStoragePrivacyNoticeService

/**
 * For Privacy Notice screen
 */
internal fun TorvaTroApplication.initPrivacyNoticeOnMain() {
    // Each of "bg" and "fr" has a lowercase and an uppercase key for the same file, and "DEFAULT"
    // points to the English file.
    val localAssetService = SELocalStoragePrivacyNoticeService(
        mutableMapOf(
            "DEFAULT" to "Privacy_policy_folder/privacy_notes_en.htm",
            "bg" to "Privacy_policy_folder/privacy_notes_bg.htm",
            "BG" to "Privacy_policy_folder/privacy_notes_bg.htm",
            "fr" to "Privacy_policy_folder/privacy_notes_fr.htm",
            "FR" to "Privacy_policy_folder/privacy_notes_fr.htm"
        )
    )
    // Creates the module and activates it in a single call.
    SEPrivacyNoticeModule.createInstance(this, localAssetService).activate()
}
