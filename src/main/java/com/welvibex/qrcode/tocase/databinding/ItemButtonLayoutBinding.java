/*
 * Wraps layout item_button_layout, whose whole content is a single AppCompatTextView root. The
 * binding has no child fields, and getRoot is the only view it exposes.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welvibex.qrcode.tocase.R;

public final class ItemButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemButtonLayoutBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because the root is attached by addView
    // rather than by inflate.
    View root = inflater.inflate(R.layout.item_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only check. The cast below then throws
    // ClassCastException for any view class other than AppCompatTextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemButtonLayoutBinding((AppCompatTextView) rootView);
  }
}
