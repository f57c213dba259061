/*
 * Holds typed references to the views of the activity_welcome layout, so callers can reach each
 * one without doing their own id lookups. Callers start from either inflate overload, or from bind
 * when the layout is already inflated. Both paths end in bind, which looks up all sixteen child
 * views and hands them to the private constructor. If any view is absent, no binding is built and
 * a NullPointerException names the missing id. The root is exposed through getRoot and must be a
 * ConstraintLayout.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reached only through getRoot, which fulfils the
   * ViewBinding contract.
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
  public final TextView appWelcomeVersion;

  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final View botAnchor;

  @NonNull
  public final ImageView lifeOnLogo;

  @NonNull
  public final LinearLayout loginExplicit;

  @NonNull
  public final TextView loginImplicit;

  @NonNull
  public final LinearLayout loginSection;

  @NonNull
  public final ImageView logo;

  /**
   * A ConstraintLayout found beneath the root by the id outer_layout, so it is a different view
   * from rootView even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout outerLayout;

  @NonNull
  public final ProgressBar progress;

  /**
   * A ConstraintLayout Group does not hold its views as children; it controls the visibility of
   * the views it references, so setting its visibility changes all of theirs at once.
   */
  @NonNull
  public final Group splashPart;

  @NonNull
  public final View topAnchor;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each argument is
   * non-null and each final field is set exactly once.
   */
  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appName,
      @NonNull TextView appVersion, @NonNull TextView appVersionTitle,
      @NonNull TextView appWelcomeVersion, @NonNull View bg1, @NonNull View bg2,
      @NonNull View botAnchor, @NonNull ImageView lifeOnLogo, @NonNull LinearLayout loginExplicit,
      @NonNull TextView loginImplicit, @NonNull LinearLayout loginSection, @NonNull ImageView logo,
      @NonNull ConstraintLayout outerLayout, @NonNull ProgressBar progress,
      @NonNull Group splashPart, @NonNull View topAnchor) {
    this.rootView = rootView;
    this.appName = appName;
    this.appVersion = appVersion;
    this.appVersionTitle = appVersionTitle;
    this.appWelcomeVersion = appWelcomeVersion;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.botAnchor = botAnchor;
    this.lifeOnLogo = lifeOnLogo;
    this.loginExplicit = loginExplicit;
    this.loginImplicit = loginImplicit;
    this.loginSection = loginSection;
    this.logo = logo;
    this.outerLayout = outerLayout;
    this.progress = progress;
    this.splashPart = splashPart;
    this.topAnchor = topAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout params and the view
    // is added on the next line instead; when attachToParent is true the parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The lookups run in this fixed order, so only the first absent view is ever reported; for
    // example, with appName present and appVersion absent, id holds R.id.appVersion when the break
    // happens.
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

      id = R.id.appWelcomeVersion;
      TextView appWelcomeVersion = ViewBindings.findChildViewById(rootView, id);
      if (appWelcomeVersion == null) {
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

      id = R.id.loginExplicit;
      LinearLayout loginExplicit = ViewBindings.findChildViewById(rootView, id);
      if (loginExplicit == null) {
        break missingId;
      }

      id = R.id.loginImplicit;
      TextView loginImplicit = ViewBindings.findChildViewById(rootView, id);
      if (loginImplicit == null) {
        break missingId;
      }

      // The field loginSection is bound to the snake_case id login_section; outerLayout and
      // splashPart below map to outer_layout and splash_part the same way.
      id = R.id.login_section;
      LinearLayout loginSection = ViewBindings.findChildViewById(rootView, id);
      if (loginSection == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.outer_layout;
      ConstraintLayout outerLayout = ViewBindings.findChildViewById(rootView, id);
      if (outerLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.splash_part;
      Group splashPart = ViewBindings.findChildViewById(rootView, id);
      if (splashPart == null) {
        break missingId;
      }

      id = R.id.topAnchor;
      View topAnchor = ViewBindings.findChildViewById(rootView, id);
      if (topAnchor == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view; the cast needs the layout's root to
      // be a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, appName, appVersion,
          appVersionTitle, appWelcomeVersion, bg1, bg2, botAnchor, lifeOnLogo, loginExplicit,
          loginImplicit, loginSection, logo, outerLayout, progress, splashPart, topAnchor);
    }
    // Turns the failing id back into its full resource name for the message; getResourceName
    // itself throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
