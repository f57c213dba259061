/*
 * Binds the views of the survey_option_item_layout resource to typed fields, so callers reach the
 * option row's checkbox, radio button, card and title without looking each one up. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each required child by id in a
 * fixed order, then either builds the binding or throws, naming the first id it could not find.
 * The binding only holds final references that the constructor sets once.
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

public final class SurveyOptionItemLayoutBinding implements ViewBinding {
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
   * This is not a separate child: bind assigns it the root view itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutMainBasicQuestion;

  @NonNull
  public final AppCompatTextView txtOptionTitle;

  private SurveyOptionItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout checkLayout, @NonNull SECheckBox imgOptionCheckbox,
      @NonNull SERadioButton imgOptionRadiobutton, @NonNull CardView layoutCardView,
      @NonNull LinearLayout layoutMainBasicQuestion, @NonNull AppCompatTextView txtOptionTitle) {
    this.rootView = rootView;
    this.checkLayout = checkLayout;
    this.imgOptionCheckbox = imgOptionCheckbox;
    this.imgOptionRadiobutton = imgOptionRadiobutton;
    this.layoutCardView = layoutCardView;
    this.layoutMainBasicQuestion = layoutMainBasicQuestion;
    this.txtOptionTitle = txtOptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyOptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no container to apply to and
    // the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyOptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attach=false lets the inflater build layout params that suit that
    // parent, and attaching is done on its own just below. When attachToParent is true the parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.survey_option_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyOptionItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before it checks the result, so a break leaves id holding the
    // first missing view. For example, if check_layout is found but img_option_checkbox is not,
    // the exception names img_option_checkbox and the later lookups never run.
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

      // The cast throws ClassCastException if the bound view is not a LinearLayout, and it happens
      // before the title lookup.
      LinearLayout layoutMainBasicQuestion = (LinearLayout) rootView;

      id = R.id.txt_option_title;
      AppCompatTextView txtOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionTitle == null) {
        break missingId;
      }

      return new SurveyOptionItemLayoutBinding((LinearLayout) rootView, checkLayout,
          imgOptionCheckbox, imgOptionRadiobutton, layoutCardView, layoutMainBasicQuestion,
          txtOptionTitle);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
