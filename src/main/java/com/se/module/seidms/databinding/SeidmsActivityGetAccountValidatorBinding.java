/*
 * Wraps the seidms_activity_get_account_validator layout, exposing only its CoordinatorLayout root
 * through getRoot. Both inflate overloads funnel into bind, which rejects a null root with a
 * NullPointerException naming rootView and otherwise casts and wraps it without looking up any
 * children.
 */
package com.se.module.seidms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.se.module.seidms.R;

public final class SeidmsActivityGetAccountValidatorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private SeidmsActivityGetAccountValidatorBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeidmsActivityGetAccountValidatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeidmsActivityGetAccountValidatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for the root's layout params; attaching happens in the branch below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.seidms_activity_get_account_validator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeidmsActivityGetAccountValidatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CoordinatorLayout fails this cast with ClassCastException.
    return new SeidmsActivityGetAccountValidatorBinding((CoordinatorLayout) rootView);
  }
}
