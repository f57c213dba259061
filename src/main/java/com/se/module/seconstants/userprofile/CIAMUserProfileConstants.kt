/*
 * Collects the string keys for the user profile, grouped as preference file, user, contact,
 * address, company and cookie attributes. Most values are the camelCase form of their constant
 * name. Changing a value would make it stop matching any data already held under the old string.
 */
package com.se.module.seconstants.userprofile

const val AUTH_USERPROFILE_PREF_FILE_NAME = "ciam_userprofile_preferences"
/**
 * Holds the same file name as AUTH_USERPROFILE_PREF_FILE_NAME, so code using either name reads and
 * writes one preference file.
 */
@Deprecated(message = "Use AUTH_USERPROFILE_PREF_FILE_NAME instead")
const val CIAM_USERPROFILE_PREF_FILE_NAME = "ciam_userprofile_preferences"


/**
 * User Constants
 */
const val USER_ID = "userId"
/**
 * Same string as SEAUTH_PARAM_MANAGE_IDENTITY_EMAIL in the authentication constants.
 */
const val EMAIL = "email"
const val EMAIL_OPT_IN = "emailOptIn"
const val EMAIL_VERIFIED = "emailVerified"
const val IS_INTERNAL = "isInternal"
const val IS_MFA_ENABLED = "isMFAEnabled"
const val IS_SOCIAL_USER = "isSocialUser"
const val FEDERATED_ID = "federatedId"
const val TRUST_LEVEL = "trustLevel"
const val TRUST_STATUS = "trustStatus"
const val USER_CONTEXT = "userContext"
const val HASHED_PIN = "hashedPin"
const val USER_GROUP = "userGroup"
const val ACCESS_TOKEN = "accessToken"
const val REFRESH_TOKEN = "refreshToken"
const val ID_TOKEN = "idToken"
/**
 * Unlike its neighbours this value is snake_case, matching the at_hash claim name in an OpenID
 * Connect ID token.
 */
const val AT_HASH = "at_hash"
const val AIL_PROGRAMS = "ailPrograms"
const val AIL_FEATURES = "ailFeatures"
const val AIL_APPLICATIONS = "ailApplications"
const val AIL = "ail"
/**
 * Same string as SEAUTH_PARAM_MANAGE_IDENTITY_TYPE.
 */
const val IDENTITY_TYPE = "identityType"
const val REGISTRATION_SOURCE = "registrationSource"
const val REJECTION_REASON = "rejectionReason"
const val REJECTION_COMMENT = "rejectionComment"
const val ATTRIBUTE = "attribute"
const val CURRENCY = "currency"
const val ANNUAL_REVENUE = "annualRevenue"
const val MARKET_SEGMENT = "marketSegment"
const val MARKET_SUB_SEGMENT = "marketSubSegment"
/**
 * The value keeps the pOBox casing, while the company counterpart uses companyPOBox.
 */
const val P_OBOX = "pOBox"
const val CLASS_LEVEL1 = "classLevel1"
const val CLASS_LEVEL2 = "classLevel2"
const val EMPLOYEE_SIZE = "employeeSize"
const val TAX_IDENTIFICATION_NUMBER = "taxIdentificationNumber"
const val HEADQUARTER = "headquarter"

/**
 * Distinct from FEDERATED_ID: the strings idmsFederatedId and federatedId differ, so the two keys
 * never alias each other.
 */
const val IDMS_FEDERATED_ID = "idmsFederatedId"
const val COMPANY_DUNS = "companyDuns"

/**
 * Contact Related Constants
 */
const val CONTACT_ID = "contactId"
const val ACCOUNT_ID = "accountId"
const val SALUTATION = "salutation"
const val FIRST_NAME = "firstName"
const val MIDDLE_NAME = "middleName"
const val LAST_NAME = "lastName"
const val MOBILE_PHONE = "mobilePhone"
const val HOME_PHONE = "homePhone"
const val FAX = "fax"
const val LANGUAGE_CODE = "languageCode"
const val PHONE_VERIFIED = "phoneVerified"
const val SUFFIX = "suffix"
const val ABOUT_ME="aboutMe"
const val INVITATION_CODE="invitationCode"

/**
 * Country Address Constants
 */
const val ADDITIONAL_ADDRESS = "additionalAddress"
/**
 * Each of these address keys has a company-prefixed twin below, such as city and companyCity.
 */
const val CITY = "city"
const val ZIP_CODE = "zipCode"
const val STREET = "street"
const val COUNTRY_CODE = "countryCode"
const val STATE_OR_PROVINCE_CODE = "stateOrProvinceCode"
const val COUNTY = "county"


/**
 * Company Constants
 */
const val COMPANY_NAME = "companyName"
const val COMPANY_WEBSITE = "companyWebsite"
const val COMPANY_FEDERATION_ID = "companyFederationId"
const val COMPANY_ADDITIONAL_ADDRESS = "companyAdditionalAddress"
const val COMPANY_CITY = "companyCity"
const val COMPANY_ZIP_CODE = "companyZipCode"
const val COMPANY_PHONE = "companyPhone"
const val COMPANY_PO_BOX = "companyPOBox"
const val COMPANY_STREET = "companyStreet"
const val COMPANY_COUNTRY_CODE = "companyCountryCode"
const val COMPANY_STATE_OR_PROVINCE_CODE = "companyStateOrProvinceCode"
const val COMPANY_COUNTY = "companyCounty"
const val DEPARTMENT = "department"
const val JOB_TITLE = "jobTitle"
const val JOB_DESCRIPTION = "jobDescription"
const val JOB_FUNCTION = "jobFunction"
const val DIVISION = "division"
const val BUSINESS_UNIT = "businessUnit"
const val IDENTITY_USERS_ATTRIBUTES = "identityUsersAttributes"

/**
 * CONST for Cookie
 */
const val CIAM_COOKIE_DOMAIN = "ciamCookieDomain"
/**
 * Together with CIAM_COOKIE_DOMAIN above, these five keys name a cookie's domain, name, path,
 * secure flag and version.
 */
const val CIAM_COOKIE_NAME = "ciamCookieName"
const val CIAM_COOKIE_PATH = "ciamCookiePath"
const val CIAM_COOKIE_SECURE = "ciamCookieSecure"
const val CIAM_COOKIE_VERSION = "ciamCookieVersion"
