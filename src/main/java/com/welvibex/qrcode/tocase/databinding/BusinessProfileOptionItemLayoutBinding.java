/*
 * Wraps the inflated option-item layout and exposes its root LinearLayout and the views beneath it
 * as final fields. The inflate overloads and direct callers all end in bind. bind looks up each
 * required child by resource ID and builds the object only when every lookup succeeds. Otherwise
 * it throws a NullPointerException naming the first absent ID, so a returned instance has every
 * field set.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.materialui.widget.SECheckBox;
import com.welvibex.materialui.widget.SERadioButton;
import com.welvibex.qrcode.tocase.R;

public final class BusinessProfileOptionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout checkLayout;

  @NonNull
  public final SECheckBox imgOptionCheckbox;

  @NonNull
  public final SERadioButton imgOptionRadiobutton;

  @NonNull
  public final CardView layoutCardView;

  /**
   * The root view itself, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout layoutMainBasicQuestion;

  @NonNull
  public final AppCompatTextView txtProfileOption;

  /**
   * Private: only bind calls it, and only after every lookup has returned a non-null view.
   */
  private BusinessProfileOptionItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout checkLayout, @NonNull SECheckBox imgOptionCheckbox,
      @NonNull SERadioButton imgOptionRadiobutton, @NonNull CardView layoutCardView,
      @NonNull LinearLayout layoutMainBasicQuestion, @NonNull AppCompatTextView txtProfileOption) {
    this.rootView = rootView;
    this.checkLayout = checkLayout;
    this.imgOptionCheckbox = imgOptionCheckbox;
    this.imgOptionRadiobutton = imgOptionRadiobutton;
    this.layoutCardView = layoutCardView;
    this.layoutMainBasicQuestion = layoutMainBasicQuestion;
    this.txtProfileOption = txtProfileOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessProfileOptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so a given parent only supplies layout params, then adds the view
   * by hand when attachToParent is true. A true flag needs a non-null parent.
   */
  @NonNull
  public static BusinessProfileOptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.business_profile_option_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessProfileOptionItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before the null check. A break therefore leaves id holding
    // the first ID not found, in the order listed here.
    missingId: {
      id = R.id.check_layout;
      RelativeLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.img_option_checkbox;
      SECheckBox imgOptionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (imgOptionCheckbox == null) {
        break missingId;
      }

      id = R.id.img_option_radiobutton;
      SERadioButton imgOptionRadiobutton = ViewBindings.findChildViewById(rootView, id);
      if (imgOptionRadiobutton == null) {
        break missingId;
      }

      id = R.id.layout_card_view;
      CardView layoutCardView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardView == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, not rootView itself, so the root is taken by
      // casting. A root that is not a LinearLayout throws ClassCastException.
      LinearLayout layoutMainBasicQuestion = (LinearLayout) rootView;

      id = R.id.txt_profile_option;
      AppCompatTextView txtProfileOption = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileOption == null) {
        break missingId;
      }

      return new BusinessProfileOptionItemLayoutBinding((LinearLayout) rootView, checkLayout,
          imgOptionCheckbox, imgOptionRadiobutton, layoutCardView, layoutMainBasicQuestion,
          txtProfileOption);
    }
    // Turns the numeric ID into its package:type/name resource string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
