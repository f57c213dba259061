/*
 * Holds a typed reference to the IconedButton in a layout whose root is a FrameLayout. Either
 * inflate overload inflates the layout, attaches it only on request and calls bind. bind resolves
 * the button by id and constructs the binding only when it is found.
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

public final class ItemCartDetailsNoDocumentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconedButton itemCartDetailsNoDocsUploadBtn;

  private ItemCartDetailsNoDocumentsBinding(@NonNull FrameLayout rootView,
      @NonNull IconedButton itemCartDetailsNoDocsUploadBtn) {
    this.rootView = rootView;
    this.itemCartDetailsNoDocsUploadBtn = itemCartDetailsNoDocsUploadBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartDetailsNoDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartDetailsNoDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_details_no_documents, parent, false);
    // When attachToParent is true, the parent is required; a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartDetailsNoDocumentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id holds the sought id before the lookup so that the failure path can name it.
      id = R.id.itemCartDetailsNoDocsUploadBtn;
      IconedButton itemCartDetailsNoDocsUploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsNoDocsUploadBtn == null) {
        break missingId;
      }

      return new ItemCartDetailsNoDocumentsBinding((FrameLayout) rootView,
          itemCartDetailsNoDocsUploadBtn);
    }
    // getResourceName converts the id to its full name. The resulting exception is a
    // NullPointerException, the same exception callers of inflate receive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
