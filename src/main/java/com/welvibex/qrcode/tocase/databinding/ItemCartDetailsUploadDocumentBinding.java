/*
 * Binds the layout item_cart_details_upload_document: a FrameLayout root and one IconedButton. The
 * inflate overloads create the views and hand the root to bind, which finds the button below the
 * root by id. bind returns a binding holding both views, or throws NullPointerException naming the
 * id when the button is absent.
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

public final class ItemCartDetailsUploadDocumentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconedButton itemCartDetailsUploadBtn;

  private ItemCartDetailsUploadDocumentBinding(@NonNull FrameLayout rootView,
      @NonNull IconedButton itemCartDetailsUploadBtn) {
    this.rootView = rootView;
    this.itemCartDetailsUploadBtn = itemCartDetailsUploadBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartDetailsUploadDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartDetailsUploadDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_details_upload_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartDetailsUploadDocumentBinding bind(@NonNull View rootView) {
    // A missing required view leads to the exception below.
    int id;
    missingId: {
      id = R.id.itemCartDetailsUploadBtn;
      // A non-null result returns at once; the break after it is the only way to reach the error
      // path.
      IconedButton itemCartDetailsUploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsUploadBtn != null) {
        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new ItemCartDetailsUploadDocumentBinding((FrameLayout) rootView,
            itemCartDetailsUploadBtn);
      }
      break missingId;
    }
    // id still holds itemCartDetailsUploadBtn here, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
