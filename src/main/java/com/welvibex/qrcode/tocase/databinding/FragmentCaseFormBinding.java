/*
 * Binds the fragment_case_form layout, whose root is a NestedScrollView, to fourteen final fields.
 * Most fields are text inputs typed as MaterialEditText or MaterialAutoCompleteEditText, alongside
 * two ProgressBar views, a TextView and a LinearLayout. Callers reach the fields through an
 * inflate overload or by calling bind on a root they already hold. bind checks all fourteen ids in
 * a fixed order and builds the binding only if every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id, so a binding with absent inputs is never
 * returned.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.MaterialAutoCompleteEditText;
import com.welvibex.torvaTro.widget.MaterialEditText;
import com.welvibex.qrcode.tocase.R;

/**
 * No field can be replaced after construction, and the only way to obtain an instance is through
 * bind.
 */
public final class FragmentCaseFormBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout caseFormScanLayout;

  @NonNull
  public final MaterialAutoCompleteEditText categoryInput;

  @NonNull
  public final MaterialAutoCompleteEditText commercialInput;

  @NonNull
  public final MaterialEditText companyInput;

  @NonNull
  public final MaterialEditText dateCodeInput;

  @NonNull
  public final MaterialEditText descriptionInput;

  @NonNull
  public final ProgressBar emailAutoCompleteProgressBar;

  @NonNull
  public final MaterialAutoCompleteEditText emailInput;

  @NonNull
  public final MaterialEditText fullNameInput;

  @NonNull
  public final MaterialEditText phoneInput;

  @NonNull
  public final ProgressBar productAutoCompleteProgressBar;

  @NonNull
  public final TextView requiredField;

  @NonNull
  public final MaterialEditText serialNumberInput;

  @NonNull
  public final MaterialEditText subjectInput;

  /**
   * Parameters follow the lookup order in bind, which has already rejected any null view before
   * this runs.
   */
  private FragmentCaseFormBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout caseFormScanLayout, @NonNull MaterialAutoCompleteEditText categoryInput,
      @NonNull MaterialAutoCompleteEditText commercialInput, @NonNull MaterialEditText companyInput,
      @NonNull MaterialEditText dateCodeInput, @NonNull MaterialEditText descriptionInput,
      @NonNull ProgressBar emailAutoCompleteProgressBar, @NonNull MaterialAutoCompleteEditText emailInput,
      @NonNull MaterialEditText fullNameInput, @NonNull MaterialEditText phoneInput,
      @NonNull ProgressBar productAutoCompleteProgressBar, @NonNull TextView requiredField,
      @NonNull MaterialEditText serialNumberInput, @NonNull MaterialEditText subjectInput) {
    this.rootView = rootView;
    this.caseFormScanLayout = caseFormScanLayout;
    this.categoryInput = categoryInput;
    this.commercialInput = commercialInput;
    this.companyInput = companyInput;
    this.dateCodeInput = dateCodeInput;
    this.descriptionInput = descriptionInput;
    this.emailAutoCompleteProgressBar = emailAutoCompleteProgressBar;
    this.emailInput = emailInput;
    this.fullNameInput = fullNameInput;
    this.phoneInput = phoneInput;
    this.productAutoCompleteProgressBar = productAutoCompleteProgressBar;
    this.requiredField = requiredField;
    this.serialNumberInput = serialNumberInput;
    this.subjectInput = subjectInput;
  }

  /**
   * Returns the scroll container typed as NestedScrollView, so callers need no cast to use its
   * scrolling methods.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaseFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaseFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; parent is used only to derive the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_case_form, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaseFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The first null lookup leaves this labelled block early, skipping the return and keeping id
    // pointed at that view.
    missingId: {
      id = R.id.caseFormScanLayout;
      // The assigned type drives the generic lookup, so a view under this id that is not a
      // LinearLayout throws ClassCastException rather than the missing-view error.
      LinearLayout caseFormScanLayout = ViewBindings.findChildViewById(rootView, id);
      if (caseFormScanLayout == null) {
        break missingId;
      }

      id = R.id.categoryInput;
      MaterialAutoCompleteEditText categoryInput = ViewBindings.findChildViewById(rootView, id);
      if (categoryInput == null) {
        break missingId;
      }

      id = R.id.commercialInput;
      MaterialAutoCompleteEditText commercialInput = ViewBindings.findChildViewById(rootView, id);
      if (commercialInput == null) {
        break missingId;
      }

      id = R.id.companyInput;
      MaterialEditText companyInput = ViewBindings.findChildViewById(rootView, id);
      if (companyInput == null) {
        break missingId;
      }

      id = R.id.dateCodeInput;
      MaterialEditText dateCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (dateCodeInput == null) {
        break missingId;
      }

      id = R.id.descriptionInput;
      MaterialEditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.emailAutoCompleteProgressBar;
      ProgressBar emailAutoCompleteProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (emailAutoCompleteProgressBar == null) {
        break missingId;
      }

      id = R.id.emailInput;
      MaterialAutoCompleteEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.fullNameInput;
      MaterialEditText fullNameInput = ViewBindings.findChildViewById(rootView, id);
      if (fullNameInput == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      MaterialEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.productAutoCompleteProgressBar;
      ProgressBar productAutoCompleteProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (productAutoCompleteProgressBar == null) {
        break missingId;
      }

      // The layout id is written required_field while the field is requiredField; the lookup and
      // the error message both use the id as written.
      id = R.id.required_field;
      TextView requiredField = ViewBindings.findChildViewById(rootView, id);
      if (requiredField == null) {
        break missingId;
      }

      id = R.id.serialNumberInput;
      MaterialEditText serialNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberInput == null) {
        break missingId;
      }

      id = R.id.subjectInput;
      MaterialEditText subjectInput = ViewBindings.findChildViewById(rootView, id);
      if (subjectInput == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; a root that is not a NestedScrollView
      // throws ClassCastException here.
      return new FragmentCaseFormBinding((NestedScrollView) rootView, caseFormScanLayout,
          categoryInput, commercialInput, companyInput, dateCodeInput, descriptionInput,
          emailAutoCompleteProgressBar, emailInput, fullNameInput, phoneInput,
          productAutoCompleteProgressBar, requiredField, serialNumberInput, subjectInput);
    }
    // For example, if the lookups up to emailAutoCompleteProgressBar succeed but emailInput is
    // absent, id holds R.id.emailInput, and the six later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
