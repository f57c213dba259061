/*
 * Binds the five views of the working-hours layout to typed fields: the IconedButton
 * newCaseButton, two text views, an image and a FrameLayout named workingHourProgress. Instances
 * come from inflate, which builds R.layout.fragment_working_hours, or from bind on an existing
 * tree. bind checks the ids in declaration order and builds the binding only when all five are
 * present, otherwise it throws naming the first missing id. Nothing is cached beyond these
 * references, so each call to bind does a fresh search.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.views.IconedButton;
import com.welvibex.qrcode.tocase.R;

public final class FragmentWorkingHoursBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconedButton newCaseButton;

  @NonNull
  public final TextView submitQuestionText;

  /**
   * Declared as a FrameLayout, so bind requires the view with this id to be one. A ProgressBar
   * given this id directly would fail the cast in bind.
   */
  @NonNull
  public final FrameLayout workingHourProgress;

  @NonNull
  public final ImageView workingHoursImage;

  @NonNull
  public final TextView workingHoursText;

  private FragmentWorkingHoursBinding(@NonNull FrameLayout rootView,
      @NonNull IconedButton newCaseButton, @NonNull TextView submitQuestionText,
      @NonNull FrameLayout workingHourProgress, @NonNull ImageView workingHoursImage,
      @NonNull TextView workingHoursText) {
    this.rootView = rootView;
    this.newCaseButton = newCaseButton;
    this.submitQuestionText = submitQuestionText;
    this.workingHourProgress = workingHourProgress;
    this.workingHoursImage = workingHoursImage;
    this.workingHoursText = workingHoursText;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkingHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent is given, so the root is neither measured against a
    // container's params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkingHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, supplies layout params only. Attaching happens just below and only
    // on request, which keeps a null parent workable as long as attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_working_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkingHoursBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error path after the block can name the id that failed.
    int id;
    missingId: {
      id = R.id.newCaseButton;
      // Looks among the root's descendants. A mismatch between the found view's class and
      // IconedButton throws ClassCastException at this assignment instead of reporting a missing
      // view.
      IconedButton newCaseButton = ViewBindings.findChildViewById(rootView, id);
      if (newCaseButton == null) {
        break missingId;
      }

      id = R.id.submitQuestionText;
      TextView submitQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (submitQuestionText == null) {
        break missingId;
      }

      id = R.id.workingHourProgress;
      FrameLayout workingHourProgress = ViewBindings.findChildViewById(rootView, id);
      if (workingHourProgress == null) {
        break missingId;
      }

      id = R.id.workingHoursImage;
      ImageView workingHoursImage = ViewBindings.findChildViewById(rootView, id);
      if (workingHoursImage == null) {
        break missingId;
      }

      id = R.id.workingHoursText;
      TextView workingHoursText = ViewBindings.findChildViewById(rootView, id);
      if (workingHoursText == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a FrameLayout. Any other type throws
      // here, even after every child was found.
      return new FragmentWorkingHoursBinding((FrameLayout) rootView, newCaseButton,
          submitQuestionText, workingHourProgress, workingHoursImage, workingHoursText);
    }
    // Only reached by a break. For instance, a layout lacking workingHoursImage yields a message
    // ending in id/workingHoursImage, and workingHoursText is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
