/*
 * Wraps the option-item row layout: inflate builds the view tree from
 * R.layout.qrcode_option_item_layout and hands it to bind, which looks up each required child by
 * ID and returns an object holding typed references to them. bind checks the children in a fixed
 * order and stops at the first absent one, throwing a NullPointerException with that ID's resource
 * name. Callers keep the returned instance and reach the row through getRoot and the public fields
 * instead of repeated findViewById calls.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.materialui.widget.SECheckBox;
import com.welvibex.qrcode.tocase.R;

@SuppressWarnings("unused")
public final class QrcodeOptionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SECheckBox imgQrCheckbox;

  @NonNull
  public final CardView layoutCardView;

  @NonNull
  public final ConstraintLayout layoutMainBasicQuestion;

  @NonNull
  public final AppCompatTextView txtQrName;

  @NonNull
  public final AppCompatTextView txtRewardPoint;

  private QrcodeOptionItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SECheckBox imgQrCheckbox, @NonNull CardView layoutCardView,
      @NonNull ConstraintLayout layoutMainBasicQuestion, @NonNull AppCompatTextView txtQrName,
      @NonNull AppCompatTextView txtRewardPoint) {
    this.rootView = rootView;
    this.imgQrCheckbox = imgQrCheckbox;
    this.layoutCardView = layoutCardView;
    this.layoutMainBasicQuestion = layoutMainBasicQuestion;
    this.txtQrName = txtQrName;
    this.txtRewardPoint = txtRewardPoint;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrcodeOptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrcodeOptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout params while
    // leaving attachment to the check below; with attachToParent true, parent must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.qrcode_option_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrcodeOptionItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on break, it still names the view that was
    // absent; for example, if the checkbox and card are found but txt_qr_name is not, the
    // exception reports txt_qr_name.
    missingId: {
      id = R.id.img_qr_checkbox;
      SECheckBox imgQrCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCheckbox == null) {
        break missingId;
      }

      id = R.id.layout_card_view;
      CardView layoutCardView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout layoutMainBasicQuestion = (ConstraintLayout) rootView;

      id = R.id.txt_qr_name;
      AppCompatTextView txtQrName = ViewBindings.findChildViewById(rootView, id);
      if (txtQrName == null) {
        break missingId;
      }

      id = R.id.txt_reward_point;
      AppCompatTextView txtRewardPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtRewardPoint == null) {
        break missingId;
      }

      return new QrcodeOptionItemLayoutBinding((ConstraintLayout) rootView, imgQrCheckbox,
          layoutCardView, layoutMainBasicQuestion, txtQrName, txtRewardPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
