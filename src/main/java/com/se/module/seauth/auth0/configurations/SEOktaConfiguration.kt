/*
 * Holds one app's sign-in settings, turns an integer environment code into API and MFA audience
 * URLs, and builds identity web page and session transfer URLs on the configured domain. The
 * Parcel constructor and writeToParcel must agree on field order: four strings, the environment
 * int, then the nullable redirect URI. CREATOR rebuilds an instance from a parcel through that
 * constructor, so a field added to one side must be added to both.
 */
package com.se.module.seauth.auth0.configurations

import android.os.Parcel
import android.os.Parcelable
import com.se.module.seauth.core.services.IdentityMode
import com.se.module.seauth.core.services.IdentityType

data class SEOktaConfiguration(
    val clientId: String,
    val appOrigin: String,
    val domain: String,
    val scheme: String,
    val environment: Int,
    val customRedirectUri: String? = null
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them; the four required strings use !!, so a
     * null there throws instead of building a config.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()
    )

    val scopes = "openid profile offline_access email read:current_user update:current_user_metadata identities name"
    /**
     * Set once at construction; as a body property it is left out of the data class equals,
     * hashCode and copy.
     */
    val audience = getAudience(environment)

    // Environment codes: 0 = integration, 1 = UAT, 2 = staging, 3 = production
    val MFAAudience by lazy {
        // Worked out on first access; any code outside 0..3, such as 7 or -1, falls back to the
        // integration host, the same as 0.
        when (environment) {
            0 -> "https://auth-int.nonprod.example/"
            1 -> "https://auth-uat.prod.example/"
            2 -> "https://auth-stg.nonprod.example/"
            3 -> "https://auth-prod.prod.example/"
            else -> "https://auth-int.nonprod.example/"
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the Parcel constructor's read order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clientId)
        parcel.writeString(appOrigin)
        parcel.writeString(domain)
        parcel.writeString(scheme)
        parcel.writeInt(environment)
        parcel.writeString(customRedirectUri)
    }

    /**
     * Called during construction for audience; unknown codes map to the integration API, so
     * environment 5 gives the same result as 0.
     */
    private fun getAudience(environment: Int): String {
        return when (environment) {
            0 -> "https://api-int.example/"
            1 -> "https://api-uat.example/"
            2 -> "https://api-stg.example/"
            3 -> "https://api-prod.example/"
            else -> "https://api-int.example/"
        }
    }

    fun buildWebProfileUrl(): String {
        return "https://$domain/identity/profile?app=$clientId"
    }

    fun buildDeleteAccountUrl(): String {
        return "https://$domain/identity/deleteaccount?app=$clientId"
    }

    fun buildManageIdentityUrl(type: IdentityType, mode: IdentityMode): String {
        return "https://$domain/identity/addchangeidentity?app=$clientId&identityType=${type.value}&mode=${mode.value}"
    }

    fun buildSessionTransferUrl(
        url: String,
        targetClientId: String?,
        appOrigin: String?,
        sessionTransferToken: String
    ): String {
        val queryBuilder = StringBuilder()

        queryBuilder.append(url)
        queryBuilder.append("&appOrigin=${if(appOrigin.isNullOrBlank()) this.appOrigin else appOrigin}")
        // A null or blank target client id leaves the parameter out entirely.
        targetClientId?.takeUnless { it.isBlank() }?.let {
            queryBuilder.append("&targetClientId=${it}")
        }
        queryBuilder.append("&session_transfer_token=$sessionTransferToken")

        return queryBuilder.toString()
    }

    companion object CREATOR : Parcelable.Creator<SEOktaConfiguration> {
        override fun createFromParcel(parcel: Parcel): SEOktaConfiguration {
            return SEOktaConfiguration(parcel)
        }

        override fun newArray(size: Int): Array<SEOktaConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
