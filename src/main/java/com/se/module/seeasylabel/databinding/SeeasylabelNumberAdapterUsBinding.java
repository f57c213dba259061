/*
 * Wraps the "us" variant of the number adapter item: a FrameLayout root with a numberTextView
 * child. inflate builds the layout and bind verifies the child before returning the pair.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seeasylabel.R;

public final class SeeasylabelNumberAdapterUsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView numberTextView;

  private SeeasylabelNumberAdapterUsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView numberTextView) {
    this.rootView = rootView;
    this.numberTextView = numberTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeasylabelNumberAdapterUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent gives layout params only, because inflation never attaches. The view is added with
   * addView when attachToParent is true, and a null parent then throws NullPointerException.
   */
  @NonNull
  public static SeeasylabelNumberAdapterUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seeasylabel_number_adapter_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Breaking out of the labeled block leads to the throw, which reports the missing id by resource
   * name rather than as a number. The root must be a FrameLayout or the cast fails.
   */
  @NonNull
  public static SeeasylabelNumberAdapterUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.numberTextView;
      TextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      return new SeeasylabelNumberAdapterUsBinding((FrameLayout) rootView, numberTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
