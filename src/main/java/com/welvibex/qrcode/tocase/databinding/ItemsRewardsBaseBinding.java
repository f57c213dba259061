/*
 * Binds a rewards card whose root is a CardView, exposing an image frame, two ImageViews, a type
 * label and a points label. inflate builds the tree and passes the root to bind, which looks up
 * five children by ID in order and throws naming the first one absent. The rewardsItemView field
 * is not looked up: it is the root itself, so getRoot and rewardsItemView return the same object.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemsRewardsBaseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flImageLayout;

  @NonNull
  public final ImageView rewardsDigitalGiftImage;

  @NonNull
  public final AppCompatTextView rewardsItemType;

  /**
   * Same object as rootView; changing it changes the card returned by getRoot.
   */
  @NonNull
  public final CardView rewardsItemView;

  @NonNull
  public final ImageView rewardsPhyGiftImage;

  @NonNull
  public final AppCompatTextView tvRewardsPoints;

  private ItemsRewardsBaseBinding(@NonNull CardView rootView, @NonNull FrameLayout flImageLayout,
      @NonNull ImageView rewardsDigitalGiftImage, @NonNull AppCompatTextView rewardsItemType,
      @NonNull CardView rewardsItemView, @NonNull ImageView rewardsPhyGiftImage,
      @NonNull AppCompatTextView tvRewardsPoints) {
    this.rootView = rootView;
    this.flImageLayout = flImageLayout;
    this.rewardsDigitalGiftImage = rewardsDigitalGiftImage;
    this.rewardsItemType = rewardsItemType;
    this.rewardsItemView = rewardsItemView;
    this.rewardsPhyGiftImage = rewardsPhyGiftImage;
    this.tvRewardsPoints = tvRewardsPoints;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsRewardsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsRewardsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so only layout parameters come from the parent; attaching, when
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.items_rewards_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsRewardsBaseBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.fl_image_layout;
      FrameLayout flImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (flImageLayout == null) {
        break missingId;
      }

      id = R.id.rewardsDigitalGiftImage;
      ImageView rewardsDigitalGiftImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardsDigitalGiftImage == null) {
        break missingId;
      }

      id = R.id.rewardsItemType;
      AppCompatTextView rewardsItemType = ViewBindings.findChildViewById(rootView, id);
      if (rewardsItemType == null) {
        break missingId;
      }

      // The root is used directly for this field; a non-CardView root throws ClassCastException
      // here, before the remaining lookups run.
      CardView rewardsItemView = (CardView) rootView;

      id = R.id.rewardsPhyGiftImage;
      ImageView rewardsPhyGiftImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardsPhyGiftImage == null) {
        break missingId;
      }

      id = R.id.tvRewardsPoints;
      AppCompatTextView tvRewardsPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsPoints == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, giving the same CardView as
      // rewardsItemView.
      return new ItemsRewardsBaseBinding((CardView) rootView, flImageLayout, rewardsDigitalGiftImage,
          rewardsItemType, rewardsItemView, rewardsPhyGiftImage, tvRewardsPoints);
    }
    // For example, if the image frame and both images exist but tvRewardsPoints does not, the
    // message names that last ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
