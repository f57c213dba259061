/*
 * Binds the item_order_delivery_header layout, a LinearLayout root with three required children:
 * two TextViews and one TitledTextView. Either inflate overload builds the tree and hands it to
 * bind, which finds each child or throws, so the resulting fields are never null.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.TitledTextView;
import com.welvibex.qrcode.tocase.R;

public final class ItemOrderDeliveryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewCatalogNum;

  @NonNull
  public final TextView viewDescription;

  @NonNull
  public final TitledTextView viewLineNumber;

  private ItemOrderDeliveryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewCatalogNum, @NonNull TextView viewDescription,
      @NonNull TitledTextView viewLineNumber) {
    this.rootView = rootView;
    this.viewCatalogNum = viewCatalogNum;
    this.viewDescription = viewDescription;
    this.viewLineNumber = viewLineNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDeliveryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDeliveryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's LayoutParams during inflation. Adding happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_delivery_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDeliveryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and reaches the throw with id set to the
    // child that failed. For example, with viewDescription absent, viewCatalogNum passes and the
    // message names viewDescription.
    missingId: {
      id = R.id.viewCatalogNum;
      TextView viewCatalogNum = ViewBindings.findChildViewById(rootView, id);
      if (viewCatalogNum == null) {
        break missingId;
      }

      id = R.id.viewDescription;
      TextView viewDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewDescription == null) {
        break missingId;
      }

      id = R.id.viewLineNumber;
      TitledTextView viewLineNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewLineNumber == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemOrderDeliveryHeaderBinding((LinearLayout) rootView, viewCatalogNum,
          viewDescription, viewLineNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
