/*
 * Binds the requirement web-view screen: a WebView plus an empty-state TextView, a progress frame
 * and a retry view, under a ConstraintLayout root. inflate creates the tree from
 * R.layout.programs_requirement_web_view and passes it to bind. bind looks up the four ids in
 * order and builds the instance only if all are found; otherwise it throws with the first missing
 * id's name.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class ProgramsRequirementWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView programsExploreEmptyView;

  @NonNull
  public final FrameLayout programsExploreProgress;

  @NonNull
  public final RetryView programsExploreRetryView;

  /**
   * The WebView is handed out exactly as found; this class sets no settings, client or URL on it.
   */
  @NonNull
  public final WebView wvRedirection;

  private ProgramsRequirementWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView programsExploreEmptyView, @NonNull FrameLayout programsExploreProgress,
      @NonNull RetryView programsExploreRetryView, @NonNull WebView wvRedirection) {
    this.rootView = rootView;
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
  public static ProgramsRequirementWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attach, so no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramsRequirementWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind gets the layout's own root. attachToParent
    // true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.programs_requirement_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramsRequirementWebViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id is set before each lookup. If programs_explore_progress is missing, for example, the
    // break leaves id on it and the retry view and WebView are never looked up.
    missingId: {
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

      // The cast runs only after all four views are found; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new ProgramsRequirementWebViewBinding((ConstraintLayout) rootView,
          programsExploreEmptyView, programsExploreProgress, programsExploreRetryView,
          wvRedirection);
    }
    // The failed id is turned into its resource name so the NullPointerException message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
