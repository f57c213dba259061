/*
 * Gives typed access to the five views of a document row in item_cart_detail_document: an icon, a
 * menu image, a status icon, a subtitle and a title under a FrameLayout root. inflate builds the
 * layout and passes its root to bind. bind looks each child up by id in the order shown. The first
 * absent child ends the lookups and produces a NullPointerException carrying its resource name.
 * When all five exist, they go to the private constructor, so a finished binding never holds a
 * null view.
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

public final class ItemCartDetailDocumentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemCartDetailsDocumentIcon;

  @NonNull
  public final ImageView itemCartDetailsDocumentMenu;

  @NonNull
  public final ImageView itemCartDetailsDocumentStatusIcon;

  @NonNull
  public final TextView itemCartDetailsDocumentSubtitle;

  @NonNull
  public final TextView itemCartDetailsDocumentTitle;

  /**
   * The constructor is reachable only from bind, after all five lookups have returned non-null
   * views.
   */
  private ItemCartDetailDocumentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemCartDetailsDocumentIcon,
      @NonNull ImageView itemCartDetailsDocumentMenu,
      @NonNull ImageView itemCartDetailsDocumentStatusIcon,
      @NonNull TextView itemCartDetailsDocumentSubtitle,
      @NonNull TextView itemCartDetailsDocumentTitle) {
    this.rootView = rootView;
    this.itemCartDetailsDocumentIcon = itemCartDetailsDocumentIcon;
    this.itemCartDetailsDocumentMenu = itemCartDetailsDocumentMenu;
    this.itemCartDetailsDocumentStatusIcon = itemCartDetailsDocumentStatusIcon;
    this.itemCartDetailsDocumentSubtitle = itemCartDetailsDocumentSubtitle;
    this.itemCartDetailsDocumentTitle = itemCartDetailsDocumentTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartDetailDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent and no attach, so the root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartDetailDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as this layout's root even when a parent
    // is given; the parent then only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_cart_detail_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartDetailDocumentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The order of the lookups decides which id is reported when several views are missing,
    // because the first break wins.
    missingId: {
      id = R.id.itemCartDetailsDocumentIcon;
      ImageView itemCartDetailsDocumentIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsDocumentIcon == null) {
        break missingId;
      }

      id = R.id.itemCartDetailsDocumentMenu;
      ImageView itemCartDetailsDocumentMenu = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsDocumentMenu == null) {
        break missingId;
      }

      id = R.id.itemCartDetailsDocumentStatusIcon;
      ImageView itemCartDetailsDocumentStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsDocumentStatusIcon == null) {
        break missingId;
      }

      id = R.id.itemCartDetailsDocumentSubtitle;
      TextView itemCartDetailsDocumentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsDocumentSubtitle == null) {
        break missingId;
      }

      id = R.id.itemCartDetailsDocumentTitle;
      TextView itemCartDetailsDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsDocumentTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemCartDetailDocumentBinding((FrameLayout) rootView, itemCartDetailsDocumentIcon,
          itemCartDetailsDocumentMenu, itemCartDetailsDocumentStatusIcon,
          itemCartDetailsDocumentSubtitle, itemCartDetailsDocumentTitle);
    }
    // Only the id set just before the failing lookup reaches here. For example, if the menu image
    // is absent, the message names "<package>:id/itemCartDetailsDocumentMenu" even when the status
    // icon is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
