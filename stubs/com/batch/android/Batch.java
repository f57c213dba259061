// Stand-in for the Batch push SDK (com.batch.android, not served here): only the members the app calls; no push service behind it.
package com.batch.android;

import android.content.Context;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Batch {
    private Batch() {}

    public static final class User {
        public static BatchUserDataEditor editor() { return new BatchUserDataEditor(); }
        public static void trackEvent(String event) { trackEvent(event, null, null); }
        public static void trackEvent(String event, String label) { trackEvent(event, label, null); }
        /**
         * trackEvent drops the event, its label and its data in this stub, while the Batch SDK
         * tracks the event.
         */
        public static void trackEvent(String event, String label, BatchEventData data) {}
    }

    public static final class Actions {
        static final Map<String, UserAction> registered = new HashMap<>();
        public static void register(UserAction action) { registered.put(action.getIdentifier(), action); }
        public static void unregister(String identifier) { registered.remove(identifier); }
    }

    public static final class EventDispatcher {
        public enum Type { NOTIFICATION_DISPLAY, NOTIFICATION_OPEN, NOTIFICATION_DISMISS }
        public interface Payload {}
        static final List<BatchEventDispatcher> dispatchers = new ArrayList<>();
        public static void addDispatcher(BatchEventDispatcher dispatcher) { dispatchers.add(dispatcher); }
        public static boolean removeDispatcher(BatchEventDispatcher dispatcher) { return dispatchers.remove(dispatcher); }
    }

    public static final class Push {
        static EnumSet<PushNotificationType> notificationsType = EnumSet.of(PushNotificationType.ALERT);
        public static void setNotificationsType(EnumSet<PushNotificationType> types) { notificationsType = types; }
        public static void dismissNotifications() {}
    }

    public static final class Inbox {
        public static BatchInboxFetcher getFetcher(Context context) { return new BatchInboxFetcher(); }
    }

    public static final class Messaging {
        /**
         * show displays nothing in this stub, unlike the Batch SDK, which shows the message.
         */
        public static void show(Context context, BatchMessage message) {}
    }
}
