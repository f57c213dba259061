/*
 * Holds typed references to the twenty child views of the seeasylabel_label_row_screen_us layout
 * that bind requires. inflate builds the tree and hands its root to bind, or a caller can bind an
 * existing tree directly. bind checks the ids in a fixed order, from btn to zoom_layout, and
 * either constructs the object once all views are found or throws for the first absent id. Four of
 * the required ids belong to ConstraintLayout Guideline objects. These are views too, so a missing
 * one fails bind just as a missing button would.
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

public final class SeeasylabelLabelRowScreenUsBinding implements ViewBinding {
  /**
   * Private root, cast from the view passed to bind; the layout's top element must be a
   * ConstraintLayout for that cast to hold.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btn;

  /**
   * Declared as LinearLayout, while the field of the same name in the qox row screen binding is a
   * ConstraintLayout, so code shared by both screens cannot treat this field as one type.
   */
  @NonNull
  public final LinearLayout btnEquipment;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final TextView endEquipment;

  @NonNull
  public final TextView equipment;

  @NonNull
  public final TextView equipmentLogo;

  @NonNull
  public final TextView equipmentName;

  /**
   * The even, odd and two overlay RecyclerView fields are bound as bare views: no adapter or
   * layout manager is set on them here. The caller must attach both before any items appear.
   */
  @NonNull
  public final RecyclerView evenNumberRecyclerView;

  @NonNull
  public final RecyclerView oddNumberRecyclerView;

  @NonNull
  public final ConstraintLayout panelGrid;

  @NonNull
  public final ImageView panelPicture;

  @NonNull
  public final RecyclerView recyclerOverlay1;

  @NonNull
  public final RecyclerView recyclerOverlay2;

  /**
   * Guideline offers setGuidelinePercent and setGuidelineBegin, so holding these as fields lets a
   * caller shift, at run time, the constraints that depend on them.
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
  public final TextView txtModuleConfiguration;

  @NonNull
  public final ZoomLayout zoomLayout;

  /**
   * Private; only bind calls it, and only after every view has been found, so each field is
   * non-null for the life of the binding.
   */
  private SeeasylabelLabelRowScreenUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btn, @NonNull LinearLayout btnEquipment, @NonNull Button btnNext,
      @NonNull Button btnPrevious, @NonNull TextView endEquipment, @NonNull TextView equipment,
      @NonNull TextView equipmentLogo, @NonNull TextView equipmentName,
      @NonNull RecyclerView evenNumberRecyclerView, @NonNull RecyclerView oddNumberRecyclerView,
      @NonNull ConstraintLayout panelGrid, @NonNull ImageView panelPicture,
      @NonNull RecyclerView recyclerOverlay1, @NonNull RecyclerView recyclerOverlay2,
      @NonNull Guideline seeasylabelGuideline2, @NonNull Guideline seeasylabelGuideline3,
      @NonNull Guideline seeasylabelGuideline4, @NonNull Guideline seeasylabelGuideline5,
      @NonNull TextView txtModuleConfiguration, @NonNull ZoomLayout zoomLayout) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnEquipment = btnEquipment;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.endEquipment = endEquipment;
    this.equipment = equipment;
    this.equipmentLogo = equipmentLogo;
    this.equipmentName = equipmentName;
    this.evenNumberRecyclerView = evenNumberRecyclerView;
    this.oddNumberRecyclerView = oddNumberRecyclerView;
    this.panelGrid = panelGrid;
    this.panelPicture = panelPicture;
    this.recyclerOverlay1 = recyclerOverlay1;
    this.recyclerOverlay2 = recyclerOverlay2;
    this.seeasylabelGuideline2 = seeasylabelGuideline2;
    this.seeasylabelGuideline3 = seeasylabelGuideline3;
    this.seeasylabelGuideline4 = seeasylabelGuideline4;
    this.seeasylabelGuideline5 = seeasylabelGuideline5;
    this.txtModuleConfiguration = txtModuleConfiguration;
    this.zoomLayout = zoomLayout;
  }

  /**
   * Returns the stored root unchanged; nothing is inflated or looked up on this call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is built without container layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static SeeasylabelLabelRowScreenUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeasylabelLabelRowScreenUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the root itself. parent, when given, only
    // supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.seeasylabel_label_row_screen_us, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added before bind runs, so a failed bind leaves the root already inside parent.
    return bind(root);
  }

  /**
   * Either returns a binding with all twenty views or throws; it never returns null or a partly
   * filled object. A view found at an id but of a class other than the local variable's type fails
   * the assignment with ClassCastException.
   */
  @NonNull
  public static SeeasylabelLabelRowScreenUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btn;
      ConstraintLayout btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn_equipment;
      LinearLayout btnEquipment = ViewBindings.findChildViewById(rootView, id);
      if (btnEquipment == null) {
        break missingId;
      }

      // Each id is stored before its lookup, so when a check fails, the code after the block knows
      // which lookup it was. For example, if btn_next and zoom_layout are both missing, the
      // message names btn_next, because the block exits here first.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.endEquipment;
      TextView endEquipment = ViewBindings.findChildViewById(rootView, id);
      if (endEquipment == null) {
        break missingId;
      }

      id = R.id.equipment;
      TextView equipment = ViewBindings.findChildViewById(rootView, id);
      if (equipment == null) {
        break missingId;
      }

      id = R.id.equipment_logo;
      TextView equipmentLogo = ViewBindings.findChildViewById(rootView, id);
      if (equipmentLogo == null) {
        break missingId;
      }

      id = R.id.equipment_name;
      TextView equipmentName = ViewBindings.findChildViewById(rootView, id);
      if (equipmentName == null) {
        break missingId;
      }

      id = R.id.evenNumberRecyclerView;
      RecyclerView evenNumberRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (evenNumberRecyclerView == null) {
        break missingId;
      }

      id = R.id.oddNumberRecyclerView;
      RecyclerView oddNumberRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (oddNumberRecyclerView == null) {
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

      id = R.id.txt_module_configuration;
      TextView txtModuleConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (txtModuleConfiguration == null) {
        break missingId;
      }

      id = R.id.zoom_layout;
      ZoomLayout zoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayout == null) {
        break missingId;
      }

      // Reached only once all twenty null checks pass; the cast of rootView throws
      // ClassCastException when the passed view is not a ConstraintLayout.
      return new SeeasylabelLabelRowScreenUsBinding((ConstraintLayout) rootView, btn, btnEquipment,
          btnNext, btnPrevious, endEquipment, equipment, equipmentLogo, equipmentName,
          evenNumberRecyclerView, oddNumberRecyclerView, panelGrid, panelPicture, recyclerOverlay1,
          recyclerOverlay2, seeasylabelGuideline2, seeasylabelGuideline3, seeasylabelGuideline4,
          seeasylabelGuideline5, txtModuleConfiguration, zoomLayout);
    }
    // getResourceName gives the package-qualified name of the missing id, and the exception
    // message carries it so the failing layout element can be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
