/*
 * Gives typed access to the one IconedButton in a layout rooted at a FrameLayout. The two inflate
 * methods inflate that layout, optionally add it to a parent and pass it to bind. bind looks the
 * button up by id and throws with the id's resource name if it is absent, so a returned binding
 * always has its button.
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

public final class ItemCartDetailsNewUploadInvoicesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconedButton itemCartDetailsNewUploadInvoicesBtn;

  private ItemCartDetailsNewUploadInvoicesBinding(@NonNull FrameLayout rootView,
      @NonNull IconedButton itemCartDetailsNewUploadInvoicesBtn) {
    this.rootView = rootView;
    this.itemCartDetailsNewUploadInvoicesBtn = itemCartDetailsNewUploadInvoicesBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartDetailsNewUploadInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartDetailsNewUploadInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root rather than the parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.item_cart_details_new_upload_invoices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartDetailsNewUploadInvoicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemCartDetailsNewUploadInvoicesBtn;
      // The cast to IconedButton is implied by the variable type, so a view of another class at
      // this id throws ClassCastException.
      IconedButton itemCartDetailsNewUploadInvoicesBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsNewUploadInvoicesBtn == null) {
        break missingId;
      }

      return new ItemCartDetailsNewUploadInvoicesBinding((FrameLayout) rootView,
          itemCartDetailsNewUploadInvoicesBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
