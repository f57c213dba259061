/*
 * Binds the substitutes layout, whose LinearLayout root holds one required AppCompatTextView. Both
 * inflate overloads build the view tree and pass it to bind. bind checks that single child and
 * also returns the root a second time as substitutesLayout.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class LayoutSubtitutesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView substitutesDescription;

  /**
   * This is the same view that getRoot() returns; it is not a separate child.
   */
  @NonNull
  public final LinearLayout substitutesLayout;

  private LayoutSubtitutesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView substitutesDescription,
      @NonNull LinearLayout substitutesLayout) {
    this.rootView = rootView;
    this.substitutesDescription = substitutesDescription;
    this.substitutesLayout = substitutesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubtitutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubtitutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the caller must pass a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_subtitutes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubtitutesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup. If it fails, id still holds substitutesDescription, and that is
      // the name the exception reports.
      id = R.id.substitutesDescription;
      AppCompatTextView substitutesDescription = ViewBindings.findChildViewById(rootView, id);
      if (substitutesDescription == null) {
        break missingId;
      }

      // This cast and the one in the constructor call require a LinearLayout root; any other type
      // throws ClassCastException.
      LinearLayout substitutesLayout = (LinearLayout) rootView;

      return new LayoutSubtitutesBinding((LinearLayout) rootView, substitutesDescription,
          substitutesLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
