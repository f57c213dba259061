/*
 * Binds the fragment_my_reward_tc layout to typed fields. Either inflate method builds the layout
 * and passes its root to bind, which finds the progress bar and then the retry view below it and
 * throws if either is absent, so callers get the views without repeated lookups.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class FragmentMyRewardTcBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RetryView retry;

  private FragmentMyRewardTcBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressbar, @NonNull RetryView retry) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.retry = retry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyRewardTcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyRewardTcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching happens just below, while passing parent still lets
    // the inflater give the root layout params that suit that container.
    View root = inflater.inflate(R.layout.fragment_my_reward_tc, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers who ask to attach must
      // also supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyRewardTcBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.retry;
      RetryView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a FrameLayout.
      return new FragmentMyRewardTcBinding((FrameLayout) rootView, progressbar, retry);
    }
    // Reached only by a break, with id still holding the lookup that failed: if the progress bar
    // is found but retry is not, id is R.id.retry and the message ends with a name of the form
    // package:id/retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
