/*
 * Binds layout item_cart_add_hint: a FrameLayout root containing one required IconedButton with id
 * attachToNewProject. inflate creates the tree and calls bind, which looks that button up and
 * either builds the binding or throws with the id's resource name.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.views.IconedButton;
import com.welvibex.qrcode.tocase.R;

public final class ItemCartAddHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconedButton attachToNewProject;

  private ItemCartAddHintBinding(@NonNull FrameLayout rootView,
      @NonNull IconedButton attachToNewProject) {
    this.rootView = rootView;
    this.attachToNewProject = attachToNewProject;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartAddHintBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no parent layout params until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartAddHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView does the attaching.
    View root = inflater.inflate(R.layout.item_cart_add_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartAddHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attachToNewProject;
      // This is an IconedButton from com.welvibex.torvaTro.views. A view with this id of
      // another class throws ClassCastException instead of the missing-view error.
      IconedButton attachToNewProject = ViewBindings.findChildViewById(rootView, id);
      if (attachToNewProject == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the given view is not a FrameLayout.
      return new ItemCartAddHintBinding((FrameLayout) rootView, attachToNewProject);
    }
    // Reached only when the button lookup fails, so the message always names attachToNewProject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
