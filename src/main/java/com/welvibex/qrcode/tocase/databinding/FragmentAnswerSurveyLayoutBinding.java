/*
 * Binds the answer-survey layout to typed view references. inflate builds the tree from
 * R.layout.fragment_answer_survey_layout and hands its root to bind, which looks up seventeen
 * child views by id and passes them, with the root, to the private constructor. The first id that
 * cannot be found stops binding with a NullPointerException naming it, so a returned instance has
 * every field filled. All fields are final and set once, and the class keeps no other state.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class FragmentAnswerSurveyLayoutBinding implements ViewBinding {
  /**
   * The top-level view of the layout; bind casts the view it receives to ConstraintLayout and
   * stores that same object here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout EarnedRewardPointsLayout;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RecyclerView optionsRecyclerview;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final LinearProgressIndicator questionProgressbar;

  @NonNull
  public final FrameLayout sendSurveyLoadingOverlay;

  @NonNull
  public final RetryView sendSurveyRetryView;

  @NonNull
  public final LinearLayoutCompat submitButtonLayout;

  @NonNull
  public final AppCompatTextView txtCurrentQuestionNumber;

  @NonNull
  public final AppCompatTextView txtOf;

  @NonNull
  public final AppCompatTextView txtQuestionTitle;

  @NonNull
  public final AppCompatTextView txtTotalQuestions;

  @NonNull
  public final AppCompatEditText txtTypeAnswer;

  @NonNull
  public final ConstraintLayout txtTypeAnswerLayout;

  @NonNull
  public final AppCompatTextView txtWarningMessage;

  /**
   * Only bind calls this, after every lookup has succeeded, so the non-null guarantee on each
   * field comes from bind's checks rather than from this constructor.
   */
  private FragmentAnswerSurveyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout EarnedRewardPointsLayout, @NonNull Button btnBack,
      @NonNull Button btnFinish, @NonNull Button btnNext, @NonNull RecyclerView optionsRecyclerview,
      @NonNull LinearLayout progressBarLayout, @NonNull LinearProgressIndicator questionProgressbar,
      @NonNull FrameLayout sendSurveyLoadingOverlay, @NonNull RetryView sendSurveyRetryView,
      @NonNull LinearLayoutCompat submitButtonLayout,
      @NonNull AppCompatTextView txtCurrentQuestionNumber, @NonNull AppCompatTextView txtOf,
      @NonNull AppCompatTextView txtQuestionTitle, @NonNull AppCompatTextView txtTotalQuestions,
      @NonNull AppCompatEditText txtTypeAnswer, @NonNull ConstraintLayout txtTypeAnswerLayout,
      @NonNull AppCompatTextView txtWarningMessage) {
    this.rootView = rootView;
    this.EarnedRewardPointsLayout = EarnedRewardPointsLayout;
    this.btnBack = btnBack;
    this.btnFinish = btnFinish;
    this.btnNext = btnNext;
    this.optionsRecyclerview = optionsRecyclerview;
    this.progressBarLayout = progressBarLayout;
    this.questionProgressbar = questionProgressbar;
    this.sendSurveyLoadingOverlay = sendSurveyLoadingOverlay;
    this.sendSurveyRetryView = sendSurveyRetryView;
    this.submitButtonLayout = submitButtonLayout;
    this.txtCurrentQuestionNumber = txtCurrentQuestionNumber;
    this.txtOf = txtOf;
    this.txtQuestionTitle = txtQuestionTitle;
    this.txtTotalQuestions = txtTotalQuestions;
    this.txtTypeAnswer = txtTypeAnswer;
    this.txtTypeAnswerLayout = txtTypeAnswerLayout;
    this.txtWarningMessage = txtWarningMessage;
  }

  /**
   * Returns the exact root that bind received; when inflate was called without attaching, this is
   * the view the caller must add to a hierarchy itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no parent to build layout params for the root from; use
   * the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentAnswerSurveyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerSurveyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create layout params for the root;
    // attachToParent is handled by hand below, so the root is not attached here.
    View root = inflater.inflate(R.layout.fragment_answer_survey_layout, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly; the root is added before bind runs, so it stays in the parent even if a lookup
    // then fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Creates no views, only finds them under the given root, so binding the same root twice yields
   * two instances that share the same view objects.
   */
  @NonNull
  public static FragmentAnswerSurveyLayoutBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing id is reported.
    int id;
    // Each null check breaks out of this labelled block, skipping the return and landing on the
    // throw with id still holding the failed lookup's value; for example, if btn_finish is absent,
    // the first two checks pass, id is R.id.btn_finish at the break, and the message names that
    // resource.
    missingId: {
      id = R.id.EarnedRewardPointsLayout;
      // findChildViewById searches the views under the root, not the root itself, and returns null
      // when the id is absent; the result is assigned to the declared widget type, so a view of
      // another class under this id fails with ClassCastException instead.
      LinearLayout EarnedRewardPointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (EarnedRewardPointsLayout == null) {
        break missingId;
      }

      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.options_recyclerview;
      RecyclerView optionsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecyclerview == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      LinearLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.question_progressbar;
      LinearProgressIndicator questionProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (questionProgressbar == null) {
        break missingId;
      }

      id = R.id.send_survey_loading_overlay;
      FrameLayout sendSurveyLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (sendSurveyLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.send_survey_retry_view;
      RetryView sendSurveyRetryView = ViewBindings.findChildViewById(rootView, id);
      if (sendSurveyRetryView == null) {
        break missingId;
      }

      id = R.id.submit_button_layout;
      LinearLayoutCompat submitButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitButtonLayout == null) {
        break missingId;
      }

      id = R.id.txt_current_question_number;
      AppCompatTextView txtCurrentQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentQuestionNumber == null) {
        break missingId;
      }

      id = R.id.txt_of;
      AppCompatTextView txtOf = ViewBindings.findChildViewById(rootView, id);
      if (txtOf == null) {
        break missingId;
      }

      id = R.id.txt_question_title;
      AppCompatTextView txtQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionTitle == null) {
        break missingId;
      }

      id = R.id.txt_total_questions;
      AppCompatTextView txtTotalQuestions = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalQuestions == null) {
        break missingId;
      }

      id = R.id.txt_type_answer;
      AppCompatEditText txtTypeAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeAnswer == null) {
        break missingId;
      }

      id = R.id.txt_type_answer_layout;
      ConstraintLayout txtTypeAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeAnswerLayout == null) {
        break missingId;
      }

      id = R.id.txt_warning_message;
      AppCompatTextView txtWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtWarningMessage == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the cast throws ClassCastException
      // if the layout's top-level view is not a ConstraintLayout.
      return new FragmentAnswerSurveyLayoutBinding((ConstraintLayout) rootView,
          EarnedRewardPointsLayout, btnBack, btnFinish, btnNext, optionsRecyclerview,
          progressBarLayout, questionProgressbar, sendSurveyLoadingOverlay, sendSurveyRetryView,
          submitButtonLayout, txtCurrentQuestionNumber, txtOf, txtQuestionTitle,
          txtTotalQuestions, txtTypeAnswer, txtTypeAnswerLayout, txtWarningMessage);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message identifies the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
