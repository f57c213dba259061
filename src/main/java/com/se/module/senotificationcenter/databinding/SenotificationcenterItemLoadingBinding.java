/*
 * Wraps the loading item layout, whose root is a single ProgressBar, so the binding exposes only
 * getRoot. inflate creates the view and hands it to bind, which rejects null and casts.
 */
package com.se.module.senotificationcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.se.module.senotificationcenter.R;

public final class SenotificationcenterItemLoadingBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private SenotificationcenterItemLoadingBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static SenotificationcenterItemLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SenotificationcenterItemLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; addView below throws if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.senotificationcenter_item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SenotificationcenterItemLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made, and a root that is not a ProgressBar throws ClassCastException.
    return new SenotificationcenterItemLoadingBinding((ProgressBar) rootView);
  }
}
