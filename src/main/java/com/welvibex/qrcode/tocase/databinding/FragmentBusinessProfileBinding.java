/*
 * Holds typed references to the views of a stepwise question screen. These are three buttons, four
 * text views, an answer edit text, an options list, a linear progress indicator, a retry view and
 * several container layouts. Both inflate overloads end in bind, which is the only way an instance
 * is made. bind finds sixteen child views by id in a fixed order and throws with the resource name
 * of the first one it cannot find. The layout's ids use underscores while the fields use camel
 * case, so btn_back becomes btnBack; EarnedRewardPointsLayout keeps its id's spelling, capital
 * first letter included.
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

public final class FragmentBusinessProfileBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot as a ConstraintLayout, which bind requires the
   * inflated root to be.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The capitalised field name mirrors the id R.id.EarnedRewardPointsLayout exactly, unlike the
   * other fields, which are converted from underscore ids.
   */
  @NonNull
  public final LinearLayout EarnedRewardPointsLayout;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout businessInformationLayout;

  @NonNull
  public final RecyclerView optionsRecyclerview;

  @NonNull
  public final LinearLayout profileCompleteProgressLayout;

  @NonNull
  public final RetryView profileRetryView;

  @NonNull
  public final FrameLayout progressbarLayout;

  @NonNull
  public final LinearProgressIndicator questionProgressbar;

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

  /**
   * Private, so only bind builds instances; all sixteen view fields and the root are final and are
   * assigned once here.
   */
  private FragmentBusinessProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout EarnedRewardPointsLayout, @NonNull Button btnBack,
      @NonNull Button btnFinish, @NonNull Button btnNext,
      @NonNull ConstraintLayout businessInformationLayout,
      @NonNull RecyclerView optionsRecyclerview,
      @NonNull LinearLayout profileCompleteProgressLayout, @NonNull RetryView profileRetryView,
      @NonNull FrameLayout progressbarLayout, @NonNull LinearProgressIndicator questionProgressbar,
      @NonNull LinearLayoutCompat submitButtonLayout,
      @NonNull AppCompatTextView txtCurrentQuestionNumber, @NonNull AppCompatTextView txtOf,
      @NonNull AppCompatTextView txtQuestionTitle, @NonNull AppCompatTextView txtTotalQuestions,
      @NonNull AppCompatEditText txtTypeAnswer) {
    this.rootView = rootView;
    this.EarnedRewardPointsLayout = EarnedRewardPointsLayout;
    this.btnBack = btnBack;
    this.btnFinish = btnFinish;
    this.btnNext = btnNext;
    this.businessInformationLayout = businessInformationLayout;
    this.optionsRecyclerview = optionsRecyclerview;
    this.profileCompleteProgressLayout = profileCompleteProgressLayout;
    this.profileRetryView = profileRetryView;
    this.progressbarLayout = progressbarLayout;
    this.questionProgressbar = questionProgressbar;
    this.submitButtonLayout = submitButtonLayout;
    this.txtCurrentQuestionNumber = txtCurrentQuestionNumber;
    this.txtOf = txtOf;
    this.txtQuestionTitle = txtQuestionTitle;
    this.txtTotalQuestions = txtTotalQuestions;
    this.txtTypeAnswer = txtTypeAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root is returned with no container and no layout
    // parameters resolved from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; passing a non-null parent still lets the root's
    // layout parameters be built for it.
    View root = inflater.inflate(R.layout.fragment_business_profile, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id holding the first missing view's id
    // in the listed order. Falling through to the return means all sixteen were found. A found
    // view of the wrong class throws ClassCastException at its assignment instead of reaching the
    // message below.
    missingId: {
      id = R.id.EarnedRewardPointsLayout;
      LinearLayout EarnedRewardPointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (EarnedRewardPointsLayout == null) {
        break missingId;
      }

      // The id is btn_back in the layout but the local and field are btnBack; the remaining
      // underscore ids follow the same mapping.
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

      id = R.id.business_information_layout;
      ConstraintLayout businessInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessInformationLayout == null) {
        break missingId;
      }

      id = R.id.options_recyclerview;
      RecyclerView optionsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecyclerview == null) {
        break missingId;
      }

      id = R.id.profile_complete_progress_layout;
      LinearLayout profileCompleteProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileCompleteProgressLayout == null) {
        break missingId;
      }

      id = R.id.profile_retry_view;
      RetryView profileRetryView = ViewBindings.findChildViewById(rootView, id);
      if (profileRetryView == null) {
        break missingId;
      }

      id = R.id.progressbar_layout;
      FrameLayout progressbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressbarLayout == null) {
        break missingId;
      }

      id = R.id.question_progressbar;
      LinearProgressIndicator questionProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (questionProgressbar == null) {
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

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // only after all sixteen lookups have succeeded.
      return new FragmentBusinessProfileBinding((ConstraintLayout) rootView,
          EarnedRewardPointsLayout, btnBack, btnFinish, btnNext, businessInformationLayout,
          optionsRecyclerview, profileCompleteProgressLayout, profileRetryView, progressbarLayout,
          questionProgressbar, submitButtonLayout, txtCurrentQuestionNumber, txtOf,
          txtQuestionTitle, txtTotalQuestions, txtTypeAnswer);
    }
    // Example: if every lookup through btn_back succeeds but btn_finish is absent, id is
    // R.id.btn_finish, and the message is the prefix followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
