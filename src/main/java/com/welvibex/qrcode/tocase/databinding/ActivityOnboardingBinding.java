/*
 * Wraps the activity_onboarding layout, exposing a LinearLayout root that holds a skip button and
 * the onboarding ViewPager. bind finds both by id, or throws an exception naming the first one
 * that is absent.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welvibex.qrcode.tocase.R;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSkipTour;

  @NonNull
  public final ViewPager onboardingRoot;

  private ActivityOnboardingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSkipTour,
      @NonNull ViewPager onboardingRoot) {
    this.rootView = rootView;
    this.btnSkipTour = btnSkipTour;
    this.onboardingRoot = onboardingRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines, so a null parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // btnSkipTour is checked first, so if both views are missing, the message names btnSkipTour.
    missingId: {
      id = R.id.btnSkipTour;
      Button btnSkipTour = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipTour == null) {
        break missingId;
      }

      id = R.id.onboardingRoot;
      ViewPager onboardingRoot = ViewBindings.findChildViewById(rootView, id);
      if (onboardingRoot == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityOnboardingBinding((LinearLayout) rootView, btnSkipTour, onboardingRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
