/*
 * Binds the programs_empty_list layout, a LinearLayout root with one button, two texts and an
 * icon, to typed fields. It works either through inflate or by bind on an already inflated view.
 * ProgramsEligibleTabBinding calls bind directly on an included copy of this layout. Every lookup
 * must succeed before the object is built; otherwise a NullPointerException names the missing id.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ProgramsEmptyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSwitchTab;

  @NonNull
  public final TextView emptyStateDescription;

  @NonNull
  public final TextView emptyStateHeading;

  @NonNull
  public final ImageView programsIcon;

  /**
   * Private, so every instance comes from bind with all four children non-null.
   */
  private ProgramsEmptyListBinding(@NonNull LinearLayout rootView, @NonNull Button btnSwitchTab,
      @NonNull TextView emptyStateDescription, @NonNull TextView emptyStateHeading,
      @NonNull ImageView programsIcon) {
    this.rootView = rootView;
    this.btnSwitchTab = btnSwitchTab;
    this.emptyStateDescription = emptyStateDescription;
    this.emptyStateHeading = emptyStateHeading;
    this.programsIcon = programsIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramsEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no container layout params, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramsEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView attaches the root afterwards, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.programs_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also called by other bindings on an included view. That view must therefore be this layout's
   * LinearLayout root, not a wrapper around it.
   */
  @NonNull
  public static ProgramsEmptyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups start with btnSwitchTab, so a layout missing every child reports only
      // id/btnSwitchTab.
      id = R.id.btnSwitchTab;
      Button btnSwitchTab = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchTab == null) {
        break missingId;
      }

      id = R.id.empty_state_description;
      TextView emptyStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateDescription == null) {
        break missingId;
      }

      id = R.id.empty_state_heading;
      TextView emptyStateHeading = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateHeading == null) {
        break missingId;
      }

      id = R.id.programs_icon;
      ImageView programsIcon = ViewBindings.findChildViewById(rootView, id);
      if (programsIcon == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException.
      return new ProgramsEmptyListBinding((LinearLayout) rootView, btnSwitchTab,
          emptyStateDescription, emptyStateHeading, programsIcon);
    }
    // id still holds the failed lookup's value, which getResourceName turns into the
    // package-qualified resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
