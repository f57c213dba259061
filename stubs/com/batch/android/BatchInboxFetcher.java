// Stand-in for the Batch push SDK (com.batch.android, not served here): only the members the app calls; no push service behind it.
package com.batch.android;

import java.util.ArrayList;
import java.util.List;

/** The inbox of the signed-in installation; with no push service behind it, it stays empty. */
public class BatchInboxFetcher {
    public interface OnNewNotificationsFetchedListener {
        void onFetchSuccess(List<BatchInboxNotificationContent> notifications, boolean foundNewNotifications, boolean endReached);
        void onFetchFailure(String error);
    }

    private final List<BatchInboxNotificationContent> fetched = new ArrayList<>();

    public List<BatchInboxNotificationContent> getFetchedNotifications() { return new ArrayList<>(fetched); }
    public void fetchNewNotifications(OnNewNotificationsFetchedListener listener) { listener.onFetchSuccess(getFetchedNotifications(), false, true); }
    public void markAsRead(BatchInboxNotificationContent notification) { if (notification != null) notification.unread = false; }
    public void markAsDeleted(BatchInboxNotificationContent notification) { fetched.remove(notification); }
}
