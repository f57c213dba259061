/*
 * Holds eleven mutable text values in one data class, so they can be passed, compared and copied
 * together as a unit.
 */
package com.se.module.sefeedback.configuration

/**
 * Every property has a default, so an instance can be built with no arguments and have its values
 * assigned one by one afterwards.
 */
data class SEFeedbackKeys(
    var sefeedbackPageTitle : String = "",
    var sefeedbackTopic : String = "",
    var sefeedbackPostpone : String = "",
    var sefeedbackCongrats : String = "",
    var sefeedbackComment : String = "",
    var sefeedbackSubmit : String = "",
    var sefeedbackStoreTitle : String = "",
    var sefeedbackStoreText : String = "",
    var sefeedbackStoreGo : String = "",
    var sefeedbackStorePostpone : String = "",
    var sefeedbackStoreDecline : String = "",
)
