/*
 * Wraps a Batch inbox fetcher so a message's notification id can be queued in memory and marked as
 * read once a later fetch returns that notification. pendingMarkAsRead fills the queue from the
 * message payload, and fetchNewNotifications drains matching entries before passing results on;
 * the other methods forward to the fetcher.
 */
package com.welvibex.torvaTro.injection.module

import android.os.Bundle
import com.batch.android.BatchInboxFetcher
import com.batch.android.BatchInboxNotificationContent
import com.batch.android.BatchMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

class BatchInboxFetcherWrapper(private val fetcher: BatchInboxFetcher) {
    /**
     * An id stays queued until a fetch contains it, and a duplicate id is removed only one copy
     * per fetch.
     */
    private val localReadIds = ArrayList<String>()

    fun getFetchedNotifications(): List<BatchInboxNotificationContent> {
        val fetchedNotifications: List<BatchInboxNotificationContent> = fetcher.fetchedNotifications
        return fetchedNotifications
    }

    fun markAsRead(notification: BatchInboxNotificationContent?) {
        fetcher.markAsRead(notification)
    }

    fun markAsDeleted(notification: BatchInboxNotificationContent?) {
        // Deleting first marks the notification as read, so it ends up both read and deleted on
        // the fetcher.
        fetcher.markAsRead(notification)
        fetcher.markAsDeleted(notification)
    }

    // Remembers the message's notification id so it is marked as read on the next fetch
    fun pendingMarkAsRead(message: BatchMessage): Any? {
        // The id is read from the written bundle at com.batch.messaging.payload, then data, then
        // batchPushPayload, then the com.batch string, parsed as JSON and followed through ld, ed
        // and n; any missing step yields null and nothing is queued.
        return try {
            val messageBundle = Bundle()
            val onBatchPushBundle = "com.batch.messaging.payload"
            message.writeToBundle(messageBundle)
            val payloadBundle = messageBundle.getBundle(onBatchPushBundle)
            val dataBundle = payloadBundle?.getBundle("data")
            val batchPushPayloadBundle = dataBundle?.getBundle("batchPushPayload")
            val batchPayloadStr = batchPushPayloadBundle?.getString("com.batch")
            if (batchPayloadStr == null) {
                null
            } else {
                var jsonObject = Gson().fromJson(batchPayloadStr, JsonObject::class.java)
                jsonObject = jsonObject?.getAsJsonObject("ld")
                jsonObject = jsonObject?.getAsJsonObject("ed")
                val primitive = jsonObject?.getAsJsonPrimitive("n")

                if (primitive == null) {
                    null
                } else {
                    val notificationId: String? = primitive.asString

                    if (notificationId == null) {
                        null
                    } else {
                        localReadIds.add(notificationId)
                    }
                }
            }
        } catch (ignore: Throwable) {
            // ignore
        }
    }

    fun fetchNewNotifications(listener: BatchInboxFetcher.OnNewNotificationsFetchedListener) {
        fetcher.fetchNewNotifications(object : BatchInboxFetcher.OnNewNotificationsFetchedListener {
            override fun onFetchSuccess(fetchedNotifications: MutableList<BatchInboxNotificationContent>, nbNewNotifications: Boolean, nbModifiedNotifications: Boolean) {
                // Only notifications whose identifier is queued are marked read, and their ids
                // leave the queue before the caller's listener gets the same list.
                fetchedNotifications.filter { localReadIds.contains(it.notificationIdentifier) }.forEach {
                    fetcher.markAsRead(it)
                    localReadIds.remove(it.notificationIdentifier)
                }
                listener.onFetchSuccess(fetchedNotifications, nbNewNotifications, nbModifiedNotifications)
            }

            override fun onFetchFailure(error: String) {
                listener.onFetchFailure(error)
            }

        })
    }
}
