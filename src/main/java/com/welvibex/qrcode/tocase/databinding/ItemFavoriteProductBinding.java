/*
 * Binds item_favorite_product, a ConstraintLayout root whose eight children include a card, image
 * views, text views and an included offer layout. The offer layout is wrapped in its own
 * ViewOfferLabelBinding. inflate creates the tree and calls bind. bind resolves each child in
 * declaration order and binds the included layout as soon as its root is found. It then builds the
 * binding from all the results, or it throws a NullPointerException naming the first id that
 * returned null.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemFavoriteProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewProduct;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final ImageView imageProductList;

  /**
   * This field holds a nested binding, not a view. Its root is the view found under offerLayout,
   * and the included layout's own children are reached through it.
   */
  @NonNull
  public final ViewOfferLabelBinding offerLayout;

  @NonNull
  public final TextView substitutionLabel;

  @NonNull
  public final AppCompatImageView substitutionLabelPin;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  private ItemFavoriteProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewProduct, @NonNull ImageView favoriteButton,
      @NonNull ImageView imageProductList, @NonNull ViewOfferLabelBinding offerLayout,
      @NonNull TextView substitutionLabel, @NonNull AppCompatImageView substitutionLabelPin,
      @NonNull TextView textDescription, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.cardViewProduct = cardViewProduct;
    this.favoriteButton = favoriteButton;
    this.imageProductList = imageProductList;
    this.offerLayout = offerLayout;
    this.substitutionLabel = substitutionLabel;
    this.substitutionLabelPin = substitutionLabelPin;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the product item root. parent still provides
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_favorite_product, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteProductBinding bind(@NonNull View rootView) {
    // id holds the view looked up last and is reported when that view is missing.
    int id;
    // Lookups run from cardViewProduct through textTitle. Only the first missing id is reported,
    // so fixing it may expose a later one on the next run.
    missingId: {
      id = R.id.cardViewProduct;
      // The generic lookup casts to CardView. A view with this id of another class throws
      // ClassCastException instead of reaching the missing-id branch.
      CardView cardViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardViewProduct == null) {
        break missingId;
      }

      id = R.id.favoriteButton;
      ImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.imageProductList;
      ImageView imageProductList = ViewBindings.findChildViewById(rootView, id);
      if (imageProductList == null) {
        break missingId;
      }

      id = R.id.offerLayout;
      // The included layout's root is first found as a plain View, so the null check covers only
      // its presence, not its type.
      View offerLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerLayout == null) {
        break missingId;
      }
      // The included view is passed to ViewOfferLabelBinding's own bind. Anything that call throws
      // leaves this method at once, before substitutionLabel and the later ids are checked.
      ViewOfferLabelBinding binding_offerLayout = ViewOfferLabelBinding.bind(offerLayout);

      id = R.id.substitutionLabel;
      TextView substitutionLabel = ViewBindings.findChildViewById(rootView, id);
      if (substitutionLabel == null) {
        break missingId;
      }

      id = R.id.substitutionLabelPin;
      // This lookup casts to AppCompatImageView, so the pin must be that class and not just any
      // ImageView.
      AppCompatImageView substitutionLabelPin = ViewBindings.findChildViewById(rootView, id);
      if (substitutionLabelPin == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout. The nested binding is stored in place of the raw offer view.
      return new ItemFavoriteProductBinding((ConstraintLayout) rootView, cardViewProduct,
          favoriteButton, imageProductList, binding_offerLayout, substitutionLabel,
          substitutionLabelPin, textDescription, textTitle);
    }
    // id still holds the lookup that returned null. For example, a missing textDescription is
    // reported under that name even though seven other lookups ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
