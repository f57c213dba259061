/*
 * Wraps the LinearLayout inflated from R.layout.item_cart_regular_row and gives typed access to
 * its description, title and time text views, a MultiImageView and two layout containers. bind
 * looks up each child in a fixed order and throws with the name of the first missing id; otherwise
 * it passes every view to the private constructor. One of the lookups searches inside a child
 * found earlier rather than under the root.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.MultiImageView;
import com.welvibex.qrcode.tocase.R;

public final class ItemCartRegularRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionCart;

  @NonNull
  public final MultiImageView itemImgCart;

  @NonNull
  public final TextView lastModifiedTimeTxt;

  /**
   * regularLayout is a FrameLayout found under the root, and regularLayout1 is a LinearLayout
   * found inside that FrameLayout.
   */
  @NonNull
  public final FrameLayout regularLayout;

  @NonNull
  public final LinearLayout regularLayout1;

  @NonNull
  public final TextView titleCart;

  private ItemCartRegularRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionCart, @NonNull MultiImageView itemImgCart,
      @NonNull TextView lastModifiedTimeTxt, @NonNull FrameLayout regularLayout,
      @NonNull LinearLayout regularLayout1, @NonNull TextView titleCart) {
    this.rootView = rootView;
    this.descriptionCart = descriptionCart;
    this.itemImgCart = itemImgCart;
    this.lastModifiedTimeTxt = lastModifiedTimeTxt;
    this.regularLayout = regularLayout;
    this.regularLayout1 = regularLayout1;
    this.titleCart = titleCart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartRegularRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartRegularRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params, not for attaching; addView below does that, and it
    // throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cart_regular_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartRegularRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description_cart;
      TextView descriptionCart = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCart == null) {
        break missingId;
      }

      id = R.id.item_img_cart;
      MultiImageView itemImgCart = ViewBindings.findChildViewById(rootView, id);
      if (itemImgCart == null) {
        break missingId;
      }

      id = R.id.lastModifiedTimeTxt;
      TextView lastModifiedTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (lastModifiedTimeTxt == null) {
        break missingId;
      }

      id = R.id.regularLayout;
      FrameLayout regularLayout = ViewBindings.findChildViewById(rootView, id);
      if (regularLayout == null) {
        break missingId;
      }

      // The search reuses id R.id.regularLayout but starts from the FrameLayout just found, so the
      // layout must nest a LinearLayout with that same id inside it; if none exists, the error
      // names regularLayout because id was not changed.
      LinearLayout regularLayout1 = ViewBindings.findChildViewById(regularLayout, id);
      if (regularLayout1 == null) {
        break missingId;
      }

      id = R.id.titleCart;
      TextView titleCart = ViewBindings.findChildViewById(rootView, id);
      if (titleCart == null) {
        break missingId;
      }

      return new ItemCartRegularRowBinding((LinearLayout) rootView, descriptionCart, itemImgCart,
          lastModifiedTimeTxt, regularLayout, regularLayout1, titleCart);
    }
    // The message is built from the resource name of whichever id was being searched when the
    // block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
