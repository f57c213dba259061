/*
 * Wraps the product_search_history layout, a LinearLayout row with a remove ImageButton and a
 * TextView. bind looks up those two children by id and takes layoutSearchItem as the root itself,
 * so layoutSearchItem, rootView and getRoot() all refer to one view.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ProductSearchHistoryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageButton buttonRemoveSearch;

  /**
   * Same object as rootView, not a separate child.
   */
  public final LinearLayout layoutSearchItem;

  public final TextView textSearch;

  private ProductSearchHistoryBinding(LinearLayout rootView, ImageButton buttonRemoveSearch,
      LinearLayout layoutSearchItem, TextView textSearch) {
    this.rootView = rootView;
    this.buttonRemoveSearch = buttonRemoveSearch;
    this.layoutSearchItem = layoutSearchItem;
    this.textSearch = textSearch;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ProductSearchHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProductSearchHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductSearchHistoryBinding bind(View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    missingId: {
      id = R.id.button_remove_search;
      ImageButton buttonRemoveSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveSearch == null) {
        break missingId;
      }

      // A cast of the root, not a lookup, so id still holds button_remove_search here; a wrong
      // root type throws ClassCastException instead of the missing-view exception.
      LinearLayout layoutSearchItem = (LinearLayout) rootView;

      id = R.id.text_search;
      TextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      return new ProductSearchHistoryBinding((LinearLayout) rootView, buttonRemoveSearch,
          layoutSearchItem, textSearch);
    }
    // For example, if the button exists but text_search does not, id was last set to
    // R.id.text_search and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
