/*
 * Binds the item_document_filter_checkable layout, a LinearLayout holding an itemCheck RadioButton
 * and an itemName TextView. The inflate overloads pass the inflated root to bind. bind finds both
 * children by id and throws a NullPointerException naming the first one missing.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemDocumentFilterCheckableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton itemCheck;

  @NonNull
  public final TextView itemName;

  private ItemDocumentFilterCheckableBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton itemCheck, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemCheck = itemCheck;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentFilterCheckableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentFilterCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachment is left to addView. addView requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_document_filter_checkable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentFilterCheckableBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // itemCheck is looked up before itemName. If itemCheck is missing, id stays R.id.itemCheck and
    // the itemName lookup never runs.
    missingId: {
      id = R.id.itemCheck;
      RadioButton itemCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemCheck == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout and throws ClassCastException for any other root,
      // even after both children were found.
      return new ItemDocumentFilterCheckableBinding((LinearLayout) rootView, itemCheck, itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
