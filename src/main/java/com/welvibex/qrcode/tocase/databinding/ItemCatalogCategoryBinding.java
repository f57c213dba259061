/*
 * Binds item_catalog_category: a LinearLayout root containing a nested LinearLayout, two image
 * views and a title text view. bind looks the four children up by id in field order, breaking to a
 * NullPointerException that names the first absent one; if all are found they are stored, with the
 * cast root, in final fields. inflate inflates the layout and passes the result to bind.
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

public final class ItemCatalogCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final ImageView mCatChevron;

  @NonNull
  public final ImageView mCategoryImageView;

  @NonNull
  public final TextView mCategoryTitle;

  private ItemCatalogCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoryLayout, @NonNull ImageView mCatChevron,
      @NonNull ImageView mCategoryImageView, @NonNull TextView mCategoryTitle) {
    this.rootView = rootView;
    this.categoryLayout = categoryLayout;
    this.mCatChevron = mCatChevron;
    this.mCategoryImageView = mCategoryImageView;
    this.mCategoryTitle = mCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false takes layout params from parent without
    // adding the view; the addView below runs only when attachToParent is true and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_catalog_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogCategoryBinding bind(@NonNull View rootView) {
    int id;
    // For example, if categoryLayout and mCatChevron resolve but mCategoryImageView does not, the
    // break leaves id at R.id.mCategoryImageView and mCategoryTitle is never searched.
    missingId: {
      id = R.id.categoryLayout;
      // categoryLayout is a child distinct from the root; findChildViewById searches the views
      // under rootView, so the root's own id would not satisfy this lookup.
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.mCatChevron;
      ImageView mCatChevron = ViewBindings.findChildViewById(rootView, id);
      if (mCatChevron == null) {
        break missingId;
      }

      id = R.id.mCategoryImageView;
      ImageView mCategoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (mCategoryImageView == null) {
        break missingId;
      }

      id = R.id.mCategoryTitle;
      TextView mCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (mCategoryTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new ItemCatalogCategoryBinding((LinearLayout) rootView, categoryLayout, mCatChevron,
          mCategoryImageView, mCategoryTitle);
    }
    // getResourceName yields a package:id/entry name, making the message point at the exact view
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
