/*
 * Wraps the damaged-product fragment layout. It gives typed access to a quantity stepper, a
 * description input, image and material labels, a list, a progress bar, a submit button and an
 * included toolbar header. inflate creates the LinearLayout root and passes it to bind, which
 * resolves every child by ID in a fixed order. The header is found as a plain view and wrapped by
 * SedeliverynoteToolbarHeaderBinding before the remaining lookups. A missing ID stops the lookups
 * and raises a NullPointerException naming it; otherwise one holder is returned whose view fields
 * point into the same tree.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sedeliverynote.R;

public final class SedeliverynoteFragmentDamagedProductBinding implements ViewBinding {
  /**
   * The LinearLayout that was passed to bind; it is returned by getRoot and kept alongside the
   * looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageButton decrease;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final ImageButton increase;

  /**
   * Nested holder for the included header; the header's views are reached through this field
   * rather than directly.
   */
  @NonNull
  public final SedeliverynoteToolbarHeaderBinding layoutHeader;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView qtyRecevived;

  /**
   * A child LinearLayout found by ID, distinct from the root.
   */
  @NonNull
  public final LinearLayout sedeliverynoteCardview;

  @NonNull
  public final TextView txtAdd;

  @NonNull
  public final TextView txtAddImage;

  @NonNull
  public final TextView txtAddImg;

  @NonNull
  public final TextView txtDeliveryNoteNumber;

  @NonNull
  public final TextView txtHint;

  @NonNull
  public final EditText txtInputDesc;

  @NonNull
  public final TextView txtMandate;

  @NonNull
  public final TextView txtMaterial;

  /**
   * Takes every view bind has already resolved; because the constructor is private, a holder is
   * built only after all the lookups succeed.
   */
  private SedeliverynoteFragmentDamagedProductBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull ImageButton decrease, @NonNull EditText edtNumber,
      @NonNull ImageButton increase, @NonNull SedeliverynoteToolbarHeaderBinding layoutHeader,
      @NonNull RecyclerView list, @NonNull ProgressBar progressBar, @NonNull TextView qtyRecevived,
      @NonNull LinearLayout sedeliverynoteCardview, @NonNull TextView txtAdd,
      @NonNull TextView txtAddImage, @NonNull TextView txtAddImg,
      @NonNull TextView txtDeliveryNoteNumber, @NonNull TextView txtHint,
      @NonNull EditText txtInputDesc, @NonNull TextView txtMandate, @NonNull TextView txtMaterial) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.decrease = decrease;
    this.edtNumber = edtNumber;
    this.increase = increase;
    this.layoutHeader = layoutHeader;
    this.list = list;
    this.progressBar = progressBar;
    this.qtyRecevived = qtyRecevived;
    this.sedeliverynoteCardview = sedeliverynoteCardview;
    this.txtAdd = txtAdd;
    this.txtAddImage = txtAddImage;
    this.txtAddImg = txtAddImg;
    this.txtDeliveryNoteNumber = txtDeliveryNoteNumber;
    this.txtHint = txtHint;
    this.txtInputDesc = txtInputDesc;
    this.txtMandate = txtMandate;
    this.txtMaterial = txtMaterial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteFragmentDamagedProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteFragmentDamagedProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater never attaches; a given parent still supplies
    // layout params for the root, and addView below performs the attach.
    View root = inflater.inflate(R.layout.sedeliverynote_fragment_damaged_product, parent, false);
    // A true attachToParent with a null parent throws at addView, so callers that attach must pass
    // a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteFragmentDamagedProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seventeen IDs are checked in the order below, starting with btn_submit. If edt_number and
    // txt_hint are both absent, only edt_number is reported, because the block exits at the first
    // null.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.decrease;
      ImageButton decrease = ViewBindings.findChildViewById(rootView, id);
      if (decrease == null) {
        break missingId;
      }

      id = R.id.edt_number;
      EditText edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.increase;
      ImageButton increase = ViewBindings.findChildViewById(rootView, id);
      if (increase == null) {
        break missingId;
      }

      id = R.id.layout_header;
      // Fetched as a plain View because the included layout is bound through its own holder rather
      // than cast to a widget type.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The header holder is built here, before the later lookups; if a later ID is missing, this
      // holder is dropped along with the other partial results.
      SedeliverynoteToolbarHeaderBinding binding_layoutHeader = SedeliverynoteToolbarHeaderBinding.bind(layoutHeader);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.qty_recevived;
      TextView qtyRecevived = ViewBindings.findChildViewById(rootView, id);
      if (qtyRecevived == null) {
        break missingId;
      }

      id = R.id.sedeliverynoteCardview;
      LinearLayout sedeliverynoteCardview = ViewBindings.findChildViewById(rootView, id);
      if (sedeliverynoteCardview == null) {
        break missingId;
      }

      id = R.id.txt_add;
      TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      id = R.id.txt_add_image;
      TextView txtAddImage = ViewBindings.findChildViewById(rootView, id);
      if (txtAddImage == null) {
        break missingId;
      }

      // txt_add_image and txt_add_img are separate IDs, both required, and each resolves to its
      // own TextView field.
      id = R.id.txt_add_img;
      TextView txtAddImg = ViewBindings.findChildViewById(rootView, id);
      if (txtAddImg == null) {
        break missingId;
      }

      id = R.id.txt_delivery_note_number;
      TextView txtDeliveryNoteNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryNoteNumber == null) {
        break missingId;
      }

      id = R.id.txt_hint;
      TextView txtHint = ViewBindings.findChildViewById(rootView, id);
      if (txtHint == null) {
        break missingId;
      }

      id = R.id.txt_input_desc;
      // This field and edt_number are typed as EditText, so their IDs must name EditText views, or
      // the assignment throws ClassCastException.
      EditText txtInputDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtInputDesc == null) {
        break missingId;
      }

      id = R.id.txt_mandate;
      TextView txtMandate = ViewBindings.findChildViewById(rootView, id);
      if (txtMandate == null) {
        break missingId;
      }

      id = R.id.txt_material;
      TextView txtMaterial = ViewBindings.findChildViewById(rootView, id);
      if (txtMaterial == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameter list exactly; several
      // neighbouring arguments share the TextView type, so a swap would still compile.
      return new SedeliverynoteFragmentDamagedProductBinding((LinearLayout) rootView, btnSubmit,
          decrease, edtNumber, increase, binding_layoutHeader, list, progressBar, qtyRecevived,
          sedeliverynoteCardview, txtAdd, txtAddImage, txtAddImg, txtDeliveryNoteNumber, txtHint,
          txtInputDesc, txtMandate, txtMaterial);
    }
    // getResourceName returns a package:type/name string for id, which is appended to the fixed
    // prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
