/*
 * Binds the item_header_basket layout, a FrameLayout whose one required child is an
 * AppCompatTextView title. Inflate creates the view and bind checks that the title exists, storing
 * it and the root in final fields. A missing title makes bind throw rather than return a binding
 * with an absent view.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemHeaderBasketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView itemHeaderBasketTitle;

  private ItemHeaderBasketBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView itemHeaderBasketTitle) {
    this.rootView = rootView;
    this.itemHeaderBasketTitle = itemHeaderBasketTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root carries no LayoutParams from XML until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return this FrameLayout instead of the parent, which bind casts;
    // any attachment happens on the next lines.
    View root = inflater.inflate(R.layout.item_header_basket, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBasketBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // This title is the only lookup; if it fails, the reported name ends in
      // id/itemHeaderBasketTitle.
      id = R.id.itemHeaderBasketTitle;
      AppCompatTextView itemHeaderBasketTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderBasketTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root view is a FrameLayout.
      return new ItemHeaderBasketBinding((FrameLayout) rootView, itemHeaderBasketTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
