/*
 * Gives typed access to the views of the seelectricianrewards_gv_adapter layout, whose root is a
 * CardView. Callers either call inflate, which builds the view tree and then calls bind, or call
 * bind on a tree they already have. bind looks up seven required child views by id and fails with
 * a NullPointerException naming the first id it cannot find. The finished object only holds
 * references and does no work of its own.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seelectricianrewards.R;

/**
 * All seven child views are required. The constructor runs only after bind has found every one, so
 * no field is ever null.
 */
public final class SeelectricianrewardsGvAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout constraintCondition;

  @NonNull
  public final ImageView seelectricianrewardsImageview2;

  @NonNull
  public final TextView seelectricianrewardsTextview12;

  @NonNull
  public final TextView seelectricianrewardsTextview13;

  @NonNull
  public final TextView seelectricianrewardsTextview14;

  @NonNull
  public final TextView seelectricianrewardsTextview15;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private SeelectricianrewardsGvAdapterBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constraintCondition,
      @NonNull ImageView seelectricianrewardsImageview2,
      @NonNull TextView seelectricianrewardsTextview12,
      @NonNull TextView seelectricianrewardsTextview13,
      @NonNull TextView seelectricianrewardsTextview14,
      @NonNull TextView seelectricianrewardsTextview15, @NonNull View viewLine) {
    this.rootView = rootView;
    this.constraintCondition = constraintCondition;
    this.seelectricianrewardsImageview2 = seelectricianrewardsImageview2;
    this.seelectricianrewardsTextview12 = seelectricianrewardsTextview12;
    this.seelectricianrewardsTextview13 = seelectricianrewardsTextview13;
    this.seelectricianrewardsTextview14 = seelectricianrewardsTextview14;
    this.seelectricianrewardsTextview15 = seelectricianrewardsTextview15;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent. Without a parent the root's layout_ attributes have no LayoutParams to go
   * into, so the caller must size it when adding it.
   */
  @NonNull
  public static SeelectricianrewardsGvAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeelectricianrewardsGvAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with parent but not attached, so the parent supplies the root's
    // LayoutParams. Attaching is done separately below.
    View root = inflater.inflate(R.layout.seelectricianrewards_gv_adapter, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this fails with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated from this layout, or one with the same ids. The lookups search
   * rootView's children, and the first id that is missing ends the search.
   */
  @NonNull
  public static SeelectricianrewardsGvAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block. At that point id still holds the id
    // that failed, and the code after the block reports it.
    missingId: {
      // id is set before each lookup so the exception names the exact view that is missing, for
      // example the image view if it is the first one absent.
      id = R.id.constraint_condition;
      ConstraintLayout constraintCondition = ViewBindings.findChildViewById(rootView, id);
      if (constraintCondition == null) {
        break missingId;
      }

      id = R.id.seelectricianrewardsImageview2;
      ImageView seelectricianrewardsImageview2 = ViewBindings.findChildViewById(rootView, id);
      if (seelectricianrewardsImageview2 == null) {
        break missingId;
      }

      id = R.id.seelectricianrewardsTextview12;
      TextView seelectricianrewardsTextview12 = ViewBindings.findChildViewById(rootView, id);
      if (seelectricianrewardsTextview12 == null) {
        break missingId;
      }

      id = R.id.seelectricianrewardsTextview13;
      TextView seelectricianrewardsTextview13 = ViewBindings.findChildViewById(rootView, id);
      if (seelectricianrewardsTextview13 == null) {
        break missingId;
      }

      id = R.id.seelectricianrewardsTextview14;
      TextView seelectricianrewardsTextview14 = ViewBindings.findChildViewById(rootView, id);
      if (seelectricianrewardsTextview14 == null) {
        break missingId;
      }

      id = R.id.seelectricianrewardsTextview15;
      TextView seelectricianrewardsTextview15 = ViewBindings.findChildViewById(rootView, id);
      if (seelectricianrewardsTextview15 == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView must be a CardView. Any other root type fails here with ClassCastException, after
      // all lookups have passed.
      return new SeelectricianrewardsGvAdapterBinding((CardView) rootView, constraintCondition,
          seelectricianrewardsImageview2, seelectricianrewardsTextview12,
          seelectricianrewardsTextview13, seelectricianrewardsTextview14,
          seelectricianrewardsTextview15, viewLine);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
