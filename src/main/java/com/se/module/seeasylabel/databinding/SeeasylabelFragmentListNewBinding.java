/*
 * Gives typed access to the new list layout's recycler view, sort button and sort type text under
 * a ConstraintLayout root. Inflation always happens unattached, the root is added to the parent
 * only on request, and bind then resolves the three children. bind returns a binding only when
 * every lookup succeeds and otherwise throws with the name of the first missing view.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.se.module.seeasylabel.R;

public final class SeeasylabelFragmentListNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView seeasylabelRecyclerview;

  @NonNull
  public final ImageView seeasylabelSortButton;

  @NonNull
  public final TextView seeasylabelSortTypeTextView;

  private SeeasylabelFragmentListNewBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView seeasylabelRecyclerview, @NonNull ImageView seeasylabelSortButton, @NonNull TextView seeasylabelSortTypeTextView) {
    this.rootView = rootView;
    this.seeasylabelRecyclerview = seeasylabelRecyclerview;
    this.seeasylabelSortButton = seeasylabelSortButton;
    this.seeasylabelSortTypeTextView = seeasylabelSortTypeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeasylabelFragmentListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeasylabelFragmentListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seeasylabel_fragment_list_new, parent, false);
    // addView needs a non-null parent whenever attachToParent is true; because inflation never
    // attaches, this is the only place where the root joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeasylabelFragmentListNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; id keeps the failing view's id when
    // control leaves the block.
    missingId: {
      id = R.id.seeasylabelRecyclerview;
      RecyclerView seeasylabelRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelRecyclerview == null) {
        break missingId;
      }

      id = R.id.seeasylabelSortButton;
      ImageView seeasylabelSortButton = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelSortButton == null) {
        break missingId;
      }

      id = R.id.seeasylabelSortTypeTextView;
      TextView seeasylabelSortTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelSortTypeTextView == null) {
        break missingId;
      }

      return new SeeasylabelFragmentListNewBinding((ConstraintLayout) rootView, seeasylabelRecyclerview, seeasylabelSortButton, seeasylabelSortTypeTextView);
    }
    // Turning the id into its resource name makes the message name the missing view rather than
    // give a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
