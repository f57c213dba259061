/*
 * Wraps the activity_more_videos layout, exposing its ConstraintLayout root with an app bar, a
 * toolbar, two text views and the RecyclerView of videos. The inflate overloads inflate without
 * attaching, optionally add the root to parent, and then call bind. bind checks the five children
 * in declaration order. It either builds the binding or throws an exception naming the first
 * missing id.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welvibex.qrcode.tocase.R;

public final class ActivityMoreVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutMoreVideosActivity;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final TextView titleMoreVideosActivity;

  @NonNull
  public final Toolbar toolbarDialog;

  @NonNull
  public final RecyclerView videosRecycler;

  private ActivityMoreVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayoutMoreVideosActivity,
      @NonNull AppCompatTextView appCompatTextView,
      @NonNull TextView titleMoreVideosActivity, @NonNull Toolbar toolbarDialog,
      @NonNull RecyclerView videosRecycler) {
    this.rootView = rootView;
    this.appBarLayoutMoreVideosActivity = appBarLayoutMoreVideosActivity;
    this.appCompatTextView = appCompatTextView;
    this.titleMoreVideosActivity = titleMoreVideosActivity;
    this.toolbarDialog = toolbarDialog;
    this.videosRecycler = videosRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_more_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreVideosBinding bind(@NonNull View rootView) {
    int id;
    // The search covers all descendants, so nested views such as a toolbar inside the app bar are
    // still found. The first id that yields null ends the block.
    missingId: {
      id = R.id.appBarLayoutMoreVideosActivity;
      AppBarLayout appBarLayoutMoreVideosActivity = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutMoreVideosActivity == null) {
        break missingId;
      }

      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.titleMoreVideosActivity;
      TextView titleMoreVideosActivity = ViewBindings.findChildViewById(rootView, id);
      if (titleMoreVideosActivity == null) {
        break missingId;
      }

      id = R.id.toolbarDialog;
      Toolbar toolbarDialog = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDialog == null) {
        break missingId;
      }

      id = R.id.videosRecycler;
      RecyclerView videosRecycler = ViewBindings.findChildViewById(rootView, id);
      if (videosRecycler == null) {
        break missingId;
      }

      // This return is reached only when all five lookups succeed. The root must be a
      // ConstraintLayout, or the cast throws.
      return new ActivityMoreVideosBinding((ConstraintLayout) rootView,
          appBarLayoutMoreVideosActivity, appCompatTextView,
          titleMoreVideosActivity, toolbarDialog, videosRecycler);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
