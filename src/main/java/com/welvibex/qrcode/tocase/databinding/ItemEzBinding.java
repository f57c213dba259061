/*
 * Binds item_ez, a LinearLayout root whose six child views include an IconedButton and a
 * RoundedImageView from the torvaTro packages, along with TextViews and a plain View. inflate
 * creates the tree, optionally attaches it, and passes the root to bind. bind resolves all six
 * children in a fixed order and builds the binding only after every lookup has succeeded.
 * Otherwise it throws a NullPointerException naming the first missing id, so later views are never
 * checked once one fails.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.views.IconedButton;
import com.welvibex.torvaTro.widget.RoundedImageView;
import com.welvibex.qrcode.tocase.R;

public final class ItemEzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconedButton attachToNewProjectEZ;

  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView description;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  private ItemEzBinding(@NonNull LinearLayout rootView,
      @NonNull IconedButton attachToNewProjectEZ, @NonNull TextView badge,
      @NonNull TextView description, @NonNull RoundedImageView image, @NonNull TextView title,
      @NonNull View view) {
    this.rootView = rootView;
    this.attachToNewProjectEZ = attachToNewProjectEZ;
    this.badge = badge;
    this.description = description;
    this.image = image;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the item's root. parent only shapes its
    // layout params, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.item_ez, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEzBinding bind(@NonNull View rootView) {
    // id holds the view looked up last and is reported when that view is missing.
    int id;
    // Lookups run in the order attachToNewProjectEZ, badge, description, image, title, view. If
    // badge and title were both absent, only badge would be reported.
    missingId: {
      id = R.id.attachToNewProjectEZ;
      // The generic lookup casts to IconedButton. A view with this id of a different class throws
      // ClassCastException here instead of taking the missing-id path.
      IconedButton attachToNewProjectEZ = ViewBindings.findChildViewById(rootView, id);
      if (attachToNewProjectEZ == null) {
        break missingId;
      }

      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      // Same cast rule as above: the view under image must be a RoundedImageView.
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      // Typed as View, this lookup can fail only when the id is absent.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemEzBinding((LinearLayout) rootView, attachToNewProjectEZ, badge, description,
          image, title, view);
    }
    // The message carries the resource name of the id that was looked up last, which is the one
    // that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
