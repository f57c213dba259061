// A stand-in for the Medallia Digital SDK (not served): told when a survey form closes unsubmitted.
package com.medallia.digital.mobilesdk;

public interface MDFormListener {
    void onFormDismissed(MDFormListenerData data);
}
