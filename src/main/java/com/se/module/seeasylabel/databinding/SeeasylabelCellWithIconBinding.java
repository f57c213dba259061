/*
 * Wraps the seeasylabel_cell_with_icon layout so callers get typed references to its fourteen
 * child views plus the ConstraintLayout root. Both inflate overloads end in bind, and callers
 * holding an already inflated view can call bind directly. bind resolves every child ID in a fixed
 * order and builds the instance through the private constructor, so a returned object has every
 * field filled; if any ID is absent it throws instead. All fields are final and set once, so one
 * binding describes one view tree for its whole lifetime.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seeasylabel.R;

public final class SeeasylabelCellWithIconBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moduleIcon;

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
   * The lookup result in bind is cast to LinearLayout on assignment, so a view of another class
   * under this ID raises ClassCastException there rather than the missing-ID error.
   */
  @NonNull
  public final LinearLayout seeasylabelWhiteCell;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private SeeasylabelCellWithIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moduleIcon, @NonNull TextView moduleName, @NonNull TextView moduleRoom,
      @NonNull View seeasylabelBorderBottom, @NonNull View seeasylabelBorderLeft,
      @NonNull View seeasylabelBorderRight, @NonNull View seeasylabelBorderTop,
      @NonNull ConstraintLayout seeasylabelGreenCell, @NonNull Guideline seeasylabelGuideline1,
      @NonNull Guideline seeasylabelGuideline2, @NonNull Guideline seeasylabelGuideline3,
      @NonNull View seeasylabelTransparentCell1, @NonNull View seeasylabelTransparentCell2,
      @NonNull LinearLayout seeasylabelWhiteCell) {
    this.rootView = rootView;
    this.moduleIcon = moduleIcon;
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
   * Returns the same root that was passed to bind, the tree under which every field was found.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated detached: its layout_ attributes have no parent
   * to build LayoutParams from, and the caller must add the view to a container itself.
   */
  @NonNull
  public static SeeasylabelCellWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, then calls addView itself; passing
   * parent to inflate still lets LayoutParams be built for that parent. If attachToParent is true,
   * parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static SeeasylabelCellWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seeasylabel_cell_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated root, not parent, so the lookups stay inside this layout's own tree
    // even after it was added to parent.
    return bind(root);
  }

  /**
   * Resolves each required child below rootView and fails on the first one not found. rootView
   * must be a ConstraintLayout because of the cast in the final constructor call.
   */
  @NonNull
  public static SeeasylabelCellWithIconBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it still names the view that was not found,
    // which is what the error message reports.
    int id;
    // Labeled block used as a single exit: each failed lookup breaks to the code after the block
    // instead of repeating the throw fourteen times.
    missingId: {
      id = R.id.module_icon;
      // findChildViewById searches the children of rootView rather than rootView itself and
      // returns null when nothing matches.
      TextView moduleIcon = ViewBindings.findChildViewById(rootView, id);
      if (moduleIcon == null) {
        break missingId;
      }

      id = R.id.module_name;
      TextView moduleName = ViewBindings.findChildViewById(rootView, id);
      if (moduleName == null) {
        break missingId;
      }

      id = R.id.module_room;
      TextView moduleRoom = ViewBindings.findChildViewById(rootView, id);
      // Example: if module_icon and module_name are found but module_room is not, the break here
      // leaves id equal to R.id.module_room and the exception names that ID.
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
      LinearLayout seeasylabelWhiteCell = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelWhiteCell == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. Arguments must follow the constructor's
      // parameter order; several share the View type, so a swap would still compile.
      return new SeeasylabelCellWithIconBinding((ConstraintLayout) rootView, moduleIcon, moduleName,
          moduleRoom, seeasylabelBorderBottom, seeasylabelBorderLeft, seeasylabelBorderRight,
          seeasylabelBorderTop, seeasylabelGreenCell, seeasylabelGuideline1, seeasylabelGuideline2,
          seeasylabelGuideline3, seeasylabelTransparentCell1, seeasylabelTransparentCell2,
          seeasylabelWhiteCell);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, ending for example in
    // id/module_room, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, matching the @NonNull contract of the field that could not
    // be filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
