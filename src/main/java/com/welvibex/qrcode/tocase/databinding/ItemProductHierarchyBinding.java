/*
 * Binds the item_product_hierarchy layout, whose LinearLayout root holds an arrow_icon image and a
 * node_title text. inflate creates the tree and bind looks up both children, stopping at the first
 * one absent and throwing with its resource name. The root is also exposed as
 * productHierarchyItemLayout, the same object under a second name.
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

public final class ItemProductHierarchyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView nodeTitle;

  @NonNull
  public final LinearLayout productHierarchyItemLayout;

  private ItemProductHierarchyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull TextView nodeTitle,
      @NonNull LinearLayout productHierarchyItemLayout) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.nodeTitle = nodeTitle;
    this.productHierarchyItemLayout = productHierarchyItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductHierarchyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductHierarchyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_hierarchy, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductHierarchyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its id and breaks out of the labeled block, so the code after the
    // block runs only when a child is missing. Lookups run in order, so if both children are
    // absent the message names arrow_icon.
    missingId: {
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, R.id.arrow_icon);
      if (arrowIcon == null) {
        id = R.id.arrow_icon;
        break missingId;
      }

      TextView nodeTitle = ViewBindings.findChildViewById(rootView, R.id.node_title);
      if (nodeTitle == null) {
        id = R.id.node_title;
        break missingId;
      }

      // No lookup is done for the root because findChildViewById searches only descendants. This
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout productHierarchyItemLayout = (LinearLayout) rootView;

      return new ItemProductHierarchyBinding((LinearLayout) rootView, arrowIcon, nodeTitle,
          productHierarchyItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
