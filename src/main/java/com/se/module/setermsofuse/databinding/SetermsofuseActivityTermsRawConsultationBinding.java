/*
 * Binds the raw terms consultation layout, which has only a terms web view and a toolbar under a
 * LinearLayout root. inflate creates the views and passes the root to bind. bind finds both
 * children by id and stores them in final fields through the private constructor. Unlike the
 * consultation screen, no accepted-date text is looked up.
 */
package com.se.module.setermsofuse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.se.module.setermsofuse.R;

public final class SetermsofuseActivityTermsRawConsultationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView termsWebView;

  @NonNull
  public final Toolbar toolbar;

  private SetermsofuseActivityTermsRawConsultationBinding(@NonNull LinearLayout rootView, @NonNull WebView termsWebView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.termsWebView = termsWebView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetermsofuseActivityTermsRawConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetermsofuseActivityTermsRawConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens after, so the root is added
    // at most once.
    View root = inflater.inflate(R.layout.setermsofuse_activity_terms_raw_consultation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetermsofuseActivityTermsRawConsultationBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id naming that view, and the code after the block throws. Only
    // the path where both views are found returns.
    missingId: {
      id = R.id.terms_web_view;
      WebView termsWebView = ViewBindings.findChildViewById(rootView, id);
      if (termsWebView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw.
      return new SetermsofuseActivityTermsRawConsultationBinding((LinearLayout) rootView, termsWebView, toolbar);
    }
    // The message ends with the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
