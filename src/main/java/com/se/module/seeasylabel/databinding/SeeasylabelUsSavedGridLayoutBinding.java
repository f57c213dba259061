/*
 * Holds typed references to the views of the US saved-grid layout: containers, text views, one
 * image, two separator views and the ConstraintLayout root. inflate creates the layout and passes
 * it to bind. bind looks up seventeen children by id in a fixed order and builds the holder only
 * when every one is found; the root itself fills the last field without a lookup. A missing child
 * ends the search, and its resource name is reported in a NullPointerException.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * A view binding class for views within the layout seeasylabel_us_saved_grid_layout.xml.
 */
public final class SeeasylabelUsSavedGridLayoutBinding implements ViewBinding {
  /**
   * This is the same object as usSavedGridLayout, since bind fills both from the view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout accessLabelContainer;

  @NonNull
  public final FrameLayout accessLabelContainerLayout;

  @NonNull
  public final LinearLayout exportLabelContainer;

  @NonNull
  public final FrameLayout exportLabelContainerLayout;

  @NonNull
  public final LinearLayout homeReturnContainer;

  @NonNull
  public final TextView nbrRow;

  @NonNull
  public final RelativeLayout nbrRowContainer;

  @NonNull
  public final TextView photoArrow;

  @NonNull
  public final ImageView photoUsed;

  @NonNull
  public final RelativeLayout photoUsedContainer;

  @NonNull
  public final TextView photoUsedText;

  @NonNull
  public final TextView range;

  @NonNull
  public final RelativeLayout rangeContainer;

  /**
   * Typed as plain View, so bind accepts a view of any class with this id.
   */
  @NonNull
  public final View separation2;

  @NonNull
  public final View separation3;

  @NonNull
  public final TextView txtAccessLabels;

  @NonNull
  public final TextView txtExportLabels;

  @NonNull
  public final TextView txtReturnLabels;

  /**
   * This view is not a child lookup. bind fills it with the root itself, so it always equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout usSavedGridLayout;

  /**
   * The constructor is private, so only bind creates instances, after all seventeen lookups have
   * succeeded.
   */
  private SeeasylabelUsSavedGridLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accessLabelContainer,
      @NonNull FrameLayout accessLabelContainerLayout,
      @NonNull LinearLayout exportLabelContainer, @NonNull FrameLayout exportLabelContainerLayout,
      @NonNull LinearLayout homeReturnContainer, @NonNull TextView nbrRow,
      @NonNull RelativeLayout nbrRowContainer, @NonNull TextView photoArrow,
      @NonNull ImageView photoUsed, @NonNull RelativeLayout photoUsedContainer,
      @NonNull TextView photoUsedText, @NonNull TextView range,
      @NonNull RelativeLayout rangeContainer, @NonNull View separation2,
      @NonNull View separation3, @NonNull TextView txtAccessLabels,
      @NonNull TextView txtExportLabels, @NonNull TextView txtReturnLabels,
      @NonNull ConstraintLayout usSavedGridLayout) {
    this.rootView = rootView;
    this.accessLabelContainer = accessLabelContainer;
    this.accessLabelContainerLayout = accessLabelContainerLayout;
    this.exportLabelContainer = exportLabelContainer;
    this.exportLabelContainerLayout = exportLabelContainerLayout;
    this.homeReturnContainer = homeReturnContainer;
    this.nbrRow = nbrRow;
    this.nbrRowContainer = nbrRowContainer;
    this.photoArrow = photoArrow;
    this.photoUsed = photoUsed;
    this.photoUsedContainer = photoUsedContainer;
    this.photoUsedText = photoUsedText;
    this.range = range;
    this.rangeContainer = rangeContainer;
    this.separation2 = separation2;
    this.separation3 = separation3;
    this.txtAccessLabels = txtAccessLabels;
    this.txtExportLabels = txtExportLabels;
    this.txtReturnLabels = txtReturnLabels;
    this.usSavedGridLayout = usSavedGridLayout;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeasylabelUsSavedGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent and no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeasylabelUsSavedGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; passing false makes inflate return the layout root
    // that bind expects.
    View root = inflater.inflate(R.layout.seeasylabel_us_saved_grid_layout, parent, false);
    if (attachToParent) {
      // Attaches after inflating, so bind still receives the layout root rather than the parent.
      // This branch requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeasylabelUsSavedGridLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and the first null stops them. If both access containers are
    // absent, only access_label_container is reported.
    missingId: {
      id = R.id.access_label_container;
      // Searches the views under rootView for this id and returns null when none matches.
      LinearLayout accessLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (accessLabelContainer == null) {
        break missingId;
      }

      id = R.id.access_label_container_layout;
      FrameLayout accessLabelContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (accessLabelContainerLayout == null) {
        break missingId;
      }

      id = R.id.export_label_container;
      LinearLayout exportLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (exportLabelContainer == null) {
        break missingId;
      }

      id = R.id.export_label_container_layout;
      FrameLayout exportLabelContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (exportLabelContainerLayout == null) {
        break missingId;
      }

      id = R.id.home_return_container;
      LinearLayout homeReturnContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeReturnContainer == null) {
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
      // The lookup is typed ImageView; a view of another class with this id throws
      // ClassCastException at this assignment.
      ImageView photoUsed = ViewBindings.findChildViewById(rootView, id);
      if (photoUsed == null) {
        break missingId;
      }

      id = R.id.photo_used_container;
      RelativeLayout photoUsedContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoUsedContainer == null) {
        break missingId;
      }

      id = R.id.photo_used_text;
      TextView photoUsedText = ViewBindings.findChildViewById(rootView, id);
      if (photoUsedText == null) {
        break missingId;
      }

      id = R.id.range;
      TextView range = ViewBindings.findChildViewById(rootView, id);
      if (range == null) {
        break missingId;
      }

      id = R.id.range_container;
      RelativeLayout rangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rangeContainer == null) {
        break missingId;
      }

      id = R.id.separation2;
      // Because the type is plain View, no cast can fail here; only a missing view breaks out.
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

      id = R.id.txt_return_labels;
      TextView txtReturnLabels = ViewBindings.findChildViewById(rootView, id);
      if (txtReturnLabels == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so this field needs no null check and cannot
      // cause the exception below.
      ConstraintLayout usSavedGridLayout = (ConstraintLayout) rootView;

      // The root is passed twice, once as rootView and once as usSavedGridLayout. Both rely on the
      // root being a ConstraintLayout, and another root class throws ClassCastException.
      return new SeeasylabelUsSavedGridLayoutBinding((ConstraintLayout) rootView,
          accessLabelContainer, accessLabelContainerLayout, exportLabelContainer,
          exportLabelContainerLayout, homeReturnContainer, nbrRow, nbrRowContainer, photoArrow,
          photoUsed, photoUsedContainer, photoUsedText, range, rangeContainer, separation2,
          separation3, txtAccessLabels, txtExportLabels, txtReturnLabels, usSavedGridLayout);
    }
    // Converts the failing id into its resource name, for example
    // com.se.module.seeasylabel:id/separation3, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
