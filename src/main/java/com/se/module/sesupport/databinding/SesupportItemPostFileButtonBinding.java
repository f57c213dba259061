/*
 * Binds the sesupport_item_post_file_button layout, a LinearLayout root that holds a TextView
 * found by the caseLabelAddAttachment id. inflate creates the view tree and passes it to bind.
 * bind reuses the root as caseAttachmentLayout and looks up the label among its descendants. The
 * binding keeps both references so callers can reach them without repeated lookups.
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

public final class SesupportItemPostFileButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout caseAttachmentLayout;

  @NonNull
  public final TextView caseLabelAddAttachment;

  private SesupportItemPostFileButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout caseAttachmentLayout, @NonNull TextView caseLabelAddAttachment) {
    this.rootView = rootView;
    this.caseAttachmentLayout = caseAttachmentLayout;
    this.caseLabelAddAttachment = caseLabelAddAttachment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesupportItemPostFileButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesupportItemPostFileButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sesupport_item_post_file_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesupportItemPostFileButtonBinding bind(@NonNull View rootView) {
    // The root itself serves as caseAttachmentLayout, so getRoot() and that field return the same
    // object.
    LinearLayout caseAttachmentLayout = (LinearLayout) rootView;

    int id;
    // The labelled block lets a failed lookup break out to the shared error path while id still
    // holds the missing resource. A successful lookup returns inside the block, so code after it
    // runs only on failure.
    missingId: {
      id = R.id.caseLabelAddAttachment;
      TextView caseLabelAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (caseLabelAddAttachment == null) {
        break missingId;
      }

      return new SesupportItemPostFileButtonBinding((LinearLayout) rootView, caseAttachmentLayout,
          caseLabelAddAttachment);
    }
    // getResourceName turns the numeric id into its package-qualified name, in package:id/name
    // form, so the exception message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
