/*
 * Binds the range overview layout, a NestedScrollView root holding one required web view,
 * descriptionWebView. inflate creates the layout and passes the root to bind, which looks up that
 * child and throws a NullPointerException naming its id if it is absent.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.TouchyWebView;
import com.welvibex.qrcode.tocase.R;

public final class FragmentRangeOverviewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TouchyWebView descriptionWebView;

  private FragmentRangeOverviewBinding(@NonNull NestedScrollView rootView,
      @NonNull TouchyWebView descriptionWebView) {
    this.rootView = rootView;
    this.descriptionWebView = descriptionWebView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRangeOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRangeOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout parameters. Attaching is done by the next lines, which
    // need parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_range_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRangeOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.descriptionWebView;
      TouchyWebView descriptionWebView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWebView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new FragmentRangeOverviewBinding((NestedScrollView) rootView, descriptionWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
