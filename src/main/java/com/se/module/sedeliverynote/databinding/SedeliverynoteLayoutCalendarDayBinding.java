/*
 * Binds the calendar day layout, whose views are inflated straight into a caller-supplied parent
 * rather than under a root of their own. inflate adds the day text and strip to the parent and
 * then binds the parent itself, so getRoot returns that parent.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sedeliverynote.R;
import com.se.module.sedeliverynote.calendar.customviews.CustomTextView;

public final class SedeliverynoteLayoutCalendarDayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomTextView dayOfMonthText;

  @NonNull
  public final View viewStrip;

  private SedeliverynoteLayoutCalendarDayBinding(@NonNull View rootView,
      @NonNull CustomTextView dayOfMonthText, @NonNull View viewStrip) {
    this.rootView = rootView;
    this.dayOfMonthText = dayOfMonthText;
    this.viewStrip = viewStrip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteLayoutCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views have nowhere else to go. A null parent fails
    // here with an exception message naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind searches
    // parent for the children.
    inflater.inflate(R.layout.sedeliverynote_layout_calendar_day, parent);
    return bind(parent);
  }

  @NonNull
  public static SedeliverynoteLayoutCalendarDayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.dayOfMonthText;
      CustomTextView dayOfMonthText = ViewBindings.findChildViewById(rootView, id);
      if (dayOfMonthText == null) {
        break missingId;
      }

      id = R.id.viewStrip;
      View viewStrip = ViewBindings.findChildViewById(rootView, id);
      if (viewStrip == null) {
        break missingId;
      }

      // rootView stays a plain View with no cast, so any container holding both children can be
      // bound.
      return new SedeliverynoteLayoutCalendarDayBinding(rootView, dayOfMonthText, viewStrip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
