/*
 * Binds the activity_ez_selector layout, a LinearLayout root holding a WebView, a TextView, a
 * FrameLayout, a RetryView and a Toolbar. inflate builds the tree and passes its root to bind.
 * bind finds those five children by id and returns them with the root, or throws naming the first
 * one absent.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class ActivityEzSelectorBinding implements ViewBinding {
   @NonNull
  private final LinearLayout rootView;

   @NonNull
  public final WebView customWebView;

   @NonNull
  public final TextView emptyView;

   /**
    * Declared as FrameLayout, so the view with id progress must be a FrameLayout or the assignment
    * in bind throws ClassCastException.
    */
   @NonNull
  public final FrameLayout progress;

   @NonNull
  public final RetryView retryView;

   @NonNull
  public final Toolbar toolbar;

  private ActivityEzSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull WebView customWebView, @NonNull TextView emptyView,
      @NonNull FrameLayout progress, @NonNull RetryView retryView, @NonNull Toolbar toolbar) {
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
  public static ActivityEzSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEzSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; when attachToParent is set, the root is added
    // explicitly, so inflate still returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_ez_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEzSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.customWebView;
      // Checks run in the order customWebView, emptyView, progress, retryView, toolbar; if
      // emptyView and toolbar are both missing, the exception names emptyView.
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
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retryView;
      RetryView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and is reached only after all five lookups succeed.
      return new ActivityEzSelectorBinding((LinearLayout) rootView, customWebView, emptyView,
          progress, retryView, toolbar);
    }
    // Converts the id to its "package:id/name" name, for example ending in ":id/progress", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
