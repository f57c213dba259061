/*
 * Binds item_faq_list, a LinearLayout root with a title TextView. The root also serves as
 * faqItemLayout. inflate builds the tree and calls bind. bind needs to find only faq_title, and it
 * throws naming that id if it is absent.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemFaqListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout faqItemLayout;

  @NonNull
  public final TextView faqTitle;

  private ItemFaqListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout faqItemLayout, @NonNull TextView faqTitle) {
    this.rootView = rootView;
    this.faqItemLayout = faqItemLayout;
    this.faqTitle = faqTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root that bind casts and searches.
    View root = inflater.inflate(R.layout.item_faq_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqListBinding bind(@NonNull View rootView) {
    // id holds the view looked up last and is reported when that view is missing.
    int id;
    missingId: {
      // faqItemLayout is the root itself, not a child lookup, so it cannot be missing, and it
      // refers to the same object that getRoot returns. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout faqItemLayout = (LinearLayout) rootView;

      // faq_title is the only id checked, so it is the only name the exception below can report.
      id = R.id.faq_title;
      TextView faqTitle = ViewBindings.findChildViewById(rootView, id);
      if (faqTitle == null) {
        break missingId;
      }

      return new ItemFaqListBinding((LinearLayout) rootView, faqItemLayout, faqTitle);
    }
    // Reached only when faq_title was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
