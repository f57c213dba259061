/*
 * Binds the sesupport_popup_case_comment layout, a ConstraintLayout holding a Material
 * TextInputLayout and a TextInputEditText. bind looks both views up by id in a fixed order and
 * returns a binding only when both exist. The first missing view aborts with a
 * NullPointerException that names its resource id. The inflate overloads create the tree and
 * delegate to bind.
 */
package com.se.module.sesupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.se.module.sesupport.R;

public final class SesupportPopupCaseCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText caseCommentPopupEditText;

  @NonNull
  public final TextInputLayout caseCommentPopupLayout;

  private SesupportPopupCaseCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText caseCommentPopupEditText,
      @NonNull TextInputLayout caseCommentPopupLayout) {
    this.rootView = rootView;
    this.caseCommentPopupEditText = caseCommentPopupEditText;
    this.caseCommentPopupLayout = caseCommentPopupLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesupportPopupCaseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesupportPopupCaseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sesupport_popup_case_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesupportPopupCaseCommentBinding bind(@NonNull View rootView) {
    int id;
    // The edit text is looked up first, then the layout, and id is reassigned before each lookup,
    // so after a break it names exactly the view that was not found. For example, if the edit text
    // exists but the layout does not, the message names caseCommentPopupLayout.
    missingId: {
      id = R.id.caseCommentPopupEditText;
      // findChildViewById has a generic return type, so the declared TextInputEditText type
      // inserts a cast. A view of another class carrying this id would throw ClassCastException at
      // this assignment.
      TextInputEditText caseCommentPopupEditText = ViewBindings.findChildViewById(rootView, id);
      if (caseCommentPopupEditText == null) {
        break missingId;
      }

      id = R.id.caseCommentPopupLayout;
      TextInputLayout caseCommentPopupLayout = ViewBindings.findChildViewById(rootView, id);
      if (caseCommentPopupLayout == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast assumes the layout's root is a
      // ConstraintLayout.
      return new SesupportPopupCaseCommentBinding((ConstraintLayout) rootView,
          caseCommentPopupEditText, caseCommentPopupLayout);
    }
    // This line is reached only through a break, so id always holds one of the two required view
    // ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
