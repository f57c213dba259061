// Generated form of a view binding: the fragment's layout res/layout/fragment_order_list.xml.
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvibex.qrcode.tocase.R;
import com.welvibex.torvaTro.widget.searchview.MaterialSearchView;

/**
 * Holds the order list screen's root FrameLayout and eight child views: the order-source
 * container, spinner and arrow, the main layout, the list, the search view, the shadow view and
 * the toolbar. All of them are required, and bind fails on the first one that is absent.
 */
public final class FragmentOrderListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerOrderSource;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A custom view; the lookup depends only on the id, but the assignment needs this class or a
   * subclass.
   */
  @NonNull
  public final MaterialSearchView searchView;

  /**
   * Typed as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final Spinner spinnerOrderSource;

  @NonNull
  public final ImageView spinnerOrderSourceArrow;

  @NonNull
  public final Toolbar toolbar;

  private FragmentOrderListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerOrderSource,
      @NonNull LinearLayout mainLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull MaterialSearchView searchView,
      @NonNull View shadowView,
      @NonNull Spinner spinnerOrderSource,
      @NonNull ImageView spinnerOrderSourceArrow,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.containerOrderSource = containerOrderSource;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.shadowView = shadowView;
    this.spinnerOrderSource = spinnerOrderSource;
    this.spinnerOrderSourceArrow = spinnerOrderSourceArrow;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root held since bind.
    return rootView;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout_ attributes cannot become LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built; inflate is told not to attach so it
    // returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups in field order; whichever fails first ends the block, and id still holds that
    // view's id for the message.
    missingId: {
      id = R.id.containerOrderSource;
      LinearLayout containerOrderSource = ViewBindings.findChildViewById(rootView, id);
      if (containerOrderSource == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      MaterialSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.spinnerOrderSource;
      Spinner spinnerOrderSource = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOrderSource == null) {
        break missingId;
      }

      id = R.id.spinnerOrderSourceArrow;
      ImageView spinnerOrderSourceArrow = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOrderSourceArrow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Fields reach the constructor in declaration order; the root must be a FrameLayout or the
      // cast throws.
      return new FragmentOrderListBinding((FrameLayout) rootView, containerOrderSource, mainLayout, recyclerView, searchView, shadowView, spinnerOrderSource, spinnerOrderSourceArrow, toolbar);
    }
    // Runs only after a break out of missingId; the local variable reuses the label's name, which
    // Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, for example a name ending in
    // ":id/toolbar" when the toolbar is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
