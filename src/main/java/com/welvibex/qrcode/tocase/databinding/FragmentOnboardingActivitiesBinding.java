/*
 * Binds the fragment_onboarding_activities layout, whose root is a CoordinatorLayout, to typed
 * fields for its app bar, its collapsing toolbar, its scrolling list and its progress, retry and
 * points views. The inflate methods produce the root and pass it to bind. bind makes twelve
 * lookups below the root and fills one field straight from the root itself. Every lookup is
 * required: the first id not found ends binding with an exception naming it. The
 * coordinatorCollapseLayout field and rootView end up as the same object.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class FragmentOnboardingActivitiesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView OnBoardingJourneyDescriptionTxt;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorCollapseLayout;

  @NonNull
  public final LinearLayout earnedRewardsPointLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView onboardingActivitiesRecyclerview;

  @NonNull
  public final FrameLayout progressbarLayout;

  @NonNull
  public final RetryView retryView;

  @NonNull
  public final FrameLayout retryViewLayout;

  @NonNull
  public final LinearProgressIndicator rewardsPointsProgress;

  @NonNull
  public final AppCompatTextView txtEarnedPoints;

  @NonNull
  public final AppCompatTextView txtTotalPoints;

  /**
   * Private, so only bind in this class creates instances, and it passes each value after its null
   * check or, for the coordinator field, after the root cast.
   */
  private FragmentOnboardingActivitiesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView OnBoardingJourneyDescriptionTxt,
      @NonNull AppBarLayout appbarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinatorCollapseLayout,
      @NonNull LinearLayout earnedRewardsPointLayout,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView onboardingActivitiesRecyclerview,
      @NonNull FrameLayout progressbarLayout, @NonNull RetryView retryView,
      @NonNull FrameLayout retryViewLayout,
      @NonNull LinearProgressIndicator rewardsPointsProgress,
      @NonNull AppCompatTextView txtEarnedPoints, @NonNull AppCompatTextView txtTotalPoints) {
    this.rootView = rootView;
    this.OnBoardingJourneyDescriptionTxt = OnBoardingJourneyDescriptionTxt;
    this.appbarLayout = appbarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorCollapseLayout = coordinatorCollapseLayout;
    this.earnedRewardsPointLayout = earnedRewardsPointLayout;
    this.nestedScrollView = nestedScrollView;
    this.onboardingActivitiesRecyclerview = onboardingActivitiesRecyclerview;
    this.progressbarLayout = progressbarLayout;
    this.retryView = retryView;
    this.retryViewLayout = retryViewLayout;
    this.rewardsPointsProgress = rewardsPointsProgress;
    this.txtEarnedPoints = txtEarnedPoints;
    this.txtTotalPoints = txtTotalPoints;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the parent only shapes the root's layout params, and attaching
    // happens below when requested.
    View root = inflater.inflate(R.layout.fragment_onboarding_activities, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call, so the flag needs a real
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingActivitiesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Twelve lookups run in field order with one root assignment in between; the first null breaks
    // out and skips every later step.
    missingId: {
      id = R.id.OnBoardingJourneyDescriptionTxt;
      AppCompatTextView OnBoardingJourneyDescriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (OnBoardingJourneyDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the root's own id could never be found;
      // the root is cast instead. A root of another type throws ClassCastException here, before
      // the lookups that follow.
      CoordinatorLayout coordinatorCollapseLayout = (CoordinatorLayout) rootView;

      id = R.id.earned_rewards_point_layout;
      LinearLayout earnedRewardsPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (earnedRewardsPointLayout == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      // The search reaches all levels below the root, so views inside the app bar or the scroll
      // view are found, not just direct children of the coordinator.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.onboarding_activities_recyclerview;
      RecyclerView onboardingActivitiesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (onboardingActivitiesRecyclerview == null) {
        break missingId;
      }

      id = R.id.progressbar_layout;
      FrameLayout progressbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressbarLayout == null) {
        break missingId;
      }

      id = R.id.retry_view;
      RetryView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      id = R.id.retry_view_layout;
      FrameLayout retryViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryViewLayout == null) {
        break missingId;
      }

      id = R.id.rewards_points_progress;
      // Typed as the Material LinearProgressIndicator, so the view under this id must be that
      // class or a subclass, or the assignment throws ClassCastException.
      LinearProgressIndicator rewardsPointsProgress = ViewBindings.findChildViewById(rootView, id);
      if (rewardsPointsProgress == null) {
        break missingId;
      }

      id = R.id.txt_earned_points;
      AppCompatTextView txtEarnedPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtEarnedPoints == null) {
        break missingId;
      }

      id = R.id.txt_total_points;
      AppCompatTextView txtTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPoints == null) {
        break missingId;
      }

      // This cast repeats the one made for coordinatorCollapseLayout, so both root fields refer to
      // the same CoordinatorLayout.
      return new FragmentOnboardingActivitiesBinding((CoordinatorLayout) rootView,
          OnBoardingJourneyDescriptionTxt, appbarLayout, collapsingToolbarLayout,
          coordinatorCollapseLayout, earnedRewardsPointLayout, nestedScrollView,
          onboardingActivitiesRecyclerview, progressbarLayout, retryView, retryViewLayout,
          rewardsPointsProgress, txtEarnedPoints, txtTotalPoints);
    }
    // For example, if the eleven earlier views are found but txt_total_points is not, id holds
    // R.id.txt_total_points and the message names it in the form package:id/txt_total_points.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
