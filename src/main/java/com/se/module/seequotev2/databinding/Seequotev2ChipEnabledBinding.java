/*
 * Gives typed access to the enabled chip layout. Its root is one Material Chip, which getRoot
 * returns, and there are no child views to look up. Both inflate overloads end in bind, which
 * checks the root for null and casts it.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.se.module.seequotev2.R;

public final class Seequotev2ChipEnabledBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private Seequotev2ChipEnabledBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2ChipEnabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2ChipEnabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to inflate. The parent only supplies layout parameters, and
    // the view is added below, so that bind always receives the inflated chip rather than the
    // parent.
    View root = inflater.inflate(R.layout.seequotev2_chip_enabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2ChipEnabledBinding bind(@NonNull View rootView) {
    // This explicit check turns a null argument into a NullPointerException with the message
    // rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new Seequotev2ChipEnabledBinding((Chip) rootView);
  }
}
