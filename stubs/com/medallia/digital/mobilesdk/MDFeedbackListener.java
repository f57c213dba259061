// A stand-in for the Medallia Digital SDK (not served): told when the user submits a survey.
package com.medallia.digital.mobilesdk;

public interface MDFeedbackListener {
    void onFeedbackSubmitted(MDFeedbackListenerData data);
}
