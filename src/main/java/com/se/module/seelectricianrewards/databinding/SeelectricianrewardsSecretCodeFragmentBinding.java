/*
 * Wraps the inflated secret code fragment layout in typed, non-null references to its submit
 * button, header, camera preview, container and four text views. Callers either call an inflate
 * overload, which inflates R.layout.seelectricianrewards_secret_code_fragment and passes the root
 * to bind, or call bind on a view they already inflated. bind looks up each required child in a
 * fixed order and wraps the header include in its own binding. Only if every lookup succeeds does
 * bind build the instance; the first absent view raises a NullPointerException naming its
 * resource. getRoot returns the same root view the children were searched under.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seelectricianrewards.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field is
 * therefore non-null once one exists.
 */
public final class SeelectricianrewardsSecretCodeFragmentBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind, cast to ConstraintLayout, so the layout's root element
   * must be a ConstraintLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * A nested binding rather than a plain View: bind builds it from the included header's root, so
   * that layout's own required children are checked at the same time.
   */
  @NonNull
  public final SeelectricianrewardsHeaderBinding layoutHeader;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ConstraintLayout seelectricianrewardsConstraintlayout;

  @NonNull
  public final TextView seelectricianrewardsTextview12;

  @NonNull
  public final TextView seelectricianrewardsTextview13;

  @NonNull
  public final TextView seelectricianrewardsTextview14;

  @NonNull
  public final TextView seelectricianrewardsTextview15;

  /**
   * Stores the references without checking them, relying on bind to have found every one first.
   */
  private SeelectricianrewardsSecretCodeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull SeelectricianrewardsHeaderBinding layoutHeader,
      @NonNull PreviewView previewView, @NonNull ConstraintLayout seelectricianrewardsConstraintlayout,
      @NonNull TextView seelectricianrewardsTextview12,
      @NonNull TextView seelectricianrewardsTextview13,
      @NonNull TextView seelectricianrewardsTextview14,
      @NonNull TextView seelectricianrewardsTextview15) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.layoutHeader = layoutHeader;
    this.previewView = previewView;
    this.seelectricianrewardsConstraintlayout = seelectricianrewardsConstraintlayout;
    this.seelectricianrewardsTextview12 = seelectricianrewardsTextview12;
    this.seelectricianrewardsTextview13 = seelectricianrewardsTextview13;
    this.seelectricianrewardsTextview14 = seelectricianrewardsTextview14;
    this.seelectricianrewardsTextview15 = seelectricianrewardsTextview15;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeelectricianrewardsSecretCodeFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root receives no layout params from a container, so
    // the caller sets them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeelectricianrewardsSecretCodeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off, even when the caller asked to attach. LayoutInflater returns
    // the parent when it attaches, and bind needs the layout's own root instead.
    View root = inflater.inflate(R.layout.seelectricianrewards_secret_code_fragment, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent, because parent is dereferenced here without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeelectricianrewardsSecretCodeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id, which is the signal to leave the block.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The header is bound as soon as its root is found, so a missing view inside the header
      // throws from the nested bind before the lookups below run.
      SeelectricianrewardsHeaderBinding binding_layoutHeader = SeelectricianrewardsHeaderBinding.bind(layoutHeader);

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.seelectricianrewardsConstraintlayout;
      ConstraintLayout seelectricianrewardsConstraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (seelectricianrewardsConstraintlayout == null) {
        break missingId;
      }

      id = R.id.seelectricianrewardsTextview12;
      TextView seelectricianrewardsTextview12 = ViewBindings.findChildViewById(rootView, id);
      if (seelectricianrewardsTextview12 == null) {
        break missingId;
      }

      id = R.id.seelectricianrewardsTextview13;
      TextView seelectricianrewardsTextview13 = ViewBindings.findChildViewById(rootView, id);
      if (seelectricianrewardsTextview13 == null) {
        break missingId;
      }

      id = R.id.seelectricianrewardsTextview14;
      TextView seelectricianrewardsTextview14 = ViewBindings.findChildViewById(rootView, id);
      if (seelectricianrewardsTextview14 == null) {
        break missingId;
      }

      id = R.id.seelectricianrewardsTextview15;
      TextView seelectricianrewardsTextview15 = ViewBindings.findChildViewById(rootView, id);
      if (seelectricianrewardsTextview15 == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; rootView itself becomes the root field.
      return new SeelectricianrewardsSecretCodeFragmentBinding((ConstraintLayout) rootView, btnSubmit,
          binding_layoutHeader, previewView, seelectricianrewardsConstraintlayout,
          seelectricianrewardsTextview12, seelectricianrewardsTextview13,
          seelectricianrewardsTextview14, seelectricianrewardsTextview15);
    }
    // Example: if preview_view is absent, id still holds R.id.preview_view, so the message ends
    // with that id's full "package:id/preview_view" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
