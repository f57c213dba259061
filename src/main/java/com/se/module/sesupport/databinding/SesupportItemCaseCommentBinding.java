/*
 * Binds the three text views of a case comment row (author, body and date) to final fields, so
 * callers can fill them without repeated lookups. Either inflate overload builds the row from
 * R.layout.sesupport_item_case_comment and hands its root to bind. bind can also be called
 * directly on a row that already exists. A missing child stops construction with an exception
 * instead of giving a partly filled binding, so every public field is non-null once an instance
 * exists.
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

public final class SesupportItemCaseCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caseCommentAuthor;

  @NonNull
  public final TextView caseCommentBody;

  @NonNull
  public final TextView caseCommentDate;

  private SesupportItemCaseCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView caseCommentAuthor, @NonNull TextView caseCommentBody,
      @NonNull TextView caseCommentDate) {
    this.rootView = rootView;
    this.caseCommentAuthor = caseCommentAuthor;
    this.caseCommentBody = caseCommentBody;
    this.caseCommentDate = caseCommentDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesupportItemCaseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the row's layout_ attributes have no container to
    // be resolved against; use the three-argument overload when the row will live inside a
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesupportItemCaseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match its type.
    // Attaching is done separately below, so root is always the row itself and never the parent.
    // Passing attachToParent true with a null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.sesupport_item_case_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesupportItemCaseCommentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.caseCommentAuthor;
      TextView caseCommentAuthor = ViewBindings.findChildViewById(rootView, id);
      if (caseCommentAuthor == null) {
        break missingId;
      }

      id = R.id.caseCommentBody;
      TextView caseCommentBody = ViewBindings.findChildViewById(rootView, id);
      if (caseCommentBody == null) {
        break missingId;
      }

      id = R.id.caseCommentDate;
      TextView caseCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (caseCommentDate == null) {
        break missingId;
      }

      // The cast is unchecked, so a layout whose root is not a LinearLayout fails here with a
      // ClassCastException.
      return new SesupportItemCaseCommentBinding((LinearLayout) rootView, caseCommentAuthor,
          caseCommentBody, caseCommentDate);
    }
    // This line is reached only through a break, with id holding the last id tried. For example,
    // if the body view is absent, the message ends with the resource name of caseCommentBody.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
