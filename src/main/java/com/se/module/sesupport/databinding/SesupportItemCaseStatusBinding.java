/*
 * Binds a status item made of a bullet image and a text label, and also exposes the row's root
 * LinearLayout as casesStatusItem. bind, reached directly or through either inflate overload of
 * R.layout.sesupport_item_case_status, looks up the bullet and the text by id. casesStatusItem is
 * not looked up; it is taken from the root itself. SesupportItemCasesListBinding reuses this bind
 * on its included status view, so changing the ids here affects that card too.
 */
package com.se.module.sesupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sesupport.R;

public final class SesupportItemCaseStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView casesStatusBullet;

  /**
   * This is the same object that getRoot() returns; both references point at the root
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout casesStatusItem;

  @NonNull
  public final TextView casesStatusText;

  private SesupportItemCaseStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView casesStatusBullet, @NonNull LinearLayout casesStatusItem,
      @NonNull TextView casesStatusText) {
    this.rootView = rootView;
    this.casesStatusBullet = casesStatusBullet;
    this.casesStatusItem = casesStatusItem;
    this.casesStatusText = casesStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesupportItemCaseStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesupportItemCaseStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sesupport_item_case_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesupportItemCaseStatusBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.casesStatusBullet;
      ImageView casesStatusBullet = ViewBindings.findChildViewById(rootView, id);
      if (casesStatusBullet == null) {
        break missingId;
      }

      // The root carries this id, so no search is made and no null check is needed. A root that is
      // not a LinearLayout throws a ClassCastException here, before the text lookup runs.
      LinearLayout casesStatusItem = (LinearLayout) rootView;

      // id is reassigned only for real lookups, so a missing text view produces a message naming
      // casesStatusText, never casesStatusItem.
      id = R.id.casesStatusText;
      TextView casesStatusText = ViewBindings.findChildViewById(rootView, id);
      if (casesStatusText == null) {
        break missingId;
      }

      return new SesupportItemCaseStatusBinding((LinearLayout) rootView, casesStatusBullet,
          casesStatusItem, casesStatusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
