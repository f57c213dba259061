/*
 * Binds the search order list item, a LinearLayout with three required text views for the item
 * count, the search text and the order type. inflate builds the tree and passes it to bind. bind
 * resolves the three text views in order and returns a binding that holds them, or throws with the
 * resource name of the first one it could not find.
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

import com.welvibex.qrcode.tocase.R;

public final class ItemSearchOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchItemCount;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TextView typeOrder;

  private ItemSearchOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchItemCount, @NonNull TextView searchText,
      @NonNull TextView typeOrder) {
    this.rootView = rootView;
    this.searchItemCount = searchItemCount;
    this.searchText = searchText;
    this.typeOrder = typeOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the new root but is not attached here; addView below
    // does the attaching only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchOrderListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so a layout missing typeOrder alone exits with id equal
    // to R.id.typeOrder and the message names that view.
    missingId: {
      id = R.id.searchItemCount;
      TextView searchItemCount = ViewBindings.findChildViewById(rootView, id);
      if (searchItemCount == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.typeOrder;
      TextView typeOrder = ViewBindings.findChildViewById(rootView, id);
      if (typeOrder == null) {
        break missingId;
      }

      // The root has to be a LinearLayout for this cast; any other root type throws
      // ClassCastException.
      return new ItemSearchOrderListBinding((LinearLayout) rootView, searchItemCount, searchText,
          typeOrder);
    }
    // The numeric id becomes a readable package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
