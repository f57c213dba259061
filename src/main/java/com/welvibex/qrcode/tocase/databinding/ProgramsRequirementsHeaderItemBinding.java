/*
 * Binds the programs_requirements_header_item layout, whose root is a LinearLayout, to three typed
 * fields: a completed-row container and two text views. Instances come only from bind, which is
 * reached directly or through either inflate overload. bind refuses to build an instance unless
 * all three children are found, so the fields are never null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ProgramsRequirementsHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llCompletedRow;

  @NonNull
  public final TextView tvRequirementHideShowButton;

  @NonNull
  public final TextView tvRequirementsCompletedText;

  /**
   * Private and reached only from bind, after all three lookups have succeeded.
   */
  private ProgramsRequirementsHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llCompletedRow,
      @NonNull TextView tvRequirementHideShowButton, @NonNull TextView tvRequirementsCompletedText) {
    this.rootView = rootView;
    this.llCompletedRow = llCompletedRow;
    this.tvRequirementHideShowButton = tvRequirementHideShowButton;
    this.tvRequirementsCompletedText = tvRequirementsCompletedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramsRequirementsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramsRequirementsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent. The explicit addView follows only when attachToParent is true, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.programs_requirements_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramsRequirementsHeaderItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ll_completed_row;
      RelativeLayout llCompletedRow = ViewBindings.findChildViewById(rootView, id);
      if (llCompletedRow == null) {
        break missingId;
      }

      id = R.id.tv_requirement_hide_show_button;
      TextView tvRequirementHideShowButton = ViewBindings.findChildViewById(rootView, id);
      if (tvRequirementHideShowButton == null) {
        break missingId;
      }

      id = R.id.tv_requirements_completed_text;
      TextView tvRequirementsCompletedText = ViewBindings.findChildViewById(rootView, id);
      if (tvRequirementsCompletedText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The LinearLayout cast throws
      // ClassCastException if the inflated root is of another type.
      return new ProgramsRequirementsHeaderItemBinding((LinearLayout) rootView, llCompletedRow,
          tvRequirementHideShowButton, tvRequirementsCompletedText);
    }
    // id is left at the first failed lookup and its resource name goes into the message. For
    // example, if only the hide/show text view is absent, the message names
    // R.id.tv_requirement_hide_show_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
