/*
 * Holds typed references to the views of the view_retry layout: an error icon, a retry button, two
 * text views and the root LinearLayout, which is exposed both through getRoot and as retryLayout.
 * The inflate overloads produce the view tree and hand it to bind. bind looks up each required
 * child by ID in a fixed order, then either returns a complete binding or throws naming the first
 * ID it could not find.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ViewRetryBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView errorIcon;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final LinearLayout retryLayout;

    @NonNull
    public final TextView serverError;

    @NonNull
    public final TextView title;

    private ViewRetryBinding(@NonNull LinearLayout rootView, @NonNull ImageView errorIcon,
            @NonNull Button retryButton, @NonNull LinearLayout retryLayout,
            @NonNull TextView serverError, @NonNull TextView title) {
        this.rootView = rootView;
        this.errorIcon = errorIcon;
        this.retryButton = retryButton;
        this.retryLayout = retryLayout;
        this.serverError = serverError;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRetryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRetryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and adding afterwards lets parent supply layout parameters
        // without a double attach; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_retry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRetryBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block is left by break as soon as a lookup returns null, and id still holds
        // the ID that failed. Example: if retryButton is absent, the break happens with id equal
        // to R.id.retryButton, and serverError and title are never looked up.
        missingId: {
            id = R.id.errorIcon;
            ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
            if (errorIcon == null) {
                break missingId;
            }

            id = R.id.retryButton;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            // retryLayout is the root itself, so this step needs no lookup and no null check, but
            // it assumes the root is a LinearLayout.
            LinearLayout retryLayout = (LinearLayout) rootView;

            id = R.id.serverError;
            TextView serverError = ViewBindings.findChildViewById(rootView, id);
            if (serverError == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ViewRetryBinding((LinearLayout) rootView, errorIcon, retryButton,
                    retryLayout, serverError, title);
        }
        // Reached only through a break; the failing integer ID is turned into its resource name so
        // the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
