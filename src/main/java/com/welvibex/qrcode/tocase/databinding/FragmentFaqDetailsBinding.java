/*
 * Gives typed access to the views of the fragment_faq_details layout, so callers do not look each
 * one up by id. Either inflate overload inflates the layout and hands the new root to bind. bind
 * looks up eight required children in a fixed order and passes them to the private constructor. A
 * lookup that returns null stops the chain and throws with the resource name of that id, so a
 * constructed binding holds every view. The root must be a LinearLayout, because bind casts it to
 * one.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.torvaTro.widget.TouchyWebView;
import com.welvibex.qrcode.tocase.R;

public final class FragmentFaqDetailsBinding implements ViewBinding {
    /**
     * The same view that bind searched, cast to LinearLayout and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout chatContainer;

    @NonNull
    public final FrameLayout chatRoot;

    @NonNull
    public final NestedScrollView contentGroup;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final FrameLayout faqRating;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RetryView retryView;

    @NonNull
    public final TouchyWebView webView;

    /**
     * Private, so instances come only from bind, which passes in only views it has already checked
     * for null.
     */
    private FragmentFaqDetailsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout chatContainer,
                                      @NonNull FrameLayout chatRoot, @NonNull NestedScrollView contentGroup,
                                      @NonNull TextView emptyView, @NonNull FrameLayout faqRating,
                                      @NonNull ProgressBar progress, @NonNull RetryView retryView,
                                      @NonNull TouchyWebView webView) {
        this.rootView = rootView;
        this.chatContainer = chatContainer;
        this.chatRoot = chatRoot;
        this.contentGroup = contentGroup;
        this.emptyView = emptyView;
        this.faqRating = faqRating;
        this.progress = progress;
        this.retryView = retryView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFaqDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout_ attributes on the layout root are not turned into
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFaqDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params, and
        // attachment is left to the lines below. When attachToParent is true the parent must be
        // non-null, or addView cannot be called on it.
        View root = inflater.inflate(R.layout.fragment_faq_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFaqDetailsBinding bind(@NonNull View rootView) {
        // Holds the last id tried, so after a break it identifies the view that could not be
        // found.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and landing on
        // the throw below. Lookups run in order, so only the first absent id is reported: if
        // contentGroup is absent, the emptyView through webView lookups never run.
        missingId: {
            id = R.id.chatContainer;
            FrameLayout chatContainer = ViewBindings.findChildViewById(rootView, id);
            if (chatContainer == null) {
                break missingId;
            }

            id = R.id.chat_root;
            FrameLayout chatRoot = ViewBindings.findChildViewById(rootView, id);
            if (chatRoot == null) {
                break missingId;
            }

            id = R.id.contentGroup;
            NestedScrollView contentGroup = ViewBindings.findChildViewById(rootView, id);
            if (contentGroup == null) {
                break missingId;
            }

            id = R.id.emptyView;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.faqRating;
            FrameLayout faqRating = ViewBindings.findChildViewById(rootView, id);
            if (faqRating == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.retryView;
            RetryView retryView = ViewBindings.findChildViewById(rootView, id);
            if (retryView == null) {
                break missingId;
            }

            id = R.id.webView;
            TouchyWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Reached only when all eight lookups found a view. The cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new FragmentFaqDetailsBinding((LinearLayout) rootView, chatContainer, chatRoot, contentGroup,
                    emptyView, faqRating, progress, retryView, webView);
        }
        // getResourceName yields the package:type/entry form of the id, so the message names the
        // exact view entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
