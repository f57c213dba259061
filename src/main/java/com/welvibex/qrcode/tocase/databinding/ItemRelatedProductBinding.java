/*
 * Binds the item_related_product layout: a CardView root with a favourite image button, a
 * comparison checkbox, three AppCompat texts and a product image. bind resolves the six children
 * in constructor order, stops at the first one not found and throws a NullPointerException
 * carrying that id's resource name. The root is cast only when the holder is created. inflate
 * builds the tree and passes it to bind.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.materialui.widget.SECheckBox;
import com.welvibex.qrcode.tocase.R;

@SuppressWarnings("ALL")
public final class ItemRelatedProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageButton btnRelatedFavorite;

  /**
   * The type comes from the com.welvibex.materialui.widget package. A view of another class under
   * this id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final SECheckBox comparisonCheckBox;

  @NonNull
  public final AppCompatTextView priceRelatedProduct;

  @NonNull
  public final AppCompatTextView productIdTitle;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final AppCompatTextView relatedProductDescription;

  private ItemRelatedProductBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageButton btnRelatedFavorite, @NonNull SECheckBox comparisonCheckBox,
      @NonNull AppCompatTextView priceRelatedProduct, @NonNull AppCompatTextView productIdTitle,
      @NonNull ImageView productImage, @NonNull AppCompatTextView relatedProductDescription) {
    this.rootView = rootView;
    this.btnRelatedFavorite = btnRelatedFavorite;
    this.comparisonCheckBox = comparisonCheckBox;
    this.priceRelatedProduct = priceRelatedProduct;
    this.productIdTitle = productIdTitle;
    this.productImage = productImage;
    this.relatedProductDescription = relatedProductDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is left to addView, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_related_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Checks follow the constructor's parameter order. If several children are missing, only the
      // first in this order is reported, starting with btnRelatedFavorite.
      id = R.id.btnRelatedFavorite;
      AppCompatImageButton btnRelatedFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnRelatedFavorite == null) {
        break missingId;
      }

      id = R.id.comparisonCheckBox;
      SECheckBox comparisonCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (comparisonCheckBox == null) {
        break missingId;
      }

      id = R.id.priceRelatedProduct;
      AppCompatTextView priceRelatedProduct = ViewBindings.findChildViewById(rootView, id);
      if (priceRelatedProduct == null) {
        break missingId;
      }

      id = R.id.productIdTitle;
      AppCompatTextView productIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (productIdTitle == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.relatedProductDescription;
      // This is the last lookup; past it, every field is non-null.
      AppCompatTextView relatedProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (relatedProductDescription == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException, after all six
      // children were found.
      return new ItemRelatedProductBinding((CardView) rootView, btnRelatedFavorite,
          comparisonCheckBox, priceRelatedProduct, productIdTitle, productImage,
          relatedProductDescription);
    }
    // getResourceName turns the numeric id into package:type/name text. For example, it names the
    // productImage id when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
