/*
 * Exposes the author, date and file name labels of a case file details row as final fields. Rows
 * come from R.layout.sesupport_item_case_file_details through either inflate overload, or from an
 * existing view through bind. Both paths end in bind, which resolves the three children in the
 * order author, date, name and passes them with the root LinearLayout to the private constructor.
 * An instance therefore exists only when all three labels were found.
 */
package com.se.module.sesupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sesupport.R;

public final class SesupportItemCaseFileDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caseFileAuthor;

  @NonNull
  public final TextView caseFileDate;

  @NonNull
  public final TextView caseFileName;

  private SesupportItemCaseFileDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView caseFileAuthor, @NonNull TextView caseFileDate,
      @NonNull TextView caseFileName) {
    this.rootView = rootView;
    this.caseFileAuthor = caseFileAuthor;
    this.caseFileDate = caseFileDate;
    this.caseFileName = caseFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesupportItemCaseFileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached row with no parent; the caller must add getRoot() to a container
    // itself if it needs one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesupportItemCaseFileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while attachToRoot is false lets the inflater apply the row's layout_
    // attributes against the parent's layout type without adding the row twice.
    View root = inflater.inflate(R.layout.sesupport_item_case_file_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesupportItemCaseFileDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.caseFileAuthor;
      TextView caseFileAuthor = ViewBindings.findChildViewById(rootView, id);
      if (caseFileAuthor == null) {
        break missingId;
      }

      id = R.id.caseFileDate;
      TextView caseFileDate = ViewBindings.findChildViewById(rootView, id);
      if (caseFileDate == null) {
        break missingId;
      }

      // caseFileName is checked last, so the error names it only when author and date were both
      // found.
      id = R.id.caseFileName;
      TextView caseFileName = ViewBindings.findChildViewById(rootView, id);
      if (caseFileName == null) {
        break missingId;
      }

      return new SesupportItemCaseFileDetailsBinding((LinearLayout) rootView, caseFileAuthor,
          caseFileDate, caseFileName);
    }
    // getResourceName returns a package:type/entry string, so the message names the missing id
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
