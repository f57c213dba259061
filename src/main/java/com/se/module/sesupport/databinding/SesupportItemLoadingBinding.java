/*
 * Binds a layout whose only view is a ProgressBar, exposing it both through getRoot() and as
 * progressBar. With no children to find, bind only checks the root for null and casts it, so no
 * missing-view error can occur.
 */
package com.se.module.sesupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.se.module.sesupport.R;

public final class SesupportItemLoadingBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar progressBar;

  private SesupportItemLoadingBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static SesupportItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesupportItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sesupport_item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesupportItemLoadingBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, and there are no child lookups, so without this guard a
    // null root would produce a binding with null fields. A null passed despite @NonNull fails
    // here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root, so the two fields can never differ.
    ProgressBar progressBar = (ProgressBar) rootView;

    return new SesupportItemLoadingBinding((ProgressBar) rootView, progressBar);
  }
}
