/*
 * Wraps one Batch inbox fetcher and the SDK's push settings for SEBatchService. All setup happens
 * in the constructor: it sets the global Batch config, attaches Batch's lifecycle helper to the
 * application and creates the fetcher with the page size. After that, every paging and marking
 * call goes through that one fetcher.
 */
package com.se.module.senotificationcenter.services.batch

import android.app.Application
import android.content.Context
import com.batch.android.Batch
import com.batch.android.BatchActivityLifecycleHelper
import com.batch.android.BatchInboxFetcher
import com.batch.android.BatchInboxNotificationContent
import com.batch.android.Config
import com.batch.android.PushNotificationType
import java.util.EnumSet

class SEBatchSource(context: Context, apiKey: String, pageSize: Int) {
    private var fetcher: BatchInboxFetcher

    init {
        Batch.setConfig(
            Config(apiKey)
        )
        (context.applicationContext as Application)
            .registerActivityLifecycleCallbacks(
                BatchActivityLifecycleHelper()
            )
        fetcher = Batch.Inbox.getFetcher(context)
        fetcher.setMaxPageSize(pageSize)
    }

    fun disablingNotifications() {
        Batch.Push.setNotificationsType(EnumSet.of(PushNotificationType.NONE))
    }

    fun enablingNotifications() {
        // Turns on every notification type except NONE, while disablingNotifications sets NONE
        // alone.
        val types = EnumSet.allOf(
            PushNotificationType::class.java
        )
        types.remove(PushNotificationType.NONE)
        Batch.Push.setNotificationsType(types)
    }

    fun hasMore(): Boolean {
        return fetcher.hasMore()
    }


    fun markAsRead(notification: BatchInboxNotificationContent) {
        fetcher.markAsRead(notification)
    }

    fun markAsDeleted(notification: BatchInboxNotificationContent) {
        fetcher.markAsDeleted(notification)
    }

    fun fetchNextPage(listener: BatchInboxFetcher.OnNextPageFetchedListener) {
        fetcher.fetchNextPage(listener)
    }

    fun fetchNewNotifications(listener: BatchInboxFetcher.OnNewNotificationsFetchedListener) {
        fetcher.fetchNewNotifications(listener)
    }

    fun getServiceDetails(): Map<String, String> {
        // The installation ID is read from the SDK each time this is called.
        return mapOf(
            Pair("Service", "Batch"),
            Pair("Installation ID", Batch.User.getInstallationID())
        )
    }
}
