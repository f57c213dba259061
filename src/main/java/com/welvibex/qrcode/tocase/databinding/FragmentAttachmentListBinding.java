/*
 * Binds the fragment_attachment_list layout, a LinearLayout root with a required toolbar and list,
 * to typed fields. inflate builds the tree and passes it to bind, which finds both children before
 * building the holder. A missing child ends binding with a NullPointerException carrying that id's
 * resource name. The root is cast to LinearLayout only at construction, after both lookups.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

/**
 * Every field is final once bind succeeds, so the toolbar and list references stay fixed for the
 * binding's life.
 */
public final class FragmentAttachmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar faqAttachToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAttachmentListBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar faqAttachToolbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.faqAttachToolbar = faqAttachToolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttachmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's own root; attachment happens by hand
    // below, which throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_attachment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachmentListBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.faqAttachToolbar;
      // Checked before the list, so when both are absent the error names faqAttachToolbar.
      Toolbar faqAttachToolbar = ViewBindings.findChildViewById(rootView, id);
      if (faqAttachToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // First check of the root's type: a root that is not a LinearLayout throws
      // ClassCastException here, after both children were found.
      return new FragmentAttachmentListBinding((LinearLayout) rootView, faqAttachToolbar,
          recyclerView);
    }
    // Reached only by a break, so id is the missing child's id; getResourceName turns it into
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
