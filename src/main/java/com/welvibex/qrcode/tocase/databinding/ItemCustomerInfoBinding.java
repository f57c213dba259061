/*
 * Provides typed fields for the item_customer_info layout, a ConstraintLayout holding title, index
 * and description TextViews. bind casts the root first, then resolves the three TextViews by id.
 * It throws a NullPointerException naming the first one it cannot find.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemCustomerInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView and getRoot(), so either can be used.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtIndex;

  @NonNull
  public final TextView txtTitle;

  private ItemCustomerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull TextView txtDescription, @NonNull TextView txtIndex,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.root = root;
    this.txtDescription = txtDescription;
    this.txtIndex = txtIndex;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation. The view is attached by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_customer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerInfoBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even if every child exists.
    ConstraintLayout root = (ConstraintLayout) rootView;

    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go description, index, title. If txtIndex is missing, for example, the break leaves
    // id at R.id.txtIndex and txtTitle is never checked.
    missingId: {
      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtIndex;
      TextView txtIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtIndex == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemCustomerInfoBinding((ConstraintLayout) rootView, root, txtDescription,
          txtIndex, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
