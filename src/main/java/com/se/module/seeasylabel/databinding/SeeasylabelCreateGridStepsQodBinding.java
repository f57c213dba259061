/*
 * Wraps the seeasylabel_create_grid_steps_qod layout, a two-step timeline with a LinearLayout
 * root: two number views, two text views and one separator between them. Both inflate overloads
 * end in bind, which looks up the five children in order and either returns a filled instance or
 * throws naming the first missing ID. Its five IDs are a subset of those the four-step binding
 * requires, so a root accepted by that binding's bind also passes here.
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

public final class SeeasylabelCreateGridStepsQodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timelineNumberStep1;

  @NonNull
  public final TextView timelineNumberStep2;

  /**
   * A single separator, since only two steps need one gap.
   */
  @NonNull
  public final View timelineSeparatorStep1;

  @NonNull
  public final TextView timelineTextStep1;

  @NonNull
  public final TextView timelineTextStep2;

  /**
   * Private, so only bind creates instances, after checking all five views.
   */
  private SeeasylabelCreateGridStepsQodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView timelineNumberStep1, @NonNull TextView timelineNumberStep2,
      @NonNull View timelineSeparatorStep1, @NonNull TextView timelineTextStep1,
      @NonNull TextView timelineTextStep2) {
    this.rootView = rootView;
    this.timelineNumberStep1 = timelineNumberStep1;
    this.timelineNumberStep2 = timelineNumberStep2;
    this.timelineSeparatorStep1 = timelineSeparatorStep1;
    this.timelineTextStep1 = timelineTextStep1;
    this.timelineTextStep2 = timelineTextStep2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeasylabelCreateGridStepsQodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false and addView attaches afterwards; attachToParent true with a
   * null parent throws NullPointerException there.
   */
  @NonNull
  public static SeeasylabelCreateGridStepsQodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seeasylabel_create_grid_steps_qod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the two number views, the separator, then the two text views. rootView must be a
   * LinearLayout for the final cast.
   */
  @NonNull
  public static SeeasylabelCreateGridStepsQodBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out with id still set to the ID that was not found.
    missingId: {
      id = R.id.timeline_number_step_1;
      // findChildViewById searches the children of rootView and returns null when none has this
      // ID.
      TextView timelineNumberStep1 = ViewBindings.findChildViewById(rootView, id);
      if (timelineNumberStep1 == null) {
        break missingId;
      }

      id = R.id.timeline_number_step_2;
      TextView timelineNumberStep2 = ViewBindings.findChildViewById(rootView, id);
      if (timelineNumberStep2 == null) {
        break missingId;
      }

      id = R.id.timeline_separator_step_1;
      View timelineSeparatorStep1 = ViewBindings.findChildViewById(rootView, id);
      // Example: if only the separator is missing, both number views were found, id is left at
      // R.id.timeline_separator_step_1, and the text views are never looked up.
      if (timelineSeparatorStep1 == null) {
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

      // Reached only when all five views were found; arguments follow the constructor's parameter
      // order.
      return new SeeasylabelCreateGridStepsQodBinding((LinearLayout) rootView, timelineNumberStep1,
          timelineNumberStep2, timelineSeparatorStep1, timelineTextStep1, timelineTextStep2);
    }
    // Turns the failed numeric ID into its package:type/entry name and throws it as a
    // NullPointerException, matching the @NonNull field contract.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
