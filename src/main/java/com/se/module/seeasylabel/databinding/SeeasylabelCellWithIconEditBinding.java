/*
 * Wraps the seeasylabel_cell_with_icon_edit layout, exposing seventeen typed child views and its
 * ConstraintLayout root. It has the same child set as the plain icon cell plus editButton,
 * editingTv and moduleIconNameLl, and there seeasylabelWhiteCell is a FrameLayout, not a
 * LinearLayout. Both inflate overloads funnel into bind, which checks every ID in declaration
 * order and either returns a fully filled instance through the private constructor or throws
 * naming the first ID it could not find. The fields are final, so an instance stays tied to the
 * one tree it was bound to.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seeasylabel.R;

public final class SeeasylabelCellWithIconEditBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView editingTv;

  @NonNull
  public final TextView moduleIcon;

  /**
   * Assigned as a LinearLayout in bind; a view of another class under moduleIconNameLl fails with
   * ClassCastException rather than the missing-ID error.
   */
  @NonNull
  public final LinearLayout moduleIconNameLl;

  @NonNull
  public final TextView moduleName;

  @NonNull
  public final TextView moduleRoom;

  @NonNull
  public final View seeasylabelBorderBottom;

  @NonNull
  public final View seeasylabelBorderLeft;

  @NonNull
  public final View seeasylabelBorderRight;

  @NonNull
  public final View seeasylabelBorderTop;

  @NonNull
  public final ConstraintLayout seeasylabelGreenCell;

  @NonNull
  public final Guideline seeasylabelGuideline1;

  @NonNull
  public final Guideline seeasylabelGuideline2;

  @NonNull
  public final Guideline seeasylabelGuideline3;

  @NonNull
  public final View seeasylabelTransparentCell1;

  @NonNull
  public final View seeasylabelTransparentCell2;

  /**
   * Typed FrameLayout here, while the non-edit cell binds the same ID as a LinearLayout, so the
   * two bindings are not interchangeable on one layout.
   */
  @NonNull
  public final FrameLayout seeasylabelWhiteCell;

  /**
   * Private, so the only way to obtain an instance is bind, which has verified every argument
   * first.
   */
  private SeeasylabelCellWithIconEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editButton, @NonNull TextView editingTv, @NonNull TextView moduleIcon,
      @NonNull LinearLayout moduleIconNameLl, @NonNull TextView moduleName,
      @NonNull TextView moduleRoom, @NonNull View seeasylabelBorderBottom,
      @NonNull View seeasylabelBorderLeft, @NonNull View seeasylabelBorderRight,
      @NonNull View seeasylabelBorderTop, @NonNull ConstraintLayout seeasylabelGreenCell,
      @NonNull Guideline seeasylabelGuideline1, @NonNull Guideline seeasylabelGuideline2,
      @NonNull Guideline seeasylabelGuideline3, @NonNull View seeasylabelTransparentCell1,
      @NonNull View seeasylabelTransparentCell2, @NonNull FrameLayout seeasylabelWhiteCell) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.editingTv = editingTv;
    this.moduleIcon = moduleIcon;
    this.moduleIconNameLl = moduleIconNameLl;
    this.moduleName = moduleName;
    this.moduleRoom = moduleRoom;
    this.seeasylabelBorderBottom = seeasylabelBorderBottom;
    this.seeasylabelBorderLeft = seeasylabelBorderLeft;
    this.seeasylabelBorderRight = seeasylabelBorderRight;
    this.seeasylabelBorderTop = seeasylabelBorderTop;
    this.seeasylabelGreenCell = seeasylabelGreenCell;
    this.seeasylabelGuideline1 = seeasylabelGuideline1;
    this.seeasylabelGuideline2 = seeasylabelGuideline2;
    this.seeasylabelGuideline3 = seeasylabelGuideline3;
    this.seeasylabelTransparentCell1 = seeasylabelTransparentCell1;
    this.seeasylabelTransparentCell2 = seeasylabelTransparentCell2;
    this.seeasylabelWhiteCell = seeasylabelWhiteCell;
  }

  /**
   * Gives back the exact view bind was called with.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and has no LayoutParams from its XML layout_
   * attributes until the caller adds it somewhere.
   */
  @NonNull
  public static SeeasylabelCellWithIconEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false in every case; attaching happens via addView afterwards, while
   * parent still shapes the LayoutParams. attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static SeeasylabelCellWithIconEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seeasylabel_cell_with_icon_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root, not on parent, so lookups cannot pick up same-ID views elsewhere
    // in the container.
    return bind(root);
  }

  /**
   * Looks up seventeen children in a fixed order; the first one missing decides which ID the
   * exception reports. rootView must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static SeeasylabelCellWithIconEditBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the ID that failed.
    int id;
    // Labeled block giving every failed lookup one shared exit to the throw below.
    missingId: {
      id = R.id.edit_button;
      // findChildViewById searches the children of rootView, not rootView itself, and yields null
      // if none matches.
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.editingTv;
      TextView editingTv = ViewBindings.findChildViewById(rootView, id);
      if (editingTv == null) {
        break missingId;
      }

      id = R.id.module_icon;
      TextView moduleIcon = ViewBindings.findChildViewById(rootView, id);
      if (moduleIcon == null) {
        break missingId;
      }

      id = R.id.moduleIconNameLl;
      LinearLayout moduleIconNameLl = ViewBindings.findChildViewById(rootView, id);
      // Example: if edit_button, editingTv and module_icon exist but moduleIconNameLl does not,
      // the break here leaves id at R.id.moduleIconNameLl and none of the later lookups run.
      if (moduleIconNameLl == null) {
        break missingId;
      }

      id = R.id.module_name;
      TextView moduleName = ViewBindings.findChildViewById(rootView, id);
      if (moduleName == null) {
        break missingId;
      }

      id = R.id.module_room;
      TextView moduleRoom = ViewBindings.findChildViewById(rootView, id);
      if (moduleRoom == null) {
        break missingId;
      }

      id = R.id.seeasylabel_border_bottom;
      View seeasylabelBorderBottom = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelBorderBottom == null) {
        break missingId;
      }

      id = R.id.seeasylabel_border_left;
      View seeasylabelBorderLeft = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelBorderLeft == null) {
        break missingId;
      }

      id = R.id.seeasylabel_border_right;
      View seeasylabelBorderRight = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelBorderRight == null) {
        break missingId;
      }

      id = R.id.seeasylabel_border_top;
      View seeasylabelBorderTop = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelBorderTop == null) {
        break missingId;
      }

      id = R.id.seeasylabel_green_cell;
      ConstraintLayout seeasylabelGreenCell = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelGreenCell == null) {
        break missingId;
      }

      id = R.id.seeasylabel_guideline_1;
      Guideline seeasylabelGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelGuideline1 == null) {
        break missingId;
      }

      id = R.id.seeasylabel_guideline_2;
      Guideline seeasylabelGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelGuideline2 == null) {
        break missingId;
      }

      id = R.id.seeasylabel_guideline_3;
      Guideline seeasylabelGuideline3 = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelGuideline3 == null) {
        break missingId;
      }

      id = R.id.seeasylabel_transparent_cell_1;
      View seeasylabelTransparentCell1 = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelTransparentCell1 == null) {
        break missingId;
      }

      id = R.id.seeasylabel_transparent_cell_2;
      View seeasylabelTransparentCell2 = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelTransparentCell2 == null) {
        break missingId;
      }

      id = R.id.seeasylabel_white_cell;
      FrameLayout seeasylabelWhiteCell = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelWhiteCell == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. Argument order must mirror the constructor's
      // parameters; many share the View type, so a swap would compile silently.
      return new SeeasylabelCellWithIconEditBinding((ConstraintLayout) rootView, editButton,
          editingTv, moduleIcon, moduleIconNameLl, moduleName, moduleRoom, seeasylabelBorderBottom,
          seeasylabelBorderLeft, seeasylabelBorderRight, seeasylabelBorderTop,
          seeasylabelGreenCell, seeasylabelGuideline1, seeasylabelGuideline2, seeasylabelGuideline3,
          seeasylabelTransparentCell1, seeasylabelTransparentCell2, seeasylabelWhiteCell);
    }
    // Converts the failed numeric ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException mirrors the @NonNull contract of the field that would otherwise be
    // empty.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
