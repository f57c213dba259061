/*
 * Holds typed references to the views of the video-category layout: two upload texts, an inner
 * container, the video list, a count text, a title text and a divider. The inflate overloads
 * create the view tree and delegate to bind, which looks up the seven required children by ID in a
 * fixed order and fails on the first one that is absent. The root is cast to ConstraintLayout and
 * stored twice, as the private root and as constraintVideoParentLayout, so getRoot and that public
 * field refer to the same view.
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

public final class SeelectricianrewardsSpecialEventsVideoCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnVideoUpload;

  @NonNull
  public final AppCompatTextView btnVideoUpload1;

  @NonNull
  public final ConstraintLayout constraintVideoLayout;

  /**
   * Filled from the root view rather than by an ID lookup, so it is identical to the object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintVideoParentLayout;

  @NonNull
  public final RecyclerView rvVideoList;

  @NonNull
  public final AppCompatTextView tvMaxCount;

  @NonNull
  public final AppCompatTextView tvVideos;

  @NonNull
  public final View videoDivider;

  private SeelectricianrewardsSpecialEventsVideoCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnVideoUpload, @NonNull AppCompatTextView btnVideoUpload1,
      @NonNull ConstraintLayout constraintVideoLayout,
      @NonNull ConstraintLayout constraintVideoParentLayout, @NonNull RecyclerView rvVideoList,
      @NonNull AppCompatTextView tvMaxCount, @NonNull AppCompatTextView tvVideos,
      @NonNull View videoDivider) {
    this.rootView = rootView;
    this.btnVideoUpload = btnVideoUpload;
    this.btnVideoUpload1 = btnVideoUpload1;
    this.constraintVideoLayout = constraintVideoLayout;
    this.constraintVideoParentLayout = constraintVideoParentLayout;
    this.rvVideoList = rvVideoList;
    this.tvMaxCount = tvMaxCount;
    this.tvVideos = tvVideos;
    this.videoDivider = videoDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeelectricianrewardsSpecialEventsVideoCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is neither attached nor given layout parameters from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeelectricianrewardsSpecialEventsVideoCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so attachment happens only through
    // the explicit addView below; a null parent with attachToParent true throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.seelectricianrewards_special_events_video_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeelectricianrewardsSpecialEventsVideoCategoryBinding bind(@NonNull View rootView) {
    // Each lookup first records its ID here, so a break leaves id on the missing child; with both
    // rv_video_list and video_divider absent, the error names rv_video_list because it is checked
    // first.
    int id;
    missingId: {
      id = R.id.btn_video_upload;
      AppCompatTextView btnVideoUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoUpload == null) {
        break missingId;
      }

      id = R.id.btn_video_upload1;
      AppCompatTextView btnVideoUpload1 = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoUpload1 == null) {
        break missingId;
      }

      id = R.id.constraint_video_layout;
      ConstraintLayout constraintVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintVideoLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, before rv_video_list
      // and the later children are looked up.
      ConstraintLayout constraintVideoParentLayout = (ConstraintLayout) rootView;

      id = R.id.rv_video_list;
      RecyclerView rvVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoList == null) {
        break missingId;
      }

      id = R.id.tv_max_count;
      AppCompatTextView tvMaxCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCount == null) {
        break missingId;
      }

      id = R.id.tv_videos;
      AppCompatTextView tvVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvVideos == null) {
        break missingId;
      }

      id = R.id.video_divider;
      View videoDivider = ViewBindings.findChildViewById(rootView, id);
      if (videoDivider == null) {
        break missingId;
      }

      return new SeelectricianrewardsSpecialEventsVideoCategoryBinding((ConstraintLayout) rootView, btnVideoUpload,
          btnVideoUpload1, constraintVideoLayout, constraintVideoParentLayout, rvVideoList,
          tvMaxCount, tvVideos, videoDivider);
    }
    // getResourceName converts the int ID into its resource name for a readable failure message;
    // the failure surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
