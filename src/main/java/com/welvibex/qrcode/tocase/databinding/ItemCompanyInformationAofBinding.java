/*
 * Gives typed access to the item_company_information_aof layout, whose root is a single TextView.
 * Both inflate overloads end in bind, which casts that root and exposes it twice: through
 * getRoot() and as itemAofSelectionText.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvibex.qrcode.tocase.R;

public final class ItemCompanyInformationAofBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Holds the same TextView as rootView, since there is no child view to look up.
   */
  @NonNull
  public final TextView itemAofSelectionText;

  private ItemCompanyInformationAofBinding(@NonNull TextView rootView,
      @NonNull TextView itemAofSelectionText) {
    this.rootView = rootView;
    this.itemAofSelectionText = itemAofSelectionText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyInformationAofBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyInformationAofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout params come from it, but attaching is left to the next
    // step. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_company_information_aof, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyInformationAofBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException when the view passed in is not a TextView.
    TextView itemAofSelectionText = (TextView) rootView;

    return new ItemCompanyInformationAofBinding((TextView) rootView, itemAofSelectionText);
  }
}
