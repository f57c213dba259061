/*
 * Binds the fragment_extended_catalog_business layout, whose RelativeLayout root holds a search
 * card, a list and an included progress overlay. The included part is exposed not as a bare View
 * but as its own ViewProgressFullScreenShadowBinding, so callers reach its children through that
 * nested object. As in the other bindings, inflate leads to bind, which checks each id in turn and
 * throws, naming the first one it cannot find.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class FragmentExtendedCatalogBusinessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView extendedCatalogSearch;

  @NonNull
  public final RecyclerView list;

  /**
   * This field is a nested binding rather than a view. bind builds it from the view found under
   * view_progress_full_screen_shadow.
   */
  @NonNull
  public final ViewProgressFullScreenShadowBinding viewProgressFullScreenShadow;

  private FragmentExtendedCatalogBusinessBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView extendedCatalogSearch, @NonNull RecyclerView list,
      @NonNull ViewProgressFullScreenShadowBinding viewProgressFullScreenShadow) {
    this.rootView = rootView;
    this.extendedCatalogSearch = extendedCatalogSearch;
    this.list = list;
    this.viewProgressFullScreenShadow = viewProgressFullScreenShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtendedCatalogBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtendedCatalogBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_extended_catalog_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtendedCatalogBusinessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.extended_catalog_search;
      CardView extendedCatalogSearch = ViewBindings.findChildViewById(rootView, id);
      if (extendedCatalogSearch == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.view_progress_full_screen_shadow;
      // The include's root is looked up as a plain View, because its own children are resolved by
      // the nested binding, not here.
      View viewProgressFullScreenShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressFullScreenShadow == null) {
        break missingId;
      }
      // This runs only after the include's root was found. Any exception thrown inside the nested
      // bind is not caught here, so it passes out of this method unchanged instead of taking the
      // missing-id path below.
      ViewProgressFullScreenShadowBinding binding_viewProgressFullScreenShadow = ViewProgressFullScreenShadowBinding.bind(viewProgressFullScreenShadow);

      return new FragmentExtendedCatalogBusinessBinding((RelativeLayout) rootView,
          extendedCatalogSearch, list, binding_viewProgressFullScreenShadow);
    }
    // This path covers only the three lookups made directly in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
