/*
 * Holds typed references to the views of the incorrect product layout, each found by ID once, when
 * the binding is made. inflate creates the layout without attaching it, adds it to the parent only
 * if asked, and then passes it to bind. bind looks up each required view in turn and throws with
 * the first missing ID, so a binding either has every field set or is never created. The included
 * toolbar header is bound through its own binding class.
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

public final class SedeliverynoteFragmentIncorrectProductBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot.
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
   * Binding of the included header layout, which also gives access to the header's own views.
   */
  @NonNull
  public final SedeliverynoteToolbarHeaderBinding layoutHeader;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView qtyReceived;

  @NonNull
  public final TextView txtAdd;

  @NonNull
  public final TextView txtAddImage;

  @NonNull
  public final TextView txtHint;

  @NonNull
  public final EditText txtInputDesc;

  @NonNull
  public final TextView txtMandate;

  @NonNull
  public final TextView txtMaterial;

  /**
   * Private, so instances come only from bind once every view has been found.
   */
  private SedeliverynoteFragmentIncorrectProductBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit, @NonNull ImageButton decrease, @NonNull EditText edtNumber, @NonNull ImageButton increase, @NonNull SedeliverynoteToolbarHeaderBinding layoutHeader, @NonNull RecyclerView list, @NonNull ProgressBar progressBar, @NonNull TextView qtyReceived, @NonNull TextView txtAdd, @NonNull TextView txtAddImage, @NonNull TextView txtHint, @NonNull EditText txtInputDesc, @NonNull TextView txtMandate, @NonNull TextView txtMaterial) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.decrease = decrease;
    this.edtNumber = edtNumber;
    this.increase = increase;
    this.layoutHeader = layoutHeader;
    this.list = list;
    this.progressBar = progressBar;
    this.qtyReceived = qtyReceived;
    this.txtAdd = txtAdd;
    this.txtAddImage = txtAddImage;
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
  public static SedeliverynoteFragmentIncorrectProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteFragmentIncorrectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout's own root, which is then
    // added by hand; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.sedeliverynote_fragment_incorrect_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteFragmentIncorrectProductBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    // Each missing view breaks out of this block straight to the throw below; reaching its end
    // means all fourteen views were found.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById searches the views below the root, not the root itself.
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
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // Binding the header checks the header's own required views and can throw for them as well.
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

      id = R.id.qty_received;
      TextView qtyReceived = ViewBindings.findChildViewById(rootView, id);
      if (qtyReceived == null) {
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

      // The cast relies on the layout's top element being a LinearLayout.
      return new SedeliverynoteFragmentIncorrectProductBinding((LinearLayout) rootView, btnSubmit, decrease, edtNumber, increase, binding_layoutHeader, list, progressBar, qtyReceived, txtAdd, txtAddImage, txtHint, txtInputDesc, txtMandate, txtMaterial);
    }
    // getResourceName gives the full resource name, so a layout without txt_hint fails with a
    // message ending in ":id/txt_hint".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
