/*
 * Wraps the ConstraintLayout inflated from R.layout.item_cart_retailer_header and holds the one
 * title TextView inside it. bind finds that view by id and builds the binding, or throws, naming
 * the id if it is absent.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemCartRetailerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCartRetailerTitle;

  private ItemCartRetailerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCartRetailerTitle) {
    this.rootView = rootView;
    this.itemCartRetailerTitle = itemCartRetailerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartRetailerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartRetailerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the inflated root its layout params, while the view is attached only through
    // the explicit addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cart_retailer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartRetailerHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup is guarded here; if the title view is missing, control falls to the code
    // after the block with id still holding the title id.
    missingId: {
      id = R.id.itemCartRetailerTitle;
      TextView itemCartRetailerTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCartRetailerTitle == null) {
        break missingId;
      }

      return new ItemCartRetailerHeaderBinding((ConstraintLayout) rootView, itemCartRetailerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
