/*
 * Wraps the seequotev2_installation_type_row layout, a RelativeLayout that is itself bound as
 * rlElement, with two TextViews beneath it. Bind needs no lookup for rlElement, so only the two
 * text views can cause the missing-id exception. getRoot and rlElement therefore return the same
 * object.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seequotev2.R;

public final class Seequotev2InstallationTypeRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView, so changes made through either field affect one
   * view.
   */
  @NonNull
  public final RelativeLayout rlElement;

  @NonNull
  public final TextView seequotev2Textview8;

  @NonNull
  public final TextView textView1;

  private Seequotev2InstallationTypeRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlElement, @NonNull TextView seequotev2Textview8,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.rlElement = rlElement;
    this.seequotev2Textview8 = seequotev2Textview8;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2InstallationTypeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2InstallationTypeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seequotev2_installation_type_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2InstallationTypeRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Assigned by casting the root rather than by lookup, because the layout's top view carries
      // this id and findChildViewById only searches beneath rootView. A ClassCastException here
      // happens before id is set, and id is never read on that path.
      RelativeLayout rlElement = (RelativeLayout) rootView;

      id = R.id.seequotev2Textview8;
      TextView seequotev2Textview8 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview8 == null) {
        break missingId;
      }

      id = R.id.text_view1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // rlElement and the cast root are passed as two arguments but are one instance.
      return new Seequotev2InstallationTypeRowBinding((RelativeLayout) rootView, rlElement,
          seequotev2Textview8, textView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
