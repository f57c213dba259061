/*
 * Gives typed access to the views of the quantity issue layout, whose root is a ConstraintLayout.
 * The inflate overloads build the tree from R.layout.sedeliverynote_fragment_quantity_issue and
 * pass its root to bind. bind looks up each of the 22 children by id, binds the included header
 * through SedeliverynoteToolbarHeaderBinding, and hands the results to the private constructor.
 * Because only bind calls that constructor, an instance exists only when every lookup succeeded.
 * Otherwise bind throws a NullPointerException naming the first absent id. All fields are final,
 * so a binding stays tied to the one view tree it was built from.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sedeliverynote.R;

public final class SedeliverynoteFragmentQuantityIssueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageButton decrease;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final ImageButton increase;

  @NonNull
  public final LinearLayout layoutAddImage;

  @NonNull
  public final LinearLayout layoutDescription;

  /**
   * A nested binding rather than a View, because the header is an included layout; its own
   * children are reached through this object's fields.
   */
  @NonNull
  public final SedeliverynoteToolbarHeaderBinding layoutHeader;

  @NonNull
  public final FrameLayout layoutMultipleImages;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout sedeliverynoteCardview;

  @NonNull
  public final LinearLayout sedeliverynoteLinearlayout2;

  @NonNull
  public final TextView txtAdd;

  @NonNull
  public final TextView txtAddImage;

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

  @NonNull
  public final TextView txtQty;

  /**
   * Private so that bind is the only way to build an instance; arguments are stored as given, and
   * bind has already checked that none is null.
   */
  private SedeliverynoteFragmentQuantityIssueBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull ImageButton decrease, @NonNull View divider1,
      @NonNull View divider2, @NonNull EditText edtNumber, @NonNull ImageButton increase,
      @NonNull LinearLayout layoutAddImage, @NonNull LinearLayout layoutDescription,
      @NonNull SedeliverynoteToolbarHeaderBinding layoutHeader,
      @NonNull FrameLayout layoutMultipleImages, @NonNull RecyclerView list,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout sedeliverynoteCardview,
      @NonNull LinearLayout sedeliverynoteLinearlayout2, @NonNull TextView txtAdd,
      @NonNull TextView txtAddImage, @NonNull TextView txtDeliveryNoteNumber,
      @NonNull TextView txtHint, @NonNull EditText txtInputDesc, @NonNull TextView txtMandate,
      @NonNull TextView txtMaterial, @NonNull TextView txtQty) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.decrease = decrease;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.edtNumber = edtNumber;
    this.increase = increase;
    this.layoutAddImage = layoutAddImage;
    this.layoutDescription = layoutDescription;
    this.layoutHeader = layoutHeader;
    this.layoutMultipleImages = layoutMultipleImages;
    this.list = list;
    this.progressBar = progressBar;
    this.sedeliverynoteCardview = sedeliverynoteCardview;
    this.sedeliverynoteLinearlayout2 = sedeliverynoteLinearlayout2;
    this.txtAdd = txtAdd;
    this.txtAddImage = txtAddImage;
    this.txtDeliveryNoteNumber = txtDeliveryNoteNumber;
    this.txtHint = txtHint;
    this.txtInputDesc = txtInputDesc;
    this.txtMandate = txtMandate;
    this.txtMaterial = txtMaterial;
    this.txtQty = txtQty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root this binding was built on, which is the view to place on screen; it is the
    // same object on every call.
    return rootView;
  }

  @NonNull
  public static SedeliverynoteFragmentQuantityIssueBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteFragmentQuantityIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested, so parent only supplies layout params for the
    // root here. Attaching is done just below, which lets bind run on the layout's own root in
    // both cases.
    View root = inflater.inflate(R.layout.sedeliverynote_fragment_quantity_issue, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null; a null parent here fails with a
      // NullPointerException from addView.
      parent.addView(root);
    }
    // bind gets the inflated root, not the parent, so lookups start at the layout's
    // ConstraintLayout even after it has been attached.
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteFragmentQuantityIssueBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id holding the first view that was not found.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the missing view's id.
    // Lookup order decides which id is reported when several are missing: if both btn_submit and
    // txt_qty are absent, only btn_submit is named.
    missingId: {
      id = R.id.btn_submit;
      // A null result means no view with this id exists below rootView. A view with this id but a
      // different type instead fails with a ClassCastException at this assignment.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.decrease;
      ImageButton decrease = ViewBindings.findChildViewById(rootView, id);
      if (decrease == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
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

      id = R.id.layout_add_image;
      LinearLayout layoutAddImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddImage == null) {
        break missingId;
      }

      id = R.id.layout_description;
      LinearLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layout_header;
      // Found as a plain View because it is the root of an included layout; only its presence is
      // checked at this point.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // Binding the header runs that layout's own required-view checks. A missing header child
      // therefore throws from this call, naming that child, before the remaining views of this
      // layout are looked up.
      SedeliverynoteToolbarHeaderBinding binding_layoutHeader = SedeliverynoteToolbarHeaderBinding.bind(layoutHeader);

      id = R.id.layout_multiple_images;
      FrameLayout layoutMultipleImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutMultipleImages == null) {
        break missingId;
      }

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

      id = R.id.sedeliverynoteCardview;
      LinearLayout sedeliverynoteCardview = ViewBindings.findChildViewById(rootView, id);
      if (sedeliverynoteCardview == null) {
        break missingId;
      }

      id = R.id.sedeliverynoteLinearlayout2;
      LinearLayout sedeliverynoteLinearlayout2 = ViewBindings.findChildViewById(rootView, id);
      if (sedeliverynoteLinearlayout2 == null) {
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

      id = R.id.txt_qty;
      TextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails with a
      // ClassCastException, even after all lookups have passed.
      return new SedeliverynoteFragmentQuantityIssueBinding((ConstraintLayout) rootView, btnSubmit,
          decrease, divider1, divider2, edtNumber, increase, layoutAddImage, layoutDescription,
          binding_layoutHeader, layoutMultipleImages, list, progressBar, sedeliverynoteCardview,
          sedeliverynoteLinearlayout2, txtAdd, txtAddImage, txtDeliveryNoteNumber, txtHint,
          txtInputDesc, txtMandate, txtMaterial, txtQty);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, and it throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception marks a view the layout was required to contain; the message is the fixed
    // prefix followed by the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
