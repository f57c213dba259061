/*
 * Binds item_training_banner_view to public final references: a ConstraintLayout containing two
 * buttons, an image, tagline and title text views, a Barrier and two Guidelines. Inflating and
 * binding an existing view both end in bind. bind resolves the eight ids in a fixed order and
 * constructs the binding only when every one is present. The first absent id stops the search and
 * is reported by name through a NullPointerException.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemTrainingBannerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton bannerFirstBtn;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final AppCompatButton bannerSecondBtn;

  @NonNull
  public final AppCompatTextView bannerTaglineTxt;

  @NonNull
  public final AppCompatTextView bannerTitleTxt;

  /**
   * The Barrier and the two guidelines are layout helpers, yet bind treats them as required, so
   * removing or renaming them in the layout makes binding throw.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final Guideline guideline2;

  private ItemTrainingBannerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton bannerFirstBtn, @NonNull AppCompatImageView bannerImage,
      @NonNull AppCompatButton bannerSecondBtn, @NonNull AppCompatTextView bannerTaglineTxt,
      @NonNull AppCompatTextView bannerTitleTxt, @NonNull Barrier barrier2,
      @NonNull Guideline bottomGuide, @NonNull Guideline guideline2) {
    this.rootView = rootView;
    this.bannerFirstBtn = bannerFirstBtn;
    this.bannerImage = bannerImage;
    this.bannerSecondBtn = bannerSecondBtn;
    this.bannerTaglineTxt = bannerTaglineTxt;
    this.bannerTitleTxt = bannerTitleTxt;
    this.barrier2 = barrier2;
    this.bottomGuide = bottomGuide;
    this.guideline2 = guideline2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attachment, so the root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater derive layout params from it, and the
    // manual addView keeps the returned view as the item root; attachToParent with a null parent
    // cannot succeed.
    View root = inflater.inflate(R.layout.item_training_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingBannerViewBinding bind(@NonNull View rootView) {
    int id;
    // Searches run from bannerFirstBtn through guideline2; because id is set before each search, a
    // break reports only the first gap. For example, if both bannerImage and barrier2 are absent,
    // the message names bannerImage.
    missingId: {
      id = R.id.bannerFirstBtn;
      AppCompatButton bannerFirstBtn = ViewBindings.findChildViewById(rootView, id);
      if (bannerFirstBtn == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.bannerSecondBtn;
      AppCompatButton bannerSecondBtn = ViewBindings.findChildViewById(rootView, id);
      if (bannerSecondBtn == null) {
        break missingId;
      }

      id = R.id.bannerTaglineTxt;
      AppCompatTextView bannerTaglineTxt = ViewBindings.findChildViewById(rootView, id);
      if (bannerTaglineTxt == null) {
        break missingId;
      }

      id = R.id.bannerTitleTxt;
      AppCompatTextView bannerTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitleTxt == null) {
        break missingId;
      }

      id = R.id.barrier2;
      // The Barrier is found by id like any child view; the declared local type decides the cast,
      // so a different class under this id fails with ClassCastException.
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.bottomGuide;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // All eight children were found; the root must be a ConstraintLayout for the cast.
      return new ItemTrainingBannerViewBinding((ConstraintLayout) rootView, bannerFirstBtn,
          bannerImage, bannerSecondBtn, bannerTaglineTxt, bannerTitleTxt, barrier2, bottomGuide,
          guideline2);
    }
    // Runs only after a break, converting the last assigned id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
