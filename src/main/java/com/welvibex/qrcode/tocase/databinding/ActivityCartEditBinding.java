/*
 * Holds typed references to the 30 required child views of the activity_cart_edit layout plus its
 * LinearLayout root, so an activity can reach them without its own id lookups. Callers either go
 * through inflate, which creates the view tree and passes it to bind, or call bind on a tree that
 * is already inflated. bind resolves each child by id in a fixed order inside a labeled block and
 * leaves the block at the first null. It then throws a NullPointerException that names that id,
 * and only when all 30 resolve does it call the private constructor. An instance keeps no other
 * state and never reassigns a reference.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.MaterialEditText;
import com.welvibex.qrcode.tocase.R;

/**
 * Every public field is final and marked NonNull. That promise holds because bind never reaches
 * the constructor while any lookup result is null.
 */
public final class ActivityCartEditBinding implements ViewBinding {
  /**
   * This is the view bind received, narrowed to LinearLayout, and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView accountDetailsView;

  @NonNull
  public final LinearLayout buildingSize;

  /**
   * MaterialEditText comes from a widget package outside this one. bind only requires that the
   * view at this id can be assigned to that type.
   */
  @NonNull
  public final MaterialEditText buildingSizeInput;

  @NonNull
  public final TextView buildingSizeTitle;

  @NonNull
  public final TextView buildingSizeValue;

  @NonNull
  public final RecyclerView carDetailContentList;

  @NonNull
  public final Toolbar cartEditToolbar;

  @NonNull
  public final MaterialEditText cartNameEdit;

  @NonNull
  public final AppCompatButton cartSaveButton;

  @NonNull
  public final LinearLayout cartSaveButtonGroup;

  @NonNull
  public final AppCompatTextView createNewCustomerButton;

  @NonNull
  public final CardView customerDetailsView;

  @NonNull
  public final AppCompatButton detachAccountButton;

  @NonNull
  public final AppCompatButton detachCustomerButton;

  @NonNull
  public final AppCompatButton editAccountInformationButton;

  @NonNull
  public final AppCompatButton editCustomerInformationButton;

  @NonNull
  public final AppCompatTextView existingAccountCity;

  @NonNull
  public final AppCompatTextView existingAccountLocation;

  @NonNull
  public final AppCompatTextView existingAccountName;

  @NonNull
  public final AppCompatTextView existingAccountState;

  @NonNull
  public final AppCompatTextView existingAccountStreet;

  @NonNull
  public final AppCompatTextView existingAccountZipCode;

  @NonNull
  public final AppCompatTextView existingCustomerAddress;

  @NonNull
  public final AppCompatTextView existingCustomerEmail;

  @NonNull
  public final AppCompatTextView existingCustomerName;

  @NonNull
  public final AppCompatTextView existingCustomerPhone;

  @NonNull
  public final ProgressBar progressEdit;

  @NonNull
  public final AppCompatTextView projectBrickHint;

  @NonNull
  public final LinearLayout projectBrickHintLayout;

  @NonNull
  public final AppCompatTextView selectExistingCustomerButton;

