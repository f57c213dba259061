/*
 * Lists the custom survey parameters, each holding its exact key string in label.
 */
package com.se.module.sefeedback.model.medallia

/**
 * Keys differ from the constant names in capitalisation, so callers must send label rather than
 * name.
 */
enum class MedalliaCustomParameters(val label: String) {
    SURVEYLANGCODE("surveyLangCode"),
    CHANNEL("Channel"),
    SUBCHANNEL("SubChannel"),
    LOGGEDINUSER("LoggedInUser"),
    SURVEYFEDERATEDID("surveyFederatedId"),
    SURVEYTYPE("surveyType"),
    SURVEYCOUNTRYCODE("surveyCountryCode"),
    SURVEYLANGCOUNTRYCODE("surveyLangCountryCode"),
    APPBUCKET("appBucket")
}
