/*
 * Wraps the seeasylabel_create_grid_steps layout, a four-step timeline with a LinearLayout root.
 * Each step has a number view and a text view, with three separator views between the four steps.
 * Both inflate overloads delegate to bind, which looks up all eleven children in order and builds
 * the instance via the private constructor, or throws naming the first ID it could not find.
 * Fields are final and describe one inflated tree.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seeasylabel.R;

public final class SeeasylabelCreateGridStepsBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timelineNumberStep1;

  @NonNull
  public final TextView timelineNumberStep2;

  @NonNull
  public final TextView timelineNumberStep3;

  @NonNull
  public final TextView timelineNumberStep4;

  /**
   * Three separators for four steps: step N's separator precedes step N+1, and none follows step
   * 4.
   */
  @NonNull
  public final View timelineSeparatorStep1;

  @NonNull
  public final View timelineSeparatorStep2;

  @NonNull
  public final View timelineSeparatorStep3;

  @NonNull
  public final TextView timelineTextStep1;

  @NonNull
  public final TextView timelineTextStep2;

  @NonNull
  public final TextView timelineTextStep3;

  @NonNull
  public final TextView timelineTextStep4;

  /**
   * Private, so every instance comes from bind after all eleven views were found.
   */
  private SeeasylabelCreateGridStepsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView timelineNumberStep1, @NonNull TextView timelineNumberStep2,
      @NonNull TextView timelineNumberStep3, @NonNull TextView timelineNumberStep4,
      @NonNull View timelineSeparatorStep1, @NonNull View timelineSeparatorStep2,
      @NonNull View timelineSeparatorStep3, @NonNull TextView timelineTextStep1,
      @NonNull TextView timelineTextStep2, @NonNull TextView timelineTextStep3,
      @NonNull TextView timelineTextStep4) {
    this.rootView = rootView;
    this.timelineNumberStep1 = timelineNumberStep1;
    this.timelineNumberStep2 = timelineNumberStep2;
    this.timelineNumberStep3 = timelineNumberStep3;
    this.timelineNumberStep4 = timelineNumberStep4;
    this.timelineSeparatorStep1 = timelineSeparatorStep1;
    this.timelineSeparatorStep2 = timelineSeparatorStep2;
    this.timelineSeparatorStep3 = timelineSeparatorStep3;
    this.timelineTextStep1 = timelineTextStep1;
    this.timelineTextStep2 = timelineTextStep2;
    this.timelineTextStep3 = timelineTextStep3;
    this.timelineTextStep4 = timelineTextStep4;
  }

  /**
   * Returns the view bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller adds the detached root to a container itself.
   */
  @NonNull
  public static SeeasylabelCreateGridStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false and the view is added with addView when requested;
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static SeeasylabelCreateGridStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seeasylabel_create_grid_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the four number views, then the three separators, then the four text views. The first
   * ID not found ends the search, and rootView must be a LinearLayout for the final cast.
   */
  @NonNull
  public static SeeasylabelCreateGridStepsBinding bind(@NonNull View rootView) {
    // Kept outside the block so that after a break it still holds the ID that failed.
    int id;
    // Labeled block giving every failed lookup one exit to the throw that follows it.
    missingId: {
      id = R.id.timeline_number_step_1;
      // findChildViewById searches below rootView, not rootView itself, and returns null if
      // nothing matches.
      TextView timelineNumberStep1 = ViewBindings.findChildViewById(rootView, id);
      if (timelineNumberStep1 == null) {
        break missingId;
      }

      id = R.id.timeline_number_step_2;
      TextView timelineNumberStep2 = ViewBindings.findChildViewById(rootView, id);
      if (timelineNumberStep2 == null) {
        break missingId;
      }

      id = R.id.timeline_number_step_3;
      TextView timelineNumberStep3 = ViewBindings.findChildViewById(rootView, id);
      if (timelineNumberStep3 == null) {
        break missingId;
      }

      id = R.id.timeline_number_step_4;
      TextView timelineNumberStep4 = ViewBindings.findChildViewById(rootView, id);
      if (timelineNumberStep4 == null) {
        break missingId;
      }

      id = R.id.timeline_separator_step_1;
      View timelineSeparatorStep1 = ViewBindings.findChildViewById(rootView, id);
      if (timelineSeparatorStep1 == null) {
        break missingId;
      }

      id = R.id.timeline_separator_step_2;
      View timelineSeparatorStep2 = ViewBindings.findChildViewById(rootView, id);
      if (timelineSeparatorStep2 == null) {
        // Example: if timeline_separator_step_2 is absent, all four number views and the first
        // separator were already found; the break here leaves id at R.id.timeline_separator_step_2
        // and the text views are never looked up.
        break missingId;
      }

      id = R.id.timeline_separator_step_3;
      View timelineSeparatorStep3 = ViewBindings.findChildViewById(rootView, id);
      if (timelineSeparatorStep3 == null) {
        break missingId;
      }

      id = R.id.timeline_text_step_1;
      TextView timelineTextStep1 = ViewBindings.findChildViewById(rootView, id);
      if (timelineTextStep1 == null) {
        break missingId;
      }

      id = R.id.timeline_text_step_2;
      TextView timelineTextStep2 = ViewBindings.findChildViewById(rootView, id);
      if (timelineTextStep2 == null) {
        break missingId;
      }

      id = R.id.timeline_text_step_3;
      TextView timelineTextStep3 = ViewBindings.findChildViewById(rootView, id);
      if (timelineTextStep3 == null) {
        break missingId;
      }

      id = R.id.timeline_text_step_4;
      TextView timelineTextStep4 = ViewBindings.findChildViewById(rootView, id);
      if (timelineTextStep4 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. Arguments follow the constructor's order;
      // the TextView parameters are interchangeable by type, so a swap would still compile.
      return new SeeasylabelCreateGridStepsBinding((LinearLayout) rootView, timelineNumberStep1,
          timelineNumberStep2, timelineNumberStep3, timelineNumberStep4, timelineSeparatorStep1,
          timelineSeparatorStep2, timelineSeparatorStep3, timelineTextStep1, timelineTextStep2,
          timelineTextStep3, timelineTextStep4);
    }
    // getResourceName gives the package:type/entry form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException matches the @NonNull contract of the unfilled field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
