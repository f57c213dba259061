/*
 * Binds a date range picker layout under a LinearLayout root: month navigation images, a calendar
 * RecyclerView, from and to date EditTexts, apply and clear texts, and month and year selector
 * texts. Either inflate overload builds the tree and passes its root to bind, which looks up all
 * nine children by ID in field order and throws naming the first one that is absent. Once an
 * instance exists every public field is non-null, and the binding only holds references, with no
 * listeners or state of its own.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class LayoutDateRangePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnNextMonth;

  @NonNull
  public final ImageView btnPrevMonth;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView; whatever uses it must
   * supply both.
   */
  @NonNull
  public final RecyclerView dialogCalendarRv;

  @NonNull
  public final EditText etFromDate;

  @NonNull
  public final EditText etToDate;

  @NonNull
  public final TextView tvDialogApply;

  @NonNull
  public final TextView tvDialogClear;

  @NonNull
  public final TextView tvMonthSelector;

  @NonNull
  public final TextView tvYearSelector;

  private LayoutDateRangePickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnNextMonth, @NonNull ImageView btnPrevMonth,
      @NonNull RecyclerView dialogCalendarRv, @NonNull EditText etFromDate,
      @NonNull EditText etToDate, @NonNull TextView tvDialogApply, @NonNull TextView tvDialogClear,
      @NonNull TextView tvMonthSelector, @NonNull TextView tvYearSelector) {
    this.rootView = rootView;
    this.btnNextMonth = btnNextMonth;
    this.btnPrevMonth = btnPrevMonth;
    this.dialogCalendarRv = dialogCalendarRv;
    this.etFromDate = etFromDate;
    this.etToDate = etToDate;
    this.tvDialogApply = tvDialogApply;
    this.tvDialogClear = tvDialogClear;
    this.tvMonthSelector = tvMonthSelector;
    this.tvYearSelector = tvYearSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateRangePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument means the parent only provides layout parameters; when attachToParent is
    // true the view is added below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_date_range_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateRangePickerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it identifies the missing child;
    // for example a layout lacking only tv_dialog_clear passes the first six lookups and then
    // reports that ID.
    int id;
    missingId: {
      id = R.id.btn_next_month;
      ImageView btnNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnNextMonth == null) {
        break missingId;
      }

      id = R.id.btn_prev_month;
      ImageView btnPrevMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevMonth == null) {
        break missingId;
      }

      id = R.id.dialog_calendar_rv;
      RecyclerView dialogCalendarRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCalendarRv == null) {
        break missingId;
      }

      id = R.id.et_from_date;
      EditText etFromDate = ViewBindings.findChildViewById(rootView, id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.et_to_date;
      EditText etToDate = ViewBindings.findChildViewById(rootView, id);
      if (etToDate == null) {
        break missingId;
      }

      id = R.id.tv_dialog_apply;
      TextView tvDialogApply = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogApply == null) {
        break missingId;
      }

      id = R.id.tv_dialog_clear;
      TextView tvDialogClear = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogClear == null) {
        break missingId;
      }

      id = R.id.tv_month_selector;
      TextView tvMonthSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthSelector == null) {
        break missingId;
      }

      id = R.id.tv_year_selector;
      TextView tvYearSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvYearSelector == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout; another root type throws ClassCastException, not the
      // missing-view error.
      return new LayoutDateRangePickerBinding((LinearLayout) rootView, btnNextMonth, btnPrevMonth,
          dialogCalendarRv, etFromDate, etToDate, tvDialogApply, tvDialogClear, tvMonthSelector,
          tvYearSelector);
    }
    // getResourceName gives the ID's full package:type/name form, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
