// A stand-in for the Medallia Digital SDK (not served): the result of an SDK call.
package com.medallia.digital.mobilesdk;

public interface MDResultCallback {
    void onSuccess();

    void onError(MDExternalError error);
}
