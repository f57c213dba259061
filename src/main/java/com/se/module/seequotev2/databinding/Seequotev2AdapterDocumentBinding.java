/*
 * Exposes eighteen child views of the seequotev2_adapter_document layout plus its ConstraintLayout
 * root: layout groups named excel, pdf, options and view, the radio_excel and radio_pdf buttons,
 * and ten text views. inflate produces the root and hands it to bind. bind resolves all eighteen
 * ids one by one and either returns a fully populated object or throws on the first id it cannot
 * find. No view is optional, so every field is non-null once an instance exists.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seequotev2.R;

/**
 * Instances come only from bind, since the constructor is private; each instance is tied to one
 * inflated tree, and its views are never swapped.
 */
public final class Seequotev2AdapterDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout excel;

  @NonNull
  public final ConstraintLayout options;

  @NonNull
  public final ConstraintLayout pdf;

  /**
   * The two radio buttons are separate fields; nothing in this class groups them or keeps only one
   * of them checked.
   */
  @NonNull
  public final RadioButton radioExcel;

  @NonNull
  public final RadioButton radioPdf;

  @NonNull
  public final ConstraintLayout seequotev2Excel;

  @NonNull
  public final ConstraintLayout seequotev2Pdf;

  @NonNull
  public final TextView seequotev2Textview20;

  @NonNull
  public final TextView seequotev2Textview28;

  @NonNull
  public final TextView seequotev2Textview29;

  @NonNull
  public final TextView seequotev2Textview30;

  @NonNull
  public final TextView seequotev2Textview31;

  @NonNull
  public final TextView seequotev2Textview32;

  @NonNull
  public final TextView seequotev2Textview33;

  @NonNull
  public final TextView seequotev2Textview55;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView txtPdf;

  /**
   * Although this field is named view, it holds the child ConstraintLayout with id view, not the
   * root; getRoot returns the root.
   */
  @NonNull
  public final ConstraintLayout view;

  /**
   * Constructor parameters follow the field order, which matches the lookup order in bind; adding
   * a view means updating all three in step.
   */
  private Seequotev2AdapterDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout excel, @NonNull ConstraintLayout options,
      @NonNull ConstraintLayout pdf, @NonNull RadioButton radioExcel, @NonNull RadioButton radioPdf,
      @NonNull ConstraintLayout seequotev2Excel, @NonNull ConstraintLayout seequotev2Pdf,
      @NonNull TextView seequotev2Textview20, @NonNull TextView seequotev2Textview28,
      @NonNull TextView seequotev2Textview29, @NonNull TextView seequotev2Textview30,
      @NonNull TextView seequotev2Textview31, @NonNull TextView seequotev2Textview32,
      @NonNull TextView seequotev2Textview33, @NonNull TextView seequotev2Textview55,
      @NonNull TextView share, @NonNull TextView txtPdf, @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.excel = excel;
    this.options = options;
    this.pdf = pdf;
    this.radioExcel = radioExcel;
    this.radioPdf = radioPdf;
    this.seequotev2Excel = seequotev2Excel;
    this.seequotev2Pdf = seequotev2Pdf;
    this.seequotev2Textview20 = seequotev2Textview20;
    this.seequotev2Textview28 = seequotev2Textview28;
    this.seequotev2Textview29 = seequotev2Textview29;
    this.seequotev2Textview30 = seequotev2Textview30;
    this.seequotev2Textview31 = seequotev2Textview31;
    this.seequotev2Textview32 = seequotev2Textview32;
    this.seequotev2Textview33 = seequotev2Textview33;
    this.seequotev2Textview55 = seequotev2Textview55;
    this.share = share;
    this.txtPdf = txtPdf;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2AdapterDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent is used for layout params, and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2AdapterDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root for bind; the addView
    // below does any attaching, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.seequotev2_adapter_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2AdapterDocumentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out with id set to that view's id, so one
    // error names one view even when several are absent.
    missingId: {
      id = R.id.excel;
      ConstraintLayout excel = ViewBindings.findChildViewById(rootView, id);
      if (excel == null) {
        break missingId;
      }

      id = R.id.options;
      ConstraintLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.pdf;
      ConstraintLayout pdf = ViewBindings.findChildViewById(rootView, id);
      if (pdf == null) {
        break missingId;
      }

      // RadioButton results are cast on assignment, so a view with this id of another type throws
      // ClassCastException instead of the missing-view error.
      id = R.id.radio_excel;
      RadioButton radioExcel = ViewBindings.findChildViewById(rootView, id);
      if (radioExcel == null) {
        break missingId;
      }

      id = R.id.radio_pdf;
      RadioButton radioPdf = ViewBindings.findChildViewById(rootView, id);
      if (radioPdf == null) {
        break missingId;
      }

      id = R.id.seequotev2_excel;
      ConstraintLayout seequotev2Excel = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Excel == null) {
        break missingId;
      }

      id = R.id.seequotev2_pdf;
      ConstraintLayout seequotev2Pdf = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Pdf == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview20;
      TextView seequotev2Textview20 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview20 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview28;
      TextView seequotev2Textview28 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview28 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview29;
      TextView seequotev2Textview29 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview29 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview30;
      TextView seequotev2Textview30 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview30 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview31;
      TextView seequotev2Textview31 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview31 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview32;
      TextView seequotev2Textview32 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview32 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview33;
      TextView seequotev2Textview33 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview33 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview55;
      TextView seequotev2Textview55 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview55 == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.txt_pdf;
      TextView txtPdf = ViewBindings.findChildViewById(rootView, id);
      if (txtPdf == null) {
        break missingId;
      }

      // Last lookup; only after it succeeds can the constructor run with all eighteen views
      // non-null.
      id = R.id.view;
      ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new Seequotev2AdapterDocumentBinding((ConstraintLayout) rootView, excel, options, pdf,
          radioExcel, radioPdf, seequotev2Excel, seequotev2Pdf, seequotev2Textview20,
          seequotev2Textview28, seequotev2Textview29, seequotev2Textview30, seequotev2Textview31,
          seequotev2Textview32, seequotev2Textview33, seequotev2Textview55, share, txtPdf, view);
    }
    // With the share view missing, for example, getResourceName gives a name of the form
    // package:id/share, and the thrown message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
