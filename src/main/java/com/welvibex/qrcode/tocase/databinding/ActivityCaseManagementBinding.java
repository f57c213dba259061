/*
 * Binds the activity_case_management layout, whose FrameLayout root also serves as the container
 * field. Unlike the other bindings here, bind performs no child lookup, so a missing child id
 * cannot make it fail.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvibex.qrcode.tocase.R;

public final class ActivityCaseManagementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final FrameLayout container;

  private ActivityCaseManagementBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaseManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaseManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_case_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaseManagementBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for the lookups the other bindings use. A null root
    // therefore fails with the message rootView instead of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout container = (FrameLayout) rootView;

    return new ActivityCaseManagementBinding((FrameLayout) rootView, container);
  }
}
