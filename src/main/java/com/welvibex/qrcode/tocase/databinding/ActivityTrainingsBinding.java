/*
 * Binds the trainings screen layout, whose root is a CoordinatorLayout, to seven typed fields: a
 * ViewPager2, a TabLayout, a TextView, a WebView, a FrameLayout, a RetryView and a
 * MaterialToolbar. inflate creates the tree from R.layout.activity_trainings and passes it to
 * bind. bind resolves each id in turn and either returns the holder or throws a
 * NullPointerException naming the first missing id.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class ActivityTrainingsBinding implements ViewBinding {
  /**
   * Typed CoordinatorLayout so getRoot returns it without a cast; bind casts the incoming root to
   * this type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The pager and the tabs are bound as separate fields; nothing here links them, so any
   * connection between tabs and pages must be set up by the caller.
   */
  @NonNull
  public final ViewPager2 pagerTrainings;

  @NonNull
  public final TabLayout tabsTrainings;

  @NonNull
  public final TextView trainingEmptyView;

  /**
   * A plain WebView reference; no settings or client are applied to it here.
   */
  @NonNull
  public final WebView trainingWebview;

  @NonNull
  public final FrameLayout trainingsProgress;

  @NonNull
  public final RetryView trainingsRetryView;

  @NonNull
  public final MaterialToolbar trainingsRootToolbar;

  private ActivityTrainingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager2 pagerTrainings, @NonNull TabLayout tabsTrainings,
      @NonNull TextView trainingEmptyView, @NonNull WebView trainingWebview,
      @NonNull FrameLayout trainingsProgress, @NonNull RetryView trainingsRetryView,
      @NonNull MaterialToolbar trainingsRootToolbar) {
    this.rootView = rootView;
    this.pagerTrainings = pagerTrainings;
    this.tabsTrainings = tabsTrainings;
    this.trainingEmptyView = trainingEmptyView;
    this.trainingWebview = trainingWebview;
    this.trainingsProgress = trainingsProgress;
    this.trainingsRetryView = trainingsRetryView;
    this.trainingsRootToolbar = trainingsRootToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must place getRoot into a container or set it as
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind casts and searches;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_trainings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id tracks the current lookup, so a break leaves the missing view's id for the message. With
    // tabsTrainings and trainingsRootToolbar both absent, tabsTrainings is reported, because it is
    // checked second and the block exits there.
    missingId: {
      id = R.id.pagerTrainings;
      ViewPager2 pagerTrainings = ViewBindings.findChildViewById(rootView, id);
      if (pagerTrainings == null) {
        break missingId;
      }

      id = R.id.tabsTrainings;
      TabLayout tabsTrainings = ViewBindings.findChildViewById(rootView, id);
      if (tabsTrainings == null) {
        break missingId;
      }

      id = R.id.trainingEmptyView;
      TextView trainingEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (trainingEmptyView == null) {
        break missingId;
      }

      id = R.id.trainingWebview;
      WebView trainingWebview = ViewBindings.findChildViewById(rootView, id);
      if (trainingWebview == null) {
        break missingId;
      }

      id = R.id.trainingsProgress;
      FrameLayout trainingsProgress = ViewBindings.findChildViewById(rootView, id);
      if (trainingsProgress == null) {
        break missingId;
      }

      id = R.id.trainingsRetryView;
      RetryView trainingsRetryView = ViewBindings.findChildViewById(rootView, id);
      if (trainingsRetryView == null) {
        break missingId;
      }

      id = R.id.trainingsRootToolbar;
      MaterialToolbar trainingsRootToolbar = ViewBindings.findChildViewById(rootView, id);
      if (trainingsRootToolbar == null) {
        break missingId;
      }

      // All seven views were found; the cast requires a CoordinatorLayout root and throws
      // ClassCastException for any other type.
      return new ActivityTrainingsBinding((CoordinatorLayout) rootView, pagerTrainings, tabsTrainings,
          trainingEmptyView, trainingWebview, trainingsProgress, trainingsRetryView,
          trainingsRootToolbar);
    }
    // Converts the int id to its resource name so the exception message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
