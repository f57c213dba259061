/*
 * Binds the item_cart_share_title layout: a ConstraintLayout root holding one text view, which
 * bind finds by id and stores in a final field. inflate builds the view tree and delegates to
 * bind, which throws if the text view is absent.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemCartShareTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCartShareTitle;

  private ItemCartShareTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCartShareTitle) {
    this.rootView = rootView;
    this.itemCartShareTitle = itemCartShareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartShareTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartShareTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the view is added to it only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cart_share_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartShareTitleBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always reports R.id.itemCartShareTitle.
    missingId: {
      id = R.id.itemCartShareTitle;
      TextView itemCartShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCartShareTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemCartShareTitleBinding((ConstraintLayout) rootView, itemCartShareTitle);
    }
    // The message carries the resource name instead of the raw integer so the missing view can be
    // identified from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
