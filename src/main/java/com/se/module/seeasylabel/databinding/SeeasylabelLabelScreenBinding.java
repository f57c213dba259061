/*
 * Binds the eight required child views of the seeasylabel_label_screen layout into final fields,
 * including two of the module's own view classes, CreateGridSteps and GenericItemOverView. inflate
 * creates the tree and passes its root to bind. bind looks each id up in order and returns a
 * complete binding, or throws and names the first id it could not find.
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

import com.otaliastudios.zoom.ZoomLayout;
import com.se.module.seeasylabel.R;
import com.se.module.seeasylabel.components.CreateGridSteps;
import com.se.module.seeasylabel.view.GenericItemOverView;

public final class SeeasylabelLabelScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFinishProject;

  @NonNull
  public final Button btnGeneratePdf;

  @NonNull
  public final LinearLayout btnsContainer;

  /**
   * Looked up by id like the platform widgets, so CreateGridSteps must be a View subclass; a view
   * of a different class at this id fails bind with ClassCastException.
   */
  @NonNull
  public final CreateGridSteps createGridSteps;

  @NonNull
  public final GenericItemOverView overview;

  @NonNull
  public final ConstraintLayout panelGrid;

  @NonNull
  public final ImageView panelPicture;

  @NonNull
  public final ZoomLayout zoomLayout;

  /**
   * Private; bind is the only caller and supplies all eight views already checked for null.
   */
  private SeeasylabelLabelScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFinishProject, @NonNull Button btnGeneratePdf,
      @NonNull LinearLayout btnsContainer, @NonNull CreateGridSteps createGridSteps,
      @NonNull GenericItemOverView overview, @NonNull ConstraintLayout panelGrid,
      @NonNull ImageView panelPicture, @NonNull ZoomLayout zoomLayout) {
    this.rootView = rootView;
    this.btnFinishProject = btnFinishProject;
    this.btnGeneratePdf = btnGeneratePdf;
    this.btnsContainer = btnsContainer;
    this.createGridSteps = createGridSteps;
    this.overview = overview;
    this.panelGrid = panelGrid;
    this.panelPicture = panelPicture;
    this.zoomLayout = zoomLayout;
  }

  /**
   * Returns the root stored at construction, without further lookups.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the root to a container
   * itself.
   */
  @NonNull
  public static SeeasylabelLabelScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeasylabelLabelScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever attachToParent says, so the inflater returns the root itself
    // rather than the parent; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.seeasylabel_label_screen, parent, false);
    // A non-null parent is required here when attachToParent is true, since addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException instead of returning null, so a caller never gets a binding with a
   * missing view.
   */
  @NonNull
  public static SeeasylabelLabelScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_finish_project;
      // Order matters only for the error: if btn_finish_project and zoom_layout are both absent,
      // the block exits on this first check and the message names btn_finish_project.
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
      CreateGridSteps createGridSteps = ViewBindings.findChildViewById(rootView, id);
      if (createGridSteps == null) {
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

      id = R.id.zoom_layout;
      ZoomLayout zoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayout == null) {
        break missingId;
      }

      // The cast needs the passed root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new SeeasylabelLabelScreenBinding((ConstraintLayout) rootView, btnFinishProject,
          btnGeneratePdf, btnsContainer, createGridSteps, overview, panelGrid, panelPicture,
          zoomLayout);
    }
    // id holds the last value assigned, which is the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
