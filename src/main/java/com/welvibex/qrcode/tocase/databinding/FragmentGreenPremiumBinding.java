/*
 * Gives typed access to the views of the fragment_green_premium layout, whose root is a
 * FrameLayout. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * five required children in order and throws with the resource name of the first one it cannot
 * find. The private constructor is called only after every lookup succeeds, so each public field
 * is non-null.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class FragmentGreenPremiumBinding implements ViewBinding {
    /**
     * The view bind searched, cast to FrameLayout and returned by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView attachmentsRecyclerView;

    @NonNull
    public final TextView emptyTextView;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RetryView retryView;

    private FragmentGreenPremiumBinding(@NonNull FrameLayout rootView,
                                        @NonNull RecyclerView attachmentsRecyclerView,
                                        @NonNull TextView emptyTextView, @NonNull LinearLayout emptyView,
                                        @NonNull ProgressBar progressBar, @NonNull RetryView retryView) {
        this.rootView = rootView;
        this.attachmentsRecyclerView = attachmentsRecyclerView;
        this.emptyTextView = emptyTextView;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.retryView = retryView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGreenPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout_ attributes on the layout root are not turned into
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGreenPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent only supplies layout params; attachToParent true needs a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.fragment_green_premium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGreenPremiumBinding bind(@NonNull View rootView) {
        // Holds the last id tried, so the throw below names the view that was not found.
        int id;
        // Any null lookup breaks past the return; only the first absent id in this order is
        // reported.
        missingId: {
            // The resource id uses underscores while the field does not, so an error at this step
            // names attachments_recycler_view.
            id = R.id.attachments_recycler_view;
            RecyclerView attachmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (attachmentsRecyclerView == null) {
                break missingId;
            }

            id = R.id.emptyTextView;
            TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
            if (emptyTextView == null) {
                break missingId;
            }

            id = R.id.emptyView;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.retryView;
            RetryView retryView = ViewBindings.findChildViewById(rootView, id);
            if (retryView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new FragmentGreenPremiumBinding((FrameLayout) rootView, attachmentsRecyclerView, emptyTextView,
                    emptyView, progressBar, retryView);
        }
        // getResourceName gives the package:type/entry form of the failed id for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
