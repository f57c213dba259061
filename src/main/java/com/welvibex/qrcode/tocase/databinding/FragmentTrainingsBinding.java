/*
 * Binds the trainings screen to typed fields under a NestedScrollView root: a greeting text, a tab
 * layout, a RecyclerView list, a progress bar, a RetryView, a certification link text and a
 * button. inflate builds the view tree from its layout resource and passes it to bind. bind
 * resolves the seven children by ID and returns a binding only when each is found. Otherwise it
 * throws with the resource name of the first missing ID.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class FragmentTrainingsBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so getRoot returns that type and callers can use its scrolling
   * methods without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView certificationLink;

  @NonNull
  public final AppCompatButton goToCornerstoneBtn;

  @NonNull
  public final AppCompatTextView helloUserTV;

  @NonNull
  public final RecyclerView trainingsList;

  @NonNull
  public final ProgressBar trainingsProgress;

  @NonNull
  public final RetryView trainingsRetryView;

  @NonNull
  public final TabLayout trainingsTabLayout;

  private FragmentTrainingsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView certificationLink, @NonNull AppCompatButton goToCornerstoneBtn,
      @NonNull AppCompatTextView helloUserTV, @NonNull RecyclerView trainingsList,
      @NonNull ProgressBar trainingsProgress, @NonNull RetryView trainingsRetryView,
      @NonNull TabLayout trainingsTabLayout) {
    this.rootView = rootView;
    this.certificationLink = certificationLink;
    this.goToCornerstoneBtn = goToCornerstoneBtn;
    this.helloUserTV = helloUserTV;
    this.trainingsList = trainingsList;
    this.trainingsProgress = trainingsProgress;
    this.trainingsRetryView = trainingsRetryView;
    this.trainingsTabLayout = trainingsTabLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from the container, while attachment is left to
    // addView. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_trainings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, so a break carries the missing view's ID out of the
    // block. The lookup order fixes which ID is reported when several views are absent.
    missingId: {
      id = R.id.certificationLink;
      AppCompatTextView certificationLink = ViewBindings.findChildViewById(rootView, id);
      if (certificationLink == null) {
        break missingId;
      }

      id = R.id.goToCornerstoneBtn;
      AppCompatButton goToCornerstoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToCornerstoneBtn == null) {
        break missingId;
      }

      id = R.id.helloUserTV;
      AppCompatTextView helloUserTV = ViewBindings.findChildViewById(rootView, id);
      if (helloUserTV == null) {
        break missingId;
      }

      id = R.id.trainingsList;
      RecyclerView trainingsList = ViewBindings.findChildViewById(rootView, id);
      if (trainingsList == null) {
        break missingId;
      }

      id = R.id.trainingsProgress;
      ProgressBar trainingsProgress = ViewBindings.findChildViewById(rootView, id);
      if (trainingsProgress == null) {
        break missingId;
      }

      id = R.id.trainingsRetryView;
      RetryView trainingsRetryView = ViewBindings.findChildViewById(rootView, id);
      if (trainingsRetryView == null) {
        break missingId;
      }

      id = R.id.trainingsTabLayout;
      TabLayout trainingsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (trainingsTabLayout == null) {
        break missingId;
      }

      // Reached only when all seven children were found. The cast requires the root to be a
      // NestedScrollView and throws ClassCastException otherwise.
      return new FragmentTrainingsBinding((NestedScrollView) rootView, certificationLink,
          goToCornerstoneBtn, helloUserTV, trainingsList, trainingsProgress, trainingsRetryView,
          trainingsTabLayout);
    }
    // Turns the numeric ID into its resource name for the message; for example, an absent list
    // gives a name ending in id/trainingsList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
