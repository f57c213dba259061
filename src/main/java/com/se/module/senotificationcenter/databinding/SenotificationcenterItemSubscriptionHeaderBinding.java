/*
 * Wraps the subscription header layout, whose root is a single TextView, and exposes it as getRoot
 * and as textviewCategory. inflate builds the view and defers to bind, which checks for null and
 * casts without any id lookup.
 */
package com.se.module.senotificationcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.se.module.senotificationcenter.R;

public final class SenotificationcenterItemSubscriptionHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textviewCategory;

  private SenotificationcenterItemSubscriptionHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView textviewCategory) {
    this.rootView = rootView;
    this.textviewCategory = textviewCategory;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SenotificationcenterItemSubscriptionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SenotificationcenterItemSubscriptionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true, addView throws when parent
    // is null.
    View root = inflater.inflate(R.layout.senotificationcenter_item_subscription_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SenotificationcenterItemSubscriptionHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the header text, so both fields hold the same view. A root that is not a
    // TextView throws ClassCastException.
    TextView textviewCategory = (TextView) rootView;

    return new SenotificationcenterItemSubscriptionHeaderBinding((TextView) rootView,
        textviewCategory);
  }
}
