/*
 * Binds the custom alert dialog layout: a root RelativeLayout with a title, a description, a close
 * button and a see-result button. Both inflate overloads funnel into bind. bind looks each view up
 * by ID and throws a NullPointerException naming the first one it fails to find, so the result
 * holds every view.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class DialogCustomAlertLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogCloseBtn;

  @NonNull
  public final TextView dialogDescription;

  @NonNull
  public final Button dialogSeeResultBtn;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Private: bind reaches it only after all four lookups have returned non-null views.
   */
  private DialogCustomAlertLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogCloseBtn, @NonNull TextView dialogDescription,
      @NonNull Button dialogSeeResultBtn, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogCloseBtn = dialogCloseBtn;
    this.dialogDescription = dialogDescription;
    this.dialogSeeResultBtn = dialogSeeResultBtn;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets a given parent supply layout params. The root is attached below only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_custom_alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomAlertLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in this order: close button, description, see-result button, title. If several
    // views are missing, the message names the first one in that order; if only the two text views
    // are absent, it names dialog_description.
    missingId: {
      id = R.id.dialog_close_btn;
      Button dialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialog_description;
      TextView dialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      id = R.id.dialog_see_result_btn;
      Button dialogSeeResultBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSeeResultBtn == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogCustomAlertLayoutBinding((RelativeLayout) rootView, dialogCloseBtn,
          dialogDescription, dialogSeeResultBtn, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
