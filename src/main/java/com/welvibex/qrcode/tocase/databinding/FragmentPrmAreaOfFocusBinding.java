/*
 * Connects the fragment_prm_area_of_focus layout to typed references for its FrameLayout root and
 * eight views below it. These are an ImageButton, two ImageViews, a FrameLayout overlay, two
 * TextViews, a RecyclerView and a RetryView, all with ids beginning areaOfFocusSelection. inflate
 * builds the view tree and calls bind, which checks the eight ids in field order. A binding exists
 * only when all eight were found and the root is a FrameLayout; otherwise bind throws.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

/**
 * Holds final references set once in the private constructor, so an instance cannot be changed to
 * point at other views after bind returns it.
 */
public final class FragmentPrmAreaOfFocusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton areaOfFocusSelectionBack;

  @NonNull
  public final ImageView areaOfFocusSelectionHeaderImage;

  /**
   * Declared as a FrameLayout, distinct from the root FrameLayout; bind finds it by id beneath the
   * root, so it cannot be the root itself.
   */
  @NonNull
  public final FrameLayout areaOfFocusSelectionLoadingOverlay;

  @NonNull
  public final TextView areaOfFocusSelectionProfileDescription;

  @NonNull
  public final RecyclerView areaOfFocusSelectionProfileList;

  @NonNull
  public final ImageView areaOfFocusSelectionProfileLogo;

  @NonNull
  public final TextView areaOfFocusSelectionProfileTitle;

  @NonNull
  public final RetryView areaOfFocusSelectionRetryView;

  private FragmentPrmAreaOfFocusBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton areaOfFocusSelectionBack,
      @NonNull ImageView areaOfFocusSelectionHeaderImage,
      @NonNull FrameLayout areaOfFocusSelectionLoadingOverlay,
      @NonNull TextView areaOfFocusSelectionProfileDescription,
      @NonNull RecyclerView areaOfFocusSelectionProfileList,
      @NonNull ImageView areaOfFocusSelectionProfileLogo,
      @NonNull TextView areaOfFocusSelectionProfileTitle,
      @NonNull RetryView areaOfFocusSelectionRetryView) {
    this.rootView = rootView;
    this.areaOfFocusSelectionBack = areaOfFocusSelectionBack;
    this.areaOfFocusSelectionHeaderImage = areaOfFocusSelectionHeaderImage;
    this.areaOfFocusSelectionLoadingOverlay = areaOfFocusSelectionLoadingOverlay;
    this.areaOfFocusSelectionProfileDescription = areaOfFocusSelectionProfileDescription;
    this.areaOfFocusSelectionProfileList = areaOfFocusSelectionProfileList;
    this.areaOfFocusSelectionProfileLogo = areaOfFocusSelectionProfileLogo;
    this.areaOfFocusSelectionProfileTitle = areaOfFocusSelectionProfileTitle;
    this.areaOfFocusSelectionRetryView = areaOfFocusSelectionRetryView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrmAreaOfFocusBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrmAreaOfFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root. The parent, when given,
    // only supplies layout params until addView below, which needs it non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_prm_area_of_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrmAreaOfFocusBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the same error code with id still holding
    // the id just searched for.
    missingId: {
      id = R.id.areaOfFocusSelectionBack;
      ImageButton areaOfFocusSelectionBack = ViewBindings.findChildViewById(rootView, id);
      if (areaOfFocusSelectionBack == null) {
        break missingId;
      }

      id = R.id.areaOfFocusSelectionHeaderImage;
      ImageView areaOfFocusSelectionHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (areaOfFocusSelectionHeaderImage == null) {
        break missingId;
      }

      id = R.id.areaOfFocusSelectionLoadingOverlay;
      FrameLayout areaOfFocusSelectionLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (areaOfFocusSelectionLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.areaOfFocusSelectionProfileDescription;
      TextView areaOfFocusSelectionProfileDescription = ViewBindings.findChildViewById(rootView, id);
      if (areaOfFocusSelectionProfileDescription == null) {
        break missingId;
      }

      id = R.id.areaOfFocusSelectionProfileList;
      RecyclerView areaOfFocusSelectionProfileList = ViewBindings.findChildViewById(rootView, id);
      if (areaOfFocusSelectionProfileList == null) {
        break missingId;
      }

      id = R.id.areaOfFocusSelectionProfileLogo;
      ImageView areaOfFocusSelectionProfileLogo = ViewBindings.findChildViewById(rootView, id);
      if (areaOfFocusSelectionProfileLogo == null) {
        break missingId;
      }

      id = R.id.areaOfFocusSelectionProfileTitle;
      TextView areaOfFocusSelectionProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (areaOfFocusSelectionProfileTitle == null) {
        break missingId;
      }

      id = R.id.areaOfFocusSelectionRetryView;
      RetryView areaOfFocusSelectionRetryView = ViewBindings.findChildViewById(rootView, id);
      if (areaOfFocusSelectionRetryView == null) {
        break missingId;
      }

      // Reached only after all eight lookups return views; if the root is not a FrameLayout, the
      // cast throws ClassCastException instead of the NullPointerException below.
      return new FragmentPrmAreaOfFocusBinding((FrameLayout) rootView, areaOfFocusSelectionBack,
          areaOfFocusSelectionHeaderImage, areaOfFocusSelectionLoadingOverlay,
          areaOfFocusSelectionProfileDescription, areaOfFocusSelectionProfileList,
          areaOfFocusSelectionProfileLogo, areaOfFocusSelectionProfileTitle,
          areaOfFocusSelectionRetryView);
    }
    // Example: if areaOfFocusSelectionProfileList is missing but the earlier four are present, id
    // is R.id.areaOfFocusSelectionProfileList, and the message ends with its name, of the form
    // package:id/areaOfFocusSelectionProfileList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
