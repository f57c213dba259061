/*
 * Carries a loaded list of notification rows together with the load state that goes with it.
 */
package com.se.module.senotificationcenter.notifications

import com.se.module.senotificationcenter.widgets.LoadStateAdapter

sealed class NotificationDataItemResult {
  class Result(
      val items: List<NotificationsAdapter.DataItem.NotificationDataItem>,
      val loadState: LoadStateAdapter.LoadState,
  ) : NotificationDataItemResult()
}
