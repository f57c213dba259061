/*
 * Binds the views of the seeasylabel_help_view layout to final fields, with a RelativeLayout root.
 * The inflate overloads build the layout and call bind, which checks eleven child IDs in a fixed
 * order and throws on the first one it cannot find. A binding therefore exists only with every
 * field set. helpMainContainer and getRoot refer to the same root view.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.se.module.seeasylabel.R;

public final class SeeasylabelHelpViewBinding implements ViewBinding {
  /**
   * Exposed through getRoot, whose return type is narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dots;

  /**
   * Same object as rootView, because bind casts the root into it instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout helpMainContainer;

  @NonNull
  public final TextView helpTxt;

  @NonNull
  public final TextView helpTxt1;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView leftArrowBt;

  @NonNull
  public final ImageView rightArrowBt;

  @NonNull
  public final TextView skipTv;

  @NonNull
  public final ImageView step1;

  @NonNull
  public final ImageView step2;

  @NonNull
  public final ImageView step3;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind after all eleven lookups have succeeded, so every stored reference is
   * non-null.
   */
  private SeeasylabelHelpViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout dots,
      @NonNull RelativeLayout helpMainContainer, @NonNull TextView helpTxt,
      @NonNull TextView helpTxt1, @NonNull RelativeLayout imageLayout,
      @NonNull ImageView leftArrowBt, @NonNull ImageView rightArrowBt, @NonNull TextView skipTv,
      @NonNull ImageView step1, @NonNull ImageView step2, @NonNull ImageView step3,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.dots = dots;
    this.helpMainContainer = helpMainContainer;
    this.helpTxt = helpTxt;
    this.helpTxt1 = helpTxt1;
    this.imageLayout = imageLayout;
    this.leftArrowBt = leftArrowBt;
    this.rightArrowBt = rightArrowBt;
    this.skipTv = skipTv;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeasylabelHelpViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is called with attachToRoot false, so it returns the layout root; when
   * attachToParent is true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static SeeasylabelHelpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seeasylabel_help_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeasylabelHelpViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the failing ID is still known after a break.
    int id;
    // A break leaves the block at the first missing view, skipping the constructor and going
    // straight to the exception, so later IDs are not checked.
    missingId: {
      id = R.id.dots;
      // The generic lookup casts to RelativeLayout, so a view with this ID but another type throws
      // ClassCastException.
      RelativeLayout dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout; no lookup or null
      // check is done for this field.
      RelativeLayout helpMainContainer = (RelativeLayout) rootView;

      id = R.id.help_txt;
      TextView helpTxt = ViewBindings.findChildViewById(rootView, id);
      if (helpTxt == null) {
        break missingId;
      }

      id = R.id.help_txt_1;
      TextView helpTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (helpTxt1 == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.leftArrowBt;
      ImageView leftArrowBt = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowBt == null) {
        break missingId;
      }

      id = R.id.rightArrowBt;
      ImageView rightArrowBt = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowBt == null) {
        break missingId;
      }

      id = R.id.skipTv;
      TextView skipTv = ViewBindings.findChildViewById(rootView, id);
      if (skipTv == null) {
        break missingId;
      }

      id = R.id.step_1;
      ImageView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step_2;
      ImageView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step_3;
      ImageView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new SeeasylabelHelpViewBinding((RelativeLayout) rootView, dots, helpMainContainer,
          helpTxt, helpTxt1, imageLayout, leftArrowBt, rightArrowBt, skipTv, step1, step2, step3,
          viewPager);
    }
    // The integer ID becomes its package:type/entry resource name for the message;
    // Resources.NotFoundException is thrown if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
