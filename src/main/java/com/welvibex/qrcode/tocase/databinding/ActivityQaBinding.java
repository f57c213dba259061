/*
 * Binds the activity_qa layout to typed references for its button, list and text view. inflate
 * builds the tree and hands it to bind, which looks up all three children in a fixed order before
 * it creates the holder. A missing child ends in a NullPointerException that names its resource,
 * so a returned holder has no null field.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ActivityQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNotificationDebug;

  @NonNull
  public final RecyclerView envList;

  @NonNull
  public final TextView info;

  private ActivityQaBinding(@NonNull LinearLayout rootView, @NonNull Button btnNotificationDebug,
      @NonNull RecyclerView envList, @NonNull TextView info) {
    this.rootView = rootView;
    this.btnNotificationDebug = btnNotificationDebug;
    this.envList = envList;
    this.info = info;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, which leaves adding
    // getRoot() to a container to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView below attaches only when asked to. In that
    // case parent must not be null.
    View root = inflater.inflate(R.layout.activity_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed. For
    // example, with envList and info both absent, envList is the one reported.
    missingId: {
      id = R.id.btnNotificationDebug;
      Button btnNotificationDebug = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationDebug == null) {
        break missingId;
      }

      id = R.id.envList;
      RecyclerView envList = ViewBindings.findChildViewById(rootView, id);
      if (envList == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout, and any other root type throws
      // ClassCastException here.
      return new ActivityQaBinding((LinearLayout) rootView, btnNotificationDebug, envList, info);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
