/*
 * Holds typed references to the views of the item_document_layout resource, so a caller can reach
 * them without repeated id lookups. Either inflate overload inflates that layout and passes its
 * root to bind. bind finds each required child by id and builds the holder through the private
 * constructor. If a child is missing from the hierarchy, bind throws a NullPointerException naming
 * its resource id rather than leaving a null field.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemDocumentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView documentFavorite;

  @NonNull
  public final TextView documentTitle;

  /**
   * This is the same object as the root, because bind casts the root view instead of searching for
   * a child.
   */
  @NonNull
  public final LinearLayout documentsView;

  @NonNull
  public final ImageView urlIcon;

  private ItemDocumentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView documentFavorite, @NonNull TextView documentTitle,
      @NonNull LinearLayout documentsView, @NonNull ImageView urlIcon) {
    this.rootView = rootView;
    this.documentFavorite = documentFavorite;
    this.documentTitle = documentTitle;
    this.documentsView = documentsView;
    this.urlIcon = urlIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the root is added afterwards only when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_document_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after any break the error path reports exactly the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.documentFavorite;
      ImageView documentFavorite = ViewBindings.findChildViewById(rootView, id);
      if (documentFavorite == null) {
        break missingId;
      }

      id = R.id.documentTitle;
      TextView documentTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentTitle == null) {
        break missingId;
      }

      LinearLayout documentsView = (LinearLayout) rootView;

      id = R.id.urlIcon;
      ImageView urlIcon = ViewBindings.findChildViewById(rootView, id);
      if (urlIcon == null) {
        break missingId;
      }

      return new ItemDocumentLayoutBinding((LinearLayout) rootView, documentFavorite, documentTitle,
          documentsView, urlIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
