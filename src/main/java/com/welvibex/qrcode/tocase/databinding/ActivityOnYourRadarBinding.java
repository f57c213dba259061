/*
 * Wraps the activity_on_your_radar layout: a ConstraintLayout root with an app bar, a toolbar,
 * tabs, a ViewPager2, a progress bar, a retry view, a divider and an included sub-layout. bind
 * resolves these views in order. It turns the included view into its own LayoutRadarStateBinding
 * before it continues with the rest. Any missing id ends the lookups and is reported by resource
 * name; otherwise the binding is built from all eight references.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class ActivityOnYourRadarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This field is a nested binding rather than a view. Its root is the view with id
   * layoutActivityRadarState, and the included layout's children are reached through this object.
   */
  @NonNull
  public final LayoutRadarStateBinding layoutActivityRadarState;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RetryView radarRetryView;

  @NonNull
  public final MaterialToolbar radarRootToolbar;

  /**
   * The divider is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tabDivider;

  @NonNull
  public final TabLayout tabsRadars;

  private ActivityOnYourRadarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LayoutRadarStateBinding layoutActivityRadarState,
      @NonNull ViewPager2 pager, @NonNull ProgressBar progressBar,
      @NonNull RetryView radarRetryView, @NonNull MaterialToolbar radarRootToolbar,
      @NonNull View tabDivider, @NonNull TabLayout tabsRadars) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.layoutActivityRadarState = layoutActivityRadarState;
    this.pager = pager;
    this.progressBar = progressBar;
    this.radarRetryView = radarRetryView;
    this.radarRootToolbar = radarRootToolbar;
    this.tabDivider = tabDivider;
    this.tabsRadars = tabsRadars;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnYourRadarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnYourRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_on_your_radar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnYourRadarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.layoutActivityRadarState;
      // This view is looked up as a plain View because it is only passed on to
      // LayoutRadarStateBinding.bind.
      View layoutActivityRadarState = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityRadarState == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups and is not caught here. Any exception it
      // throws propagates unchanged, and the views after it are never searched.
      LayoutRadarStateBinding binding_layoutActivityRadarState = LayoutRadarStateBinding.bind(layoutActivityRadarState);

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radarRetryView;
      RetryView radarRetryView = ViewBindings.findChildViewById(rootView, id);
      if (radarRetryView == null) {
        break missingId;
      }

      id = R.id.radarRootToolbar;
      MaterialToolbar radarRootToolbar = ViewBindings.findChildViewById(rootView, id);
      if (radarRootToolbar == null) {
        break missingId;
      }

      id = R.id.tabDivider;
      View tabDivider = ViewBindings.findChildViewById(rootView, id);
      if (tabDivider == null) {
        break missingId;
      }

      id = R.id.tabsRadars;
      TabLayout tabsRadars = ViewBindings.findChildViewById(rootView, id);
      if (tabsRadars == null) {
        break missingId;
      }

      return new ActivityOnYourRadarBinding((ConstraintLayout) rootView, appBarLayout,
          binding_layoutActivityRadarState, pager, progressBar, radarRetryView, radarRootToolbar,
          tabDivider, tabsRadars);
    }
    // The nested bind call does not change id, so a failure reported here always names a view of
    // this layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
