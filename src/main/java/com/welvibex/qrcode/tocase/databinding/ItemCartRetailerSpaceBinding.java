/*
 * Wraps the root of the item_cart_retailer_space layout, which exposes no child views, so binding
 * only checks the root for null and stores it. Both inflate overloads end in bind, the single
 * place instances are built.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvibex.qrcode.tocase.R;

public final class ItemCartRetailerSpaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemCartRetailerSpaceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartRetailerSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartRetailerSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without attaching; the addView below attaches only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_cart_retailer_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartRetailerSpaceBinding bind(@NonNull View rootView) {
    // Enforces the @NonNull contract at runtime, so a null root fails here with the parameter name
    // instead of later in getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCartRetailerSpaceBinding(rootView);
  }
}
