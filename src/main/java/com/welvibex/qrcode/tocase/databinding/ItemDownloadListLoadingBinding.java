/*
 * Gives typed access to the ProgressBar in item_download_list_loading and to its ConstraintLayout
 * root. It follows the same flow as the other loading binding: inflate, then bind, which either
 * finds documentPageLoading or throws with that view's resource name.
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

public final class ItemDownloadListLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null after construction, because bind throws before reaching the constructor when the
   * lookup fails.
   */
  @NonNull
  public final ProgressBar documentPageLoading;

  private ItemDownloadListLoadingBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemDownloadListLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's XML layout parameters and leaves
    // attachment to the check below.
    View root = inflater.inflate(R.layout.item_download_list_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadListLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.documentPageLoading;
      // findChildViewById searches below rootView for the id and returns null when nothing
      // matches, which sends control to the throw.
      ProgressBar documentPageLoading = ViewBindings.findChildViewById(rootView, id);
      if (documentPageLoading == null) {
        break missingId;
      }

      return new ItemDownloadListLoadingBinding((ConstraintLayout) rootView, documentPageLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
