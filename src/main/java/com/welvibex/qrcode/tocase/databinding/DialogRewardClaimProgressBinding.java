/*
 * Wraps the dialog_reward_claim_progress layout: a ConstraintLayout root with one ProgressBar,
 * which bind finds under the id claim_progressbar after inflate builds the tree, throwing if it is
 * missing.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class DialogRewardClaimProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is the camel-case form of the layout id claim_progressbar, which bind uses for the
   * lookup.
   */
  @NonNull
  public final ProgressBar claimProgressbar;

  private DialogRewardClaimProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar claimProgressbar) {
    this.rootView = rootView;
    this.claimProgressbar = claimProgressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardClaimProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardClaimProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand, so attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_reward_claim_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardClaimProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.claim_progressbar;
      // The typed assignment casts the result, so a view of another class under this id throws
      // ClassCastException.
      ProgressBar claimProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (claimProgressbar == null) {
        break missingId;
      }

      // Unchecked cast: a root other than a ConstraintLayout throws ClassCastException here.
      return new DialogRewardClaimProgressBinding((ConstraintLayout) rootView, claimProgressbar);
    }
    // Reached only when the lookup returned null; the message shows the id as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
