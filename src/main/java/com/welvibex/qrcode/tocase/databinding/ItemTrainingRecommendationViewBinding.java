/*
 * Binds the item_training_recommendation_view layout: a ConstraintLayout root, exposed a second
 * time as recommendedTrainingLayout, plus a divider, a title text and an ImageView. bind looks up
 * three children by id and takes recommendedTrainingLayout from the root by cast, so it and
 * getRoot() return the same object. The first missing child stops binding with a
 * NullPointerException naming its id.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemTrainingRecommendationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View itemDivider;

  /**
   * Not looked up by id; bind assigns the root itself here.
   */
  @NonNull
  public final ConstraintLayout recommendedTrainingLayout;

  @NonNull
  public final AppCompatTextView recommendedTrainingTitleTxt;

  @NonNull
  public final ImageView upDownImage;

  private ItemTrainingRecommendationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemDivider, @NonNull ConstraintLayout recommendedTrainingLayout,
      @NonNull AppCompatTextView recommendedTrainingTitleTxt, @NonNull ImageView upDownImage) {
    this.rootView = rootView;
    this.itemDivider = itemDivider;
    this.recommendedTrainingLayout = recommendedTrainingLayout;
    this.recommendedTrainingTitleTxt = recommendedTrainingTitleTxt;
    this.upDownImage = upDownImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingRecommendationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingRecommendationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_training_recommendation_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingRecommendationViewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.itemDivider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      // The cast sits between two lookups, so a root of the wrong type throws ClassCastException
      // after itemDivider is found but before the title is checked.
      ConstraintLayout recommendedTrainingLayout = (ConstraintLayout) rootView;

      id = R.id.recommendedTrainingTitleTxt;
      AppCompatTextView recommendedTrainingTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (recommendedTrainingTitleTxt == null) {
        break missingId;
      }

      id = R.id.upDownImage;
      // Last lookup: with itemDivider and the title present but upDownImage absent, the break
      // leaves id as R.id.upDownImage.
      ImageView upDownImage = ViewBindings.findChildViewById(rootView, id);
      if (upDownImage == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as recommendedTrainingLayout, both
      // from the same cast object.
      return new ItemTrainingRecommendationViewBinding((ConstraintLayout) rootView, itemDivider,
          recommendedTrainingLayout, recommendedTrainingTitleTxt, upDownImage);
    }
    // Reached only by a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
