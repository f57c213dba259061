/*
 * Binds the activity_create_customer form layout. inflate builds the view tree and passes the root
 * to bind, which looks up nine required children: five MaterialEditText inputs, an IconedButton, a
 * TextView, an AppBarLayout and a Toolbar. It returns them with the root, or throws for the first
 * one absent. The root must be a LinearLayout, and the final fields keep a binding tied to the
 * tree it was built from.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welvibex.torvaTro.views.IconedButton;
import com.welvibex.torvaTro.widget.MaterialEditText;
import com.welvibex.qrcode.tocase.R;

public final class ActivityCreateCustomerBinding implements ViewBinding {
   @NonNull
  private final LinearLayout rootView;

   @NonNull
  public final MaterialEditText inputCustomerAddress;

   @NonNull
  public final MaterialEditText inputCustomerEmail;

   @NonNull
  public final MaterialEditText inputCustomerFirstName;

   @NonNull
  public final MaterialEditText inputCustomerLastName;

   @NonNull
  public final MaterialEditText inputCustomerPhone;

   @NonNull
  public final IconedButton saveCustomerInformationButton;

   /**
    * Declared as TextView, so a view of any TextView subclass, a Button for instance, also
    * satisfies this field.
    */
   @NonNull
  public final TextView selectCustomerFromContactsButton;

   /**
    * Typed as the AppBarLayout; the Toolbar widget itself is toolbarCreateCustomer.
    */
   @NonNull
  public final AppBarLayout toolbar;

   @NonNull
  public final Toolbar toolbarCreateCustomer;

  private ActivityCreateCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText inputCustomerAddress,
      @NonNull MaterialEditText inputCustomerEmail,
      @NonNull MaterialEditText inputCustomerFirstName,
      @NonNull MaterialEditText inputCustomerLastName,
      @NonNull MaterialEditText inputCustomerPhone,
      @NonNull IconedButton saveCustomerInformationButton,
      @NonNull TextView selectCustomerFromContactsButton, @NonNull AppBarLayout toolbar,
      @NonNull Toolbar toolbarCreateCustomer) {
    this.rootView = rootView;
    this.inputCustomerAddress = inputCustomerAddress;
    this.inputCustomerEmail = inputCustomerEmail;
    this.inputCustomerFirstName = inputCustomerFirstName;
    this.inputCustomerLastName = inputCustomerLastName;
    this.inputCustomerPhone = inputCustomerPhone;
    this.saveCustomerInformationButton = saveCustomerInformationButton;
    this.selectCustomerFromContactsButton = selectCustomerFromContactsButton;
    this.toolbar = toolbar;
    this.toolbarCreateCustomer = toolbarCreateCustomer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent, so the root carries no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true the inflater would return parent
    // instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_create_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCustomerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Fields are checked top to bottom in this order, and the first null stops the block; with
      // both inputCustomerPhone and toolbar missing, only inputCustomerPhone is reported.
      id = R.id.inputCustomerAddress;
      MaterialEditText inputCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputCustomerAddress == null) {
        break missingId;
      }

      id = R.id.inputCustomerEmail;
      MaterialEditText inputCustomerEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputCustomerEmail == null) {
        break missingId;
      }

      id = R.id.inputCustomerFirstName;
      MaterialEditText inputCustomerFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputCustomerFirstName == null) {
        break missingId;
      }

      id = R.id.inputCustomerLastName;
      MaterialEditText inputCustomerLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputCustomerLastName == null) {
        break missingId;
      }

      id = R.id.inputCustomerPhone;
      MaterialEditText inputCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputCustomerPhone == null) {
        break missingId;
      }

      id = R.id.saveCustomerInformationButton;
      IconedButton saveCustomerInformationButton = ViewBindings.findChildViewById(rootView, id);
      if (saveCustomerInformationButton == null) {
        break missingId;
      }

      id = R.id.selectCustomerFromContactsButton;
      TextView selectCustomerFromContactsButton = ViewBindings.findChildViewById(rootView, id);
      if (selectCustomerFromContactsButton == null) {
        break missingId;
      }

      // Assigned to an AppBarLayout variable, so the view with this id must be an AppBarLayout or
      // the assignment fails with ClassCastException rather than the missing-view error.
      id = R.id.toolbar;
      AppBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarCreateCustomer;
      Toolbar toolbarCreateCustomer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCreateCustomer == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root, and it is reached only once all nine children
      // have been found.
      return new ActivityCreateCustomerBinding((LinearLayout) rootView, inputCustomerAddress,
          inputCustomerEmail, inputCustomerFirstName, inputCustomerLastName, inputCustomerPhone,
          saveCustomerInformationButton, selectCustomerFromContactsButton, toolbar,
          toolbarCreateCustomer);
    }
    // Resolves to the "package:id/name" form, for example ending in ":id/toolbarCreateCustomer"
    // when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
