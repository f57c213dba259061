/*
 * Binds the view_substitutes layout, a RelativeLayout root holding an arrow icon, a substitute
 * icon and a message text. The root is exposed twice: through getRoot and as substituteContainer.
 * inflate creates the view tree and calls bind. bind resolves the three children by ID and fails
 * with the resource name of the first one missing.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ViewSubstitutesBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final RelativeLayout substituteContainer;

    @NonNull
    public final ImageView substituteIcon;

    @NonNull
    public final TextView substituteMessage;

    private ViewSubstitutesBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView arrowIcon, @NonNull RelativeLayout substituteContainer,
            @NonNull ImageView substituteIcon, @NonNull TextView substituteMessage) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.substituteContainer = substituteContainer;
        this.substituteIcon = substituteIcon;
        this.substituteMessage = substituteMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSubstitutesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSubstitutesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added afterwards only when asked, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_substitutes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSubstitutesBinding bind(@NonNull View rootView) {
        int id;
        // The block acts as a single exit: each failed lookup jumps past the constructor call with
        // id naming the view that was not found.
        missingId: {
            id = R.id.arrowIcon;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            // substituteContainer is the root cast rather than looked up, so it carries no null
            // check; if arrowIcon is missing, this cast is never reached.
            RelativeLayout substituteContainer = (RelativeLayout) rootView;

            id = R.id.substituteIcon;
            ImageView substituteIcon = ViewBindings.findChildViewById(rootView, id);
            if (substituteIcon == null) {
                break missingId;
            }

            id = R.id.substituteMessage;
            TextView substituteMessage = ViewBindings.findChildViewById(rootView, id);
            if (substituteMessage == null) {
                break missingId;
            }

            // Both casts yield the same object, so substituteContainer and getRoot refer to one
            // view in every binding returned here.
            return new ViewSubstitutesBinding((RelativeLayout) rootView, arrowIcon,
                    substituteContainer, substituteIcon, substituteMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
