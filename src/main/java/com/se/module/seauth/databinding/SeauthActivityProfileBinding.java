/*
 * Holds typed, final references to the views of the seauth_activity_profile layout, so callers
 * reach the name, location, company, job and address inputs, the save button, the toolbar and the
 * nested loading indicator without repeated ID lookups. Both inflate overloads pass the inflated
 * root to bind. bind finds every required view under that root, wraps the included loading view in
 * its own binding, and only then calls the private constructor. A returned instance therefore has
 * every field non-null, and any missing view aborts with an exception instead. Beyond exposing
 * these references and the root, the object has no behaviour or mutable state.
 */
package com.se.module.seauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.se.module.seauth.R;
import com.se.module.seauth.auth0.ui.SEAuthTextInputLayout;

/**
 * Implements ViewBinding so code that works with any binding can still reach the root through
 * getRoot(). Instances come only from bind, because the constructor is private.
 */
public final class SeauthActivityProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot(). It is the same view that was passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView addressCardView;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final SEAuthTextInputLayout addressLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView businessRoleCard;

  @NonNull
  public final LinearLayout businessRoleSection;

  @NonNull
  public final CardView companyCardView;

  @NonNull
  public final TextInputEditText companyInput;

  @NonNull
  public final SEAuthTextInputLayout companyLayout;

  @NonNull
  public final LinearLayout companySection;

  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final SEAuthTextInputLayout firstNameLayout;

  /**
   * Typed as MaterialAutoCompleteTextView rather than a plain text input, so AutoCompleteTextView
   * methods such as setAdapter are available on it; its wrapping layout is jobFunctionLayout.
   */
  @NonNull
  public final MaterialAutoCompleteTextView jobFunctionDropdown;

  @NonNull
  public final SEAuthTextInputLayout jobFunctionLayout;

  /**
   * Same arrangement as jobFunctionDropdown, with jobTitleLayout as its wrapper.
   */
  @NonNull
  public final MaterialAutoCompleteTextView jobTitleDropdown;

  @NonNull
  public final SEAuthTextInputLayout jobTitleLayout;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final SEAuthTextInputLayout lastNameLayout;

  @NonNull
  public final TextInputEditText locationInput;

  @NonNull
  public final SEAuthTextInputLayout locationLayout;

  @NonNull
  public final CardView personalInfoCard;

  @NonNull
  public final LinearLayout personalInfoSection;

  @NonNull
  public final Button profileSaveButton;

  @NonNull
  public final LinearLayout profileSaveLayout;

  /**
   * A nested binding rather than a view: bind wraps the included loading layout with
   * SeauthItemLoadingBinding.bind, so its views are reached through that object's own fields and
   * getRoot().
   */
  @NonNull
  public final SeauthItemLoadingBinding progressBarInclude;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout userAddressSection;

  /**
   * Private, so bind is the only way to build an instance. It stores each argument as given and
   * checks nothing, relying on bind having already rejected missing views.
   */
  private SeauthActivityProfileBinding(@NonNull ConstraintLayout rootView, @NonNull CardView addressCardView,
      @NonNull TextInputEditText addressInput, @NonNull SEAuthTextInputLayout addressLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull CardView businessRoleCard,
      @NonNull LinearLayout businessRoleSection, @NonNull CardView companyCardView,
      @NonNull TextInputEditText companyInput, @NonNull SEAuthTextInputLayout companyLayout,
      @NonNull LinearLayout companySection, @NonNull TextInputEditText firstNameInput,
      @NonNull SEAuthTextInputLayout firstNameLayout,
      @NonNull MaterialAutoCompleteTextView jobFunctionDropdown,
      @NonNull SEAuthTextInputLayout jobFunctionLayout,
      @NonNull MaterialAutoCompleteTextView jobTitleDropdown,
      @NonNull SEAuthTextInputLayout jobTitleLayout, @NonNull TextInputEditText lastNameInput,
      @NonNull SEAuthTextInputLayout lastNameLayout, @NonNull TextInputEditText locationInput,
      @NonNull SEAuthTextInputLayout locationLayout, @NonNull CardView personalInfoCard,
      @NonNull LinearLayout personalInfoSection, @NonNull Button profileSaveButton,
      @NonNull LinearLayout profileSaveLayout, @NonNull SeauthItemLoadingBinding progressBarInclude,
      @NonNull MaterialToolbar toolbar, @NonNull LinearLayout userAddressSection) {
    this.rootView = rootView;
    this.addressCardView = addressCardView;
    this.addressInput = addressInput;
    this.addressLayout = addressLayout;
    this.appBarLayout = appBarLayout;
    this.businessRoleCard = businessRoleCard;
    this.businessRoleSection = businessRoleSection;
    this.companyCardView = companyCardView;
    this.companyInput = companyInput;
    this.companyLayout = companyLayout;
    this.companySection = companySection;
    this.firstNameInput = firstNameInput;
    this.firstNameLayout = firstNameLayout;
    this.jobFunctionDropdown = jobFunctionDropdown;
    this.jobFunctionLayout = jobFunctionLayout;
    this.jobTitleDropdown = jobTitleDropdown;
    this.jobTitleLayout = jobTitleLayout;
    this.lastNameInput = lastNameInput;
    this.lastNameLayout = lastNameLayout;
    this.locationInput = locationInput;
    this.locationLayout = locationLayout;
    this.personalInfoCard = personalInfoCard;
    this.personalInfoSection = personalInfoSection;
    this.profileSaveButton = profileSaveButton;
    this.profileSaveLayout = profileSaveLayout;
    this.progressBarInclude = progressBarInclude;
    this.toolbar = toolbar;
    this.userAddressSection = userAddressSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeauthActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeauthActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching below keeps the return value the inflated root, because
    // LayoutInflater.inflate returns the parent instead when asked to attach. The parent is still
    // used to build the root's layout params. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.seauth_activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. The root must be a ConstraintLayout, or
   * the final cast throws ClassCastException, and that happens only after all lookups have
   * succeeded.
   */
  @NonNull
  public static SeauthActivityProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets each failed lookup jump past the return straight to the error path,
    // with id still holding the ID that was not found. The block can only be left by such a break,
    // because it ends in a return.
    missingId: {
      id = R.id.addressCardView;
      // ViewBindings.findChildViewById searches the views under rootView and yields null when none
      // has this ID. The generic return type makes the assignment cast to CardView, so a view of
      // another type throws ClassCastException here instead of being reported as missing.
      CardView addressCardView = ViewBindings.findChildViewById(rootView, id);
      if (addressCardView == null) {
        break missingId;
      }

      id = R.id.addressInput;
      TextInputEditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      SEAuthTextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.businessRoleCard;
      CardView businessRoleCard = ViewBindings.findChildViewById(rootView, id);
      if (businessRoleCard == null) {
        break missingId;
      }

      id = R.id.businessRoleSection;
      LinearLayout businessRoleSection = ViewBindings.findChildViewById(rootView, id);
      if (businessRoleSection == null) {
        break missingId;
      }

      id = R.id.companyCardView;
      CardView companyCardView = ViewBindings.findChildViewById(rootView, id);
      if (companyCardView == null) {
        break missingId;
      }

      id = R.id.companyInput;
      TextInputEditText companyInput = ViewBindings.findChildViewById(rootView, id);
      if (companyInput == null) {
        break missingId;
      }

      id = R.id.companyLayout;
      SEAuthTextInputLayout companyLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyLayout == null) {
        break missingId;
      }

      id = R.id.companySection;
      LinearLayout companySection = ViewBindings.findChildViewById(rootView, id);
      if (companySection == null) {
        break missingId;
      }

      id = R.id.firstNameInput;
      TextInputEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.firstNameLayout;
      SEAuthTextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.jobFunctionDropdown;
      MaterialAutoCompleteTextView jobFunctionDropdown = ViewBindings.findChildViewById(rootView, id);
      if (jobFunctionDropdown == null) {
        break missingId;
      }

      id = R.id.jobFunctionLayout;
      SEAuthTextInputLayout jobFunctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobFunctionLayout == null) {
        break missingId;
      }

      id = R.id.jobTitleDropdown;
      MaterialAutoCompleteTextView jobTitleDropdown = ViewBindings.findChildViewById(rootView, id);
      if (jobTitleDropdown == null) {
        break missingId;
      }

      id = R.id.jobTitleLayout;
      SEAuthTextInputLayout jobTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobTitleLayout == null) {
        break missingId;
      }

      id = R.id.lastNameInput;
      TextInputEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.lastNameLayout;
      SEAuthTextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.locationInput;
      TextInputEditText locationInput = ViewBindings.findChildViewById(rootView, id);
      if (locationInput == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      SEAuthTextInputLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.personalInfoCard;
      CardView personalInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoCard == null) {
        break missingId;
      }

      id = R.id.personalInfoSection;
      LinearLayout personalInfoSection = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoSection == null) {
        break missingId;
      }

      id = R.id.profileSaveButton;
      Button profileSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (profileSaveButton == null) {
        break missingId;
      }

      id = R.id.profileSaveLayout;
      LinearLayout profileSaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileSaveLayout == null) {
        break missingId;
      }

      id = R.id.progressBarInclude;
      // Looked up as a plain View because it is handed to the nested binding rather than stored
      // directly.
      View progressBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInclude == null) {
        break missingId;
      }
      // SeauthItemLoadingBinding.bind casts this view to FrameLayout, so the included layout's
      // root must be one. That binding does no child lookups of its own.
      SeauthItemLoadingBinding binding_progressBarInclude = SeauthItemLoadingBinding.bind(progressBarInclude);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userAddressSection;
      LinearLayout userAddressSection = ViewBindings.findChildViewById(rootView, id);
      if (userAddressSection == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded, so every argument here is non-null.
      return new SeauthActivityProfileBinding((ConstraintLayout) rootView, addressCardView,
          addressInput, addressLayout, appBarLayout, businessRoleCard, businessRoleSection,
          companyCardView, companyInput, companyLayout, companySection, firstNameInput,
          firstNameLayout, jobFunctionDropdown, jobFunctionLayout, jobTitleDropdown, jobTitleLayout,
          lastNameInput, lastNameLayout, locationInput, locationLayout, personalInfoCard,
          personalInfoSection, profileSaveButton, profileSaveLayout, binding_progressBarInclude,
          toolbar, userAddressSection);
    }
    // Example: if addressInput is absent, id still equals R.id.addressInput, getResourceName gives
    // a name of the form package:id/addressInput, and the exception message ends with that name.
    // Lookups after the failing one never run, so each call reports only one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
