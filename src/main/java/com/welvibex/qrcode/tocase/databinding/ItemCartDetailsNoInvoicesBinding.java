/*
 * Holds the views of the layout item_cart_details_no_invoices: its FrameLayout root and a single
 * IconedButton. Both inflate overloads end in bind, which looks the button up by id below the
 * root. On success it returns a binding whose final fields never change; on failure it throws
 * NullPointerException carrying the resource name of the missing id.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.views.IconedButton;
import com.welvibex.qrcode.tocase.R;

public final class ItemCartDetailsNoInvoicesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconedButton itemCartDetailsNoInvoicesBtn;

  private ItemCartDetailsNoInvoicesBinding(@NonNull FrameLayout rootView,
      @NonNull IconedButton itemCartDetailsNoInvoicesBtn) {
    this.rootView = rootView;
    this.itemCartDetailsNoInvoicesBtn = itemCartDetailsNoInvoicesBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartDetailsNoInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartDetailsNoInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards means the parent, if given, only shapes
    // layout parameters during inflation.
    View root = inflater.inflate(R.layout.item_cart_details_no_invoices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartDetailsNoInvoicesBinding bind(@NonNull View rootView) {
    // A missing required view leads to the exception below.
    int id;
    missingId: {
      id = R.id.itemCartDetailsNoInvoicesBtn;
      IconedButton itemCartDetailsNoInvoicesBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsNoInvoicesBtn != null) {
        // The root is cast to FrameLayout, so a layout whose root is another type fails here with
        // ClassCastException.
        return new ItemCartDetailsNoInvoicesBinding((FrameLayout) rootView,
            itemCartDetailsNoInvoicesBtn);
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
