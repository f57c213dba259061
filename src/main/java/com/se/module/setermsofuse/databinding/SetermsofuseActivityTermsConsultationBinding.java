/*
 * Binds the terms consultation layout. inflate builds the views and passes the root to bind, which
 * finds the accepted-date text, the terms web view and the toolbar by id and hands them to the
 * private constructor as final fields. The inflater never attaches the root itself; when asked,
 * inflate adds the root to the parent afterwards. Any required view missing from the layout makes
 * bind throw a NullPointerException naming that id.
 */
package com.se.module.setermsofuse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.se.module.setermsofuse.R;

public final class SetermsofuseActivityTermsConsultationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView setermsofuseAcceptedDateText;

  @NonNull
  public final WebView termsWebView;

  @NonNull
  public final Toolbar toolbar;

  private SetermsofuseActivityTermsConsultationBinding(@NonNull LinearLayout rootView, @NonNull TextView setermsofuseAcceptedDateText, @NonNull WebView termsWebView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.setermsofuseAcceptedDateText = setermsofuseAcceptedDateText;
    this.termsWebView = termsWebView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetermsofuseActivityTermsConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetermsofuseActivityTermsConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it shape the layout params without attaching, so the root
    // is attached at most once, below.
    View root = inflater.inflate(R.layout.setermsofuse_activity_terms_consultation, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetermsofuseActivityTermsConsultationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view that
    // failed. The lookups run in field order, so the first missing view is the one reported.
    missingId: {
      id = R.id.setermsofuse_accepted_date_text;
      TextView setermsofuseAcceptedDateText = ViewBindings.findChildViewById(rootView, id);
      if (setermsofuseAcceptedDateText == null) {
        break missingId;
      }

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

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new SetermsofuseActivityTermsConsultationBinding((LinearLayout) rootView, setermsofuseAcceptedDateText, termsWebView, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
