/*
 * Parses the server's sourceService string into an enum and translates each entry to the matching
 * SENotificationSourceService. Unrecognised strings fall back to UNKNOWN__, so services added on
 * the server later don't break parsing.
 */
package com.se.module.senotificationcenter.model

import com.se.module.senotificationcenter.notifications.model.SENotificationSourceService

// Mirror server sourceService which can gain new status in time and having builtin solution for that
enum class SourceService(val rawValue: String) {
    PRODUCTS("PRODUCTS"),
    OPPORTUNITIES("OPPORTUNITIES"),
    PROGRAMS("PROGRAMS"),
    ORDERS("ORDERS"),
    TRAININGS("TRAININGS"),
    SUPPORT_CASES("SUPPORT_CASES"),
    REWARDS("REWARDS"),
    SERVICE_VISITS("SERVICE_VISITS"),
    CONTRACTS("CONTRACTS"),
    UNKNOWN__("UNKNOWN__");

    /**
     * The when has no else branch, so a newly added entry fails compilation until it is mapped
     * here.
     */
    fun toNotificationService(): SENotificationSourceService = when (this) {
        PRODUCTS -> SENotificationSourceService.PRODUCTS
        OPPORTUNITIES -> SENotificationSourceService.OPPORTUNITIES
        PROGRAMS -> SENotificationSourceService.PROGRAMS
        ORDERS -> SENotificationSourceService.ORDERS
        TRAININGS -> SENotificationSourceService.TRAININGS
        SUPPORT_CASES -> SENotificationSourceService.SUPPORT_CASES
        REWARDS -> SENotificationSourceService.REWARDS
        SERVICE_VISITS -> SENotificationSourceService.SERVICE_VISITS
        CONTRACTS -> SENotificationSourceService.CONTRACTS
        UNKNOWN__ -> SENotificationSourceService.UNKNOWN__
    }

    companion object {
        /**
         * The comparison with rawValue is exact, so "products" in lower case yields UNKNOWN__, not
         * PRODUCTS.
         */
        fun safeValueOf(rawValue: String): SourceService =
            entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
