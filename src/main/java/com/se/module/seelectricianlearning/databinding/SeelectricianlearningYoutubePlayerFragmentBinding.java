/*
 * Declares the data-binding contract for the YouTube player screen: five view references,
 * including a YouTubePlayerView from the android-youtube-player library, and one bindable
 * view-model slot. The subclass supplies the setter, while this type stores the views and returns
 * the current model, which is null until set. Inflation and binding go through ViewDataBinding
 * using this layout's id. The overloads without a component fall back to DataBindingUtil's default
 * component.
 */
package com.se.module.seelectricianlearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.se.module.seelectricianlearning.R;
import com.se.module.seelectricianlearning.learning.viewmodel.YoutubePlayerViewModel;

public abstract class SeelectricianlearningYoutubePlayerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout logoCl;

  @NonNull
  public final ConstraintLayout videoDetailsCl;

  @NonNull
  public final TextView videoTitleTv;

  /**
   * The player view is exposed as is; nothing in this type sets up its lifecycle or playback.
   */
  @NonNull
  public final YouTubePlayerView youTubePlayerView;

  @NonNull
  public final ConstraintLayout youtubePlayerParentCl;

  /**
   * Protected so the implementing subclass can assign it in its setter; read back through
   * getYoutubePlayerViewModel.
   */
  @Bindable
  protected YoutubePlayerViewModel mYoutubePlayerViewModel;

  /**
   * Views arrive already resolved and are stored once in final fields; _localFieldCount is
   * forwarded to the base class for its observable-field tracking.
   */
  protected SeelectricianlearningYoutubePlayerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout logoCl, ConstraintLayout videoDetailsCl,
      TextView videoTitleTv, YouTubePlayerView youTubePlayerView,
      ConstraintLayout youtubePlayerParentCl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoCl = logoCl;
    this.videoDetailsCl = videoDetailsCl;
    this.videoTitleTv = videoTitleTv;
    this.youTubePlayerView = youTubePlayerView;
    this.youtubePlayerParentCl = youtubePlayerParentCl;
  }

  /**
   * Abstract, so the subclass decides whether assigning the model marks bindings dirty.
   */
  public abstract void setYoutubePlayerViewModel(
      @Nullable YoutubePlayerViewModel youtubePlayerViewModel);

  @Nullable
  public YoutubePlayerViewModel getYoutubePlayerViewModel() {
    return mYoutubePlayerViewModel;
  }

  /**
   * No parent is supplied, so the root stays detached and gets no parent layout params.
   */
  @NonNull
  public static SeelectricianlearningYoutubePlayerFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SeelectricianlearningYoutubePlayerFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding created for it with the
    // given component.
    return ViewDataBinding.<SeelectricianlearningYoutubePlayerFragmentBinding>inflateInternal(inflater, R.layout.seelectricianlearning_youtube_player_fragment, null, false, component);
  }

  @NonNull
  public static SeelectricianlearningYoutubePlayerFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SeelectricianlearningYoutubePlayerFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SeelectricianlearningYoutubePlayerFragmentBinding>inflateInternal(inflater, R.layout.seelectricianlearning_youtube_player_fragment, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from this layout; the layout id passed on selects the binding
   * class.
   */
  @NonNull
  public static SeelectricianlearningYoutubePlayerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SeelectricianlearningYoutubePlayerFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns an untyped ViewDataBinding, so the result is cast to this class.
    return (SeelectricianlearningYoutubePlayerFragmentBinding)bind(component, view, R.layout.seelectricianlearning_youtube_player_fragment);
  }
}
