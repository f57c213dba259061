/*
 * Wraps a layout that exposes no child views, only its ConstraintLayout root, and is used on its
 * own or nested inside the base activity binding.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.se.module.sedeliverynote.R;

public final class SedeliverynoteContentBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SedeliverynoteContentBaseBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteContentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteContentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same two-step attach as the other holders: inflate detached, then addView when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.sedeliverynote_content_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteContentBaseBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and produce a holder whose getRoot
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new SedeliverynoteContentBaseBinding((ConstraintLayout) rootView);
  }
}
