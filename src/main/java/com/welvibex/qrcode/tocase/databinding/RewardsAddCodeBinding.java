/*
 * Binds the reward code entry screen: inflate builds R.layout.rewards_add_code and bind resolves
 * its eight required children, covering the apply button, progress bar, code input field and its
 * layout, a retry view, the manual entry container and two text views. Each lookup runs in the
 * declared order and the first absent one aborts with a NullPointerException naming its resource,
 * so construction happens only when all eight are present. The resulting object exposes these
 * views as final public fields for the screen code to drive, with getRoot returning the
 * ConstraintLayout root.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.materialui.widget.SETextInputEditText;
import com.welvibex.materialui.widget.SETextInputLayout;
import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

@SuppressWarnings("unused")
public final class RewardsAddCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final ProgressBar claimProgressbar;

  @NonNull
  public final SETextInputEditText editRewardCode;

  @NonNull
  public final RetryView retryView;

  @NonNull
  public final LinearLayout rewardManualEntryLayout;

  @NonNull
  public final TextView txtAddReward;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final SETextInputLayout txtInputLayout;

  private RewardsAddCodeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnApply,
      @NonNull ProgressBar claimProgressbar, @NonNull SETextInputEditText editRewardCode,
      @NonNull RetryView retryView, @NonNull LinearLayout rewardManualEntryLayout,
      @NonNull TextView txtAddReward, @NonNull TextView txtError,
      @NonNull SETextInputLayout txtInputLayout) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.claimProgressbar = claimProgressbar;
    this.editRewardCode = editRewardCode;
    this.retryView = retryView;
    this.rewardManualEntryLayout = rewardManualEntryLayout;
    this.txtAddReward = txtAddReward;
    this.txtError = txtError;
    this.txtInputLayout = txtInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsAddCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsAddCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that adding to parent happens in one place, below;
    // attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.rewards_add_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsAddCodeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so the code after the block can turn it
    // into a resource name; e.g. a layout lacking txt_error but having the six views checked
    // before it reports txt_error.
    missingId: {
      id = R.id.btn_apply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.claim_progressbar;
      ProgressBar claimProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (claimProgressbar == null) {
        break missingId;
      }

      id = R.id.edit_reward_code;
      SETextInputEditText editRewardCode = ViewBindings.findChildViewById(rootView, id);
      if (editRewardCode == null) {
        break missingId;
      }

      id = R.id.retryView;
      RetryView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      id = R.id.reward_manual_entry_layout;
      LinearLayout rewardManualEntryLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardManualEntryLayout == null) {
        break missingId;
      }

      id = R.id.txt_add_reward;
      TextView txtAddReward = ViewBindings.findChildViewById(rootView, id);
      if (txtAddReward == null) {
        break missingId;
      }

      id = R.id.txt_error;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_input_layout;
      SETextInputLayout txtInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtInputLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException if the layout root
      // is another type.
      return new RewardsAddCodeBinding((ConstraintLayout) rootView, btnApply, claimProgressbar,
          editRewardCode, retryView, rewardManualEntryLayout, txtAddReward, txtError,
          txtInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
