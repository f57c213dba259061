/*
 * Binds the download popup's views to typed fields: an inner container, a progress bar and a text
 * label. inflate builds the tree from the layout resource and passes it to bind. bind finds the
 * three children by ID in order and casts the root to CardView. The first missing child ends
 * binding with a NullPointerException that names it.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sedeliverynote.R;

public final class SedeliverynotePopupDownloadBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to CardView. Unlike downloadView, it is not looked up by
   * ID.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout downloadView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textDownload;

  private SedeliverynotePopupDownloadBinding(@NonNull CardView rootView,
                                             @NonNull ConstraintLayout downloadView,
                                             @NonNull ProgressBar progressBar,
                                             @NonNull TextView textDownload) {
    this.rootView = rootView;
    this.downloadView = downloadView;
    this.progressBar = progressBar;
    this.textDownload = textDownload;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynotePopupDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynotePopupDownloadBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
    // Always inflated unattached, so bind receives the popup's own root and never the parent.
    View root = inflater.inflate(R.layout.sedeliverynote_popup_download, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynotePopupDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the first missing child. For
    // example, if progressBar is absent, download_view has already been found and the message
    // names progressBar.
    missingId: {
      id = R.id.download_view;
      ConstraintLayout downloadView = ViewBindings.findChildViewById(rootView, id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_download;
      TextView textDownload = ViewBindings.findChildViewById(rootView, id);
      if (textDownload == null) {
        break missingId;
      }

      // The CardView cast happens after all three lookups. A root of another type throws
      // ClassCastException only once every child has been found.
      return new SedeliverynotePopupDownloadBinding((CardView) rootView, downloadView, progressBar,
          textDownload);
    }
    // Builds the exception message from the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
