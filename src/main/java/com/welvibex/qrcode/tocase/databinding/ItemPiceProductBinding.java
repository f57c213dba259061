/*
 * Gives typed access to the product item layout. It is a LinearLayout with an image, a title, a
 * description, a message container, many TitledTextView fields for product numbers, quantities,
 * weight and dispatch data, a NumberEditText for entering a quantity, and an included substitutes
 * section. Either inflate overload builds R.layout.item_pice_product and hands its root to bind.
 * bind finds every child by id in a fixed order, wraps the included section in its own binding,
 * and constructs the instance only when nothing is missing. Callers read and write the views
 * through the public final fields; the binding holds no other state.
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

import com.welvibex.torvaTro.widget.NumberEditText;
import com.welvibex.torvaTro.widget.TitledTextView;
import com.welvibex.qrcode.tocase.R;

public final class ItemPiceProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitledTextView commercialCode;

  @NonNull
  public final TitledTextView customerRef;

  @NonNull
  public final TitledTextView dispatchCenter;

  @NonNull
  public final TitledTextView elNumber;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TitledTextView indivisibleQty;

  @NonNull
  public final TitledTextView minOrder;

  @NonNull
  public final TitledTextView packageQty;

  @NonNull
  public final TextView prodDescription;

  @NonNull
  public final LinearLayout prodMesContainer;

  @NonNull
  public final TextView prodMessage;

  @NonNull
  public final TitledTextView productNumber;

  @NonNull
  public final TitledTextView qtyInStock;

  /**
   * Found by id like the others; if the layout gave this id to a view of another class, the
   * assignment in bind would fail with ClassCastException.
   */
  @NonNull
  public final NumberEditText quantityDetail;

  @NonNull
  public final TitledTextView recommendedQty;

  @NonNull
  public final TitledTextView returnable;

  @NonNull
  public final ImageView substituteIcon;

  /**
   * A binding object for the included substitutes layout rather than a view; that section's
   * children are reached through ViewSubstitutesBinding.
   */
  @NonNull
  public final ViewSubstitutesBinding substitutesViewLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TitledTextView unitOfMeasure;

  @NonNull
  public final TitledTextView weight;

  /**
   * Only bind calls this, passing the root and twenty-one children that were all found non-null.
   */
  private ItemPiceProductBinding(@NonNull LinearLayout rootView,
      @NonNull TitledTextView commercialCode, @NonNull TitledTextView customerRef,
      @NonNull TitledTextView dispatchCenter, @NonNull TitledTextView elNumber,
      @NonNull ImageView image, @NonNull TitledTextView indivisibleQty,
      @NonNull TitledTextView minOrder, @NonNull TitledTextView packageQty,
      @NonNull TextView prodDescription, @NonNull LinearLayout prodMesContainer,
      @NonNull TextView prodMessage, @NonNull TitledTextView productNumber,
      @NonNull TitledTextView qtyInStock, @NonNull NumberEditText quantityDetail,
      @NonNull TitledTextView recommendedQty, @NonNull TitledTextView returnable,
      @NonNull ImageView substituteIcon, @NonNull ViewSubstitutesBinding substitutesViewLayout,
      @NonNull TextView title, @NonNull TitledTextView unitOfMeasure,
      @NonNull TitledTextView weight) {
    this.rootView = rootView;
    this.commercialCode = commercialCode;
    this.customerRef = customerRef;
    this.dispatchCenter = dispatchCenter;
    this.elNumber = elNumber;
    this.image = image;
    this.indivisibleQty = indivisibleQty;
    this.minOrder = minOrder;
    this.packageQty = packageQty;
    this.prodDescription = prodDescription;
    this.prodMesContainer = prodMesContainer;
    this.prodMessage = prodMessage;
    this.productNumber = productNumber;
    this.qtyInStock = qtyInStock;
    this.quantityDetail = quantityDetail;
    this.recommendedQty = recommendedQty;
    this.returnable = returnable;
    this.substituteIcon = substituteIcon;
    this.substitutesViewLayout = substitutesViewLayout;
    this.title = title;
    this.unitOfMeasure = unitOfMeasure;
    this.weight = weight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPiceProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPiceProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching stays a separate step so the value
    // handed to bind is the LinearLayout root, not parent.
    View root = inflater.inflate(R.layout.item_pice_product, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the twenty-one lookups must succeed in order; the first null ends the search, so if
   * image and weight are both missing the message names image.
   */
  @NonNull
  public static ItemPiceProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break lands at the throw below with id left at the lookup that failed.
    missingId: {
      id = R.id.commercialCode;
      TitledTextView commercialCode = ViewBindings.findChildViewById(rootView, id);
      if (commercialCode == null) {
        break missingId;
      }

      id = R.id.customerRef;
      TitledTextView customerRef = ViewBindings.findChildViewById(rootView, id);
      if (customerRef == null) {
        break missingId;
      }

      id = R.id.dispatchCenter;
      TitledTextView dispatchCenter = ViewBindings.findChildViewById(rootView, id);
      if (dispatchCenter == null) {
        break missingId;
      }

      id = R.id.elNumber;
      TitledTextView elNumber = ViewBindings.findChildViewById(rootView, id);
      if (elNumber == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.indivisibleQty;
      TitledTextView indivisibleQty = ViewBindings.findChildViewById(rootView, id);
      if (indivisibleQty == null) {
        break missingId;
      }

      id = R.id.minOrder;
      TitledTextView minOrder = ViewBindings.findChildViewById(rootView, id);
      if (minOrder == null) {
        break missingId;
      }

      id = R.id.packageQty;
      TitledTextView packageQty = ViewBindings.findChildViewById(rootView, id);
      if (packageQty == null) {
        break missingId;
      }

      id = R.id.prodDescription;
      TextView prodDescription = ViewBindings.findChildViewById(rootView, id);
      if (prodDescription == null) {
        break missingId;
      }

      id = R.id.prodMesContainer;
      LinearLayout prodMesContainer = ViewBindings.findChildViewById(rootView, id);
      if (prodMesContainer == null) {
        break missingId;
      }

      id = R.id.prodMessage;
      TextView prodMessage = ViewBindings.findChildViewById(rootView, id);
      if (prodMessage == null) {
        break missingId;
      }

      id = R.id.productNumber;
      TitledTextView productNumber = ViewBindings.findChildViewById(rootView, id);
      if (productNumber == null) {
        break missingId;
      }

      id = R.id.qtyInStock;
      TitledTextView qtyInStock = ViewBindings.findChildViewById(rootView, id);
      if (qtyInStock == null) {
        break missingId;
      }

      id = R.id.quantityDetail;
      NumberEditText quantityDetail = ViewBindings.findChildViewById(rootView, id);
      if (quantityDetail == null) {
        break missingId;
      }

      id = R.id.recommendedQty;
      TitledTextView recommendedQty = ViewBindings.findChildViewById(rootView, id);
      if (recommendedQty == null) {
        break missingId;
      }

      id = R.id.returnable;
      TitledTextView returnable = ViewBindings.findChildViewById(rootView, id);
      if (returnable == null) {
        break missingId;
      }

      id = R.id.substituteIcon;
      ImageView substituteIcon = ViewBindings.findChildViewById(rootView, id);
      if (substituteIcon == null) {
        break missingId;
      }

      id = R.id.substitutesViewLayout;
      // Kept as a plain View because only its binding is stored; the nested bind runs before
      // title, unitOfMeasure and weight are looked up.
      View substitutesViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (substitutesViewLayout == null) {
        break missingId;
      }
      ViewSubstitutesBinding binding_substitutesViewLayout = ViewSubstitutesBinding.bind(substitutesViewLayout);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unitOfMeasure;
      TitledTextView unitOfMeasure = ViewBindings.findChildViewById(rootView, id);
      if (unitOfMeasure == null) {
        break missingId;
      }

      id = R.id.weight;
      TitledTextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast to LinearLayout here and throws
      // ClassCastException if the layout root is another class.
      return new ItemPiceProductBinding((LinearLayout) rootView, commercialCode, customerRef,
          dispatchCenter, elNumber, image, indivisibleQty, minOrder, packageQty, prodDescription,
          prodMesContainer, prodMessage, productNumber, qtyInStock, quantityDetail, recommendedQty,
          returnable, substituteIcon, binding_substitutesViewLayout, title, unitOfMeasure, weight);
    }
    // Names the failed id, for example one ending in id/quantityDetail.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means callers never get a binding with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
