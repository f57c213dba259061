/*
 * Binds the item_training_banner_component layout, a ConstraintLayout holding one required
 * RecyclerView, to a typed holder. Both inflate overloads end in bind, which checks for the
 * RecyclerView. bind then either wraps it with the root or throws a NullPointerException naming
 * the missing id.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemTrainingBannerComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bannerViewsRcv;

  private ItemTrainingBannerComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bannerViewsRcv) {
    this.rootView = rootView;
    this.bannerViewsRcv = bannerViewsRcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingBannerComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingBannerComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches directly; addView below does it, so the binding's root is the
    // item itself and parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.item_training_banner_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingBannerComponentBinding bind(@NonNull View rootView) {
    int id;
    // Even with a single child, the labeled block keeps one failure exit; a null lookup leaves id
    // at R.id.bannerViewsRcv for the message.
    missingId: {
      id = R.id.bannerViewsRcv;
      RecyclerView bannerViewsRcv = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewsRcv == null) {
        break missingId;
      }

      return new ItemTrainingBannerComponentBinding((ConstraintLayout) rootView, bannerViewsRcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
