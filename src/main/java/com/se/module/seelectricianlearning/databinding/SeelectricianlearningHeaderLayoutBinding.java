/*
 * View binding for the screen header: bind finds the back button, title text and language icon by
 * id and returns them together with the root, which also serves as the header field. inflate
 * inflates detached and adds the view to the parent itself when asked, then delegates to bind.
 */
package com.se.module.seelectricianlearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seelectricianlearning.R;

public final class SeelectricianlearningHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView headerTitleTv;

  @NonNull
  public final ImageView languageSelectionIv;

  private SeelectricianlearningHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ConstraintLayout header,
      @NonNull TextView headerTitleTv, @NonNull ImageView languageSelectionIv) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.header = header;
    this.headerTitleTv = headerTitleTv;
    this.languageSelectionIv = languageSelectionIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeelectricianlearningHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeelectricianlearningHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater; a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.seelectricianlearning_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeelectricianlearningHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is overwritten before each lookup so the thrown message names the first
    // absent view; views after it are not checked.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root view itself is the header layout
      ConstraintLayout header = (ConstraintLayout) rootView;

      id = R.id.headerTitleTv;
      TextView headerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTv == null) {
        break missingId;
      }

      id = R.id.languageSelectionIv;
      ImageView languageSelectionIv = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectionIv == null) {
        break missingId;
      }

      // header and rootView are the same object, so getRoot() and the header field return one
      // instance.
      return new SeelectricianlearningHeaderLayoutBinding((ConstraintLayout) rootView, backButton,
          header, headerTitleTv, languageSelectionIv);
    }
    // Any failed lookup ends here with a NullPointerException naming the id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
