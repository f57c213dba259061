/*
 * Binds the sesupport_activity_se_create_case_basic layout, a ConstraintLayout screen with an app
 * bar, toolbar, two summary cards with labels, case and user input fields with their wrapping
 * layouts, and a next button, to typed final fields. An inflate call inflates the layout and hands
 * the root to bind; bind can also be called directly on an existing root. bind looks up every
 * child by id in a fixed order and wraps the included product section in its own binding. It
 * constructs the instance only after every lookup succeeds, so a returned binding never holds a
 * null view.
 */
package com.se.module.sesupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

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
import com.google.android.material.textfield.TextInputLayout;
import com.se.module.sesupport.R;
import com.se.module.sesupport.widgets.SESupportTextInputLayout;

public final class SesupportActivitySeCreateCaseBasicBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and reached through getRoot; bind casts the supplied view to
   * ConstraintLayout before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button caseCreateNext;

  @NonNull
  public final MaterialAutoCompleteTextView createCaseCategories;

  /**
   * Declared as SESupportTextInputLayout, like the request, subject and user email layouts; the
   * subcategory, company, phone and username layouts are plain TextInputLayout.
   */
  @NonNull
  public final SESupportTextInputLayout createCaseCategoriesLayout;

  @NonNull
  public final CardView createCaseDetailsSummary;

  @NonNull
  public final TextView createCaseLabelCaseDetails;

  @NonNull
  public final TextView createCaseLabelUserDetails;

  /**
   * Holds a binding for the included product section rather than its root view, so that section's
   * children are reached through this object.
   */
  @NonNull
  public final SesupportItemCreateCaseProductBinding createCaseProductInclude;

  @NonNull
  public final TextInputEditText createCaseRequest;

  @NonNull
  public final SESupportTextInputLayout createCaseRequestLayout;

  @NonNull
  public final MaterialAutoCompleteTextView createCaseSubCategories;

  @NonNull
  public final TextInputLayout createCaseSubCategoriesLayout;

  @NonNull
  public final TextInputEditText createCaseSubject;

  @NonNull
  public final SESupportTextInputLayout createCaseSubjectLayout;

  @NonNull
  public final TextInputEditText createCaseUserCompany;

  @NonNull
  public final TextInputLayout createCaseUserCompanyLayout;

  @NonNull
  public final TextInputEditText createCaseUserEmail;

  @NonNull
  public final SESupportTextInputLayout createCaseUserEmailLayout;

  @NonNull
  public final TextInputEditText createCaseUserPhone;

  @NonNull
  public final TextInputLayout createCaseUserPhoneLayout;

  @NonNull
  public final CardView createCaseUserSummary;

  @NonNull
  public final TextInputEditText createCaseUsername;

  @NonNull
  public final TextInputLayout createCaseUsernameLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this private constructor, passing views already checked for null; it just
   * stores them.
   */
  private SesupportActivitySeCreateCaseBasicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button caseCreateNext,
      @NonNull MaterialAutoCompleteTextView createCaseCategories,
      @NonNull SESupportTextInputLayout createCaseCategoriesLayout,
      @NonNull CardView createCaseDetailsSummary, @NonNull TextView createCaseLabelCaseDetails,
      @NonNull TextView createCaseLabelUserDetails,
      @NonNull SesupportItemCreateCaseProductBinding createCaseProductInclude,
      @NonNull TextInputEditText createCaseRequest,
      @NonNull SESupportTextInputLayout createCaseRequestLayout,
      @NonNull MaterialAutoCompleteTextView createCaseSubCategories,
      @NonNull TextInputLayout createCaseSubCategoriesLayout,
      @NonNull TextInputEditText createCaseSubject,
      @NonNull SESupportTextInputLayout createCaseSubjectLayout,
      @NonNull TextInputEditText createCaseUserCompany,
      @NonNull TextInputLayout createCaseUserCompanyLayout,
      @NonNull TextInputEditText createCaseUserEmail,
      @NonNull SESupportTextInputLayout createCaseUserEmailLayout,
      @NonNull TextInputEditText createCaseUserPhone,
      @NonNull TextInputLayout createCaseUserPhoneLayout, @NonNull CardView createCaseUserSummary,
      @NonNull TextInputEditText createCaseUsername,
      @NonNull TextInputLayout createCaseUsernameLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.caseCreateNext = caseCreateNext;
    this.createCaseCategories = createCaseCategories;
    this.createCaseCategoriesLayout = createCaseCategoriesLayout;
    this.createCaseDetailsSummary = createCaseDetailsSummary;
    this.createCaseLabelCaseDetails = createCaseLabelCaseDetails;
    this.createCaseLabelUserDetails = createCaseLabelUserDetails;
    this.createCaseProductInclude = createCaseProductInclude;
    this.createCaseRequest = createCaseRequest;
    this.createCaseRequestLayout = createCaseRequestLayout;
    this.createCaseSubCategories = createCaseSubCategories;
    this.createCaseSubCategoriesLayout = createCaseSubCategoriesLayout;
    this.createCaseSubject = createCaseSubject;
    this.createCaseSubjectLayout = createCaseSubjectLayout;
    this.createCaseUserCompany = createCaseUserCompany;
    this.createCaseUserCompanyLayout = createCaseUserCompanyLayout;
    this.createCaseUserEmail = createCaseUserEmail;
    this.createCaseUserEmailLayout = createCaseUserEmailLayout;
    this.createCaseUserPhone = createCaseUserPhone;
    this.createCaseUserPhoneLayout = createCaseUserPhoneLayout;
    this.createCaseUserSummary = createCaseUserSummary;
    this.createCaseUsername = createCaseUsername;
    this.createCaseUsernameLayout = createCaseUsernameLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesupportActivitySeCreateCaseBasicBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesupportActivitySeCreateCaseBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attachToRoot stays
    // false so the add below is the only attach; with attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.sesupport_activity_se_create_case_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesupportActivitySeCreateCaseBasicBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run in a fixed order and stop at the first miss: if both caseCreateNext and toolbar
    // are absent, the break at caseCreateNext skips everything after it and the error names only
    // caseCreateNext.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the root's descendants, and its generic result is cast to the
      // declared type at this assignment, so a view of another class under this id raises
      // ClassCastException here.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.caseCreateNext;
      Button caseCreateNext = ViewBindings.findChildViewById(rootView, id);
      if (caseCreateNext == null) {
        break missingId;
      }

      id = R.id.createCaseCategories;
      MaterialAutoCompleteTextView createCaseCategories = ViewBindings.findChildViewById(rootView, id);
      if (createCaseCategories == null) {
        break missingId;
      }

      id = R.id.createCaseCategoriesLayout;
      // The cast to the custom layout type happens at this assignment; if the layout declares a
      // plain TextInputLayout under this id, bind fails here instead of breaking out.
      SESupportTextInputLayout createCaseCategoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (createCaseCategoriesLayout == null) {
        break missingId;
      }

      id = R.id.createCaseDetailsSummary;
      CardView createCaseDetailsSummary = ViewBindings.findChildViewById(rootView, id);
      if (createCaseDetailsSummary == null) {
        break missingId;
      }

      id = R.id.createCaseLabelCaseDetails;
      TextView createCaseLabelCaseDetails = ViewBindings.findChildViewById(rootView, id);
      if (createCaseLabelCaseDetails == null) {
        break missingId;
      }

      id = R.id.createCaseLabelUserDetails;
      TextView createCaseLabelUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (createCaseLabelUserDetails == null) {
        break missingId;
      }

      id = R.id.createCaseProductInclude;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // are resolved by the included layout's own bind on the next line.
      View createCaseProductInclude = ViewBindings.findChildViewById(rootView, id);
      if (createCaseProductInclude == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so whatever it does with a malformed
      // include happens before the request, subject, user and toolbar views are checked.
      SesupportItemCreateCaseProductBinding binding_createCaseProductInclude = SesupportItemCreateCaseProductBinding.bind(createCaseProductInclude);

      id = R.id.createCaseRequest;
      TextInputEditText createCaseRequest = ViewBindings.findChildViewById(rootView, id);
      if (createCaseRequest == null) {
        break missingId;
      }

      id = R.id.createCaseRequestLayout;
      SESupportTextInputLayout createCaseRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (createCaseRequestLayout == null) {
        break missingId;
      }

      id = R.id.createCaseSubCategories;
      MaterialAutoCompleteTextView createCaseSubCategories = ViewBindings.findChildViewById(rootView, id);
      if (createCaseSubCategories == null) {
        break missingId;
      }

      id = R.id.createCaseSubCategoriesLayout;
      // Unlike the categories layout, this one is taken as a plain TextInputLayout, so any
      // TextInputLayout subclass under this id is accepted.
      TextInputLayout createCaseSubCategoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (createCaseSubCategoriesLayout == null) {
        break missingId;
      }

      id = R.id.createCaseSubject;
      TextInputEditText createCaseSubject = ViewBindings.findChildViewById(rootView, id);
      if (createCaseSubject == null) {
        break missingId;
      }

      id = R.id.createCaseSubjectLayout;
      SESupportTextInputLayout createCaseSubjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (createCaseSubjectLayout == null) {
        break missingId;
      }

      id = R.id.createCaseUserCompany;
      TextInputEditText createCaseUserCompany = ViewBindings.findChildViewById(rootView, id);
      if (createCaseUserCompany == null) {
        break missingId;
      }

      id = R.id.createCaseUserCompanyLayout;
      TextInputLayout createCaseUserCompanyLayout = ViewBindings.findChildViewById(rootView, id);
      if (createCaseUserCompanyLayout == null) {
        break missingId;
      }

      id = R.id.createCaseUserEmail;
      TextInputEditText createCaseUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (createCaseUserEmail == null) {
        break missingId;
      }

      id = R.id.createCaseUserEmailLayout;
      SESupportTextInputLayout createCaseUserEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (createCaseUserEmailLayout == null) {
        break missingId;
      }

      id = R.id.createCaseUserPhone;
      TextInputEditText createCaseUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (createCaseUserPhone == null) {
        break missingId;
      }

      id = R.id.createCaseUserPhoneLayout;
      TextInputLayout createCaseUserPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (createCaseUserPhoneLayout == null) {
        break missingId;
      }

      id = R.id.createCaseUserSummary;
      CardView createCaseUserSummary = ViewBindings.findChildViewById(rootView, id);
      if (createCaseUserSummary == null) {
        break missingId;
      }

      id = R.id.createCaseUsername;
      TextInputEditText createCaseUsername = ViewBindings.findChildViewById(rootView, id);
      if (createCaseUsername == null) {
        break missingId;
      }

      id = R.id.createCaseUsernameLayout;
      TextInputLayout createCaseUsernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (createCaseUsernameLayout == null) {
        break missingId;
      }

      // The toolbar is looked up last, so its absence is reported only when every earlier view was
      // found.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups; a root of another
      // ViewGroup type passes the searches and then fails at this cast with ClassCastException.
      return new SesupportActivitySeCreateCaseBasicBinding((ConstraintLayout) rootView, appBarLayout,
          caseCreateNext, createCaseCategories, createCaseCategoriesLayout, createCaseDetailsSummary,
          createCaseLabelCaseDetails, createCaseLabelUserDetails, binding_createCaseProductInclude,
          createCaseRequest, createCaseRequestLayout, createCaseSubCategories,
          createCaseSubCategoriesLayout, createCaseSubject, createCaseSubjectLayout,
          createCaseUserCompany, createCaseUserCompanyLayout, createCaseUserEmail,
          createCaseUserEmailLayout, createCaseUserPhone, createCaseUserPhoneLayout,
          createCaseUserSummary, createCaseUsername, createCaseUsernameLayout, toolbar);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so a missing toolbar
    // yields a message ending in :id/toolbar rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
