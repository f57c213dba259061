/*
 * Binds the item_cart_swipe_row layout, whose LinearLayout root holds the isDeleted and undo text
 * views. bind finds the two text views by id and exposes the root twice, as getRoot() and as
 * swipeLayout. inflate builds the tree and delegates to bind.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemCartSwipeRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView isDeleted;

  @NonNull
  public final LinearLayout swipeLayout;

  @NonNull
  public final TextView undo;

  private ItemCartSwipeRowBinding(@NonNull LinearLayout rootView, @NonNull TextView isDeleted,
      @NonNull LinearLayout swipeLayout, @NonNull TextView undo) {
    this.rootView = rootView;
    this.isDeleted = isDeleted;
    this.swipeLayout = swipeLayout;
    this.undo = undo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartSwipeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartSwipeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without attaching; addView attaches only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_cart_swipe_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartSwipeRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run isDeleted first and undo second, so if both are absent the error names
      // isDeleted.
      id = R.id.isDeleted;
      TextView isDeleted = ViewBindings.findChildViewById(rootView, id);
      if (isDeleted == null) {
        break missingId;
      }

      // swipeLayout is the root view itself rather than a looked-up child, so id is not updated
      // and no missing-view check applies; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout swipeLayout = (LinearLayout) rootView;

      id = R.id.undo;
      TextView undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      return new ItemCartSwipeRowBinding((LinearLayout) rootView, isDeleted, swipeLayout, undo);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
