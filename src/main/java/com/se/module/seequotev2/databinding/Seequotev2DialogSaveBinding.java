/*
 * Binds the save dialog layout, with an EditText for a name, a save Button, the txtClose TextView
 * and two further TextViews under a ConstraintLayout root. Either inflate overload creates the
 * tree and hands it to bind, which resolves the five children by identifier. It constructs the
 * binding only when all of them are present. The fields are public, final and set once, so callers
 * can read them directly right after inflation.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seequotev2.R;

public final class Seequotev2DialogSaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etxName;

  @NonNull
  public final TextView seequotev2Textview19;

  @NonNull
  public final TextView seequotev2Textview21;

  @NonNull
  public final TextView txtClose;

  private Seequotev2DialogSaveBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etxName, @NonNull TextView seequotev2Textview19,
      @NonNull TextView seequotev2Textview21, @NonNull TextView txtClose) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etxName = etxName;
    this.seequotev2Textview19 = seequotev2Textview19;
    this.seequotev2Textview21 = seequotev2Textview21;
    this.txtClose = txtClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2DialogSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2DialogSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added by addView after inflation rather than by the
    // inflater, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.seequotev2_dialog_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2DialogSaveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnSave first and txtClose last; a null result breaks out of the block with id
    // holding that view's identifier for the message.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etx_name;
      EditText etxName = ViewBindings.findChildViewById(rootView, id);
      if (etxName == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview19;
      TextView seequotev2Textview19 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview19 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview21;
      TextView seequotev2Textview21 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview21 == null) {
        break missingId;
      }

      id = R.id.txt_close;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, the type stored in rootView
      // and returned by getRoot.
      return new Seequotev2DialogSaveBinding((ConstraintLayout) rootView, btnSave, etxName,
          seequotev2Textview19, seequotev2Textview21, txtClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing null was dereferenced, so code that
    // handles the missing-view case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
