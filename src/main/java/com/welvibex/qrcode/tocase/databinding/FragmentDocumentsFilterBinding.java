/*
 * Holds typed references to a toolbar, a progress bar, a RecyclerView and a RetryView inside the
 * fragment_documents_filter layout, rooted at a LinearLayout. Inflation and direct binding both
 * end in bind, which builds the object only when all four ids are found and otherwise throws,
 * naming the first missing one.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class FragmentDocumentsFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar documentFilterToolbar;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RetryView retry;

  private FragmentDocumentsFilterBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar documentFilterToolbar, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView recyclerView, @NonNull RetryView retry) {
    this.rootView = rootView;
    this.documentFilterToolbar = documentFilterToolbar;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
    this.retry = retry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent, if any, only provides layout params. It must be
    // non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_documents_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast before the constructor throws ClassCastException
   * after all the lookups pass.
   */
  @NonNull
  public static FragmentDocumentsFilterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // id is set before each lookup. For example, a missing recyclerView leaves id at
      // R.id.recyclerView, so the message names it and retry is never checked.
      id = R.id.documentFilterToolbar;
      Toolbar documentFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (documentFilterToolbar == null) {
        break missingId;
      }

      // progressbar, recyclerView and retry use the same R.id constants as
      // FragmentDocumentsBinding. This does not clash, because each lookup only searches below the
      // root passed in.
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retry;
      RetryView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      return new FragmentDocumentsFilterBinding((LinearLayout) rootView, documentFilterToolbar,
          progressbar, recyclerView, retry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
