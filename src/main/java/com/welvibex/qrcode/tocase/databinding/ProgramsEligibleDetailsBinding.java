/*
 * Binds the programs_eligible_details layout to typed fields. There are 28 children: 27 views plus
 * one nested binding for an included divider layout. inflate builds the tree and passes its root
 * to bind. bind resolves each child by id in a fixed order and stops at the first one it cannot
 * find. The constructor runs only after every lookup succeeds, so each public field is non-null
 * once an instance exists. The root must be a ConstraintLayout.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

/**
 * Fields are final and set once in the constructor, so a binding never points at a different view
 * later. To rebind after re-inflation, a new instance must come from bind.
 */
public final class ProgramsEligibleDetailsBinding implements ViewBinding {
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
  public final ImageView eligibleDetailBadge;

  @NonNull
  public final TextView eligibleDetailDesc;

  @NonNull
  public final TextView eligibleDetailHeading;

  @NonNull
  public final TextView eligibleDetailLevel;

  @NonNull
  public final TextView eligibleDetailLevelValue;

  @NonNull
  public final TextView eligibleDetailLevelValueNewLine;

  @NonNull
  public final FrameLayout eligibleDetailLoadingOverlay;

  @NonNull
  public final ProgressBar eligibleDetailProgressBar;

  /**
   * RetryView comes from the app's own widget package rather than the platform. Its lookup below
   * uses that declared type.
   */
  @NonNull
  public final RetryView eligibleDetailRetryView;

  @NonNull
  public final TabLayout eligibleDetailsTabsLayout;

  @NonNull
  public final Toolbar eligibleDetailsToolbar;

  /**
   * A second Toolbar bound separately from eligibleDetailsToolbar. Both ids must resolve, so the
   * layout cannot drop either one without bind throwing.
   */
  @NonNull
  public final Toolbar eligibleDetailsToolbarRetry;

  /**
   * Typed CardView even though the id mentions a frame layout. The declared type, not the id,
   * decides what the view is cast to.
   */
  @NonNull
  public final CardView frameLayoutJoinButton;

  @NonNull
  public final RelativeLayout layoutLevelValueEligible;

  @NonNull
  public final LinearLayout llTopDetails;

  @NonNull
  public final LinearLayout programExploreProgramLayout;

  @NonNull
  public final Button programJoinProgram;

  @NonNull
  public final FrameLayout programsDetailListErrorOverlay;

  @NonNull
  public final ViewPager2 programsDetailsViewPager;

  /**
   * Holds a binding object rather than a view. Its views are reached through the nested binding's
   * own fields and getRoot.
   */
  @NonNull
  public final ItemDividerTransparentBinding programsEligibleDetailsDivider;

  @NonNull
  public final TextView tvEmptyContentEligible;

  @NonNull
  public final TextView tvGotoDesktop;

  @NonNull
  public final TextView tvOnlyBenefitsTabEligible;

  @NonNull
  public final WebView wvRedirection;

