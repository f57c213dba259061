/*
 * Binds the item_training_article_component layout, rooted at a ConstraintLayout, to eight
 * required child views, including two Guideline helpers and the app's BannerView and
 * ExpandableTextView widgets. Creation always flows through bind, whether callers start from a
 * LayoutInflater or from an existing view. bind checks the children one by one in declaration
 * order. Success yields an instance whose public final fields point into that single view tree; a
 * missing child aborts with a NullPointerException naming it.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.BannerView;
import com.welvibex.torvaTro.widget.ExpandableTextView;
import com.welvibex.qrcode.tocase.R;

public final class ItemTrainingArticleComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView articleSectionTitle;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final ExpandableTextView descriptionTrainingCMP2;

  /**
   * Guidelines are looked up exactly like visible children, so the layout must give them these ids
   * too or binding fails.
   */
  @NonNull
  public final Guideline guideV10;

  @NonNull
  public final Guideline guideV90;

  @NonNull
  public final AppCompatImageView imageCMP3;

  @NonNull
  public final LinearLayoutCompat linkGroup;

  @NonNull
  public final AppCompatTextView titleTrainingCMP3;

  private ItemTrainingArticleComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView articleSectionTitle, @NonNull BannerView bannerView,
      @NonNull ExpandableTextView descriptionTrainingCMP2, @NonNull Guideline guideV10,
      @NonNull Guideline guideV90, @NonNull AppCompatImageView imageCMP3,
      @NonNull LinearLayoutCompat linkGroup, @NonNull AppCompatTextView titleTrainingCMP3) {
    this.rootView = rootView;
    this.articleSectionTitle = articleSectionTitle;
    this.bannerView = bannerView;
    this.descriptionTrainingCMP2 = descriptionTrainingCMP2;
    this.guideV10 = guideV10;
    this.guideV90 = guideV90;
    this.imageCMP3 = imageCMP3;
    this.linkGroup = linkGroup;
    this.titleTrainingCMP3 = titleTrainingCMP3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingArticleComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingArticleComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attachment is done by addView afterwards,
    // so the returned root is always the inflated layout rather than the parent, and parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_training_article_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingArticleComponentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that a break carries the id of the failed lookup;
    // with eight checks, a layout missing only titleTrainingCMP3 runs all seven earlier lookups
    // before failing on the last.
    missingId: {
      id = R.id.articleSectionTitle;
      AppCompatTextView articleSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleSectionTitle == null) {
        break missingId;
      }

      id = R.id.bannerView;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.descriptionTrainingCMP2;
      // The lookup is generic, so the declared local type drives the cast; a view with this id but
      // another class fails with ClassCastException rather than yielding null.
      ExpandableTextView descriptionTrainingCMP2 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTrainingCMP2 == null) {
        break missingId;
      }

      id = R.id.guideV10;
      Guideline guideV10 = ViewBindings.findChildViewById(rootView, id);
      if (guideV10 == null) {
        break missingId;
      }

      id = R.id.guideV90;
      Guideline guideV90 = ViewBindings.findChildViewById(rootView, id);
      if (guideV90 == null) {
        break missingId;
      }

      id = R.id.imageCMP3;
      AppCompatImageView imageCMP3 = ViewBindings.findChildViewById(rootView, id);
      if (imageCMP3 == null) {
        break missingId;
      }

      id = R.id.linkGroup;
      LinearLayoutCompat linkGroup = ViewBindings.findChildViewById(rootView, id);
      if (linkGroup == null) {
        break missingId;
      }

      id = R.id.titleTrainingCMP3;
      AppCompatTextView titleTrainingCMP3 = ViewBindings.findChildViewById(rootView, id);
      if (titleTrainingCMP3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemTrainingArticleComponentBinding((ConstraintLayout) rootView,
          articleSectionTitle, bannerView, descriptionTrainingCMP2, guideV10, guideV90, imageCMP3,
          linkGroup, titleTrainingCMP3);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
