/*
 * Binds the calendar month layout: a LinearLayout root, a days container, and six week rows, each
 * wrapped in its own week binding. inflate builds the view tree and passes the root to bind. bind
 * finds the days container and then, for rows one to six in order, finds each row view and
 * immediately binds it as a week. Callers get nested typed access, so a row's contents are reached
 * through the matching rlDayContainer field rather than by searching the month tree.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sedeliverynote.R;

public final class SedeliverynoteLayoutCalendarMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDaysContainer;

  /**
   * Each row is stored as the week binding created from its row view in bind, not as the view
   * itself.
   */
  @NonNull
  public final SedeliverynoteLayoutCalendarWeekBinding rlDayContainer1;

  @NonNull
  public final SedeliverynoteLayoutCalendarWeekBinding rlDayContainer2;

  @NonNull
  public final SedeliverynoteLayoutCalendarWeekBinding rlDayContainer3;

  @NonNull
  public final SedeliverynoteLayoutCalendarWeekBinding rlDayContainer4;

  @NonNull
  public final SedeliverynoteLayoutCalendarWeekBinding rlDayContainer5;

  @NonNull
  public final SedeliverynoteLayoutCalendarWeekBinding rlDayContainer6;

  private SedeliverynoteLayoutCalendarMonthBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDaysContainer,
      @NonNull SedeliverynoteLayoutCalendarWeekBinding rlDayContainer1,
      @NonNull SedeliverynoteLayoutCalendarWeekBinding rlDayContainer2,
      @NonNull SedeliverynoteLayoutCalendarWeekBinding rlDayContainer3,
      @NonNull SedeliverynoteLayoutCalendarWeekBinding rlDayContainer4,
      @NonNull SedeliverynoteLayoutCalendarWeekBinding rlDayContainer5,
      @NonNull SedeliverynoteLayoutCalendarWeekBinding rlDayContainer6) {
    this.rootView = rootView;
    this.llDaysContainer = llDaysContainer;
    this.rlDayContainer1 = rlDayContainer1;
    this.rlDayContainer2 = rlDayContainer2;
    this.rlDayContainer3 = rlDayContainer3;
    this.rlDayContainer4 = rlDayContainer4;
    this.rlDayContainer5 = rlDayContainer5;
    this.rlDayContainer6 = rlDayContainer6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteLayoutCalendarMonthBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteLayoutCalendarMonthBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching is done below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sedeliverynote_layout_calendar_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteLayoutCalendarMonthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, llDaysContainer first and then rows one to six, and stop at
    // the first one missing.
    missingId: {
      id = R.id.llDaysContainer;
      LinearLayout llDaysContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDaysContainer == null) {
        break missingId;
      }

      id = R.id.rlDayContainer1;
      // The row is kept as a plain View. Only the week binding made from it is stored in the
      // result.
      View rlDayContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (rlDayContainer1 == null) {
        break missingId;
      }
      // Binding row one here, before row two is looked up, means anything the week binding's bind
      // throws passes straight out of this method before rows two to six are checked.
      SedeliverynoteLayoutCalendarWeekBinding binding_rlDayContainer1 = SedeliverynoteLayoutCalendarWeekBinding.bind(rlDayContainer1);

      id = R.id.rlDayContainer2;
      View rlDayContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (rlDayContainer2 == null) {
        break missingId;
      }
      SedeliverynoteLayoutCalendarWeekBinding binding_rlDayContainer2 = SedeliverynoteLayoutCalendarWeekBinding.bind(rlDayContainer2);

      id = R.id.rlDayContainer3;
      View rlDayContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (rlDayContainer3 == null) {
        break missingId;
      }
      SedeliverynoteLayoutCalendarWeekBinding binding_rlDayContainer3 = SedeliverynoteLayoutCalendarWeekBinding.bind(rlDayContainer3);

      id = R.id.rlDayContainer4;
      View rlDayContainer4 = ViewBindings.findChildViewById(rootView, id);
      // Example: if rows one to three exist but rlDayContainer4 does not, the block breaks here
      // with id equal to R.id.rlDayContainer4. The three week bindings already made are then
      // dropped.
      if (rlDayContainer4 == null) {
        break missingId;
      }
      SedeliverynoteLayoutCalendarWeekBinding binding_rlDayContainer4 = SedeliverynoteLayoutCalendarWeekBinding.bind(rlDayContainer4);

      id = R.id.rlDayContainer5;
      View rlDayContainer5 = ViewBindings.findChildViewById(rootView, id);
      if (rlDayContainer5 == null) {
        break missingId;
      }
      SedeliverynoteLayoutCalendarWeekBinding binding_rlDayContainer5 = SedeliverynoteLayoutCalendarWeekBinding.bind(rlDayContainer5);

      id = R.id.rlDayContainer6;
      View rlDayContainer6 = ViewBindings.findChildViewById(rootView, id);
      if (rlDayContainer6 == null) {
        break missingId;
      }
      SedeliverynoteLayoutCalendarWeekBinding binding_rlDayContainer6 = SedeliverynoteLayoutCalendarWeekBinding.bind(rlDayContainer6);

      // The root cast requires a LinearLayout, and it happens only after every lookup and nested
      // bind has succeeded.
      return new SedeliverynoteLayoutCalendarMonthBinding((LinearLayout) rootView, llDaysContainer,
          binding_rlDayContainer1, binding_rlDayContainer2, binding_rlDayContainer3,
          binding_rlDayContainer4, binding_rlDayContainer5, binding_rlDayContainer6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
