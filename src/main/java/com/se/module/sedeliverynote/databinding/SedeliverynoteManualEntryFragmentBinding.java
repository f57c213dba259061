/*
 * Binds the manual entry form's views to typed fields, including a nested toolbar header binding.
 * inflate builds the tree from the layout resource and hands it to bind. bind checks its eight
 * children in a fixed order and stops at the first missing one. The header child is passed to
 * SedeliverynoteToolbarHeaderBinding.bind, so callers reach the header's own fields through
 * headerLayout rather than through a plain View. The root is cast to ConstraintLayout only after
 * every lookup succeeds.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.se.module.sedeliverynote.R;

public final class SedeliverynoteManualEntryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Holds another binding object, not a view. Its root is the view found under R.id.headerLayout
   * inside this layout.
   */
  @NonNull
  public final SedeliverynoteToolbarHeaderBinding headerLayout;

  @NonNull
  public final LinearLayout layoutOverpacked;

  @NonNull
  public final SwitchCompat switchOverPacking;

  @NonNull
  public final TextInputLayout textInputDeliveryNumber;

  @NonNull
  public final TextInputLayout textInputHuNumber;

  @NonNull
  public final TextInputEditText txtInputEdtDeliveryNumber;

  @NonNull
  public final TextInputEditText txtInputEdtHuNumber;

  private SedeliverynoteManualEntryFragmentBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull Button btnSubmit,
                                                   @NonNull SedeliverynoteToolbarHeaderBinding headerLayout,
                                                   @NonNull LinearLayout layoutOverpacked,
                                                   @NonNull SwitchCompat switchOverPacking,
                                                   @NonNull TextInputLayout textInputDeliveryNumber,
                                                   @NonNull TextInputLayout textInputHuNumber,
                                                   @NonNull TextInputEditText txtInputEdtDeliveryNumber,
                                                   @NonNull TextInputEditText txtInputEdtHuNumber) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.headerLayout = headerLayout;
    this.layoutOverpacked = layoutOverpacked;
    this.switchOverPacking = switchOverPacking;
    this.textInputDeliveryNumber = textInputDeliveryNumber;
    this.textInputHuNumber = textInputHuNumber;
    this.txtInputEdtDeliveryNumber = txtInputEdtDeliveryNumber;
    this.txtInputEdtHuNumber = txtInputEdtHuNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteManualEntryFragmentBinding inflate(
          @NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes have no container to produce
    // layout parameters yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteManualEntryFragmentBinding inflate(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is always the form's own root, whatever
    // attachToParent says.
    View root = inflater.inflate(R.layout.sedeliverynote_manual_entry_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteManualEntryFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching. After a break, id names the first missing
    // view. For example, if only switch_over_packing is absent, the message names
    // switch_over_packing even though later IDs were never checked.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // Found as a plain View because only the nested binding needs its concrete type.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws propagates out
      // unchanged, so a problem inside the header is reported ahead of, say, a missing
      // layout_overpacked.
      SedeliverynoteToolbarHeaderBinding binding_headerLayout = SedeliverynoteToolbarHeaderBinding.bind(headerLayout);

      id = R.id.layout_overpacked;
      LinearLayout layoutOverpacked = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverpacked == null) {
        break missingId;
      }

      id = R.id.switch_over_packing;
      SwitchCompat switchOverPacking = ViewBindings.findChildViewById(rootView, id);
      if (switchOverPacking == null) {
        break missingId;
      }

      id = R.id.textInputDeliveryNumber;
      TextInputLayout textInputDeliveryNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputDeliveryNumber == null) {
        break missingId;
      }

      id = R.id.textInputHuNumber;
      TextInputLayout textInputHuNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputHuNumber == null) {
        break missingId;
      }

      // The edit texts are found by their own IDs, searching from rootView, independently of the
      // TextInputLayout fields above. A layout lacking either the container ID or the edit text ID
      // fails.
      id = R.id.txtInputEdtDeliveryNumber;
      TextInputEditText txtInputEdtDeliveryNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtInputEdtDeliveryNumber == null) {
        break missingId;
      }

      id = R.id.txtInputEdtHuNumber;
      TextInputEditText txtInputEdtHuNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtInputEdtHuNumber == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here. All eight lookups and the nested bind
      // complete before a wrong root type raises ClassCastException.
      return new SedeliverynoteManualEntryFragmentBinding((ConstraintLayout) rootView, btnSubmit,
          binding_headerLayout, layoutOverpacked, switchOverPacking, textInputDeliveryNumber,
          textInputHuNumber, txtInputEdtDeliveryNumber, txtInputEdtHuNumber);
    }
    // Converts the stored ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
