/*
 * Binds the training access request form to typed fields on a ConstraintLayout root. The fields
 * are an account number TextInputLayout and TextInputEditText; title, description, note and result
 * texts; submit and back buttons; and two guidelines and a barrier that only position other views.
 * inflate builds the view tree and passes it to bind. bind looks up all eleven children by ID in
 * declaration order and builds the binding only when each is present. Otherwise it stops at the
 * first absent child and throws an exception naming its resource.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welvibex.qrcode.tocase.R;

public final class FragmentTrainingAccessRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText accountNumberET;

  /**
   * Held separately from accountNumberET, so code can reach the text field and its TextInputLayout
   * independently.
   */
  @NonNull
  public final TextInputLayout accountNumberTIL;

  @NonNull
  public final AppCompatButton backBtn;

  /**
   * Barriers and guidelines are constraint helpers with no content, but bind still requires them
   * and throws if one is absent.
   */
  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final AppCompatTextView descriptionTV;

  @NonNull
  public final Guideline guidelineV04;

  @NonNull
  public final Guideline guidelineV96;

  @NonNull
  public final AppCompatTextView noteTV;

  @NonNull
  public final AppCompatTextView resultTV;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatTextView titleTV;

  private FragmentTrainingAccessRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText accountNumberET, @NonNull TextInputLayout accountNumberTIL,
      @NonNull AppCompatButton backBtn, @NonNull Barrier barrier3,
      @NonNull AppCompatTextView descriptionTV, @NonNull Guideline guidelineV04,
      @NonNull Guideline guidelineV96, @NonNull AppCompatTextView noteTV,
      @NonNull AppCompatTextView resultTV, @NonNull AppCompatButton submitButton,
      @NonNull AppCompatTextView titleTV) {
    this.rootView = rootView;
    this.accountNumberET = accountNumberET;
    this.accountNumberTIL = accountNumberTIL;
    this.backBtn = backBtn;
    this.barrier3 = barrier3;
    this.descriptionTV = descriptionTV;
    this.guidelineV04 = guidelineV04;
    this.guidelineV96 = guidelineV96;
    this.noteTV = noteTV;
    this.resultTV = resultTV;
    this.submitButton = submitButton;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingAccessRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingAccessRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params; attaching happens via addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_training_access_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingAccessRequestBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the ID being searched. A break then leaves id pointing at
    // the missing view, and the first one missing in this order is the one reported.
    missingId: {
      id = R.id.accountNumberET;
      TextInputEditText accountNumberET = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberET == null) {
        break missingId;
      }

      id = R.id.accountNumberTIL;
      TextInputLayout accountNumberTIL = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTIL == null) {
        break missingId;
      }

      id = R.id.backBtn;
      AppCompatButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.descriptionTV;
      AppCompatTextView descriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTV == null) {
        break missingId;
      }

      id = R.id.guidelineV04;
      Guideline guidelineV04 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV04 == null) {
        break missingId;
      }

      id = R.id.guidelineV96;
      Guideline guidelineV96 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV96 == null) {
        break missingId;
      }

      id = R.id.noteTV;
      AppCompatTextView noteTV = ViewBindings.findChildViewById(rootView, id);
      if (noteTV == null) {
        break missingId;
      }

      id = R.id.resultTV;
      AppCompatTextView resultTV = ViewBindings.findChildViewById(rootView, id);
      if (resultTV == null) {
        break missingId;
      }

      id = R.id.submitButton;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleTV;
      AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed. The cast requires a ConstraintLayout root and
      // throws ClassCastException for any other type.
      return new FragmentTrainingAccessRequestBinding((ConstraintLayout) rootView, accountNumberET,
          accountNumberTIL, backBtn, barrier3, descriptionTV, guidelineV04, guidelineV96, noteTV,
          resultTV, submitButton, titleTV);
    }
    // getResourceName yields the package:type/name form of the failing ID, which is appended to
    // the fixed message before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
