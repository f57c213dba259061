/*
 * Wraps the activity_fragment_holder layout so its FrameLayout root and six child views can be
 * reached as typed final fields. Both inflate overloads end in bind. bind looks up each child by
 * id in a fixed order and builds the object only when every one is found. The object holds only
 * these references, which are set once in the constructor.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvibex.qrcode.tocase.R;

/**
 * Instances come only from bind or the inflate overloads, because the constructor is private and
 * every field is final.
 */
public final class ActivityFragmentHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bigCartImg;

  @NonNull
  public final FrameLayout containerHolder;

  @NonNull
  public final FrameLayout emptyHolder;

  @NonNull
  public final FloatingActionButton floatingBtnEmptyHolder;

  @NonNull
  public final ProgressBar progressHolder;

  @NonNull
  public final Toolbar toolbarEmptyHolder;

  private ActivityFragmentHolderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bigCartImg, @NonNull FrameLayout containerHolder,
      @NonNull FrameLayout emptyHolder, @NonNull FloatingActionButton floatingBtnEmptyHolder,
      @NonNull ProgressBar progressHolder, @NonNull Toolbar toolbarEmptyHolder) {
    this.rootView = rootView;
    this.bigCartImg = bigCartImg;
    this.containerHolder = containerHolder;
    this.emptyHolder = emptyHolder;
    this.floatingBtnEmptyHolder = floatingBtnEmptyHolder;
    this.progressHolder = progressHolder;
    this.toolbarEmptyHolder = toolbarEmptyHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but parent is still passed so the root's layout
    // parameters can be resolved against it. Attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_fragment_holder, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentHolderBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the root's descendants but not the root itself. Each lookup
    // stores its id first, so when a break leaves this block, id still names the view that was not
    // found. For example, if containerHolder is absent, id equals R.id.containerHolder, and the
    // big_cart_img lookup has already succeeded.
    missingId: {
      id = R.id.big_cart_img;
      ImageView bigCartImg = ViewBindings.findChildViewById(rootView, id);
      if (bigCartImg == null) {
        break missingId;
      }

      id = R.id.containerHolder;
      FrameLayout containerHolder = ViewBindings.findChildViewById(rootView, id);
      if (containerHolder == null) {
        break missingId;
      }

      id = R.id.emptyHolder;
      FrameLayout emptyHolder = ViewBindings.findChildViewById(rootView, id);
      if (emptyHolder == null) {
        break missingId;
      }

      id = R.id.floatingBtnEmptyHolder;
      FloatingActionButton floatingBtnEmptyHolder = ViewBindings.findChildViewById(rootView, id);
      if (floatingBtnEmptyHolder == null) {
        break missingId;
      }

      id = R.id.progressHolder;
      ProgressBar progressHolder = ViewBindings.findChildViewById(rootView, id);
      if (progressHolder == null) {
        break missingId;
      }

      id = R.id.toolbarEmptyHolder;
      Toolbar toolbarEmptyHolder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEmptyHolder == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. A root of another type fails here with
      // ClassCastException, not with the missing-id message.
      return new ActivityFragmentHolderBinding((FrameLayout) rootView, bigCartImg, containerHolder,
          emptyHolder, floatingBtnEmptyHolder, progressHolder, toolbarEmptyHolder);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
