/*
 * Binds the item_asset_obs_report layout, whose root is a CardView rather than a LinearLayout.
 * Inside it are a progress bar, a ConstraintLayout section and a title text. inflate creates the
 * view tree and passes its root to bind. bind looks up the three children in that order and builds
 * the instance only if all exist. Otherwise it throws a NullPointerException naming the first
 * missing resource.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemAssetObsReportBinding implements ViewBinding {
  /**
   * Typed as CardView because the layout root is one; bind casts the given view to this type after
   * the lookups.
   */
  private final CardView rootView;

  public final ProgressBar obsolescenceReportLoading;

  public final ConstraintLayout obsolescenceReportSection;

  public final TextView obsolescenceReportTitle;

  private ItemAssetObsReportBinding(CardView rootView, ProgressBar obsolescenceReportLoading,
      ConstraintLayout obsolescenceReportSection, TextView obsolescenceReportTitle) {
    this.rootView = rootView;
    this.obsolescenceReportLoading = obsolescenceReportLoading;
    this.obsolescenceReportSection = obsolescenceReportSection;
    this.obsolescenceReportTitle = obsolescenceReportTitle;
  }

  /**
   * Narrows the interface's View return type to CardView, so callers can use card methods without
   * a cast.
   */
  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemAssetObsReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAssetObsReportBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind receives the card itself rather than the parent it may later be
    // added to.
    View root = inflater.inflate(R.layout.item_asset_obs_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The loading bar is checked first, then the section, then the title. When several are missing,
   * that order decides which one is named.
   */
  public static ItemAssetObsReportBinding bind(View rootView) {
    // On the first missing view, break out and report its resource name.
    ProgressBar obsolescenceReportLoading;
    ConstraintLayout obsolescenceReportSection;
    TextView obsolescenceReportTitle;

    int id;
    missingId: {
      id = R.id.obsolescenceReportLoading;
      obsolescenceReportLoading = ViewBindings.findChildViewById(rootView, id);
      if (obsolescenceReportLoading == null) {
        break missingId;
      }

      id = R.id.obsolescenceReportSection;
      obsolescenceReportSection = ViewBindings.findChildViewById(rootView, id);
      if (obsolescenceReportSection == null) {
        break missingId;
      }

      id = R.id.obsolescenceReportTitle;
      obsolescenceReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (obsolescenceReportTitle == null) {
        break missingId;
      }

      // The cast to CardView runs only after all three lookups succeed; a root of another type
      // fails here with ClassCastException.
      return new ItemAssetObsReportBinding((CardView) rootView, obsolescenceReportLoading,
          obsolescenceReportSection, obsolescenceReportTitle);
    }
    // Gives the failing ID as a resource name such as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
