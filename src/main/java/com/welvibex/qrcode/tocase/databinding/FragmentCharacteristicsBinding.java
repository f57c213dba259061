/*
 * Wraps the inflated characteristics layout, whose root is a FrameLayout, keeping direct
 * references to its empty-state LinearLayout, its RecyclerView and a nested binding for the
 * included product header. Both inflate overloads create the view tree and pass its root to bind.
 * bind resolves each required child by id, stops at the first one that is absent, and only then
 * calls the private constructor. As a result, every instance has all of its fields set.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class FragmentCharacteristicsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stored as a binding object, not a raw View, so the header's own children are reached through
   * it; it is built by ViewProductHeaderBinding.bind from the view found under
   * view_product_header.
   */
  @NonNull
  public final ViewProductHeaderBinding viewProductHeader;

  private FragmentCharacteristicsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull RecyclerView recyclerView,
      @NonNull ViewProductHeaderBinding viewProductHeader) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.viewProductHeader = viewProductHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCharacteristicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCharacteristicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, which is
    // what bind expects, while the parent still supplies layout params; passing attachToParent as
    // true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_characteristics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCharacteristicsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a break leaves this block, id still names
    // the first required view that was not found.
    missingId: {
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_product_header;
      View viewProductHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewProductHeader == null) {
        break missingId;
      }
      ViewProductHeaderBinding binding_viewProductHeader = ViewProductHeaderBinding.bind(viewProductHeader);

      // The cast assumes the layout's top view is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCharacteristicsBinding((FrameLayout) rootView, emptyView, recyclerView,
          binding_viewProductHeader);
    }
    // Example: if emptyView and recyclerView resolve but view_product_header does not, id holds
    // R.id.view_product_header and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
