/*
 * Gives typed access to the nine views of a product row in item_cart_detail_product under a
 * ConstraintLayout root. The row includes count, title and subtitle text, an icon, a separator, a
 * NumberEditText quantity and three AppCompatTextView labels. inflate builds the layout and passes
 * its root to bind. bind looks each child up in a fixed order and throws a NullPointerException
 * naming the first one that is missing. Only a full set of non-null views reaches the private
 * constructor, so every public field of an instance is set.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.NumberEditText;
import com.welvibex.qrcode.tocase.R;

public final class ItemCartDetailProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCartDetailsProductCount;

  @NonNull
  public final ImageView itemCartDetailsProductIcon;

  @NonNull
  public final AppCompatTextView itemCartDetailsProductOverview;

  @NonNull
  public final NumberEditText itemCartDetailsProductQuantity;

  @NonNull
  public final View itemCartDetailsProductSeparator;

  @NonNull
  public final AppCompatTextView itemCartDetailsProductSubstituted;

  @NonNull
  public final TextView itemCartDetailsProductSubtitle;

  @NonNull
  public final TextView itemCartDetailsProductTitle;

  @NonNull
  public final AppCompatTextView itemCartDetailsProductViewMore;

  /**
   * The constructor is private and is called only from bind, once all nine lookups have succeeded.
   */
  private ItemCartDetailProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCartDetailsProductCount,
      @NonNull ImageView itemCartDetailsProductIcon,
      @NonNull AppCompatTextView itemCartDetailsProductOverview,
      @NonNull NumberEditText itemCartDetailsProductQuantity,
      @NonNull View itemCartDetailsProductSeparator,
      @NonNull AppCompatTextView itemCartDetailsProductSubstituted,
      @NonNull TextView itemCartDetailsProductSubtitle,
      @NonNull TextView itemCartDetailsProductTitle,
      @NonNull AppCompatTextView itemCartDetailsProductViewMore) {
    this.rootView = rootView;
    this.itemCartDetailsProductCount = itemCartDetailsProductCount;
    this.itemCartDetailsProductIcon = itemCartDetailsProductIcon;
    this.itemCartDetailsProductOverview = itemCartDetailsProductOverview;
    this.itemCartDetailsProductQuantity = itemCartDetailsProductQuantity;
    this.itemCartDetailsProductSeparator = itemCartDetailsProductSeparator;
    this.itemCartDetailsProductSubstituted = itemCartDetailsProductSubstituted;
    this.itemCartDetailsProductSubtitle = itemCartDetailsProductSubtitle;
    this.itemCartDetailsProductTitle = itemCartDetailsProductTitle;
    this.itemCartDetailsProductViewMore = itemCartDetailsProductViewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent, so the returned root carries no container layout params and
    // is not in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done through addView so that the
    // inflater still returns this layout's ConstraintLayout root instead of the parent.
    View root = inflater.inflate(R.layout.item_cart_detail_product, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartDetailProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each null result breaks out of this labeled block with id still set to that lookup, which
    // lets the code below name the missing view.
    missingId: {
      id = R.id.itemCartDetailsProductCount;
      TextView itemCartDetailsProductCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsProductCount == null) {
        break missingId;
      }

      id = R.id.itemCartDetailsProductIcon;
      ImageView itemCartDetailsProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsProductIcon == null) {
        break missingId;
      }

      id = R.id.itemCartDetailsProductOverview;
      // findChildViewById returns whatever type the assignment asks for, so a view with this id
      // that is not an AppCompatTextView fails here with ClassCastException, not with the
      // missing-view error.
      AppCompatTextView itemCartDetailsProductOverview = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsProductOverview == null) {
        break missingId;
      }

      id = R.id.itemCartDetailsProductQuantity;
      NumberEditText itemCartDetailsProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsProductQuantity == null) {
        break missingId;
      }

      id = R.id.itemCartDetailsProductSeparator;
      View itemCartDetailsProductSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsProductSeparator == null) {
        break missingId;
      }

      id = R.id.itemCartDetailsProductSubstituted;
      AppCompatTextView itemCartDetailsProductSubstituted = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsProductSubstituted == null) {
        break missingId;
      }

      id = R.id.itemCartDetailsProductSubtitle;
      TextView itemCartDetailsProductSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsProductSubtitle == null) {
        break missingId;
      }

      id = R.id.itemCartDetailsProductTitle;
      TextView itemCartDetailsProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsProductTitle == null) {
        break missingId;
      }

      id = R.id.itemCartDetailsProductViewMore;
      AppCompatTextView itemCartDetailsProductViewMore = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsProductViewMore == null) {
        break missingId;
      }

      // Reaching this point means none of the nine lookups broke out; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemCartDetailProductBinding((ConstraintLayout) rootView,
          itemCartDetailsProductCount, itemCartDetailsProductIcon, itemCartDetailsProductOverview,
          itemCartDetailsProductQuantity, itemCartDetailsProductSeparator,
          itemCartDetailsProductSubstituted, itemCartDetailsProductSubtitle,
          itemCartDetailsProductTitle, itemCartDetailsProductViewMore);
    }
    // id names the first failed lookup in the order above. For example, if the icon and the
    // separator are both missing, only "<package>:id/itemCartDetailsProductIcon" is reported,
    // because the search stops at the icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
