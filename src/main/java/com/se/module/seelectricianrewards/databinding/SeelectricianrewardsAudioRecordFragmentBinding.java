/*
 * Gives typed access to the audio-record fragment layout: the capture image button, three
 * ConstraintLayout containers, five text views and the header layout bound as
 * SeelectricianrewardsHeaderBinding. Callers either use inflate, which inflates without attaching
 * and may then add the root to the parent, or call bind on an existing root. bind checks ten ids
 * in a fixed order and constructs the binding only when all are found, so a partial binding never
 * exists. The first missing id is reported by name in a NullPointerException.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seelectricianrewards.R;

public final class SeelectricianrewardsAudioRecordFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageButton; a layout with a different view type under audio_capture_button
   * fails at the assignment in bind rather than here.
   */
  @NonNull
  public final AppCompatImageButton audioCaptureButton;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout constraintPlay;

  @NonNull
  public final ConstraintLayout constraintRecord;

  /**
   * Binding of the included header rather than its root view; the ViewBinding getRoot of that
   * binding gives the view.
   */
  @NonNull
  public final SeelectricianrewardsHeaderBinding layoutHeader;

  @NonNull
  public final TextView seelectricianrewardsTextview1;

  @NonNull
  public final TextView seelectricianrewardsTextview2;

  @NonNull
  public final TextView seelectricianrewardsTextview3;

  @NonNull
  public final TextView seelectricianrewardsTextview5;

  @NonNull
  public final TextView seelectricianrewardsTextview6;

  private SeelectricianrewardsAudioRecordFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton audioCaptureButton, @NonNull ConstraintLayout constraint,
      @NonNull ConstraintLayout constraintPlay, @NonNull ConstraintLayout constraintRecord,
      @NonNull SeelectricianrewardsHeaderBinding layoutHeader,
      @NonNull TextView seelectricianrewardsTextview1,
      @NonNull TextView seelectricianrewardsTextview2,
      @NonNull TextView seelectricianrewardsTextview3,
      @NonNull TextView seelectricianrewardsTextview5,
      @NonNull TextView seelectricianrewardsTextview6) {
    this.rootView = rootView;
    this.audioCaptureButton = audioCaptureButton;
    this.constraint = constraint;
    this.constraintPlay = constraintPlay;
    this.constraintRecord = constraintRecord;
    this.layoutHeader = layoutHeader;
    this.seelectricianrewardsTextview1 = seelectricianrewardsTextview1;
    this.seelectricianrewardsTextview2 = seelectricianrewardsTextview2;
    this.seelectricianrewardsTextview3 = seelectricianrewardsTextview3;
    this.seelectricianrewardsTextview5 = seelectricianrewardsTextview5;
    this.seelectricianrewardsTextview6 = seelectricianrewardsTextview6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeelectricianrewardsAudioRecordFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeelectricianrewardsAudioRecordFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind receives the layout root itself; attaching
    // afterwards with addView keeps the returned binding the same in both cases.
    View root = inflater.inflate(R.layout.seelectricianrewards_audio_record_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeelectricianrewardsAudioRecordFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id under test; its last value is what the error message reports.
    int id;
    missingId: {
      // The capture button is checked first, so a layout missing both it and a container reports
      // the button.
      id = R.id.audio_capture_button;
      AppCompatImageButton audioCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (audioCaptureButton == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.constraint_play;
      ConstraintLayout constraintPlay = ViewBindings.findChildViewById(rootView, id);
      if (constraintPlay == null) {
        break missingId;
      }

      id = R.id.constraint_record;
      ConstraintLayout constraintRecord = ViewBindings.findChildViewById(rootView, id);
      if (constraintRecord == null) {
        break missingId;
      }

      id = R.id.layout_header;
      // Fetched as a View and bound through SeelectricianrewardsHeaderBinding.bind; any failures
      // in that call propagate out of this method.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      SeelectricianrewardsHeaderBinding binding_layoutHeader = SeelectricianrewardsHeaderBinding.bind(layoutHeader);

      id = R.id.seelectricianrewardsTextview1;
      TextView seelectricianrewardsTextview1 = ViewBindings.findChildViewById(rootView, id);
      if (seelectricianrewardsTextview1 == null) {
        break missingId;
      }

      id = R.id.seelectricianrewardsTextview2;
      TextView seelectricianrewardsTextview2 = ViewBindings.findChildViewById(rootView, id);
      if (seelectricianrewardsTextview2 == null) {
        break missingId;
      }

      id = R.id.seelectricianrewardsTextview3;
      TextView seelectricianrewardsTextview3 = ViewBindings.findChildViewById(rootView, id);
      if (seelectricianrewardsTextview3 == null) {
        break missingId;
      }

      id = R.id.seelectricianrewardsTextview5;
      TextView seelectricianrewardsTextview5 = ViewBindings.findChildViewById(rootView, id);
      if (seelectricianrewardsTextview5 == null) {
        break missingId;
      }

      id = R.id.seelectricianrewardsTextview6;
      TextView seelectricianrewardsTextview6 = ViewBindings.findChildViewById(rootView, id);
      if (seelectricianrewardsTextview6 == null) {
        break missingId;
      }

      // Reaching this return means all ten lookups succeeded; the root cast still needs a
      // ConstraintLayout.
      return new SeelectricianrewardsAudioRecordFragmentBinding((ConstraintLayout) rootView,
          audioCaptureButton, constraint, constraintPlay, constraintRecord, binding_layoutHeader,
          seelectricianrewardsTextview1, seelectricianrewardsTextview2, seelectricianrewardsTextview3,
          seelectricianrewardsTextview5, seelectricianrewardsTextview6);
    }
    // Reached only by a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking seelectricianrewardsTextview6 passes the first nine checks and
    // throws here with that id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
