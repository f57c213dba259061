/*
 * Binds the item_product_substitute_group layout: a CardView root holding an info image button, a
 * RecyclerView, a title text, a see-more checkbox and a see-more FrameLayout. inflate inflates the
 * layout and calls bind. bind casts the root first, then finds the five children in field order
 * and throws with the resource name of the first one missing. The root is reachable both through
 * getRoot and as layoutSubstituteCard.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemProductSubstituteGroupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Set from the root itself, not from a lookup, so it is always identical to the object returned
   * by getRoot.
   */
  @NonNull
  public final CardView layoutSubstituteCard;

  @NonNull
  public final ImageButton productSubstitutesGroupItemInfo;

  /**
   * The binding only locates this RecyclerView. Attaching an adapter or layout manager is left to
   * the caller, and nothing here sets one.
   */
  @NonNull
  public final RecyclerView productSubstitutesGroupItemList;

  @NonNull
  public final TextView productSubstitutesGroupItemTitle;

  @NonNull
  public final CheckBox productSubstitutesGroupSeeMoreBtn;

  @NonNull
  public final FrameLayout productSubstitutesGroupSeeMoreGroup;

  private ItemProductSubstituteGroupBinding(@NonNull CardView rootView,
      @NonNull CardView layoutSubstituteCard,
      @NonNull ImageButton productSubstitutesGroupItemInfo,
      @NonNull RecyclerView productSubstitutesGroupItemList,
      @NonNull TextView productSubstitutesGroupItemTitle,
      @NonNull CheckBox productSubstitutesGroupSeeMoreBtn,
      @NonNull FrameLayout productSubstitutesGroupSeeMoreGroup) {
    this.rootView = rootView;
    this.layoutSubstituteCard = layoutSubstituteCard;
    this.productSubstitutesGroupItemInfo = productSubstitutesGroupItemInfo;
    this.productSubstitutesGroupItemList = productSubstitutesGroupItemList;
    this.productSubstitutesGroupItemTitle = productSubstitutesGroupItemTitle;
    this.productSubstitutesGroupSeeMoreBtn = productSubstitutesGroupSeeMoreBtn;
    this.productSubstitutesGroupSeeMoreGroup = productSubstitutesGroupSeeMoreGroup;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSubstituteGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSubstituteGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not the parent, reaches bind. Attaching
    // goes through addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_product_substitute_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSubstituteGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a CardView throws ClassCastException before any
      // child is looked up.
      CardView layoutSubstituteCard = (CardView) rootView;

      // Each miss records its id and breaks out of the labeled block. The order matters: with both
      // the list and the see-more group absent, the list is reported because it is checked second
      // and the group fifth.
      ImageButton productSubstitutesGroupItemInfo = ViewBindings.findChildViewById(rootView, R.id.productSubstitutesGroupItemInfo);
      if (productSubstitutesGroupItemInfo == null) {
        id = R.id.productSubstitutesGroupItemInfo;
        break missingId;
      }

      // The lookup's generic cast happens at this assignment, so a view with this id that is not a
      // RecyclerView throws ClassCastException instead of the missing-view message.
      RecyclerView productSubstitutesGroupItemList = ViewBindings.findChildViewById(rootView, R.id.productSubstitutesGroupItemList);
      if (productSubstitutesGroupItemList == null) {
        id = R.id.productSubstitutesGroupItemList;
        break missingId;
      }

      TextView productSubstitutesGroupItemTitle = ViewBindings.findChildViewById(rootView, R.id.productSubstitutesGroupItemTitle);
      if (productSubstitutesGroupItemTitle == null) {
        id = R.id.productSubstitutesGroupItemTitle;
        break missingId;
      }

      // The see-more control is bound as a CheckBox, so its checked state can be read directly
      // from this field.
      CheckBox productSubstitutesGroupSeeMoreBtn = ViewBindings.findChildViewById(rootView, R.id.productSubstitutesGroupSeeMoreBtn);
      if (productSubstitutesGroupSeeMoreBtn == null) {
        id = R.id.productSubstitutesGroupSeeMoreBtn;
        break missingId;
      }

      FrameLayout productSubstitutesGroupSeeMoreGroup = ViewBindings.findChildViewById(rootView, R.id.productSubstitutesGroupSeeMoreGroup);
      if (productSubstitutesGroupSeeMoreGroup == null) {
        id = R.id.productSubstitutesGroupSeeMoreGroup;
        break missingId;
      }

      // The same root object is passed both as rootView and as layoutSubstituteCard.
      return new ItemProductSubstituteGroupBinding((CardView) rootView, layoutSubstituteCard,
          productSubstitutesGroupItemInfo, productSubstitutesGroupItemList,
          productSubstitutesGroupItemTitle, productSubstitutesGroupSeeMoreBtn,
          productSubstitutesGroupSeeMoreGroup);
    }
    // Reached only after a break. getResourceName turns the stored id into the name used in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
