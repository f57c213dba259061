/*
 * Binds the activity_cart_retailers layout: a LinearLayout root with four required children,
 * namely a ProgressBar, a RecyclerView, a Toolbar and an AppBarLayout. inflate builds the tree and
 * delegates to bind. bind resolves the four ids in a fixed order and either returns the holder or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welvibex.qrcode.tocase.R;

public final class ActivityCartRetailersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar cartRetailerLoader;

  @NonNull
  public final RecyclerView cartRetailersList;

  @NonNull
  public final Toolbar cartRetailersToolbar;

  @NonNull
  public final AppBarLayout cartRetailersToolbarGroup;

  /**
   * The constructor is private, and its parameter order matches the lookup order in bind.
   */
  private ActivityCartRetailersBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar cartRetailerLoader, @NonNull RecyclerView cartRetailersList,
      @NonNull Toolbar cartRetailersToolbar, @NonNull AppBarLayout cartRetailersToolbarGroup) {
    this.rootView = rootView;
    this.cartRetailerLoader = cartRetailerLoader;
    this.cartRetailersList = cartRetailersList;
    this.cartRetailersToolbar = cartRetailersToolbar;
    this.cartRetailersToolbarGroup = cartRetailersToolbarGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartRetailersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartRetailersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes bind receive the layout root rather than the parent. Attaching is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cart_retailers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartRetailersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // If the loader and the list are both missing, only cartRetailerLoader is reported, because
      // the block is left at the first null.
      id = R.id.cartRetailerLoader;
      ProgressBar cartRetailerLoader = ViewBindings.findChildViewById(rootView, id);
      if (cartRetailerLoader == null) {
        break missingId;
      }

      id = R.id.cartRetailersList;
      RecyclerView cartRetailersList = ViewBindings.findChildViewById(rootView, id);
      if (cartRetailersList == null) {
        break missingId;
      }

      id = R.id.cartRetailersToolbar;
      Toolbar cartRetailersToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cartRetailersToolbar == null) {
        break missingId;
      }

      id = R.id.cartRetailersToolbarGroup;
      // This id is looked up from the root like the others, not from cartRetailersToolbar, so it
      // must be reachable under the root independently.
      AppBarLayout cartRetailersToolbarGroup = ViewBindings.findChildViewById(rootView, id);
      if (cartRetailersToolbarGroup == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // four lookups have passed.
      return new ActivityCartRetailersBinding((LinearLayout) rootView, cartRetailerLoader,
          cartRetailersList, cartRetailersToolbar, cartRetailersToolbarGroup);
    }
    // Converts the id of the failed lookup into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
