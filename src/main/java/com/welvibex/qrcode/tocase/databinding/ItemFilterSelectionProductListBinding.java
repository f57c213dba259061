/*
 * Binds the item_filter_selection_product_list layout, a LinearLayout row with an unselect image
 * button and three text views: header, subheader and value. The inflate overloads create the tree
 * and hand it to bind. Bind looks up the four children in a fixed order and fails on the first one
 * it cannot find. Callers then read the views from the public final fields, and getRoot gives the
 * row to add to a list or container.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemFilterSelectionProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonFilterUnselect;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView subheader;

  @NonNull
  public final TextView value;

  private ItemFilterSelectionProductListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonFilterUnselect, @NonNull TextView header,
      @NonNull TextView subheader, @NonNull TextView value) {
    this.rootView = rootView;
    this.buttonFilterUnselect = buttonFilterUnselect;
    this.header = header;
    this.subheader = subheader;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterSelectionProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no LayoutParams come from the root's XML; attaching and sizing
    // are left to whoever adds getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterSelectionProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the return value as this row's root instead of the parent, which the cast
    // in bind depends on.
    View root = inflater.inflate(R.layout.item_filter_selection_product_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSelectionProductListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, button first, then header, subheader and value. If header and
      // value are both missing, only header is reported, because the block exits at the first
      // null.
      id = R.id.button_filter_unselect;
      ImageButton buttonFilterUnselect = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilterUnselect == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.subheader;
      TextView subheader = ViewBindings.findChildViewById(rootView, id);
      if (subheader == null) {
        break missingId;
      }

      // Value is the last required child, so reaching the constructor proves all four were present
      // under the root.
      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; passing any other view type
      // throws ClassCastException.
      return new ItemFilterSelectionProductListBinding((LinearLayout) rootView, buttonFilterUnselect,
          header, subheader, value);
    }
    // Turns the int id back into its resource name so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
