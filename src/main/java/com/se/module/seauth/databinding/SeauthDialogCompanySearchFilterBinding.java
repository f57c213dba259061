/*
 * Binds the seauth_dialog_company_search_filter layout, whose root is a RadioGroup holding two
 * Material radio buttons, one for company name and one for tax ID. inflate builds the tree and
 * hands its root to bind, which finds both buttons and builds the instance through the private
 * constructor. The RadioGroup itself is exposed only through getRoot().
 */
package com.se.module.seauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.se.module.seauth.R;

public final class SeauthDialogCompanySearchFilterBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final MaterialRadioButton radioButtonCompanyName;

  @NonNull
  public final MaterialRadioButton radioButtonTaxId;

  private SeauthDialogCompanySearchFilterBinding(@NonNull RadioGroup rootView,
      @NonNull MaterialRadioButton radioButtonCompanyName,
      @NonNull MaterialRadioButton radioButtonTaxId) {
    this.rootView = rootView;
    this.radioButtonCompanyName = radioButtonCompanyName;
    this.radioButtonTaxId = radioButtonTaxId;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static SeauthDialogCompanySearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeauthDialogCompanySearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater so the inflated root is what gets bound.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.seauth_dialog_company_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeauthDialogCompanySearchFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.radioButtonCompanyName;
      MaterialRadioButton radioButtonCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonCompanyName == null) {
        break missingId;
      }

      id = R.id.radioButtonTaxId;
      MaterialRadioButton radioButtonTaxId = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTaxId == null) {
        break missingId;
      }

      // The cast to RadioGroup runs last, so a root of another type throws ClassCastException only
      // after both buttons were found.
      return new SeauthDialogCompanySearchFilterBinding((RadioGroup) rootView,
          radioButtonCompanyName, radioButtonTaxId);
    }
    // If radioButtonCompanyName is missing, radioButtonTaxId is never looked up, and only the
    // first button is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
