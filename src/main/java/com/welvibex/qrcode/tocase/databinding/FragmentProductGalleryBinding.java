/*
 * Binds an inflated fragment_product_gallery view tree to typed fields so callers reach the
 * gallery's views directly. inflate creates the tree and hands it to bind, and bind checks each
 * required child in turn. bind builds the object through the private constructor only when no
 * child is missing, and otherwise throws a NullPointerException that names the missing ID. The
 * root ConstraintLayout also serves as pictureGalleryContainer, so both of those fields point to
 * one object.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.TouchImageView;
import com.welvibex.qrcode.tocase.R;

public final class FragmentProductGalleryBinding implements ViewBinding {
  /**
   * Same object as pictureGalleryContainer; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TouchImageView imageContainer;

  @NonNull
  public final RecyclerView pagerIndicator;

  @NonNull
  public final ConstraintLayout pictureGalleryContainer;

  @NonNull
  public final ImageView playIconProductGallery;

  @NonNull
  public final LinearLayout pullToRotateContainer;

  @NonNull
  public final ImageView pullToRotateIcon;

  @NonNull
  public final TextView pullToRotateText;

  /**
   * Like the other view fields, this is never null once the object is built, because bind throws
   * before construction if the WebView is absent.
   */
  @NonNull
  public final WebView webContainer;

  private FragmentProductGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull TouchImageView imageContainer,
      @NonNull RecyclerView pagerIndicator, @NonNull ConstraintLayout pictureGalleryContainer,
      @NonNull ImageView playIconProductGallery, @NonNull LinearLayout pullToRotateContainer,
      @NonNull ImageView pullToRotateIcon, @NonNull TextView pullToRotateText,
      @NonNull WebView webContainer) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imageContainer = imageContainer;
    this.pagerIndicator = pagerIndicator;
    this.pictureGalleryContainer = pictureGalleryContainer;
    this.playIconProductGallery = playIconProductGallery;
    this.pullToRotateContainer = pullToRotateContainer;
    this.pullToRotateIcon = pullToRotateIcon;
    this.pullToRotateText = pullToRotateText;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout_width and layout_height on the layout's root are not
   * turned into layout parameters by this call.
   */
  @NonNull
  public static FragmentProductGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation through addView, not by the inflater, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductGalleryBinding bind(@NonNull View rootView) {
    // Holds whichever ID was looked up last, so after a break it names the view that was missing.
    int id;
    missingId: {
      // The guideline is checked first, so a layout that lacks several of these views reports
      // guideline before any of the others.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      TouchImageView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      RecyclerView pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      // Taken from the root by cast instead of by a child search, so no null check applies here; a
      // root of any other type fails at this line with ClassCastException.
      ConstraintLayout pictureGalleryContainer = (ConstraintLayout) rootView;

      id = R.id.playIconProductGallery;
      ImageView playIconProductGallery = ViewBindings.findChildViewById(rootView, id);
      if (playIconProductGallery == null) {
        break missingId;
      }

      id = R.id.pullToRotateContainer;
      LinearLayout pullToRotateContainer = ViewBindings.findChildViewById(rootView, id);
      if (pullToRotateContainer == null) {
        break missingId;
      }

      id = R.id.pullToRotateIcon;
      ImageView pullToRotateIcon = ViewBindings.findChildViewById(rootView, id);
      if (pullToRotateIcon == null) {
        break missingId;
      }

      id = R.id.pullToRotateText;
      TextView pullToRotateText = ViewBindings.findChildViewById(rootView, id);
      if (pullToRotateText == null) {
        break missingId;
      }

      // This is the last required view; getting past this check means every lookup in the block
      // returned a view.
      id = R.id.webContainer;
      WebView webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      return new FragmentProductGalleryBinding((ConstraintLayout) rootView, guideline,
          imageContainer, pagerIndicator, pictureGalleryContainer, playIconProductGallery,
          pullToRotateContainer, pullToRotateIcon, pullToRotateText, webContainer);
    }
    // Converts the stored ID to its resource name so the exception text identifies the view; a
    // missing pullToRotateText, for example, is reported by its id resource name rather than by
    // its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
