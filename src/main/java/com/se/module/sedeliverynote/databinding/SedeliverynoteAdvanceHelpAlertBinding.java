/*
 * Wraps the help alert layout so callers reach its home button, cancel image button and help text
 * without their own view lookups. Both inflate overloads create the view tree and hand it to bind,
 * which looks up each required child in turn and either builds the holder or throws a
 * NullPointerException naming the first missing ID. The root view is stored once and shared by
 * getRoot and the infoLayout field.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sedeliverynote.R;

public final class SedeliverynoteAdvanceHelpAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnhome;

  @NonNull
  public final ImageButton imgBtnCancel;

  /**
   * Holds the same object as the root, because bind casts rootView itself rather than searching
   * for a child with this ID.
   */
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView textHelp;

  private SedeliverynoteAdvanceHelpAlertBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnhome, @NonNull ImageButton imgBtnCancel, @NonNull LinearLayout infoLayout,
      @NonNull TextView textHelp) {
    this.rootView = rootView;
    this.btnhome = btnhome;
    this.imgBtnCancel = imgBtnCancel;
    this.infoLayout = infoLayout;
    this.textHelp = textHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteAdvanceHelpAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteAdvanceHelpAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens through addView below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sedeliverynote_advance_help_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteAdvanceHelpAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break leaves it naming the view that was not found,
    // which the message below reports.
    missingId: {
      id = R.id.btnhome;
      Button btnhome = ViewBindings.findChildViewById(rootView, id);
      if (btnhome == null) {
        break missingId;
      }

      id = R.id.imgBtnCancel;
      ImageButton imgBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnCancel == null) {
        break missingId;
      }

      // The layout root must itself be a LinearLayout, or this cast throws ClassCastException.
      LinearLayout infoLayout = (LinearLayout) rootView;

      id = R.id.text_help;
      TextView textHelp = ViewBindings.findChildViewById(rootView, id);
      if (textHelp == null) {
        break missingId;
      }

      return new SedeliverynoteAdvanceHelpAlertBinding((LinearLayout) rootView, btnhome,
          imgBtnCancel, infoLayout, textHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
