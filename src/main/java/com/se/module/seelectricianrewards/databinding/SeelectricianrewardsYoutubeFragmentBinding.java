/*
 * Declares the typed view holder for the YouTube fragment layout, whose only field is the player
 * view. It declares no bindable variable. The static inflate and bind methods create or attach it
 * through the default binding component.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class SeelectricianrewardsYoutubeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  protected SeelectricianrewardsYoutubeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YouTubePlayerView youtubePlayerView) {
    // The local field count sizes the parent's table of observed fields; the implementation passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.youtubePlayerView = youtubePlayerView;
  }

  @NonNull
  public static SeelectricianrewardsYoutubeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<SeelectricianrewardsYoutubeFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_youtube_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SeelectricianrewardsYoutubeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the root view.
    return ViewDataBinding.<SeelectricianrewardsYoutubeFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_youtube_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SeelectricianrewardsYoutubeFragmentBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return (SeelectricianrewardsYoutubeFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.seelectricianrewards_youtube_fragment);
  }
}
