/*
 * Binds the layout item_cart_details_no_products, whose LinearLayout root holds three
 * IconedButtons for browsing products, creating a label and creating a quote. inflate builds the
 * view tree and passes it to bind, which looks the three buttons up one by one below the root. The
 * binding is constructed only when all three are found. The first absent button ends the search
 * and triggers a NullPointerException naming that id.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.views.IconedButton;
import com.welvibex.qrcode.tocase.R;

public final class ItemCartDetailsNoProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconedButton itemCartDetailsNoProductsBrowseProducts;

  @NonNull
  public final IconedButton itemCartDetailsNoProductsCreateLabel;

  @NonNull
  public final IconedButton itemCartDetailsNoProductsCreateQuote;

  private ItemCartDetailsNoProductsBinding(@NonNull LinearLayout rootView,
      @NonNull IconedButton itemCartDetailsNoProductsBrowseProducts,
      @NonNull IconedButton itemCartDetailsNoProductsCreateLabel,
      @NonNull IconedButton itemCartDetailsNoProductsCreateQuote) {
    this.rootView = rootView;
    this.itemCartDetailsNoProductsBrowseProducts = itemCartDetailsNoProductsBrowseProducts;
    this.itemCartDetailsNoProductsCreateLabel = itemCartDetailsNoProductsCreateLabel;
    this.itemCartDetailsNoProductsCreateQuote = itemCartDetailsNoProductsCreateQuote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartDetailsNoProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartDetailsNoProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it is bound whether or not it is added. When
    // attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_cart_details_no_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartDetailsNoProductsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leads to the exception below.
    int id;
    // id is reassigned before every lookup, so on a break it names the view that was not found.
    // For example, if the browse button exists but the create-label button does not, the message
    // names itemCartDetailsNoProductsCreateLabel and the quote button is never searched.
    missingId: {
      id = R.id.itemCartDetailsNoProductsBrowseProducts;
      IconedButton itemCartDetailsNoProductsBrowseProducts = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsNoProductsBrowseProducts == null) {
        break missingId;
      }

      id = R.id.itemCartDetailsNoProductsCreateLabel;
      IconedButton itemCartDetailsNoProductsCreateLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsNoProductsCreateLabel == null) {
        break missingId;
      }

      id = R.id.itemCartDetailsNoProductsCreateQuote;
      IconedButton itemCartDetailsNoProductsCreateQuote = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsNoProductsCreateQuote == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ItemCartDetailsNoProductsBinding((LinearLayout) rootView,
          itemCartDetailsNoProductsBrowseProducts, itemCartDetailsNoProductsCreateLabel,
          itemCartDetailsNoProductsCreateQuote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
