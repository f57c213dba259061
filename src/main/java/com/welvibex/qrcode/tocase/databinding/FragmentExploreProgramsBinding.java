/*
 * Binds the fragment_explore_programs layout: an app bar with a toolbar, a close button, empty,
 * progress and retry views, and a WebView, all under a ConstraintLayout root. Construction goes
 * either through inflate to bind or straight to bind. bind searches the root for each id and
 * either returns a binding that holds all seven children or throws on the first one that is
 * absent. The instance keeps no state beyond these final references.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class FragmentExploreProgramsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnCloseWv;

  @NonNull
  public final Toolbar programExploreToolbar;

  @NonNull
  public final TextView programsExploreEmptyView;

  /**
   * This field is declared as a FrameLayout, not a ProgressBar, so callers get container methods
   * on it rather than progress ones.
   */
  @NonNull
  public final FrameLayout programsExploreProgress;

  @NonNull
  public final RetryView programsExploreRetryView;

  @NonNull
  public final WebView wvRedirection;

  private FragmentExploreProgramsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnCloseWv,
      @NonNull Toolbar programExploreToolbar, @NonNull TextView programsExploreEmptyView,
      @NonNull FrameLayout programsExploreProgress, @NonNull RetryView programsExploreRetryView,
      @NonNull WebView wvRedirection) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCloseWv = btnCloseWv;
    this.programExploreToolbar = programExploreToolbar;
    this.programsExploreEmptyView = programsExploreEmptyView;
    this.programsExploreProgress = programsExploreProgress;
    this.programsExploreRetryView = programsExploreRetryView;
    this.wvRedirection = wvRedirection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below. This keeps the
    // returned view the layout root in every case, which bind relies on.
    View root = inflater.inflate(R.layout.fragment_explore_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreProgramsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only below rootView, so a match on the root's own id is not
      // found. Each of these views must sit somewhere inside it, or the lookup returns null and
      // the block is left.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_close_wv;
      ImageView btnCloseWv = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseWv == null) {
        break missingId;
      }

      id = R.id.program_explore_toolbar;
      Toolbar programExploreToolbar = ViewBindings.findChildViewById(rootView, id);
      if (programExploreToolbar == null) {
        break missingId;
      }

      id = R.id.programs_explore_emptyView;
      TextView programsExploreEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (programsExploreEmptyView == null) {
        break missingId;
      }

      id = R.id.programs_explore_progress;
      FrameLayout programsExploreProgress = ViewBindings.findChildViewById(rootView, id);
      if (programsExploreProgress == null) {
        break missingId;
      }

      id = R.id.programs_explore_retryView;
      RetryView programsExploreRetryView = ViewBindings.findChildViewById(rootView, id);
      if (programsExploreRetryView == null) {
        break missingId;
      }

      id = R.id.wv_redirection;
      WebView wvRedirection = ViewBindings.findChildViewById(rootView, id);
      if (wvRedirection == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException instead of the missing-id exception.
      return new FragmentExploreProgramsBinding((ConstraintLayout) rootView, appBarLayout,
          btnCloseWv, programExploreToolbar, programsExploreEmptyView, programsExploreProgress,
          programsExploreRetryView, wvRedirection);
    }
    // id still holds the value from the last assignment before the break, which is the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
