/*
 * Static factory for Material Snackbars. Both make overloads create the Snackbar and then recolour
 * it before returning it unshown: a background colour on the root view, a foreground colour on the
 * message text, and the primary colour on the action text.
 */
package com.welvibex.materialui.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.google.android.material.snackbar.Snackbar;
import com.welvibex.materialui.R;
import com.welvibex.materialui.util.Utils;

public class SESnackbar {

    public static Snackbar make(View view, @StringRes int resId, int duration) {
        // The resource id is resolved with the view's context, and the call then follows the text
        // overload.
        return make(view, view.getContext().getString(resId), duration);
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        Snackbar snackbar = Snackbar.make(view, text, duration);
        styleSnackbar(snackbar);
        return snackbar;
    }

    private static void styleSnackbar(Snackbar snackbar) {
        View view = snackbar.getView();
        Context context = view.getContext();
        view.setBackgroundColor(Utils.getColor(context, R.color.mu_snackbar_bg));
        // The message view is looked up by id and may be absent. In that case only the background
        // and the action colour are changed.
        TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
        if (textView != null) textView.setTextColor(Utils.getColor(context, R.color.mu_snackbar_fg));
        snackbar.setActionTextColor(Utils.getColor(context, R.color.mu_primary));
    }

}
