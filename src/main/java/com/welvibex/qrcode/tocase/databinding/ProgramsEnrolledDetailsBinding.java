/*
 * Binds the programs_enrolled_details layout, whose root must be a ConstraintLayout, to an object
 * with non-null references to twenty-seven descendant views found by id, a nested binding for an
 * included divider, and the root itself. The two inflate overloads create the view tree and pass
 * it to bind, and bind can also be called on a tree that already exists. bind resolves ids one
 * after another in a fixed order, wraps the divider through ItemDividerTransparentBinding.bind,
 * reuses the root for rootLayoutProgramDetails, and constructs the instance only if every step
 * succeeded. The first id not found ends the search and is named in a NullPointerException.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.welvibex.torvaTro.widget.ProgressStepperView;
import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class ProgramsEnrolledDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. The same object is also published as rootLayoutProgramDetails, so both
   * fields refer to one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarCollapseLayout;

  @NonNull
  public final Button btnWebViewExploreProgram;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorCollapseLayout;

  @NonNull
  public final ImageView enrolledDetailBadge;

  @NonNull
  public final TextView enrolledDetailDesc;

  @NonNull
  public final TextView enrolledDetailHeading;

  @NonNull
  public final TextView enrolledDetailLevel;

  @NonNull
  public final TextView enrolledDetailLevelValue;

  @NonNull
  public final TextView enrolledDetailLevelValueNewLine;

  @NonNull
  public final FrameLayout enrolledDetailLoadingOverlay;

  @NonNull
  public final ProgressBar enrolledDetailProgressBar;

  @NonNull
  public final RetryView enrolledDetailRetryView;

  @NonNull
  public final TabLayout enrolledDetailsTabsLayout;

  @NonNull
  public final Toolbar enrolledDetailsToolbar;

  @NonNull
  public final Toolbar enrolledDetailsToolbarRetry;

  @NonNull
  public final RelativeLayout layoutLevelValue;

  @NonNull
  public final LinearLayout llTopDetails;

  @NonNull
  public final NestedScrollView nestedScrollViewContent;

  @NonNull
  public final LinearLayout programExploreProgramLayout;

  @NonNull
  public final FrameLayout programsDetailListErrorOverlay;

  @NonNull
  public final ViewPager2 programsDetailsViewPager;

  /**
   * Typed as ItemDividerTransparentBinding rather than View. bind finds the divider view by id and
   * wraps it through that class's bind method before storing it.
   */
  @NonNull
  public final ItemDividerTransparentBinding programsEnrolledDetailsDivider;

  /**
   * Not looked up by id. bind fills it with rootView cast to ConstraintLayout, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayoutProgramDetails;

  @NonNull
  public final LinearLayout stepperViewLayout;

  @NonNull
  public final ProgressStepperView stepperViewPrograms;

  @NonNull
  public final TextView tvEmptyContent;

  @NonNull
  public final TextView tvGotoDesktop;

  @NonNull
  public final TextView tvOnlyBenefitsTab;

  /**
   * Private, so instances come only from bind, which passes the root twice: once as rootView and
   * once as rootLayoutProgramDetails.
   */
  private ProgramsEnrolledDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarCollapseLayout,
      @NonNull Button btnWebViewExploreProgram,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinatorCollapseLayout,
      @NonNull ImageView enrolledDetailBadge, @NonNull TextView enrolledDetailDesc,
      @NonNull TextView enrolledDetailHeading, @NonNull TextView enrolledDetailLevel,
      @NonNull TextView enrolledDetailLevelValue,
      @NonNull TextView enrolledDetailLevelValueNewLine,
      @NonNull FrameLayout enrolledDetailLoadingOverlay,
      @NonNull ProgressBar enrolledDetailProgressBar,
      @NonNull RetryView enrolledDetailRetryView,
      @NonNull TabLayout enrolledDetailsTabsLayout, @NonNull Toolbar enrolledDetailsToolbar,
      @NonNull Toolbar enrolledDetailsToolbarRetry, @NonNull RelativeLayout layoutLevelValue,
      @NonNull LinearLayout llTopDetails, @NonNull NestedScrollView nestedScrollViewContent,
      @NonNull LinearLayout programExploreProgramLayout,
      @NonNull FrameLayout programsDetailListErrorOverlay,
      @NonNull ViewPager2 programsDetailsViewPager,
      @NonNull ItemDividerTransparentBinding programsEnrolledDetailsDivider,
      @NonNull ConstraintLayout rootLayoutProgramDetails, @NonNull LinearLayout stepperViewLayout,
      @NonNull ProgressStepperView stepperViewPrograms, @NonNull TextView tvEmptyContent,
      @NonNull TextView tvGotoDesktop, @NonNull TextView tvOnlyBenefitsTab) {
    // Stores arguments unchanged. No check is made here because bind has already broken out on
    // every null lookup.
    this.rootView = rootView;
    this.appBarCollapseLayout = appBarCollapseLayout;
    this.btnWebViewExploreProgram = btnWebViewExploreProgram;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorCollapseLayout = coordinatorCollapseLayout;
    this.enrolledDetailBadge = enrolledDetailBadge;
    this.enrolledDetailDesc = enrolledDetailDesc;
    this.enrolledDetailHeading = enrolledDetailHeading;
    this.enrolledDetailLevel = enrolledDetailLevel;
    this.enrolledDetailLevelValue = enrolledDetailLevelValue;
    this.enrolledDetailLevelValueNewLine = enrolledDetailLevelValueNewLine;
    this.enrolledDetailLoadingOverlay = enrolledDetailLoadingOverlay;
    this.enrolledDetailProgressBar = enrolledDetailProgressBar;
    this.enrolledDetailRetryView = enrolledDetailRetryView;
    this.enrolledDetailsTabsLayout = enrolledDetailsTabsLayout;
    this.enrolledDetailsToolbar = enrolledDetailsToolbar;
    this.enrolledDetailsToolbarRetry = enrolledDetailsToolbarRetry;
    this.layoutLevelValue = layoutLevelValue;
    this.llTopDetails = llTopDetails;
    this.nestedScrollViewContent = nestedScrollViewContent;
    this.programExploreProgramLayout = programExploreProgramLayout;
    this.programsDetailListErrorOverlay = programsDetailListErrorOverlay;
    this.programsDetailsViewPager = programsDetailsViewPager;
    this.programsEnrolledDetailsDivider = programsEnrolledDetailsDivider;
    this.rootLayoutProgramDetails = rootLayoutProgramDetails;
    this.stepperViewLayout = stepperViewLayout;
    this.stepperViewPrograms = stepperViewPrograms;
    this.tvEmptyContent = tvEmptyContent;
    this.tvGotoDesktop = tvGotoDesktop;
    this.tvOnlyBenefitsTab = tvOnlyBenefitsTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The covariant ConstraintLayout return type lets callers use the root without casting; it is
    // the same object as rootLayoutProgramDetails.
    return rootView;
  }

  @NonNull
  public static ProgramsEnrolledDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout parameters and nothing is
    // attached; the returned root is not yet part of any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramsEnrolledDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to LayoutInflater. When a parent is given, it only lets the
    // inflater create matching layout parameters, and attachment happens in the next step.
    View root = inflater.inflate(R.layout.programs_enrolled_details, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must be non-null because addView is called on it
      // directly. The view is attached before bind runs, so if bind throws, the inflated tree
      // still remains in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramsEnrolledDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the throw below. Because id is
    // assigned before each search, it holds the failing lookup's id when control leaves. For
    // example, if enrolled_detail_badge is absent, the four earlier lookups succeed, the badge
    // lookup returns null, and the message names enrolled_detail_badge while later ids are never
    // checked.
    missingId: {
      id = R.id.app_bar_collapse_layout;
      // findChildViewById returns a generic type that is cast on assignment, so a view with this
      // id but another type raises ClassCastException here instead of taking the break. The same
      // holds for every lookup below, including the RetryView and ProgressStepperView ones.
      AppBarLayout appBarCollapseLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarCollapseLayout == null) {
        break missingId;
      }

      id = R.id.btn_web_view_explore_program;
      Button btnWebViewExploreProgram = ViewBindings.findChildViewById(rootView, id);
      if (btnWebViewExploreProgram == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_collapse_layout;
      CoordinatorLayout coordinatorCollapseLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorCollapseLayout == null) {
        break missingId;
      }

      id = R.id.enrolled_detail_badge;
      ImageView enrolledDetailBadge = ViewBindings.findChildViewById(rootView, id);
      if (enrolledDetailBadge == null) {
        break missingId;
      }

      id = R.id.enrolled_detail_desc;
      TextView enrolledDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (enrolledDetailDesc == null) {
        break missingId;
      }

      id = R.id.enrolled_detail_heading;
      TextView enrolledDetailHeading = ViewBindings.findChildViewById(rootView, id);
      if (enrolledDetailHeading == null) {
        break missingId;
      }

      id = R.id.enrolled_detail_level;
      TextView enrolledDetailLevel = ViewBindings.findChildViewById(rootView, id);
      if (enrolledDetailLevel == null) {
        break missingId;
      }

      id = R.id.enrolled_detail_level_value;
      TextView enrolledDetailLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (enrolledDetailLevelValue == null) {
        break missingId;
      }

      id = R.id.enrolled_detail_level_value_new_line;
      TextView enrolledDetailLevelValueNewLine = ViewBindings.findChildViewById(rootView, id);
      if (enrolledDetailLevelValueNewLine == null) {
        break missingId;
      }

      id = R.id.enrolled_detail_loading_overlay;
      FrameLayout enrolledDetailLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (enrolledDetailLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.enrolled_detail_progress_bar;
      ProgressBar enrolledDetailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (enrolledDetailProgressBar == null) {
        break missingId;
      }

      id = R.id.enrolled_detail_retry_view;
      RetryView enrolledDetailRetryView = ViewBindings.findChildViewById(rootView, id);
      if (enrolledDetailRetryView == null) {
        break missingId;
      }

      id = R.id.enrolled_details_tabs_layout;
      TabLayout enrolledDetailsTabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (enrolledDetailsTabsLayout == null) {
        break missingId;
      }

      id = R.id.enrolled_details_toolbar;
      Toolbar enrolledDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (enrolledDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.enrolled_details_toolbar_retry;
      Toolbar enrolledDetailsToolbarRetry = ViewBindings.findChildViewById(rootView, id);
      if (enrolledDetailsToolbarRetry == null) {
        break missingId;
      }

      id = R.id.layout_level_value;
      RelativeLayout layoutLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutLevelValue == null) {
        break missingId;
      }

      id = R.id.ll_top_details;
      LinearLayout llTopDetails = ViewBindings.findChildViewById(rootView, id);
      if (llTopDetails == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view_content;
      NestedScrollView nestedScrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewContent == null) {
        break missingId;
      }

      id = R.id.program_explore_program_layout;
      LinearLayout programExploreProgramLayout = ViewBindings.findChildViewById(rootView, id);
      if (programExploreProgramLayout == null) {
        break missingId;
      }

      id = R.id.programs_detail_list_error_overlay;
      FrameLayout programsDetailListErrorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (programsDetailListErrorOverlay == null) {
        break missingId;
      }

      id = R.id.programs_details_view_pager;
      ViewPager2 programsDetailsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (programsDetailsViewPager == null) {
        break missingId;
      }

      // The included divider is first fetched as a plain View, because only its presence is
      // checked at this point; its typed wrapper is built on the next step.
      id = R.id.programs_enrolled_details_divider;
      View programsEnrolledDetailsDivider = ViewBindings.findChildViewById(rootView, id);
      if (programsEnrolledDetailsDivider == null) {
        break missingId;
      }
      // Runs only after the null check, so ItemDividerTransparentBinding.bind always receives a
      // non-null view.
      ItemDividerTransparentBinding binding_programsEnrolledDetailsDivider = ItemDividerTransparentBinding.bind(programsEnrolledDetailsDivider);

      // No lookup is needed because this field names the root itself. The cast happens here,
      // before the stepper and text view lookups, so a root of another type raises
      // ClassCastException even if a later id is missing.
      ConstraintLayout rootLayoutProgramDetails = (ConstraintLayout) rootView;

      id = R.id.stepper_view_layout;
      LinearLayout stepperViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepperViewLayout == null) {
        break missingId;
      }

      id = R.id.stepper_view_programs;
      ProgressStepperView stepperViewPrograms = ViewBindings.findChildViewById(rootView, id);
      if (stepperViewPrograms == null) {
        break missingId;
      }

      id = R.id.tv_empty_content;
      TextView tvEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      id = R.id.tv_goto_desktop;
      TextView tvGotoDesktop = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoDesktop == null) {
        break missingId;
      }

      // Last lookup. Once it succeeds, nothing can break out of the block, and the return below
      // builds the binding.
      id = R.id.tv_only_benefits_tab;
      TextView tvOnlyBenefitsTab = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyBenefitsTab == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups and the divider wrap succeed. The root is cast
      // again and passed as rootView, alongside the rootLayoutProgramDetails reference to the same
      // object.
      return new ProgramsEnrolledDetailsBinding((ConstraintLayout) rootView, appBarCollapseLayout,
          btnWebViewExploreProgram, collapsingToolbarLayout, coordinatorCollapseLayout,
          enrolledDetailBadge, enrolledDetailDesc, enrolledDetailHeading, enrolledDetailLevel,
          enrolledDetailLevelValue, enrolledDetailLevelValueNewLine, enrolledDetailLoadingOverlay,
          enrolledDetailProgressBar, enrolledDetailRetryView, enrolledDetailsTabsLayout,
          enrolledDetailsToolbar, enrolledDetailsToolbarRetry, layoutLevelValue, llTopDetails,
          nestedScrollViewContent, programExploreProgramLayout, programsDetailListErrorOverlay,
          programsDetailsViewPager, binding_programsEnrolledDetailsDivider, rootLayoutProgramDetails,
          stepperViewLayout, stepperViewPrograms, tvEmptyContent, tvGotoDesktop,
          tvOnlyBenefitsTab);
    }
    // Names the missing view as package:type/entry, for example
    // "com.welvibex.qrcode.tocase:id/tv_goto_desktop".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no handler, and a mismatch between this class and the layout
    // shows up when bind runs instead of when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
