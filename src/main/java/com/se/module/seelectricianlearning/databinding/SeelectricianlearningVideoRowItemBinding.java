/*
 * Holds direct references to the views of one video row layout so callers can reach every child
 * without repeated lookups. Both inflate methods end in bind, and bind can also be called on a
 * view the caller already has. bind resolves all twenty-two child views by id, and the private
 * constructor stores them in final fields. If any one is absent, no object is built and an
 * exception naming the missing id is thrown, so a returned instance has every field set. getRoot
 * hands back the top-level ConstraintLayout so it can be placed in a list or container.
 */
package com.se.module.seelectricianlearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seelectricianlearning.R;

/**
 * All fields are final and assigned once in the constructor, so an instance holds the same view
 * objects for its whole life.
 */
public final class SeelectricianlearningVideoRowItemBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind casts whatever view it is given to
   * this type before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionTv;

  @NonNull
  public final ImageView dividerIv;

  @NonNull
  public final ImageView earnPointsIv;

  @NonNull
  public final AppCompatTextView earnPointsTv;

  @NonNull
  public final AppCompatTextView earnTv;

  @NonNull
  public final AppCompatTextView earnedPointsTv;

  @NonNull
  public final ConstraintLayout favoriteCl;

  @NonNull
  public final ImageView favoriteIv;

  @NonNull
  public final ConstraintLayout firstCl;

  @NonNull
  public final ImageView mediaPlayIv;

  @NonNull
  public final TextView naTv;

  /**
   * This card is found as a descendant of rootView, not as the root itself, because bind locates
   * it with findChildViewById like every other child.
   */
  @NonNull
  public final CardView parentCardView;

  @NonNull
  public final ConstraintLayout pointsCl;

  @NonNull
  public final AppCompatTextView pointsTv;

  @NonNull
  public final ConstraintLayout rewardDisableCl;

  @NonNull
  public final AppCompatTextView rewardPointsTv;

  @NonNull
  public final ConstraintLayout secondCl;

  @NonNull
  public final ConstraintLayout thirdCl;

  @NonNull
  public final ImageView thumbnailIv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final ImageView videoDurationIv;

  @NonNull
  public final AppCompatTextView videoDurationTv;

  /**
   * Private so that instances only come from bind, which has already checked that each argument
   * was found and is non-null.
   */
  private SeelectricianlearningVideoRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descriptionTv, @NonNull ImageView dividerIv,
      @NonNull ImageView earnPointsIv, @NonNull AppCompatTextView earnPointsTv,
      @NonNull AppCompatTextView earnTv, @NonNull AppCompatTextView earnedPointsTv,
      @NonNull ConstraintLayout favoriteCl, @NonNull ImageView favoriteIv,
      @NonNull ConstraintLayout firstCl, @NonNull ImageView mediaPlayIv, @NonNull TextView naTv,
      @NonNull CardView parentCardView, @NonNull ConstraintLayout pointsCl,
      @NonNull AppCompatTextView pointsTv, @NonNull ConstraintLayout rewardDisableCl,
      @NonNull AppCompatTextView rewardPointsTv, @NonNull ConstraintLayout secondCl,
      @NonNull ConstraintLayout thirdCl, @NonNull ImageView thumbnailIv,
      @NonNull AppCompatTextView titleTv, @NonNull ImageView videoDurationIv,
      @NonNull AppCompatTextView videoDurationTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.dividerIv = dividerIv;
    this.earnPointsIv = earnPointsIv;
    this.earnPointsTv = earnPointsTv;
    this.earnTv = earnTv;
    this.earnedPointsTv = earnedPointsTv;
    this.favoriteCl = favoriteCl;
    this.favoriteIv = favoriteIv;
    this.firstCl = firstCl;
    this.mediaPlayIv = mediaPlayIv;
    this.naTv = naTv;
    this.parentCardView = parentCardView;
    this.pointsCl = pointsCl;
    this.pointsTv = pointsTv;
    this.rewardDisableCl = rewardDisableCl;
    this.rewardPointsTv = rewardPointsTv;
    this.secondCl = secondCl;
    this.thirdCl = thirdCl;
    this.thumbnailIv = thumbnailIv;
    this.titleTv = titleTv;
    this.videoDurationIv = videoDurationIv;
    this.videoDurationTv = videoDurationTv;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than plain View, so callers can use its
   * layout-specific API without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root receives no parent-derived layout params and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static SeelectricianlearningVideoRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeelectricianlearningVideoRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false while still passing parent, so the parent can
    // supply layout params; attaching is done separately by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.seelectricianlearning_video_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and the detached path pass through bind, so they share the same
    // missing-view check.
    return bind(root);
  }

  @NonNull
  public static SeelectricianlearningVideoRowItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path after it; when all
    // lookups succeed, the return inside the block means that path is never reached. Because id is
    // overwritten just before each lookup, after a break it still holds the id of the view that
    // was not found.
    missingId: {
      id = R.id.description_tv;
      // findChildViewById searches only below rootView, so a view that matches only at the root
      // does not count; if rootView is not a ViewGroup every lookup returns null and the first id,
      // description_tv, is the one reported.
      AppCompatTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      // The resource id is spelled divider_Iv; renaming it in the layout requires changing this
      // reference as well.
      id = R.id.divider_Iv;
      ImageView dividerIv = ViewBindings.findChildViewById(rootView, id);
      if (dividerIv == null) {
        break missingId;
      }

      id = R.id.earn_points_iv;
      ImageView earnPointsIv = ViewBindings.findChildViewById(rootView, id);
      if (earnPointsIv == null) {
        break missingId;
      }

      id = R.id.earn_points_tv;
      AppCompatTextView earnPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (earnPointsTv == null) {
        break missingId;
      }

      id = R.id.earn_tv;
      AppCompatTextView earnTv = ViewBindings.findChildViewById(rootView, id);
      if (earnTv == null) {
        break missingId;
      }

      id = R.id.earned_points_tv;
      AppCompatTextView earnedPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (earnedPointsTv == null) {
        break missingId;
      }

      id = R.id.favorite_cl;
      ConstraintLayout favoriteCl = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCl == null) {
        break missingId;
      }

      id = R.id.favorite_iv;
      ImageView favoriteIv = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIv == null) {
        break missingId;
      }

      id = R.id.first_cl;
      ConstraintLayout firstCl = ViewBindings.findChildViewById(rootView, id);
      if (firstCl == null) {
        break missingId;
      }

      id = R.id.media_play_iv;
      ImageView mediaPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayIv == null) {
        break missingId;
      }

      id = R.id.na_tv;
      TextView naTv = ViewBindings.findChildViewById(rootView, id);
      if (naTv == null) {
        break missingId;
      }

      // This id is camel-case unlike its neighbours; the lookup uses the exact resource name, so
      // the layout must keep that spelling.
      id = R.id.parentCardView;
      CardView parentCardView = ViewBindings.findChildViewById(rootView, id);
      if (parentCardView == null) {
        break missingId;
      }

      id = R.id.points_cl;
      ConstraintLayout pointsCl = ViewBindings.findChildViewById(rootView, id);
      if (pointsCl == null) {
        break missingId;
      }

      id = R.id.points_tv;
      AppCompatTextView pointsTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsTv == null) {
        break missingId;
      }

      id = R.id.reward_disable_cl;
      ConstraintLayout rewardDisableCl = ViewBindings.findChildViewById(rootView, id);
      if (rewardDisableCl == null) {
        break missingId;
      }

      id = R.id.reward_points_tv;
      AppCompatTextView rewardPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardPointsTv == null) {
        break missingId;
      }

      id = R.id.second_cl;
      ConstraintLayout secondCl = ViewBindings.findChildViewById(rootView, id);
      if (secondCl == null) {
        break missingId;
      }

      id = R.id.third_cl;
      ConstraintLayout thirdCl = ViewBindings.findChildViewById(rootView, id);
      if (thirdCl == null) {
        break missingId;
      }

      id = R.id.thumbnail_iv;
      ImageView thumbnailIv = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.video_duration_iv;
      ImageView videoDurationIv = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationIv == null) {
        break missingId;
      }

      id = R.id.video_duration_tv;
      AppCompatTextView videoDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type raises
      // ClassCastException here instead of the missing-view error.
      return new SeelectricianlearningVideoRowItemBinding((ConstraintLayout) rootView, descriptionTv,
          dividerIv, earnPointsIv, earnPointsTv, earnTv, earnedPointsTv, favoriteCl, favoriteIv,
          firstCl, mediaPlayIv, naTv, parentCardView, pointsCl, pointsTv, rewardDisableCl,
          rewardPointsTv, secondCl, thirdCl, thumbnailIv, titleTv, videoDurationIv, videoDurationTv);
    }
    // getResourceName gives the full package:id/entry form, so a missing title view, for example,
    // is reported with a name ending in :id/title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
