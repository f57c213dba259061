/*
 * Wraps the onboarding_activities_item_completed layout, a CardView holding an icon ImageView and
 * a title TextView. inflate builds the tree, optionally adds it to a parent, then calls bind. bind
 * resolves ivActivityCompleteIcon and then tvActivityCompleteTitle by id; both are required, and
 * the first absent one ends the lookup with a NullPointerException naming its resource id.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class OnboardingActivitiesItemCompletedBinding implements ViewBinding {
  private final CardView rootView;

  public final ImageView ivActivityCompleteIcon;

  public final TextView tvActivityCompleteTitle;

  private OnboardingActivitiesItemCompletedBinding(CardView rootView,
      ImageView ivActivityCompleteIcon, TextView tvActivityCompleteTitle) {
    this.rootView = rootView;
    this.ivActivityCompleteIcon = ivActivityCompleteIcon;
    this.tvActivityCompleteTitle = tvActivityCompleteTitle;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static OnboardingActivitiesItemCompletedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OnboardingActivitiesItemCompletedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; attaching happens below, so the root is always what
    // gets bound.
    View root = inflater.inflate(R.layout.onboarding_activities_item_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OnboardingActivitiesItemCompletedBinding bind(View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    missingId: {
      // Assigned before each lookup so that a break leaves id pointing at the view that was not
      // found.
      id = R.id.ivActivityCompleteIcon;
      ImageView ivActivityCompleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityCompleteIcon == null) {
        break missingId;
      }

      id = R.id.tvActivityCompleteTitle;
      TextView tvActivityCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCompleteTitle == null) {
        break missingId;
      }

      // The root cast happens only after both children are found, so a non-CardView root with both
      // children present fails here with ClassCastException.
      return new OnboardingActivitiesItemCompletedBinding((CardView) rootView, ivActivityCompleteIcon,
          tvActivityCompleteTitle);
    }
    // Converts the numeric id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
