/*
 * Holds typed references to seven descendants of the programs_enrolled_card_view layout, whose
 * root must be a LinearLayout. Both inflate overloads funnel into bind, which resolves each id in
 * declaration order and constructs the binding only after every lookup succeeds. If any id is
 * absent, the search stops at that id and a NullPointerException names it.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ProgramsEnrolledCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout llTopView;

  @NonNull
  public final TextView programDescriptionHeader;

  @NonNull
  public final ImageView programIvSource;

  @NonNull
  public final TextView programNameHeader;

  @NonNull
  public final TextView programRegisteredType;

  @NonNull
  public final TextView programRegisteredViewItem;

  /**
   * Private; bind is the only caller, so every field of a returned instance is non-null.
   */
  private ProgramsEnrolledCardViewBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrier, @NonNull LinearLayout llTopView,
      @NonNull TextView programDescriptionHeader, @NonNull ImageView programIvSource,
      @NonNull TextView programNameHeader, @NonNull TextView programRegisteredType,
      @NonNull TextView programRegisteredViewItem) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.llTopView = llTopView;
    this.programDescriptionHeader = programDescriptionHeader;
    this.programIvSource = programIvSource;
    this.programNameHeader = programNameHeader;
    this.programRegisteredType = programRegisteredType;
    this.programRegisteredViewItem = programRegisteredViewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramsEnrolledCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramsEnrolledCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to LayoutInflater. The parent only supplies layout
    // parameters here, and the add below needs a non-null parent.
    View root = inflater.inflate(R.layout.programs_enrolled_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramsEnrolledCardViewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so it holds the id of whichever lookup broke out.
    // With ll_top_view missing, barrier is found first, then the break leaves id set to
    // ll_top_view and the later four lookups never run.
    missingId: {
      id = R.id.barrier;
      // The generic lookup result is cast on assignment, so a view with this id but a type other
      // than Barrier raises ClassCastException rather than breaking out.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ll_top_view;
      LinearLayout llTopView = ViewBindings.findChildViewById(rootView, id);
      if (llTopView == null) {
        break missingId;
      }

      id = R.id.program_description_header;
      TextView programDescriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (programDescriptionHeader == null) {
        break missingId;
      }

      id = R.id.program_iv_source;
      ImageView programIvSource = ViewBindings.findChildViewById(rootView, id);
      if (programIvSource == null) {
        break missingId;
      }

      id = R.id.program_name_header;
      TextView programNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (programNameHeader == null) {
        break missingId;
      }

      id = R.id.program_registered_type;
      TextView programRegisteredType = ViewBindings.findChildViewById(rootView, id);
      if (programRegisteredType == null) {
        break missingId;
      }

      id = R.id.program_registered_view_item;
      TextView programRegisteredViewItem = ViewBindings.findChildViewById(rootView, id);
      if (programRegisteredViewItem == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here, even after all lookups succeed.
      return new ProgramsEnrolledCardViewBinding((LinearLayout) rootView, barrier, llTopView,
          programDescriptionHeader, programIvSource, programNameHeader, programRegisteredType,
          programRegisteredViewItem);
    }
    // Produces a name such as "com.welvibex.qrcode.tocase:id/ll_top_view" for the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so a layout missing a required view surfaces at bind time
    // instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
