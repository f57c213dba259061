/*
 * Binds the views of the address-entry screen layout to typed, final fields so callers can reach
 * them without repeated lookups. A caller either uses one of the two inflate overloads, which
 * inflate the layout and then call bind, or calls bind directly on a root that is already
 * inflated. bind looks up each required child by id in a fixed order and wraps the included
 * loading view in its own binding class. It builds the instance only when every lookup succeeds;
 * the first missing id ends the method with an exception that names that id.
 */
package com.se.module.seauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.se.module.seauth.R;
import com.se.module.seauth.auth0.ui.SEAuthTextInputLayout;

/**
 * Instances come only from bind, through the private constructor, so every field is non-null once
 * an instance exists.
 */
public final class SeauthActivityAddressBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout; getRoot returns it, and the field main
   * refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText additionalInfoInput;

  @NonNull
  public final SEAuthTextInputLayout additionalInfoLayout;

  @NonNull
  public final Button addressContinueButton;

  @NonNull
  public final LinearLayout addressContinueLayout;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final SEAuthTextInputLayout addressLayout;

  @NonNull
  public final LinearLayout addressSection;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextInputEditText cityInput;

  @NonNull
  public final SEAuthTextInputLayout cityLayout;

  /**
   * Not a child lookup: bind casts the root view itself into this field, so main and getRoot()
   * return the same view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final CardView personalAddressCard;

  /**
   * Holds a nested binding built from the included loading layout, not the included view itself.
   */
  @NonNull
  public final SeauthItemLoadingBinding progressBarInclude;

  @NonNull
  public final TextInputEditText provinceInput;

  @NonNull
  public final SEAuthTextInputLayout provinceLayout;

  @NonNull
  public final CardView searchCardView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextInputEditText zipCodeInput;

  @NonNull
  public final SEAuthTextInputLayout zipCodeLayout;

  /**
   * Only stores its arguments. The argument order in bind must match this parameter list exactly,
   * because many parameters share a type: swapping two TextInputEditText arguments would still
   * compile but bind the wrong fields.
   */
  private SeauthActivityAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText additionalInfoInput,
      @NonNull SEAuthTextInputLayout additionalInfoLayout,
      @NonNull Button addressContinueButton, @NonNull LinearLayout addressContinueLayout,
      @NonNull TextInputEditText addressInput, @NonNull SEAuthTextInputLayout addressLayout,
      @NonNull LinearLayout addressSection, @NonNull AppBarLayout appBarLayout,
      @NonNull TextInputEditText cityInput, @NonNull SEAuthTextInputLayout cityLayout,
      @NonNull ConstraintLayout main, @NonNull CardView personalAddressCard,
      @NonNull SeauthItemLoadingBinding progressBarInclude,
      @NonNull TextInputEditText provinceInput, @NonNull SEAuthTextInputLayout provinceLayout,
      @NonNull CardView searchCardView, @NonNull EditText searchInput,
      @NonNull LinearLayout searchLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextInputEditText zipCodeInput, @NonNull SEAuthTextInputLayout zipCodeLayout) {
    this.rootView = rootView;
    this.additionalInfoInput = additionalInfoInput;
    this.additionalInfoLayout = additionalInfoLayout;
    this.addressContinueButton = addressContinueButton;
    this.addressContinueLayout = addressContinueLayout;
    this.addressInput = addressInput;
    this.addressLayout = addressLayout;
    this.addressSection = addressSection;
    this.appBarLayout = appBarLayout;
    this.cityInput = cityInput;
    this.cityLayout = cityLayout;
    this.main = main;
    this.personalAddressCard = personalAddressCard;
    this.progressBarInclude = progressBarInclude;
    this.provinceInput = provinceInput;
    this.provinceLayout = provinceLayout;
    this.searchCardView = searchCardView;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.toolbar = toolbar;
    this.zipCodeInput = zipCodeInput;
    this.zipCodeLayout = zipCodeLayout;
  }

  /**
   * Returns the same view that bind received, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the inflated root stays detached and
   * gets no layout params from a parent.
   */
  @NonNull
  public static SeauthActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeauthActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater and attaches the root manually below. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.seauth_activity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing view still throws even though the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static SeauthActivityAddressBinding bind(@NonNull View rootView) {
    // Always holds the id of the last lookup tried, so after a break it names the view that was
    // not found.
    int id;
    // A failed lookup breaks out of this labeled block. That skips the return at the end and
    // reaches the exception below; for example, if cityLayout is missing, id still equals
    // R.id.cityLayout.
    missingId: {
      id = R.id.additionalInfoInput;
      // Searches the descendants of rootView for the id and returns null when no view has it,
      // which leads to the break below.
      TextInputEditText additionalInfoInput = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoInput == null) {
        break missingId;
      }

      id = R.id.additionalInfoLayout;
      SEAuthTextInputLayout additionalInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoLayout == null) {
        break missingId;
      }

      id = R.id.addressContinueButton;
      Button addressContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (addressContinueButton == null) {
        break missingId;
      }

      id = R.id.addressContinueLayout;
      LinearLayout addressContinueLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressContinueLayout == null) {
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

      id = R.id.addressSection;
      LinearLayout addressSection = ViewBindings.findChildViewById(rootView, id);
      if (addressSection == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cityInput;
      TextInputEditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.cityLayout;
      SEAuthTextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      // Fails with ClassCastException, not the missing-id exception, if the root of the inflated
      // layout is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.personalAddressCard;
      CardView personalAddressCard = ViewBindings.findChildViewById(rootView, id);
      if (personalAddressCard == null) {
        break missingId;
      }

      id = R.id.progressBarInclude;
      // The included layout is found as a plain View because its own binding class interprets it,
      // not this one.
      View progressBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInclude == null) {
        break missingId;
      }
      // The nested bind can throw on its own missing ids, and that ends this bind as well, before
      // the remaining lookups run.
      SeauthItemLoadingBinding binding_progressBarInclude = SeauthItemLoadingBinding.bind(progressBarInclude);

      id = R.id.provinceInput;
      TextInputEditText provinceInput = ViewBindings.findChildViewById(rootView, id);
      if (provinceInput == null) {
        break missingId;
      }

      id = R.id.provinceLayout;
      SEAuthTextInputLayout provinceLayout = ViewBindings.findChildViewById(rootView, id);
      if (provinceLayout == null) {
        break missingId;
      }

      id = R.id.searchCardView;
      CardView searchCardView = ViewBindings.findChildViewById(rootView, id);
      if (searchCardView == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zipCodeInput;
      TextInputEditText zipCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeInput == null) {
        break missingId;
      }

      id = R.id.zipCodeLayout;
      SEAuthTextInputLayout zipCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root is cast again here instead
      // of reusing main, but it is the same object.
      return new SeauthActivityAddressBinding((ConstraintLayout) rootView, additionalInfoInput,
          additionalInfoLayout, addressContinueButton, addressContinueLayout, addressInput,
          addressLayout, addressSection, appBarLayout, cityInput, cityLayout, main,
          personalAddressCard, binding_progressBarInclude, provinceInput, provinceLayout,
          searchCardView, searchInput, searchLayout, toolbar, zipCodeInput, zipCodeLayout);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message. It
    // throws Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
