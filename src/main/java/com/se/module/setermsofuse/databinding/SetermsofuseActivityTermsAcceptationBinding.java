/*
 * Binds the seven views of the setermsofuse_activity_terms_acceptation layout to typed fields.
 * Either inflate method builds the view tree and then calls bind, or a caller hands bind a root it
 * already has. bind resolves each child view by id in a fixed order and constructs the binding
 * only when every one is found; otherwise it throws and returns nothing. getRoot returns the root
 * used for binding, and all fields are final, so a binding never changes after creation.
 */
package com.se.module.setermsofuse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.setermsofuse.R;

public final class SetermsofuseActivityTermsAcceptationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button acceptBtn;

  @NonNull
  public final CheckBox acceptanceCheckbox;

  @NonNull
  public final ImageView acceptationBackground;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView ecostruxureLogo;

  @NonNull
  public final TextView termsofuseLabel;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * Reached only from bind, so each argument has already been checked for null.
   */
  private SetermsofuseActivityTermsAcceptationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button acceptBtn, @NonNull CheckBox acceptanceCheckbox,
      @NonNull ImageView acceptationBackground, @NonNull TextView appName,
      @NonNull ImageView ecostruxureLogo, @NonNull TextView termsofuseLabel,
      @NonNull LinearLayout textContainer) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.acceptanceCheckbox = acceptanceCheckbox;
    this.acceptationBackground = acceptationBackground;
    this.appName = appName;
    this.ecostruxureLogo = ecostruxureLogo;
    this.termsofuseLabel = termsofuseLabel;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetermsofuseActivityTermsAcceptationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetermsofuseActivityTermsAcceptationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, so the returned view is always the layout
    // root that bind expects. If attachToParent is true while parent is null, the addView call
    // below throws NullPointerException.
    View root = inflater.inflate(R.layout.setermsofuse_activity_terms_acceptation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetermsofuseActivityTermsAcceptationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order, from accept_btn to text_container; when more than one view
      // is absent, this order decides which id reaches the error message.
      id = R.id.accept_btn;
      Button acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.acceptance_checkbox;
      CheckBox acceptanceCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (acceptanceCheckbox == null) {
        break missingId;
      }

      id = R.id.acceptation_background;
      ImageView acceptationBackground = ViewBindings.findChildViewById(rootView, id);
      if (acceptationBackground == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.ecostruxure_logo;
      ImageView ecostruxureLogo = ViewBindings.findChildViewById(rootView, id);
      if (ecostruxureLogo == null) {
        break missingId;
      }

      id = R.id.termsofuse_label;
      TextView termsofuseLabel = ViewBindings.findChildViewById(rootView, id);
      if (termsofuseLabel == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // A root whose type is not ConstraintLayout makes this cast throw ClassCastException rather
      // than the missing-view exception.
      return new SetermsofuseActivityTermsAcceptationBinding((ConstraintLayout) rootView, acceptBtn,
          acceptanceCheckbox, acceptationBackground, appName, ecostruxureLogo, termsofuseLabel,
          textContainer);
    }
    // Only reached by a break, so id holds the resource id of the first view not found, such as
    // acceptance_checkbox when accept_btn alone was present. getResourceName expands it to the
    // package-qualified name placed after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
