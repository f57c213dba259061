/*
 * Binds the item_product_substitute layout, whose ConstraintLayout root holds a description text,
 * an image and a title text. inflate creates the views and passes the root to bind. bind casts the
 * root first, then resolves the three children in order, throwing with the name of the first
 * missing one. The root doubles as layoutSubstituteCard, so that field and getRoot return the same
 * object.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemProductSubstituteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutSubstituteCard;

  @NonNull
  public final TextView productSubstitutesItemDescription;

  @NonNull
  public final ImageView productSubstitutesItemImage;

  @NonNull
  public final TextView productSubstitutesItemTitle;

  private ItemProductSubstituteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutSubstituteCard,
      @NonNull TextView productSubstitutesItemDescription,
      @NonNull ImageView productSubstitutesItemImage,
      @NonNull TextView productSubstitutesItemTitle) {
    this.rootView = rootView;
    this.layoutSubstituteCard = layoutSubstituteCard;
    this.productSubstitutesItemDescription = productSubstitutesItemDescription;
    this.productSubstitutesItemImage = productSubstitutesItemImage;
    this.productSubstitutesItemTitle = productSubstitutesItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSubstituteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSubstituteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false. The root is attached to
    // parent only through addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_substitute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSubstituteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException before the children are checked, which is the reverse of the order used
      // where the root cast comes last.
      ConstraintLayout layoutSubstituteCard = (ConstraintLayout) rootView;

      // Each failed lookup stores its id and breaks out of the labeled block to the shared throw.
      // If the description and title are both absent, the description is reported because it is
      // checked first.
      TextView productSubstitutesItemDescription = ViewBindings.findChildViewById(rootView, R.id.productSubstitutesItemDescription);
      if (productSubstitutesItemDescription == null) {
        id = R.id.productSubstitutesItemDescription;
        break missingId;
      }

      ImageView productSubstitutesItemImage = ViewBindings.findChildViewById(rootView, R.id.productSubstitutesItemImage);
      if (productSubstitutesItemImage == null) {
        id = R.id.productSubstitutesItemImage;
        break missingId;
      }

      TextView productSubstitutesItemTitle = ViewBindings.findChildViewById(rootView, R.id.productSubstitutesItemTitle);
      if (productSubstitutesItemTitle == null) {
        id = R.id.productSubstitutesItemTitle;
        break missingId;
      }

      // Passes the root twice, once as rootView and once as layoutSubstituteCard, both already the
      // same object cast to ConstraintLayout.
      return new ItemProductSubstituteBinding((ConstraintLayout) rootView, layoutSubstituteCard,
          productSubstitutesItemDescription, productSubstitutesItemImage,
          productSubstitutesItemTitle);
    }
    // getResourceName converts the first missing id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
