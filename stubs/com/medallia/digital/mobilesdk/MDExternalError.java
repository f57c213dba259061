// A stand-in for the Medallia Digital SDK (not served): an error reported by the SDK.
package com.medallia.digital.mobilesdk;

public class MDExternalError {
    private final String message;

    public MDExternalError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "MDExternalError: " + message;
    }
}