  /**
   * The constructor is private, so bind is the only way to create an instance. The argument order
   * must match the field order, because many neighbouring parameters share a type and a swapped
   * pair would still compile.
   */
  private ActivityCartEditBinding(@NonNull LinearLayout rootView,
      @NonNull CardView accountDetailsView, @NonNull LinearLayout buildingSize,
      @NonNull MaterialEditText buildingSizeInput, @NonNull TextView buildingSizeTitle,
      @NonNull TextView buildingSizeValue, @NonNull RecyclerView carDetailContentList,
      @NonNull Toolbar cartEditToolbar, @NonNull MaterialEditText cartNameEdit,
      @NonNull AppCompatButton cartSaveButton, @NonNull LinearLayout cartSaveButtonGroup,
      @NonNull AppCompatTextView createNewCustomerButton, @NonNull CardView customerDetailsView,
      @NonNull AppCompatButton detachAccountButton, @NonNull AppCompatButton detachCustomerButton,
      @NonNull AppCompatButton editAccountInformationButton,
      @NonNull AppCompatButton editCustomerInformationButton,
      @NonNull AppCompatTextView existingAccountCity,
      @NonNull AppCompatTextView existingAccountLocation,
      @NonNull AppCompatTextView existingAccountName,
      @NonNull AppCompatTextView existingAccountState,
      @NonNull AppCompatTextView existingAccountStreet,
      @NonNull AppCompatTextView existingAccountZipCode,
      @NonNull AppCompatTextView existingCustomerAddress,
      @NonNull AppCompatTextView existingCustomerEmail,
      @NonNull AppCompatTextView existingCustomerName,
      @NonNull AppCompatTextView existingCustomerPhone, @NonNull ProgressBar progressEdit,
      @NonNull AppCompatTextView projectBrickHint, @NonNull LinearLayout projectBrickHintLayout,
      @NonNull AppCompatTextView selectExistingCustomerButton) {
    this.rootView = rootView;
    this.accountDetailsView = accountDetailsView;
    this.buildingSize = buildingSize;
    this.buildingSizeInput = buildingSizeInput;
    this.buildingSizeTitle = buildingSizeTitle;
    this.buildingSizeValue = buildingSizeValue;
    this.carDetailContentList = carDetailContentList;
    this.cartEditToolbar = cartEditToolbar;
    this.cartNameEdit = cartNameEdit;
    this.cartSaveButton = cartSaveButton;
    this.cartSaveButtonGroup = cartSaveButtonGroup;
    this.createNewCustomerButton = createNewCustomerButton;
    this.customerDetailsView = customerDetailsView;
    this.detachAccountButton = detachAccountButton;
    this.detachCustomerButton = detachCustomerButton;
    this.editAccountInformationButton = editAccountInformationButton;
    this.editCustomerInformationButton = editCustomerInformationButton;
    this.existingAccountCity = existingAccountCity;
    this.existingAccountLocation = existingAccountLocation;
    this.existingAccountName = existingAccountName;
    this.existingAccountState = existingAccountState;
    this.existingAccountStreet = existingAccountStreet;
    this.existingAccountZipCode = existingAccountZipCode;
    this.existingCustomerAddress = existingCustomerAddress;
    this.existingCustomerEmail = existingCustomerEmail;
    this.existingCustomerName = existingCustomerName;
    this.existingCustomerPhone = existingCustomerPhone;
    this.progressEdit = progressEdit;
    this.projectBrickHint = projectBrickHint;
    this.projectBrickHintLayout = projectBrickHintLayout;
    this.selectExistingCustomerButton = selectExistingCustomerButton;
  }