  /**
   * Takes the root plus the 28 children in field order. Being private, it is called only from
   * bind, with every argument already checked non-null.
   */
  private ProgramsEligibleDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarCollapseLayout, @NonNull Button btnWebViewExploreProgram,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinatorCollapseLayout, @NonNull ImageView eligibleDetailBadge,
      @NonNull TextView eligibleDetailDesc, @NonNull TextView eligibleDetailHeading,
      @NonNull TextView eligibleDetailLevel, @NonNull TextView eligibleDetailLevelValue,
      @NonNull TextView eligibleDetailLevelValueNewLine,
      @NonNull FrameLayout eligibleDetailLoadingOverlay,
      @NonNull ProgressBar eligibleDetailProgressBar, @NonNull RetryView eligibleDetailRetryView,
      @NonNull TabLayout eligibleDetailsTabsLayout, @NonNull Toolbar eligibleDetailsToolbar,
      @NonNull Toolbar eligibleDetailsToolbarRetry, @NonNull CardView frameLayoutJoinButton,
      @NonNull RelativeLayout layoutLevelValueEligible, @NonNull LinearLayout llTopDetails,
      @NonNull LinearLayout programExploreProgramLayout, @NonNull Button programJoinProgram,
      @NonNull FrameLayout programsDetailListErrorOverlay,
      @NonNull ViewPager2 programsDetailsViewPager,
      @NonNull ItemDividerTransparentBinding programsEligibleDetailsDivider,
      @NonNull TextView tvEmptyContentEligible, @NonNull TextView tvGotoDesktop,
      @NonNull TextView tvOnlyBenefitsTabEligible, @NonNull WebView wvRedirection) {
    this.rootView = rootView;
    this.appBarCollapseLayout = appBarCollapseLayout;
    this.btnWebViewExploreProgram = btnWebViewExploreProgram;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorCollapseLayout = coordinatorCollapseLayout;
    this.eligibleDetailBadge = eligibleDetailBadge;
    this.eligibleDetailDesc = eligibleDetailDesc;
    this.eligibleDetailHeading = eligibleDetailHeading;
    this.eligibleDetailLevel = eligibleDetailLevel;
    this.eligibleDetailLevelValue = eligibleDetailLevelValue;
    this.eligibleDetailLevelValueNewLine = eligibleDetailLevelValueNewLine;
    this.eligibleDetailLoadingOverlay = eligibleDetailLoadingOverlay;
    this.eligibleDetailProgressBar = eligibleDetailProgressBar;
    this.eligibleDetailRetryView = eligibleDetailRetryView;
    this.eligibleDetailsTabsLayout = eligibleDetailsTabsLayout;
    this.eligibleDetailsToolbar = eligibleDetailsToolbar;
    this.eligibleDetailsToolbarRetry = eligibleDetailsToolbarRetry;
    this.frameLayoutJoinButton = frameLayoutJoinButton;
    this.layoutLevelValueEligible = layoutLevelValueEligible;
    this.llTopDetails = llTopDetails;
    this.programExploreProgramLayout = programExploreProgramLayout;
    this.programJoinProgram = programJoinProgram;
    this.programsDetailListErrorOverlay = programsDetailListErrorOverlay;
    this.programsDetailsViewPager = programsDetailsViewPager;
    this.programsEligibleDetailsDivider = programsEligibleDetailsDivider;
    this.tvEmptyContentEligible = tvEmptyContentEligible;
    this.tvGotoDesktop = tvGotoDesktop;
    this.tvOnlyBenefitsTabEligible = tvOnlyBenefitsTabEligible;
    this.wvRedirection = wvRedirection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramsEligibleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached. The
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramsEligibleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build matching layout params, while attachment is deferred to
    // addView below. Passing attachToParent true with a null parent therefore fails at that call.
    View root = inflater.inflate(R.layout.programs_eligible_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramsEligibleDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break from any step leaves id naming
    // the exact child that was missing.
    missingId: {
      id = R.id.app_bar_collapse_layout;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view with this id but another class throws ClassCastException here instead
      // of reaching the null check.
      AppBarLayout appBarCollapseLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarCollapseLayout == null) {
        break missingId;
      }

      id = R.id.btn_web_view_explore_program;
      Button btnWebViewExploreProgram = ViewBindings.findChildViewById(rootView, id);
      if (btnWebViewExploreProgram == null) {
        break missingId;
      }

      // This id is camel case, unlike most in the layout. The R.id constant has to match it as
      // declared, and the field name is derived from it unchanged.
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

      id = R.id.eligible_detail_badge;
      ImageView eligibleDetailBadge = ViewBindings.findChildViewById(rootView, id);
      if (eligibleDetailBadge == null) {
        break missingId;
      }

      id = R.id.eligible_detail_desc;
      TextView eligibleDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (eligibleDetailDesc == null) {
        break missingId;
      }

      id = R.id.eligible_detail_heading;
      TextView eligibleDetailHeading = ViewBindings.findChildViewById(rootView, id);
      if (eligibleDetailHeading == null) {
        break missingId;
      }

      id = R.id.eligible_detail_level;
      TextView eligibleDetailLevel = ViewBindings.findChildViewById(rootView, id);
      if (eligibleDetailLevel == null) {
        break missingId;
      }

      id = R.id.eligible_detail_level_value;
      TextView eligibleDetailLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (eligibleDetailLevelValue == null) {
        break missingId;
      }

      id = R.id.eligible_detail_level_value_new_line;
      TextView eligibleDetailLevelValueNewLine = ViewBindings.findChildViewById(rootView, id);
      if (eligibleDetailLevelValueNewLine == null) {
        break missingId;
      }

      id = R.id.eligible_detail_loading_overlay;
      FrameLayout eligibleDetailLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (eligibleDetailLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.eligible_detail_progress_bar;
      ProgressBar eligibleDetailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (eligibleDetailProgressBar == null) {
        break missingId;
      }

      // The lookup must produce the app's RetryView type. A plain view under this id would fail at
      // the assignment cast.
      id = R.id.eligible_detail_retry_view;
      RetryView eligibleDetailRetryView = ViewBindings.findChildViewById(rootView, id);
      if (eligibleDetailRetryView == null) {
        break missingId;
      }

      id = R.id.eligible_details_tabs_layout;
      TabLayout eligibleDetailsTabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (eligibleDetailsTabsLayout == null) {
        break missingId;
      }

      // The two toolbar lookups are independent. Both run in this order, so a layout missing both
      // reports only eligible_details_toolbar.
      id = R.id.eligible_details_toolbar;
      Toolbar eligibleDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (eligibleDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.eligible_details_toolbar_retry;
      Toolbar eligibleDetailsToolbarRetry = ViewBindings.findChildViewById(rootView, id);
      if (eligibleDetailsToolbarRetry == null) {
        break missingId;
      }

      // Found under frame_layout_join_button but assigned to a CardView. The layout must declare a
      // CardView, or a subclass of it, for this id.
      id = R.id.frame_layout_join_button;
      CardView frameLayoutJoinButton = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutJoinButton == null) {
        break missingId;
      }

      id = R.id.layout_level_value_eligible;
      RelativeLayout layoutLevelValueEligible = ViewBindings.findChildViewById(rootView, id);
      if (layoutLevelValueEligible == null) {
        break missingId;
      }

      id = R.id.ll_top_details;
      LinearLayout llTopDetails = ViewBindings.findChildViewById(rootView, id);
      if (llTopDetails == null) {
        break missingId;
      }

      id = R.id.program_explore_program_layout;
      LinearLayout programExploreProgramLayout = ViewBindings.findChildViewById(rootView, id);
      if (programExploreProgramLayout == null) {
        break missingId;
      }

      id = R.id.program_join_program;
      Button programJoinProgram = ViewBindings.findChildViewById(rootView, id);
      if (programJoinProgram == null) {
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

      // The divider is an included layout. It is first found as a plain View by the include's id
      // and null-checked like the others.
      id = R.id.programs_eligible_details_divider;
      View programsEligibleDetailsDivider = ViewBindings.findChildViewById(rootView, id);
      if (programsEligibleDetailsDivider == null) {
        break missingId;
      }
      // The found view is then handed to ItemDividerTransparentBinding.bind to bind the included
      // layout's own children. Any exception from that call propagates directly rather than
      // through the missingId path below.
      ItemDividerTransparentBinding binding_programsEligibleDetailsDivider = ItemDividerTransparentBinding.bind(programsEligibleDetailsDivider);

      id = R.id.tv_empty_content_eligible;
      TextView tvEmptyContentEligible = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContentEligible == null) {
        break missingId;
      }

      id = R.id.tv_goto_desktop;
      TextView tvGotoDesktop = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoDesktop == null) {
        break missingId;
      }

      id = R.id.tv_only_benefits_tab_eligible;
      TextView tvOnlyBenefitsTabEligible = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyBenefitsTabEligible == null) {
        break missingId;
      }

      id = R.id.wv_redirection;
      // The WebView lookup is last, so it is reported only when every earlier child was found.
      WebView wvRedirection = ViewBindings.findChildViewById(rootView, id);
      if (wvRedirection == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The nested divider binding is stored, not the
      // raw divider view. The cast to ConstraintLayout requires the root passed to bind to be one,
      // otherwise ClassCastException.
      return new ProgramsEligibleDetailsBinding((ConstraintLayout) rootView, appBarCollapseLayout,
          btnWebViewExploreProgram, collapsingToolbarLayout, coordinatorCollapseLayout,
          eligibleDetailBadge, eligibleDetailDesc, eligibleDetailHeading, eligibleDetailLevel,
          eligibleDetailLevelValue, eligibleDetailLevelValueNewLine, eligibleDetailLoadingOverlay,
          eligibleDetailProgressBar, eligibleDetailRetryView, eligibleDetailsTabsLayout,
          eligibleDetailsToolbar, eligibleDetailsToolbarRetry, frameLayoutJoinButton,
          layoutLevelValueEligible, llTopDetails, programExploreProgramLayout, programJoinProgram,
          programsDetailListErrorOverlay, programsDetailsViewPager, binding_programsEligibleDetailsDivider,
          tvEmptyContentEligible, tvGotoDesktop, tvOnlyBenefitsTabEligible, wvRedirection);
    }
    // Worked case: if the layout lacks eligible_detail_badge, the break happens with id set to
    // R.id.eligible_detail_badge. The message then ends in id/eligible_detail_badge after the
    // package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing null was dereferenced. Its message
    // carries the missing id for whoever reads the crash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
