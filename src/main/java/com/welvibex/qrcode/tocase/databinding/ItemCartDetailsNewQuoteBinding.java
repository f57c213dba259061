/*
 * Binds a FrameLayout-rooted layout that contains one IconedButton and exposes that button as a
 * field. Instances come from bind, called directly or through either inflate overload. bind
 * refuses to build an instance unless the button exists under the root.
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

public final class ItemCartDetailsNewQuoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconedButton itemCartDetailsNewQuoteBtn;

  private ItemCartDetailsNewQuoteBinding(@NonNull FrameLayout rootView,
      @NonNull IconedButton itemCartDetailsNewQuoteBtn) {
    this.rootView = rootView;
    this.itemCartDetailsNewQuoteBtn = itemCartDetailsNewQuoteBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartDetailsNewQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without layout parameters from any container until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartDetailsNewQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_details_new_quote, parent, false);
    // Attaching after inflation, rather than inside it, keeps root as the inflated layout; when
    // attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartDetailsNewQuoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemCartDetailsNewQuoteBtn;
      IconedButton itemCartDetailsNewQuoteBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsNewQuoteBtn == null) {
        break missingId;
      }

      return new ItemCartDetailsNewQuoteBinding((FrameLayout) rootView, itemCartDetailsNewQuoteBtn);
    }
    // Reached only via break, with id still holding the button's id, which getResourceName expands
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
