// Generated form of a view binding: the fragment's layout res/layout/fragment_order_delivery_details.xml.
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvibex.qrcode.tocase.R;
import com.welvibex.qrcode.tocase.databinding.ViewProgressCenterBinding;
import com.welvibex.torvaTro.widget.RetryView;

/**
 * Holds the delivery details screen's root FrameLayout, its list, its retry view and a nested
 * binding for the progress view; bind fills every field, and none is null afterwards.
 */
public final class FragmentOrderDeliveryDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewDetails;

  @NonNull
  public final RetryView retryView;

  /**
   * A binding, not a view: the progress layout's own children are reached through it.
   */
  @NonNull
  public final ViewProgressCenterBinding viewProgress;

  private FragmentOrderDeliveryDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewDetails,
      @NonNull RetryView retryView,
      @NonNull ViewProgressCenterBinding viewProgress) {
    this.rootView = rootView;
    this.recyclerViewDetails = recyclerViewDetails;
    this.retryView = retryView;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view stays unattached and the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_delivery_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDeliveryDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first absent view breaks out with its id still held in id.
    missingId: {
      id = R.id.recyclerViewDetails;
      RecyclerView recyclerViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDetails == null) {
        break missingId;
      }

      id = R.id.retryView;
      RetryView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      // Looked up as a plain View because it is only handed to ViewProgressCenterBinding.bind,
      // which builds the nested binding from it.
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }
      ViewProgressCenterBinding binding_viewProgress = ViewProgressCenterBinding.bind(viewProgress);

      // The cast assumes a FrameLayout root.
      return new FragmentOrderDeliveryDetailsBinding((FrameLayout) rootView, recyclerViewDetails, retryView, binding_viewProgress);
    }
    // Only reached by a break: the missing view's resource name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
