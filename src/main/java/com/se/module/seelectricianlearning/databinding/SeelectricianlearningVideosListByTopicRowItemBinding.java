/*
 * Gives typed access to a topic row that shows a topic name, a video count header and a nested
 * RecyclerView of videos. Inflation funnels into bind, which locates the six child views by id.
 * The private constructor stores them, and getRoot returns the ConstraintLayout root. A missing
 * child stops construction with a NullPointerException naming its resource id, so every field of a
 * returned instance refers to a real view.
 */
package com.se.module.seelectricianlearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seelectricianlearning.R;

public final class SeelectricianlearningVideosListByTopicRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView topicNameTv;

  @NonNull
  public final ConstraintLayout videoCountCl;

  @NonNull
  public final TextView videoCountTv;

  @NonNull
  public final ConstraintLayout videoHeaderCl;

  @NonNull
  public final TextView videoTv;

  /**
   * The nested list of videos; no adapter or layout manager is set on it here, so the code that
   * fills the row must configure it.
   */
  @NonNull
  public final RecyclerView videosRecyclerView;

  private SeelectricianlearningVideosListByTopicRowItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView topicNameTv,
      @NonNull ConstraintLayout videoCountCl, @NonNull TextView videoCountTv,
      @NonNull ConstraintLayout videoHeaderCl, @NonNull TextView videoTv,
      @NonNull RecyclerView videosRecyclerView) {
    this.rootView = rootView;
    this.topicNameTv = topicNameTv;
    this.videoCountCl = videoCountCl;
    this.videoCountTv = videoCountTv;
    this.videoHeaderCl = videoHeaderCl;
    this.videoTv = videoTv;
    this.videosRecyclerView = videosRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeelectricianlearningVideosListByTopicRowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeelectricianlearningVideosListByTopicRowItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so it can supply layout params; attaching happens through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.seelectricianlearning_videos_list_by_topic_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeelectricianlearningVideosListByTopicRowItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // The six lookups run in the order listed, and a break skips the remaining ones, leaving id
    // set to the view that failed.
    missingId: {
      id = R.id.topic_name_tv;
      TextView topicNameTv = ViewBindings.findChildViewById(rootView, id);
      if (topicNameTv == null) {
        break missingId;
      }

      id = R.id.video_count_cl;
      ConstraintLayout videoCountCl = ViewBindings.findChildViewById(rootView, id);
      if (videoCountCl == null) {
        break missingId;
      }

      id = R.id.video_count_tv;
      TextView videoCountTv = ViewBindings.findChildViewById(rootView, id);
      if (videoCountTv == null) {
        break missingId;
      }

      id = R.id.video_header_cl;
      ConstraintLayout videoHeaderCl = ViewBindings.findChildViewById(rootView, id);
      if (videoHeaderCl == null) {
        break missingId;
      }

      id = R.id.video_tv;
      TextView videoTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTv == null) {
        break missingId;
      }

      id = R.id.videos_recycler_view;
      RecyclerView videosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videosRecyclerView == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast fails with ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new SeelectricianlearningVideosListByTopicRowItemBinding((ConstraintLayout) rootView,
          topicNameTv, videoCountCl, videoCountTv, videoHeaderCl, videoTv, videosRecyclerView);
    }
    // Turns the numeric id into its package:id/entry name so the message identifies the view, for
    // example one ending in :id/videos_recycler_view when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
