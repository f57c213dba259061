/*
 * Keeps a typed reference to the single IconedButton inside a layout with a FrameLayout root.
 * inflate builds the view hierarchy and defers to bind, which finds the button, checks that it is
 * present and constructs the binding. bind also works on views inflated elsewhere.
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

public final class ItemCartDetailsNewEasyLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconedButton itemCartDetailsNewEasyLabelBtn;

  private ItemCartDetailsNewEasyLabelBinding(@NonNull FrameLayout rootView,
      @NonNull IconedButton itemCartDetailsNewEasyLabelBtn) {
    this.rootView = rootView;
    this.itemCartDetailsNewEasyLabelBtn = itemCartDetailsNewEasyLabelBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartDetailsNewEasyLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartDetailsNewEasyLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here because attachToRoot is false, which keeps the
    // return value equal to the layout's root.
    View root = inflater.inflate(R.layout.item_cart_details_new_easy_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartDetailsNewEasyLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before the lookup lets the code after the labeled block report which view was
      // absent.
      id = R.id.itemCartDetailsNewEasyLabelBtn;
      IconedButton itemCartDetailsNewEasyLabelBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsNewEasyLabelBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemCartDetailsNewEasyLabelBinding((FrameLayout) rootView,
          itemCartDetailsNewEasyLabelBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
