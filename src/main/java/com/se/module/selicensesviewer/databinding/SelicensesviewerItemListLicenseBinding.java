/*
 * Binds one row of the licence list. inflate loads selicensesviewer_item_list_license, and bind
 * finds its library name text by id, throwing with that id's resource name when it is absent.
 */
package com.se.module.selicensesviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.se.module.selicensesviewer.R;

public final class SelicensesviewerItemListLicenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView libName;

  private SelicensesviewerItemListLicenseBinding(@NonNull LinearLayout rootView, @NonNull TextView libName) {
    this.rootView = rootView;
    this.libName = libName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelicensesviewerItemListLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelicensesviewerItemListLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds to parent only when asked; a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.selicensesviewer_item_list_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelicensesviewerItemListLicenseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the throw below can name it.
      id = R.id.libName;
      TextView libName = ViewBindings.findChildViewById(rootView, id);
      if (libName == null) {
        break missingId;
      }

      // Requires the row's root to be a LinearLayout.
      return new SelicensesviewerItemListLicenseBinding((LinearLayout) rootView, libName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
