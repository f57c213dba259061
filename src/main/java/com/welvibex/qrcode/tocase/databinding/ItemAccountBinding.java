/*
 * Binds an account list row to typed fields: two check icons, company name and address, a
 * no-account frame with its text, a section header and an options icon. The itemAccount field is
 * the row's own root rather than a child. inflate builds R.layout.item_account and hands the tree
 * to bind. bind looks up the remaining eight ids in order and throws at the first absent one, so
 * every public field is non-null on a returned instance.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemAccountBinding implements ViewBinding {
  /**
   * Always the same object as itemAccount: bind passes the one rootView to both constructor slots.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView checkItem;

  @NonNull
  public final AppCompatImageView checkNoItem;

  @NonNull
  public final TextView companyAddress;

  @NonNull
  public final TextView companyName;

  /**
   * Refers to the root LinearLayout itself, not to a nested view, so changes made through it
   * affect the whole row.
   */
  @NonNull
  public final LinearLayout itemAccount;

  @NonNull
  public final FrameLayout noAccountLayout;

  @NonNull
  public final TextView noAccountTxt;

  @NonNull
  public final TextView section;

  @NonNull
  public final ImageView viewOptions;

  private ItemAccountBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView checkItem,
      @NonNull AppCompatImageView checkNoItem, @NonNull TextView companyAddress,
      @NonNull TextView companyName, @NonNull LinearLayout itemAccount,
      @NonNull FrameLayout noAccountLayout, @NonNull TextView noAccountTxt,
      @NonNull TextView section, @NonNull ImageView viewOptions) {
    this.rootView = rootView;
    this.checkItem = checkItem;
    this.checkNoItem = checkNoItem;
    this.companyAddress = companyAddress;
    this.companyName = companyName;
    this.itemAccount = itemAccount;
    this.noAccountLayout = noAccountLayout;
    this.noAccountTxt = noAccountTxt;
    this.section = section;
    this.viewOptions = viewOptions;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent. A list adapter would normally use the three-argument form
    // with its parent so that row layout params resolve.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the new row is not added to parent, which suits adapters that
    // attach rows themselves. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountBinding bind(@NonNull View rootView) {
    // After a break this holds the id of the failed lookup. The cast for itemAccount does not
    // change it, because that step cannot miss.
    int id;
    missingId: {
      id = R.id.checkItem;
      // The generic lookup result is cast to AppCompatImageView here, so a view with this id of
      // another class throws ClassCastException rather than being reported as missing.
      AppCompatImageView checkItem = ViewBindings.findChildViewById(rootView, id);
      if (checkItem == null) {
        break missingId;
      }

      id = R.id.checkNoItem;
      AppCompatImageView checkNoItem = ViewBindings.findChildViewById(rootView, id);
      if (checkNoItem == null) {
        break missingId;
      }

      id = R.id.companyAddress;
      TextView companyAddress = ViewBindings.findChildViewById(rootView, id);
      if (companyAddress == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      // The root is taken by casting, not by lookup, because findChildViewById searches only below
      // the root and would not return the root even if it carries this id.
      LinearLayout itemAccount = (LinearLayout) rootView;

      id = R.id.noAccountLayout;
      FrameLayout noAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAccountLayout == null) {
        break missingId;
      }

      id = R.id.noAccountTxt;
      TextView noAccountTxt = ViewBindings.findChildViewById(rootView, id);
      if (noAccountTxt == null) {
        break missingId;
      }

      id = R.id.section;
      TextView section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = R.id.viewOptions;
      ImageView viewOptions = ViewBindings.findChildViewById(rootView, id);
      if (viewOptions == null) {
        break missingId;
      }

      // The same rootView is passed twice, once as the private root and once as itemAccount. The
      // cast throws if the layout's top element is not a LinearLayout.
      return new ItemAccountBinding((LinearLayout) rootView, checkItem, checkNoItem, companyAddress,
          companyName, itemAccount, noAccountLayout, noAccountTxt, section, viewOptions);
    }
    // Only a break reaches here. If checkNoItem were missing, the message would end in
    // id/checkNoItem and the six lookups after it would not run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
