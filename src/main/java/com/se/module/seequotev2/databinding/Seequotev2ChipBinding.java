/*
 * Wraps a layout whose root is itself a single Material Chip, so this binding has no child fields
 * and getRoot returns that chip. Both inflate overloads route through bind, which only checks for
 * null and casts the view.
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

public final class Seequotev2ChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private Seequotev2ChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2ChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2ChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seequotev2_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2ChipBinding bind(@NonNull View rootView) {
    // The null check runs despite the annotation. A caller that ignores the annotation gets a
    // NullPointerException with the message rootView here, rather than a failure later on.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new Seequotev2ChipBinding((Chip) rootView);
  }
}
