/*
 * Binds the tax ID screen to typed fields under a ConstraintLayout root. The fields cover an app
 * bar and toolbar, title and description texts, a label with a SETextInputEditText for the tax
 * number, a save button, a progress bar and a RetryView. inflate creates the view tree and passes
 * it to bind, which resolves the children in a fixed order and builds the binding only if each one
 * is found. Unlike the others, mainLayout is not looked up: it is the root view itself, so
 * rootView and mainLayout refer to the same object.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welvibex.materialui.widget.SETextInputEditText;
import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class FragmentTaxIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnSaveTaxId;

  @NonNull
  public final ConstraintLayout contentsLayout;

  /**
   * Refers to the same object as rootView, because bind takes it from the root instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final Toolbar programTaxIdToolbar;

  @NonNull
  public final RetryView taxIdRetryView;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtSubDescription;

  @NonNull
  public final TextView txtTaxIdLabel;

  @NonNull
  public final SETextInputEditText txtTaxNumberEdit;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ProgressBar updateTaxIdProgress;

  private FragmentTaxIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnSaveTaxId,
      @NonNull ConstraintLayout contentsLayout, @NonNull ConstraintLayout mainLayout,
      @NonNull Toolbar programTaxIdToolbar, @NonNull RetryView taxIdRetryView,
      @NonNull TextView txtDescription, @NonNull TextView txtSubDescription,
      @NonNull TextView txtTaxIdLabel, @NonNull SETextInputEditText txtTaxNumberEdit,
      @NonNull TextView txtTitle, @NonNull ProgressBar updateTaxIdProgress) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSaveTaxId = btnSaveTaxId;
    this.contentsLayout = contentsLayout;
    this.mainLayout = mainLayout;
    this.programTaxIdToolbar = programTaxIdToolbar;
    this.taxIdRetryView = taxIdRetryView;
    this.txtDescription = txtDescription;
    this.txtSubDescription = txtSubDescription;
    this.txtTaxIdLabel = txtTaxIdLabel;
    this.txtTaxNumberEdit = txtTaxNumberEdit;
    this.txtTitle = txtTitle;
    this.updateTaxIdProgress = updateTaxIdProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaxIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root without attaching it.
    // Attachment is done by addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tax_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaxIdBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so breaking out of this block tells the
    // code below which view was missing. The first absent view in this order is the one reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_save_tax_id;
      Button btnSaveTaxId = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTaxId == null) {
        break missingId;
      }

      id = R.id.contents_layout;
      ConstraintLayout contentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentsLayout == null) {
        break missingId;
      }

      // The root is taken by a cast instead of a lookup because ViewBindings.findChildViewById
      // searches only the root's descendants and would not return the root itself. This step sets
      // no id and has no null check. A root of another type fails here with ClassCastException.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.program_tax_id_toolbar;
      Toolbar programTaxIdToolbar = ViewBindings.findChildViewById(rootView, id);
      if (programTaxIdToolbar == null) {
        break missingId;
      }

      id = R.id.tax_id_retry_view;
      RetryView taxIdRetryView = ViewBindings.findChildViewById(rootView, id);
      if (taxIdRetryView == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_sub_description;
      TextView txtSubDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtSubDescription == null) {
        break missingId;
      }

      id = R.id.txt_tax_id_label;
      TextView txtTaxIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtTaxIdLabel == null) {
        break missingId;
      }

      id = R.id.txt_tax_number_edit;
      SETextInputEditText txtTaxNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtTaxNumberEdit == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.update_tax_id_progress;
      ProgressBar updateTaxIdProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateTaxIdProgress == null) {
        break missingId;
      }

      // mainLayout is passed twice, once for the private root and once for the public mainLayout
      // field.
      return new FragmentTaxIdBinding(mainLayout, appBarLayout, btnSaveTaxId, contentsLayout,
          mainLayout, programTaxIdToolbar, taxIdRetryView, txtDescription, txtSubDescription,
          txtTaxIdLabel, txtTaxNumberEdit, txtTitle, updateTaxIdProgress);
    }
    // Converts the failing numeric ID into its resource name, such as one ending in
    // id/txt_tax_number_edit, and throws with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
