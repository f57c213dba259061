/*
 * Holds typed references to the nineteen child views of the seeasylabel_label_row_screen_qox
 * layout that bind requires, so callers use fields instead of repeated id lookups. inflate builds
 * the view tree from the layout and passes its root to bind, and bind can also be called directly
 * on a tree that already exists. bind looks up each id in a fixed order and constructs the object
 * only when all are present; otherwise it throws and names the first absent id. The constructor is
 * private and only bind calls it, after every null check has passed, so a returned binding never
 * holds a null view.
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

public final class SeeasylabelLabelRowScreenQoxBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; bind casts the view it receives to ConstraintLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addUsageTv;

  /**
   * Typed as plain View, so a view of any class at this id satisfies the lookup, while every other
   * field needs a view of its declared subclass.
   */
  @NonNull
  public final View blackBackgroundView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ConstraintLayout btnEquipment;

  @NonNull
  public final ImageView cancelView;

  @NonNull
  public final TextView endEquipment;

  @NonNull
  public final ImageView handIconView;

  @NonNull
  public final ImageView nextModuleBt;

  @NonNull
  public final ConstraintLayout panelGrid;

  @NonNull
  public final ImageView panelPicture;

  @NonNull
  public final ImageView previousModuleBt;

  @NonNull
  public final Button saveRow;

  @NonNull
  public final TextView scrollHelpText;

  @NonNull
  public final TextView selectTextView;

  @NonNull
  public final TextView txtModuleConfiguration;

  @NonNull
  public final ConstraintLayout usageContentLayout;

  @NonNull
  public final TextView usageLogoView;

  @NonNull
  public final TextView usageNameView;

  @NonNull
  public final ZoomLayout zoomLayout;

  /**
   * Private, so the only way to get an instance is through bind, which passes views already
   * checked for null in the order of this parameter list.
   */
  private SeeasylabelLabelRowScreenQoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addUsageTv, @NonNull View blackBackgroundView,
      @NonNull LinearLayout bottomLayout, @NonNull ConstraintLayout btnEquipment,
      @NonNull ImageView cancelView, @NonNull TextView endEquipment,
      @NonNull ImageView handIconView, @NonNull ImageView nextModuleBt,
      @NonNull ConstraintLayout panelGrid, @NonNull ImageView panelPicture,
      @NonNull ImageView previousModuleBt, @NonNull Button saveRow,
      @NonNull TextView scrollHelpText, @NonNull TextView selectTextView,
      @NonNull TextView txtModuleConfiguration, @NonNull ConstraintLayout usageContentLayout,
      @NonNull TextView usageLogoView, @NonNull TextView usageNameView,
      @NonNull ZoomLayout zoomLayout) {
    this.rootView = rootView;
    this.addUsageTv = addUsageTv;
    this.blackBackgroundView = blackBackgroundView;
    this.bottomLayout = bottomLayout;
    this.btnEquipment = btnEquipment;
    this.cancelView = cancelView;
    this.endEquipment = endEquipment;
    this.handIconView = handIconView;
    this.nextModuleBt = nextModuleBt;
    this.panelGrid = panelGrid;
    this.panelPicture = panelPicture;
    this.previousModuleBt = previousModuleBt;
    this.saveRow = saveRow;
    this.scrollHelpText = scrollHelpText;
    this.selectTextView = selectTextView;
    this.txtModuleConfiguration = txtModuleConfiguration;
    this.usageContentLayout = usageContentLayout;
    this.usageLogoView = usageLogoView;
    this.usageNameView = usageNameView;
    this.zoomLayout = zoomLayout;
  }

  /**
   * Returns the same ConstraintLayout on every call; nothing is inflated or looked up here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static SeeasylabelLabelRowScreenQoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeasylabelLabelRowScreenQoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted, so the inflater returns
    // the root itself rather than the parent and uses parent only to produce layout parameters.
    View root = inflater.inflate(R.layout.seeasylabel_label_row_screen_qox, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added before bind runs, so if bind then throws for a missing view, the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException instead of returning null when any required id is absent, so
   * callers get either a complete binding or none. A view whose id matches but whose class differs
   * from the local variable's type fails the assignment with ClassCastException.
   */
  @NonNull
  public static SeeasylabelLabelRowScreenQoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.addUsageTv;
      // Each lookup is followed at once by its null check, and the checks run top to bottom. If
      // both addUsageTv and zoom_layout are absent, the block exits here first and the exception
      // names addUsageTv, not zoom_layout.
      TextView addUsageTv = ViewBindings.findChildViewById(rootView, id);
      if (addUsageTv == null) {
        break missingId;
      }

      id = R.id.blackBackgroundView;
      View blackBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (blackBackgroundView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_equipment;
      ConstraintLayout btnEquipment = ViewBindings.findChildViewById(rootView, id);
      if (btnEquipment == null) {
        break missingId;
      }

      id = R.id.cancelView;
      ImageView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.endEquipment;
      TextView endEquipment = ViewBindings.findChildViewById(rootView, id);
      if (endEquipment == null) {
        break missingId;
      }

      id = R.id.handIconView;
      ImageView handIconView = ViewBindings.findChildViewById(rootView, id);
      if (handIconView == null) {
        break missingId;
      }

      id = R.id.nextModuleBt;
      ImageView nextModuleBt = ViewBindings.findChildViewById(rootView, id);
      if (nextModuleBt == null) {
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

      id = R.id.previousModuleBt;
      ImageView previousModuleBt = ViewBindings.findChildViewById(rootView, id);
      if (previousModuleBt == null) {
        break missingId;
      }

      id = R.id.save_row;
      Button saveRow = ViewBindings.findChildViewById(rootView, id);
      if (saveRow == null) {
        break missingId;
      }

      id = R.id.scrollHelpText;
      TextView scrollHelpText = ViewBindings.findChildViewById(rootView, id);
      if (scrollHelpText == null) {
        break missingId;
      }

      id = R.id.selectTextView;
      TextView selectTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectTextView == null) {
        break missingId;
      }

      id = R.id.txt_module_configuration;
      TextView txtModuleConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (txtModuleConfiguration == null) {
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

      id = R.id.zoom_layout;
      ZoomLayout zoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayout == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast of rootView throws
      // ClassCastException if the passed view is not a ConstraintLayout.
      return new SeeasylabelLabelRowScreenQoxBinding((ConstraintLayout) rootView, addUsageTv,
          blackBackgroundView, bottomLayout, btnEquipment, cancelView, endEquipment, handIconView,
          nextModuleBt, panelGrid, panelPicture, previousModuleBt, saveRow, scrollHelpText,
          selectTextView, txtModuleConfiguration, usageContentLayout, usageLogoView, usageNameView,
          zoomLayout);
    }
    // id still holds the value set just before the failed lookup, so getResourceName turns it into
    // the resource name of the first missing view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
