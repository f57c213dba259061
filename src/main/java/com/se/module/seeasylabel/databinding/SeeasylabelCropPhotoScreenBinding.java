/*
 * Inflates the crop-photo screen layout and returns typed references to its views: four
 * CornerButton handles, the Overlay and OverlayPanel, the picture, the step grid and the two
 * action buttons, so callers never look views up by id. inflate inflates the layout detached, adds
 * the root to the parent itself if asked, and then passes the root to bind. bind looks up each
 * required child by id in a fixed order and fails on the first one that is absent. It builds the
 * binding only after every view is found, so the final fields it sets hold no null.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seeasylabel.R;
import com.se.module.seeasylabel.components.CreateGridSteps;
import com.se.module.seeasylabel.cropPhotoScreen.CornerButton;
import com.se.module.seeasylabel.cropPhotoScreen.Overlay;
import com.se.module.seeasylabel.cropPhotoScreen.OverlayPanel;

public final class SeeasylabelCropPhotoScreenBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot; when built by bind it is the same object as
   * parentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerButton bottomLeft;

  @NonNull
  public final CornerButton bottomRight;

  @NonNull
  public final TextView btnTakeAgainPicture;

  @NonNull
  public final Button btnUsePicture;

  @NonNull
  public final LinearLayout btnsContainer;

  @NonNull
  public final CreateGridSteps createGridSteps;

  @NonNull
  public final Overlay overlay;

  @NonNull
  public final OverlayPanel overlayPanel;

  @NonNull
  public final ImageView panelPicture;

  /**
   * Not looked up by id: bind casts the root view itself, so this field and getRoot refer to the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final CornerButton topLeft;

  @NonNull
  public final CornerButton topRight;

  private SeeasylabelCropPhotoScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerButton bottomLeft, @NonNull CornerButton bottomRight,
      @NonNull TextView btnTakeAgainPicture, @NonNull Button btnUsePicture,
      @NonNull LinearLayout btnsContainer, @NonNull CreateGridSteps createGridSteps,
      @NonNull Overlay overlay, @NonNull OverlayPanel overlayPanel,
      @NonNull ImageView panelPicture, @NonNull ConstraintLayout parentLayout,
      @NonNull CornerButton topLeft, @NonNull CornerButton topRight) {
    this.rootView = rootView;
    this.bottomLeft = bottomLeft;
    this.bottomRight = bottomRight;
    this.btnTakeAgainPicture = btnTakeAgainPicture;
    this.btnUsePicture = btnUsePicture;
    this.btnsContainer = btnsContainer;
    this.createGridSteps = createGridSteps;
    this.overlay = overlay;
    this.overlayPanel = overlayPanel;
    this.panelPicture = panelPicture;
    this.parentLayout = parentLayout;
    this.topLeft = topLeft;
    this.topRight = topRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeasylabelCropPhotoScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is inflated detached, and its root layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeasylabelCropPhotoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be built. Attaching happens below, so
    // inflate hands bind the layout's own root and not the parent that inflate would return when
    // attaching.
    View root = inflater.inflate(R.layout.seeasylabel_crop_photo_screen, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeasylabelCropPhotoScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the first one,
      // for example bottomLeft rather than overlay.
      id = R.id.bottomLeft;
      CornerButton bottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeft == null) {
        break missingId;
      }

      id = R.id.bottomRight;
      CornerButton bottomRight = ViewBindings.findChildViewById(rootView, id);
      if (bottomRight == null) {
        break missingId;
      }

      id = R.id.btn_take_again_picture;
      TextView btnTakeAgainPicture = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeAgainPicture == null) {
        break missingId;
      }

      id = R.id.btn_use_picture;
      Button btnUsePicture = ViewBindings.findChildViewById(rootView, id);
      if (btnUsePicture == null) {
        break missingId;
      }

      id = R.id.btns_container;
      LinearLayout btnsContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnsContainer == null) {
        break missingId;
      }

      id = R.id.create_grid_steps;
      CreateGridSteps createGridSteps = ViewBindings.findChildViewById(rootView, id);
      if (createGridSteps == null) {
        break missingId;
      }

      id = R.id.overlay;
      Overlay overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.overlayPanel;
      OverlayPanel overlayPanel = ViewBindings.findChildViewById(rootView, id);
      if (overlayPanel == null) {
        break missingId;
      }

      id = R.id.panelPicture;
      ImageView panelPicture = ViewBindings.findChildViewById(rootView, id);
      if (panelPicture == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException instead of the missing-view error.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.topLeft;
      CornerButton topLeft = ViewBindings.findChildViewById(rootView, id);
      if (topLeft == null) {
        break missingId;
      }

      id = R.id.topRight;
      CornerButton topRight = ViewBindings.findChildViewById(rootView, id);
      if (topRight == null) {
        break missingId;
      }

      // rootView is cast again here, and it is the same object as parentLayout.
      return new SeeasylabelCropPhotoScreenBinding((ConstraintLayout) rootView, bottomLeft,
          bottomRight, btnTakeAgainPicture, btnUsePicture, btnsContainer, createGridSteps, overlay,
          overlayPanel, panelPicture, parentLayout, topLeft, topRight);
    }
    // id still holds the last id tried, which is the absent view; getResourceName turns it into a
    // readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so a caller never receives a binding
    // with views missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
