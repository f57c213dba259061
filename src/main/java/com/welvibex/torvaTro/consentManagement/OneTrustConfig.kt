/*
 * Pairs a purpose id with a consent configuration and is Serializable, so Bundles and Intents can
 * carry it.
 */
package com.welvibex.torvaTro.consentManagement

import com.se.module.seconsent.models.ConsentConfig
import java.io.Serializable

data class OneTrustConfig(
    val personalizeUserExperiencePurposeId: String,
    val consentConfig: ConsentConfig
) : Serializable
