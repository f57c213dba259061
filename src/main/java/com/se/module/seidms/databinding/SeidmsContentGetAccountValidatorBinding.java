/*
 * Wraps the seidms_content_get_account_validator layout, exposing only its ConstraintLayout root
 * through getRoot. Both inflate overloads funnel into bind, which throws a NullPointerException
 * naming rootView when the root is null and otherwise casts and wraps it without looking up any
 * children.
 */
package com.se.module.seidms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.se.module.seidms.R;

public final class SeidmsContentGetAccountValidatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SeidmsContentGetAccountValidatorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeidmsContentGetAccountValidatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeidmsContentGetAccountValidatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for the root's layout params; attaching happens in the branch below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.seidms_content_get_account_validator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeidmsContentGetAccountValidatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails this cast with ClassCastException.
    return new SeidmsContentGetAccountValidatorBinding((ConstraintLayout) rootView);
  }
}
