/*
 * Binds the view_titled_text layout, a LinearLayout holding two text views exposed as title and
 * value. inflate produces the view tree, optionally adding it to a parent, then calls bind. bind
 * finds both children by ID and returns them with the root, or throws with the resource name of
 * whichever is missing first.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ViewTitledTextBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView value;

    private ViewTitledTextBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
            @NonNull TextView value) {
        this.rootView = rootView;
        this.title = title;
        this.value = value;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTitledTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTitledTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added explicitly, so attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.view_titled_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTitledTextBinding bind(@NonNull View rootView) {
        int id;
        // If title is missing, the block exits with id equal to R.id.title and value is never
        // looked up; if only value is missing, id equals R.id.value.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // The root cast comes last, so a layout whose root is not a LinearLayout passes both
            // lookups and fails here with ClassCastException.
            return new ViewTitledTextBinding((LinearLayout) rootView, title, value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
