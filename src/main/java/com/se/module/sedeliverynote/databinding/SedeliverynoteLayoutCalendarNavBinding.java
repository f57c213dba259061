/*
 * Binds the calendar navigation header: left and right arrow images and a year title, under a root
 * kept as a plain View. inflate creates the tree from the layout, and bind finds the three
 * children in order, throwing for the first one missing. The header field is not looked up; it is
 * filled with the root itself.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sedeliverynote.R;
import com.se.module.sedeliverynote.calendar.customviews.CustomTextView;

public final class SedeliverynoteLayoutCalendarNavBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView imgVNavLeft;

  @NonNull
  public final AppCompatImageView imgVNavRight;

  /**
   * llHeaderCalendar is always the same object as rootView, so it refers to the whole header, not
   * a separate child.
   */
  @NonNull
  public final View llHeaderCalendar;

  @NonNull
  public final CustomTextView tvYearTitle;

  private SedeliverynoteLayoutCalendarNavBinding(@NonNull View rootView,
      @NonNull AppCompatImageView imgVNavLeft, @NonNull AppCompatImageView imgVNavRight,
      @NonNull View llHeaderCalendar, @NonNull CustomTextView tvYearTitle) {
    this.rootView = rootView;
    this.imgVNavLeft = imgVNavLeft;
    this.imgVNavRight = imgVNavRight;
    this.llHeaderCalendar = llHeaderCalendar;
    this.tvYearTitle = tvYearTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteLayoutCalendarNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteLayoutCalendarNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attaching is done below. attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.sedeliverynote_layout_calendar_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteLayoutCalendarNavBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // No lookup is made for llHeaderCalendar, so a layout without that id still binds.
    missingId: {
      id = R.id.imgVNavLeft;
      AppCompatImageView imgVNavLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgVNavLeft == null) {
        break missingId;
      }

      id = R.id.imgVNavRight;
      AppCompatImageView imgVNavRight = ViewBindings.findChildViewById(rootView, id);
      if (imgVNavRight == null) {
        break missingId;
      }

      id = R.id.tvYearTitle;
      CustomTextView tvYearTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYearTitle == null) {
        break missingId;
      }

      // rootView is passed twice, filling both the root and llHeaderCalendar. No cast is applied,
      // so any root view type is accepted.
      return new SedeliverynoteLayoutCalendarNavBinding(rootView, imgVNavLeft, imgVNavRight,
          rootView, tvYearTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
