/*
 * Binds item_filter_header, whose root view is the header TextView itself, so no child ids are
 * looked up. bind casts the root once and exposes it both as the root and as textFilterHeader.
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

public final class ItemFilterHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textFilterHeader;

  private ItemFilterHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView textFilterHeader) {
    this.rootView = rootView;
    this.textFilterHeader = textFilterHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the TextView root and not parent.
    View root = inflater.inflate(R.layout.item_filter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterHeaderBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument at runtime, so this check throws a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // textFilterHeader and the root are the same object. A root that is not a TextView throws
    // ClassCastException here.
    TextView textView = (TextView) rootView;

    return new ItemFilterHeaderBinding((TextView) rootView, textView);
  }
}
