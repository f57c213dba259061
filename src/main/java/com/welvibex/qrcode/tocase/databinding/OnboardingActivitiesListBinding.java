/*
 * Wraps the onboarding_activities_list layout: a CardView row with a submit Button, activity and
 * reward icons, and title, description and reward-points texts. bind resolves these six children
 * by id in a fixed order, and that order decides which id the NullPointerException reports when
 * several are absent. inflate reaches the same bind path after building the tree, so a layout
 * edited to drop or rename one of these ids fails on first inflation rather than later on use.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class OnboardingActivitiesListBinding implements ViewBinding {
  private final CardView rootView;

  public final Button btnSubmitTask;

  public final ImageView ivActivityIcon;

  public final ImageView ivRewardIcon;

  public final TextView tvActivityDesc;

  public final TextView tvActivityTitle;

  public final TextView tvRewardPoints;

  private OnboardingActivitiesListBinding(CardView rootView, Button btnSubmitTask,
      ImageView ivActivityIcon, ImageView ivRewardIcon, TextView tvActivityDesc,
      TextView tvActivityTitle, TextView tvRewardPoints) {
    this.rootView = rootView;
    this.btnSubmitTask = btnSubmitTask;
    this.ivActivityIcon = ivActivityIcon;
    this.ivRewardIcon = ivRewardIcon;
    this.tvActivityDesc = tvActivityDesc;
    this.tvActivityTitle = tvActivityTitle;
    this.tvRewardPoints = tvRewardPoints;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * The single-argument form inflates with no parent, so the root gets no layout params from a
   * container and is not attached anywhere.
   */
  public static OnboardingActivitiesListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OnboardingActivitiesListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_activities_list, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OnboardingActivitiesListBinding bind(View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    missingId: {
      // Checked first: if both btnSubmitTask and tvRewardPoints are missing, the message names
      // btnSubmitTask.
      id = R.id.btnSubmitTask;
      Button btnSubmitTask = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitTask == null) {
        break missingId;
      }

      id = R.id.ivActivityIcon;
      ImageView ivActivityIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityIcon == null) {
        break missingId;
      }

      id = R.id.ivRewardIcon;
      ImageView ivRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardIcon == null) {
        break missingId;
      }

      id = R.id.tvActivityDesc;
      TextView tvActivityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDesc == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tvRewardPoints;
      TextView tvRewardPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardPoints == null) {
        break missingId;
      }

      // Every public field of the result is non-null, since each lookup above breaks out on null.
      return new OnboardingActivitiesListBinding((CardView) rootView, btnSubmitTask, ivActivityIcon,
          ivRewardIcon, tvActivityDesc, tvActivityTitle, tvRewardPoints);
    }
    // Only reached by a break, with id set by the most recent assignment above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
