/*
 * Holds typed references to the views of the video recording layout, so callers reach the capture
 * button, camera preview, video view, four text views and the included header without looking them
 * up by id. An instance comes only from bind, either called directly on an existing view tree or
 * through one of the inflate overloads, which inflate
 * R.layout.seelectricianrewards_video_record_fragment first. bind resolves every required id
 * before the private constructor runs, so a built binding never holds a null field. If any view is
 * absent, no binding is made and a NullPointerException names the first missing id.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seelectricianrewards.R;

/**
 * A view binding class for seelectricianrewards_video_record_fragment.xml.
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
 * private SeelectricianrewardsVideoRecordFragmentBinding binding;
 *
 * public void onViewCreated(View view, Bundle savedInstanceState) {
 *     binding = SeelectricianrewardsVideoRecordFragmentBinding.bind(view);
 * }
 *
 * public void onDestroyView() {
 *     binding = null;
 * }
 * }</pre>
 */
public final class SeelectricianrewardsVideoRecordFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it was given to ConstraintLayout, so a root of any
   * other type fails with ClassCastException before any binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton cameraCaptureButton;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout constraintVideoInfo;

  /**
   * A nested binding for the included header rather than a plain view, so the header's own views
   * are reached through this object.
   */
  @NonNull
  public final SeelectricianrewardsHeaderBinding layoutHeader;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView seelectricianrewardsTextview5;

  @NonNull
  public final TextView seelectricianrewardsTextview6;

  @NonNull
  public final TextView seelectricianrewardsTextview7;

  @NonNull
  public final TextView seelectricianrewardsTextview8;

  @NonNull
  public final VideoView seelectricianrewardsVideoView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBgPointSeven;

  /**
   * Private so every instance passes through bind, which has already checked each argument for
   * null.
   */
  private SeelectricianrewardsVideoRecordFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton cameraCaptureButton, @NonNull ConstraintLayout constraint,
      @NonNull ConstraintLayout constraintVideoInfo,
      @NonNull SeelectricianrewardsHeaderBinding layoutHeader, @NonNull PreviewView previewView,
      @NonNull TextView seelectricianrewardsTextview5, @NonNull TextView seelectricianrewardsTextview6,
      @NonNull TextView seelectricianrewardsTextview7, @NonNull TextView seelectricianrewardsTextview8,
      @NonNull VideoView seelectricianrewardsVideoView, @NonNull View viewBgPointSeven) {
    this.rootView = rootView;
    this.cameraCaptureButton = cameraCaptureButton;
    this.constraint = constraint;
    this.constraintVideoInfo = constraintVideoInfo;
    this.layoutHeader = layoutHeader;
    this.previewView = previewView;
    this.seelectricianrewardsTextview5 = seelectricianrewardsTextview5;
    this.seelectricianrewardsTextview6 = seelectricianrewardsTextview6;
    this.seelectricianrewardsTextview7 = seelectricianrewardsTextview7;
    this.seelectricianrewardsTextview8 = seelectricianrewardsTextview8;
    this.seelectricianrewardsVideoView = seelectricianrewardsVideoView;
    this.viewBgPointSeven = viewBgPointSeven;
  }

  /**
   * Gives the ConstraintLayout that bind received, so it is the same object the caller passed in
   * or the one inflate created.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeelectricianrewardsVideoRecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeelectricianrewardsVideoRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, but attaching is left to the next step.
    // With attachToParent true and a null parent, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.seelectricianrewards_video_record_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id among the views under rootView in a fixed order. That order decides which id
   * is reported when several are missing: with both camera_capture_button and preview_view absent,
   * the message names camera_capture_button.
   */
  @NonNull
  public static SeelectricianrewardsVideoRecordFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break from this block skips the return and falls through to the error below, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.camera_capture_button;
      AppCompatImageButton cameraCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraCaptureButton == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.constraint_video_info;
      ConstraintLayout constraintVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (constraintVideoInfo == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // Bound only after its container view was found. Any exception thrown by the header's own
      // bind passes out of this method unchanged.
      SeelectricianrewardsHeaderBinding binding_layoutHeader = SeelectricianrewardsHeaderBinding.bind(layoutHeader);

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.seelectricianrewardsTextview5;
      TextView seelectricianrewardsTextview5 = ViewBindings.findChildViewById(rootView, id);
      if (seelectricianrewardsTextview5 == null) {
        break missingId;
      }

      id = R.id.seelectricianrewardsTextview6;
      TextView seelectricianrewardsTextview6 = ViewBindings.findChildViewById(rootView, id);
      if (seelectricianrewardsTextview6 == null) {
        break missingId;
      }

      id = R.id.seelectricianrewardsTextview7;
      TextView seelectricianrewardsTextview7 = ViewBindings.findChildViewById(rootView, id);
      if (seelectricianrewardsTextview7 == null) {
        break missingId;
      }

      id = R.id.seelectricianrewardsTextview8;
      TextView seelectricianrewardsTextview8 = ViewBindings.findChildViewById(rootView, id);
      if (seelectricianrewardsTextview8 == null) {
        break missingId;
      }

      id = R.id.seelectricianrewards_video_view;
      VideoView seelectricianrewardsVideoView = ViewBindings.findChildViewById(rootView, id);
      if (seelectricianrewardsVideoView == null) {
        break missingId;
      }

      id = R.id.view_bg_point_seven;
      View viewBgPointSeven = ViewBindings.findChildViewById(rootView, id);
      if (viewBgPointSeven == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded, so every constructor argument is
      // non-null.
      return new SeelectricianrewardsVideoRecordFragmentBinding((ConstraintLayout) rootView,
          cameraCaptureButton, constraint, constraintVideoInfo, binding_layoutHeader, previewView,
          seelectricianrewardsTextview5, seelectricianrewardsTextview6, seelectricianrewardsTextview7,
          seelectricianrewardsTextview8, seelectricianrewardsVideoView, viewBgPointSeven);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
