/*
 * Binds the views of the programs_requirements layout to typed fields, so callers need no repeated
 * id lookups. Both inflate overloads end in bind, and a caller can also pass an already inflated
 * root to bind directly. bind checks that all six child views exist before it builds the object,
 * so every public field is non-null once an instance exists. A layout lacking any of them fails
 * with an exception instead. The root must be a CoordinatorLayout, which getRoot returns for
 * attaching to a window or a parent.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ProgramsRequirementsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout relativeLayoutStatus;

  @NonNull
  public final RecyclerView rvRequirementUncompleted;

  @NonNull
  public final TextView tvCompleteRequirementText;

  @NonNull
  public final TextView tvRequirementCompleted;

  @NonNull
  public final TextView tvRequirementsStatusCount;

  /**
   * Private, so bind is the only source of instances, and bind has already checked that each
   * argument is present. The fields are assigned once here and never change.
   */
  private ProgramsRequirementsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout relativeLayoutStatus,
      @NonNull RecyclerView rvRequirementUncompleted,
      @NonNull TextView tvCompleteRequirementText,
      @NonNull TextView tvRequirementCompleted, @NonNull TextView tvRequirementsStatusCount) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.relativeLayoutStatus = relativeLayoutStatus;
    this.rvRequirementUncompleted = rvRequirementUncompleted;
    this.tvCompleteRequirementText = tvCompleteRequirementText;
    this.tvRequirementCompleted = tvRequirementCompleted;
    this.tvRequirementsStatusCount = tvRequirementsStatusCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until a caller
   * adds it somewhere.
   */
  @NonNull
  public static ProgramsRequirementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramsRequirementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without attaching the root. Attaching is done below, and only on request. With
    // attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.programs_requirements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramsRequirementsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.relative_layout_status;
      RelativeLayout relativeLayoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutStatus == null) {
        break missingId;
      }

      id = R.id.rv_requirement_uncompleted;
      RecyclerView rvRequirementUncompleted = ViewBindings.findChildViewById(rootView, id);
      if (rvRequirementUncompleted == null) {
        break missingId;
      }

      id = R.id.tv_complete_requirement_text;
      TextView tvCompleteRequirementText = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteRequirementText == null) {
        break missingId;
      }

      id = R.id.tv_requirement_completed;
      TextView tvRequirementCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvRequirementCompleted == null) {
        break missingId;
      }

      id = R.id.tv_requirements_status_count;
      TextView tvRequirementsStatusCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRequirementsStatusCount == null) {
        break missingId;
      }

      // The root cast runs only after every child is found. A root of another type throws
      // ClassCastException here rather than the missing-view exception.
      return new ProgramsRequirementsBinding((CoordinatorLayout) rootView, llBottom,
          relativeLayoutStatus, rvRequirementUncompleted, tvCompleteRequirementText,
          tvRequirementCompleted, tvRequirementsStatusCount);
    }
    // id still holds the lookup that failed. If a layout lacks both ll_bottom and
    // tv_requirements_status_count, only ll_bottom is named, because it is checked first.
    // getResourceName gives the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
