/*
 * Binds the rewardsitems_recyclerview layout: a LinearLayout root holding one RecyclerView with ID
 * rewards_home_recycler. Both inflate overloads create the layout and delegate to bind, which
 * either returns the binding or throws naming the missing ID.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

/**
 * A view binding for {@link LinearLayout}
 */
public final class RewardsitemsRecyclerviewBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final RecyclerView rewardsHomeRecycler;

  private RewardsitemsRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rewardsHomeRecycler) {
    this.rootView = rootView;
    this.rewardsHomeRecycler = rewardsHomeRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsitemsRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsitemsRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,boolean attachToParent) {
    // Inflated unattached so that the layout root, not the parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.rewardsitems_recyclerview, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsitemsRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break path is taken only when rewards_home_recycler is absent
    // below rootView, and id still holds that ID for the message.
    missingId: {
      id = R.id.rewards_home_recycler;
      RecyclerView rewardsHomeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rewardsHomeRecycler == null) {
        break missingId;
      }

      // The LinearLayout cast happens after the lookup, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      return new RewardsitemsRecyclerviewBinding((LinearLayout) rootView, rewardsHomeRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
