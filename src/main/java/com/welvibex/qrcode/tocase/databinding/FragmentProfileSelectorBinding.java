/*
 * Holds typed references to the eight views of the fragment_profile_selector layout and to its
 * FrameLayout root, so callers reach them without searching the hierarchy again. Inflation through
 * either inflate overload always ends in bind. bind checks the views in declaration order and
 * constructs the binding only when all of them are present; otherwise it throws a
 * NullPointerException naming the first absent id.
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
 * Every public field is final and non-null, because the only route to the constructor is through
 * bind after its checks.
 */
public final class FragmentProfileSelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton profileSelectorBack;

  @NonNull
  public final ImageView profileSelectorHeaderImage;

  @NonNull
  public final FrameLayout profileSelectorLoadingOverlay;

  @NonNull
  public final TextView profileSelectorProfileDescription;

  @NonNull
  public final RecyclerView profileSelectorProfileList;

  @NonNull
  public final ImageView profileSelectorProfileLogo;

  @NonNull
  public final TextView profileSelectorProfileTitle;

  @NonNull
  public final RetryView profileSelectorRetryView;

  /**
   * Private, so no instance can be built with views that bind has not checked.
   */
  private FragmentProfileSelectorBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton profileSelectorBack, @NonNull ImageView profileSelectorHeaderImage,
      @NonNull FrameLayout profileSelectorLoadingOverlay,
      @NonNull TextView profileSelectorProfileDescription,
      @NonNull RecyclerView profileSelectorProfileList, @NonNull ImageView profileSelectorProfileLogo,
      @NonNull TextView profileSelectorProfileTitle, @NonNull RetryView profileSelectorRetryView) {
    this.rootView = rootView;
    this.profileSelectorBack = profileSelectorBack;
    this.profileSelectorHeaderImage = profileSelectorHeaderImage;
    this.profileSelectorLoadingOverlay = profileSelectorLoadingOverlay;
    this.profileSelectorProfileDescription = profileSelectorProfileDescription;
    this.profileSelectorProfileList = profileSelectorProfileList;
    this.profileSelectorProfileLogo = profileSelectorProfileLogo;
    this.profileSelectorProfileTitle = profileSelectorProfileTitle;
    this.profileSelectorRetryView = profileSelectorRetryView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that was passed to bind, typed as the FrameLayout it was cast to.
    return rootView;
  }

  @NonNull
  public static FragmentProfileSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, because inflate returns the parent itself when attaching,
    // which bind could not use. The root is inflated detached and then added by hand below.
    View root = inflater.inflate(R.layout.fragment_profile_selector, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // Breaking from this label skips the return and lands on the error code after the block. id is
    // assigned before each lookup so that it names whichever view was missing.
    missingId: {
      id = R.id.profileSelectorBack;
      // A null result means no descendant of rootView has this id. A view with the id but of
      // another type fails the assignment with ClassCastException.
      ImageButton profileSelectorBack = ViewBindings.findChildViewById(rootView, id);
      if (profileSelectorBack == null) {
        break missingId;
      }

      id = R.id.profileSelectorHeaderImage;
      ImageView profileSelectorHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (profileSelectorHeaderImage == null) {
        break missingId;
      }

      id = R.id.profileSelectorLoadingOverlay;
      FrameLayout profileSelectorLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (profileSelectorLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.profileSelectorProfileDescription;
      TextView profileSelectorProfileDescription = ViewBindings.findChildViewById(rootView, id);
      if (profileSelectorProfileDescription == null) {
        break missingId;
      }

      id = R.id.profileSelectorProfileList;
      RecyclerView profileSelectorProfileList = ViewBindings.findChildViewById(rootView, id);
      if (profileSelectorProfileList == null) {
        break missingId;
      }

      id = R.id.profileSelectorProfileLogo;
      ImageView profileSelectorProfileLogo = ViewBindings.findChildViewById(rootView, id);
      if (profileSelectorProfileLogo == null) {
        break missingId;
      }

      id = R.id.profileSelectorProfileTitle;
      TextView profileSelectorProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileSelectorProfileTitle == null) {
        break missingId;
      }

      id = R.id.profileSelectorRetryView;
      RetryView profileSelectorRetryView = ViewBindings.findChildViewById(rootView, id);
      if (profileSelectorRetryView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a FrameLayout.
      return new FragmentProfileSelectorBinding((FrameLayout) rootView, profileSelectorBack,
          profileSelectorHeaderImage, profileSelectorLoadingOverlay,
          profileSelectorProfileDescription, profileSelectorProfileList, profileSelectorProfileLogo,
          profileSelectorProfileTitle, profileSelectorRetryView);
    }
    // Example: when profileSelectorProfileList is the first missing view, the checks stop there
    // with id equal to R.id.profileSelectorProfileList, and getResourceName yields its full
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
