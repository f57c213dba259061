/*
 * Holds typed references to a layout holding a state spinner and a city spinner, each inside its
 * own container, plus their label texts, an image, a title and cancel and save texts. inflate
 * builds the tree and hands it to bind. bind resolves ten children by ID in alphabetical field
 * order and builds the holder only when all are present. A missing child ends the lookup at once
 * with a NullPointerException naming that child's resource. The ConstraintLayout root is kept
 * privately and returned by getRoot.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seelectricianrewards.R;

public final class SeelectricianrewardsStateCityRequiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner citySpinner;

  @NonNull
  public final ConstraintLayout constraintCitySpinner;

  @NonNull
  public final ConstraintLayout constraintStateSpinner;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Spinner stateSpinner;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView txtTitle;

  private SeelectricianrewardsStateCityRequiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner citySpinner, @NonNull ConstraintLayout constraintCitySpinner,
      @NonNull ConstraintLayout constraintStateSpinner, @NonNull ImageView image,
      @NonNull Spinner stateSpinner, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvCity, @NonNull AppCompatTextView tvSave,
      @NonNull AppCompatTextView tvState, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.citySpinner = citySpinner;
    this.constraintCitySpinner = constraintCitySpinner;
    this.constraintStateSpinner = constraintStateSpinner;
    this.image = image;
    this.stateSpinner = stateSpinner;
    this.tvCancel = tvCancel;
    this.tvCity = tvCity;
    this.tvSave = tvSave;
    this.tvState = tvState;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeelectricianrewardsStateCityRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root carries no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeelectricianrewardsStateCityRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout parameters here; attaching is left to the addView
    // call, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.seelectricianrewards_state_city_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeelectricianrewardsStateCityRequiredBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, which is what the code after the labelled
    // block reports when a child is missing.
    int id;
    missingId: {
      // Spinners are checked before their containers and labels, so a layout missing both
      // city_spinner and tv_save reports city_spinner.
      id = R.id.city_spinner;
      Spinner citySpinner = ViewBindings.findChildViewById(rootView, id);
      if (citySpinner == null) {
        break missingId;
      }

      id = R.id.constraint_city_spinner;
      ConstraintLayout constraintCitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (constraintCitySpinner == null) {
        break missingId;
      }

      id = R.id.constraint_state_spinner;
      ConstraintLayout constraintStateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (constraintStateSpinner == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.state_spinner;
      Spinner stateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateSpinner == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_city;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_state;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a root of the wrong type throws
      // ClassCastException even when every child exists.
      return new SeelectricianrewardsStateCityRequiredBinding((ConstraintLayout) rootView, citySpinner,
          constraintCitySpinner, constraintStateSpinner, image, stateSpinner, tvCancel, tvCity,
          tvSave, tvState, txtTitle);
    }
    // Reached only through a break, with id naming the missing view; its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
