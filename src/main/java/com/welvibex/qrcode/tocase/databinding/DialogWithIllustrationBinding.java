/*
 * Gives typed access to the dialog_with_illustration layout: under a RelativeLayout root, a title
 * icon, title and description texts, close and see-result buttons, and a LinearLayout. inflate
 * builds the tree and bind finds each child by its snake_case id, returning a full binding or
 * throwing with the first id it cannot find.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class DialogWithIllustrationBinding implements ViewBinding {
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

  @NonNull
  public final ImageView dialogTitleIcon;

  /**
   * Bound as a LinearLayout, so the view under top_layout must be one; bind reaches it last, after
   * the five other lookups.
   */
  @NonNull
  public final LinearLayout topLayout;

  private DialogWithIllustrationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogCloseBtn, @NonNull TextView dialogDescription,
      @NonNull Button dialogSeeResultBtn, @NonNull TextView dialogTitle,
      @NonNull ImageView dialogTitleIcon, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.dialogCloseBtn = dialogCloseBtn;
    this.dialogDescription = dialogDescription;
    this.dialogSeeResultBtn = dialogSeeResultBtn;
    this.dialogTitle = dialogTitle;
    this.dialogTitleIcon = dialogTitleIcon;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithIllustrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithIllustrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand, so a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_with_illustration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithIllustrationBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.dialog_close_btn;
      // The typed assignment casts the found view, so a view that is not a Button under
      // dialog_close_btn throws ClassCastException instead of breaking out.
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

      id = R.id.dialog_title_icon;
      ImageView dialogTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleIcon == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root cast is unchecked and throws ClassCastException for any root but a
      // RelativeLayout.
      return new DialogWithIllustrationBinding((RelativeLayout) rootView, dialogCloseBtn,
          dialogDescription, dialogSeeResultBtn, dialogTitle, dialogTitleIcon, topLayout);
    }
    // Lookups run top to bottom, so with both dialog_close_btn and top_layout missing, the message
    // names only dialog_close_btn, as its full resource name ending in id/dialog_close_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
