/*
 * Binds the layout item_cart_detais_list, whose FrameLayout root is also the view exposed as
 * detailItemLayout. bind checks the root for null, then uses it directly for both fields instead
 * of searching for a child.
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

public final class ItemCartDetaisListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as the root, so changes made through either reference affect one
   * view.
   */
  @NonNull
  public final FrameLayout detailItemLayout;

  private ItemCartDetaisListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout detailItemLayout) {
    this.rootView = rootView;
    this.detailItemLayout = detailItemLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartDetaisListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartDetaisListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_detais_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartDetaisListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is made; the root itself serves as this view, so both fields end up holding the
    // same FrameLayout, and a root of another type fails this cast.
    FrameLayout detailItemLayout = (FrameLayout) rootView;

    return new ItemCartDetaisListBinding((FrameLayout) rootView, detailItemLayout);
  }
}
