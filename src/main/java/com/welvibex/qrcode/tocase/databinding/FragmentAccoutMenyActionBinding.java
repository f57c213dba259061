/*
 * Binds the small fragment_accout_meny_action layout, a LinearLayout root with two TextViews.
 * inflate() creates the tree and passes it to bind(), which requires both viewDeleteSite and
 * viewEditSite and throws with the first missing id's name.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class FragmentAccoutMenyActionBinding implements ViewBinding {
  /**
   * No public field exposes the root; callers reach it only through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewDeleteSite;

  @NonNull
  public final TextView viewEditSite;

  /**
   * Private, so instances come only from bind() with both text views already resolved.
   */
  private FragmentAccoutMenyActionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewDeleteSite, @NonNull TextView viewEditSite) {
    this.rootView = rootView;
    this.viewDeleteSite = viewDeleteSite;
    this.viewEditSite = viewEditSite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccoutMenyActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccoutMenyActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens through addView, and requesting it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_accout_meny_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccoutMenyActionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // viewDeleteSite is checked first, so if both views are missing, the exception names
      // viewDeleteSite.
      id = R.id.viewDeleteSite;
      TextView viewDeleteSite = ViewBindings.findChildViewById(rootView, id);
      if (viewDeleteSite == null) {
        break missingId;
      }

      id = R.id.viewEditSite;
      TextView viewEditSite = ViewBindings.findChildViewById(rootView, id);
      if (viewEditSite == null) {
        break missingId;
      }

      // The cast to LinearLayout is deferred until both lookups succeed, so a wrongly typed root
      // is only detected at this point.
      return new FragmentAccoutMenyActionBinding((LinearLayout) rootView, viewDeleteSite,
          viewEditSite);
    }
    // Converts the failing numeric id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
