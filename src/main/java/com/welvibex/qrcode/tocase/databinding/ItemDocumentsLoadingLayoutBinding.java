/*
 * Exposes the single ProgressBar of item_documents_loading_layout, documentPageLoading, along with
 * its ConstraintLayout root. inflate creates the view tree and bind looks up the one required
 * child. If that child is absent, bind throws a NullPointerException carrying the child's resource
 * name.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemDocumentsLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar documentPageLoading;

  private ItemDocumentsLoadingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar documentPageLoading) {
    this.rootView = rootView;
    this.documentPageLoading = documentPageLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentsLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root stands alone
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentsLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_documents_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentsLoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so it is the only id the error path can report.
      id = R.id.documentPageLoading;
      ProgressBar documentPageLoading = ViewBindings.findChildViewById(rootView, id);
      if (documentPageLoading == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemDocumentsLoadingLayoutBinding((ConstraintLayout) rootView,
          documentPageLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
