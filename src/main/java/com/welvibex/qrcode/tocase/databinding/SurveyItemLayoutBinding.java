/*
 * Binds the survey_item_layout layout, a CardView root with a button, a footer ConstraintLayout, a
 * FrameLayout, an image and four TextViews. inflate builds the view tree, and bind resolves all
 * eight children by ID in a fixed order, storing them in final fields. A missing child stops the
 * lookup and raises a NullPointerException carrying that child's resource name, so a built binding
 * never has null fields.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

/**
 * A view binding for {@link CardView}
 */
public final class SurveyItemLayoutBinding implements ViewBinding {

  /**
   * CardView root; because bind casts it, any other root type fails with ClassCastException after
   * the child lookups.
   */
  private final CardView rootView;

  public final Button btnSurveyComplete;

  /**
   * footerLayout and frameLayout are containers exposed like any other child; lookup by ID does
   * not depend on how deeply a view is nested below the root.
   */
  public final ConstraintLayout footerLayout;

  public final FrameLayout frameLayout;

  public final ImageView imgSurveyImage;

  public final TextView tvSurveyCompleted;

  public final TextView txtSurveyDescription;

  public final TextView txtSurveyPoints;

  public final TextView txtSurveyTitle;

  private SurveyItemLayoutBinding(@NonNull CardView rootView, @NonNull Button btnSurveyComplete,
      @NonNull ConstraintLayout footerLayout, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imgSurveyImage, @NonNull TextView tvSurveyCompleted,
      @NonNull TextView txtSurveyDescription, @NonNull TextView txtSurveyPoints,
      @NonNull TextView txtSurveyTitle) {
    this.rootView = rootView;
    this.btnSurveyComplete = btnSurveyComplete;
    this.footerLayout = footerLayout;
    this.frameLayout = frameLayout;
    this.imgSurveyImage = imgSurveyImage;
    this.tvSurveyCompleted = tvSurveyCompleted;
    this.txtSurveyDescription = txtSurveyDescription;
    this.txtSurveyPoints = txtSurveyPoints;
    this.txtSurveyTitle = txtSurveyTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: no parent layout params are applied and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the CardView root rather than the parent.
    View root = inflater.inflate(R.layout.survey_item_layout, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and parent null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the failing ID, and the lookups
    // after it are skipped. For example, a layout without tv_survey_completed fails on the fifth
    // lookup, and the message names tv_survey_completed even if later views are also absent.
    missingId: {
      id = R.id.btn_survey_complete;
      Button btnSurveyComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnSurveyComplete == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.img_survey_image;
      ImageView imgSurveyImage = ViewBindings.findChildViewById(rootView, id);
      if (imgSurveyImage == null) {
        break missingId;
      }

      id = R.id.tv_survey_completed;
      TextView tvSurveyCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyCompleted == null) {
        break missingId;
      }

      id = R.id.txt_survey_description;
      TextView txtSurveyDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtSurveyDescription == null) {
        break missingId;
      }

      id = R.id.txt_survey_points;
      TextView txtSurveyPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtSurveyPoints == null) {
        break missingId;
      }

      id = R.id.txt_survey_title;
      TextView txtSurveyTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSurveyTitle == null) {
        break missingId;
      }

      // Only reached when all eight lookups returned views, which is what lets the constructor
      // parameters be marked @NonNull.
      return new SurveyItemLayoutBinding((CardView) rootView, btnSurveyComplete, footerLayout,
          frameLayout, imgSurveyImage, tvSurveyCompleted, txtSurveyDescription,
          txtSurveyPoints, txtSurveyTitle);
    }
    // Converts the failing numeric ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
