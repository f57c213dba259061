/*
 * Binds the item_ranges_list layout: a ConstraintLayout root holding a card, two images, three
 * texts and a pin image. bind resolves the seven children in constructor order and fails with a
 * NullPointerException naming the first id not found. inflate creates the tree and hands it to
 * bind. The root is never looked up by id; it is only cast when the holder is built.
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

@SuppressWarnings("ALL")
public final class ItemRangesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewRange;

  @NonNull
  public final ImageView imageProductList;

  @NonNull
  public final ImageView mFavoriteButton;

  @NonNull
  public final TextView mTextDescription;

  @NonNull
  public final TextView mTextTitle;

  @NonNull
  public final TextView substitutionLabel;

  @NonNull
  public final AppCompatImageView substitutionLabelPin;

  private ItemRangesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewRange, @NonNull ImageView imageProductList,
      @NonNull ImageView mFavoriteButton, @NonNull TextView mTextDescription,
      @NonNull TextView mTextTitle, @NonNull TextView substitutionLabel,
      @NonNull AppCompatImageView substitutionLabelPin) {
    this.rootView = rootView;
    this.cardViewRange = cardViewRange;
    this.imageProductList = imageProductList;
    this.mFavoriteButton = mFavoriteButton;
    this.mTextDescription = mTextDescription;
    this.mTextTitle = mTextTitle;
    this.substitutionLabel = substitutionLabel;
    this.substitutionLabelPin = substitutionLabelPin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRangesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRangesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters without attaching. addView attaches when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ranges_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRangesListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The resource id is written cardView_range while the field is cardViewRange; only the id
      // has to match the layout.
      id = R.id.cardView_range;
      // findChildViewById returns whatever type the variable asks for, so a view of another class
      // under this id throws ClassCastException here instead of producing the missing-view
      // message.
      CardView cardViewRange = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRange == null) {
        break missingId;
      }

      id = R.id.image_product_list;
      ImageView imageProductList = ViewBindings.findChildViewById(rootView, id);
      if (imageProductList == null) {
        break missingId;
      }

      id = R.id.mFavoriteButton;
      ImageView mFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (mFavoriteButton == null) {
        break missingId;
      }

      id = R.id.mTextDescription;
      TextView mTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (mTextDescription == null) {
        break missingId;
      }

      id = R.id.mTextTitle;
      TextView mTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTextTitle == null) {
        break missingId;
      }

      id = R.id.substitutionLabel;
      TextView substitutionLabel = ViewBindings.findChildViewById(rootView, id);
      if (substitutionLabel == null) {
        break missingId;
      }

      id = R.id.substitutionLabelPin;
      // The pin must be an AppCompatImageView, unlike the plain ImageView fields above.
      AppCompatImageView substitutionLabelPin = ViewBindings.findChildViewById(rootView, id);
      if (substitutionLabelPin == null) {
        break missingId;
      }

      // The cast of rootView happens only after all seven children are found, so a wrong root type
      // surfaces last.
      return new ItemRangesListBinding((ConstraintLayout) rootView, cardViewRange,
          imageProductList, mFavoriteButton, mTextDescription, mTextTitle, substitutionLabel,
          substitutionLabelPin);
    }
    // The message carries the resource name of whichever id was assigned last before the break.
    // For example, it names the substitutionLabel id when that view is absent and the five views
    // checked before it exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
