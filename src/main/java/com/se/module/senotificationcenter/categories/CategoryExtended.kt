/*
 * Extra category beyond the notification statuses; ALL_NOTIFICATIONS makes the status filter pick
 * both read and unread.
 */
package com.se.module.senotificationcenter.categories

import androidx.annotation.StringRes

import com.se.module.senotificationcenter.R

internal enum class CategoryExtended(@StringRes override val labelId: Int) : Category {
    ALL_NOTIFICATIONS(R.string.senotificationcenter_status_all)
}
