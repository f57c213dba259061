/*
 * Binds the item_key_document layout, a FrameLayout row holding three image views (icon, menu and
 * status icon) and two text views for title and subtitle. Inflate builds the row and hands it to
 * bind. Bind finds the five children in a fixed order and throws with the name of the first one
 * missing. A returned binding always has all five fields set, so callers can fill the row and
 * attach listeners, such as on the menu image, without further lookups.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemKeyDocumentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemKeyDocumentIcon;

  @NonNull
  public final ImageView itemKeyDocumentMenu;

  @NonNull
  public final ImageView itemKeyDocumentStatusIcon;

  @NonNull
  public final TextView itemKeyDocumentSubtitle;

  @NonNull
  public final TextView itemKeyDocumentTitle;

  private ItemKeyDocumentBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemKeyDocumentIcon,
      @NonNull ImageView itemKeyDocumentMenu, @NonNull ImageView itemKeyDocumentStatusIcon,
      @NonNull TextView itemKeyDocumentSubtitle, @NonNull TextView itemKeyDocumentTitle) {
    this.rootView = rootView;
    this.itemKeyDocumentIcon = itemKeyDocumentIcon;
    this.itemKeyDocumentMenu = itemKeyDocumentMenu;
    this.itemKeyDocumentStatusIcon = itemKeyDocumentStatusIcon;
    this.itemKeyDocumentSubtitle = itemKeyDocumentSubtitle;
    this.itemKeyDocumentTitle = itemKeyDocumentTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's XML layout_ attributes produce no LayoutParams, leaving sizing to
    // the container that adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns this row's FrameLayout instead of the parent, which bind needs for its cast;
    // the parent, if given, still shapes the layout params.
    View root = inflater.inflate(R.layout.item_key_document, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyDocumentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The three image views are checked before the two text views, so when an image and a text
      // view are both missing, the image is the one reported.
      id = R.id.itemKeyDocumentIcon;
      ImageView itemKeyDocumentIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemKeyDocumentIcon == null) {
        break missingId;
      }

      id = R.id.itemKeyDocumentMenu;
      ImageView itemKeyDocumentMenu = ViewBindings.findChildViewById(rootView, id);
      if (itemKeyDocumentMenu == null) {
        break missingId;
      }

      id = R.id.itemKeyDocumentStatusIcon;
      ImageView itemKeyDocumentStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemKeyDocumentStatusIcon == null) {
        break missingId;
      }

      id = R.id.itemKeyDocumentSubtitle;
      TextView itemKeyDocumentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemKeyDocumentSubtitle == null) {
        break missingId;
      }

      // The title is the last lookup; finding it means every required child is present.
      id = R.id.itemKeyDocumentTitle;
      TextView itemKeyDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemKeyDocumentTitle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new ItemKeyDocumentBinding((FrameLayout) rootView, itemKeyDocumentIcon,
          itemKeyDocumentMenu, itemKeyDocumentStatusIcon, itemKeyDocumentSubtitle,
          itemKeyDocumentTitle);
    }
    // Produces a name ending in id/ plus the failing view's id name, for example
    // id/itemKeyDocumentMenu when the menu image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
