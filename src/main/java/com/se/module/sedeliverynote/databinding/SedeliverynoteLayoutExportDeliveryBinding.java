/*
 * Gives typed access to the export-delivery screen layout, whose root is a ConstraintLayout. It
 * exposes the format and include radio groups and their radio buttons, the CSV and PDF checkboxes,
 * a default-email checkbox, an email input with its text input layout, an export button, and a
 * nested header binding. Both inflate methods end in bind, which looks up every required child in
 * a fixed order. The included header is bound through its own binding class before the remaining
 * lookups. The holder is built only if every lookup succeeds; otherwise bind throws naming the
 * first missing id.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.se.module.sedeliverynote.R;

public final class SedeliverynoteLayoutExportDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView TextviewFormat;

  @NonNull
  public final TextView TextviewInclude;

  @NonNull
  public final Button btnExport;

  @NonNull
  public final CheckBox checkboxCsv;

  @NonNull
  public final CheckBox checkboxDefaultEmail;

  @NonNull
  public final CheckBox checkboxPdf;

  @NonNull
  public final TextInputLayout edtEmail;

  @NonNull
  public final RadioGroup formatRadiogroup;

  @NonNull
  public final RadioGroup includeRadiogroup;

  @NonNull
  public final TextInputEditText inputEmail;

  /**
   * Holds a nested binding for the included header rather than a plain view, so its children are
   * reached through this object.
   */
  @NonNull
  public final SedeliverynoteToolbarHeaderBinding layoutHeader;

  @NonNull
  public final RadioButton radioButtonAllCheckedInMaterials;

  @NonNull
  public final RadioButton radioButtonAllMaterials;

  @NonNull
  public final RadioButton radioButtonLastCheckedInMaterials;

  /**
   * Takes the header as an already built binding, so by the time this runs, the header's own
   * children have been resolved by that binding's bind.
   */
  private SedeliverynoteLayoutExportDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView TextviewFormat, @NonNull TextView TextviewInclude,
      @NonNull Button btnExport, @NonNull CheckBox checkboxCsv,
      @NonNull CheckBox checkboxDefaultEmail, @NonNull CheckBox checkboxPdf,
      @NonNull TextInputLayout edtEmail, @NonNull RadioGroup formatRadiogroup,
      @NonNull RadioGroup includeRadiogroup, @NonNull TextInputEditText inputEmail,
      @NonNull SedeliverynoteToolbarHeaderBinding layoutHeader,
      @NonNull RadioButton radioButtonAllCheckedInMaterials,
      @NonNull RadioButton radioButtonAllMaterials,
      @NonNull RadioButton radioButtonLastCheckedInMaterials) {
    this.rootView = rootView;
    this.TextviewFormat = TextviewFormat;
    this.TextviewInclude = TextviewInclude;
    this.btnExport = btnExport;
    this.checkboxCsv = checkboxCsv;
    this.checkboxDefaultEmail = checkboxDefaultEmail;
    this.checkboxPdf = checkboxPdf;
    this.edtEmail = edtEmail;
    this.formatRadiogroup = formatRadiogroup;
    this.includeRadiogroup = includeRadiogroup;
    this.inputEmail = inputEmail;
    this.layoutHeader = layoutHeader;
    this.radioButtonAllCheckedInMaterials = radioButtonAllCheckedInMaterials;
    this.radioButtonAllMaterials = radioButtonAllMaterials;
    this.radioButtonLastCheckedInMaterials = radioButtonLastCheckedInMaterials;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteLayoutExportDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteLayoutExportDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the ConstraintLayout root for bind. parent still
    // supplies layout params when it is given. attachToParent true requires a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.sedeliverynote_layout_export_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteLayoutExportDeliveryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in the written order, from Textview_format to
    // radio_button_last_checked_in_materials. The first null result breaks out of this block, so
    // only one missing view is reported even if several are absent. For example, with both
    // checkbox_pdf and input_email missing, the message names checkbox_pdf.
    missingId: {
      id = R.id.Textview_format;
      TextView TextviewFormat = ViewBindings.findChildViewById(rootView, id);
      if (TextviewFormat == null) {
        break missingId;
      }

      id = R.id.Textview_Include;
      TextView TextviewInclude = ViewBindings.findChildViewById(rootView, id);
      if (TextviewInclude == null) {
        break missingId;
      }

      id = R.id.btn_export;
      Button btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.checkbox_csv;
      CheckBox checkboxCsv = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCsv == null) {
        break missingId;
      }

      id = R.id.checkbox_default_email;
      CheckBox checkboxDefaultEmail = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDefaultEmail == null) {
        break missingId;
      }

      id = R.id.checkbox_pdf;
      CheckBox checkboxPdf = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPdf == null) {
        break missingId;
      }

      id = R.id.edt_email;
      TextInputLayout edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.format_Radiogroup;
      RadioGroup formatRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (formatRadiogroup == null) {
        break missingId;
      }

      id = R.id.include_Radiogroup;
      RadioGroup includeRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (includeRadiogroup == null) {
        break missingId;
      }

      id = R.id.input_email;
      TextInputEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.layout_header;
      // The header is found as a plain View because its own binding class types it. Only its
      // presence is checked here.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // This nested bind runs before the three radio button lookups. A missing view inside the
      // header therefore fails in that bind, and any later missing radio button goes unreported.
      // The id here still refers to layout_header.
      SedeliverynoteToolbarHeaderBinding binding_layoutHeader = SedeliverynoteToolbarHeaderBinding.bind(layoutHeader);

      id = R.id.radio_button_all_checked_in_materials;
      RadioButton radioButtonAllCheckedInMaterials = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAllCheckedInMaterials == null) {
        break missingId;
      }

      id = R.id.radio_button_all_materials;
      RadioButton radioButtonAllMaterials = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAllMaterials == null) {
        break missingId;
      }

      id = R.id.radio_button_last_checked_in_materials;
      RadioButton radioButtonLastCheckedInMaterials = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonLastCheckedInMaterials == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a root of another type throws
      // ClassCastException after all the child lookups have passed.
      return new SedeliverynoteLayoutExportDeliveryBinding((ConstraintLayout) rootView,
          TextviewFormat, TextviewInclude, btnExport, checkboxCsv, checkboxDefaultEmail,
          checkboxPdf, edtEmail, formatRadiogroup, includeRadiogroup, inputEmail,
          binding_layoutHeader, radioButtonAllCheckedInMaterials, radioButtonAllMaterials,
          radioButtonLastCheckedInMaterials);
    }
    // getResourceName turns the failing id into its full resource name, so a missing
    // include_Radiogroup, for example, appears by that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
