/*
 * Wraps a single label inside a LinearLayout used as one category entry: the label is exposed as
 * chatCategoryLabel and the container through getRoot(). Both inflate overloads of
 * R.layout.sesupport_item_chat_category end in bind, which needs only that one child.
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

public final class SesupportItemChatCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatCategoryLabel;

  private SesupportItemChatCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatCategoryLabel) {
    this.rootView = rootView;
    this.chatCategoryLabel = chatCategoryLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesupportItemChatCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row; its root layout_ attributes have no parent to be resolved against
    // unless one is supplied through the other overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesupportItemChatCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sesupport_item_chat_category, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesupportItemChatCategoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // With only one lookup, any missing-view error reported below names chatCategoryLabel.
      id = R.id.chatCategoryLabel;
      TextView chatCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (chatCategoryLabel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new SesupportItemChatCategoryBinding((LinearLayout) rootView, chatCategoryLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
