/*
 * Binds the success screen shown after a training request to typed fields on a ConstraintLayout
 * root: an image, title and description texts, a submit button and a guideline. inflate creates
 * the view tree from its layout resource and hands it to bind. bind looks up the five children by
 * ID and either builds the binding or throws an exception naming the first absent one.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class FragmentSuccessTrainingRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView5;

  @NonNull
  public final AppCompatTextView descriptionTV;

  /**
   * A guideline only positions other views and shows no content, yet bind still treats it as
   * required and throws if it is absent.
   */
  @NonNull
  public final Guideline guidelineH21;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatTextView titleTV;

  private FragmentSuccessTrainingRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView5, @NonNull AppCompatTextView descriptionTV,
      @NonNull Guideline guidelineH21, @NonNull AppCompatButton submitButton,
      @NonNull AppCompatTextView titleTV) {
    this.rootView = rootView;
    this.appCompatImageView5 = appCompatImageView5;
    this.descriptionTV = descriptionTV;
    this.guidelineH21 = guidelineH21;
    this.submitButton = submitButton;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessTrainingRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement of the root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessTrainingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attachment happens only through addView.
    // That means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_success_training_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessTrainingRequestBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it identifies the missing view. The
    // order of lookups here decides which ID appears in the exception when more than one is
    // absent.
    missingId: {
      id = R.id.appCompatImageView5;
      AppCompatImageView appCompatImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView5 == null) {
        break missingId;
      }

      id = R.id.descriptionTV;
      AppCompatTextView descriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTV == null) {
        break missingId;
      }

      id = R.id.guidelineH21;
      Guideline guidelineH21 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH21 == null) {
        break missingId;
      }

      id = R.id.submitButton;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleTV;
      AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, the type that getRoot returns; any other root type
      // throws ClassCastException.
      return new FragmentSuccessTrainingRequestBinding((ConstraintLayout) rootView,
          appCompatImageView5, descriptionTV, guidelineH21, submitButton, titleTV);
    }
    // The message is built from the resource name of the failing ID. NullPointerException is
    // thrown as the signal for a missing required view even though nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
