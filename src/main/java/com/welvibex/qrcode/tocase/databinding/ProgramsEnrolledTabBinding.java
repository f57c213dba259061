/*
 * Wraps the view tree of R.layout.programs_enrolled_tab and exposes its retry view, progress
 * frame, list and a nested binding for the empty page as fields. Both inflate methods build the
 * tree and pass its root to bind. bind looks up every required id and then calls the private
 * constructor. It either returns an object with all fields set or throws, so callers never see a
 * null field.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class ProgramsEnrolledTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RetryView enrolledDetailRetryView;

  /**
   * This holds a binding, not a view: bind wraps the found include root with
   * ProgramsEmptyListBinding.bind, so the empty page's own views are reached through it.
   */
  @NonNull
  public final ProgramsEmptyListBinding enrolledEmptyPage;

  @NonNull
  public final FrameLayout enrolledFragProgress;

  @NonNull
  public final RecyclerView enrolledRvProgramsList;

  private ProgramsEnrolledTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull RetryView enrolledDetailRetryView, @NonNull ProgramsEmptyListBinding enrolledEmptyPage,
      @NonNull FrameLayout enrolledFragProgress, @NonNull RecyclerView enrolledRvProgramsList) {
    this.rootView = rootView;
    this.enrolledDetailRetryView = enrolledDetailRetryView;
    this.enrolledEmptyPage = enrolledEmptyPage;
    this.enrolledFragProgress = enrolledFragProgress;
    this.enrolledRvProgramsList = enrolledRvProgramsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramsEnrolledTabBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramsEnrolledTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand lets the parent supply layout params
    // while bind still gets the layout's own root. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.programs_enrolled_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramsEnrolledTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.enrolled_detail_retry_view;
      RetryView enrolledDetailRetryView = ViewBindings.findChildViewById(rootView, id);
      if (enrolledDetailRetryView == null) {
        break missingId;
      }

      id = R.id.enrolled_empty_page;
      View enrolledEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (enrolledEmptyPage == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a view missing inside the empty page
      // throws from ProgramsEmptyListBinding first.
      ProgramsEmptyListBinding binding_enrolledEmptyPage = ProgramsEmptyListBinding.bind(enrolledEmptyPage);

      id = R.id.enrolled_frag_progress;
      FrameLayout enrolledFragProgress = ViewBindings.findChildViewById(rootView, id);
      if (enrolledFragProgress == null) {
        break missingId;
      }

      id = R.id.enrolled_rv_programs_list;
      RecyclerView enrolledRvProgramsList = ViewBindings.findChildViewById(rootView, id);
      if (enrolledRvProgramsList == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ProgramsEnrolledTabBinding((ConstraintLayout) rootView, enrolledDetailRetryView,
          binding_enrolledEmptyPage, enrolledFragProgress, enrolledRvProgramsList);
    }
    // id still holds the failed lookup. If enrolled_frag_progress is absent, the message names it
    // and the list lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
