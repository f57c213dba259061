/*
 * Binds the item_footer_basket layout, whose FrameLayout root holds a single AppCompatTextView
 * title. Inflate creates the tree and bind checks that the title is there, throwing with its
 * resource name if it is not. The binding keeps both the root and the title in final fields for
 * the lifetime of the row.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemFooterBasketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView itemFooterBasketTitle;

  private ItemFooterBasketBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView itemFooterBasketTitle) {
    this.rootView = rootView;
    this.itemFooterBasketTitle = itemFooterBasketTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no LayoutParams from its XML attributes until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the FrameLayout root itself, which bind casts; attaching to the
    // parent is done separately below.
    View root = inflater.inflate(R.layout.item_footer_basket, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterBasketBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The title is the only required child; if it is absent, the resource name of
      // itemFooterBasketTitle goes into the message.
      id = R.id.itemFooterBasketTitle;
      AppCompatTextView itemFooterBasketTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemFooterBasketTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root view is a FrameLayout.
      return new ItemFooterBasketBinding((FrameLayout) rootView, itemFooterBasketTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
