/*
 * Binds the views of the seauth_activity_company layout into typed public fields, so calling code
 * can reach the form inputs, their input layouts, cards, buttons, search bar, toolbar and an
 * included loading layout without looking each one up again. Control enters through either inflate
 * method or through bind on a view tree that is already inflated. Both inflate methods build the
 * tree and hand its root to bind. bind finds every required child by id, stops at the first one it
 * cannot find and throws, and otherwise passes all views to the private constructor. A built
 * object only holds these references and keeps no other state.
 */
package com.se.module.seauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.se.module.seauth.R;
import com.se.module.seauth.auth0.ui.SEAuthTextInputLayout;

public final class SeauthActivityCompanyBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as the main field, because
   * bind casts the root instead of looking it up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each TextInputEditText field has a SEAuthTextInputLayout field with the same prefix. The
   * binding stores the two separately and draws no link between them, so code that reads text and
   * shows errors must use both.
   */
  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final SEAuthTextInputLayout addressLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextInputEditText areaOfFocusInput;

  @NonNull
  public final SEAuthTextInputLayout areaOfFocusLayout;

  @NonNull
  public final TextInputEditText businessTypeInput;

  @NonNull
  public final SEAuthTextInputLayout businessTypeLayout;

  @NonNull
  public final TextInputEditText cityInput;

  @NonNull
  public final SEAuthTextInputLayout cityLayout;

  @NonNull
  public final CardView companyCard;

  @NonNull
  public final MaterialButton companyContinueButton;

  @NonNull
  public final TextInputEditText companyCountryInput;

  @NonNull
  public final SEAuthTextInputLayout companyCountryLayout;

  @NonNull
  public final TextInputEditText companyNameInput;

  @NonNull
  public final SEAuthTextInputLayout companyNameLayout;

  @NonNull
  public final LinearLayout companySection;

  /**
   * Not found by id: bind fills it by casting the root view, so it is always identical to
   * rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextInputEditText marketSegmentInput;

  @NonNull
  public final SEAuthTextInputLayout marketSegmentLayout;

  @NonNull
  public final TextInputEditText marketSubSegmentInput;

  @NonNull
  public final SEAuthTextInputLayout marketSubSegmentLayout;

  /**
   * A nested binding, not a view: bind finds the included layout's root by this id and then binds
   * the views inside it through SeauthItemLoadingBinding.bind.
   */
  @NonNull
  public final SeauthItemLoadingBinding progressBarInclude;

  @NonNull
  public final TextInputEditText provinceInput;

  @NonNull
  public final SEAuthTextInputLayout provinceLayout;

  @NonNull
  public final MaterialButton registerCompanyButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CardView searchCardView;

  @NonNull
  public final ImageView searchFilter;

  /**
   * A plain EditText, unlike the other text fields, so it has no SEAuthTextInputLayout partner in
   * this binding.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextInputEditText taxIdInput;

  @NonNull
  public final SEAuthTextInputLayout taxIdLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextInputEditText zipCodeInput;

  @NonNull
  public final SEAuthTextInputLayout zipCodeLayout;

  /**
   * Only bind calls this. Many parameters share a type, such as the many TextInputEditText and
   * SEAuthTextInputLayout pairs, so arguments in the wrong order would still compile and silently
   * swap fields; keep the parameter list, the assignments and the call in bind in the same order.
   */
  private SeauthActivityCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText addressInput, @NonNull SEAuthTextInputLayout addressLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull TextInputEditText areaOfFocusInput,
      @NonNull SEAuthTextInputLayout areaOfFocusLayout,
      @NonNull TextInputEditText businessTypeInput,
      @NonNull SEAuthTextInputLayout businessTypeLayout, @NonNull TextInputEditText cityInput,
      @NonNull SEAuthTextInputLayout cityLayout, @NonNull CardView companyCard,
      @NonNull MaterialButton companyContinueButton,
      @NonNull TextInputEditText companyCountryInput,
      @NonNull SEAuthTextInputLayout companyCountryLayout,
      @NonNull TextInputEditText companyNameInput, @NonNull SEAuthTextInputLayout companyNameLayout,
      @NonNull LinearLayout companySection, @NonNull ConstraintLayout main,
      @NonNull TextInputEditText marketSegmentInput,
      @NonNull SEAuthTextInputLayout marketSegmentLayout,
      @NonNull TextInputEditText marketSubSegmentInput,
      @NonNull SEAuthTextInputLayout marketSubSegmentLayout,
      @NonNull SeauthItemLoadingBinding progressBarInclude,
      @NonNull TextInputEditText provinceInput, @NonNull SEAuthTextInputLayout provinceLayout,
      @NonNull MaterialButton registerCompanyButton, @NonNull NestedScrollView scrollView,
      @NonNull CardView searchCardView, @NonNull ImageView searchFilter,
      @NonNull EditText searchInput, @NonNull LinearLayout searchLayout,
      @NonNull TextInputEditText taxIdInput, @NonNull SEAuthTextInputLayout taxIdLayout,
      @NonNull MaterialToolbar toolbar, @NonNull TextInputEditText zipCodeInput,
      @NonNull SEAuthTextInputLayout zipCodeLayout) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.addressLayout = addressLayout;
    this.appBarLayout = appBarLayout;
    this.areaOfFocusInput = areaOfFocusInput;
    this.areaOfFocusLayout = areaOfFocusLayout;
    this.businessTypeInput = businessTypeInput;
    this.businessTypeLayout = businessTypeLayout;
    this.cityInput = cityInput;
    this.cityLayout = cityLayout;
    this.companyCard = companyCard;
    this.companyContinueButton = companyContinueButton;
    this.companyCountryInput = companyCountryInput;
    this.companyCountryLayout = companyCountryLayout;
    this.companyNameInput = companyNameInput;
    this.companyNameLayout = companyNameLayout;
    this.companySection = companySection;
    this.main = main;
    this.marketSegmentInput = marketSegmentInput;
    this.marketSegmentLayout = marketSegmentLayout;
    this.marketSubSegmentInput = marketSubSegmentInput;
    this.marketSubSegmentLayout = marketSubSegmentLayout;
    this.progressBarInclude = progressBarInclude;
    this.provinceInput = provinceInput;
    this.provinceLayout = provinceLayout;
    this.registerCompanyButton = registerCompanyButton;
    this.scrollView = scrollView;
    this.searchCardView = searchCardView;
    this.searchFilter = searchFilter;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.taxIdInput = taxIdInput;
    this.taxIdLayout = taxIdLayout;
    this.toolbar = toolbar;
    this.zipCodeInput = zipCodeInput;
    this.zipCodeLayout = zipCodeLayout;
  }

  /**
   * Part of the ViewBinding contract; it gives back the ConstraintLayout root, never a child.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root is left unattached and its XML layout parameters are
   * not resolved against any container.
   */
  @NonNull
  public static SeauthActivityCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, or the call to addView throws a
   * NullPointerException. A non-null parent with false still lets the inflater create layout
   * parameters for the root.
   */
  @NonNull
  public static SeauthActivityCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below, so the value handed to
    // bind is the layout's own root; inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.seauth_activity_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a required view is missing the exception is thrown
    // while the root is already inside the parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast that sets main throws a ClassCastException.
   * That cast is reached only after the first sixteen lookups succeed, so a tree missing an
   * earlier view fails with the NullPointerException below instead.
   */
  @NonNull
  public static SeauthActivityCompanyBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets each failed lookup leave with one break; id is assigned before every
    // lookup, so at the break it holds exactly the id that was not found.
    missingId: {
      id = R.id.addressInput;
      // findChildViewById searches the descendants of rootView, and its result is cast to the
      // declared field type; a view with this id but of another class would fail with a
      // ClassCastException here rather than be reported as missing.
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

      id = R.id.areaOfFocusInput;
      TextInputEditText areaOfFocusInput = ViewBindings.findChildViewById(rootView, id);
      if (areaOfFocusInput == null) {
        break missingId;
      }

      id = R.id.areaOfFocusLayout;
      SEAuthTextInputLayout areaOfFocusLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaOfFocusLayout == null) {
        break missingId;
      }

      id = R.id.businessTypeInput;
      TextInputEditText businessTypeInput = ViewBindings.findChildViewById(rootView, id);
      if (businessTypeInput == null) {
        break missingId;
      }

      id = R.id.businessTypeLayout;
      SEAuthTextInputLayout businessTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessTypeLayout == null) {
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

      id = R.id.companyCard;
      CardView companyCard = ViewBindings.findChildViewById(rootView, id);
      if (companyCard == null) {
        break missingId;
      }

      id = R.id.companyContinueButton;
      MaterialButton companyContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (companyContinueButton == null) {
        break missingId;
      }

      id = R.id.companyCountryInput;
      TextInputEditText companyCountryInput = ViewBindings.findChildViewById(rootView, id);
      if (companyCountryInput == null) {
        break missingId;
      }

      id = R.id.companyCountryLayout;
      SEAuthTextInputLayout companyCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyCountryLayout == null) {
        break missingId;
      }

      id = R.id.companyNameInput;
      TextInputEditText companyNameInput = ViewBindings.findChildViewById(rootView, id);
      if (companyNameInput == null) {
        break missingId;
      }

      id = R.id.companyNameLayout;
      SEAuthTextInputLayout companyNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyNameLayout == null) {
        break missingId;
      }

      id = R.id.companySection;
      LinearLayout companySection = ViewBindings.findChildViewById(rootView, id);
      if (companySection == null) {
        break missingId;
      }

      // The root gets no lookup and no null check, because it is the view passed in.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.marketSegmentInput;
      TextInputEditText marketSegmentInput = ViewBindings.findChildViewById(rootView, id);
      if (marketSegmentInput == null) {
        break missingId;
      }

      id = R.id.marketSegmentLayout;
      SEAuthTextInputLayout marketSegmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketSegmentLayout == null) {
        break missingId;
      }

      id = R.id.marketSubSegmentInput;
      TextInputEditText marketSubSegmentInput = ViewBindings.findChildViewById(rootView, id);
      if (marketSubSegmentInput == null) {
        break missingId;
      }

      id = R.id.marketSubSegmentLayout;
      SEAuthTextInputLayout marketSubSegmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketSubSegmentLayout == null) {
        break missingId;
      }

      id = R.id.progressBarInclude;
      // Found as a plain View, because only the root of the included layout is needed here.
      View progressBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInclude == null) {
        break missingId;
      }
      // This nested bind can throw for views missing inside the included layout; it runs before
      // the lookups that follow, so such a failure hides any later missing view in this layout.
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

      id = R.id.registerCompanyButton;
      MaterialButton registerCompanyButton = ViewBindings.findChildViewById(rootView, id);
      if (registerCompanyButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchCardView;
      CardView searchCardView = ViewBindings.findChildViewById(rootView, id);
      if (searchCardView == null) {
        break missingId;
      }

      id = R.id.searchFilter;
      ImageView searchFilter = ViewBindings.findChildViewById(rootView, id);
      if (searchFilter == null) {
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

      id = R.id.taxIdInput;
      TextInputEditText taxIdInput = ViewBindings.findChildViewById(rootView, id);
      if (taxIdInput == null) {
        break missingId;
      }

      id = R.id.taxIdLayout;
      SEAuthTextInputLayout taxIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxIdLayout == null) {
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

      // rootView is cast again for the root field, so getRoot and main refer to the same object.
      return new SeauthActivityCompanyBinding((ConstraintLayout) rootView, addressInput,
          addressLayout, appBarLayout, areaOfFocusInput, areaOfFocusLayout, businessTypeInput,
          businessTypeLayout, cityInput, cityLayout, companyCard, companyContinueButton,
          companyCountryInput, companyCountryLayout, companyNameInput, companyNameLayout,
          companySection, main, marketSegmentInput, marketSegmentLayout, marketSubSegmentInput,
          marketSubSegmentLayout, binding_progressBarInclude, provinceInput, provinceLayout,
          registerCompanyButton, scrollView, searchCardView, searchFilter, searchInput, searchLayout,
          taxIdInput, taxIdLayout, toolbar, zipCodeInput, zipCodeLayout);
    }
    // Turns the numeric id into its readable resource name for the message. For example, if only
    // taxIdInput is absent, every earlier lookup succeeds, id is set to R.id.taxIdInput, the break
    // lands here, and the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names only the first missing view in lookup order; other missing views show up
    // one at a time, each after the one before it is added.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
