/*
 * Binds the item_profile_selections_title_company_name layout: a LinearLayout root holding one
 * required TextView. inflate builds the tree and hands it to bind. bind looks the child up by id
 * and wraps the root and the child in a holder with final fields that callers read directly.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

@SuppressWarnings("ALL")
public final class ItemProfileSelectionsTitleCompanyNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemProfileSelectionTileText;

  private ItemProfileSelectionsTitleCompanyNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemProfileSelectionTileText) {
    this.rootView = rootView;
    this.itemProfileSelectionTileText = itemProfileSelectionTileText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileSelectionsTitleCompanyNameBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileSelectionsTitleCompanyNameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens below through addView, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_profile_selections_title_company_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileSelectionsTitleCompanyNameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.itemProfileSelectionTileText;
      // The child must exist before the root is cast to LinearLayout, so a wrong root type is
      // reported as ClassCastException rather than as a missing view.
      TextView itemProfileSelectionTileText = ViewBindings.findChildViewById(rootView, id);
      if (itemProfileSelectionTileText == null) {
        break missingId;
      }

      return new ItemProfileSelectionsTitleCompanyNameBinding((LinearLayout) rootView, itemProfileSelectionTileText);
    }
    // getResourceName yields text in package:type/name form, so the message names the missing view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
