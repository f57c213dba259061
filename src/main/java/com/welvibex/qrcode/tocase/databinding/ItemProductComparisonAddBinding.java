/*
 * Wraps the item_product_comparison_add layout, a ConstraintLayout holding a button, a text view
 * and an image view. Both inflate overloads build the tree and call bind, which looks up the three
 * children by id and returns a binding only if all three exist; otherwise it throws, naming the
 * first id that was not found.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemProductComparisonAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned from the generic findChildViewById, so if the view with this id is not an
   * AppCompatButton or a subclass, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton addProductBtnComparison;

  @NonNull
  public final AppCompatTextView appCompatTextView3;

  @NonNull
  public final ImageView productImage;

  private ItemProductComparisonAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addProductBtnComparison,
      @NonNull AppCompatTextView appCompatTextView3, @NonNull ImageView productImage) {
    this.rootView = rootView;
    this.addProductBtnComparison = addProductBtnComparison;
    this.appCompatTextView3 = appCompatTextView3;
    this.productImage = productImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductComparisonAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductComparisonAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_comparison_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductComparisonAddBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // For example, if the button is found but appCompatTextView3 is not, id holds
    // R.id.appCompatTextView3 when the block is left, productImage is never looked up, and the
    // message names appCompatTextView3.
    missingId: {
      id = R.id.addProductBtnComparison;
      AppCompatButton addProductBtnComparison = ViewBindings.findChildViewById(rootView, id);
      if (addProductBtnComparison == null) {
        break missingId;
      }

      id = R.id.appCompatTextView3;
      AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView3 == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; casting the root throws ClassCastException
      // if it is not a ConstraintLayout.
      return new ItemProductComparisonAddBinding((ConstraintLayout) rootView,
          addProductBtnComparison, appCompatTextView3, productImage);
    }
    // Converts the integer id into its full resource name so the message is readable; the id
    // always comes from R, so the lookup has an entry to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
