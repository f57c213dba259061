/*
 * Binds item_eligible_product_footer, a FrameLayout root with a ProgressBar, a TextView named
 * retry and a LinearLayout named retryLayout. bind looks up progress, retry and retryLayout one
 * after another and builds the holder only when all three are found. Otherwise it throws a
 * NullPointerException with the missing view's resource name. inflate wraps the same bind call
 * after creating the tree.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemEligibleProductFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Stored as found; this class sets no visibility, so showing progress or retry is up to the
   * caller.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView retry;

  @NonNull
  public final LinearLayout retryLayout;

  private ItemEligibleProductFooterBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progress, @NonNull TextView retry,
      @NonNull LinearLayout retryLayout) {
    this.rootView = rootView;
    this.progress = progress;
    this.retry = retry;
    this.retryLayout = retryLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEligibleProductFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEligibleProductFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent reaches parent.addView and throws, so callers that
    // attach must pass a container.
    View root = inflater.inflate(R.layout.item_eligible_product_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEligibleProductFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retry;
      TextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // retryLayout is requested as a LinearLayout, so this line fails with ClassCastException if
      // the view with this id has another type.
      id = R.id.retryLayout;
      LinearLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      return new ItemEligibleProductFooterBinding((FrameLayout) rootView, progress, retry,
          retryLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
