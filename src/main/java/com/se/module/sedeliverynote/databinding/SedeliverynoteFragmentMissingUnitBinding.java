/*
 * Gives typed references to the views of the missing unit layout, each found by ID once, when
 * bound. bind checks the IDs in a fixed order, stops at the first one not found and throws with
 * its resource name. inflate creates the view unattached, adds it to the parent when asked and
 * then binds it. The toolbar field is the binding of an included header, so that header's views
 * are checked as well.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.se.module.sedeliverynote.R;

public final class SedeliverynoteFragmentMissingUnitBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtDescription;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final SedeliverynoteToolbarHeaderBinding toolbar;

  @NonNull
  public final TextView txtHuNumber;

  /**
   * Private; only bind calls it, once every view has been found.
   */
  private SedeliverynoteFragmentMissingUnitBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit, @NonNull EditText edtDescription, @NonNull ProgressBar progressBar, @NonNull Spinner spinner, @NonNull SedeliverynoteToolbarHeaderBinding toolbar, @NonNull TextView txtHuNumber) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtDescription = edtDescription;
    this.progressBar = progressBar;
    this.spinner = spinner;
    this.toolbar = toolbar;
    this.txtHuNumber = txtHuNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteFragmentMissingUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteFragmentMissingUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent afterwards, never by the inflater; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.sedeliverynote_fragment_missing_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteFragmentMissingUnitBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the thrown message names the view that failed.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_description;
      EditText edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Fails on its own if the header lacks any of its required views.
      SedeliverynoteToolbarHeaderBinding binding_toolbar = SedeliverynoteToolbarHeaderBinding.bind(toolbar);

      id = R.id.txt_hu_number;
      TextView txtHuNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtHuNumber == null) {
        break missingId;
      }

      // The root cast relies on the layout's top element being a LinearLayout.
      return new SedeliverynoteFragmentMissingUnitBinding((LinearLayout) rootView, btnSubmit, edtDescription, progressBar, spinner, binding_toolbar, txtHuNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // E.g. a layout without the spinner gives a message ending in ":id/spinner".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
