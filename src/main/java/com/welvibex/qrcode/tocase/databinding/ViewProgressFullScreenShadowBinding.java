/*
 * Wraps the inflated view_progress_full_screen_shadow layout in a binding whose root and only
 * exposed view are one FrameLayout. Both inflate overloads end in bind, which casts the root and
 * stores it in both fields.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvibex.qrcode.tocase.R;

public final class ViewProgressFullScreenShadowBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout progress;

    private ViewProgressFullScreenShadowBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout progress) {
        this.rootView = rootView;
        this.progress = progress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProgressFullScreenShadowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProgressFullScreenShadowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred so parent only supplies layout parameters here; attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.view_progress_full_screen_shadow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewProgressFullScreenShadowBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root layout is itself the progress view
        FrameLayout progress = (FrameLayout) rootView;
        // The same instance fills both fields, so progress and getRoot are one view; a root that
        // is not a FrameLayout fails at the cast above.
        return new ViewProgressFullScreenShadowBinding(progress, progress);
    }
}
