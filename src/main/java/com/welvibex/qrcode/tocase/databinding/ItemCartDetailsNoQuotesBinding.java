/*
 * Ties the layout item_cart_details_no_quotes to a binding object that exposes its FrameLayout
 * root and one IconedButton. Callers inflate through either overload or bind an existing view.
 * bind searches for the button by id and either returns the finished binding or throws
 * NullPointerException with the missing view's resource name.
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

public final class ItemCartDetailsNoQuotesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconedButton itemCartDetailsNoQuotesBtn;

  private ItemCartDetailsNoQuotesBinding(@NonNull FrameLayout rootView,
      @NonNull IconedButton itemCartDetailsNoQuotesBtn) {
    this.rootView = rootView;
    this.itemCartDetailsNoQuotesBtn = itemCartDetailsNoQuotesBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartDetailsNoQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartDetailsNoQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_details_no_quotes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartDetailsNoQuotesBinding bind(@NonNull View rootView) {
    // A missing required view leads to the exception below.
    int id;
    missingId: {
      id = R.id.itemCartDetailsNoQuotesBtn;
      IconedButton itemCartDetailsNoQuotesBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsNoQuotesBtn != null) {
        return new ItemCartDetailsNoQuotesBinding((FrameLayout) rootView,
            itemCartDetailsNoQuotesBtn);
      }
      break missingId;
    }
    // Reached only through the break, when the button lookup returned null; getResourceName turns
    // the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
