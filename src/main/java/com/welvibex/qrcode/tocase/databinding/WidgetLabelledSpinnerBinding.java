/*
 * Binding for the widget_labelled_spinner layout that exposes only a root view and no child
 * fields. inflate requires a parent, inflates the layout into it, and binds the parent, so getRoot
 * returns the parent rather than the inflated content.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welvibex.qrcode.tocase.R;

public final class WidgetLabelledSpinnerBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private WidgetLabelledSpinnerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetLabelledSpinnerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected up front with "parent" as the message, before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.widget_labelled_spinner, parent);
        // Inflating with a root attaches the content to parent, so parent is the container this
        // binding treats as its root.
        return bind(parent);
    }

    @NonNull
    public static WidgetLabelledSpinnerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new WidgetLabelledSpinnerBinding(rootView);
    }
}
