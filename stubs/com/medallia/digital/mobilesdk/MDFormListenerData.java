// A stand-in for the Medallia Digital SDK (not served): the form a form event is about.
package com.medallia.digital.mobilesdk;

public class MDFormListenerData {
    private final String formId;

    public MDFormListenerData(String formId) {
        this.formId = formId;
    }

    public String getFormId() {
        return formId;
    }
}
