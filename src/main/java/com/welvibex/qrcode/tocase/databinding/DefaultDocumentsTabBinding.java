/*
 * Binds the default documents tab layout, a root LinearLayout with a RecyclerView and its title
 * text view beneath it. Inflation always flows into bind. bind requires both children to exist and
 * otherwise throws a NullPointerException naming the missing resource ID.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class DefaultDocumentsTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView defaultDocuments;

  @NonNull
  public final TextView defaultDocumentsTitle;

  private DefaultDocumentsTabBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView defaultDocuments, @NonNull TextView defaultDocumentsTitle) {
    this.rootView = rootView;
    this.defaultDocuments = defaultDocuments;
    this.defaultDocumentsTitle = defaultDocumentsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultDocumentsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultDocumentsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false lets the inflater build layout params from
    // it without adding the view. The add happens below only when asked.
    View root = inflater.inflate(R.layout.default_documents_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultDocumentsTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findChildViewById returns null when no view below rootView has the ID. The break carries id
    // out of the block so the message after it can name that ID.
    missingId: {
      id = R.id.defaultDocuments;
      RecyclerView defaultDocuments = ViewBindings.findChildViewById(rootView, id);
      if (defaultDocuments == null) {
        break missingId;
      }

      id = R.id.defaultDocumentsTitle;
      TextView defaultDocumentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (defaultDocumentsTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type fails here with
      // ClassCastException even after both children were found.
      return new DefaultDocumentsTabBinding((LinearLayout) rootView, defaultDocuments,
          defaultDocumentsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
