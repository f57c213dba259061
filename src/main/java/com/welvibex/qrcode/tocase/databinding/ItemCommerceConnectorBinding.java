/*
 * Binds item_commerce_connector, a LinearLayout root holding two image views and two text views.
 * bind resolves the four children by id in field order and throws a NullPointerException naming
 * the first missing one; on success it stores them and exposes the root both through getRoot() and
 * the root field. inflate creates the view tree and always finishes in bind.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemCommerceConnectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dealerLogo;

  @NonNull
  public final TextView dealerName;

  @NonNull
  public final TextView dealerStock;

  @NonNull
  public final ImageView dealerStockIcon;

  @NonNull
  public final LinearLayout root;

  private ItemCommerceConnectorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dealerLogo, @NonNull TextView dealerName, @NonNull TextView dealerStock,
      @NonNull ImageView dealerStockIcon, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.dealerLogo = dealerLogo;
    this.dealerName = dealerName;
    this.dealerStock = dealerStock;
    this.dealerStockIcon = dealerStockIcon;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommerceConnectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommerceConnectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false takes its layout params without adding the
    // view; addView attaches only when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_commerce_connector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommerceConnectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, if dealerLogo and dealerName resolve but dealerStock does not, the break
      // leaves id at R.id.dealerStock and dealerStockIcon is never searched.
      id = R.id.dealerLogo;
      ImageView dealerLogo = ViewBindings.findChildViewById(rootView, id);
      if (dealerLogo == null) {
        break missingId;
      }

      id = R.id.dealerName;
      TextView dealerName = ViewBindings.findChildViewById(rootView, id);
      if (dealerName == null) {
        break missingId;
      }

      id = R.id.dealerStock;
      TextView dealerStock = ViewBindings.findChildViewById(rootView, id);
      if (dealerStock == null) {
        break missingId;
      }

      id = R.id.dealerStockIcon;
      ImageView dealerStockIcon = ViewBindings.findChildViewById(rootView, id);
      if (dealerStockIcon == null) {
        break missingId;
      }

      // root is the root view itself, not a looked-up child, so id is not updated and no
      // missing-view check applies; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      return new ItemCommerceConnectorBinding((LinearLayout) rootView, dealerLogo, dealerName,
          dealerStock, dealerStockIcon, root);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
