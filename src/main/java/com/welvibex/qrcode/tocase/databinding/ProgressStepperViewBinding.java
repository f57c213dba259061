/*
 * Binds the progress_stepper_view layout to typed fields for a five-step stepper. These are five
 * circle views, five line views, five text views, a vertical line, two guidelines, an inner
 * ConstraintLayout and the root LinearLayout. bind looks up every child and builds the object only
 * when all of them exist, so each field is non-null on any instance. The inflate overloads inflate
 * the layout and hand the root to bind. The root is exposed twice, through getRoot and as
 * outerLayoutStepper, and both refer to the same view.
 */
package com.welvibex.qrcode.tocase.databinding;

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

import com.welvibex.qrcode.tocase.R;

public final class ProgressStepperViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields numbered 1 to 5 form parallel sets of circle, line and text views. Each one is looked
   * up under its own id, so a layout lacking any single one of them fails in bind.
   */
  @NonNull
  public final View circleStep1;

  @NonNull
  public final View circleStep2;

  @NonNull
  public final View circleStep3;

  @NonNull
  public final View circleStep4;

  @NonNull
  public final View circleStep5;

  @NonNull
  public final ConstraintLayout constLayout;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final View lineStep1;

  @NonNull
  public final View lineStep2;

  @NonNull
  public final View lineStep3;

  @NonNull
  public final View lineStep4;

  @NonNull
  public final View lineStep5;

  /**
   * Same object as rootView and getRoot(), kept as a separate typed field instead of being looked
   * up as a child.
   */
  @NonNull
  public final LinearLayout outerLayoutStepper;

  @NonNull
  public final TextView textStep1;

  @NonNull
  public final TextView textStep2;

  @NonNull
  public final TextView textStep3;

  @NonNull
  public final TextView textStep4;

  @NonNull
  public final TextView textStep5;

  @NonNull
  public final View verticalLineStep;

  /**
   * Private and reached only from bind, after all nineteen child lookups have returned a view.
   */
  private ProgressStepperViewBinding(@NonNull LinearLayout rootView, @NonNull View circleStep1,
      @NonNull View circleStep2, @NonNull View circleStep3, @NonNull View circleStep4,
      @NonNull View circleStep5, @NonNull ConstraintLayout constLayout,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight, @NonNull View lineStep1,
      @NonNull View lineStep2, @NonNull View lineStep3, @NonNull View lineStep4,
      @NonNull View lineStep5, @NonNull LinearLayout outerLayoutStepper,
      @NonNull TextView textStep1, @NonNull TextView textStep2, @NonNull TextView textStep3,
      @NonNull TextView textStep4, @NonNull TextView textStep5, @NonNull View verticalLineStep) {
    this.rootView = rootView;
    this.circleStep1 = circleStep1;
    this.circleStep2 = circleStep2;
    this.circleStep3 = circleStep3;
    this.circleStep4 = circleStep4;
    this.circleStep5 = circleStep5;
    this.constLayout = constLayout;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.lineStep1 = lineStep1;
    this.lineStep2 = lineStep2;
    this.lineStep3 = lineStep3;
    this.lineStep4 = lineStep4;
    this.lineStep5 = lineStep5;
    this.outerLayoutStepper = outerLayoutStepper;
    this.textStep1 = textStep1;
    this.textStep2 = textStep2;
    this.textStep3 = textStep3;
    this.textStep4 = textStep4;
    this.textStep5 = textStep5;
    this.verticalLineStep = verticalLineStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressStepperViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressStepperViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching happens
    // just below, and only when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.progress_stepper_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressStepperViewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.circle_step_1;
      View circleStep1 = ViewBindings.findChildViewById(rootView, id);
      if (circleStep1 == null) {
        break missingId;
      }

      id = R.id.circle_step_2;
      View circleStep2 = ViewBindings.findChildViewById(rootView, id);
      if (circleStep2 == null) {
        break missingId;
      }

      id = R.id.circle_step_3;
      View circleStep3 = ViewBindings.findChildViewById(rootView, id);
      if (circleStep3 == null) {
        break missingId;
      }

      id = R.id.circle_step_4;
      View circleStep4 = ViewBindings.findChildViewById(rootView, id);
      if (circleStep4 == null) {
        break missingId;
      }

      id = R.id.circle_step_5;
      View circleStep5 = ViewBindings.findChildViewById(rootView, id);
      if (circleStep5 == null) {
        break missingId;
      }

      id = R.id.const_layout;
      ConstraintLayout constLayout = ViewBindings.findChildViewById(rootView, id);
      if (constLayout == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      // findChildViewById is generic and its result is cast to the declared type. A view that has
      // this id but is not a Guideline therefore throws ClassCastException instead of breaking out
      // as missing.
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.line_step_1;
      View lineStep1 = ViewBindings.findChildViewById(rootView, id);
      if (lineStep1 == null) {
        break missingId;
      }

      id = R.id.line_step_2;
      View lineStep2 = ViewBindings.findChildViewById(rootView, id);
      if (lineStep2 == null) {
        break missingId;
      }

      id = R.id.line_step_3;
      View lineStep3 = ViewBindings.findChildViewById(rootView, id);
      if (lineStep3 == null) {
        break missingId;
      }

      id = R.id.line_step_4;
      View lineStep4 = ViewBindings.findChildViewById(rootView, id);
      if (lineStep4 == null) {
        break missingId;
      }

      id = R.id.line_step_5;
      View lineStep5 = ViewBindings.findChildViewById(rootView, id);
      if (lineStep5 == null) {
        break missingId;
      }

      // This field is not searched for, because findChildViewById only looks among the root's
      // descendants; the root itself is cast instead. The cast throws ClassCastException when the
      // root is not a LinearLayout. That happens before the text lookups, so such a root also
      // missing text_step_1 reports the cast failure rather than the missing view.
      LinearLayout outerLayoutStepper = (LinearLayout) rootView;

      id = R.id.text_step_1;
      TextView textStep1 = ViewBindings.findChildViewById(rootView, id);
      if (textStep1 == null) {
        break missingId;
      }

      id = R.id.text_step_2;
      TextView textStep2 = ViewBindings.findChildViewById(rootView, id);
      if (textStep2 == null) {
        break missingId;
      }

      id = R.id.text_step_3;
      TextView textStep3 = ViewBindings.findChildViewById(rootView, id);
      if (textStep3 == null) {
        break missingId;
      }

      id = R.id.text_step_4;
      TextView textStep4 = ViewBindings.findChildViewById(rootView, id);
      if (textStep4 == null) {
        break missingId;
      }

      id = R.id.text_step_5;
      TextView textStep5 = ViewBindings.findChildViewById(rootView, id);
      if (textStep5 == null) {
        break missingId;
      }

      id = R.id.vertical_line_step;
      View verticalLineStep = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineStep == null) {
        break missingId;
      }

      // Only reached when all nineteen lookups have found a view. The root is then cast once more
      // to fill rootView.
      return new ProgressStepperViewBinding((LinearLayout) rootView, circleStep1, circleStep2,
          circleStep3, circleStep4, circleStep5, constLayout, guidelineLeft, guidelineRight,
          lineStep1, lineStep2, lineStep3, lineStep4, lineStep5, outerLayoutStepper, textStep1,
          textStep2, textStep3, textStep4, textStep5, verticalLineStep);
    }
    // If only text_step_3 is absent, the block breaks with id set to R.id.text_step_3, and the
    // message names that resource. Views later in the order, such as vertical_line_step, are never
    // checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
