/*
 * Wraps item_dropdown_order_sources, whose whole content is one CheckedTextView, so the binding
 * has no child fields and getRoot is the only view it exposes. bind does no id lookups and only
 * checks the view for null before casting it.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvibex.qrcode.tocase.R;

public final class ItemDropdownOrderSourcesBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  private ItemDropdownOrderSourcesBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropdownOrderSourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropdownOrderSourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dropdown_order_sources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropdownOrderSourcesBinding bind(@NonNull View rootView) {
    // With no children to resolve, this null check is the only validation; a root that is not a
    // CheckedTextView fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDropdownOrderSourcesBinding((CheckedTextView) rootView);
  }
}
