/*
 * Holds a user identity profile of optional strings and booleans and converts it to other shapes
 * through Gson. Both conversion methods first serialize the instance to a JSON string with a new
 * Gson, so both use the same keys and both leave out null properties. One method parses that
 * string into an org.json object and the other into a generic map.
 */
package com.se.module.seauth.auth0.model.apimodels

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

/**
 * Every property is nullable with a null default, so any key missing from the input stays null
 * instead of causing an error. The SerializedName annotations fix each JSON key, so renaming a
 * Kotlin property does not change the key that is written or read.
 */
data class UserGetIdentityApiModel(
    @SerializedName("accountId") val accountId: String? = null,
    @SerializedName("analyticsPurpose") val analyticsPurpose: String? = null,
    @SerializedName("additionalAddress") val additionalAddress: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("classLevel1") val classLevel1: String? = null,
    @SerializedName("classLevel2") val classLevel2: String? = null,
    @SerializedName("companyCity") val companyCity: String? = null,
    @SerializedName("companyCountryCode") val companyCountryCode: String? = null,
    @SerializedName("companyDuns") val companyDuns: String? = null,
    @SerializedName("companyFederationId") val companyFederationId: String? = null,
    @SerializedName("companyName") val companyName: String? = null,
    @SerializedName("companyPhone") val companyPhone: String? = null,
    @SerializedName("companyStateOrProvinceCode") val companyStateOrProvinceCode: String? = null,
    @SerializedName("companyStreet") val companyStreet: String? = null,
    @SerializedName("companyZipCode") val companyZipCode: String? = null,
    @SerializedName("companyWebsite") val companyWebsite: String? = null,
    @SerializedName("contactId") val contactId: String? = null,
    @SerializedName("countryCode") val countryCode: String? = null,
    @SerializedName("department") val department: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("emailOptIn") val emailOptIn: String? = null,
    @SerializedName("emailVerified") val emailVerified: Boolean? = null,
    @SerializedName("employeeSize") val employeeSize: String? = null,
    @SerializedName("fax") val fax: String? = null,
    @SerializedName("federatedId") val federatedId: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("isMFAEnabled") val isMFAEnabled: Boolean? = null,
    @SerializedName("isSocialUser") val isSocialUser: Boolean? = null,
    @SerializedName("jobDescription") val jobDescription: String? = null,
    @SerializedName("jobFunction") val jobFunction: String? = null,
    @SerializedName("jobTitle") val jobTitle: String? = null,
    @SerializedName("languageCode") val languageCode: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("marketSegment") val marketSegment: String? = null,
    @SerializedName("marketServed") val marketServed: String? = null,
    @SerializedName("marketSubSegment") val marketSubSegment: String? = null,
    @SerializedName("middleName") val middleName: String? = null,
    @SerializedName("mobilePhone") val mobilePhone: String? = null,
    @SerializedName("phoneOptIn") val phoneOptIn: String? = null,
    @SerializedName("phoneVerified") val phoneVerified: Boolean? = null,
    @SerializedName("profileLastUpdateSource") val profileLastUpdateSource: String? = null,
    @SerializedName("registrationSource") val registrationSource: String? = null,
    @SerializedName("salutation") val salutation: String? = null,
    @SerializedName("stateOrProvinceCode") val stateOrProvinceCode: String? = null,
    @SerializedName("street") val street: String? = null,
    @SerializedName("taxIdentificationNumber") val taxIdentificationNumber: String? = null,
    @SerializedName("userGroup") val userGroup: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("zipCode") val zipCode: String? = null
) {
    // By default Gson leaves out null properties, so an instance with only email set becomes an
    // object with just the email key. The exception comes from the org.json constructor, which
    // receives well-formed JSON from Gson.
    @Throws(JSONException::class)
    fun toJSONObject() =
        JSONObject(Gson().toJson(this))


    @Suppress("UNCHECKED_CAST", "UNNECESSARY_NOT_NULL_ASSERTION")
    fun toMutableMap(): Map<String, Any> {
        val gson = Gson()
        // An anonymous TypeToken subclass keeps the generic Map type, which would otherwise be
        // erased at runtime.
        val type = object : TypeToken<Map<String, Any>>() {}.type
        // Values come back as String or Boolean, matching the property types. Null properties are
        // never written, so no map value is null. A non-null instance serializes to at least "{}",
        // which parses to an empty map, not null.
        return gson.fromJson(gson.toJson(this), type)!!
    }

}
