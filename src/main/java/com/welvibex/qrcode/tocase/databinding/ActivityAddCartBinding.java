/*
 * Gives typed access to the 21 child views of the activity_add_cart layout: a customer card,
 * several MaterialEditText inputs, a RecyclerView, labels and a dialog toolbar. Callers either
 * inflate the layout, which hands the new tree to bind, or pass an existing tree to bind directly.
 * bind resolves each child by id in a fixed order and builds the binding only when all are found,
 * so the public fields never hold null. The first absent child aborts bind with a
 * NullPointerException.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.MaterialEditText;
import com.welvibex.qrcode.tocase.R;

public final class ActivityAddCartBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as the tree passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final references set once in the constructor. The binding holds the
   * views but sets no listeners, text or adapters on them.
   */
  @NonNull
  public final CardView btnSelectCustomer;

  @NonNull
  public final MaterialEditText buildingSizeInput;

  /**
   * Only typed as RecyclerView here. The caller must set its adapter and layout manager before it
   * can show rows.
   */
  @NonNull
  public final RecyclerView carDetailContentList;

  @NonNull
  public final TextView cityCountryAdd;

  @NonNull
  public final LinearLayout company;

  @NonNull
  public final TextView companyAdd;

  @NonNull
  public final TextView createCart;

  @NonNull
  public final MaterialEditText inputAddress;

  @NonNull
  public final MaterialEditText inputEmail;

  @NonNull
  public final MaterialEditText inputFirstName;

  @NonNull
  public final MaterialEditText inputLastName;

  @NonNull
  public final MaterialEditText inputPhone;

  @NonNull
  public final MaterialEditText nameEditText;

  @NonNull
  public final TextView optionalAdd;

  @NonNull
  public final AppCompatTextView projectBrickHint;

  @NonNull
  public final LinearLayout projectBrickHintLayout;

  @NonNull
  public final CardView rootCustomerInfo;

  @NonNull
  public final Toolbar toolbarDialog;

  @NonNull
  public final TextView txtSelectTitle;

  @NonNull
  public final TextView txtSelectUsername;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so an instance can only come from bind, which guarantees every argument was found
   * under the root.
   */
  private ActivityAddCartBinding(@NonNull LinearLayout rootView,
      @NonNull CardView btnSelectCustomer, @NonNull MaterialEditText buildingSizeInput,
      @NonNull RecyclerView carDetailContentList, @NonNull TextView cityCountryAdd,
      @NonNull LinearLayout company, @NonNull TextView companyAdd, @NonNull TextView createCart,
      @NonNull MaterialEditText inputAddress, @NonNull MaterialEditText inputEmail,
      @NonNull MaterialEditText inputFirstName, @NonNull MaterialEditText inputLastName,
      @NonNull MaterialEditText inputPhone, @NonNull MaterialEditText nameEditText,
      @NonNull TextView optionalAdd, @NonNull AppCompatTextView projectBrickHint,
      @NonNull LinearLayout projectBrickHintLayout, @NonNull CardView rootCustomerInfo,
      @NonNull Toolbar toolbarDialog, @NonNull TextView txtSelectTitle,
      @NonNull TextView txtSelectUsername, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnSelectCustomer = btnSelectCustomer;
    this.buildingSizeInput = buildingSizeInput;
    this.carDetailContentList = carDetailContentList;
    this.cityCountryAdd = cityCountryAdd;
    this.company = company;
    this.companyAdd = companyAdd;
    this.createCart = createCart;
    this.inputAddress = inputAddress;
    this.inputEmail = inputEmail;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.inputPhone = inputPhone;
    this.nameEditText = nameEditText;
    this.optionalAdd = optionalAdd;
    this.projectBrickHint = projectBrickHint;
    this.projectBrickHintLayout = projectBrickHintLayout;
    this.rootCustomerInfo = rootCustomerInfo;
    this.toolbarDialog = toolbarDialog;
    this.txtSelectTitle = txtSelectTitle;
    this.txtSelectUsername = txtSelectUsername;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root so callers can pass it to setContentView or add it to a container.
    return rootView;
  }

  @NonNull
  public static ActivityAddCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive layout parameters from it without
    // attaching. Attaching then happens here, only when requested, and a true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_add_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for each id. rootView must be the root of this layout,
   * since it is cast to LinearLayout at the end.
   */
  @NonNull
  public static ActivityAddCartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss. If inputEmail and txtTitle
      // were both absent, only inputEmail would be reported, because it is checked ninth and
      // txtTitle last.
      id = R.id.btnSelectCustomer;
      // findChildViewById is generic, so the assignment fixes the expected type. A view with the
      // right id but a different class fails here with ClassCastException.
      CardView btnSelectCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCustomer == null) {
        break missingId;
      }

      id = R.id.buildingSizeInput;
      MaterialEditText buildingSizeInput = ViewBindings.findChildViewById(rootView, id);
      if (buildingSizeInput == null) {
        break missingId;
      }

      id = R.id.carDetailContentList;
      RecyclerView carDetailContentList = ViewBindings.findChildViewById(rootView, id);
      if (carDetailContentList == null) {
        break missingId;
      }

      id = R.id.cityCountryAdd;
      TextView cityCountryAdd = ViewBindings.findChildViewById(rootView, id);
      if (cityCountryAdd == null) {
        break missingId;
      }

      // company is a separate child found by id, not the root, so it may sit anywhere below the
      // root.
      id = R.id.company;
      LinearLayout company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.companyAdd;
      TextView companyAdd = ViewBindings.findChildViewById(rootView, id);
      if (companyAdd == null) {
        break missingId;
      }

      id = R.id.createCart;
      TextView createCart = ViewBindings.findChildViewById(rootView, id);
      if (createCart == null) {
        break missingId;
      }

      id = R.id.inputAddress;
      MaterialEditText inputAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputAddress == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      MaterialEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.inputFirstName;
      MaterialEditText inputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstName == null) {
        break missingId;
      }

      id = R.id.inputLastName;
      MaterialEditText inputLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLastName == null) {
        break missingId;
      }

      id = R.id.inputPhone;
      MaterialEditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      MaterialEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.optionalAdd;
      TextView optionalAdd = ViewBindings.findChildViewById(rootView, id);
      if (optionalAdd == null) {
        break missingId;
      }

      id = R.id.projectBrickHint;
      AppCompatTextView projectBrickHint = ViewBindings.findChildViewById(rootView, id);
      if (projectBrickHint == null) {
        break missingId;
      }

      id = R.id.projectBrickHintLayout;
      LinearLayout projectBrickHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectBrickHintLayout == null) {
        break missingId;
      }

      id = R.id.rootCustomerInfo;
      CardView rootCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (rootCustomerInfo == null) {
        break missingId;
      }

      id = R.id.toolbarDialog;
      Toolbar toolbarDialog = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDialog == null) {
        break missingId;
      }

      id = R.id.txtSelectTitle;
      TextView txtSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectTitle == null) {
        break missingId;
      }

      id = R.id.txtSelectUsername;
      TextView txtSelectUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectUsername == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast happens only after all 21 lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-view error.
      return new ActivityAddCartBinding((LinearLayout) rootView, btnSelectCustomer,
          buildingSizeInput, carDetailContentList, cityCountryAdd, company, companyAdd, createCart,
          inputAddress, inputEmail, inputFirstName, inputLastName, inputPhone, nameEditText,
          optionalAdd, projectBrickHint, projectBrickHintLayout, rootCustomerInfo, toolbarDialog,
          txtSelectTitle, txtSelectUsername, txtTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
