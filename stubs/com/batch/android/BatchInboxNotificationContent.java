// Stand-in for the Batch push SDK (com.batch.android, not served here): only the members the app calls; no push service behind it.
package com.batch.android;

import java.util.Date;
import java.util.Map;

public class BatchInboxNotificationContent {
    private final String identifier, title, body;
    private final Date date;
    private final Map<String, String> rawPayload;
    boolean unread = true;

    public BatchInboxNotificationContent(String identifier, String title, String body, Date date, Map<String, String> rawPayload) {
        this.identifier = identifier; this.title = title; this.body = body; this.date = date; this.rawPayload = rawPayload;
    }

    public String getNotificationIdentifier() { return identifier; }
    public String getTitle() { return title; }
    public String getBody() { return body; }
    public Date getDate() { return date; }
    public boolean isUnread() { return unread; }
    public Map<String, String> getRawPayload() { return rawPayload; }
    public BatchPushPayload getPushPayload() { return new BatchPushPayload(); }
}
