/*
 * Wraps the time-picker dialog layout: a RelativeLayout root holding a picker container, a
 * TimePicker and three header text views. inflate builds the tree and passes it to bind, which
 * resolves each child by ID in order and either returns a holder or throws naming the first
 * missing ID. Callers reach the header views and the picker through the public fields. The holder
 * keeps only these references and no other state.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sedeliverynote.R;
import com.se.module.sedeliverynote.calendar.customviews.CustomTextView;

public final class SedeliverynoteDialogTimePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A separate view from rootView, found by ID as a descendant rather than being the root itself.
   */
  @NonNull
  public final RelativeLayout rlTimePickerContainer;

  @NonNull
  public final TimePicker timePicker;

  /**
   * The header items are typed as CustomTextView, so the layout must declare that class for these
   * IDs, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomTextView tvHeaderCancel;

  @NonNull
  public final CustomTextView tvHeaderDone;

  @NonNull
  public final CustomTextView tvHeaderTitle;

  private SedeliverynoteDialogTimePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTimePickerContainer, @NonNull TimePicker timePicker,
      @NonNull CustomTextView tvHeaderCancel, @NonNull CustomTextView tvHeaderDone,
      @NonNull CustomTextView tvHeaderTitle) {
    this.rootView = rootView;
    this.rlTimePickerContainer = rlTimePickerContainer;
    this.timePicker = timePicker;
    this.tvHeaderCancel = tvHeaderCancel;
    this.tvHeaderDone = tvHeaderDone;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteDialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteDialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attaching, when asked, goes through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.sedeliverynote_dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteDialogTimePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each of the five lookups, from the container through to the title, so
    // after a break it names the view that was not found.
    missingId: {
      id = R.id.rlTimePickerContainer;
      RelativeLayout rlTimePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTimePickerContainer == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.tvHeaderCancel;
      CustomTextView tvHeaderCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderCancel == null) {
        break missingId;
      }

      id = R.id.tvHeaderDone;
      CustomTextView tvHeaderDone = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDone == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      CustomTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // This cast requires the layout root to be a RelativeLayout.
      return new SedeliverynoteDialogTimePickerBinding((RelativeLayout) rootView,
          rlTimePickerContainer, timePicker, tvHeaderCancel, tvHeaderDone, tvHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
