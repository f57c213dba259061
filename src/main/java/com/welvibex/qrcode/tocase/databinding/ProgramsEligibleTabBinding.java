/*
 * Binds the programs_eligible_tab layout to typed fields. inflate builds the tree and passes its
 * root to bind. bind takes the root itself as the container, then looks up three views and one
 * included layout. The included empty-page layout is bound through ProgramsEmptyListBinding.bind,
 * so its children must also be present. A missing child throws a NullPointerException that names
 * it.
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

public final class ProgramsEligibleTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself instead of
   * searching among the children.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RetryView eligibleDetailRetryView;

  /**
   * A nested binding for the included empty-page layout. Its button, texts and icon are reached
   * through this object's fields.
   */
  @NonNull
  public final ProgramsEmptyListBinding eligibleEmptyPage;

  @NonNull
  public final FrameLayout eligibleFragProgress;

  @NonNull
  public final RecyclerView eligibleRvProgramsList;

  private ProgramsEligibleTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull RetryView eligibleDetailRetryView,
      @NonNull ProgramsEmptyListBinding eligibleEmptyPage,
      @NonNull FrameLayout eligibleFragProgress, @NonNull RecyclerView eligibleRvProgramsList) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.eligibleDetailRetryView = eligibleDetailRetryView;
    this.eligibleEmptyPage = eligibleEmptyPage;
    this.eligibleFragProgress = eligibleFragProgress;
    this.eligibleRvProgramsList = eligibleRvProgramsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramsEligibleTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramsEligibleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment follows via addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.programs_eligible_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramsEligibleTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.eligible_detail_retry_view;
      RetryView eligibleDetailRetryView = ViewBindings.findChildViewById(rootView, id);
      if (eligibleDetailRetryView == null) {
        break missingId;
      }

      id = R.id.eligible_empty_page;
      // The include is found as a plain View first. Only its presence is checked here, not its
      // type.
      View eligibleEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (eligibleEmptyPage == null) {
        break missingId;
      }
      // ProgramsEmptyListBinding.bind requires this included root to be a LinearLayout with all
      // four of its children. If one is missing, the NullPointerException names that inner id
      // rather than eligible_empty_page.
      ProgramsEmptyListBinding binding_eligibleEmptyPage = ProgramsEmptyListBinding.bind(eligibleEmptyPage);

      id = R.id.eligible_frag_progress;
      FrameLayout eligibleFragProgress = ViewBindings.findChildViewById(rootView, id);
      if (eligibleFragProgress == null) {
        break missingId;
      }

      id = R.id.eligible_rv_programs_list;
      RecyclerView eligibleRvProgramsList = ViewBindings.findChildViewById(rootView, id);
      if (eligibleRvProgramsList == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as containerLayout, so both fields
      // hold the same view.
      return new ProgramsEligibleTabBinding((ConstraintLayout) rootView, containerLayout,
          eligibleDetailRetryView, binding_eligibleEmptyPage, eligibleFragProgress,
          eligibleRvProgramsList);
    }
    // Reached only through a break. id then names the first missing child in lookup order, for
    // example id/eligible_frag_progress if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
