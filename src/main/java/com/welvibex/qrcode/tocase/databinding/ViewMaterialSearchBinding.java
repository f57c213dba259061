/*
 * Wraps the view_material_search layout in a typed holder, so callers can reach its clear and
 * close icons, progress bar, text field, top bar, suggestion list and an embedded divider without
 * repeated lookups. Callers get an instance from one of the inflate methods, which inflate the
 * layout and pass its root to bind, or by calling bind on a view tree they already have. bind
 * looks up each required child by ID in a fixed order. It throws a NullPointerException naming the
 * first ID it cannot find. The root must be a LinearLayout, because bind casts it and also uses it
 * as searchLayout.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ViewMaterialSearchBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind passes the same object in as searchLayout, so both fields refer
   * to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionClear;

  @NonNull
  public final ImageView actionClose;

  /**
   * Nested binding for an included divider layout, built by ItemDividerTransparentBinding.bind on
   * the child found under R.id.dividerLayout.
   */
  @NonNull
  public final ItemDividerTransparentBinding dividerLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ProgressBar searchProgress;

  @NonNull
  public final EditText searchTextView;

  @NonNull
  public final LinearLayout searchTopBar;

  @NonNull
  public final ListView suggestionList;

  private ViewMaterialSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionClear,
      @NonNull ImageView actionClose, @NonNull ItemDividerTransparentBinding dividerLayout,
      @NonNull LinearLayout searchLayout, @NonNull ProgressBar searchProgress,
      @NonNull EditText searchTextView, @NonNull LinearLayout searchTopBar,
      @NonNull ListView suggestionList) {
    this.rootView = rootView;
    this.actionClear = actionClear;
    this.actionClose = actionClose;
    this.dividerLayout = dividerLayout;
    this.searchLayout = searchLayout;
    this.searchProgress = searchProgress;
    this.searchTextView = searchTextView;
    this.searchTopBar = searchTopBar;
    this.suggestionList = suggestionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMaterialSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMaterialSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout parameters; the view is
    // added afterwards only when asked, and that path throws at parent.addView if parent is null.
    View root = inflater.inflate(R.layout.view_material_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMaterialSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path, and id always holds
    // the ID of the lookup that just failed, so the exception names the exact missing view.
    missingId: {
      id = R.id.actionClear;
      ImageView actionClear = ViewBindings.findChildViewById(rootView, id);
      if (actionClear == null) {
        break missingId;
      }

      id = R.id.actionClose;
      ImageView actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.dividerLayout;
      View dividerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dividerLayout == null) {
        break missingId;
      }
      // Reached only after the divider child was found, so the nested bind always receives a
      // non-null view.
      ItemDividerTransparentBinding binding_dividerLayout = ItemDividerTransparentBinding.bind(dividerLayout);

      // No lookup here: searchLayout is the root itself, and a root of another type throws
      // ClassCastException instead of the missing-ID error.
      LinearLayout searchLayout = (LinearLayout) rootView;

      id = R.id.searchProgress;
      ProgressBar searchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.searchTextView;
      EditText searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      id = R.id.searchTopBar;
      LinearLayout searchTopBar = ViewBindings.findChildViewById(rootView, id);
      if (searchTopBar == null) {
        break missingId;
      }

      id = R.id.suggestionList;
      ListView suggestionList = ViewBindings.findChildViewById(rootView, id);
      if (suggestionList == null) {
        break missingId;
      }

      return new ViewMaterialSearchBinding((LinearLayout) rootView, actionClear, actionClose,
          binding_dividerLayout, searchLayout, searchProgress, searchTextView, searchTopBar,
          suggestionList);
    }
    // Converts the numeric ID held in id into its resource name, so the message shows a readable
    // name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
