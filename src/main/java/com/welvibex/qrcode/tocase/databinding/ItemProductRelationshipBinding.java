/*
 * Binds the item_product_relationship layout: a LinearLayout root with eight required descendants,
 * namely a favorite image button, a view-all button, an image, an inner productRoot layout and
 * four text views. inflate inflates the layout and calls bind. bind resolves each descendant in
 * field order and throws with the resource name of the first one it cannot find. Only then does it
 * build the binding, so every public field is non-null.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemProductRelationshipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnRelatedFavorite;

  @NonNull
  public final Button btnRelatedViewAll;

  @NonNull
  public final ImageView ivRelatedImage;

  /**
   * Found by id among the descendants, so this is a nested LinearLayout and never the same object
   * as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout productRoot;

  @NonNull
  public final TextView txtRelatedHeader;

  @NonNull
  public final TextView txtRelatedPrice;

  @NonNull
  public final TextView txtRelatedSubtitle;

  @NonNull
  public final TextView txtRelatedTitle;

  private ItemProductRelationshipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnRelatedFavorite, @NonNull Button btnRelatedViewAll,
      @NonNull ImageView ivRelatedImage, @NonNull LinearLayout productRoot,
      @NonNull TextView txtRelatedHeader, @NonNull TextView txtRelatedPrice,
      @NonNull TextView txtRelatedSubtitle, @NonNull TextView txtRelatedTitle) {
    this.rootView = rootView;
    this.btnRelatedFavorite = btnRelatedFavorite;
    this.btnRelatedViewAll = btnRelatedViewAll;
    this.ivRelatedImage = ivRelatedImage;
    this.productRoot = productRoot;
    this.txtRelatedHeader = txtRelatedHeader;
    this.txtRelatedPrice = txtRelatedPrice;
    this.txtRelatedSubtitle = txtRelatedSubtitle;
    this.txtRelatedTitle = txtRelatedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned because attachToRoot is false. A non-null parent only
    // contributes layout params unless attachToParent asks for an explicit addView.
    View root = inflater.inflate(R.layout.item_product_relationship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductRelationshipBinding bind(@NonNull View rootView) {
    int id;
    // Every missing child sets id and leaves the block early, so falling out of the block always
    // means a failure. If, for example, both ivRelatedImage and txtRelatedTitle are absent,
    // ivRelatedImage is checked third and is reported, and txtRelatedTitle is never looked up.
    missingId: {
      // The generic lookup casts to ImageButton on assignment, so a view with this id but of
      // another type throws ClassCastException instead of the missing-view error.
      ImageButton btnRelatedFavorite = ViewBindings.findChildViewById(rootView, R.id.btnRelatedFavorite);
      if (btnRelatedFavorite == null) {
        id = R.id.btnRelatedFavorite;
        break missingId;
      }

      Button btnRelatedViewAll = ViewBindings.findChildViewById(rootView, R.id.btnRelatedViewAll);
      if (btnRelatedViewAll == null) {
        id = R.id.btnRelatedViewAll;
        break missingId;
      }

      ImageView ivRelatedImage = ViewBindings.findChildViewById(rootView, R.id.ivRelatedImage);
      if (ivRelatedImage == null) {
        id = R.id.ivRelatedImage;
        break missingId;
      }

      // This lookup can only return a descendant, which is why productRoot needs its own id in the
      // layout.
      LinearLayout productRoot = ViewBindings.findChildViewById(rootView, R.id.productRoot);
      if (productRoot == null) {
        id = R.id.productRoot;
        break missingId;
      }

      TextView txtRelatedHeader = ViewBindings.findChildViewById(rootView, R.id.txtRelatedHeader);
      if (txtRelatedHeader == null) {
        id = R.id.txtRelatedHeader;
        break missingId;
      }

      TextView txtRelatedPrice = ViewBindings.findChildViewById(rootView, R.id.txtRelatedPrice);
      if (txtRelatedPrice == null) {
        id = R.id.txtRelatedPrice;
        break missingId;
      }

      TextView txtRelatedSubtitle = ViewBindings.findChildViewById(rootView, R.id.txtRelatedSubtitle);
      if (txtRelatedSubtitle == null) {
        id = R.id.txtRelatedSubtitle;
        break missingId;
      }

      TextView txtRelatedTitle = ViewBindings.findChildViewById(rootView, R.id.txtRelatedTitle);
      if (txtRelatedTitle == null) {
        id = R.id.txtRelatedTitle;
        break missingId;
      }

      // The root cast to LinearLayout comes after all eight lookups, so a wrong root type surfaces
      // only once every child is present.
      return new ItemProductRelationshipBinding((LinearLayout) rootView, btnRelatedFavorite,
          btnRelatedViewAll, ivRelatedImage, productRoot, txtRelatedHeader, txtRelatedPrice,
          txtRelatedSubtitle, txtRelatedTitle);
    }
    // getResourceName expands the recorded numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
