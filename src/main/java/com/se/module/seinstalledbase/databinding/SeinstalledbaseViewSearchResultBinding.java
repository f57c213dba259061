/*
 * Binds a search results screen made of a toolbar, a tab strip and a view pager under a
 * ConstraintLayout root. The toolbar is an embedded layout, so bind finds its root view by ID and
 * hands it to the toolbar binding's bind, keeping that nested binding instead of a plain view. The
 * tabs and pager are stored directly, and both inflate overloads end in bind.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.se.module.seinstalledbase.R;

public final class SeinstalledbaseViewSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayoutSearch;

  /**
   * Holds a nested binding, so the toolbar and its title are reached as toolbarView.toolbar and
   * toolbarView.toolbarTitle.
   */
  @NonNull
  public final SeinstalledbaseViewToolbarBinding toolbarView;

  @NonNull
  public final ViewPager viewPagerSearch;

  private SeinstalledbaseViewSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayoutSearch, @NonNull SeinstalledbaseViewToolbarBinding toolbarView,
      @NonNull ViewPager viewPagerSearch) {
    this.rootView = rootView;
    this.tabLayoutSearch = tabLayoutSearch;
    this.toolbarView = toolbarView;
    this.viewPagerSearch = viewPagerSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseViewSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseViewSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attaching below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.seinstalledbase_view_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseViewSearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabLayoutSearch;
      TabLayout tabLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSearch == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      // Looked up as a plain View because the nested binding's bind does its own child lookups and
      // its own cast.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The nested bind throws its own missing-view exception, naming an ID inside the toolbar
      // layout. It runs before the pager is checked, so a broken toolbar is reported ahead of a
      // missing pager.
      SeinstalledbaseViewToolbarBinding binding_toolbarView = SeinstalledbaseViewToolbarBinding.bind(toolbarView);

      id = R.id.viewPagerSearch;
      ViewPager viewPagerSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new SeinstalledbaseViewSearchResultBinding((ConstraintLayout) rootView,
          tabLayoutSearch, binding_toolbarView, viewPagerSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
