/*
 * Holds the fixed client identifiers, secrets and redirect URI for each environment, and packs
 * them into a BaseCredential when asked.
 */
package com.se.module.seidms.accountmanager

import com.se.module.seidms.model.BaseCredential

object SdkCredentials {

    // Current SE_IDMS client application name
    internal const val APPLICATION_NAME = "IDMSMobileDemoSSO"

    /**
     * Shared by every environment; only the client ID and the secret differ between them.
     */
    const val REDIRECT_URI = "idmsmobiledemosso://callback"

    const val CLIENT_ID_DEV = "YOUR_CLIENT_ID_DEV"
    const val CLIENT_ID_UAT = "YOUR_CLIENT_ID_UAT"
    const val CLIENT_ID_PREPROD = "YOUR_CLIENT_ID_PREPROD"
    const val CLIENT_ID_PROD = "YOUR_CLIENT_ID_PROD"

    const val CLIENT_SECRET_DEV = "YOUR_CLIENT_SECRET_DEV"
    const val CLIENT_SECRET_UAT = "YOUR_CLIENT_SECRET_UAT"
    const val CLIENT_SECRET_PREPROD = "YOUR_CLIENT_SECRET_PREPROD"
    const val CLIENT_SECRET_PROD = "YOUR_CLIENT_SECRET_PROD"

    // 0 = dev, 1 = uat, 2 = preprod, 3 = prod; anything else falls back to dev
    fun getClientCredentials(environment: Int, isChina: Boolean) = when(environment){
        // Arguments go in positionally as ID, redirect URI, application name, then secret. For
        // example, environment 1 yields the UAT ID and secret with this redirect URI and
        // application name.
        0 -> BaseCredential(
            CLIENT_ID_DEV,
            REDIRECT_URI,
            APPLICATION_NAME,
            CLIENT_SECRET_DEV
        )
        1 -> BaseCredential(
            CLIENT_ID_UAT,
            REDIRECT_URI,
            APPLICATION_NAME,
            CLIENT_SECRET_UAT
        )
        2 -> BaseCredential(
            CLIENT_ID_PREPROD,
            REDIRECT_URI,
            APPLICATION_NAME,
            CLIENT_SECRET_PREPROD
        )
        3 -> BaseCredential(
            CLIENT_ID_PROD,
            REDIRECT_URI,
            APPLICATION_NAME,
            CLIENT_SECRET_PROD
        )
        else -> BaseCredential(
            CLIENT_ID_DEV,
            REDIRECT_URI,
            APPLICATION_NAME,
            CLIENT_SECRET_DEV
        )
    }
}
