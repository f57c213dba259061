/*
 * Wraps the issues-info dialog card, exposing a close button and three text slots. inflate creates
 * the card, either detached or attached to a parent, and passes it to bind. bind fetches each
 * child by ID in a fixed order and returns the holder, or throws a NullPointerException naming the
 * first ID that was not found.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sedeliverynote.R;

public final class SedeliverynoteDialogIssuesInfoBinding implements ViewBinding {
  /**
   * Root of the card layout; bind casts the given view to CardView, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final TextView txtIssue1;

  @NonNull
  public final TextView txtIssue2;

  @NonNull
  public final TextView txtIssue3;

  private SedeliverynoteDialogIssuesInfoBinding(@NonNull CardView rootView,
      @NonNull ImageButton btnClose, @NonNull TextView txtIssue1, @NonNull TextView txtIssue2,
      @NonNull TextView txtIssue3) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.txtIssue1 = txtIssue1;
    this.txtIssue2 = txtIssue2;
    this.txtIssue3 = txtIssue3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteDialogIssuesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is created detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteDialogIssuesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sedeliverynote_dialog_issues_info, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteDialogIssuesInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Worked case: if txt_issue_2 is absent, btn_close and txt_issue_1 are found, id is set to
    // R.id.txt_issue_2, the lookup returns null, and the break jumps past the return. The
    // exception message then ends with the resource name of txt_issue_2.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.txt_issue_1;
      TextView txtIssue1 = ViewBindings.findChildViewById(rootView, id);
      if (txtIssue1 == null) {
        break missingId;
      }

      id = R.id.txt_issue_2;
      TextView txtIssue2 = ViewBindings.findChildViewById(rootView, id);
      if (txtIssue2 == null) {
        break missingId;
      }

      id = R.id.txt_issue_3;
      TextView txtIssue3 = ViewBindings.findChildViewById(rootView, id);
      if (txtIssue3 == null) {
        break missingId;
      }

      return new SedeliverynoteDialogIssuesInfoBinding((CardView) rootView, btnClose, txtIssue1,
          txtIssue2, txtIssue3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
