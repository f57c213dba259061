// A stand-in for the Medallia Digital SDK (not served): a submitted survey, its answers as JSON.
package com.medallia.digital.mobilesdk;

public class MDFeedbackListenerData {
    private final String formId;
    private final String feedbackPayload;

    public MDFeedbackListenerData(String formId, String feedbackPayload) {
        this.formId = formId;
        this.feedbackPayload = feedbackPayload;
    }

    public String getFormId() {
        return formId;
    }

    public String getFeedbackPayload() {
        return feedbackPayload;
    }
}
