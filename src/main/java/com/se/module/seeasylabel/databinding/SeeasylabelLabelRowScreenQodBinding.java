/*
 * Maps the seeasylabel_label_row_screen_qod layout onto final typed fields, including one custom
 * CreateGridStepsQOD component next to the standard widgets. The inflate overloads create the view
 * tree and hand it to bind. bind checks the 26 required child ids one at a time and builds the
 * binding only when all are present. The first absent id ends the search and is reported in a
 * NullPointerException, so callers get either a complete binding or none. bind also requires the
 * root view to be a LinearLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.zoom.ZoomLayout;
import com.se.module.seeasylabel.R;
import com.se.module.seeasylabel.components.CreateGridStepsQOD;

public final class SeeasylabelLabelRowScreenQodBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is a separate view from parentLl, which is
   * another LinearLayout found by id inside the tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addUsageTv;

  @NonNull
  public final ConstraintLayout btnEquipment;

  @NonNull
  public final LinearLayout btnsContainer;

  @NonNull
  public final ImageView cancelView;

  /**
   * CreateGridStepsQOD is a view class from this module's components package. Inflation has
   * already constructed it by the time bind finds it by id.
   */
  @NonNull
  public final CreateGridStepsQOD createGridSteps;

  @NonNull
  public final Button doneBt;

  @NonNull
  public final ImageView downArrowBt;

  @NonNull
  public final TextView endEquipment;

  @NonNull
  public final ImageView leftArrowBt;

  @NonNull
  public final ConstraintLayout panelGrid;

  @NonNull
  public final ImageView panelPicture;

  /**
   * parentLl is its own lookup and its own field, distinct from the root even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout parentLl;

  @NonNull
  public final RecyclerView recyclerOverlay1;

  @NonNull
  public final RecyclerView recyclerOverlay2;

  @NonNull
  public final ImageView rightArrowBt;

  /**
   * All four guidelines are layout-only ConstraintLayout helpers, but bind treats each as required
   * and throws if one is absent.
   */
  @NonNull
  public final Guideline seeasylabelGuideline2;

  @NonNull
  public final Guideline seeasylabelGuideline3;

  @NonNull
  public final Guideline seeasylabelGuideline4;

  @NonNull
  public final Guideline seeasylabelGuideline5;

  @NonNull
  public final TextView selectTextView;

  /**
   * Bound from the id txt_module_configuration. The underscores of the resource name become
   * camelCase in the field name.
   */
  @NonNull
  public final TextView txtModuleConfiguration;

  @NonNull
  public final ImageView upArrowBt;

  @NonNull
  public final ConstraintLayout usageContentLayout;

  @NonNull
  public final TextView usageLogoView;

  @NonNull
  public final TextView usageNameView;

  /**
   * Pan-and-zoom container from the com.otaliastudios.zoom library, found by the id zoom_layout.
   */
  @NonNull
  public final ZoomLayout zoomLayout;

  /**
   * Private, so the only way to get an instance is bind, which passes 27 views already checked to
   * be non-null.
   */
  private SeeasylabelLabelRowScreenQodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addUsageTv, @NonNull ConstraintLayout btnEquipment,
      @NonNull LinearLayout btnsContainer, @NonNull ImageView cancelView,
      @NonNull CreateGridStepsQOD createGridSteps, @NonNull Button doneBt,
      @NonNull ImageView downArrowBt, @NonNull TextView endEquipment,
      @NonNull ImageView leftArrowBt, @NonNull ConstraintLayout panelGrid,
      @NonNull ImageView panelPicture, @NonNull LinearLayout parentLl,
      @NonNull RecyclerView recyclerOverlay1, @NonNull RecyclerView recyclerOverlay2,
      @NonNull ImageView rightArrowBt, @NonNull Guideline seeasylabelGuideline2,
      @NonNull Guideline seeasylabelGuideline3, @NonNull Guideline seeasylabelGuideline4,
      @NonNull Guideline seeasylabelGuideline5, @NonNull TextView selectTextView,
      @NonNull TextView txtModuleConfiguration, @NonNull ImageView upArrowBt,
      @NonNull ConstraintLayout usageContentLayout, @NonNull TextView usageLogoView,
      @NonNull TextView usageNameView, @NonNull ZoomLayout zoomLayout) {
    // The order of assignments is free, but the argument order in bind's constructor call must
    // match this parameter list. Same-typed parameters, such as the ImageViews, can be swapped
    // without a compile error.
    this.rootView = rootView;
    this.addUsageTv = addUsageTv;
    this.btnEquipment = btnEquipment;
    this.btnsContainer = btnsContainer;
    this.cancelView = cancelView;
    this.createGridSteps = createGridSteps;
    this.doneBt = doneBt;
    this.downArrowBt = downArrowBt;
    this.endEquipment = endEquipment;
    this.leftArrowBt = leftArrowBt;
    this.panelGrid = panelGrid;
    this.panelPicture = panelPicture;
    this.parentLl = parentLl;
    this.recyclerOverlay1 = recyclerOverlay1;
    this.recyclerOverlay2 = recyclerOverlay2;
    this.rightArrowBt = rightArrowBt;
    this.seeasylabelGuideline2 = seeasylabelGuideline2;
    this.seeasylabelGuideline3 = seeasylabelGuideline3;
    this.seeasylabelGuideline4 = seeasylabelGuideline4;
    this.seeasylabelGuideline5 = seeasylabelGuideline5;
    this.selectTextView = selectTextView;
    this.txtModuleConfiguration = txtModuleConfiguration;
    this.upArrowBt = upArrowBt;
    this.usageContentLayout = usageContentLayout;
    this.usageLogoView = usageLogoView;
    this.usageNameView = usageNameView;
    this.zoomLayout = zoomLayout;
  }

  /**
   * Returns the stored root with its LinearLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment. The root's layout_ attributes then have no parent from which to
   * build LayoutParams.
   */
  @NonNull
  public static SeeasylabelLabelRowScreenQodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null; otherwise the addView call below throws
   * NullPointerException.
   */
  @NonNull
  public static SeeasylabelLabelRowScreenQodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root and not the parent. parent,
    // when given, only supplies LayoutParams at this step.
    View root = inflater.inflate(R.layout.seeasylabel_label_row_screen_qod, parent, false);
    if (attachToParent) {
      // The view is added before bind checks its children. If bind throws, parent keeps the added
      // view.
      parent.addView(root);
    }
    // All validation happens in bind, so a bad layout fails at inflation time and not at first use
    // of a field.
    return bind(root);
  }

  /**
   * Works on any already inflated view whose root is a LinearLayout and whose tree holds every id
   * checked below.
   */
  @NonNull
  public static SeeasylabelLabelRowScreenQodBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    // A normal pass through the block ends only at its return. The code after it runs only when a
    // check breaks out.
    missingId: {
      // The order of checks decides which id is reported. If addUsageTv and zoom_layout were both
      // absent, only addUsageTv would appear in the exception.
      id = R.id.addUsageTv;
      TextView addUsageTv = ViewBindings.findChildViewById(rootView, id);
      if (addUsageTv == null) {
        break missingId;
      }

      id = R.id.btn_equipment;
      ConstraintLayout btnEquipment = ViewBindings.findChildViewById(rootView, id);
      if (btnEquipment == null) {
        break missingId;
      }

      id = R.id.btns_container;
      LinearLayout btnsContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnsContainer == null) {
        break missingId;
      }

      id = R.id.cancelView;
      ImageView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.create_grid_steps;
      // The generic result is cast to CreateGridStepsQOD at this assignment. A view of another
      // class under create_grid_steps throws ClassCastException here instead of taking the
      // missing-id path.
      CreateGridStepsQOD createGridSteps = ViewBindings.findChildViewById(rootView, id);
      if (createGridSteps == null) {
        break missingId;
      }

      id = R.id.doneBt;
      Button doneBt = ViewBindings.findChildViewById(rootView, id);
      if (doneBt == null) {
        break missingId;
      }

      id = R.id.downArrowBt;
      ImageView downArrowBt = ViewBindings.findChildViewById(rootView, id);
      if (downArrowBt == null) {
        break missingId;
      }

      id = R.id.endEquipment;
      TextView endEquipment = ViewBindings.findChildViewById(rootView, id);
      if (endEquipment == null) {
        break missingId;
      }

      id = R.id.leftArrowBt;
      ImageView leftArrowBt = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowBt == null) {
        break missingId;
      }

      id = R.id.panel_grid;
      ConstraintLayout panelGrid = ViewBindings.findChildViewById(rootView, id);
      if (panelGrid == null) {
        break missingId;
      }

      id = R.id.panelPicture;
      ImageView panelPicture = ViewBindings.findChildViewById(rootView, id);
      if (panelPicture == null) {
        break missingId;
      }

      // Checked in the same way as every other child. This id must exist inside the tree even
      // though the root is itself a LinearLayout.
      id = R.id.parentLl;
      LinearLayout parentLl = ViewBindings.findChildViewById(rootView, id);
      if (parentLl == null) {
        break missingId;
      }

      id = R.id.recyclerOverlay1;
      RecyclerView recyclerOverlay1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOverlay1 == null) {
        break missingId;
      }

      id = R.id.recyclerOverlay2;
      RecyclerView recyclerOverlay2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOverlay2 == null) {
        break missingId;
      }

      id = R.id.rightArrowBt;
      ImageView rightArrowBt = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowBt == null) {
        break missingId;
      }

      id = R.id.seeasylabelGuideline2;
      Guideline seeasylabelGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelGuideline2 == null) {
        break missingId;
      }

      id = R.id.seeasylabelGuideline3;
      Guideline seeasylabelGuideline3 = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelGuideline3 == null) {
        break missingId;
      }

      id = R.id.seeasylabelGuideline4;
      Guideline seeasylabelGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelGuideline4 == null) {
        break missingId;
      }

      id = R.id.seeasylabelGuideline5;
      Guideline seeasylabelGuideline5 = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelGuideline5 == null) {
        break missingId;
      }

      id = R.id.selectTextView;
      TextView selectTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectTextView == null) {
        break missingId;
      }

      // Looked up by its underscored resource name. Search the XML for txt_module_configuration,
      // not for the field name.
      id = R.id.txt_module_configuration;
      TextView txtModuleConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (txtModuleConfiguration == null) {
        break missingId;
      }

      id = R.id.upArrowBt;
      ImageView upArrowBt = ViewBindings.findChildViewById(rootView, id);
      if (upArrowBt == null) {
        break missingId;
      }

      id = R.id.usageContentLayout;
      ConstraintLayout usageContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (usageContentLayout == null) {
        break missingId;
      }

      id = R.id.usageLogoView;
      TextView usageLogoView = ViewBindings.findChildViewById(rootView, id);
      if (usageLogoView == null) {
        break missingId;
      }

      id = R.id.usageNameView;
      TextView usageNameView = ViewBindings.findChildViewById(rootView, id);
      if (usageNameView == null) {
        break missingId;
      }

      // Last of the 26 lookups. Getting past this check means every required child was found.
      id = R.id.zoom_layout;
      ZoomLayout zoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all child lookups. A root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new SeeasylabelLabelRowScreenQodBinding((LinearLayout) rootView, addUsageTv,
          btnEquipment, btnsContainer, cancelView, createGridSteps, doneBt, downArrowBt, endEquipment,
          leftArrowBt, panelGrid, panelPicture, parentLl, recyclerOverlay1, recyclerOverlay2,
          rightArrowBt, seeasylabelGuideline2, seeasylabelGuideline3, seeasylabelGuideline4,
          seeasylabelGuideline5, selectTextView, txtModuleConfiguration, upArrowBt,
          usageContentLayout, usageLogoView, usageNameView, zoomLayout);
    }
    // Resolves the int id stored before the break into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to that name. The exception is unchecked, so callers
    // need no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
