/*
 * Finds the four id-bearing children of the tooltip layout and keeps them, with the root
 * LinearLayout, as final fields for direct access. Both inflate overloads inflate the tooltip
 * layout and pass it to bind. bind either builds the holder or throws, naming the first id it
 * could not find.
 */
package com.se.module.seeasylabel.databinding;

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

import com.se.module.seeasylabel.R;

/**
 * A view binding class for views within the layout seeasylabel_tooltip_layout.xml.
 */
public final class SeeasylabelTooltipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout seeasylabelTextLayout;

  @NonNull
  public final ImageView seeasylabelTooltipNavDown;

  @NonNull
  public final ImageView seeasylabelTooltipNavUp;

  @NonNull
  public final TextView seeasylabelTooltipText;

  /**
   * The constructor is private, so instances come only from bind after every view has been found.
   */
  private SeeasylabelTooltipLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout seeasylabelTextLayout,
      @NonNull ImageView seeasylabelTooltipNavDown, @NonNull ImageView seeasylabelTooltipNavUp,
      @NonNull TextView seeasylabelTooltipText) {
    this.rootView = rootView;
    this.seeasylabelTextLayout = seeasylabelTextLayout;
    this.seeasylabelTooltipNavDown = seeasylabelTooltipNavDown;
    this.seeasylabelTooltipNavUp = seeasylabelTooltipNavUp;
    this.seeasylabelTooltipText = seeasylabelTooltipText;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeasylabelTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeasylabelTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; attaching happens separately below. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.seeasylabel_tooltip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeasylabelTooltipLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block with id still holding the failing id, which skips
    // construction.
    missingId: {
      id = R.id.seeasylabel_textLayout;
      RelativeLayout seeasylabelTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelTextLayout == null) {
        break missingId;
      }

      id = R.id.seeasylabel_tooltip_nav_down;
      ImageView seeasylabelTooltipNavDown = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelTooltipNavDown == null) {
        break missingId;
      }

      id = R.id.seeasylabel_tooltip_nav_up;
      ImageView seeasylabelTooltipNavUp = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelTooltipNavUp == null) {
        break missingId;
      }

      id = R.id.seeasylabel_tooltip_text;
      TextView seeasylabelTooltipText = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelTooltipText == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new SeeasylabelTooltipLayoutBinding((LinearLayout) rootView, seeasylabelTextLayout,
          seeasylabelTooltipNavDown, seeasylabelTooltipNavUp, seeasylabelTooltipText);
    }
    // Turns the numeric id into its resource name for the message, for example
    // com.se.module.seeasylabel:id/seeasylabel_tooltip_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
