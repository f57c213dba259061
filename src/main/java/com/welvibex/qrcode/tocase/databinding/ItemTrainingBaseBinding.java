/*
 * Binds item_training_base, whose root is a CardView, exposing six looked-up children (an image
 * and five text views) plus the root again as trainingItemView. Callers inflate through either
 * overload or bind an existing view. bind checks the six ids in order and either builds the
 * binding or throws an exception naming the first absent one. Because trainingItemView is the root
 * itself, it and getRoot return the same object.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemTrainingBaseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView linkTrainingItem;

  @NonNull
  public final ImageView trainingItemImage;

  @NonNull
  public final AppCompatTextView trainingItemRewardPoints;

  @NonNull
  public final AppCompatTextView trainingItemStatus;

  @NonNull
  public final AppCompatTextView trainingItemTitle;

  @NonNull
  public final AppCompatTextView trainingItemType;

  /**
   * Same object as rootView; it is filled from the root in bind, not by an id lookup.
   */
  @NonNull
  public final CardView trainingItemView;

  private ItemTrainingBaseBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView linkTrainingItem, @NonNull ImageView trainingItemImage,
      @NonNull AppCompatTextView trainingItemRewardPoints,
      @NonNull AppCompatTextView trainingItemStatus, @NonNull AppCompatTextView trainingItemTitle,
      @NonNull AppCompatTextView trainingItemType, @NonNull CardView trainingItemView) {
    this.rootView = rootView;
    this.linkTrainingItem = linkTrainingItem;
    this.trainingItemImage = trainingItemImage;
    this.trainingItemRewardPoints = trainingItemRewardPoints;
    this.trainingItemStatus = trainingItemStatus;
    this.trainingItemTitle = trainingItemTitle;
    this.trainingItemType = trainingItemType;
    this.trainingItemView = trainingItemView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment; the caller is responsible for placing the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so the inflater returns the card itself; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_training_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingBaseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id already set to that lookup, so only the first missing
    // view is reported. For example, with linkTrainingItem present and trainingItemImage absent,
    // the remaining four ids are never searched.
    missingId: {
      id = R.id.linkTrainingItem;
      AppCompatTextView linkTrainingItem = ViewBindings.findChildViewById(rootView, id);
      if (linkTrainingItem == null) {
        break missingId;
      }

      id = R.id.trainingItemImage;
      ImageView trainingItemImage = ViewBindings.findChildViewById(rootView, id);
      if (trainingItemImage == null) {
        break missingId;
      }

      id = R.id.trainingItemRewardPoints;
      AppCompatTextView trainingItemRewardPoints = ViewBindings.findChildViewById(rootView, id);
      if (trainingItemRewardPoints == null) {
        break missingId;
      }

      id = R.id.trainingItemStatus;
      AppCompatTextView trainingItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (trainingItemStatus == null) {
        break missingId;
      }

      id = R.id.trainingItemTitle;
      AppCompatTextView trainingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (trainingItemTitle == null) {
        break missingId;
      }

      id = R.id.trainingItemType;
      AppCompatTextView trainingItemType = ViewBindings.findChildViewById(rootView, id);
      if (trainingItemType == null) {
        break missingId;
      }

      // The root card itself is also exposed as trainingItemView.
      CardView trainingItemView = (CardView) rootView;

      // The root was already cast once for trainingItemView, so a non-CardView root fails before
      // reaching here; the same object fills both root slots.
      return new ItemTrainingBaseBinding((CardView) rootView, linkTrainingItem, trainingItemImage,
          trainingItemRewardPoints, trainingItemStatus, trainingItemTitle, trainingItemType,
          trainingItemView);
    }
    // Reached only via a break, so the id names a missing child, never the root, which has no
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
