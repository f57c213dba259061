/*
 * Connects the fragment_preactive_chat layout, whose root is a LinearLayout, to typed references
 * for the root and four views inside it. inflate builds the tree and passes it to bind. bind
 * treats the root itself as chatNotification, then looks up the action, logo, message and title
 * views beneath it, and throws if any of them is absent.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class FragmentPreactiveChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatNotification;

  @NonNull
  public final TextView proactiveAction;

  @NonNull
  public final ImageView proactiveLogo;

  @NonNull
  public final TextView proactiveMessage;

  @NonNull
  public final TextView proactiveTitle;

  private FragmentPreactiveChatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatNotification, @NonNull TextView proactiveAction,
      @NonNull ImageView proactiveLogo, @NonNull TextView proactiveMessage,
      @NonNull TextView proactiveTitle) {
    this.rootView = rootView;
    this.chatNotification = chatNotification;
    this.proactiveAction = proactiveAction;
    this.proactiveLogo = proactiveLogo;
    this.proactiveMessage = proactiveMessage;
    this.proactiveTitle = proactiveTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreactiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreactiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_preactive_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreactiveChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is made here: the root itself serves as chatNotification, and a lookup that
      // searches only below the root could not find it. If the root is not a LinearLayout, the
      // cast fails before any child is checked.
      LinearLayout chatNotification = (LinearLayout) rootView;

      id = R.id.proactiveAction;
      TextView proactiveAction = ViewBindings.findChildViewById(rootView, id);
      if (proactiveAction == null) {
        break missingId;
      }

      id = R.id.proactiveLogo;
      ImageView proactiveLogo = ViewBindings.findChildViewById(rootView, id);
      if (proactiveLogo == null) {
        break missingId;
      }

      id = R.id.proactiveMessage;
      TextView proactiveMessage = ViewBindings.findChildViewById(rootView, id);
      if (proactiveMessage == null) {
        break missingId;
      }

      id = R.id.proactiveTitle;
      TextView proactiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (proactiveTitle == null) {
        break missingId;
      }

      // The same LinearLayout object is passed twice, as rootView and as chatNotification, so
      // getRoot and the chatNotification field refer to one view.
      return new FragmentPreactiveChatBinding((LinearLayout) rootView, chatNotification,
          proactiveAction, proactiveLogo, proactiveMessage, proactiveTitle);
    }
    // Example: if proactiveMessage and proactiveTitle are both missing, the checks stop at
    // proactiveMessage, so only its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
