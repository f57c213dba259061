package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seelectricianrewards.R;

/**
 * A view binding class for seelectricianrewards_video_playback_fragment.xml.
 *
 * Provides direct access to the views defined in a layout file.  Each view with an ID will be stored
 * as a final field.
 *
 * The root level View of this layout can be accessed without using a field via the {@link #getRoot}
 * method.
 *
 * Here's an example of using a ViewBinding class from an activity or fragment.
 *
 * <pre>{@code
 * private SeelectricianrewardsVideoPlaybackFragmentBinding binding;
 *
 * public void onViewCreated(View view, Bundle savedInstanceState) {
 *     binding = SeelectricianrewardsVideoPlaybackFragmentBinding.bind(view);
 * }
 *
 * public void onDestroyView() {
 *     binding = null;
 * }
 * }</pre>
 */
public final class SeelectricianrewardsVideoPlaybackFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeelectricianrewardsHeaderBinding layoutHeader;

  @NonNull
  public final VideoView seelectricianrewardsVideoView;

  private SeelectricianrewardsVideoPlaybackFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeelectricianrewardsHeaderBinding layoutHeader,
      @NonNull VideoView seelectricianrewardsVideoView) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.seelectricianrewardsVideoView = seelectricianrewardsVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeelectricianrewardsVideoPlaybackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeelectricianrewardsVideoPlaybackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that the layout root itself is returned, then
    // added by hand. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.seelectricianrewards_video_playback_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeelectricianrewardsVideoPlaybackFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding that view's id, so the
    // error below names the first missing view.
    missingId: {
      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The header is an included layout with its own binding, and its bind throws in the same way
      // if a view inside the include is missing.
      SeelectricianrewardsHeaderBinding binding_layoutHeader = SeelectricianrewardsHeaderBinding.bind(layoutHeader);

      id = R.id.seelectricianrewards_video_view;
      VideoView seelectricianrewardsVideoView = ViewBindings.findChildViewById(rootView, id);
      if (seelectricianrewardsVideoView == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, not the missing-view error.
      return new SeelectricianrewardsVideoPlaybackFragmentBinding((ConstraintLayout) rootView,
          binding_layoutHeader, seelectricianrewardsVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
