/*
 * Binds item_external_link_green_layout, whose ConstraintLayout root holds a plain decorator view
 * and an AppCompatTextView, into one object. The inflate overloads build the tree and delegate to
 * bind. bind resolves greenDecorator and then the text view, throwing for the first id it cannot
 * find. The resulting fields are fixed once the constructor runs.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemExternalLinkGreenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View greenDecorator;

  @NonNull
  public final AppCompatTextView textLinkTrainingItem;

  private ItemExternalLinkGreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View greenDecorator, @NonNull AppCompatTextView textLinkTrainingItem) {
    this.rootView = rootView;
    this.greenDecorator = greenDecorator;
    this.textLinkTrainingItem = textLinkTrainingItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExternalLinkGreenLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExternalLinkGreenLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the inflated root, so bind works on the item and
    // not on parent. Attaching is done by the addView step.
    View root = inflater.inflate(R.layout.item_external_link_green_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExternalLinkGreenLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last and is reported when that view is missing.
    int id;
    missingId: {
      // This view is typed only as View, so any widget class carrying this id is accepted. The
      // lookup fails only if the id is absent.
      id = R.id.greenDecorator;
      View greenDecorator = ViewBindings.findChildViewById(rootView, id);
      if (greenDecorator == null) {
        break missingId;
      }

      id = R.id.textLinkTrainingItem;
      AppCompatTextView textLinkTrainingItem = ViewBindings.findChildViewById(rootView, id);
      if (textLinkTrainingItem == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ItemExternalLinkGreenLayoutBinding((ConstraintLayout) rootView, greenDecorator,
          textLinkTrainingItem);
    }
    // Because id was reassigned before each lookup, a missing textLinkTrainingItem is reported
    // under its own name even though greenDecorator was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
