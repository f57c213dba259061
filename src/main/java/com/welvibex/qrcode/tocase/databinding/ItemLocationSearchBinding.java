/*
 * Binds the item_location_search row. inflate builds the view tree and hands its root to bind,
 * which finds the two images and two text views under it. bind keeps them in final fields next to
 * the ConstraintLayout root. If the layout lacks any of those ids, bind throws instead of
 * returning a partly filled binding.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemLocationSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ItemLocationSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItem,
      @NonNull ImageView ivRemove, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.ivRemove = ivRemove;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so inflate returns the row itself, not the parent, while a given
    // parent still shapes its layout params. The row is then added by hand, and a true flag with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.item_location_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationSearchBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the child just tried. For
    // example, with ivItem found and ivRemove absent, id is R.id.ivRemove and the message names
    // it. Lookups run in this order, so only the first gap is reported.
    missingId: {
      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemLocationSearchBinding((ConstraintLayout) rootView, ivItem, ivRemove, subtitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
