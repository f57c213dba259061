/*
 * Binds the privacy notice layout to typed references for its web view and toolbar. Both inflate
 * overloads inflate the layout detached, optionally add it to the parent, and pass it to bind,
 * which looks up each child by id and throws naming the first one missing.
 */
package com.se.module.seprivacynotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seprivacynotice.R;

public final class SeprivacynoticeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView seprivacynoticeWebview;

  @NonNull
  public final Toolbar toolbar;

  private SeprivacynoticeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView seprivacynoticeWebview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.seprivacynoticeWebview = seprivacynoticeWebview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeprivacynoticeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeprivacynoticeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching twice.
    View root = inflater.inflate(R.layout.seprivacynotice_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeprivacynoticeActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break it names the view not found.
    missingId: {
      id = R.id.seprivacynotice_webview;
      WebView seprivacynoticeWebview = ViewBindings.findChildViewById(rootView, id);
      if (seprivacynoticeWebview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException.
      return new SeprivacynoticeActivityBinding((ConstraintLayout) rootView, seprivacynoticeWebview,
          toolbar);
    }
    // Turns the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
