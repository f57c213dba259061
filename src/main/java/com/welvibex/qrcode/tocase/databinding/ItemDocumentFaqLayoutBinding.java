/*
 * Gives typed access to the item_document_faq_layout layout, whose root is a DownloadItemView.
 * bind casts that root and exposes it both through getRoot() and as dataSheetButton.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvibex.torvaTro.download.DownloadItemView;
import com.welvibex.qrcode.tocase.R;

public final class ItemDocumentFaqLayoutBinding implements ViewBinding {
  @NonNull
  private final DownloadItemView rootView;

  /**
   * Same DownloadItemView as rootView, since the layout has no child to resolve.
   */
  @NonNull
  public final DownloadItemView dataSheetButton;

  private ItemDocumentFaqLayoutBinding(@NonNull DownloadItemView rootView,
      @NonNull DownloadItemView dataSheetButton) {
    this.rootView = rootView;
    this.dataSheetButton = dataSheetButton;
  }

  @Override
  @NonNull
  public DownloadItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentFaqLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentFaqLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. The explicit addView does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_document_faq_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentFaqLayoutBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException naming rootView before any cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    DownloadItemView dataSheetButton = (DownloadItemView) rootView;

    return new ItemDocumentFaqLayoutBinding((DownloadItemView) rootView, dataSheetButton);
  }
}
