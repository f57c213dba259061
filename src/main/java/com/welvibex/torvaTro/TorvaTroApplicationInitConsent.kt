/*
 * Configures consent management on the main thread: two OneTrust configurations are read from the
 * selected environment, registered under guest and login keys in a consent service that starts
 * with the guest one, and the module is then activated and linked to the privacy notice.
 */
package com.welvibex.torvaTro

import com.welvibex.torvaTro.consentManagement.OneTrustConfig
import com.welvibex.torvaTro.utils.PreferenceHelpers
import com.welvibex.torvaTro.utils.getSerializableCompat
import com.se.module.seconsent.SEConsentModule
import com.se.module.seconsent.services.onetrust.SEOneTrustConsentService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TorvaTroApplication.consentSetup() {
    // withContext suspends the caller until this whole block has run on the main dispatcher.
    withContext(Dispatchers.Main) {
        // The non-null assertion throws NullPointerException when the lookup yields null, so
        // nothing after it runs.
        val configCfg1 =
            Environments.configurations.get(
                PreferenceHelpers.getSelectedEnv(TorvaTroApplication.instance)
            )
                .getSerializableCompat<OneTrustConfig>("consent_config_cfg1")!!
        val configCfg2 =
            Environments.configurations.get(
                PreferenceHelpers.getSelectedEnv(TorvaTroApplication.instance)
            )
                .getSerializableCompat<OneTrustConfig>("consent_config_cfg2")!!
        val cfg1 = "cfg_guest"
        val cfg2 = "cfg_login"

        val oneTrustConsentService =
            SEOneTrustConsentService(
                mapOf(
                    cfg1 to configCfg1.consentConfig,
                    cfg2 to configCfg2.consentConfig
                ),
                cfg1
            )
        SEConsentModule.createInstance(TorvaTroApplication.instance, oneTrustConsentService).activate()

        SEConsentModule.enableLinkToPrivacyNotice = true
    }
}
