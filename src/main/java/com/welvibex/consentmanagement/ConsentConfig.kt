/*
 * Holds the settings a consent screen needs and is Serializable, so it can travel as an Intent
 * extra. The secondary constructor fills in the receipt URL and host from an environment value.
 */
package com.welvibex.consentmanagement

import java.io.Serializable

class ConsentConfig(val apikey:String, val preferenceId:String, val apiToken:String, val receiptUrl:String, val onetrustHost:String): Serializable {

    constructor(apikey:String,
                preferenceId:String,
                apiToken:String,
                environment: OneTrustEnvoronment): this(
        apikey,
        preferenceId,
        apiToken,
        when (environment) {
            OneTrustEnvoronment.PROD -> "https://privacyportal-eu.onetrust.com/request/v1/consentreceipts"
            OneTrustEnvoronment.UAT -> "https://privacyportal-de.onetrust.com/request/v1/consentreceipts"
        },
        when (environment) {
            OneTrustEnvoronment.PROD -> "app-eu.onetrust.com"
            OneTrustEnvoronment.UAT -> "app-de.onetrust.com"
        }
    )

}
