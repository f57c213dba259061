// A stand-in for the Medallia Digital SDK (not served). init keeps the token and follows the app's resumed
// screen; showForm shows the survey form as a plain dialog on that screen: the app's rating question
// (grading, "mobile_app_nss", 1 to 5) and comment question (textArea, "mobile_app_comment"), labelled with
// the feedback module's texts, with Submit and Close. Submit hands the answers, as the SDK's JSON payload, to
// the feedback listener set by the app; Close (or back) tells the form listener that the form was dismissed.
package com.medallia.digital.mobilesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.se.module.sefeedback.R;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MedalliaDigital {
    /**
     * These public fields belong to this stub alone; the real SDK does not expose its token,
     * listeners or shown form as fields, so only code written against the stub can read them.
     */
    public static String token;
    public static String shownFormId;
    public static final Map<String, Object> customParameters = new HashMap<>();
    public static MDFeedbackListener feedbackListener;
    public static MDFormListener formListener;
    private static Application followed;
    private static Activity resumed;

    private MedalliaDigital() {
    }

    /**
     * The real SDK loads its configuration in the background before it reports a result. This stub
     * reports at once, on the calling thread, and fails only when the token is null or empty.
     */
    public static void init(Application application, String apiToken, MDResultCallback callback) {
        token = apiToken;
        if (followed != application) {
            followed = application;
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityResumed(Activity activity) { resumed = activity; }
                @Override public void onActivityPaused(Activity activity) { if (resumed == activity) resumed = null; }
                @Override public void onActivityCreated(Activity activity, Bundle state) { }
                @Override public void onActivityStarted(Activity activity) { }
                @Override public void onActivityStopped(Activity activity) { }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
                @Override public void onActivityDestroyed(Activity activity) { }
            });
        }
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
        Activity screen = resumed;
        if (screen == null) {
            callback.onError(new MDExternalError("no screen to show the form on"));
            return;
        }
        shownFormId = formId;
        screen.runOnUiThread(() -> showFormDialog(screen, formId));
        callback.onSuccess();
    }

    /**
     * The real SDK shows the form set up for formId. This stub builds the same rating and comment
     * questions whatever formId is, and uses formId only to label the results it reports.
     */
    private static void showFormDialog(Activity screen, String formId) {
        int padding = Math.round(16 * screen.getResources().getDisplayMetrics().density);
        LinearLayout form = new LinearLayout(screen);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(padding, padding, padding, 0);
        TextView ratingQuestion = new TextView(screen);
        ratingQuestion.setText(R.string.sefeedback_topic);
        form.addView(ratingQuestion);
        RadioGroup rating = new RadioGroup(screen);
        rating.setOrientation(RadioGroup.HORIZONTAL);
        for (int grade = 1; grade <= 5; grade++) {
            RadioButton choice = new RadioButton(screen);
            choice.setId(grade);
            choice.setText(String.valueOf(grade));
            rating.addView(choice);
        }
        form.addView(rating);
        TextView commentQuestion = new TextView(screen);
        commentQuestion.setText(R.string.sefeedback_comment);
        form.addView(commentQuestion);
        EditText comment = new EditText(screen);
        form.addView(comment);

        new AlertDialog.Builder(screen)
                .setTitle(R.string.sefeedback_title)
                .setView(form)
                .setPositiveButton(R.string.sefeedback_submit, (dialog, which) -> {
                    if (feedbackListener != null) {
                        feedbackListener.onFeedbackSubmitted(new MDFeedbackListenerData(formId,
                                payload(rating.getCheckedRadioButtonId(), comment.getText().toString())));
                    }
                })
                .setNegativeButton("Close", (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> {
                    if (formListener != null) formListener.onFormDismissed(new MDFormListenerData(formId));
                })
                .show();
    }

    /** The answers as the SDK hands them over: one component per answered question. */
    private static String payload(int grade, String comment) {
        try {
            JSONArray components = new JSONArray();
            if (grade > 0) components.put(component(1, "grading", "mobile_app_nss", grade));
            components.put(component(2, "textArea", "mobile_app_comment", comment));
            return new JSONObject().put("components", components).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject component(int id, String type, String uniqueName, Object value) throws JSONException {
        return new JSONObject().put("id", id).put("type", type).put("unique_name", uniqueName).put("value", value)
                .put("role", "").put("isCsat", false);
    }
}
