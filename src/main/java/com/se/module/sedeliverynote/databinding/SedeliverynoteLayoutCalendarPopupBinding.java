/*
 * Binds the calendar popup: a LinearLayout root holding clear-filter and OK buttons, a date range
 * calendar inside a card, and start and end date texts. inflate builds the tree from the layout,
 * and bind resolves the six children in a fixed order, returning a holder only when all are
 * present. Callers reach the calendar view and the two date texts through typed fields rather than
 * by searching the tree.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sedeliverynote.R;
import com.se.module.sedeliverynote.calendar.customviews.DateRangeCalendarView;

public final class SedeliverynoteLayoutCalendarPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClearFilter;

  @NonNull
  public final Button btnOk;

  /**
   * cdrvCalendar is typed as DateRangeCalendarView, so the view with this id must be that class or
   * a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DateRangeCalendarView cdrvCalendar;

  @NonNull
  public final CardView cvCalendar;

  @NonNull
  public final TextView txtEndDate;

  @NonNull
  public final TextView txtStartDate;

  private SedeliverynoteLayoutCalendarPopupBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClearFilter, @NonNull Button btnOk,
      @NonNull DateRangeCalendarView cdrvCalendar, @NonNull CardView cvCalendar,
      @NonNull TextView txtEndDate, @NonNull TextView txtStartDate) {
    this.rootView = rootView;
    this.btnClearFilter = btnClearFilter;
    this.btnOk = btnOk;
    this.cdrvCalendar = cdrvCalendar;
    this.cvCalendar = cvCalendar;
    this.txtEndDate = txtEndDate;
    this.txtStartDate = txtStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteLayoutCalendarPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteLayoutCalendarPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters. attachToParent
    // true needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.sedeliverynote_layout_calendar_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteLayoutCalendarPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first absent view, so only one missing id is reported even when several
    // are absent. For example, with both btn_ok and txt_end_date missing, the message names
    // btn_ok.
    missingId: {
      id = R.id.btn_clear_filter;
      Button btnClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnClearFilter == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cdrvCalendar;
      DateRangeCalendarView cdrvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (cdrvCalendar == null) {
        break missingId;
      }

      id = R.id.cvCalendar;
      CardView cvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (cvCalendar == null) {
        break missingId;
      }

      id = R.id.txt_end_date;
      TextView txtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDate == null) {
        break missingId;
      }

      // txt_start_date is checked last, after txt_end_date, and the constructor likewise receives
      // the end date text before the start date text.
      id = R.id.txt_start_date;
      TextView txtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDate == null) {
        break missingId;
      }

      return new SedeliverynoteLayoutCalendarPopupBinding((LinearLayout) rootView, btnClearFilter,
          btnOk, cdrvCalendar, cvCalendar, txtEndDate, txtStartDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
