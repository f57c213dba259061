/*
 * Binds the five views of the setermsofuse_review_accaptence_item_layout layout: four text or
 * switch views and a nested ConstraintLayout, all under a ConstraintLayout root. Callers get an
 * instance from inflate, which builds the layout and then delegates to bind, or from bind with a
 * root they inflated themselves. bind fails with an exception naming the first absent id, so a
 * returned binding always holds all five views.
 */
package com.se.module.setermsofuse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.se.module.setermsofuse.R;

public final class SetermsofuseReviewAccaptenceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView setermsofuseAdditionalTncLinkTxt;

  @NonNull
  public final SwitchMaterial setermsofuseSwitchBtn;

  @NonNull
  public final TextView setermsofuseTitleTxt;

  @NonNull
  public final TextView setermsofuseTncLinkTxt;

  @NonNull
  public final ConstraintLayout tncHeaderLayout;

  /**
   * Private, so the only way in is bind, which passes every view non-null.
   */
  private SetermsofuseReviewAccaptenceItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView setermsofuseAdditionalTncLinkTxt,
      @NonNull SwitchMaterial setermsofuseSwitchBtn, @NonNull TextView setermsofuseTitleTxt,
      @NonNull TextView setermsofuseTncLinkTxt, @NonNull ConstraintLayout tncHeaderLayout) {
    this.rootView = rootView;
    this.setermsofuseAdditionalTncLinkTxt = setermsofuseAdditionalTncLinkTxt;
    this.setermsofuseSwitchBtn = setermsofuseSwitchBtn;
    this.setermsofuseTitleTxt = setermsofuseTitleTxt;
    this.setermsofuseTncLinkTxt = setermsofuseTncLinkTxt;
    this.tncHeaderLayout = tncHeaderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetermsofuseReviewAccaptenceItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout_width and layout_height attributes cannot be turned
    // into layout params by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetermsofuseReviewAccaptenceItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying a parent with attachToParent false gives the root that parent's layout params and
    // leaves adding it to the caller. Passing true adds it here, which requires a non-null parent.
    View root = inflater.inflate(R.layout.setermsofuse_review_accaptence_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetermsofuseReviewAccaptenceItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in this order; a layout missing both setermsofuseSwitchBtn and
      // tnc_header_layout reports only setermsofuseSwitchBtn.
      id = R.id.setermsofuseAdditionalTncLinkTxt;
      TextView setermsofuseAdditionalTncLinkTxt = ViewBindings.findChildViewById(rootView, id);
      if (setermsofuseAdditionalTncLinkTxt == null) {
        break missingId;
      }

      id = R.id.setermsofuseSwitchBtn;
      SwitchMaterial setermsofuseSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (setermsofuseSwitchBtn == null) {
        break missingId;
      }

      id = R.id.setermsofuseTitleTxt;
      TextView setermsofuseTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (setermsofuseTitleTxt == null) {
        break missingId;
      }

      id = R.id.setermsofuseTncLinkTxt;
      TextView setermsofuseTncLinkTxt = ViewBindings.findChildViewById(rootView, id);
      if (setermsofuseTncLinkTxt == null) {
        break missingId;
      }

      id = R.id.tnc_header_layout;
      ConstraintLayout tncHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (tncHeaderLayout == null) {
        break missingId;
      }

      // Assumes the inflated root is a ConstraintLayout; bind throws ClassCastException for any
      // other root type.
      return new SetermsofuseReviewAccaptenceItemLayoutBinding((ConstraintLayout) rootView,
          setermsofuseAdditionalTncLinkTxt, setermsofuseSwitchBtn, setermsofuseTitleTxt,
          setermsofuseTncLinkTxt, tncHeaderLayout);
    }
    // id is the one assigned just before the failing break, and getResourceName turns it into a
    // package:type/entry string appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
