/*
 * Binds the seeasylabel_chip layout, whose root is itself a material Chip, so no child views are
 * looked up and the binding holds only that root.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.se.module.seeasylabel.R;

public final class SeeasylabelChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private SeeasylabelChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeasylabelChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeasylabelChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching happens through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.seeasylabel_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeasylabelChipBinding bind(@NonNull View rootView) {
    // Explicit null check stands in for the per-ID lookups other bindings do; a non-null view that
    // is not a Chip fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SeeasylabelChipBinding((Chip) rootView);
  }
}
