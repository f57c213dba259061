/*
 * Binds the item_quote layout, whose root FrameLayout is the only bound view, so detailItemLayout
 * and getRoot return the same object. inflate builds the tree and passes it to bind.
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

@SuppressWarnings("ALL")
public final class ItemQuoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout detailItemLayout;

  private ItemQuoteBinding(@NonNull FrameLayout rootView,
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
  public static ItemQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. addView attaches afterwards, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuoteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens: the root itself is the detail layout, and a root that is not a
    // FrameLayout fails the cast.
    FrameLayout detailItemLayout = (FrameLayout) rootView;

    return new ItemQuoteBinding((FrameLayout) rootView, detailItemLayout);
  }
}
