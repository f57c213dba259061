/*
 * Binds one row that pairs a file name label with a remove icon, both found once by id so callers
 * can set the name and hook a click on the icon. Both inflate overloads build the row from
 * R.layout.sesupport_item_case_file_create and delegate to bind, which is also the entry point for
 * rows that already exist. Construction succeeds only when both children are present, so neither
 * public field is ever null.
 */
package com.se.module.sesupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sesupport.R;

public final class SesupportItemCaseFileCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caseFileName;

  @NonNull
  public final ImageView caseFileRemove;

  private SesupportItemCaseFileCreateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView caseFileName, @NonNull ImageView caseFileRemove) {
    this.rootView = rootView;
    this.caseFileName = caseFileName;
    this.caseFileRemove = caseFileRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesupportItemCaseFileCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesupportItemCaseFileCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is turned off in the inflater call and done by hand afterwards, so root is the row
    // itself in both cases and bind never receives the parent.
    View root = inflater.inflate(R.layout.sesupport_item_case_file_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesupportItemCaseFileCreateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.caseFileName;
      TextView caseFileName = ViewBindings.findChildViewById(rootView, id);
      if (caseFileName == null) {
        break missingId;
      }

      id = R.id.caseFileRemove;
      // The generic lookup is cast to ImageView at this assignment. If the layout uses a different
      // widget class under this id, a ClassCastException is thrown here instead of breaking out.
      ImageView caseFileRemove = ViewBindings.findChildViewById(rootView, id);
      if (caseFileRemove == null) {
        break missingId;
      }

      return new SesupportItemCaseFileCreateBinding((LinearLayout) rootView, caseFileName,
          caseFileRemove);
    }
    // If both lookups would fail, only caseFileName is reported, because the first null breaks out
    // before the second lookup is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
