/*
 * Holds typed references to the splash screen layout's root ConstraintLayout and to its ten child
 * views, so callers need no repeated id lookups. Either inflate overload builds the view tree from
 * R.layout.activity_splash_screen and passes it to bind. bind looks up each child by id and
 * returns a holder whose references never change. If any id is absent, it throws a
 * NullPointerException that names the first missing one.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as ConstraintLayout; bind casts the given
   * root to this type, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView appVersionTitle;

  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final View botAnchor;

  @NonNull
  public final ImageView lifeOnLogo;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View topAnchor;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only stores the references.
   */
  private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appName,
      @NonNull TextView appVersion, @NonNull TextView appVersionTitle, @NonNull View bg1,
      @NonNull View bg2, @NonNull View botAnchor, @NonNull ImageView lifeOnLogo,
      @NonNull ImageView logo, @NonNull ProgressBar progress, @NonNull View topAnchor) {
    this.rootView = rootView;
    this.appName = appName;
    this.appVersion = appVersion;
    this.appVersionTitle = appVersionTitle;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.botAnchor = botAnchor;
    this.lifeOnLogo = lifeOnLogo;
    this.logo = logo;
    this.progress = progress;
    this.topAnchor = topAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root, which bind needs, and not the parent; the parent still supplies layout params. parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id holding the view
    // that was not found. Checks run in the order written, so if both logo and progress are
    // absent, only logo is reported.
    missingId: {
      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.appVersionTitle;
      TextView appVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTitle == null) {
        break missingId;
      }

      id = R.id.bg1;
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      View bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.botAnchor;
      View botAnchor = ViewBindings.findChildViewById(rootView, id);
      if (botAnchor == null) {
        break missingId;
      }

      id = R.id.lifeOnLogo;
      ImageView lifeOnLogo = ViewBindings.findChildViewById(rootView, id);
      if (lifeOnLogo == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.topAnchor;
      View topAnchor = ViewBindings.findChildViewById(rootView, id);
      if (topAnchor == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast makes a ConstraintLayout root a
      // precondition, and any other root type throws ClassCastException.
      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, appName, appVersion,
          appVersionTitle, bg1, bg2, botAnchor, lifeOnLogo, logo, progress, topAnchor);
    }
    // Turns the numeric id into its resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
