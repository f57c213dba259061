/*
 * Holds typed references to fourteen views inside the fragment_complete_survey layout and to its
 * ConstraintLayout root, so callers need no lookups of their own. Both inflate overloads build the
 * view tree from the layout and pass it to bind. bind can also be called directly on a tree that
 * was inflated elsewhere. bind looks the ids up one by one in a fixed order and builds an instance
 * only when every lookup succeeds; otherwise it throws, naming the first id it could not find.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class FragmentCompleteSurveyBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the return type from View to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnShowCompletedSwitcher;

  @NonNull
  public final TextView noSurveyTextMessage;

  @NonNull
  public final TextView noSurveyTextTitle;

  @NonNull
  public final LinearLayout noSurveyView;

  @NonNull
  public final ConstraintLayout showCompletedLayout;

  @NonNull
  public final ProgressBar surveyDetailsProgressbar;

  @NonNull
  public final NestedScrollView surveyDetailsScroll;

  @NonNull
  public final RecyclerView surveyListRecyclerview;

  @NonNull
  public final FrameLayout surveyLoadingLayout;

  @NonNull
  public final ConstraintLayout surveyMainLayout;

  @NonNull
  public final RetryView surveyRetryView;

  @NonNull
  public final TextView textBackToRewards;

  @NonNull
  public final AppCompatTextView textView13;

  @NonNull
  public final AppCompatTextView txtShowCompleted;

  /**
   * Only stores its arguments, since bind has already checked them for null. The parameter order
   * must match the call at the end of bind, because neighbours such as the two TextViews share a
   * type and a swap would still compile.
   */
  private FragmentCompleteSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnShowCompletedSwitcher, @NonNull TextView noSurveyTextMessage,
      @NonNull TextView noSurveyTextTitle, @NonNull LinearLayout noSurveyView,
      @NonNull ConstraintLayout showCompletedLayout, @NonNull ProgressBar surveyDetailsProgressbar,
      @NonNull NestedScrollView surveyDetailsScroll, @NonNull RecyclerView surveyListRecyclerview,
      @NonNull FrameLayout surveyLoadingLayout, @NonNull ConstraintLayout surveyMainLayout,
      @NonNull RetryView surveyRetryView, @NonNull TextView textBackToRewards,
      @NonNull AppCompatTextView textView13, @NonNull AppCompatTextView txtShowCompleted) {
    this.rootView = rootView;
    this.btnShowCompletedSwitcher = btnShowCompletedSwitcher;
    this.noSurveyTextMessage = noSurveyTextMessage;
    this.noSurveyTextTitle = noSurveyTextTitle;
    this.noSurveyView = noSurveyView;
    this.showCompletedLayout = showCompletedLayout;
    this.surveyDetailsProgressbar = surveyDetailsProgressbar;
    this.surveyDetailsScroll = surveyDetailsScroll;
    this.surveyListRecyclerview = surveyListRecyclerview;
    this.surveyLoadingLayout = surveyLoadingLayout;
    this.surveyMainLayout = surveyMainLayout;
    this.surveyRetryView = surveyRetryView;
    this.textBackToRewards = textBackToRewards;
    this.textView13 = textView13;
    this.txtShowCompleted = txtShowCompleted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is left false here and done by hand below, so the view is added at most once.
    View root = inflater.inflate(R.layout.fragment_complete_survey, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing, the exception is thrown with
    // the root already attached to the parent.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout that holds all fourteen ids. If every lookup succeeds on a
   * root of another type, the cast before the constructor throws ClassCastException.
   */
  @NonNull
  public static FragmentCompleteSurveyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // Example: if no_survey_view is absent, the first three lookups succeed, id becomes
      // R.id.no_survey_view, the lookup returns null and control leaves the block.
      // show_completed_layout and the later ids are never checked, so only the first missing view
      // is named.
      id = R.id.btn_show_completed_switcher;
      // findChildViewById searches the root's descendants, not the root itself. Its result is
      // assigned to ImageView unchecked, so a view with this id but another class throws
      // ClassCastException here.
      ImageView btnShowCompletedSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (btnShowCompletedSwitcher == null) {
        break missingId;
      }

      id = R.id.no_survey_text_message;
      TextView noSurveyTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (noSurveyTextMessage == null) {
        break missingId;
      }

      id = R.id.no_survey_text_title;
      TextView noSurveyTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (noSurveyTextTitle == null) {
        break missingId;
      }

      id = R.id.no_survey_view;
      LinearLayout noSurveyView = ViewBindings.findChildViewById(rootView, id);
      if (noSurveyView == null) {
        break missingId;
      }

      id = R.id.show_completed_layout;
      ConstraintLayout showCompletedLayout = ViewBindings.findChildViewById(rootView, id);
      if (showCompletedLayout == null) {
        break missingId;
      }

      id = R.id.survey_details_progressbar;
      ProgressBar surveyDetailsProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (surveyDetailsProgressbar == null) {
        break missingId;
      }

      id = R.id.survey_details_scroll;
      NestedScrollView surveyDetailsScroll = ViewBindings.findChildViewById(rootView, id);
      if (surveyDetailsScroll == null) {
        break missingId;
      }

      id = R.id.survey_list_recyclerview;
      RecyclerView surveyListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (surveyListRecyclerview == null) {
        break missingId;
      }

      id = R.id.survey_loading_layout;
      FrameLayout surveyLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (surveyLoadingLayout == null) {
        break missingId;
      }

      id = R.id.survey_main_layout;
      ConstraintLayout surveyMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (surveyMainLayout == null) {
        break missingId;
      }

      id = R.id.survey_retry_view;
      RetryView surveyRetryView = ViewBindings.findChildViewById(rootView, id);
      if (surveyRetryView == null) {
        break missingId;
      }

      id = R.id.text_back_to_rewards;
      TextView textBackToRewards = ViewBindings.findChildViewById(rootView, id);
      if (textBackToRewards == null) {
        break missingId;
      }

      id = R.id.textView13;
      AppCompatTextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.txt_show_completed;
      AppCompatTextView txtShowCompleted = ViewBindings.findChildViewById(rootView, id);
      if (txtShowCompleted == null) {
        break missingId;
      }

      return new FragmentCompleteSurveyBinding((ConstraintLayout) rootView, btnShowCompletedSwitcher,
          noSurveyTextMessage, noSurveyTextTitle, noSurveyView, showCompletedLayout,
          surveyDetailsProgressbar, surveyDetailsScroll, surveyListRecyclerview, surveyLoadingLayout,
          surveyMainLayout, surveyRetryView, textBackToRewards, textView13, txtShowCompleted);
    }
    // getResourceName gives the package:id/entry form, so the message names the layout id rather
    // than a bare number; the exception is unchecked, so callers are not forced to catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
