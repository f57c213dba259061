/*
 * Binds the web_view_page_layout screen: a LinearLayout root with a toolbar, a WebView, a progress
 * bar, an empty-state text view and a RetryView. inflate inflates the layout and passes the view
 * to bind. bind looks up the five children by ID in a fixed order and returns a holder of them, or
 * throws with the first missing resource name. Binding only collects references; it sets no
 * listeners and changes no view state.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class WebViewPageLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebView customWebView;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RetryView retryView;

    @NonNull
    public final Toolbar toolbar;

    private WebViewPageLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull WebView customWebView, @NonNull TextView emptyView,
            @NonNull ProgressBar progress, @NonNull RetryView retryView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.customWebView = customWebView;
        this.emptyView = emptyView;
        this.progress = progress;
        this.retryView = retryView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added to parent only after inflation, so attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.web_view_page_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewPageLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is customWebView, emptyView, progress, retryView, toolbar. With both
        // emptyView and toolbar absent, the block stops at emptyView and only that ID reaches the
        // message.
        missingId: {
            id = R.id.customWebView;
            WebView customWebView = ViewBindings.findChildViewById(rootView, id);
            if (customWebView == null) {
                break missingId;
            }

            id = R.id.emptyView;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.retryView;
            // The generic lookup assigns the result as RetryView, so a view of another class under
            // this ID fails with ClassCastException rather than the missing-ID error.
            RetryView retryView = ViewBindings.findChildViewById(rootView, id);
            if (retryView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast last, after all five children are found, so a non-LinearLayout root
            // passes the lookups and fails here.
            return new WebViewPageLayoutBinding((LinearLayout) rootView, customWebView, emptyView,
                    progress, retryView, toolbar);
        }
        // getResourceName turns the integer ID into its package:type/name form, so the exception
        // names the missing view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
