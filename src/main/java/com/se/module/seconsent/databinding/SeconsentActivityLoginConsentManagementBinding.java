/*
 * Connects the login consent screen layout to typed references for its app bar, toolbar, scroll
 * container, consent list, continue button, footer text and privacy notice label. The inflate
 * overloads create the view tree and hand it to bind, which looks up each required child by id and
 * builds the binding only when all seven are found. If any child is missing, bind throws instead
 * of returning a partial binding. The fields are final and set once in the private constructor, so
 * the binding works as a fixed snapshot of the views found at bind time.
 */
package com.se.module.seconsent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.se.module.seconsent.R;

public final class SeconsentActivityLoginConsentManagementBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot so callers can pass it
   * to setContentView or similar.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final NestedScrollView consentLayout;

  @NonNull
  public final RecyclerView consentList;

  @NonNull
  public final AppCompatTextView footerDescription;

  @NonNull
  public final TextView privacyNoticeLabel;

  @NonNull
  public final MaterialToolbar toolbar;

  private SeconsentActivityLoginConsentManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button btnContinue,
      @NonNull NestedScrollView consentLayout, @NonNull RecyclerView consentList,
      @NonNull AppCompatTextView footerDescription, @NonNull TextView privacyNoticeLabel,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnContinue = btnContinue;
    this.consentLayout = consentLayout;
    this.consentList = consentList;
    this.footerDescription = footerDescription;
    this.privacyNoticeLabel = privacyNoticeLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeconsentActivityLoginConsentManagementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the layout_*
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeconsentActivityLoginConsentManagementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // here, and the explicit addView below does the attaching; passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.seconsent_activity_login_consent_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeconsentActivityLoginConsentManagementBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, and a null result breaks out of the labeled
    // block so the code after it can report exactly which view was missing; lookups run in the
    // order shown, so the first missing one is the one reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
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

      id = R.id.footer_description;
      AppCompatTextView footerDescription = ViewBindings.findChildViewById(rootView, id);
      if (footerDescription == null) {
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

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new SeconsentActivityLoginConsentManagementBinding((ConstraintLayout) rootView, appbar,
          btnContinue, consentLayout, consentList, footerDescription, privacyNoticeLabel, toolbar);
    }
    // id still holds the last id tried: for example, if appbar is found but btn_continue is not,
    // the message names btn_continue's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