  /**
   * Narrows ViewBinding's return type to LinearLayout, so callers get the concrete root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so the root's
    // layout_ attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates unattached even when the caller asked to attach, because inflating with attach
    // true would return the parent and bind would then look in the wrong tree. The parent here
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_cart_edit, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout containing all 30 ids, not only on one
   * built by inflate.
   */
  @NonNull
  public static ActivityCartEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the id names. That order decides only which id is
      // reported when several are missing. For example, with both accountDetailsView and
      // cartNameEdit absent, the message names accountDetailsView.
      id = R.id.accountDetailsView;
      // The view type is inferred from the local variable. If the view with this id is of another
      // class, the assignment throws ClassCastException instead of the missing-view exception.
      CardView accountDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailsView == null) {
        break missingId;
      }

      id = R.id.buildingSize;
      LinearLayout buildingSize = ViewBindings.findChildViewById(rootView, id);
      if (buildingSize == null) {
        break missingId;
      }

      id = R.id.buildingSizeInput;
      MaterialEditText buildingSizeInput = ViewBindings.findChildViewById(rootView, id);
      if (buildingSizeInput == null) {
        break missingId;
      }

      id = R.id.buildingSizeTitle;
      TextView buildingSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (buildingSizeTitle == null) {
        break missingId;
      }

      id = R.id.buildingSizeValue;
      TextView buildingSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (buildingSizeValue == null) {
        break missingId;
      }

      id = R.id.carDetailContentList;
      RecyclerView carDetailContentList = ViewBindings.findChildViewById(rootView, id);
      if (carDetailContentList == null) {
        break missingId;
      }

      id = R.id.cartEditToolbar;
      Toolbar cartEditToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cartEditToolbar == null) {
        break missingId;
      }

      id = R.id.cartNameEdit;
      MaterialEditText cartNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (cartNameEdit == null) {
        break missingId;
      }

      id = R.id.cartSaveButton;
      AppCompatButton cartSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (cartSaveButton == null) {
        break missingId;
      }

      id = R.id.cartSaveButtonGroup;
      LinearLayout cartSaveButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (cartSaveButtonGroup == null) {
        break missingId;
      }

      id = R.id.createNewCustomerButton;
      AppCompatTextView createNewCustomerButton = ViewBindings.findChildViewById(rootView, id);
      if (createNewCustomerButton == null) {
        break missingId;
      }

      id = R.id.customerDetailsView;
      CardView customerDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailsView == null) {
        break missingId;
      }

      id = R.id.detachAccountButton;
      AppCompatButton detachAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (detachAccountButton == null) {
        break missingId;
      }

      id = R.id.detachCustomerButton;
      AppCompatButton detachCustomerButton = ViewBindings.findChildViewById(rootView, id);
      if (detachCustomerButton == null) {
        break missingId;
      }

      id = R.id.editAccountInformationButton;
      AppCompatButton editAccountInformationButton = ViewBindings.findChildViewById(rootView, id);
      if (editAccountInformationButton == null) {
        break missingId;
      }

      id = R.id.editCustomerInformationButton;
      AppCompatButton editCustomerInformationButton = ViewBindings.findChildViewById(rootView, id);
      if (editCustomerInformationButton == null) {
        break missingId;
      }

      // Each of these account and customer text views is required on its own; there is no optional
      // group. A layout variant that lacks any single one of them fails bind.
      id = R.id.existingAccountCity;
      AppCompatTextView existingAccountCity = ViewBindings.findChildViewById(rootView, id);
      if (existingAccountCity == null) {
        break missingId;
      }

      id = R.id.existingAccountLocation;
      AppCompatTextView existingAccountLocation = ViewBindings.findChildViewById(rootView, id);
      if (existingAccountLocation == null) {
        break missingId;
      }

      id = R.id.existingAccountName;
      AppCompatTextView existingAccountName = ViewBindings.findChildViewById(rootView, id);
      if (existingAccountName == null) {
        break missingId;
      }

      id = R.id.existingAccountState;
      AppCompatTextView existingAccountState = ViewBindings.findChildViewById(rootView, id);
      if (existingAccountState == null) {
        break missingId;
      }

      id = R.id.existingAccountStreet;
      AppCompatTextView existingAccountStreet = ViewBindings.findChildViewById(rootView, id);
      if (existingAccountStreet == null) {
        break missingId;
      }

      id = R.id.existingAccountZipCode;
      AppCompatTextView existingAccountZipCode = ViewBindings.findChildViewById(rootView, id);
      if (existingAccountZipCode == null) {
        break missingId;
      }

      id = R.id.existingCustomerAddress;
      AppCompatTextView existingCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (existingCustomerAddress == null) {
        break missingId;
      }

      id = R.id.existingCustomerEmail;
      AppCompatTextView existingCustomerEmail = ViewBindings.findChildViewById(rootView, id);
      if (existingCustomerEmail == null) {
        break missingId;
      }

      id = R.id.existingCustomerName;
      AppCompatTextView existingCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (existingCustomerName == null) {
        break missingId;
      }

      id = R.id.existingCustomerPhone;
      AppCompatTextView existingCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (existingCustomerPhone == null) {
        break missingId;
      }

      // The ProgressBar is only looked up, not configured, so it shows whatever state the layout
      // declares until a caller changes it.
      id = R.id.progressEdit;
      ProgressBar progressEdit = ViewBindings.findChildViewById(rootView, id);
      if (progressEdit == null) {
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

      // This is the last lookup. Once it passes, all 30 references are non-null and control falls
      // through to the return below.
      id = R.id.selectExistingCustomerButton;
      AppCompatTextView selectExistingCustomerButton = ViewBindings.findChildViewById(rootView, id);
      if (selectExistingCustomerButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. A different root throws
      // ClassCastException here, after every lookup has already succeeded.
      return new ActivityCartEditBinding((LinearLayout) rootView, accountDetailsView, buildingSize,
          buildingSizeInput, buildingSizeTitle, buildingSizeValue, carDetailContentList,
          cartEditToolbar, cartNameEdit, cartSaveButton, cartSaveButtonGroup, createNewCustomerButton,
          customerDetailsView, detachAccountButton, detachCustomerButton, editAccountInformationButton,
          editCustomerInformationButton, existingAccountCity, existingAccountLocation,
          existingAccountName, existingAccountState, existingAccountStreet, existingAccountZipCode,
          existingCustomerAddress, existingCustomerEmail, existingCustomerName, existingCustomerPhone,
          progressEdit, projectBrickHint, projectBrickHintLayout, selectExistingCustomerButton);
    }
    // Only a break reaches this point, with id still holding the failed lookup. getResourceName
    // turns it into package:type/entry form, so a missing progressEdit gives a message ending in
    // id/progressEdit.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so nothing in the signature warns callers. A layout missing a
    // required id fails here at bind time rather than at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
