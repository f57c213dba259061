/*
 * Exposes the minus button, plus button and quantity field of the view_number_count_edittext
 * layout as typed fields. Instances come from inflate, which inflates a new LinearLayout root and
 * then calls bind, or from bind on an existing tree. bind requires all three children, looks them
 * up by ID in the order minus, plus, quantity, and reports the first absent one by resource name
 * in a NullPointerException.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ViewNumberCountEdittextBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the passed view to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton netButtonMinus;

  @NonNull
  public final ImageButton netButtonPlus;

  @NonNull
  public final EditText netQuantity;

  private ViewNumberCountEdittextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton netButtonMinus, @NonNull ImageButton netButtonPlus,
      @NonNull EditText netQuantity) {
    this.rootView = rootView;
    this.netButtonMinus = netButtonMinus;
    this.netButtonPlus = netButtonPlus;
    this.netQuantity = netQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNumberCountEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNumberCountEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so a null parent is allowed; the explicit addView afterwards runs only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_number_count_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNumberCountEdittextBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup leaves id at the ID just tried and jumps past the constructor to the
    // error path.
    missingId: {
      id = R.id.netButtonMinus;
      ImageButton netButtonMinus = ViewBindings.findChildViewById(rootView, id);
      if (netButtonMinus == null) {
        break missingId;
      }

      id = R.id.netButtonPlus;
      ImageButton netButtonPlus = ViewBindings.findChildViewById(rootView, id);
      if (netButtonPlus == null) {
        break missingId;
      }

      id = R.id.netQuantity;
      EditText netQuantity = ViewBindings.findChildViewById(rootView, id);
      if (netQuantity == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a wrong root type surfaces as
      // ClassCastException and not as the missing-ID message.
      return new ViewNumberCountEdittextBinding((LinearLayout) rootView, netButtonMinus,
          netButtonPlus, netQuantity);
    }
    // Resolves the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
