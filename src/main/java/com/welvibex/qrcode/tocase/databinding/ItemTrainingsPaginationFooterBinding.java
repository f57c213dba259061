/*
 * Wraps the pagination footer layout, whose root is a FrameLayout and which exposes no child
 * views, so binding only checks the root and casts it.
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

public final class ItemTrainingsPaginationFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemTrainingsPaginationFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingsPaginationFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingsPaginationFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout parameters; the view
    // is added by hand below, and a true flag with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.item_trainings_pagination_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingsPaginationFooterBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so this explicit test gives a named
    // error instead of a bare cast failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTrainingsPaginationFooterBinding((FrameLayout) rootView);
  }
}
