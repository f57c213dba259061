/*
 * Binds the activity_doc_filter layout, whose root FrameLayout is the only bound view. bind
 * rejects a null root, casts it and stores the same object as both getRoot() and filterContainer.
 * It searches no children, so there is no missing-view error.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvibex.qrcode.tocase.R;

public final class ActivityDocFilterBinding implements ViewBinding {
   @NonNull
  private final FrameLayout rootView;

   @NonNull
  public final FrameLayout filterContainer;

  private ActivityDocFilterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout filterContainer) {
    this.rootView = rootView;
    this.filterContainer = filterContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_doc_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocFilterBinding bind(@NonNull View rootView) {
    // A cast of null would not throw, so this check is what stops a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    FrameLayout filterContainer = (FrameLayout) rootView;
    return new ActivityDocFilterBinding((FrameLayout) rootView, filterContainer);
  }
}
