/*
 * Holds typed references to the views of the sesupport_activity_se_cases_list layout, whose root
 * is a ConstraintLayout. Callers either use one of the inflate overloads, which both end in bind,
 * or call bind directly on a root that is already inflated. bind looks up thirteen child views by
 * ID in a fixed order and passes them to the private constructor only when all are found, so every
 * public field is set once and is non-null for the binding's life. If any lookup fails, no binding
 * is made and a NullPointerException naming the missing ID is thrown instead.
 */
package com.se.module.sesupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.se.module.sesupport.R;

public final class SesupportActivitySeCasesListBinding implements ViewBinding {
  /**
   * The layout's root view, kept private and exposed only through getRoot; bind fills it by
   * casting the view it was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button caseCreateButton;

  @NonNull
  public final TextView caseEmptyListMessage;

  @NonNull
  public final LinearLayout caseErrorLayout;

  @NonNull
  public final TextView caseErrorText;

  @NonNull
  public final RecyclerView caseFiltersRecyclerView;

  @NonNull
  public final LinearLayout caseListLayout;

  @NonNull
  public final EditText caseSearchInput;

  @NonNull
  public final RecyclerView casesListRecyclerView;

  @NonNull
  public final LinearLayout createCaseBottomLayout;

  @NonNull
  public final Spinner myCasesSpinner;

  @NonNull
  public final FrameLayout progressBarLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so that instances come only from bind, which has already checked that every view is
   * present.
   */
  private SesupportActivitySeCasesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button caseCreateButton,
      @NonNull TextView caseEmptyListMessage, @NonNull LinearLayout caseErrorLayout,
      @NonNull TextView caseErrorText, @NonNull RecyclerView caseFiltersRecyclerView,
      @NonNull LinearLayout caseListLayout, @NonNull EditText caseSearchInput,
      @NonNull RecyclerView casesListRecyclerView, @NonNull LinearLayout createCaseBottomLayout,
      @NonNull Spinner myCasesSpinner, @NonNull FrameLayout progressBarLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.caseCreateButton = caseCreateButton;
    this.caseEmptyListMessage = caseEmptyListMessage;
    this.caseErrorLayout = caseErrorLayout;
    this.caseErrorText = caseErrorText;
    this.caseFiltersRecyclerView = caseFiltersRecyclerView;
    this.caseListLayout = caseListLayout;
    this.caseSearchInput = caseSearchInput;
    this.casesListRecyclerView = casesListRecyclerView;
    this.createCaseBottomLayout = createCaseBottomLayout;
    this.myCasesSpinner = myCasesSpinner;
    this.progressBarLayout = progressBarLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesupportActivitySeCasesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesupportActivitySeCasesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand afterwards, so bind
    // runs on the same root either way; when attachToParent is true, parent must not be null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.sesupport_activity_se_cases_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesupportActivitySeCasesListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup below breaks out of this labelled block as soon as a view is missing, which
    // skips the constructor; checks run in field order, so if both caseErrorText and toolbar are
    // missing, only caseErrorText is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.caseCreateButton;
      Button caseCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (caseCreateButton == null) {
        break missingId;
      }

      id = R.id.caseEmptyListMessage;
      TextView caseEmptyListMessage = ViewBindings.findChildViewById(rootView, id);
      if (caseEmptyListMessage == null) {
        break missingId;
      }

      id = R.id.caseErrorLayout;
      LinearLayout caseErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (caseErrorLayout == null) {
        break missingId;
      }

      id = R.id.caseErrorText;
      TextView caseErrorText = ViewBindings.findChildViewById(rootView, id);
      if (caseErrorText == null) {
        break missingId;
      }

      id = R.id.caseFiltersRecyclerView;
      RecyclerView caseFiltersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (caseFiltersRecyclerView == null) {
        break missingId;
      }

      id = R.id.caseListLayout;
      LinearLayout caseListLayout = ViewBindings.findChildViewById(rootView, id);
      if (caseListLayout == null) {
        break missingId;
      }

      id = R.id.caseSearchInput;
      EditText caseSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (caseSearchInput == null) {
        break missingId;
      }

      id = R.id.casesListRecyclerView;
      RecyclerView casesListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (casesListRecyclerView == null) {
        break missingId;
      }

      id = R.id.createCaseBottomLayout;
      LinearLayout createCaseBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (createCaseBottomLayout == null) {
        break missingId;
      }

      id = R.id.myCasesSpinner;
      Spinner myCasesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (myCasesSpinner == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      FrameLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root passed to bind is not a ConstraintLayout.
      return new SesupportActivitySeCasesListBinding((ConstraintLayout) rootView, appBarLayout,
          caseCreateButton, caseEmptyListMessage, caseErrorLayout, caseErrorText,
          caseFiltersRecyclerView, caseListLayout, caseSearchInput, casesListRecyclerView,
          createCaseBottomLayout, myCasesSpinner, progressBarLayout, toolbar);
    }
    // getResourceName turns the ID left in id into its resource name, so the message shows which
    // view the layout lacks rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
