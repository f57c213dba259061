/*
 * Keeps typed references to a layout whose FrameLayout root holds a single IconedButton. Both
 * inflate overloads inflate the layout and pass its root to bind. bind finds the button once and
 * builds the instance, and it can also be called on a view that already holds this layout.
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

public final class ItemCartDetailsBuyButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconedButton itemCartDetailsBuyBtnAction;

  private ItemCartDetailsBuyButtonBinding(@NonNull FrameLayout rootView,
      @NonNull IconedButton itemCartDetailsBuyBtnAction) {
    this.rootView = rootView;
    this.itemCartDetailsBuyBtnAction = itemCartDetailsBuyBtnAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartDetailsBuyButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartDetailsBuyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's own root. When attaching
    // is requested, the root is added by hand below, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.item_cart_details_buy_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartDetailsBuyButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so that, after the break, it still names the view that
      // was not found.
      id = R.id.itemCartDetailsBuyBtnAction;
      IconedButton itemCartDetailsBuyBtnAction = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsBuyBtnAction == null) {
        break missingId;
      }

      return new ItemCartDetailsBuyButtonBinding((FrameLayout) rootView,
          itemCartDetailsBuyBtnAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
