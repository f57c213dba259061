/*
 * Gives typed access to the saved-grid details layout: a ConstraintLayout root holding
 * label-access and label-export rows, an electric-tab row, module and row counters, a photo row
 * and three separator views. inflate builds the view tree detached from any parent, attaches it
 * only on request, and passes it to bind. bind looks up twenty children by id in a fixed order and
 * constructs the binding only when every one is found. All fields are final and set once in the
 * private constructor, so a binding always refers to the views it was built from.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seeasylabel.R;

public final class SeeasylabelSavedGridLayoutBinding implements ViewBinding {
  /**
   * The root stays private; getRoot returns it already typed as ConstraintLayout, so callers need
   * no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout accessLabelContainer;

  @NonNull
  public final TextView electricTab;

  @NonNull
  public final RelativeLayout electricTabContainer;

  @NonNull
  public final TextView electricTabText;

  @NonNull
  public final LinearLayout exportLabelContainer;

  @NonNull
  public final LinearLayout installationTypeLayout;

  @NonNull
  public final TextView installationTypeTxt;

  @NonNull
  public final TextView nbrModule;

  @NonNull
  public final RelativeLayout nbrModuleContainer;

  @NonNull
  public final TextView nbrRow;

  @NonNull
  public final RelativeLayout nbrRowContainer;

  @NonNull
  public final TextView photoArrow;

  @NonNull
  public final ImageView photoUsed;

  @NonNull
  public final LinearLayout photoUsedContainer;

  @NonNull
  public final TextView photoUsedText;

  /**
   * The three separators are bound as plain View, so these fields offer only generic View
   * operations such as visibility or layout params.
   */
  @NonNull
  public final View separation1;

  @NonNull
  public final View separation2;

  @NonNull
  public final View separation3;

  @NonNull
  public final TextView txtAccessLabels;

  @NonNull
  public final TextView txtExportLabels;

  private SeeasylabelSavedGridLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accessLabelContainer, @NonNull TextView electricTab,
      @NonNull RelativeLayout electricTabContainer, @NonNull TextView electricTabText,
      @NonNull LinearLayout exportLabelContainer, @NonNull LinearLayout installationTypeLayout,
      @NonNull TextView installationTypeTxt, @NonNull TextView nbrModule,
      @NonNull RelativeLayout nbrModuleContainer, @NonNull TextView nbrRow,
      @NonNull RelativeLayout nbrRowContainer, @NonNull TextView photoArrow,
      @NonNull ImageView photoUsed, @NonNull LinearLayout photoUsedContainer,
      @NonNull TextView photoUsedText, @NonNull View separation1, @NonNull View separation2,
      @NonNull View separation3, @NonNull TextView txtAccessLabels,
      @NonNull TextView txtExportLabels) {
    this.rootView = rootView;
    this.accessLabelContainer = accessLabelContainer;
    this.electricTab = electricTab;
    this.electricTabContainer = electricTabContainer;
    this.electricTabText = electricTabText;
    this.exportLabelContainer = exportLabelContainer;
    this.installationTypeLayout = installationTypeLayout;
    this.installationTypeTxt = installationTypeTxt;
    this.nbrModule = nbrModule;
    this.nbrModuleContainer = nbrModuleContainer;
    this.nbrRow = nbrRow;
    this.nbrRowContainer = nbrRowContainer;
    this.photoArrow = photoArrow;
    this.photoUsed = photoUsed;
    this.photoUsedContainer = photoUsedContainer;
    this.photoUsedText = photoUsedText;
    this.separation1 = separation1;
    this.separation2 = separation2;
    this.separation3 = separation3;
    this.txtAccessLabels = txtAccessLabels;
    this.txtExportLabels = txtExportLabels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeasylabelSavedGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the returned root carries no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeasylabelSavedGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. Adding the view afterwards keeps root pointing at the layout's own
    // top view, which bind needs; inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.seeasylabel_saved_grid_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeasylabelSavedGridLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The lookups run in field order, so when several children are missing only the first in
      // this order is reported. For example, if both electric_tab and photo_used are absent, id
      // stops at electric_tab and the exception names that one.
      id = R.id.access_label_container;
      // findChildViewById searches the children of rootView and their descendants but not rootView
      // itself, so a view nested inside one of the containers is still found.
      LinearLayout accessLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (accessLabelContainer == null) {
        break missingId;
      }

      id = R.id.electric_tab;
      TextView electricTab = ViewBindings.findChildViewById(rootView, id);
      if (electricTab == null) {
        break missingId;
      }

      id = R.id.electric_tab_container;
      RelativeLayout electricTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (electricTabContainer == null) {
        break missingId;
      }

      id = R.id.electric_tab_text;
      TextView electricTabText = ViewBindings.findChildViewById(rootView, id);
      if (electricTabText == null) {
        break missingId;
      }

      id = R.id.export_label_container;
      LinearLayout exportLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (exportLabelContainer == null) {
        break missingId;
      }

      id = R.id.installationTypeLayout;
      LinearLayout installationTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (installationTypeLayout == null) {
        break missingId;
      }

      id = R.id.installationTypeTxt;
      TextView installationTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (installationTypeTxt == null) {
        break missingId;
      }

      id = R.id.nbr_module;
      TextView nbrModule = ViewBindings.findChildViewById(rootView, id);
      if (nbrModule == null) {
        break missingId;
      }

      id = R.id.nbr_module_container;
      RelativeLayout nbrModuleContainer = ViewBindings.findChildViewById(rootView, id);
      if (nbrModuleContainer == null) {
        break missingId;
      }

      id = R.id.nbr_row;
      TextView nbrRow = ViewBindings.findChildViewById(rootView, id);
      if (nbrRow == null) {
        break missingId;
      }

      id = R.id.nbr_row_container;
      RelativeLayout nbrRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (nbrRowContainer == null) {
        break missingId;
      }

      id = R.id.photo_arrow;
      TextView photoArrow = ViewBindings.findChildViewById(rootView, id);
      if (photoArrow == null) {
        break missingId;
      }

      id = R.id.photo_used;
      // The generic lookup result is cast to the variable's type at this assignment, so a view
      // with this id that is not an ImageView throws ClassCastException rather than being reported
      // as missing.
      ImageView photoUsed = ViewBindings.findChildViewById(rootView, id);
      if (photoUsed == null) {
        break missingId;
      }

      id = R.id.photo_used_container;
      LinearLayout photoUsedContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoUsedContainer == null) {
        break missingId;
      }

      id = R.id.photo_used_text;
      TextView photoUsedText = ViewBindings.findChildViewById(rootView, id);
      if (photoUsedText == null) {
        break missingId;
      }

      id = R.id.separation1;
      View separation1 = ViewBindings.findChildViewById(rootView, id);
      if (separation1 == null) {
        break missingId;
      }

      id = R.id.separation2;
      View separation2 = ViewBindings.findChildViewById(rootView, id);
      if (separation2 == null) {
        break missingId;
      }

      id = R.id.separation3;
      View separation3 = ViewBindings.findChildViewById(rootView, id);
      if (separation3 == null) {
        break missingId;
      }

      id = R.id.txt_access_labels;
      TextView txtAccessLabels = ViewBindings.findChildViewById(rootView, id);
      if (txtAccessLabels == null) {
        break missingId;
      }

      id = R.id.txt_export_labels;
      TextView txtExportLabels = ViewBindings.findChildViewById(rootView, id);
      if (txtExportLabels == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new SeeasylabelSavedGridLayoutBinding((ConstraintLayout) rootView,
          accessLabelContainer, electricTab, electricTabContainer, electricTabText,
          exportLabelContainer, installationTypeLayout, installationTypeTxt, nbrModule,
          nbrModuleContainer, nbrRow, nbrRowContainer, photoArrow, photoUsed, photoUsedContainer,
          photoUsedText, separation1, separation2, separation3, txtAccessLabels, txtExportLabels);
    }
    // id still holds the failed lookup's value, which turns into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
