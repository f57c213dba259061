/*
 * Binds the views of the activity_about_screen layout to typed fields. inflate builds the view
 * tree and passes it to bind, which looks up each required child by id. Only after all are found
 * does bind call the private constructor, so every field of an existing binding is non-null. A
 * missing child ends bind with a NullPointerException naming its resource id.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.TitledTextView;
import com.welvibex.qrcode.tocase.R;

public final class ActivityAboutScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TitledTextView appVersion;

  @NonNull
  public final LinearLayout coordinator;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAboutScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView appName,
      @NonNull TitledTextView appVersion, @NonNull LinearLayout coordinator,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appName = appName;
    this.appVersion = appVersion;
    this.coordinator = coordinator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent still supplies layout parameters, then
    // attaches by hand. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_about_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.appVersion;
      TitledTextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      // Not looked up by id: coordinator is the root itself. The root must therefore be a
      // LinearLayout or this cast throws ClassCastException, and both fields refer to one view.
      LinearLayout coordinator = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAboutScreenBinding((LinearLayout) rootView, appName, appVersion,
          coordinator, toolbar);
    }
    // id still holds the value set just before the failed lookup, so the message names the first
    // absent view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
