/*
 * Gives typed access to the views of the dialog_inputbox layout: a title, a message, a text input
 * inside its input layout, and apply and cancel buttons under a LinearLayout root. The inflate
 * overloads build the view tree and hand it to bind, which looks up each required child by id and
 * either returns a binding whose child fields are all non-null or throws.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welvibex.qrcode.tocase.R;

public final class DialogInputboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextInputEditText inputBox;

  @NonNull
  public final TextInputLayout inputBoxTextField;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already null-checked every child it
   * passes in.
   */
  private DialogInputboxBinding(@NonNull LinearLayout rootView, @NonNull TextView applyButton,
      @NonNull TextView cancelButton, @NonNull TextInputEditText inputBox,
      @NonNull TextInputLayout inputBoxTextField, @NonNull TextView messageText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
    this.inputBox = inputBox;
    this.inputBoxTextField = inputBoxTextField;
    this.messageText = messageText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater derive layout params; attaching is done by hand below, so
    // both paths inflate the tree the same way.
    View root = inflater.inflate(R.layout.dialog_inputbox, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputboxBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.applyButton;
      // The typed assignment casts the found view, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      TextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.inputBox;
      TextInputEditText inputBox = ViewBindings.findChildViewById(rootView, id);
      if (inputBox == null) {
        break missingId;
      }

      id = R.id.inputBoxTextField;
      TextInputLayout inputBoxTextField = ViewBindings.findChildViewById(rootView, id);
      if (inputBoxTextField == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast is unchecked, so a layout whose root is not a LinearLayout fails here with
      // ClassCastException.
      return new DialogInputboxBinding((LinearLayout) rootView, applyButton, cancelButton, inputBox,
          inputBoxTextField, messageText, title);
    }
    // Lookups run in declaration order, so only the first missing id is named; with both
    // applyButton and title absent, the message names applyButton in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
