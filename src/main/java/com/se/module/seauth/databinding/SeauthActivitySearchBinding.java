/*
 * Binds the seauth_activity_search layout: an app bar with a toolbar, a card holding a search text
 * field, and a RecyclerView for results, each reached through a final typed field. inflate creates
 * the view tree and passes its root to bind. bind looks up each child by ID and builds the
 * instance through the private constructor, throwing if any child is missing.
 */
package com.se.module.seauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.se.module.seauth.R;

public final class SeauthActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same object as rootView and getRoot(): the layout's root carries this ID, so bind assigns it
   * by cast rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final CardView searchCardView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  private SeauthActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout main,
      @NonNull LinearLayout mainContainer, @NonNull CardView searchCardView,
      @NonNull EditText searchInput, @NonNull RecyclerView searchRecyclerView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.main = main;
    this.mainContainer = mainContainer;
    this.searchCardView = searchCardView;
    this.searchInput = searchInput;
    this.searchRecyclerView = searchRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeauthActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeauthActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached manually below so the returned view is the inflated root, not the parent. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.seauth_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeauthActivitySearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // No lookup is done for the root itself. This cast runs before the remaining lookups, so a
      // root that is not a ConstraintLayout throws ClassCastException even if a later child is
      // also missing.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mainContainer;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.searchCardView;
      CardView searchCardView = ViewBindings.findChildViewById(rootView, id);
      if (searchCardView == null) {
        break missingId;
      }

      id = R.id.searchInput;
      // A plain EditText, unlike the Material inputs in the profile binding. The view found must
      // be an EditText or a subclass of it, or the assignment throws ClassCastException.
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SeauthActivitySearchBinding((ConstraintLayout) rootView, appBarLayout, main,
          mainContainer, searchCardView, searchInput, searchRecyclerView, toolbar);
    }
    // id holds the first ID that failed. For example, a missing searchRecyclerView produces a
    // message naming id/searchRecyclerView, and toolbar is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
