/*
 * Gives each name sent to Batch one Kotlin constant, so callers pass an enum entry instead of a
 * raw string. The string that is actually sent is the entry's property.
 */
package com.welvibex.torvaTro.analytics

/** Names of the user attributes, events, tag collections and actions sent to Batch. */
object BatchConstants {

    /**
     * What reaches Batch is the attribute string, not the entry name: renaming an entry changes
     * nothing that is sent, but editing the string does.
     */
    enum class Attribute(val attribute: String) {
        FIRSTNAME("firstname"),
        COMPANY_NAME("company_name"),
        PROFILE("profile"),
        AREA_OF_FOCUS("area_of_focus"),
        SESA("sesa"),
        USER_TYPE("user_type"),
        BATCH_ANALYTICS_VERSION("batch_analytics_version"),
        IS_PRM("is_prm"),
        PUSH_NOTIFICATIONS_ALLOWED("push_notifications_allowed"),
        IS_MYSE("is_myse"),
        REGISTERED_VIA_THE_APP("registered_via_the_app"),
        FIRST_TIME_ACCESSED_TO_PRM("first_time_accessed_to_prm"),
        FIRST_TIME_GUEST("first_time_guest"),
        FIRST_TIME_LOGIN("first_time_login"),
        IS_CART_AVAILABLE("is_cart_available")
    }

    enum class Event(val event: String) {
        /**
         * The event name is upper case, unlike the lowercase snake case of the attributes.
         */
        SCREEN_VIEWED("SCREEN_VIEWED")
    }

    enum class TagCollection(val collection: String)

    enum class Action(val action: String)
}
