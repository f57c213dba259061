/*
 * Wraps view_progress_center, a layout whose root is itself the ProgressBar, so rootView and
 * progressBar are the same object. inflate creates the bar, and bind casts it after rejecting a
 * null view; no child lookups are made.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvibex.qrcode.tocase.R;

public final class ViewProgressCenterBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar progressBar;

  private ViewProgressCenterBinding(@NonNull ProgressBar rootView,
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
  public static ViewProgressCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent may be null; the bar is added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_progress_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressCenterBinding bind(@NonNull View rootView) {
    // Explicit null check because there is no child lookup to fail; the message names the
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // One view fills both fields, so changes made through progressBar also affect the root.
    return new ViewProgressCenterBinding((ProgressBar) rootView, (ProgressBar) rootView);
  }
}
