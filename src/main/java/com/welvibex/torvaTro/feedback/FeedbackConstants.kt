/*
 * Gathers the settings the feedback code reads: preference keys and the file that holds them,
 * screen and session counts before a prompt appears, the wait between surveys, and the scenario
 * identifiers.
 */
package com.welvibex.torvaTro.feedback

object FeedbackConstants {
    /**
     * Declared as Long because the value is above the largest Int, which is about 2.1 billion.
     */
    val TIME_BETWEEN_EACH_SURVEY_MILLISECONDS : Long = 7776000000; // 90 days

    val SHARED_PREF_KEY_SCREEN_SINCE_APP_START = "screen-since-app-started"
    val SHARED_PREF_KEY_SESSION_SINCE_MODULE_POPPED = "sessions-since-module-popped"
    val SHARED_PREF_KEY_LAST_TIME_MODULE_WAS_AUTOSHOWED = "last-time-module-was-autoshowed"
    val SHARED_PREF_KEY_STORE_RATING_POSTPONED = "store rating postponed"

    val GENERIC_SCENARIO_NUM_SCREENS_BEFORE_POPPIN = 8
    val GENERIC_SCENARIO_NUM_SESSIONS_BEFORE_POPPIN = 6

    val REMIND_ME_SCENARIO_NUM_SCREENS_BEFORE_POPPIN = 8
    val REMIND_ME_SCENARIO_NUM_SESSIONS_BEFORE_POPPIN = 6

    val FEEDBACK_SHARED_PREF_FILE = "feed_back_sharedpref.xml"

    enum class ScenarioName(var scenarioName : String){
        SCENARIO_MANUAL("mySchneiderapp_Manual"),
        SCENARIO_GENERIC("mySchneiderapp_Generic"),
        SCENARIO_DEEPLINK("deeplink");
    }
}
