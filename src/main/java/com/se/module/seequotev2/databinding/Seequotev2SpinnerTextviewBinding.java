/*
 * Wraps the seequotev2_spinner_textview layout, whose only view is a TextView root, and exposes it
 * both through getRoot and as title. Bind performs no id lookup, so it cannot fail with a
 * missing-id error, only with a null or non-TextView argument.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.se.module.seequotev2.R;

public final class Seequotev2SpinnerTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final TextView title;

  private Seequotev2SpinnerTextviewBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2SpinnerTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2SpinnerTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seequotev2_spinner_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2SpinnerTextviewBinding bind(@NonNull View rootView) {
    // With no child lookup, nothing else would reject a null rootView: casting null succeeds and
    // the null would be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView title = (TextView) rootView;

    return new Seequotev2SpinnerTextviewBinding((TextView) rootView, title);
  }
}
