/*
 * Binding for the view_swipe_delete_hint layout that exposes only a root and no child views.
 * inflate requires a parent and inflates straight into it, so the root is that parent rather than
 * the layout's own top view.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welvibex.qrcode.tocase.R;

public final class ViewSwipeDeleteHintBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private ViewSwipeDeleteHintBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSwipeDeleteHintBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected before inflating, with "parent" as the message.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This overload attaches the content to parent, which is why bind receives parent and not
        // the inflated view.
        inflater.inflate(R.layout.view_swipe_delete_hint, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewSwipeDeleteHintBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewSwipeDeleteHintBinding(rootView);
    }
}
