/*
 * Binds item_characteristic, a LinearLayout root holding four text views, an image view and a
 * nested RelativeLayout. bind resolves the six children by id in a fixed order, breaking out of
 * the labeled block at the first null so the thrown NullPointerException names that id; when all
 * resolve it builds the binding with the root cast to LinearLayout. inflate produces the view tree
 * and hands it to bind.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemCharacteristicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView iconFile;

  @NonNull
  public final RelativeLayout rootDescriptionView;

  @NonNull
  public final TextView textAfter;

  @NonNull
  public final TextView textBefore;

  @NonNull
  public final TextView title;

  private ItemCharacteristicBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull ImageView iconFile,
      @NonNull RelativeLayout rootDescriptionView, @NonNull TextView textAfter,
      @NonNull TextView textBefore, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.iconFile = iconFile;
    this.rootDescriptionView = rootDescriptionView;
    this.textAfter = textAfter;
    this.textBefore = textBefore;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCharacteristicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCharacteristicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is left to addView below, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_characteristic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCharacteristicBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run description, icon_file, root_description_view, text_after, text_before, title;
    // for example, if the first four resolve and text_before does not, id is left at
    // R.id.text_before and title is never searched.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Some ids are snake_case (icon_file, root_description_view, text_after, text_before) while
      // the fields are camelCase; the error message uses the resource name, such as id/text_after,
      // not the field name.
      id = R.id.icon_file;
      ImageView iconFile = ViewBindings.findChildViewById(rootView, id);
      if (iconFile == null) {
        break missingId;
      }

      id = R.id.root_description_view;
      RelativeLayout rootDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (rootDescriptionView == null) {
        break missingId;
      }

      id = R.id.text_after;
      TextView textAfter = ViewBindings.findChildViewById(rootView, id);
      if (textAfter == null) {
        break missingId;
      }

      id = R.id.text_before;
      TextView textBefore = ViewBindings.findChildViewById(rootView, id);
      if (textBefore == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemCharacteristicBinding((LinearLayout) rootView, description, iconFile,
          rootDescriptionView, textAfter, textBefore, title);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
