/*
 * Defines the string names used by the authentication code: an Apigee preference file and key,
 * PubSub topic names, and the parameter keys and values those topics carry. Three current
 * constants hold exactly the same string as a deprecated one, so the old and new names address the
 * same topic.
 */
package com.se.module.seconstants.authentication

const val AUTH_APIGEE_PREF_FILE_NAME = "auth_apigee_preferences"
const val APIGEE_BASE_URL = "baseURL"

/**
 * Authentication Topics (PubSub Framework)
 */

/**
 * Deprecated use SEAUTH_AUTHSTATE_LOGIN_COMPLETED_TOPIC or SEAUTH_AUTHSTATE_LOGOUT_COMPLETED_TOPIC instead
 */
@Deprecated("Use SEAUTH_AUTHSTATE_LOGIN_COMPLETED_TOPIC or SEAUTH_AUTHSTATE_LOGOUT_COMPLETED_TOPIC or SEAUTH_AUTHSTATE_USER_INFORMATION_UPDATED_TOPIC instead")
const val SEAUTH_AUTHSTATE_CHANGED = "seidms.authstate.changed"
/**
 * As the deprecation note above says, these three topics replace the single
 * seidms.authstate.changed event with separate login, logout and user-information updates.
 */
const val SEAUTH_AUTHSTATE_LOGIN_COMPLETED_TOPIC = "seauth.authstate.login.completed"
const val SEAUTH_AUTHSTATE_LOGOUT_COMPLETED_TOPIC = "seauth.authstate.logout.completed"
const val SEAUTH_AUTHSTATE_USER_INFORMATION_UPDATED_TOPIC = "seauth.authstate.userInformation.updated"
const val SEAUTH_OPEN_WEB_PROFILE_TOPIC = "seauth.openwebprofile"
const val SEAUTH_OPEN_WEB_MANAGE_IDENTITY_TOPIC = "seauth.openwebmanageidentity"
const val SEAUTH_SESSION_TRANSFER_TOPIC = "seauth.sessiontransfer"
const val SEAUTH_REFRESH_APIGEE_TOKEN_TOPIC = "seauth.refreshapigeetoken"
const val SEAUTH_FORCE_REFRESH_TOKEN_TOPIC = "seauth.forcerefreshtoken"
const val SEAUTH_REFRESH_PERSISTENT_DATA_TOPIC = "seauth.refreshpersistentdata"
const val SEAUTH_SHOW_PROFILE_TOPIC = "seauth.showprofile"
/**
 * Key for the four section names that follow, which share the SEAUTH_PARAM_PROFILE prefix.
 */
const val SEAUTH_PARAM_PROFILE_SECTIONS = "sections"
const val SEAUTH_PARAM_PROFILE_MY_ADDRESS = "myAddress"
const val SEAUTH_PARAM_PROFILE_MY_COMPANY = "myCompany"
const val SEAUTH_PARAM_PROFILE_PERSONAL_INFO = "personalInfo"
const val SEAUTH_PARAM_PROFILE_MY_BUSINESS_ROLES = "myBusinessRoles"
const val SEAUTH_PARAM_SESSION_TRANSFER_TARGET_CLIENT_ID = "targetClientId"
const val SEAUTH_PARAM_SESSION_TRANSFER_URL = "url"
const val SEAUTH_PARAM_SESSION_TRANSFER_APP_ORIGIN = "appOrigin"
/**
 * Going by the name prefixes, mode pairs with add or change, and identityType pairs with email or
 * mobile.
 */
const val SEAUTH_PARAM_MANAGE_IDENTITY_MODE = "mode"
const val SEAUTH_PARAM_MANAGE_IDENTITY_TYPE = "identityType"
const val SEAUTH_PARAM_MANAGE_IDENTITY_ADD = "add"
const val SEAUTH_PARAM_MANAGE_IDENTITY_CHANGE = "change"
const val SEAUTH_PARAM_MANAGE_IDENTITY_EMAIL = "email"
const val SEAUTH_PARAM_MANAGE_IDENTITY_MOBILE = "mobile"

/**
 * To be decommissioned
 */
@Deprecated("Use SEAUTH_SAVE_USER_DATA_TOPIC instead")
const val SEIDMS_SET_USER_DATA_TOPIC = "seidms.setuserdata"
/**
 * Same string as the deprecated SEIDMS_SET_USER_DATA_TOPIC, so publishers using either name reach
 * the same subscribers.
 */
const val SEAUTH_SAVE_USER_DATA_TOPIC = "seidms.setuserdata"
@Deprecated("Use SEAUTH_GET_TOKEN_TOPIC or SEAUTH_FORCE_REFRESH_TOKEN_TOPIC instead")
const val SEIDMS_REFRESH_TOKEN_TOPIC = "seidms.refreshtoken"
/**
 * Equal to the deprecated SEIDMS_REFRESH_TOKEN_TOPIC string, so it keeps the seidms prefix despite
 * its SEAUTH name.
 */
const val SEAUTH_GET_TOKEN_TOPIC = "seidms.refreshtoken"
@Deprecated("Use SEAUTH_AUTHSTATE_CHANGED instead")
const val SEIDMS_AUTHSTATE_CHANGED = "seidms.authstate.changed"
@Deprecated("Use SEAUTH_SHOW_PROGRESSIVE_PROFILE_TOPIC instead")
const val SEIDMS_SHOW_PROFILE_COMPLETION_TOPIC = "seidms.showprofilecompletion"
/**
 * Shares seidms.showprofilecompletion with its deprecated predecessor, so both names map to one
 * topic.
 */
const val SEAUTH_SHOW_PROGRESSIVE_PROFILE_TOPIC = "seidms.showprofilecompletion"


const val SEAUTH_LOGOUT_REQUIRED = "logoutRequired"

const val SEAUTH_EVENT_RESPONSE_APIGEE_TOKEN = "apigeetoken"

/**
 * Keychain
 */
const val SE_APIGEE_TOKEN = "seApigeeToken"
