/*
 * Gives typed access to the activity_youtube_video_player layout: an app bar, a toolbar, a title
 * text view, a SEProgressBar and a player view. The inflate overloads build the view tree and pass
 * it to bind, which finds five children by id. If any of them is absent, bind fails with a
 * NullPointerException naming the first one. The root also fills the youtubeContainer field, so
 * that field and getRoot point at the same ConstraintLayout.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.welvibex.materialui.widget.SEProgressBar;
import com.welvibex.qrcode.tocase.R;

public final class ActivityYoutubeVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutMoreVideosActivity;

  @NonNull
  public final SEProgressBar progressPlayer;

  @NonNull
  public final TextView titleMoreVideosActivity;

  @NonNull
  public final Toolbar toolbarDialog;

  @NonNull
  public final YouTubePlayerView youTubePlayerView;

  /**
   * Same object as rootView; it is taken from the root rather than looked up by id, so bind never
   * checks that it exists.
   */
  @NonNull
  public final ConstraintLayout youtubeContainer;

  private ActivityYoutubeVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayoutMoreVideosActivity, @NonNull SEProgressBar progressPlayer,
      @NonNull TextView titleMoreVideosActivity, @NonNull Toolbar toolbarDialog,
      @NonNull YouTubePlayerView youTubePlayerView, @NonNull ConstraintLayout youtubeContainer) {
    this.rootView = rootView;
    this.appBarLayoutMoreVideosActivity = appBarLayoutMoreVideosActivity;
    this.progressPlayer = progressPlayer;
    this.titleMoreVideosActivity = titleMoreVideosActivity;
    this.toolbarDialog = toolbarDialog;
    this.youTubePlayerView = youTubePlayerView;
    this.youtubeContainer = youtubeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoutubeVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoutubeVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens on the next line; that
    // step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_youtube_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoutubeVideoPlayerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order, so a layout that lacks both the toolbar and the player
    // view reports only toolbarDialog.
    missingId: {
      id = R.id.appBarLayoutMoreVideosActivity;
      AppBarLayout appBarLayoutMoreVideosActivity = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutMoreVideosActivity == null) {
        break missingId;
      }

      id = R.id.progressPlayer;
      SEProgressBar progressPlayer = ViewBindings.findChildViewById(rootView, id);
      if (progressPlayer == null) {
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

      id = R.id.youTubePlayerView;
      YouTubePlayerView youTubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youTubePlayerView == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup; a root that is not a
      // ConstraintLayout throws ClassCastException here, before the constructor runs.
      ConstraintLayout youtubeContainer = (ConstraintLayout) rootView;

      return new ActivityYoutubeVideoPlayerBinding((ConstraintLayout) rootView,
          appBarLayoutMoreVideosActivity, progressPlayer, titleMoreVideosActivity, toolbarDialog,
          youTubePlayerView, youtubeContainer);
    }
    // This line is reached only through a break, so id holds the last id assigned, which is the
    // one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
