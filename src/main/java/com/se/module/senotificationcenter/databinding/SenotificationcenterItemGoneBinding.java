/*
 * Wraps a layout bound only as a plain View, with no typed children, so any root type is accepted.
 * inflate builds the view, and bind just guards against null before storing it.
 */
package com.se.module.senotificationcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.se.module.senotificationcenter.R;

public final class SenotificationcenterItemGoneBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SenotificationcenterItemGoneBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SenotificationcenterItemGoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SenotificationcenterItemGoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching by hand below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.senotificationcenter_item_gone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SenotificationcenterItemGoneBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is needed because the stored field is typed as View.
    return new SenotificationcenterItemGoneBinding(rootView);
  }
}
