/*
 * Gives typed access to the views of item_external_link_button_layout: a ConstraintLayout root, an
 * ImageView icon and an AppCompatTextView. inflate creates the tree without attaching it,
 * optionally adds it to parent, then hands the root to bind. bind looks up the icon first and the
 * text second. It throws naming the first id not found, and otherwise stores both views with the
 * root.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemExternalLinkButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconExternal;

  @NonNull
  public final AppCompatTextView textLinkTrainingItem;

  private ItemExternalLinkButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconExternal, @NonNull AppCompatTextView textLinkTrainingItem) {
    this.rootView = rootView;
    this.iconExternal = iconExternal;
    this.textLinkTrainingItem = textLinkTrainingItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExternalLinkButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExternalLinkButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind requires.
    // parent is used only for layout params at this step.
    View root = inflater.inflate(R.layout.item_external_link_button_layout, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExternalLinkButtonLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last and is reported when that view is missing.
    int id;
    missingId: {
      id = R.id.iconExternal;
      ImageView iconExternal = ViewBindings.findChildViewById(rootView, id);
      if (iconExternal == null) {
        break missingId;
      }

      id = R.id.textLinkTrainingItem;
      // findChildViewById is generic, so the view found is cast to the declared type. A view with
      // this id but of another class throws ClassCastException rather than reaching the missing-id
      // branch.
      AppCompatTextView textLinkTrainingItem = ViewBindings.findChildViewById(rootView, id);
      if (textLinkTrainingItem == null) {
        break missingId;
      }

      return new ItemExternalLinkButtonLayoutBinding((ConstraintLayout) rootView, iconExternal,
          textLinkTrainingItem);
    }
    // Reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
