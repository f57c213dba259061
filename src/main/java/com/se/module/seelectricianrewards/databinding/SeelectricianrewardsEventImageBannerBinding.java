/*
 * Binds the event image banner layout, a FrameLayout root containing one ImageView. inflate builds
 * R.layout.seelectricianrewards_event_image_banner and passes its root to bind. bind returns a
 * holder only when the image child is found.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seelectricianrewards.R;

public final class SeelectricianrewardsEventImageBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  private SeelectricianrewardsEventImageBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeelectricianrewardsEventImageBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeelectricianrewardsEventImageBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so bind sees the banner root itself; adding to the parent afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.seelectricianrewards_event_image_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeelectricianrewardsEventImageBannerBinding bind(@NonNull View rootView) {
    // Only one view is looked up, so the error is thrown right here with R.id.image rather than
    // through a labeled block.
    ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
    if (image == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.image)));
    }
    // The cast requires the banner root to be a FrameLayout.
    return new SeelectricianrewardsEventImageBannerBinding((FrameLayout) rootView, image);
  }
}
