// Generated form of a view binding: the fragment's layout res/layout/fragment_order_details.xml.
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvibex.qrcode.tocase.R;
import com.welvibex.torvaTro.widget.RetryView;

/**
 * Holds the order details screen's root LinearLayout with its empty state, list, progress bar,
 * retry view, toolbar and subtitle. bind sets all six child fields, and the constructor is reached
 * only through bind.
 */
public final class FragmentOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView orderRecyclerView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RetryView retryView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarSubTitle;

  private FragmentOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView,
      @NonNull RecyclerView orderRecyclerView,
      @NonNull ProgressBar progress,
      @NonNull RetryView retryView,
      @NonNull Toolbar toolbar,
      @NonNull TextView toolbarSubTitle) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.orderRecyclerView = orderRecyclerView;
    this.progress = progress;
    this.retryView = retryView;
    this.toolbar = toolbar;
    this.toolbarSubTitle = toolbarSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root captured by bind, not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach, which leaves the root without LayoutParams from its
    // XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through inflate would return the parent instead of the new root, so the root is
    // added by hand and passed to bind.
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each view is required: a null lookup breaks out of this block, and id then names the view
    // that was missing.
    missingId: {
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.orderRecyclerView;
      RecyclerView orderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retryView;
      RetryView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // If the view under this id is of another class, the result of the generic lookup fails the
      // assignment with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarSubTitle;
      TextView toolbarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentOrderDetailsBinding((LinearLayout) rootView, emptyView, orderRecyclerView, progress, retryView, toolbar, toolbarSubTitle);
    }
    // getResourceName gives the package-qualified name of the absent id for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
