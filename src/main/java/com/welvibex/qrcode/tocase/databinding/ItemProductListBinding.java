/*
 * Binds one product entry of the item_product_list layout: a ConstraintLayout root holding twelve
 * required child views, covering buttons, images, a checkbox, a card and text fields. inflate
 * creates the tree from the layout resource and hands its root to bind. bind looks up each child
 * by id in a fixed order and, at the first one absent, throws with that view's resource name, so a
 * binding object exists only when all twelve are present. Callers read the views through the
 * public final fields, and getRoot returns the root.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.materialui.widget.SECheckBox;
import com.welvibex.qrcode.tocase.R;

/**
 * Instances come only from bind, through the private constructor, so every field is non-null once
 * an instance exists.
 */
public final class ItemProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuyOnlineProductList;

  @NonNull
  public final CardView cardViewProduct;

  @NonNull
  public final SECheckBox comparisonCheckBox;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final ImageView greenPremium;

  @NonNull
  public final ImageView imageProductList;

  @NonNull
  public final ImageView offlineCharacteristics;

  @NonNull
  public final TextView substitutionLabel;

  @NonNull
  public final AppCompatImageView substitutionLabelPin;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTitle;

  /**
   * Receives the references already checked by bind and only stores them; it performs no checks of
   * its own.
   */
  private ItemProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBuyOnlineProductList, @NonNull CardView cardViewProduct,
      @NonNull SECheckBox comparisonCheckBox, @NonNull ImageView favoriteButton,
      @NonNull ImageView greenPremium, @NonNull ImageView imageProductList,
      @NonNull ImageView offlineCharacteristics, @NonNull TextView substitutionLabel,
      @NonNull AppCompatImageView substitutionLabelPin,
      @NonNull AppCompatTextView textDescription, @NonNull TextView textPrice,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnBuyOnlineProductList = btnBuyOnlineProductList;
    this.cardViewProduct = cardViewProduct;
    this.comparisonCheckBox = comparisonCheckBox;
    this.favoriteButton = favoriteButton;
    this.greenPremium = greenPremium;
    this.imageProductList = imageProductList;
    this.offlineCharacteristics = offlineCharacteristics;
    this.substitutionLabel = substitutionLabel;
    this.substitutionLabelPin = substitutionLabelPin;
    this.textDescription = textDescription;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the return value is the layout root and not the parent.
    // Attaching, when requested, happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block records the id of the first missing child and breaks out, and the shared
    // throw below the block handles every case. Lookups follow field order. For example, if both
    // greenPremium and textTitle are absent, greenPremium is checked fifth and is the one
    // reported.
    missingId: {
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view with this id but of a different class fails with ClassCastException,
      // not with the missing-view message.
      Button btnBuyOnlineProductList = ViewBindings.findChildViewById(rootView, R.id.btnBuyOnlineProductList);
      if (btnBuyOnlineProductList == null) {
        id = R.id.btnBuyOnlineProductList;
        break missingId;
      }

      CardView cardViewProduct = ViewBindings.findChildViewById(rootView, R.id.cardViewProduct);
      if (cardViewProduct == null) {
        id = R.id.cardViewProduct;
        break missingId;
      }

      // A view with this id that is not an SECheckBox fails at this assignment with
      // ClassCastException.
      SECheckBox comparisonCheckBox = ViewBindings.findChildViewById(rootView, R.id.comparisonCheckBox);
      if (comparisonCheckBox == null) {
        id = R.id.comparisonCheckBox;
        break missingId;
      }

      ImageView favoriteButton = ViewBindings.findChildViewById(rootView, R.id.favoriteButton);
      if (favoriteButton == null) {
        id = R.id.favoriteButton;
        break missingId;
      }

      ImageView greenPremium = ViewBindings.findChildViewById(rootView, R.id.greenPremium);
      if (greenPremium == null) {
        id = R.id.greenPremium;
        break missingId;
      }

      ImageView imageProductList = ViewBindings.findChildViewById(rootView, R.id.imageProductList);
      if (imageProductList == null) {
        id = R.id.imageProductList;
        break missingId;
      }

      ImageView offlineCharacteristics = ViewBindings.findChildViewById(rootView, R.id.offlineCharacteristics);
      if (offlineCharacteristics == null) {
        id = R.id.offlineCharacteristics;
        break missingId;
      }

      TextView substitutionLabel = ViewBindings.findChildViewById(rootView, R.id.substitutionLabel);
      if (substitutionLabel == null) {
        id = R.id.substitutionLabel;
        break missingId;
      }

      AppCompatImageView substitutionLabelPin = ViewBindings.findChildViewById(rootView, R.id.substitutionLabelPin);
      if (substitutionLabelPin == null) {
        id = R.id.substitutionLabelPin;
        break missingId;
      }

      AppCompatTextView textDescription = ViewBindings.findChildViewById(rootView, R.id.textDescription);
      if (textDescription == null) {
        id = R.id.textDescription;
        break missingId;
      }

      TextView textPrice = ViewBindings.findChildViewById(rootView, R.id.textPrice);
      if (textPrice == null) {
        id = R.id.textPrice;
        break missingId;
      }

      TextView textTitle = ViewBindings.findChildViewById(rootView, R.id.textTitle);
      if (textTitle == null) {
        id = R.id.textTitle;
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all twelve child checks have passed.
      return new ItemProductListBinding((ConstraintLayout) rootView, btnBuyOnlineProductList,
          cardViewProduct, comparisonCheckBox, favoriteButton, greenPremium, imageProductList,
          offlineCharacteristics, substitutionLabel, substitutionLabelPin, textDescription,
          textPrice, textTitle);
    }
    // Reached only through a break. id then holds the first missing view's resource id, which
    // getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
