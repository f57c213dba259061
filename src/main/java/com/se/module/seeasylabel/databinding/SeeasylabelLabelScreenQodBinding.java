/*
 * Wraps the views of the seeasylabel_label_screen_qod layout in one object with a typed final
 * field for each, so callers reach them without repeated id lookups. Both inflate overloads build
 * the view tree and pass its root to bind. bind is the only place an instance is created. It
 * resolves each required child by id in a fixed order, then either hands them all to the private
 * constructor or throws naming the first id it could not find. The root must be a
 * ConstraintLayout, and the same object serves as both getRoot() and gridSetupContainer.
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

public final class SeeasylabelLabelScreenQodBinding implements ViewBinding {
  /**
   * The inflated root, also stored in gridSetupContainer, because bind passes the same object for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFinishProject;

  @NonNull
  public final Button btnGeneratePdf;

  @NonNull
  public final LinearLayout btnsContainer;

  @NonNull
  public final CreateGridStepsQOD createGridSteps;

  @NonNull
  public final TextView editIcon;

  @NonNull
  public final ConstraintLayout editLabelCl;

  /**
   * Not looked up by id: bind stores the root view here, so this is the object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout gridSetupContainer;

  @NonNull
  public final ConstraintLayout panelGrid;

  @NonNull
  public final ImageView panelPicture;

  @NonNull
  public final LinearLayout parentLl;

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
  public final TextView textEdit;

  @NonNull
  public final ZoomLayout zoomLayout;

  /**
   * Private, so bind is the only way to obtain an instance, and only after every view was found;
   * it just stores its arguments.
   */
  private SeeasylabelLabelScreenQodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFinishProject, @NonNull Button btnGeneratePdf,
      @NonNull LinearLayout btnsContainer, @NonNull CreateGridStepsQOD createGridSteps,
      @NonNull TextView editIcon, @NonNull ConstraintLayout editLabelCl,
      @NonNull ConstraintLayout gridSetupContainer, @NonNull ConstraintLayout panelGrid,
      @NonNull ImageView panelPicture, @NonNull LinearLayout parentLl,
      @NonNull RecyclerView recyclerOverlay1, @NonNull RecyclerView recyclerOverlay2,
      @NonNull Guideline seeasylabelGuideline2, @NonNull Guideline seeasylabelGuideline3,
      @NonNull Guideline seeasylabelGuideline4, @NonNull TextView textEdit,
      @NonNull ZoomLayout zoomLayout) {
    this.rootView = rootView;
    this.btnFinishProject = btnFinishProject;
    this.btnGeneratePdf = btnGeneratePdf;
    this.btnsContainer = btnsContainer;
    this.createGridSteps = createGridSteps;
    this.editIcon = editIcon;
    this.editLabelCl = editLabelCl;
    this.gridSetupContainer = gridSetupContainer;
    this.panelGrid = panelGrid;
    this.panelPicture = panelPicture;
    this.parentLl = parentLl;
    this.recyclerOverlay1 = recyclerOverlay1;
    this.recyclerOverlay2 = recyclerOverlay2;
    this.seeasylabelGuideline2 = seeasylabelGuideline2;
    this.seeasylabelGuideline3 = seeasylabelGuideline3;
    this.seeasylabelGuideline4 = seeasylabelGuideline4;
    this.textEdit = textEdit;
    this.zoomLayout = zoomLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeasylabelLabelScreenQodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the inflater has no container to build layout params for the
    // root, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeasylabelLabelScreenQodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params for the root. Attaching
    // waits for the explicit addView below, so bind receives the layout's own root rather than the
    // parent, which an attaching inflate would return.
    View root = inflater.inflate(R.layout.seeasylabel_label_screen_qod, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException, so
    // callers that attach must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeasylabelLabelScreenQodBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in this order, so only the earliest absent view is reported; for example, if
    // both panelPicture and zoom_layout are absent, id still holds R.id.panelPicture when the
    // block is left.
    missingId: {
      id = R.id.btn_finish_project;
      TextView btnFinishProject = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishProject == null) {
        break missingId;
      }

      id = R.id.btn_generate_pdf;
      Button btnGeneratePdf = ViewBindings.findChildViewById(rootView, id);
      if (btnGeneratePdf == null) {
        break missingId;
      }

      id = R.id.btns_container;
      LinearLayout btnsContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnsContainer == null) {
        break missingId;
      }

      id = R.id.create_grid_steps;
      CreateGridStepsQOD createGridSteps = ViewBindings.findChildViewById(rootView, id);
      if (createGridSteps == null) {
        break missingId;
      }

      id = R.id.editIcon;
      TextView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.editLabelCl;
      ConstraintLayout editLabelCl = ViewBindings.findChildViewById(rootView, id);
      if (editLabelCl == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child lookup only examines views
      // below the root and would never match the root itself. A root that is not a
      // ConstraintLayout throws ClassCastException here, before panel_grid and the later ids are
      // checked.
      ConstraintLayout gridSetupContainerRoot = (ConstraintLayout) rootView;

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

      id = R.id.textEdit;
      TextView textEdit = ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id.zoom_layout;
      ZoomLayout zoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; gridSetupContainerRoot and the cast
      // rootView are the same object.
      return new SeeasylabelLabelScreenQodBinding((ConstraintLayout) rootView, btnFinishProject,
          btnGeneratePdf, btnsContainer, createGridSteps, editIcon, editLabelCl,
          gridSetupContainerRoot, panelGrid, panelPicture, parentLl, recyclerOverlay1,
          recyclerOverlay2, seeasylabelGuideline2, seeasylabelGuideline3, seeasylabelGuideline4,
          textEdit, zoomLayout);
    }
    // Turns the numeric id into its full resource name, such as <package>:id/zoom_layout, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at bind time, not later when a null field would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
