/*
 * Wraps the inflated audio category layout in typed references to its divider, two upload text
 * views, inner container, audio list and two labels. An inflate overload inflates
 * R.layout.seelectricianrewards_special_events_audio_category and passes the root to bind, or bind
 * is called on an already inflated view. bind checks the children in a fixed order and builds the
 * instance only when all of them exist. The outer container field is the root itself rather than a
 * looked-up child. The special events fragment binding holds one of these as uploadAudio.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seelectricianrewards.R;

/**
 * Instances come only from bind, so all nine fields are non-null for any instance that exists.
 */
public final class SeelectricianrewardsSpecialEventsAudioCategoryBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind; any other root type makes bind throw a ClassCastException
   * before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View audioDivider;

  @NonNull
  public final AppCompatTextView btnAudioUpload;

  @NonNull
  public final AppCompatTextView btnAudioUpload1;

  @NonNull
  public final ConstraintLayout constraintAudioLayout;

  /**
   * Holds the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout constraintAudioParentLayout;

  /**
   * Found by id like the other children; this class does not configure its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvAudioList;

  @NonNull
  public final AppCompatTextView tvAudios;

  @NonNull
  public final AppCompatTextView tvMaxCount;

  /**
   * Assigns fields only; bind is the sole caller and has already checked every reference.
   */
  private SeelectricianrewardsSpecialEventsAudioCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View audioDivider, @NonNull AppCompatTextView btnAudioUpload,
      @NonNull AppCompatTextView btnAudioUpload1,
      @NonNull ConstraintLayout constraintAudioLayout,
      @NonNull ConstraintLayout constraintAudioParentLayout, @NonNull RecyclerView rvAudioList,
      @NonNull AppCompatTextView tvAudios, @NonNull AppCompatTextView tvMaxCount) {
    this.rootView = rootView;
    this.audioDivider = audioDivider;
    this.btnAudioUpload = btnAudioUpload;
    this.btnAudioUpload1 = btnAudioUpload1;
    this.constraintAudioLayout = constraintAudioLayout;
    this.constraintAudioParentLayout = constraintAudioParentLayout;
    this.rvAudioList = rvAudioList;
    this.tvAudios = tvAudios;
    this.tvMaxCount = tvMaxCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeelectricianrewardsSpecialEventsAudioCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeelectricianrewardsSpecialEventsAudioCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off here so the returned view is the layout root rather than the parent;
    // attaching, if requested, happens on the next line.
    View root = inflater.inflate(R.layout.seelectricianrewards_special_events_audio_category, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because parent is used without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeelectricianrewardsSpecialEventsAudioCategoryBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.audio_divider;
      // Typed as plain View, so any view class in the layout with this id satisfies the lookup.
      View audioDivider = ViewBindings.findChildViewById(rootView, id);
      if (audioDivider == null) {
        break missingId;
      }

      id = R.id.btn_audio_upload;
      AppCompatTextView btnAudioUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioUpload == null) {
        break missingId;
      }

      id = R.id.btn_audio_upload1;
      AppCompatTextView btnAudioUpload1 = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioUpload1 == null) {
        break missingId;
      }

      id = R.id.constraint_audio_layout;
      ConstraintLayout constraintAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintAudioLayout == null) {
        break missingId;
      }

      // Needs no lookup or null check: the root's id is not searched for, and the root is reused
      // directly.
      ConstraintLayout constraintAudioParentLayout = (ConstraintLayout) rootView;

      id = R.id.rv_audio_list;
      RecyclerView rvAudioList = ViewBindings.findChildViewById(rootView, id);
      if (rvAudioList == null) {
        break missingId;
      }

      id = R.id.tv_audios;
      AppCompatTextView tvAudios = ViewBindings.findChildViewById(rootView, id);
      if (tvAudios == null) {
        break missingId;
      }

      id = R.id.tv_max_count;
      AppCompatTextView tvMaxCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCount == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new SeelectricianrewardsSpecialEventsAudioCategoryBinding((ConstraintLayout) rootView, audioDivider,
          btnAudioUpload, btnAudioUpload1, constraintAudioLayout, constraintAudioParentLayout,
          rvAudioList, tvAudios, tvMaxCount);
    }
    // Example: if tv_max_count is absent, id still holds R.id.tv_max_count, and the exception
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
