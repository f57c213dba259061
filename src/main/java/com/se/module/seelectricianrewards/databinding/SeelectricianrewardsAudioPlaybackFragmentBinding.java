/*
 * Gives typed access to the audio-playback fragment layout: two ConstraintLayout containers, three
 * text views and the header layout, which is exposed as its own SeelectricianrewardsHeaderBinding.
 * inflate inflates the layout and passes the root to bind. bind checks six ids in order, binding
 * the header as soon as its view is found, and returns the instance only when every lookup
 * succeeds. A missing id ends in a NullPointerException that names it, and the root must be a
 * ConstraintLayout.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seelectricianrewards.R;

public final class SeelectricianrewardsAudioPlaybackFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout constraintPlay;

  /**
   * Holds the header's binding, not a View, so header children are reached through that binding's
   * own fields.
   */
  @NonNull
  public final SeelectricianrewardsHeaderBinding layoutHeader;

  @NonNull
  public final TextView seelectricianrewardsTextview2;

  @NonNull
  public final TextView seelectricianrewardsTextview3;

  @NonNull
  public final TextView seelectricianrewardsTextview5;

  private SeelectricianrewardsAudioPlaybackFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull ConstraintLayout constraintPlay,
      @NonNull SeelectricianrewardsHeaderBinding layoutHeader,
      @NonNull TextView seelectricianrewardsTextview2,
      @NonNull TextView seelectricianrewardsTextview3,
      @NonNull TextView seelectricianrewardsTextview5) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.constraintPlay = constraintPlay;
    this.layoutHeader = layoutHeader;
    this.seelectricianrewardsTextview2 = seelectricianrewardsTextview2;
    this.seelectricianrewardsTextview3 = seelectricianrewardsTextview3;
    this.seelectricianrewardsTextview5 = seelectricianrewardsTextview5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeelectricianrewardsAudioPlaybackFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller is responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeelectricianrewardsAudioPlaybackFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seelectricianrewards_audio_playback_fragment, parent, false);
    // When true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeelectricianrewardsAudioPlaybackFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.layout_header;
      // Looked up as a plain View, because the header's inner views are resolved by its own
      // binding class.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The header is bound before the remaining text views are checked, so an error from the
      // header's bind surfaces ahead of a missing text view.
      SeelectricianrewardsHeaderBinding binding_layoutHeader = SeelectricianrewardsHeaderBinding.bind(layoutHeader);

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

      // Text views 2, 3 and 5 are passed in the constructor's parameter order; swapping two of
      // them would still compile but would mislabel the fields.
      return new SeelectricianrewardsAudioPlaybackFragmentBinding((ConstraintLayout) rootView,
          constraint, constraintPlay, binding_layoutHeader, seelectricianrewardsTextview2,
          seelectricianrewardsTextview3, seelectricianrewardsTextview5);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
