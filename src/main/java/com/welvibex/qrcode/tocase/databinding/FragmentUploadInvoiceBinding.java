/*
 * Binds the twelve views of the invoice upload layout, a mix of platform widgets and the
 * InvoiceAddView, InvoiceLayout and RetryView types, to typed public fields. The inflate overloads
 * build the layout from R.layout.fragment_upload_invoice and pass the tree to bind, which does all
 * the lookups. bind searches for each id in a fixed order inside a labelled block and returns a
 * fully populated instance only when every view is found. On the first miss it breaks out and
 * throws with that id's resource name, so a caller never receives a partly filled binding.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.InvoiceAddView;
import com.welvibex.torvaTro.widget.InvoiceLayout;
import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class FragmentUploadInvoiceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts whatever root it receives to
   * FrameLayout, so a layout whose top element is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final InvoiceAddView addPhoto;

  @NonNull
  public final ScrollView container;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final InvoiceLayout invoiceLayout;

  @NonNull
  public final EditText name;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final TextView note;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RetryView retryView;

  @NonNull
  public final TextView selectDate;

  @NonNull
  public final TextView termsAndConditions;

  @NonNull
  public final Button upload;

  private FragmentUploadInvoiceBinding(@NonNull FrameLayout rootView,
      @NonNull InvoiceAddView addPhoto, @NonNull ScrollView container,
      @NonNull LinearLayout dateContainer, @NonNull InvoiceLayout invoiceLayout, @NonNull EditText name,
      @NonNull LinearLayout nameContainer, @NonNull TextView note,
      @NonNull ProgressBar progressBar, @NonNull RetryView retryView,
      @NonNull TextView selectDate, @NonNull TextView termsAndConditions, @NonNull Button upload) {
    // Only stores references and does no lookup. It is private, so bind is the one way in, and
    // bind calls it only after all twelve views are found.
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.container = container;
    this.dateContainer = dateContainer;
    this.invoiceLayout = invoiceLayout;
    this.name = name;
    this.nameContainer = nameContainer;
    this.note = note;
    this.progressBar = progressBar;
    this.retryView = retryView;
    this.selectDate = selectDate;
    this.termsAndConditions = termsAndConditions;
    this.upload = upload;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The caller adds the root to a hierarchy
    // itself, for example by returning getRoot from a fragment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out here and done by addView when requested, so inflation and attaching
    // stay two separate steps. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_upload_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadInvoiceBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break leaves the block it holds the id that was just
    // searched for and not found.
    int id;
    missingId: {
      id = R.id.addPhoto;
      // The generic return is cast to the declared type at this assignment. A view that has the id
      // but is a different class throws ClassCastException here rather than being reported as
      // missing.
      InvoiceAddView addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.container;
      ScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Order matters only for which failure is reported. If both dateContainer and name were
      // absent, the message names dateContainer, and the lookups after it never run.
      id = R.id.dateContainer;
      LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.invoiceLayout;
      InvoiceLayout invoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLayout == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameContainer;
      LinearLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retryView;
      RetryView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      id = R.id.selectDate;
      TextView selectDate = ViewBindings.findChildViewById(rootView, id);
      if (selectDate == null) {
        break missingId;
      }

      id = R.id.termsAndConditions;
      TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.upload;
      Button upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, which meets the @NonNull promise
      // on every field.
      return new FragmentUploadInvoiceBinding((FrameLayout) rootView, addPhoto, container,
          dateContainer, invoiceLayout, name, nameContainer, note, progressBar, retryView,
          selectDate, termsAndConditions, upload);
    }
    // Runs only after a break. It turns the remembered int id into a readable resource name, such
    // as one ending in id/upload, and throws NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
