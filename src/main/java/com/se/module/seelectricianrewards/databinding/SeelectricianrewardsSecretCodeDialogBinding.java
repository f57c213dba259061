/*
 * Holds direct references to the four views of the secret-code dialog layout and its
 * ConstraintLayout root, with no data binding or observers. inflate creates the tree and hands it
 * to bind. bind resolves each view by id and fails at once, naming the missing id, if one is
 * absent.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seelectricianrewards.R;

public final class SeelectricianrewardsSecretCodeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etxtNumber;

  @NonNull
  public final AppCompatTextView tvNo;

  @NonNull
  public final TextView tvScreenTitle;

  @NonNull
  public final AppCompatTextView tvYes;

  private SeelectricianrewardsSecretCodeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etxtNumber, @NonNull AppCompatTextView tvNo,
      @NonNull TextView tvScreenTitle, @NonNull AppCompatTextView tvYes) {
    this.rootView = rootView;
    this.etxtNumber = etxtNumber;
    this.tvNo = tvNo;
    this.tvScreenTitle = tvScreenTitle;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeelectricianrewardsSecretCodeDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeelectricianrewardsSecretCodeDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the parent only supplies layout params; the
    // root is added afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.seelectricianrewards_secret_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeelectricianrewardsSecretCodeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that finds nothing breaks out of this labeled block with id still holding the id
    // that failed, and the code after the block turns it into the error message.
    missingId: {
      id = R.id.etxt_number;
      EditText etxtNumber = ViewBindings.findChildViewById(rootView, id);
      if (etxtNumber == null) {
        break missingId;
      }

      id = R.id.tv_no;
      AppCompatTextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_screen_title;
      TextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenTitle == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      AppCompatTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root is cast to ConstraintLayout, the
      // root type of this layout.
      return new SeelectricianrewardsSecretCodeDialogBinding((ConstraintLayout) rootView, etxtNumber,
          tvNo, tvScreenTitle, tvYes);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception names
    // the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
