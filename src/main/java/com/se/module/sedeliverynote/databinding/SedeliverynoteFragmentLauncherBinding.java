/*
 * Gives typed access to the launcher layout's button and its included header, each found once by
 * ID. inflate builds the layout, adds it to the parent only if asked, and then passes it to bind.
 * bind throws with the first missing ID, so no half-filled binding is ever made.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.se.module.sedeliverynote.R;

public final class SedeliverynoteFragmentLauncherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button getStartedButton;

  /**
   * Binding of the included header, which also exposes the header's own views.
   */
  @NonNull
  public final SedeliverynoteToolbarHeaderBinding headerLayout;

  private SedeliverynoteFragmentLauncherBinding(@NonNull ConstraintLayout rootView, @NonNull Button getStartedButton, @NonNull SedeliverynoteToolbarHeaderBinding headerLayout) {
    this.rootView = rootView;
    this.getStartedButton = getStartedButton;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteFragmentLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteFragmentLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is this layout's root; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.sedeliverynote_fragment_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteFragmentLauncherBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means a lookup failed; id still holds that view's ID for the
    // message below.
    missingId: {
      id = R.id.getStartedButton;
      Button getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Binding the header checks the header's own views too and can throw for them.
      SedeliverynoteToolbarHeaderBinding binding_headerLayout = SedeliverynoteToolbarHeaderBinding.bind(headerLayout);

      // The cast holds only if the layout's top element is a ConstraintLayout.
      return new SedeliverynoteFragmentLauncherBinding((ConstraintLayout) rootView, getStartedButton, binding_headerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
