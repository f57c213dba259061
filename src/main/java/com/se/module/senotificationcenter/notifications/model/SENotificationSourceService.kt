/*
 * Lists the services a notification can come from, each tied to an Android string resource for its
 * display label.
 */
package com.se.module.senotificationcenter.notifications.model

import com.se.module.senotificationcenter.R

/**
 * Unlike NotificationStatus this does not implement Category, so labelId is a plain property; six
 * entry names match the service fields selected in GetUserSubscriptionsMutationSelections, while
 * OPPORTUNITIES, ORDERS and TRAININGS have no counterpart there.
 */
enum class SENotificationSourceService(val labelId: Int) {
    PRODUCTS(labelId = R.string.senotificationcenter_service_products),
    OPPORTUNITIES(labelId = R.string.senotificationcenter_service_opportunities),
    PROGRAMS(labelId = R.string.senotificationcenter_service_programs),
    ORDERS(labelId = R.string.senotificationcenter_service_orders),
    TRAININGS(labelId = R.string.senotificationcenter_service_trainings),
    SUPPORT_CASES(labelId = R.string.senotificationcenter_service_support_cases),
    REWARDS(labelId = R.string.senotificationcenter_service_rewards),
    SERVICE_VISITS(labelId = R.string.senotificationcenter_service_service_visits),
    CONTRACTS(labelId = R.string.senotificationcenter_service_contracts),
    UNKNOWN__(labelId = R.string.senotificationcenter_service_unknown)
}
