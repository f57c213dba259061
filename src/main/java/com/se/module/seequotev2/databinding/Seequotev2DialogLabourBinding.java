/*
 * Binds the seequotev2_dialog_labour layout: a ConstraintLayout root holding a button, three
 * EditTexts, two LinearLayoutCompat containers, an inner ConstraintLayout and several text views.
 * The inflate overloads build the tree and pass its root to bind, which looks up each id in order
 * and throws at the first one it cannot find. One field, seequotev2LabourConstration, is not
 * looked up at all; it is the root itself, so it and getRoot return the same object.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seequotev2.R;

public final class Seequotev2DialogLabourBinding implements ViewBinding {
  /**
   * The same object as seequotev2LabourConstration; both are filled from the single view bind
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Field and resource share the spelling contraint, so a rename must change both together.
   */
  @NonNull
  public final ConstraintLayout contraint;

  @NonNull
  public final TextView currency;

  /**
   * The EditText fields give direct access to what the user typed. Nothing here reads, parses or
   * checks their text.
   */
  @NonNull
  public final EditText etxtDescription;

  @NonNull
  public final EditText etxtHour;

  @NonNull
  public final EditText etxtPrice;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final LinearLayoutCompat linearPrice;

  /**
   * Refers to the root view rather than a child. The layout gives the root this id, and
   * findChildViewById never matches the root, so bind takes it from rootView directly.
   */
  @NonNull
  public final ConstraintLayout seequotev2LabourConstration;

  @NonNull
  public final TextView seequotev2Textview19;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtHourInfo;

  @NonNull
  public final TextView txtPriceInfo;

  /**
   * The root arrives twice, as rootView and as seequotev2LabourConstration, and both fields end up
   * pointing to the same layout.
   */
  private Seequotev2DialogLabourBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout contraint, @NonNull TextView currency,
      @NonNull EditText etxtDescription, @NonNull EditText etxtHour, @NonNull EditText etxtPrice,
      @NonNull LinearLayoutCompat linear, @NonNull LinearLayoutCompat linearPrice,
      @NonNull ConstraintLayout seequotev2LabourConstration,
      @NonNull TextView seequotev2Textview19, @NonNull TextView txtClose,
      @NonNull TextView txtDescription, @NonNull TextView txtHourInfo,
      @NonNull TextView txtPriceInfo) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.contraint = contraint;
    this.currency = currency;
    this.etxtDescription = etxtDescription;
    this.etxtHour = etxtHour;
    this.etxtPrice = etxtPrice;
    this.linear = linear;
    this.linearPrice = linearPrice;
    this.seequotev2LabourConstration = seequotev2LabourConstration;
    this.seequotev2Textview19 = seequotev2Textview19;
    this.txtClose = txtClose;
    this.txtDescription = txtDescription;
    this.txtHourInfo = txtHourInfo;
    this.txtPriceInfo = txtPriceInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2DialogLabourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2DialogLabourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind then casts
    // and stores twice.
    View root = inflater.inflate(R.layout.seequotev2_dialog_labour, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true would throw here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2DialogLabourBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Checks run in constructor-parameter order, from btn_submit through txt_price_info.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Views nested in a container, such as the inner ConstraintLayout or the linear layouts, are
      // still found, because each child's subtree is searched.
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

      id = R.id.etxt_hour;
      EditText etxtHour = ViewBindings.findChildViewById(rootView, id);
      if (etxtHour == null) {
        break missingId;
      }

      id = R.id.etxt_price;
      EditText etxtPrice = ViewBindings.findChildViewById(rootView, id);
      if (etxtPrice == null) {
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

      // Needs no null check, because rootView is @NonNull. There is also no id assignment, so a
      // later failure reports the id of the lookup that failed, not the root.
      ConstraintLayout seequotev2LabourConstration = (ConstraintLayout) rootView;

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

      id = R.id.txt_hour_info;
      TextView txtHourInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtHourInfo == null) {
        break missingId;
      }

      id = R.id.txt_price_info;
      TextView txtPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceInfo == null) {
        break missingId;
      }

      // Passes the root twice, once cast here and once as seequotev2LabourConstration, which was
      // cast earlier. A root that is not a ConstraintLayout therefore throws at the earlier cast,
      // before the lookups that follow it.
      return new Seequotev2DialogLabourBinding((ConstraintLayout) rootView, btnSubmit, contraint,
          currency, etxtDescription, etxtHour, etxtPrice, linear, linearPrice,
          seequotev2LabourConstration, seequotev2Textview19, txtClose, txtDescription, txtHourInfo,
          txtPriceInfo);
    }
    // id holds the last id tried, at most txt_price_info. The message therefore always names a
    // child view and never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
