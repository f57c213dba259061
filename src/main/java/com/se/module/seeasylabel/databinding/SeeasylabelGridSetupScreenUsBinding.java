/*
 * Gives typed access to the views of the seeasylabel_grid_setup_screen_us layout. It has the same
 * fields, lookup order and failure behaviour as SeeasylabelGridSetupScreenCaBinding and differs
 * only in the layout resource that inflate reads. The inflate overloads create the tree and
 * delegate to bind, which resolves each child ID one after another and constructs the binding only
 * if none is missing. After construction every public field refers to a live view. The
 * ConstraintLayout root is reachable both through getRoot and through gridSetupContainer.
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
import com.se.module.seeasylabel.components.CreateGridSteps;
import com.se.module.seeasylabel.view.GenericItemOverView;

public final class SeeasylabelGridSetupScreenUsBinding implements ViewBinding {
  /**
   * Private root reference; getRoot returns it typed as ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CreateGridSteps createGridSteps;

  @NonNull
  public final RecyclerView evenNumberRecyclerView;

  /**
   * Not looked up by ID: bind assigns the root itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout gridSetupContainer;

  @NonNull
  public final LinearLayout moduleCombineHelpView;

  @NonNull
  public final TextView moduleCombineTextView;

  @NonNull
  public final RecyclerView oddNumberRecyclerView;

  @NonNull
  public final GenericItemOverView overview;

  @NonNull
  public final ConstraintLayout panelGrid;

  @NonNull
  public final ImageView panelPicture;

  @NonNull
  public final RecyclerView recyclerOverlay1;

  @NonNull
  public final RecyclerView recyclerOverlay2;

  @NonNull
  public final Guideline seeasylabelGuideline2;

  @NonNull
  public final Guideline seeasylabelGuideline3;

  @NonNull
  public final Guideline seeasylabelGuideline4;

  @NonNull
  public final Guideline seeasylabelGuideline5;

  @NonNull
  public final ZoomLayout zoomLayout;

  /**
   * Reachable only through bind, which guarantees that none of the nineteen references is null
   * before they are stored.
   */
  private SeeasylabelGridSetupScreenUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnContainer, @NonNull Button btnNext,
      @NonNull CreateGridSteps createGridSteps, @NonNull RecyclerView evenNumberRecyclerView,
      @NonNull ConstraintLayout gridSetupContainer,
      @NonNull LinearLayout moduleCombineHelpView, @NonNull TextView moduleCombineTextView,
      @NonNull RecyclerView oddNumberRecyclerView, @NonNull GenericItemOverView overview,
      @NonNull ConstraintLayout panelGrid, @NonNull ImageView panelPicture,
      @NonNull RecyclerView recyclerOverlay1, @NonNull RecyclerView recyclerOverlay2,
      @NonNull Guideline seeasylabelGuideline2, @NonNull Guideline seeasylabelGuideline3,
      @NonNull Guideline seeasylabelGuideline4, @NonNull Guideline seeasylabelGuideline5,
      @NonNull ZoomLayout zoomLayout) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.btnNext = btnNext;
    this.createGridSteps = createGridSteps;
    this.evenNumberRecyclerView = evenNumberRecyclerView;
    this.gridSetupContainer = gridSetupContainer;
    this.moduleCombineHelpView = moduleCombineHelpView;
    this.moduleCombineTextView = moduleCombineTextView;
    this.oddNumberRecyclerView = oddNumberRecyclerView;
    this.overview = overview;
    this.panelGrid = panelGrid;
    this.panelPicture = panelPicture;
    this.recyclerOverlay1 = recyclerOverlay1;
    this.recyclerOverlay2 = recyclerOverlay2;
    this.seeasylabelGuideline2 = seeasylabelGuideline2;
    this.seeasylabelGuideline3 = seeasylabelGuideline3;
    this.seeasylabelGuideline4 = seeasylabelGuideline4;
    this.seeasylabelGuideline5 = seeasylabelGuideline5;
    this.zoomLayout = zoomLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller is responsible for adding getRoot
   * to a container.
   */
  @NonNull
  public static SeeasylabelGridSetupScreenUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeasylabelGridSetupScreenUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; with attachToRoot true it would return the parent
    // instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.seeasylabel_grid_setup_screen_us, parent, false);
    // Manual attach step; a null parent combined with attachToParent true fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view makes bind throw even after the root was added to parent.
    return bind(root);
  }

  @NonNull
  public static SeeasylabelGridSetupScreenUsBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved, so the code after the labelled block knows which lookup
    // failed.
    int id;
    // Lookups stop at the first null and skip to the exception, so only one missing ID is ever
    // reported. If every ID is present, the block ends in the return and the exception code is not
    // reached.
    missingId: {
      id = R.id.btn_container;
      // The generic lookup casts to the declared type, so a view with this ID but a different
      // class throws ClassCastException rather than returning null.
      LinearLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.create_grid_steps;
      CreateGridSteps createGridSteps = ViewBindings.findChildViewById(rootView, id);
      if (createGridSteps == null) {
        break missingId;
      }

      id = R.id.evenNumberRecyclerView;
      RecyclerView evenNumberRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (evenNumberRecyclerView == null) {
        break missingId;
      }

      // The layout root is used directly for this field; a root that is not a ConstraintLayout
      // makes this cast throw ClassCastException.
      ConstraintLayout gridSetupContainer = (ConstraintLayout) rootView;

      id = R.id.moduleCombineHelpView;
      LinearLayout moduleCombineHelpView = ViewBindings.findChildViewById(rootView, id);
      if (moduleCombineHelpView == null) {
        break missingId;
      }

      id = R.id.moduleCombineTextView;
      TextView moduleCombineTextView = ViewBindings.findChildViewById(rootView, id);
      if (moduleCombineTextView == null) {
        break missingId;
      }

      id = R.id.oddNumberRecyclerView;
      RecyclerView oddNumberRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (oddNumberRecyclerView == null) {
        break missingId;
      }

      id = R.id.overview;
      GenericItemOverView overview = ViewBindings.findChildViewById(rootView, id);
      if (overview == null) {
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

      id = R.id.zoom_layout;
      // Final required view; past this check all seventeen lookups have succeeded.
      ZoomLayout zoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayout == null) {
        break missingId;
      }

      // rootView and gridSetupContainer receive the same root object.
      return new SeeasylabelGridSetupScreenUsBinding((ConstraintLayout) rootView, btnContainer,
          btnNext, createGridSteps, evenNumberRecyclerView, gridSetupContainer,
          moduleCombineHelpView, moduleCombineTextView, oddNumberRecyclerView, overview, panelGrid,
          panelPicture, recyclerOverlay1, recyclerOverlay2, seeasylabelGuideline2,
          seeasylabelGuideline3, seeasylabelGuideline4, seeasylabelGuideline5, zoomLayout);
    }
    // Converts the failing ID to its resource name; an ID without a name makes getResourceName
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The error surfaces as a NullPointerException whose message carries the resource name, not as
    // a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
