/*
 * Binds the item_most_viewed_document layout, giving callers the icon, info text, name text and
 * status icon of one document row together with its ConstraintLayout root. inflate creates the
 * views and hands the root to bind. bind looks up each child and fails with the first missing id
 * rather than returning a binding with gaps.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemMostViewedDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView documentIcon;

  @NonNull
  public final AppCompatTextView documentInfo;

  @NonNull
  public final AppCompatTextView documentName;

  @NonNull
  public final ImageView documentStatusIcon;

  private ItemMostViewedDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView documentIcon, @NonNull AppCompatTextView documentInfo,
      @NonNull AppCompatTextView documentName, @NonNull ImageView documentStatusIcon) {
    this.rootView = rootView;
    this.documentIcon = documentIcon;
    this.documentInfo = documentInfo;
    this.documentName = documentName;
    this.documentStatusIcon = documentStatusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMostViewedDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMostViewedDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, while a non-null parent still provides
    // layout params. The root is added to parent only afterwards and only on request, so a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_most_viewed_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMostViewedDocumentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The four lookups run icon, info, name, status icon. With documentIcon and documentInfo found
    // but documentName missing, the break leaves id at R.id.documentName and the status-icon
    // lookup never runs.
    missingId: {
      id = R.id.documentIcon;
      ImageView documentIcon = ViewBindings.findChildViewById(rootView, id);
      if (documentIcon == null) {
        break missingId;
      }

      id = R.id.documentInfo;
      AppCompatTextView documentInfo = ViewBindings.findChildViewById(rootView, id);
      if (documentInfo == null) {
        break missingId;
      }

      id = R.id.documentName;
      AppCompatTextView documentName = ViewBindings.findChildViewById(rootView, id);
      if (documentName == null) {
        break missingId;
      }

      id = R.id.documentStatusIcon;
      ImageView documentStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (documentStatusIcon == null) {
        break missingId;
      }

      return new ItemMostViewedDocumentBinding((ConstraintLayout) rootView, documentIcon,
          documentInfo, documentName, documentStatusIcon);
    }
    // The id becomes its full resource name, so in that example the message ends in a name of the
    // form package:id/documentName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
