// A stand-in for the Medallia Digital SDK (not served). No survey UI: init and showForm succeed and
// remember their state; the listeners set here are kept so that whoever plays the user can submit
// or dismiss the shown form through them.
package com.medallia.digital.mobilesdk;

import android.app.Application;
import java.util.HashMap;
import java.util.Map;

public final class MedalliaDigital {
    public static String token;
    public static String shownFormId;
    public static final Map<String, Object> customParameters = new HashMap<>();
    public static MDFeedbackListener feedbackListener;
    public static MDFormListener formListener;

    private MedalliaDigital() {
    }

    public static void init(Application application, String apiToken, MDResultCallback callback) {
        token = apiToken;
        if (apiToken == null || apiToken.isEmpty()) {
            callback.onError(new MDExternalError("empty api token"));
        } else {
            callback.onSuccess();
        }
    }

    public static void setCustomParameter(String name, Object value) {
        customParameters.put(name, value);
    }

    public static void setFeedbackListener(MDFeedbackListener listener) {
        feedbackListener = listener;
    }

    public static void setFormListener(MDFormListener listener) {
        formListener = listener;
    }

    public static void showForm(String formId, MDResultCallback callback) {
        if (token == null) {
            callback.onError(new MDExternalError("SDK not initialized"));
            return;
        }
        shownFormId = formId;
        callback.onSuccess();
    }
}
