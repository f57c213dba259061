/*
 * Static factory for toasts. Each one is made with Toast.makeText, then restyled with a normal or
 * error background and a fixed message colour, and returned unshown. Styling is skipped when the
 * toast has no view.
 */
package com.welvibex.materialui.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntDef;

import com.welvibex.materialui.R;
import com.welvibex.materialui.util.Utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SEToast {
    public static final int TOAST_TYPE_NORMAL = 1;
    public static final int TOAST_TYPE_ERROR = 2;

    /**
     * Source-only annotation, so lint can check the values passed to styleToast. It leaves no
     * trace at runtime.
     */
    @IntDef({TOAST_TYPE_NORMAL, TOAST_TYPE_ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ToastType {
    }

    public static Toast make(Context context, int resId, int duration, int type) {
        return make(context, context.getString(resId), duration, type);
    }

    public static Toast make(Context context, CharSequence text, int duration, int type) {
        Toast toast = Toast.makeText(context, text, duration);
        styleToast(toast, type);
        return toast;
    }

    private static void styleToast(Toast toast, @ToastType int type) {
        View view = toast.getView();
        // Toast.getView() can return null, for example for text toasts on newer Android releases.
        // The toast is then returned with the platform's default look.
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        // Every type other than TOAST_TYPE_NORMAL gets the error background.
        view.setBackgroundResource(type == TOAST_TYPE_NORMAL ? R.drawable.bg_toast : R.drawable.bg_toast_error);
        // This relies on the default toast layout containing a TextView with android.R.id.message.
        TextView textView = (TextView) view.findViewById(android.R.id.message);
        textView.setTextColor(Utils.getColor(context, R.color.mu_toast_fg));
    }
}
