/*
 * Gives a typed reference to the TextView faqListItemTitle of the sesupport_faq_list_item layout,
 * whose root is a LinearLayout; inflate builds the tree and bind resolves the one id or throws.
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

/**
 * Binding for sesupport_faq_list_item.xml layout.
 */
public final class SesupportFaqListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView faqListItemTitle;

  private SesupportFaqListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView faqListItemTitle) {
    this.rootView = rootView;
    this.faqListItemTitle = faqListItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesupportFaqListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesupportFaqListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the item's own root. A parent, if given, only supplies
    // layout parameters unless attachToParent is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.sesupport_faq_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesupportFaqListItemBinding bind(@NonNull View rootView) {
    // With only one view, bind checks it directly instead of using a labelled block, and repeats
    // the id in the error path.
    TextView faqListItemTitle = ViewBindings.findChildViewById(rootView, R.id.faqListItemTitle);
    if (faqListItemTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.faqListItemTitle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a root that is not a LinearLayout gives
    // ClassCastException rather than the missing-view error.
    return new SesupportFaqListItemBinding((LinearLayout) rootView, faqListItemTitle);
  }
}
