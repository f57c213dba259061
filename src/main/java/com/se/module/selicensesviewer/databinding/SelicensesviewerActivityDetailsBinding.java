/*
 * Binds the licence details layout. inflate loads selicensesviewer_activity_details and passes its
 * root to bind, which finds the URL text, web view, list and toolbar by id and keeps them in
 * public final fields. The lookups run in a fixed order and stop at the first view not found, so a
 * returned binding holds all four; getRoot gives back the layout's root LinearLayout.
 */
package com.se.module.selicensesviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.se.module.selicensesviewer.R;

public final class SelicensesviewerActivityDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView libraryUrl;

  @NonNull
  public final WebView licenseDetailsWebview;

  @NonNull
  public final RecyclerView recyclerViewLicensesDetails;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private SelicensesviewerActivityDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView libraryUrl, @NonNull WebView licenseDetailsWebview, @NonNull RecyclerView recyclerViewLicensesDetails, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.libraryUrl = libraryUrl;
    this.licenseDetailsWebview = licenseDetailsWebview;
    this.recyclerViewLicensesDetails = recyclerViewLicensesDetails;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelicensesviewerActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelicensesviewerActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view itself when asked; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.selicensesviewer_activity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelicensesviewerActivityDetailsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.libraryUrl;
      TextView libraryUrl = ViewBindings.findChildViewById(rootView, id);
      if (libraryUrl == null) {
        break missingId;
      }

      id = R.id.licenseDetailsWebview;
      WebView licenseDetailsWebview = ViewBindings.findChildViewById(rootView, id);
      if (licenseDetailsWebview == null) {
        break missingId;
      }

      id = R.id.recyclerViewLicensesDetails;
      RecyclerView recyclerViewLicensesDetails = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLicensesDetails == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new SelicensesviewerActivityDetailsBinding((LinearLayout) rootView, libraryUrl, licenseDetailsWebview, recyclerViewLicensesDetails, toolbar);
    }
    // Resolves the id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
