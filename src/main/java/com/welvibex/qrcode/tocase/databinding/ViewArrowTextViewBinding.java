/*
 * Gives typed access to the view_arrow_text_view layout's main text, right arrow icon and hint
 * text. inflate creates the tree and bind resolves the three children by id, in order. Any missing
 * child makes bind throw, naming that id.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ViewArrowTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final ImageView rightArrowIcon;

  @NonNull
  public final TextView tvHint;

  private ViewArrowTextViewBinding(@NonNull LinearLayout rootView, @NonNull TextView mainText,
      @NonNull ImageView rightArrowIcon, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.mainText = mainText;
    this.rightArrowIcon = rightArrowIcon;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArrowTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is unattached and the root's layout attributes are
    // not tied to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArrowTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_arrow_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArrowTextViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup records its id before the null check. If main_text is present but
    // right_arrow_icon is not, the break leaves id at right_arrow_icon, tv_hint is never searched,
    // and the message names right_arrow_icon.
    missingId: {
      id = R.id.main_text;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.right_arrow_icon;
      ImageView rightArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIcon == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The root must be a LinearLayout to match the field type, or this cast throws
      // ClassCastException.
      return new ViewArrowTextViewBinding((LinearLayout) rootView, mainText, rightArrowIcon,
          tvHint);
    }
    // This is reached only by a break, so id is the first required child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
