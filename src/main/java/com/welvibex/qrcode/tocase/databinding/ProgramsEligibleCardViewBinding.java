/*
 * Binds the programs_eligible_card_view layout to typed fields. Either inflate overload builds the
 * view tree from that layout and passes its root to bind. bind looks up five required children by
 * id and builds the object only when every one is found. The root must be a LinearLayout, and a
 * missing child ends in a NullPointerException that names the absent id.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ProgramsEligibleCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView programDescription;

  @NonNull
  public final TextView programEligibleNameHeader;

  @NonNull
  public final Button programJoin;

  @NonNull
  public final TextView programRegisteredViewItem;

  /**
   * Private, so the only way to get an instance is through bind, after each of the five children
   * has been found non-null.
   */
  private ProgramsEligibleCardViewBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView programDescription,
      @NonNull TextView programEligibleNameHeader, @NonNull Button programJoin,
      @NonNull TextView programRegisteredViewItem) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.programDescription = programDescription;
    this.programEligibleNameHeader = programEligibleNameHeader;
    this.programJoin = programJoin;
    this.programRegisteredViewItem = programRegisteredViewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramsEligibleCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramsEligibleCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is left false here and done by addView below, so a true attachToParent with a null parent
    // fails at that call.
    View root = inflater.inflate(R.layout.programs_eligible_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramsEligibleCardViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends any failed lookup straight to the error path, with id still holding
    // the resource id that failed. Lookups run in this order, so only the first missing child is
    // reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.program_description;
      TextView programDescription = ViewBindings.findChildViewById(rootView, id);
      if (programDescription == null) {
        break missingId;
      }

      id = R.id.program_eligible_name_header;
      TextView programEligibleNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (programEligibleNameHeader == null) {
        break missingId;
      }

      id = R.id.program_join;
      Button programJoin = ViewBindings.findChildViewById(rootView, id);
      if (programJoin == null) {
        break missingId;
      }

      id = R.id.program_registered_view_item;
      TextView programRegisteredViewItem = ViewBindings.findChildViewById(rootView, id);
      if (programRegisteredViewItem == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, matching getRoot; any other root
      // type throws ClassCastException.
      return new ProgramsEligibleCardViewBinding((LinearLayout) rootView, barrier,
          programDescription, programEligibleNameHeader, programJoin, programRegisteredViewItem);
    }
    // getResourceName returns the package-qualified name, so a layout without program_join gives a
    // message ending in id/program_join.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
