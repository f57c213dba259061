/*
 * Wraps the FrameLayout inflated from R.layout.item_cart_retailer_button and holds its single
 * IconedButton child. bind either finds that button by id and returns the binding, or throws,
 * naming the id.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.views.IconedButton;
import com.welvibex.qrcode.tocase.R;

public final class ItemCartRetailerButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconedButton itemCartRetailerBtn;

  private ItemCartRetailerButtonBinding(@NonNull FrameLayout rootView,
      @NonNull IconedButton itemCartRetailerBtn) {
    this.rootView = rootView;
    this.itemCartRetailerBtn = itemCartRetailerBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartRetailerButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartRetailerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached there; addView attaches it only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_cart_retailer_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartRetailerButtonBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, the labelled block holds one check; a null result jumps
    // straight to the error below with id set to the button's id.
    missingId: {
      id = R.id.itemCartRetailerBtn;
      IconedButton itemCartRetailerBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemCartRetailerBtn == null) {
        break missingId;
      }

      return new ItemCartRetailerButtonBinding((FrameLayout) rootView, itemCartRetailerBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
