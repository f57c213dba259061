/*
 * Binds the fragment_extended_catalog_ranges_search layout: a ConstraintLayout root with
 * empty-state views, a search field, a list and a search card. Both inflate overloads end in bind,
 * which resolves the six children in field order. It throws on the first absent one, naming it.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class FragmentExtendedCatalogRangesSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView emptyViewImage;

  @NonNull
  public final TextView emptyViewText;

  /**
   * Here extended_catalog_search is an EditText, whereas FragmentExtendedCatalogBusinessBinding
   * binds the same id to a CardView. Each binding's field type follows its own layout, so the two
   * fields cannot be swapped or shared.
   */
  @NonNull
  public final EditText extendedCatalogSearch;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CardView rangeSearch;

  private FragmentExtendedCatalogRangesSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull ImageView emptyViewImage,
      @NonNull TextView emptyViewText, @NonNull EditText extendedCatalogSearch,
      @NonNull RecyclerView list, @NonNull CardView rangeSearch) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.emptyViewImage = emptyViewImage;
    this.emptyViewText = emptyViewText;
    this.extendedCatalogSearch = extendedCatalogSearch;
    this.list = list;
    this.rangeSearch = rangeSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtendedCatalogRangesSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtendedCatalogRangesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root proper layout params and still returns
    // the root itself for bind.
    View root = inflater.inflate(R.layout.fragment_extended_catalog_ranges_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtendedCatalogRangesSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and each assigns id first. For example, if empty_view_text and
    // list are both missing, the break comes at empty_view_text, so list is never searched.
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.empty_view_image;
      ImageView emptyViewImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewImage == null) {
        break missingId;
      }

      id = R.id.empty_view_text;
      TextView emptyViewText = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewText == null) {
        break missingId;
      }

      id = R.id.extended_catalog_search;
      EditText extendedCatalogSearch = ViewBindings.findChildViewById(rootView, id);
      if (extendedCatalogSearch == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.range_search;
      CardView rangeSearch = ViewBindings.findChildViewById(rootView, id);
      if (rangeSearch == null) {
        break missingId;
      }

      // The root is cast only after every child was found. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentExtendedCatalogRangesSearchBinding((ConstraintLayout) rootView, emptyView,
          emptyViewImage, emptyViewText, extendedCatalogSearch, list, rangeSearch);
    }
    // The thrown exception names only one id, even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
