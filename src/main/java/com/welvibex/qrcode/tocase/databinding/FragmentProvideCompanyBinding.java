/*
 * Binds the fragment_provide_company layout, whose ConstraintLayout root holds a button and two
 * text views, to final typed fields. Both inflate overloads funnel into bind, which finds the
 * three views in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

/**
 * Fields are non-null whenever an instance exists, since only bind constructs it.
 */
public final class FragmentProvideCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBottomSheet;

  @NonNull
  public final TextView textBottomSheet;

  @NonNull
  public final TextView titleBottomSheet;

  private FragmentProvideCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBottomSheet, @NonNull TextView textBottomSheet,
      @NonNull TextView titleBottomSheet) {
    this.rootView = rootView;
    this.btnBottomSheet = btnBottomSheet;
    this.textBottomSheet = textBottomSheet;
    this.titleBottomSheet = titleBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProvideCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProvideCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root that bind expects, then attaches
    // it manually when asked; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_provide_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProvideCompanyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // A break from this block jumps straight to building the error from the id that was assigned
    // last.
    missingId: {
      id = R.id.btnBottomSheet;
      Button btnBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomSheet == null) {
        break missingId;
      }

      id = R.id.textBottomSheet;
      TextView textBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (textBottomSheet == null) {
        break missingId;
      }

      id = R.id.titleBottomSheet;
      TextView titleBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomSheet == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout and throws ClassCastException for any other
      // root.
      return new FragmentProvideCompanyBinding((ConstraintLayout) rootView, btnBottomSheet,
          textBottomSheet, titleBottomSheet);
    }
    // Example: with btnBottomSheet and titleBottomSheet both absent, the first check breaks, so
    // only btnBottomSheet is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
