/*
 * Wraps the dialog_loader layout, whose only bound view is its ConstraintLayout root; inflate
 * builds the tree and bind wraps it without any lookup by id.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvibex.qrcode.tocase.R;

public final class DialogLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout blockingProgress;

  private DialogLoaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blockingProgress) {
    this.rootView = rootView;
    this.blockingProgress = blockingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loader, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoaderBinding bind(@NonNull View rootView) {
    // Nothing is looked up by id here, so the only check is that a view was given at all.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // blockingProgress is the root itself, so it and getRoot return the same object; a root of
    // another class throws ClassCastException here.
    ConstraintLayout blockingProgress = (ConstraintLayout) rootView;

    return new DialogLoaderBinding((ConstraintLayout) rootView, blockingProgress);
  }
}
