/*
 * Binds the activity_range_gallery layout, with its FrameLayout root, to a close button, a
 * ViewPager and an InkPageIndicator. inflate creates the tree and delegates to bind, which
 * requires all three descendants in a fixed order. The holder is returned only once every lookup
 * succeeds, and otherwise the first absent ID is reported through a NullPointerException. The
 * indicator type comes from the com.welvibex.torvaTro.widget package, and the cast inside
 * findChildViewById expects that exact class.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welvibex.torvaTro.widget.InkPageIndicator;
import com.welvibex.qrcode.tocase.R;

public final class ActivityRangeGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final InkPageIndicator pagerIndicator;

  private ActivityRangeGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton buttonClose, @NonNull ViewPager container,
      @NonNull InkPageIndicator pagerIndicator) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.container = container;
    this.pagerIndicator = pagerIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRangeGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent or attachment, leaving placement of
    // getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRangeGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. Attaching happens only through addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_range_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRangeGalleryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run buttonClose, then container, then pagerIndicator. For example, if only
    // pagerIndicator is absent, the two earlier views are found and pagerIndicator's ID ends in
    // the exception.
    missingId: {
      id = R.id.buttonClose;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.container;
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      InkPageIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ActivityRangeGalleryBinding((FrameLayout) rootView, buttonClose, container,
          pagerIndicator);
    }
    // The stored id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
