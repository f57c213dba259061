/*
 * Gives typed access to the disabled chip layout, whose root is one Material Chip and which has no
 * child views to look up. inflate creates the view, adds it to parent if asked, and passes it to
 * bind. bind checks the view for null and casts it to Chip.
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

public final class Seequotev2ChipDisabledBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private Seequotev2ChipDisabledBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2ChipDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2ChipDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the chip itself as the return value, and parent only
    // supplies layout parameters. Passing attachToParent as true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.seequotev2_chip_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2ChipDisabledBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups run before this cast. A root of any type other than Chip fails right here
    // with a ClassCastException.
    return new Seequotev2ChipDisabledBinding((Chip) rootView);
  }
}
