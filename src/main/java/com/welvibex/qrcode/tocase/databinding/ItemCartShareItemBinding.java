/*
 * Holds references to the five child views of the item_cart_share_item layout (a checkbox, two
 * images and two text views) under a ConstraintLayout root. Both inflate overloads end in bind,
 * which looks each view up by id in a fixed order and either builds the binding or throws naming
 * the first id it could not find. All fields are final, so a binding stays tied to the one view
 * tree it was built from.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemCartShareItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox itemCartShareChecker;

  @NonNull
  public final ImageView itemCartShareIcon;

  @NonNull
  public final ImageView itemCartShareStatusIcon;

  @NonNull
  public final TextView itemCartShareSubtitle;

  @NonNull
  public final TextView itemCartShareTitle;

  private ItemCartShareItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox itemCartShareChecker, @NonNull ImageView itemCartShareIcon,
      @NonNull ImageView itemCartShareStatusIcon, @NonNull TextView itemCartShareSubtitle,
      @NonNull TextView itemCartShareTitle) {
    this.rootView = rootView;
    this.itemCartShareChecker = itemCartShareChecker;
    this.itemCartShareIcon = itemCartShareIcon;
    this.itemCartShareStatusIcon = itemCartShareStatusIcon;
    this.itemCartShareSubtitle = itemCartShareSubtitle;
    this.itemCartShareTitle = itemCartShareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no layout params from a container and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it by the explicit addView
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_cart_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartShareItemBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, skipping the
    // constructor; for example, if the checker and icon are found but itemCartShareStatusIcon is
    // not, id is left at R.id.itemCartShareStatusIcon and the subtitle and title are never
    // searched.
    missingId: {
      id = R.id.itemCartShareChecker;
      CheckBox itemCartShareChecker = ViewBindings.findChildViewById(rootView, id);
      if (itemCartShareChecker == null) {
        break missingId;
      }

      id = R.id.itemCartShareIcon;
      ImageView itemCartShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCartShareIcon == null) {
        break missingId;
      }

      id = R.id.itemCartShareStatusIcon;
      ImageView itemCartShareStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCartShareStatusIcon == null) {
        break missingId;
      }

      id = R.id.itemCartShareSubtitle;
      TextView itemCartShareSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCartShareSubtitle == null) {
        break missingId;
      }

      id = R.id.itemCartShareTitle;
      TextView itemCartShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCartShareTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemCartShareItemBinding((ConstraintLayout) rootView, itemCartShareChecker,
          itemCartShareIcon, itemCartShareStatusIcon, itemCartShareSubtitle, itemCartShareTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
