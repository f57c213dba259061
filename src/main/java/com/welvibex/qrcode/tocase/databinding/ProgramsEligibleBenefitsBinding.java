/*
 * Wraps programs_eligible_benefits, a CoordinatorLayout screen with expand-all and collapse-all
 * TextViews, a blocking-progress FrameLayout, a no-benefits Group and text, a bottom LinearLayout,
 * the benefits RecyclerView and a heading. bind looks up all eight children by id, in the order
 * listed in the constructor, and builds the binding only when every lookup succeeds. The first
 * null breaks out to an exception that reports that id's resource name. No field here aliases the
 * root, which is reachable only through getRoot(). inflate creates the tree, optionally adds it to
 * a parent, and always binds the inflated root.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ProgramsEligibleBenefitsBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot(), typed as CoordinatorLayout for callers.
   */
  private final CoordinatorLayout rootView;

  public final TextView btnEligibleCollapseAll;

  public final TextView btnEligibleExpandAll;

  public final FrameLayout eligibleBlockingProgress;

  /**
   * A ConstraintLayout Group is found by id like the other children; it is a helper view whose
   * visibility applies to the views it references.
   */
  public final Group eligibleGroupNoBenefits;

  public final TextView eligibleTvNoBenefits;

  public final LinearLayout llEligibleBottom;

  public final RecyclerView rvEligibleBenefitsList;

  public final TextView tvEligibleProgramsAvailableHeading;

  private ProgramsEligibleBenefitsBinding(CoordinatorLayout rootView,
      TextView btnEligibleCollapseAll, TextView btnEligibleExpandAll,
      FrameLayout eligibleBlockingProgress, Group eligibleGroupNoBenefits,
      TextView eligibleTvNoBenefits, LinearLayout llEligibleBottom,
      RecyclerView rvEligibleBenefitsList, TextView tvEligibleProgramsAvailableHeading) {
    this.rootView = rootView;
    this.btnEligibleCollapseAll = btnEligibleCollapseAll;
    this.btnEligibleExpandAll = btnEligibleExpandAll;
    this.eligibleBlockingProgress = eligibleBlockingProgress;
    this.eligibleGroupNoBenefits = eligibleGroupNoBenefits;
    this.eligibleTvNoBenefits = eligibleTvNoBenefits;
    this.llEligibleBottom = llEligibleBottom;
    this.rvEligibleBenefitsList = rvEligibleBenefitsList;
    this.tvEligibleProgramsAvailableHeading = tvEligibleProgramsAvailableHeading;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout params on the root tag are not applied and nothing is attached.
   */
  public static ProgramsEligibleBenefitsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProgramsEligibleBenefitsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the return value is the inflated root; attaching, if wanted, is
    // done by the addView below.
    View root = inflater.inflate(R.layout.programs_eligible_benefits, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgramsEligibleBenefitsBinding bind(View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    missingId: {
      // The order of these eight lookups sets which id is reported when several are missing;
      // btn_eligible_collapse_all is checked first.
      id = R.id.btn_eligible_collapse_all;
      TextView btnEligibleCollapseAll = ViewBindings.findChildViewById(rootView, id);
      if (btnEligibleCollapseAll == null) {
        break missingId;
      }

      id = R.id.btn_eligible_expand_all;
      TextView btnEligibleExpandAll = ViewBindings.findChildViewById(rootView, id);
      if (btnEligibleExpandAll == null) {
        break missingId;
      }

      id = R.id.eligibleBlockingProgress;
      FrameLayout eligibleBlockingProgress = ViewBindings.findChildViewById(rootView, id);
      if (eligibleBlockingProgress == null) {
        break missingId;
      }

      id = R.id.eligible_group_no_benefits;
      // The generic lookup assigns straight to Group, so a view of another type under this id
      // throws ClassCastException here instead of breaking out.
      Group eligibleGroupNoBenefits = ViewBindings.findChildViewById(rootView, id);
      if (eligibleGroupNoBenefits == null) {
        break missingId;
      }

      id = R.id.eligible_tv_no_benefits;
      TextView eligibleTvNoBenefits = ViewBindings.findChildViewById(rootView, id);
      if (eligibleTvNoBenefits == null) {
        break missingId;
      }

      id = R.id.ll_eligible_bottom;
      LinearLayout llEligibleBottom = ViewBindings.findChildViewById(rootView, id);
      if (llEligibleBottom == null) {
        break missingId;
      }

      id = R.id.rv_eligible_benefits_list;
      RecyclerView rvEligibleBenefitsList = ViewBindings.findChildViewById(rootView, id);
      if (rvEligibleBenefitsList == null) {
        break missingId;
      }

      id = R.id.tv_eligible_programs_available_heading;
      TextView tvEligibleProgramsAvailableHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvEligibleProgramsAvailableHeading == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after all eight children are found; a root of
      // another type fails here.
      return new ProgramsEligibleBenefitsBinding((CoordinatorLayout) rootView,
          btnEligibleCollapseAll, btnEligibleExpandAll, eligibleBlockingProgress,
          eligibleGroupNoBenefits, eligibleTvNoBenefits, llEligibleBottom, rvEligibleBenefitsList,
          tvEligibleProgramsAvailableHeading);
    }
    // id is the last one assigned before the break: for example rv_eligible_benefits_list when
    // only the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
