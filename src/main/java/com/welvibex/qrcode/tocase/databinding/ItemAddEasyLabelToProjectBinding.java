/*
 * Binds the form row for attaching a label to a project: an IconedButton, two image views, an
 * EditText title and a TextView for its error text. The inflate overloads create
 * R.layout.item_add_easy_label_to_project and pass the tree to bind. bind resolves the five ids in
 * declaration order and builds the binding only when all are present, otherwise it throws naming
 * the first missing id. The instance holds references only; reading or validating the title's text
 * is left to the caller.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.views.IconedButton;
import com.welvibex.qrcode.tocase.R;

public final class ItemAddEasyLabelToProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the IconedButton type, so bind's assignment fails with ClassCastException if the layout
   * puts another view class under this id.
   */
  @NonNull
  public final IconedButton attachToNewProject;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView logo;

  /**
   * An editable field. titleError is a separate TextView, so any error display is done by setting
   * that view's text or visibility rather than through the EditText itself.
   */
  @NonNull
  public final EditText title;

  @NonNull
  public final TextView titleError;

  private ItemAddEasyLabelToProjectBinding(@NonNull LinearLayout rootView,
      @NonNull IconedButton attachToNewProject, @NonNull ImageView edit, @NonNull ImageView logo,
      @NonNull EditText title, @NonNull TextView titleError) {
    this.rootView = rootView;
    this.attachToNewProject = attachToNewProject;
    this.edit = edit;
    this.logo = logo;
    this.title = title;
    this.titleError = titleError;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddEasyLabelToProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddEasyLabelToProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching is done by the inflater, so each call yields a fresh detached tree unless the
    // flag below adds it. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_add_easy_label_to_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddEasyLabelToProjectBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the code after the block knows which id failed.
    int id;
    missingId: {
      id = R.id.attachToNewProject;
      IconedButton attachToNewProject = ViewBindings.findChildViewById(rootView, id);
      if (attachToNewProject == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Order decides which failure is reported: if title and titleError were both missing, only
      // title is named.
      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleError;
      TextView titleError = ViewBindings.findChildViewById(rootView, id);
      if (titleError == null) {
        break missingId;
      }

      // All five lookups succeeded by this point. The root must be a LinearLayout or the cast
      // throws.
      return new ItemAddEasyLabelToProjectBinding((LinearLayout) rootView, attachToNewProject, edit,
          logo, title, titleError);
    }
    // Only a break reaches here. It converts the int id to its resource name, for example one
    // ending in id/titleError, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
