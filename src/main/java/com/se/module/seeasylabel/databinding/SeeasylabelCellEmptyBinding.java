/*
 * Wraps the empty-cell layout, a ConstraintLayout, and exposes eleven of its children: eight plain
 * Views (four borders and the green, white and two transparent cells) and three Guidelines.
 * inflate always goes through bind, which resolves every child by id in declaration order. bind
 * either returns a binding whose fields are all non-null or throws with the name of the first id
 * it did not find.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seeasylabel.R;

/**
 * Instances are immutable once built; changing the layout's set of ids requires adding or removing
 * both a field and a matching lookup in bind.
 */
public final class SeeasylabelCellEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The borders and cells are typed as plain View, so their lookups accept any view class placed
   * under these ids, unlike the Guideline lookups.
   */
  @NonNull
  public final View seeasylabelBorderBottom;

  @NonNull
  public final View seeasylabelBorderLeft;

  @NonNull
  public final View seeasylabelBorderRight;

  @NonNull
  public final View seeasylabelBorderTop;

  @NonNull
  public final View seeasylabelGreenCell;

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

  @NonNull
  public final View seeasylabelWhiteCell;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private SeeasylabelCellEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View seeasylabelBorderBottom, @NonNull View seeasylabelBorderLeft,
      @NonNull View seeasylabelBorderRight, @NonNull View seeasylabelBorderTop,
      @NonNull View seeasylabelGreenCell, @NonNull Guideline seeasylabelGuideline1,
      @NonNull Guideline seeasylabelGuideline2, @NonNull Guideline seeasylabelGuideline3,
      @NonNull View seeasylabelTransparentCell1, @NonNull View seeasylabelTransparentCell2,
      @NonNull View seeasylabelWhiteCell) {
    this.rootView = rootView;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeasylabelCellEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the root are not resolved, and the
    // result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeasylabelCellEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the cell's own root, which bind casts to
    // ConstraintLayout; attachment, if wanted, happens just below.
    View root = inflater.inflate(R.layout.seeasylabel_cell_empty, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeasylabelCellEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name
    int id;
    // Breaking out of this block skips the return and reaches the throw with id set to the lookup
    // that failed. For example, if both the green cell and the white cell are missing, only
    // seeasylabel_green_cell is reported, because it is checked first.
    missingId: {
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
      View seeasylabelGreenCell = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelGreenCell == null) {
        break missingId;
      }

      id = R.id.seeasylabel_guideline_1;
      // Guideline is inferred from the assignment, so a view of another class under this id throws
      // ClassCastException here rather than taking the break.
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
      View seeasylabelWhiteCell = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelWhiteCell == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a ConstraintLayout; any other root type
      // fails here after all eleven lookups have succeeded.
      return new SeeasylabelCellEmptyBinding((ConstraintLayout) rootView, seeasylabelBorderBottom,
          seeasylabelBorderLeft, seeasylabelBorderRight, seeasylabelBorderTop, seeasylabelGreenCell,
          seeasylabelGuideline1, seeasylabelGuideline2, seeasylabelGuideline3,
          seeasylabelTransparentCell1, seeasylabelTransparentCell2, seeasylabelWhiteCell);
    }
    // getResourceName converts the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception instead of a null return upholds the @NonNull contract on bind and on both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
