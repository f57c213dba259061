/*
 * Binds the others dialog layout. Its ConstraintLayout root contains a submit Button, EditTexts
 * for description, price and quantity, two AppCompatAutoCompleteTextViews for reference entry, two
 * LinearLayoutCompat groups, a nested ConstraintLayout and a set of label TextViews. bind resolves
 * each child by identifier in field order and stops at the first one missing. It then passes all
 * of them to the private constructor, the only place the fields are set. inflate creates a fresh
 * tree from the layout resource, while bind alone suits a tree that was already inflated.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seequotev2.R;

public final class Seequotev2DialogOthersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Found among the root's descendants by identifier, so it is a different object from rootView
   * and from seequotev2OthersConstraint.
   */
  @NonNull
  public final ConstraintLayout contraint;

  @NonNull
  public final TextView currency;

  @NonNull
  public final EditText etxtDescription;

  /**
   * Typed as AppCompatAutoCompleteTextView, so callers can attach a suggestion adapter without
   * casting.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView etxtEanReference;

  @NonNull
  public final EditText etxtPrice;

  @NonNull
  public final EditText etxtQuantity;

  @NonNull
  public final AppCompatAutoCompleteTextView etxtReference;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final LinearLayoutCompat linearPrice;

  /**
   * Same object as rootView and as the value getRoot returns; bind takes it from the root by a
   * cast instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout seequotev2OthersConstraint;

  @NonNull
  public final TextView seequotev2Textview19;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtEanReference;

  @NonNull
  public final TextView txtPriceInfo;

  @NonNull
  public final TextView txtQuantityInfo;

  @NonNull
  public final TextView txtReference;

  private Seequotev2DialogOthersBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout contraint,
      @NonNull TextView currency, @NonNull EditText etxtDescription,
      @NonNull AppCompatAutoCompleteTextView etxtEanReference, @NonNull EditText etxtPrice,
      @NonNull EditText etxtQuantity, @NonNull AppCompatAutoCompleteTextView etxtReference,
      @NonNull LinearLayoutCompat linear, @NonNull LinearLayoutCompat linearPrice,
      @NonNull ConstraintLayout seequotev2OthersConstraint,
      @NonNull TextView seequotev2Textview19, @NonNull TextView txtClose,
      @NonNull TextView txtDescription, @NonNull TextView txtEanReference,
      @NonNull TextView txtPriceInfo, @NonNull TextView txtQuantityInfo,
      @NonNull TextView txtReference) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.contraint = contraint;
    this.currency = currency;
    this.etxtDescription = etxtDescription;
    this.etxtEanReference = etxtEanReference;
    this.etxtPrice = etxtPrice;
    this.etxtQuantity = etxtQuantity;
    this.etxtReference = etxtReference;
    this.linear = linear;
    this.linearPrice = linearPrice;
    this.seequotev2OthersConstraint = seequotev2OthersConstraint;
    this.seequotev2Textview19 = seequotev2Textview19;
    this.txtClose = txtClose;
    this.txtDescription = txtDescription;
    this.txtEanReference = txtEanReference;
    this.txtPriceInfo = txtPriceInfo;
    this.txtQuantityInfo = txtQuantityInfo;
    this.txtReference = txtReference;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2DialogOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2DialogOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent only supplies layout params; with attachToParent true, addView
    // attaches the root once, so parent must then be non-null.
    View root = inflater.inflate(R.layout.seequotev2_dialog_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2DialogOthersBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, btnSubmit first and txtReference last, and each assigns id
    // before searching so the throw below can name whichever view was absent.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.contraint;
      ConstraintLayout contraint = ViewBindings.findChildViewById(rootView, id);
      if (contraint == null) {
        break missingId;
      }

      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.etxt_description;
      EditText etxtDescription = ViewBindings.findChildViewById(rootView, id);
      if (etxtDescription == null) {
        break missingId;
      }

      id = R.id.etxt_ean_reference;
      // findChildViewById is generic, so if the view with this identifier is of another type, the
      // assignment fails with ClassCastException instead of returning null.
      AppCompatAutoCompleteTextView etxtEanReference = ViewBindings.findChildViewById(rootView, id);
      if (etxtEanReference == null) {
        break missingId;
      }

      id = R.id.etxt_price;
      EditText etxtPrice = ViewBindings.findChildViewById(rootView, id);
      if (etxtPrice == null) {
        break missingId;
      }

      id = R.id.etxt_quantity;
      EditText etxtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etxtQuantity == null) {
        break missingId;
      }

      id = R.id.etxt_reference;
      AppCompatAutoCompleteTextView etxtReference = ViewBindings.findChildViewById(rootView, id);
      if (etxtReference == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear_price;
      LinearLayoutCompat linearPrice = ViewBindings.findChildViewById(rootView, id);
      if (linearPrice == null) {
        break missingId;
      }

      // The root itself is reused rather than searched for, so this step has no null check and
      // cannot raise the missing-view error; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout seequotev2OthersConstraint = (ConstraintLayout) rootView;

      id = R.id.seequotev2Textview19;
      TextView seequotev2Textview19 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview19 == null) {
        break missingId;
      }

      id = R.id.txt_close;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_ean_reference;
      TextView txtEanReference = ViewBindings.findChildViewById(rootView, id);
      if (txtEanReference == null) {
        break missingId;
      }

      id = R.id.txt_price_info;
      TextView txtPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceInfo == null) {
        break missingId;
      }

      id = R.id.txt_quantity_info;
      TextView txtQuantityInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantityInfo == null) {
        break missingId;
      }

      id = R.id.txt_reference;
      TextView txtReference = ViewBindings.findChildViewById(rootView, id);
      if (txtReference == null) {
        break missingId;
      }

      // The nineteen arguments must follow the constructor's parameter order exactly; several
      // share a type, such as the six TextViews at the end, so swapping two of them would still
      // compile but bind the wrong views.
      return new Seequotev2DialogOthersBinding((ConstraintLayout) rootView, btnSubmit, contraint,
          currency, etxtDescription, etxtEanReference, etxtPrice, etxtQuantity, etxtReference,
          linear, linearPrice, seequotev2OthersConstraint, seequotev2Textview19, txtClose,
          txtDescription, txtEanReference, txtPriceInfo, txtQuantityInfo, txtReference);
    }
    // Only the first missing identifier in lookup order appears in the message, even if several
    // views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
