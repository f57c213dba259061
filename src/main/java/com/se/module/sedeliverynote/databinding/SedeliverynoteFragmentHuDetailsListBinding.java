/*
 * Binds the handling-unit details list layout: a ConstraintLayout root with a TextView, a save
 * button, a select-all checkbox, a LinearLayout, an included toolbar header wrapped in its own
 * binding, and a RecyclerView. inflate builds the tree from
 * R.layout.sedeliverynote_fragment_hu_details_list and hands it to bind, which finds the six
 * children in a fixed order. A missing child stops bind with a NullPointerException that names its
 * ID, so no binding is returned with an absent view.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sedeliverynote.R;

public final class SedeliverynoteFragmentHuDetailsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView boxid;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox checkboxSelectAll;

  @NonNull
  public final LinearLayout layoutBox;

  /**
   * Uses the same toolbar header binding type as the landing and filter bindings, but it is found
   * under the ID layout_header rather than toolbar, so the include in this layout must carry that
   * ID.
   */
  @NonNull
  public final SedeliverynoteToolbarHeaderBinding layoutHeader;

  @NonNull
  public final RecyclerView list;

  private SedeliverynoteFragmentHuDetailsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView boxid, @NonNull Button btnSave, @NonNull CheckBox checkboxSelectAll,
      @NonNull LinearLayout layoutBox, @NonNull SedeliverynoteToolbarHeaderBinding layoutHeader,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.boxid = boxid;
    this.btnSave = btnSave;
    this.checkboxSelectAll = checkboxSelectAll;
    this.layoutBox = layoutBox;
    this.layoutHeader = layoutHeader;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteFragmentHuDetailsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteFragmentHuDetailsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; attaching happens only when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.sedeliverynote_fragment_hu_details_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteFragmentHuDetailsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so breaking out leaves the missing view's ID ready for
    // the error path after the block.
    missingId: {
      id = R.id.boxid;
      TextView boxid = ViewBindings.findChildViewById(rootView, id);
      if (boxid == null) {
        break missingId;
      }

      // R.id.btnSave is camel-cased while R.id.checkbox_select_all below is not; each lookup must
      // match the exact ID name in the layout XML.
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.checkbox_select_all;
      CheckBox checkboxSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelectAll == null) {
        break missingId;
      }

      id = R.id.layout_box;
      LinearLayout layoutBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutBox == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The header include is wrapped by its own binding's bind before the list is looked up, so
      // any exception from that call is raised first.
      SedeliverynoteToolbarHeaderBinding binding_layoutHeader = SedeliverynoteToolbarHeaderBinding.bind(layoutHeader);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise ClassCastException is thrown;
      // arguments follow the constructor's parameter order.
      return new SedeliverynoteFragmentHuDetailsListBinding((ConstraintLayout) rootView, boxid, btnSave,
          checkboxSelectAll, layoutBox, binding_layoutHeader, list);
    }
    // For example, with every earlier view present but the RecyclerView missing, id is R.id.list
    // and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
