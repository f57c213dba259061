/*
 * Wraps the programs_enrolled_benefits layout, whose root must be a CoordinatorLayout, in an
 * object holding direct references to nine of its descendant views. Callers either inflate the
 * layout through one of the two inflate overloads, which end in bind, or pass an existing view
 * tree to bind directly. bind looks each view up by id in a fixed order and builds the instance
 * only when every lookup succeeds. The first absent id stops the search and is reported in a
 * NullPointerException.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ProgramsEnrolledBenefitsBinding implements ViewBinding {
  /**
   * Exposed through getRoot and typed as CoordinatorLayout, so callers of this class need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView btnCollapseAll;

  @NonNull
  public final TextView btnExpandAll;

  @NonNull
  public final FrameLayout enrolledBlockingProgress;

  @NonNull
  public final Group groupNoBenefits;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvBenefitsList;

  @NonNull
  public final TextView tvAvailableBenefits;

  @NonNull
  public final TextView tvEnrolledNoBenefits;

  /**
   * Private, so instances come only from bind, which has already rejected every missing view.
   */
  private ProgramsEnrolledBenefitsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView btnCollapseAll, @NonNull TextView btnExpandAll,
      @NonNull FrameLayout enrolledBlockingProgress, @NonNull Group groupNoBenefits,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView rvBenefitsList,
      @NonNull TextView tvAvailableBenefits, @NonNull TextView tvEnrolledNoBenefits) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnCollapseAll = btnCollapseAll;
    this.btnExpandAll = btnExpandAll;
    this.enrolledBlockingProgress = enrolledBlockingProgress;
    this.groupNoBenefits = groupNoBenefits;
    this.llBottom = llBottom;
    this.rvBenefitsList = rvBenefitsList;
    this.tvAvailableBenefits = tvAvailableBenefits;
    this.tvEnrolledNoBenefits = tvEnrolledNoBenefits;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramsEnrolledBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramsEnrolledBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is passed only so LayoutInflater can build matching layout parameters.
    // Attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.programs_enrolled_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramsEnrolledBenefitsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when a break leaves this block it names the view that was
    // not found. For example, with btn_expand_all absent, the barrier and btn_collapse_all lookups
    // succeed and the message names btn_expand_all.
    missingId: {
      id = R.id.barrier;
      // The generic result is cast to Barrier on assignment, so a view with this id but another
      // type raises ClassCastException here instead of breaking out.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_collapse_all;
      TextView btnCollapseAll = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapseAll == null) {
        break missingId;
      }

      id = R.id.btn_expand_all;
      TextView btnExpandAll = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandAll == null) {
        break missingId;
      }

      id = R.id.enrolledBlockingProgress;
      FrameLayout enrolledBlockingProgress = ViewBindings.findChildViewById(rootView, id);
      if (enrolledBlockingProgress == null) {
        break missingId;
      }

      id = R.id.group_no_benefits;
      Group groupNoBenefits = ViewBindings.findChildViewById(rootView, id);
      if (groupNoBenefits == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_benefits_list;
      RecyclerView rvBenefitsList = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefitsList == null) {
        break missingId;
      }

      id = R.id.tv_available_benefits;
      TextView tvAvailableBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBenefits == null) {
        break missingId;
      }

      id = R.id.tv_enrolled_no_benefits;
      TextView tvEnrolledNoBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrolledNoBenefits == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The cast throws ClassCastException
      // if rootView is not a CoordinatorLayout.
      return new ProgramsEnrolledBenefitsBinding((CoordinatorLayout) rootView, barrier,
          btnCollapseAll, btnExpandAll, enrolledBlockingProgress, groupNoBenefits, llBottom,
          rvBenefitsList, tvAvailableBenefits, tvEnrolledNoBenefits);
    }
    // The message carries the full resource name in package:type/entry form, for example
    // "com.welvibex.qrcode.tocase:id/barrier".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no handler, and a layout that lacks a view fails when bind runs
    // rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
