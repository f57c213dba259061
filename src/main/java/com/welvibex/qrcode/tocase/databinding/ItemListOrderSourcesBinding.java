/*
 * Wraps the item_list_order_sources layout, whose root is one TextView, so callers get it typed
 * without a lookup. Both inflate overloads end in bind, which only checks for null and casts.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvibex.qrcode.tocase.R;

public final class ItemListOrderSourcesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemListOrderSourcesBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListOrderSourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListOrderSourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params, and it returns the new view
    // rather than the parent, which bind needs. If attachToParent is true and parent is null,
    // addView throws.
    View root = inflater.inflate(R.layout.item_list_order_sources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListOrderSourcesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new ItemListOrderSourcesBinding((TextView) rootView);
  }
}
