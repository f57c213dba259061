/*
 * Binds the searchresults_screen layout, whose LinearLayout root contains a ComposeView, a
 * FloatingActionButton, a ViewPager, a RetryView, a TabLayout, a Toolbar and an included progress
 * layout. bind resolves seven child IDs in order and wraps the view_progress include in
 * ViewProgressCenterBinding. It reuses the root itself as coordinator. Any missing child aborts
 * with a NullPointerException naming its ID, so no partial binding is returned.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

/**
 * A view binding for {@link LinearLayout}
 */
public final class SearchresultsScreenBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final ComposeView cityComposeView;

  public final FloatingActionButton comparisonFab;

  /**
   * Same object as rootView and getRoot(); it is not looked up by ID.
   */
  public final LinearLayout coordinator;

  public final ViewPager pager;

  public final RetryView retryView;

  public final TabLayout tabs;

  public final Toolbar toolbar;

  /**
   * Binding of the included view_progress layout rather than a raw view.
   */
  public final ViewProgressCenterBinding viewProgress;

  private SearchresultsScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView cityComposeView, @NonNull FloatingActionButton comparisonFab,
      @NonNull LinearLayout coordinator, @NonNull ViewPager pager, @NonNull RetryView retryView,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull ViewProgressCenterBinding viewProgress) {
    this.rootView = rootView;
    this.cityComposeView = cityComposeView;
    this.comparisonFab = comparisonFab;
    this.coordinator = coordinator;
    this.pager = pager;
    this.retryView = retryView;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchresultsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchresultsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root; passing true would make inflate return parent
    // instead.
    View root = inflater.inflate(R.layout.searchresults_screen, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchresultsScreenBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup jumps past the return to the throw, with id set to the ID that
    // failed; views found earlier are discarded.
    missingId: {
      id = R.id.cityComposeView;
      ComposeView cityComposeView = ViewBindings.findChildViewById(rootView, id);
      if (cityComposeView == null) {
        break missingId;
      }

      id = R.id.comparisonFab;
      FloatingActionButton comparisonFab = ViewBindings.findChildViewById(rootView, id);
      if (comparisonFab == null) {
        break missingId;
      }

      // The coordinator is the root itself, so it is cast instead of searched, because
      // findChildViewById searches only the root's children. The cast also makes a
      // non-LinearLayout root fail early with ClassCastException, before the remaining lookups.
      LinearLayout coordinator = (LinearLayout) rootView;

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.retryView;
      RetryView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_progress;
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and may throw its own
      // missing-view exception, which is not caught here.
      ViewProgressCenterBinding binding_viewProgress = ViewProgressCenterBinding.bind(viewProgress);

      // coordinator and the first argument are the same LinearLayout, so the binding exposes the
      // root under two names.
      return new SearchresultsScreenBinding((LinearLayout) rootView, cityComposeView, comparisonFab,
          coordinator, pager, retryView, tabs, toolbar, binding_viewProgress);
    }
    // Converts the failing numeric ID to its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
