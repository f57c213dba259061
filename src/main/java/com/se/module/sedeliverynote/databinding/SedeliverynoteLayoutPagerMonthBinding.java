/*
 * Binds the month pager page layout, a LinearLayout holding one DateRangeMonthView, to typed
 * fields. inflate builds the tree and passes its root to bind. bind requires the calendar view to
 * be present and throws a NullPointerException naming its id when it is not.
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
import com.se.module.sedeliverynote.calendar.customviews.DateRangeMonthView;

public final class SedeliverynoteLayoutPagerMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DateRangeMonthView cvEventCalendarView;

  private SedeliverynoteLayoutPagerMonthBinding(@NonNull LinearLayout rootView,
      @NonNull DateRangeMonthView cvEventCalendarView) {
    this.rootView = rootView;
    this.cvEventCalendarView = cvEventCalendarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteLayoutPagerMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteLayoutPagerMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the page root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.sedeliverynote_layout_pager_month, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteLayoutPagerMonthBinding bind(@NonNull View rootView) {
    // id keeps the view id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cvEventCalendarView;
      // The generic lookup casts to DateRangeMonthView at this assignment, so the view with this
      // id must be that class or a subclass, or a ClassCastException is thrown.
      DateRangeMonthView cvEventCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (cvEventCalendarView == null) {
        break missingId;
      }

      return new SedeliverynoteLayoutPagerMonthBinding((LinearLayout) rootView, cvEventCalendarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
