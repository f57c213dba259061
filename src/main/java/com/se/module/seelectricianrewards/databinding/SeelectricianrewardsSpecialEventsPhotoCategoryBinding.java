/*
 * Holds typed references to the views of the photo-category layout, so callers reach its upload
 * buttons, image list, count text and divider without repeated lookups. Both inflate overloads
 * inflate the layout and pass the root to bind. bind finds each required child by ID and builds
 * the immutable holder, so a binding exists only if all seven looked-up children are present. The
 * root itself is also stored as constraintPhotoParentLayout, so getRoot and that field return the
 * same ConstraintLayout.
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

public final class SeelectricianrewardsSpecialEventsPhotoCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnPhotoUpload;

  @NonNull
  public final AppCompatTextView btnPhotoUpload1;

  @NonNull
  public final ConstraintLayout constraintPhotoLayout;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintPhotoParentLayout;

  @NonNull
  public final View photoDivider;

  @NonNull
  public final RecyclerView rvImageList;

  @NonNull
  public final AppCompatTextView tvMaxCount;

  @NonNull
  public final AppCompatTextView tvPhotos;

  private SeelectricianrewardsSpecialEventsPhotoCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnPhotoUpload, @NonNull AppCompatTextView btnPhotoUpload1,
      @NonNull ConstraintLayout constraintPhotoLayout,
      @NonNull ConstraintLayout constraintPhotoParentLayout, @NonNull View photoDivider,
      @NonNull RecyclerView rvImageList, @NonNull AppCompatTextView tvMaxCount,
      @NonNull AppCompatTextView tvPhotos) {
    this.rootView = rootView;
    this.btnPhotoUpload = btnPhotoUpload;
    this.btnPhotoUpload1 = btnPhotoUpload1;
    this.constraintPhotoLayout = constraintPhotoLayout;
    this.constraintPhotoParentLayout = constraintPhotoParentLayout;
    this.photoDivider = photoDivider;
    this.rvImageList = rvImageList;
    this.tvMaxCount = tvMaxCount;
    this.tvPhotos = tvPhotos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeelectricianrewardsSpecialEventsPhotoCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeelectricianrewardsSpecialEventsPhotoCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater build layout parameters
    // from parent while the caller decides on attachment; when attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.seelectricianrewards_special_events_photo_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeelectricianrewardsSpecialEventsPhotoCategoryBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the first child that was not
    // found; lookups run in field order, so a layout missing both rv_image_list and tv_photos
    // reports rv_image_list.
    int id;
    missingId: {
      id = R.id.btn_photo_upload;
      AppCompatTextView btnPhotoUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotoUpload == null) {
        break missingId;
      }

      id = R.id.btn_photo_upload1;
      AppCompatTextView btnPhotoUpload1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotoUpload1 == null) {
        break missingId;
      }

      id = R.id.constraint_photo_layout;
      ConstraintLayout constraintPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintPhotoLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException before
      // the remaining children are checked.
      ConstraintLayout constraintPhotoParentLayout = (ConstraintLayout) rootView;

      id = R.id.photo_divider;
      View photoDivider = ViewBindings.findChildViewById(rootView, id);
      if (photoDivider == null) {
        break missingId;
      }

      id = R.id.rv_image_list;
      RecyclerView rvImageList = ViewBindings.findChildViewById(rootView, id);
      if (rvImageList == null) {
        break missingId;
      }

      id = R.id.tv_max_count;
      AppCompatTextView tvMaxCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCount == null) {
        break missingId;
      }

      id = R.id.tv_photos;
      AppCompatTextView tvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotos == null) {
        break missingId;
      }

      return new SeelectricianrewardsSpecialEventsPhotoCategoryBinding((ConstraintLayout) rootView, btnPhotoUpload,
          btnPhotoUpload1, constraintPhotoLayout, constraintPhotoParentLayout, photoDivider,
          rvImageList, tvMaxCount, tvPhotos);
    }
    // Turns the numeric ID into its resource name so the exception message says which view is
    // absent from the inflated tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
