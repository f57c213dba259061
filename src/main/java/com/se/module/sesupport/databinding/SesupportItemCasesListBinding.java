/*
 * Binds a case card in a list. The card has four text labels (date, number, product and subject),
 * the CardView, and an embedded status item represented by its own SesupportItemCaseStatusBinding.
 * bind resolves the card's own views first, then finds the included status root and calls
 * SesupportItemCaseStatusBinding.bind to resolve the bullet and text inside it. The root is a
 * RelativeLayout, so getRoot returns that type. Callers reach the status views through
 * createCaseStatusInclude rather than through fields on this class.
 */
package com.se.module.sesupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sesupport.R;

public final class SesupportItemCasesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView caseCardDate;

  @NonNull
  public final TextView caseCardNumber;

  @NonNull
  public final TextView caseCardProduct;

  @NonNull
  public final TextView caseCardSubject;

  @NonNull
  public final CardView caseCardView;

  /**
   * This nested binding wraps the view found under createCaseStatusInclude, so its getRoot() and
   * its casesStatusItem are both that same view.
   */
  @NonNull
  public final SesupportItemCaseStatusBinding createCaseStatusInclude;

  private SesupportItemCasesListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView caseCardDate, @NonNull TextView caseCardNumber,
      @NonNull TextView caseCardProduct, @NonNull TextView caseCardSubject,
      @NonNull CardView caseCardView,
      @NonNull SesupportItemCaseStatusBinding createCaseStatusInclude) {
    this.rootView = rootView;
    this.caseCardDate = caseCardDate;
    this.caseCardNumber = caseCardNumber;
    this.caseCardProduct = caseCardProduct;
    this.caseCardSubject = caseCardSubject;
    this.caseCardView = caseCardView;
    this.createCaseStatusInclude = createCaseStatusInclude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesupportItemCasesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesupportItemCasesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other rows, parent is used here only for layout params. Because attaching happens
    // later, the value returned from inflate is the card, not the parent.
    View root = inflater.inflate(R.layout.sesupport_item_cases_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesupportItemCasesListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.caseCardDate;
      TextView caseCardDate = ViewBindings.findChildViewById(rootView, id);
      if (caseCardDate == null) {
        break missingId;
      }

      id = R.id.caseCardNumber;
      TextView caseCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (caseCardNumber == null) {
        break missingId;
      }

      id = R.id.caseCardProduct;
      TextView caseCardProduct = ViewBindings.findChildViewById(rootView, id);
      if (caseCardProduct == null) {
        break missingId;
      }

      id = R.id.caseCardSubject;
      TextView caseCardSubject = ViewBindings.findChildViewById(rootView, id);
      if (caseCardSubject == null) {
        break missingId;
      }

      id = R.id.caseCardView;
      CardView caseCardView = ViewBindings.findChildViewById(rootView, id);
      if (caseCardView == null) {
        break missingId;
      }

      id = R.id.createCaseStatusInclude;
      // Looked up as a plain View, because the nested bind below casts it to LinearLayout.
      View createCaseStatusInclude = ViewBindings.findChildViewById(rootView, id);
      if (createCaseStatusInclude == null) {
        break missingId;
      }
      // If the bullet or text inside the include is missing, the nested bind throws its own
      // NullPointerException naming that inner id, and the exception propagates out of this
      // method. For example, an absent casesStatusText gives a message naming casesStatusText, not
      // createCaseStatusInclude.
      SesupportItemCaseStatusBinding binding_createCaseStatusInclude = SesupportItemCaseStatusBinding.bind(createCaseStatusInclude);

      return new SesupportItemCasesListBinding((RelativeLayout) rootView, caseCardDate,
          caseCardNumber, caseCardProduct, caseCardSubject, caseCardView,
          binding_createCaseStatusInclude);
    }
    // Only the card's own ids reach this point; failures inside the status include have already
    // thrown from the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
