/*
 * Holds typed references to the views of the fragment_share_cart layout, whose top view is a
 * LinearLayout. The inflate overloads create the layout and pass it to bind. bind looks up six
 * required children by id and passes them to the private constructor. A missing child makes bind
 * throw rather than return a partial binding.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.views.IconedButton;
import com.welvibex.qrcode.tocase.R;

public final class FragmentShareCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout shareCartDownloadingGroup;

  @NonNull
  public final TextView shareCartDownloadingText;

  @NonNull
  public final RecyclerView shareCartRecycler;

  @NonNull
  public final IconedButton shareCartShareBtn;

  @NonNull
  public final Toolbar shareCartToolbar;

  @NonNull
  public final TextView shareCartToolbarSelectBtn;

  /**
   * Private so that only bind creates instances, after it has confirmed each view exists. The
   * argument order must match the call in bind, because the two TextView parameters would accept
   * each other's view without a compile error.
   */
  private FragmentShareCartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout shareCartDownloadingGroup,
      @NonNull TextView shareCartDownloadingText, @NonNull RecyclerView shareCartRecycler,
      @NonNull IconedButton shareCartShareBtn, @NonNull Toolbar shareCartToolbar,
      @NonNull TextView shareCartToolbarSelectBtn) {
    this.rootView = rootView;
    this.shareCartDownloadingGroup = shareCartDownloadingGroup;
    this.shareCartDownloadingText = shareCartDownloadingText;
    this.shareCartRecycler = shareCartRecycler;
    this.shareCartShareBtn = shareCartShareBtn;
    this.shareCartToolbar = shareCartToolbar;
    this.shareCartToolbarSelectBtn = shareCartToolbarSelectBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the call returns the new LinearLayout rather than the
    // parent. The parent only supplies layout params, and the view is added to it afterwards when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_share_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareCartBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the first child that
    // was not found.
    int id;
    missingId: {
      id = R.id.shareCartDownloadingGroup;
      LinearLayout shareCartDownloadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (shareCartDownloadingGroup == null) {
        break missingId;
      }

      id = R.id.shareCartDownloadingText;
      TextView shareCartDownloadingText = ViewBindings.findChildViewById(rootView, id);
      if (shareCartDownloadingText == null) {
        break missingId;
      }

      id = R.id.shareCartRecycler;
      RecyclerView shareCartRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shareCartRecycler == null) {
        break missingId;
      }

      id = R.id.shareCartShareBtn;
      // The view found under this id must be an IconedButton or a subclass of it; otherwise the
      // assignment fails with a ClassCastException instead of reaching the null check.
      IconedButton shareCartShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareCartShareBtn == null) {
        break missingId;
      }

      id = R.id.shareCartToolbar;
      Toolbar shareCartToolbar = ViewBindings.findChildViewById(rootView, id);
      if (shareCartToolbar == null) {
        break missingId;
      }

      id = R.id.shareCartToolbarSelectBtn;
      TextView shareCartToolbarSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareCartToolbarSelectBtn == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The root must be a LinearLayout, or this
      // cast throws.
      return new FragmentShareCartBinding((LinearLayout) rootView, shareCartDownloadingGroup,
          shareCartDownloadingText, shareCartRecycler, shareCartShareBtn, shareCartToolbar,
          shareCartToolbarSelectBtn);
    }
    // Converts the failing id into its resource name, so the NullPointerException message
    // identifies which view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
