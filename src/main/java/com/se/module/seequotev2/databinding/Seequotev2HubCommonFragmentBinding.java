/*
 * Wraps the seequotev2_hub_common_fragment layout, whose root is a CustomConstraintLayout, and
 * exposes the RecyclerView found under the id list. Inflation and binding follow the same two-step
 * path as the other bindings here: inflate without attaching, attach on request, then bind. Bind
 * either returns both references or throws naming the missing id.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seequotev2.R;
import com.se.module.seequotev2.helper.launcher.CustomConstraintLayout;

public final class Seequotev2HubCommonFragmentBinding implements ViewBinding {
  /**
   * Typed as CustomConstraintLayout rather than a platform layout, so bind accepts only trees
   * rooted in that class.
   */
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  private Seequotev2HubCommonFragmentBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2HubCommonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2HubCommonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seequotev2_hub_common_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2HubCommonFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is any other layout, even a plain
      // ConstraintLayout.
      return new Seequotev2HubCommonFragmentBinding((CustomConstraintLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
