/*
 * Binds the item_green_premium_attachment layout, a LinearLayout root holding a header title, a
 * nested ConstraintLayout, four text views and an image. Inflate creates the tree and calls bind,
 * which resolves the seven children in a fixed order and stops at the first one missing. On
 * success every field is set and non-null, so callers can set texts and the image without any
 * checks of their own. The nested ConstraintLayout is exposed as its own field next to the views,
 * so it can be shown, hidden or styled as a group.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemGreenPremiumAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout nested under the LinearLayout root, as opposed to rootView, which is the
   * outer layout returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout attachmentRoot;

  @NonNull
  public final TextView greenPremiumAttachmentTextAfter;

  @NonNull
  public final TextView greenPremiumAttachmentTextBefore;

  @NonNull
  public final TextView greenPremiumAttachmentTitle;

  @NonNull
  public final TextView greenPremiumHeaderTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView note;

  private ItemGreenPremiumAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout attachmentRoot,
      @NonNull TextView greenPremiumAttachmentTextAfter,
      @NonNull TextView greenPremiumAttachmentTextBefore,
      @NonNull TextView greenPremiumAttachmentTitle,
      @NonNull TextView greenPremiumHeaderTitle, @NonNull ImageView image,
      @NonNull TextView note) {
    this.rootView = rootView;
    this.attachmentRoot = attachmentRoot;
    this.greenPremiumAttachmentTextAfter = greenPremiumAttachmentTextAfter;
    this.greenPremiumAttachmentTextBefore = greenPremiumAttachmentTextBefore;
    this.greenPremiumAttachmentTitle = greenPremiumAttachmentTitle;
    this.greenPremiumHeaderTitle = greenPremiumHeaderTitle;
    this.image = image;
    this.note = note;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGreenPremiumAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's XML layout_ attributes yield no LayoutParams, leaving sizing to
    // the container that adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGreenPremiumAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the LinearLayout root instead of the parent, which bind requires; the
    // parent, when present, only supplies layout params.
    View root = inflater.inflate(R.layout.item_green_premium_attachment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGreenPremiumAttachmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookup searches the root's descendants, so the views in this list are found whether
      // they sit under attachmentRoot or directly under the outer layout.
      id = R.id.attachment_root;
      ConstraintLayout attachmentRoot = ViewBindings.findChildViewById(rootView, id);
      if (attachmentRoot == null) {
        break missingId;
      }

      id = R.id.green_premium_attachment_text_after;
      TextView greenPremiumAttachmentTextAfter = ViewBindings.findChildViewById(rootView, id);
      if (greenPremiumAttachmentTextAfter == null) {
        break missingId;
      }

      id = R.id.green_premium_attachment_text_before;
      TextView greenPremiumAttachmentTextBefore = ViewBindings.findChildViewById(rootView, id);
      if (greenPremiumAttachmentTextBefore == null) {
        break missingId;
      }

      id = R.id.green_premium_attachment_title;
      TextView greenPremiumAttachmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (greenPremiumAttachmentTitle == null) {
        break missingId;
      }

      id = R.id.green_premium_header_title;
      TextView greenPremiumHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (greenPremiumHeaderTitle == null) {
        break missingId;
      }

      // Example: if image is missing, the five earlier lookups have succeeded, id now holds
      // R.id.image, the message names image, and note is never checked.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      // Seven successful lookups lead here; the cast then requires the root to be a LinearLayout,
      // or it throws ClassCastException.
      return new ItemGreenPremiumAttachmentBinding((LinearLayout) rootView, attachmentRoot,
          greenPremiumAttachmentTextAfter, greenPremiumAttachmentTextBefore,
          greenPremiumAttachmentTitle, greenPremiumHeaderTitle, image, note);
    }
    // Converts the failing id to its resource name of the form package:id/name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
