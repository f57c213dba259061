/*
 * Binds item_download_list_button, a CardView root holding two ImageViews and a name TextView.
 * inflate produces the tree and calls bind. bind takes the root as defaultDocumentCard and then
 * resolves documentIcon, documentName and documentStatusIcon in that order. The first missing
 * child stops construction with a NullPointerException that names it.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemDownloadListButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as the private root, not to a nested card.
   */
  @NonNull
  public final CardView defaultDocumentCard;

  @NonNull
  public final ImageView documentIcon;

  @NonNull
  public final TextView documentName;

  @NonNull
  public final ImageView documentStatusIcon;

  private ItemDownloadListButtonBinding(@NonNull CardView rootView,
      @NonNull CardView defaultDocumentCard, @NonNull ImageView documentIcon,
      @NonNull TextView documentName, @NonNull ImageView documentStatusIcon) {
    this.rootView = rootView;
    this.defaultDocumentCard = defaultDocumentCard;
    this.documentIcon = documentIcon;
    this.documentName = documentName;
    this.documentStatusIcon = documentStatusIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadListButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadListButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false whatever the argument says; attachment,
    // when requested, is a separate addView on parent.
    View root = inflater.inflate(R.layout.item_download_list_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadListButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No id is set before this cast; the error path can still read id because every break below
      // happens after an assignment to it.
      CardView defaultDocumentCard = (CardView) rootView;

      id = R.id.documentIcon;
      ImageView documentIcon = ViewBindings.findChildViewById(rootView, id);
      if (documentIcon == null) {
        break missingId;
      }

      id = R.id.documentName;
      TextView documentName = ViewBindings.findChildViewById(rootView, id);
      if (documentName == null) {
        break missingId;
      }

      id = R.id.documentStatusIcon;
      ImageView documentStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (documentStatusIcon == null) {
        break missingId;
      }

      return new ItemDownloadListButtonBinding((CardView) rootView, defaultDocumentCard,
          documentIcon, documentName, documentStatusIcon);
    }
    // For example, if documentName is absent, id holds R.id.documentName and the message ends with
    // that view's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
