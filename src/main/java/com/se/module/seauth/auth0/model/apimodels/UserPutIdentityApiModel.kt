/*
 * Holds the user profile and company fields sent for an identity update, each serialized under the
 * JSON name given by its annotation. The companion factory builds an instance from a loose
 * key-value map: it adds the client id as appId, writes the map to JSON with Gson and reads that
 * JSON back into this class.
 */
package com.se.module.seauth.auth0.model.apimodels

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a partial profile can be carried.
 */
data class UserPutIdentityApiModel(
    @SerializedName("appId")
    var appId: String?,
    @SerializedName("additionalAddress")
    val additionalAddress: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("companyCity")
    val companyCity: String?,
    @SerializedName("companyCountryCode")
    val companyCountryCode: String?,
    @SerializedName("classLevel1")
    val classLevel1: String?,
    @SerializedName("classLevel2")
    val classLevel2: String?,
    @SerializedName("companyDuns")
    val companyDuns: String?,
    @SerializedName("companyName")
    val companyName: String?,
    @SerializedName("companyStateOrProvinceCode")
    val companyStateOrProvinceCode: String?,
    @SerializedName("companyStreet")
    val companyStreet: String?,
    @SerializedName("companyZipCode")
    val companyZipCode: String?,
    @SerializedName("countryCode")
    val countryCode: String?,
    @SerializedName("employeeSize")
    val employeeSize: String?,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("jobFunction")
    val jobFunction: String?,
    @SerializedName("jobTitle")
    val jobTitle: String?,
    @SerializedName("languageCode")
    val languageCode: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("marketSegment")
    val marketSegment: String?,
    @SerializedName("marketSubSegment")
    val marketSubSegment: String?,
    @SerializedName("stateOrProvinceCode")
    val stateOrProvinceCode: String?,
    @SerializedName("street")
    val street: String?,
    @SerializedName("taxIdentificationNumber")
    val taxIdentificationNumber: String?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("zipCode")
    val zipCode: String?
) {
    companion object {
        fun fromMap(userData: Map<String, Any?>, clientId:String): UserPutIdentityApiModel {
            // Works on a copy, so the caller's map is left unchanged.
            val userMutableData = userData.toMutableMap()
            // Replaces any appId already present in the input map.
            userMutableData["appId"] = clientId
            val gson = Gson()
            // Map keys that match a serialized name fill that field, and other keys are ignored.
            return gson.fromJson(gson.toJson(userMutableData), UserPutIdentityApiModel::class.java)
        }
    }


}
