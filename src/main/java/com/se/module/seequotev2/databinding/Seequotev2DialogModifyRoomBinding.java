/*
 * Binds the room-modification dialog layout, exposing an EditText, a Button and three TextViews
 * alongside the ConstraintLayout root. The inflate overloads build the view tree from the layout
 * resource and hand it to bind. bind looks up the five children in a fixed order, one lookup per
 * field, and builds the object only after every lookup has succeeded. Callers read the public
 * final fields directly; the private constructor assigns them once and nothing changes them
 * afterwards.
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

public final class Seequotev2DialogModifyRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final Button save;

  @NonNull
  public final TextView seequotev2Textview19;

  @NonNull
  public final TextView seequotev2Textview21;

  @NonNull
  public final TextView txtClose;

  private Seequotev2DialogModifyRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edit, @NonNull Button save, @NonNull TextView seequotev2Textview19,
      @NonNull TextView seequotev2Textview21, @NonNull TextView txtClose) {
    this.rootView = rootView;
    this.edit = edit;
    this.save = save;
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
  public static Seequotev2DialogModifyRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2DialogModifyRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seequotev2_dialog_modify_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2DialogModifyRoomBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the identifier in id before searching, so when a lookup returns null the
    // break leaves id naming that view; only the first missing view in this order is reported,
    // even if later ones are missing too.
    missingId: {
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException rather than with the missing-view message.
      return new Seequotev2DialogModifyRoomBinding((ConstraintLayout) rootView, edit, save,
          seequotev2Textview19, seequotev2Textview21, txtClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
