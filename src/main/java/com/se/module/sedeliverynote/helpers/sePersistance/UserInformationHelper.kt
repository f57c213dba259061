/*
 * Reads stored user details as strings through SEPersistentData, from a "settings_preferences"
 * store for area focus, business type, guest user id and email, and from a
 * "ciam_userprofile_preferences" store for the profile fields. The object keeps no state of its
 * own, so each call reads storage afresh and sees the latest saved value. Each lookup passes "" as
 * its default and turns a null result into "", so callers get an empty string, never null, for an
 * absent key. isLoggedInUser and getName build on these lookups to give a yes or no text flag and
 * a joined full name.
 */
package com.se.module.sedeliverynote.helpers.sePersistance

import android.content.Context
import com.se.module.sedeliverynote.R
import com.se.module.semodulemanager.storage.SEPersistentData

object UserInformationHelper {
internal fun getAreaFocus(context: Context):String {
    // The elvis fallback covers getString returning null despite the default, so the non-null
    // String return type always holds.
    return SEPersistentData.getString(context, "settings_preferences", "searea_focus", "") ?: ""
}

internal fun getBusinessUnit1(context: Context):String {
    return SEPersistentData.getString(context, "settings_preferences", "sebusiness_type", "") ?: ""
}

internal fun getUserid(context: Context):String {
    return SEPersistentData.getString(context, "settings_preferences", "seguest_userid", "") ?: ""
}

internal fun getEmailid(context: Context):String {
    return SEPersistentData.getString(context, "settings_preferences", "seemail", "") ?: ""
}

internal fun getFederatedId(context: Context):String {
    // Reads "federatedId", not "idmsFederatedId" (that one is read by getIDMS_FEDERATED_ID);
    // isLoggedInUser depends on this key.
    return SEPersistentData.getString(context, "ciam_userprofile_preferences", "federatedId", "") ?: ""
}

internal fun getAccountId(context: Context):String {
    return SEPersistentData.getString(context, "ciam_userprofile_preferences", "accountId", "") ?: ""
}

internal fun getACCESS_TOKEN(context: Context):String {
    return SEPersistentData.getString(context, "ciam_userprofile_preferences", "accessToken", "") ?: ""
}

internal fun getAIL(context: Context):String {
    return SEPersistentData.getString(context, "ciam_userprofile_preferences", "ail", "") ?: ""
}

/**
 * Reads the same "contactId" key as getCONTACT_ID, so both always return the same value.
 */
internal fun getContact_Id(context: Context):String {
    return SEPersistentData.getString(context, "ciam_userprofile_preferences", "contactId", "") ?: ""
}
/**
 * Reads the same "businessUnit" key as getBusinessUnit, so the two always agree.
 */
internal fun getACCESS_BUSINESS_UNIT(context: Context):String {
    return SEPersistentData.getString(context, "ciam_userprofile_preferences", "businessUnit", "") ?: ""
}

internal fun getCOMPANY_FEDERATION_ID(context: Context):String {
    return SEPersistentData.getString(context, "ciam_userprofile_preferences", "companyFederationId", "") ?: ""
}

internal fun getCONTACT_ID(context: Context):String {
    return SEPersistentData.getString(context, "ciam_userprofile_preferences", "contactId", "") ?: ""
}

internal fun getIDMS_FEDERATED_ID(context: Context):String {
    return SEPersistentData.getString(context, "ciam_userprofile_preferences", "idmsFederatedId", "") ?: ""
}

internal fun getTAX_IDENTIFICATION_NUMBER(context: Context):String {
    return SEPersistentData.getString(context, "ciam_userprofile_preferences", "taxIdentificationNumber", "") ?: ""
}

internal fun getUSER_ID(context: Context):String {
    return SEPersistentData.getString(context, "ciam_userprofile_preferences", "userId", "") ?: ""
}
/**
 * The customer type comes from "classLevel1"; getCustomerType2 reads the matching "classLevel2"
 * key.
 */
internal fun getCustomerType(context: Context):String {
    return SEPersistentData.getString(context, "ciam_userprofile_preferences", "classLevel1", "") ?: ""
}

internal fun getCustomerType2(context: Context):String {
    return SEPersistentData.getString(context, "ciam_userprofile_preferences", "classLevel2", "") ?: ""
}

internal fun getCompanyName(context: Context):String {
    return SEPersistentData.getString(context, "ciam_userprofile_preferences", "companyName", "") ?: ""
}

internal fun getcompanyStreet(context: Context):String {
    return SEPersistentData.getString(context, "ciam_userprofile_preferences", "companyStreet", "") ?: ""
}
internal fun getcompanyCountryCode(context: Context):String {
    return SEPersistentData.getString(context, "ciam_userprofile_preferences", "companyCountryCode", "") ?: ""
}

internal fun getcompanyCity(context: Context):String {
    return SEPersistentData.getString(context, "ciam_userprofile_preferences", "companyCity", "") ?: ""
}

internal fun getcompanyZipCode(context: Context):String {
    return SEPersistentData.getString(context, "ciam_userprofile_preferences", "companyZipCode", "") ?: ""
}
internal fun getBusinessUnit(context: Context):String {
    return SEPersistentData.getString(context, "ciam_userprofile_preferences", "businessUnit", "") ?: ""
}
internal fun getAILPrograms(context: Context):String{
    return SEPersistentData.getString(context, "ciam_userprofile_preferences", "ailPrograms", "") ?: ""
}
/**
 * Returns text rather than a Boolean: the literal "No" when no federated id is stored (empty
 * string), otherwise the app's yes string resource.
 */
internal fun isLoggedInUser(context: Context):String{
    val iDMS_FEDERATED_ID = getFederatedId(context)
    return if(iDMS_FEDERATED_ID.isEmpty()){
        "No";
    }else{
        // Only isEmpty is checked, so any non-empty stored id, even one made of spaces, takes this
        // branch.
        context.getString(R.string.sedeliverynote_yes);
    }
}

internal fun getCountryName(context: Context):String{
    return SEPersistentData.getString(context, "ciam_userprofile_preferences", "county", "") ?: ""
}
internal fun getCountryCode(context: Context):String{
    return SEPersistentData.getString(context, "ciam_userprofile_preferences", "countryCode", "") ?: ""
}
internal fun getLangCode(context: Context):String{
    return SEPersistentData.getString(context, "ciam_userprofile_preferences", "languageCode", "") ?: ""
}
internal fun getEmail(context: Context):String {
    return SEPersistentData.getString(context, "ciam_userprofile_preferences", "email", "") ?: ""
}
internal fun getPhone(context: Context):String{
    return SEPersistentData.getString(context, "ciam_userprofile_preferences", "mobilePhone", "") ?: ""
}

internal fun getName(context: Context):String{
    var name:String= ""
    val firstName = SEPersistentData.getString(context, "ciam_userprofile_preferences", "firstName", "") ?: ""
    val middleName = SEPersistentData.getString(context, "ciam_userprofile_preferences", "middleName", "") ?:""
    val lastName = SEPersistentData.getString(context, "ciam_userprofile_preferences", "lastName", "") ?: ""
    // Parts are always joined with single spaces, so an empty middle name leaves a double space
    // inside: "Ana", "", "Lee" gives "Ana  Lee".
    name = "$firstName $middleName $lastName";
    // trim only strips outer spaces; with all three parts empty the two joining spaces are removed
    // and the result is "".
    name = name.trim();
    return name
}
}
