/*
 * Binds item_charcteristics_product_details_header, a ConstraintLayout root holding one
 * AppCompatTextView named header. bind finds it by id and throws a NullPointerException naming the
 * id if it is absent; inflate builds the tree and delegates to bind.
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

public final class ItemCharcteristicsProductDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView header;

  private ItemCharcteristicsProductDetailsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCharcteristicsProductDetailsHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCharcteristicsProductDetailsHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is attached by addView when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_charcteristics_product_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCharcteristicsProductDetailsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here always reports R.id.header.
    missingId: {
      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemCharcteristicsProductDetailsHeaderBinding((ConstraintLayout) rootView, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
