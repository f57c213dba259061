/*
 * Binds the item_area_of_focus_selection layout, a LinearLayout with a divider and a text child.
 * Both inflate overloads inflate the layout without attaching it, add it to the parent only on
 * request, and then call bind. bind looks up the divider and the text by ID in that order and
 * builds the instance only if both exist. Otherwise it throws a NullPointerException naming the
 * missing resource.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemAreaOfFocusSelectionBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class in the layout with this ID satisfies the lookup.
   */
  public final View itemAreaOfFocusSelectionProfileChipDivider;

  public final TextView itemAreaOfFocusSelectionProfileChipText;

  private ItemAreaOfFocusSelectionBinding(LinearLayout rootView,
      View itemAreaOfFocusSelectionProfileChipDivider,
      TextView itemAreaOfFocusSelectionProfileChipText) {
    this.rootView = rootView;
    this.itemAreaOfFocusSelectionProfileChipDivider = itemAreaOfFocusSelectionProfileChipDivider;
    this.itemAreaOfFocusSelectionProfileChipText = itemAreaOfFocusSelectionProfileChipText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemAreaOfFocusSelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAreaOfFocusSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_area_of_focus_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Declaring the two locals before the labelled block does not change behavior. They are read
   * only inside it, after each has passed its null check.
   */
  public static ItemAreaOfFocusSelectionBinding bind(View rootView) {
    // On the first missing view, break out and report its resource name.
    View itemAreaOfFocusSelectionProfileChipDivider;
    TextView itemAreaOfFocusSelectionProfileChipText;

    int id;
    missingId: {
      id = R.id.itemAreaOfFocusSelectionProfileChipDivider;
      itemAreaOfFocusSelectionProfileChipDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemAreaOfFocusSelectionProfileChipDivider == null) {
        break missingId;
      }

      id = R.id.itemAreaOfFocusSelectionProfileChipText;
      itemAreaOfFocusSelectionProfileChipText = ViewBindings.findChildViewById(rootView, id);
      if (itemAreaOfFocusSelectionProfileChipText == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens last. A root of another type therefore fails with
      // ClassCastException only after both children are found.
      return new ItemAreaOfFocusSelectionBinding((LinearLayout) rootView,
          itemAreaOfFocusSelectionProfileChipDivider, itemAreaOfFocusSelectionProfileChipText);
    }
    // Converts the ID of the first missing child into a resource name such as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
