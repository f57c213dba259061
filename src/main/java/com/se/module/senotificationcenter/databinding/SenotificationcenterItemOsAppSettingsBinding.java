/*
 * Binds a ConstraintLayout item that holds one TextView with the id notification_settings_link,
 * and exposes that text view as a field. inflate builds the view tree and defers to bind. bind
 * looks the child up and, if it is missing, throws with the id's resource name in the message.
 */
package com.se.module.senotificationcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.senotificationcenter.R;

public final class SenotificationcenterItemOsAppSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notificationSettingsLink;

  private SenotificationcenterItemOsAppSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView notificationSettingsLink) {
    this.rootView = rootView;
    this.notificationSettingsLink = notificationSettingsLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SenotificationcenterItemOsAppSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SenotificationcenterItemOsAppSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.senotificationcenter_item_os_app_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SenotificationcenterItemOsAppSettingsBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labeled block has a single break, and id always names
    // notification_settings_link when the exception is built.
    missingId: {
      id = R.id.notification_settings_link;
      TextView notificationSettingsLink = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsLink == null) {
        break missingId;
      }

      // This is reached only when the link text view was found. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new SenotificationcenterItemOsAppSettingsBinding((ConstraintLayout) rootView,
          notificationSettingsLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
