/*
 * Binds the search_panel layout, whose CardView root holds an ImageView with ID scan and a
 * TextView with ID searchPanelTextView. Both inflate overloads route through bind, which checks
 * scan first and then the text view. It returns the binding only when both exist and otherwise
 * throws naming the missing ID.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

/**
 * A view binding for {@link CardView}
 */
public final class SearchPanelBinding implements ViewBinding {

  private final CardView rootView;

  public final ImageView scan;

  public final TextView searchPanelTextView;

  private SearchPanelBinding(@NonNull CardView rootView, @NonNull ImageView scan,
      @NonNull TextView searchPanelTextView) {
    this.rootView = rootView;
    this.scan = scan;
    this.searchPanelTextView = searchPanelTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,boolean attachToParent) {
    // Inflated unattached so inflate returns the CardView root; it is attached afterwards only on
    // request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.search_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scan;
      ImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      // Reached only when scan was found; if this lookup fails, id has been overwritten, so the
      // error names searchPanelTextView, not scan.
      id = R.id.searchPanelTextView;
      TextView searchPanelTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchPanelTextView == null) {
        break missingId;
      }

      // The CardView cast comes last, so a root of another type fails with ClassCastException only
      // after both children were found.
      return new SearchPanelBinding((CardView) rootView, scan, searchPanelTextView);
    }
    // Resolves the failing ID to its resource name so the exception message shows the entry name
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
