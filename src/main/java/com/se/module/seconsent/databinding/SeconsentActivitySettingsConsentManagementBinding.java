/*
 * Connects the settings consent screen layout to typed references for its app bar, toolbar, scroll
 * container, consent list and privacy notice label. This screen has no continue button or footer,
 * and its root is a LinearLayout. The inflate overloads create the views and delegate to bind,
 * which finds all five children by id or throws naming the first one missing. The binding is
 * immutable after construction.
 */
package com.se.module.seconsent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.se.module.seconsent.R;

public final class SeconsentActivitySettingsConsentManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final NestedScrollView consentLayout;

  @NonNull
  public final RecyclerView consentList;

  @NonNull
  public final TextView privacyNoticeLabel;

  @NonNull
  public final MaterialToolbar toolbar;

  private SeconsentActivitySettingsConsentManagementBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull NestedScrollView consentLayout,
      @NonNull RecyclerView consentList, @NonNull TextView privacyNoticeLabel,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.consentLayout = consentLayout;
    this.consentList = consentList;
    this.privacyNoticeLabel = privacyNoticeLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeconsentActivitySettingsConsentManagementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params declared on the layout's root element are not
    // applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeconsentActivitySettingsConsentManagementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attaching happens through addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.seconsent_activity_settings_consent_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeconsentActivitySettingsConsentManagementBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id left at the view that was not found, which
    // the code after the block turns into the error message.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.consent_layout;
      NestedScrollView consentLayout = ViewBindings.findChildViewById(rootView, id);
      if (consentLayout == null) {
        break missingId;
      }

      id = R.id.consent_list;
      RecyclerView consentList = ViewBindings.findChildViewById(rootView, id);
      if (consentList == null) {
        break missingId;
      }

      id = R.id.privacy_notice_label;
      TextView privacyNoticeLabel = ViewBindings.findChildViewById(rootView, id);
      if (privacyNoticeLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Succeeds only when the root view really is a LinearLayout, because the cast throws
      // otherwise.
      return new SeconsentActivitySettingsConsentManagementBinding((LinearLayout) rootView, appbar,
          consentLayout, consentList, privacyNoticeLabel, toolbar);
    }
    // getResourceName resolves the numeric id to its resource name so the exception message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
