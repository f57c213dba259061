/*
 * Binds the views of the seeasylabel_label_row_screen_ca layout to typed final fields, so callers
 * reach each child without their own findViewById calls. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up every required child by id in a fixed order and
 * calls the private constructor only after all 28 are found, so a returned binding never holds a
 * null view. A layout lacking any of those ids makes bind throw instead of returning a partial
 * binding. The root must be a LinearLayout, because bind casts it to that type and getRoot returns
 * it as one.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.zoom.ZoomLayout;
import com.se.module.seeasylabel.R;

public final class SeeasylabelLabelRowScreenCaBinding implements ViewBinding {
  /**
   * The inflated root, kept private and reached only through getRoot. bind casts whatever view it
   * receives to LinearLayout before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addUsageTv;

  @NonNull
  public final ConstraintLayout btnEquipment;

  @NonNull
  public final LinearLayout btnsContainer;

  @NonNull
  public final ImageView cancelView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Button doneBt;

  @NonNull
  public final ImageView downArrowBt;

  @NonNull
  public final TextView endEquipment;

  /**
   * evenNumberRecyclerView and oddNumberRecyclerView are two separate RecyclerView lookups under
   * their own ids. This class only holds them and sets no adapter or layout manager on either.
   */
  @NonNull
  public final RecyclerView evenNumberRecyclerView;

  @NonNull
  public final ImageView leftArrowBt;

  @NonNull
  public final RecyclerView oddNumberRecyclerView;

  @NonNull
  public final ConstraintLayout panelGrid;

  @NonNull
  public final ImageView panelPicture;

  /**
   * recyclerOverlay1 and recyclerOverlay2 are likewise independent lookups, and this class does
   * not configure them.
   */
  @NonNull
  public final RecyclerView recyclerOverlay1;

  @NonNull
  public final RecyclerView recyclerOverlay2;

  @NonNull
  public final ImageView rightArrowBt;

  /**
   * Guideline is a ConstraintLayout positioning helper that draws nothing, yet bind still requires
   * all four guidelines to be present or it throws.
   */
  @NonNull
  public final Guideline seeasylabelGuideline2;

  @NonNull
  public final Guideline seeasylabelGuideline3;

  @NonNull
  public final Guideline seeasylabelGuideline4;

  @NonNull
  public final Guideline seeasylabelGuideline5;

  @NonNull
  public final TextView selectTextView;

  /**
   * Only a reference is held here. Callers read and change the checked state; this class never
   * touches it.
   */
  @NonNull
  public final CheckBox tandemCheckbox;

  @NonNull
  public final View topLineView;

  @NonNull
  public final ImageView upArrowBt;

  @NonNull
  public final ConstraintLayout usageContentLayout;

  @NonNull
  public final TextView usageLogoView;

  @NonNull
  public final TextView usageNameView;

  /**
   * ZoomLayout is the pan-and-zoom container from the com.otaliastudios.zoom library. bind looks
   * it up last, so it is reported missing only when every earlier id was found.
   */
  @NonNull
  public final ZoomLayout zoomLayout;

  /**
   * Private, so a binding can only come from bind, which passes each argument only after checking
   * it is non-null. The fields are final and are never reassigned after this.
   */
  private SeeasylabelLabelRowScreenCaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addUsageTv, @NonNull ConstraintLayout btnEquipment,
      @NonNull LinearLayout btnsContainer, @NonNull ImageView cancelView,
      @NonNull View dividerView, @NonNull Button doneBt, @NonNull ImageView downArrowBt,
      @NonNull TextView endEquipment, @NonNull RecyclerView evenNumberRecyclerView,
      @NonNull ImageView leftArrowBt, @NonNull RecyclerView oddNumberRecyclerView,
      @NonNull ConstraintLayout panelGrid, @NonNull ImageView panelPicture,
      @NonNull RecyclerView recyclerOverlay1, @NonNull RecyclerView recyclerOverlay2,
      @NonNull ImageView rightArrowBt, @NonNull Guideline seeasylabelGuideline2,
      @NonNull Guideline seeasylabelGuideline3, @NonNull Guideline seeasylabelGuideline4,
      @NonNull Guideline seeasylabelGuideline5, @NonNull TextView selectTextView,
      @NonNull CheckBox tandemCheckbox, @NonNull View topLineView, @NonNull ImageView upArrowBt,
      @NonNull ConstraintLayout usageContentLayout, @NonNull TextView usageLogoView,
      @NonNull TextView usageNameView, @NonNull ZoomLayout zoomLayout) {
    // Each argument is copied into the field of the same name. The argument order must match the
    // call in bind: several parameters share a type, such as the TextViews, and swapping two of
    // them would still compile.
    this.rootView = rootView;
    this.addUsageTv = addUsageTv;
    this.btnEquipment = btnEquipment;
    this.btnsContainer = btnsContainer;
    this.cancelView = cancelView;
    this.dividerView = dividerView;
    this.doneBt = doneBt;
    this.downArrowBt = downArrowBt;
    this.endEquipment = endEquipment;
    this.evenNumberRecyclerView = evenNumberRecyclerView;
    this.leftArrowBt = leftArrowBt;
    this.oddNumberRecyclerView = oddNumberRecyclerView;
    this.panelGrid = panelGrid;
    this.panelPicture = panelPicture;
    this.recyclerOverlay1 = recyclerOverlay1;
    this.recyclerOverlay2 = recyclerOverlay2;
    this.rightArrowBt = rightArrowBt;
    this.seeasylabelGuideline2 = seeasylabelGuideline2;
    this.seeasylabelGuideline3 = seeasylabelGuideline3;
    this.seeasylabelGuideline4 = seeasylabelGuideline4;
    this.seeasylabelGuideline5 = seeasylabelGuideline5;
    this.selectTextView = selectTextView;
    this.tandemCheckbox = tandemCheckbox;
    this.topLineView = topLineView;
    this.upArrowBt = upArrowBt;
    this.usageContentLayout = usageContentLayout;
    this.usageLogoView = usageLogoView;
    this.usageNameView = usageNameView;
    this.zoomLayout = zoomLayout;
  }

  /**
   * Meets the ViewBinding contract with a covariant LinearLayout return, so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a detached view. With a null parent, the root's layout_ attributes have no parent to
   * turn them into LayoutParams.
   */
  @NonNull
  public static SeeasylabelLabelRowScreenCaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, the addView call below throws NullPointerException.
   */
  @NonNull
  public static SeeasylabelLabelRowScreenCaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root itself and not
    // the parent. A non-null parent still supplies LayoutParams for the root's layout_ attributes.
    View root = inflater.inflate(R.layout.seeasylabel_label_row_screen_ca, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs. If a lookup then fails, the view is already a child
      // of parent when the exception leaves this method.
      parent.addView(root);
    }
    // bind does all the id lookups, so a layout without a required child fails here instead of at
    // its first use.
    return bind(root);
  }

  /**
   * Can also be called directly on a view that was inflated elsewhere, as long as rootView is a
   * LinearLayout that contains every id checked below.
   */
  @NonNull
  public static SeeasylabelLabelRowScreenCaBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    // The labeled block has a single normal exit, the return at its end. The code after the block
    // therefore runs only after a break.
    missingId: {
      // Lookups run in this fixed order and stop at the first absent id. If both addUsageTv and
      // doneBt were missing, only addUsageTv would be named in the exception.
      id = R.id.addUsageTv;
      // findChildViewById is generic and returns the type of the assignment target. A view with
      // the right id but a different class fails here with ClassCastException, not with the
      // missing-id message.
      TextView addUsageTv = ViewBindings.findChildViewById(rootView, id);
      if (addUsageTv == null) {
        break missingId;
      }

      // Some resource ids use underscores (btn_equipment, btns_container, panel_grid, zoom_layout)
      // while the field names are camelCase. Match the XML by the R.id name, not by the field
      // name.
      id = R.id.btn_equipment;
      ConstraintLayout btnEquipment = ViewBindings.findChildViewById(rootView, id);
      if (btnEquipment == null) {
        break missingId;
      }

      id = R.id.btns_container;
      LinearLayout btnsContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnsContainer == null) {
        break missingId;
      }

      id = R.id.cancelView;
      ImageView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      // dividerView and topLineView are typed as plain View, so a view of any class under those
      // ids is accepted.
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.doneBt;
      Button doneBt = ViewBindings.findChildViewById(rootView, id);
      if (doneBt == null) {
        break missingId;
      }

      id = R.id.downArrowBt;
      ImageView downArrowBt = ViewBindings.findChildViewById(rootView, id);
      if (downArrowBt == null) {
        break missingId;
      }

      id = R.id.endEquipment;
      TextView endEquipment = ViewBindings.findChildViewById(rootView, id);
      if (endEquipment == null) {
        break missingId;
      }

      id = R.id.evenNumberRecyclerView;
      RecyclerView evenNumberRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (evenNumberRecyclerView == null) {
        break missingId;
      }

      id = R.id.leftArrowBt;
      ImageView leftArrowBt = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowBt == null) {
        break missingId;
      }

      id = R.id.oddNumberRecyclerView;
      RecyclerView oddNumberRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (oddNumberRecyclerView == null) {
        break missingId;
      }

      id = R.id.panel_grid;
      ConstraintLayout panelGrid = ViewBindings.findChildViewById(rootView, id);
      if (panelGrid == null) {
        break missingId;
      }

      id = R.id.panelPicture;
      ImageView panelPicture = ViewBindings.findChildViewById(rootView, id);
      if (panelPicture == null) {
        break missingId;
      }

      id = R.id.recyclerOverlay1;
      RecyclerView recyclerOverlay1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOverlay1 == null) {
        break missingId;
      }

      id = R.id.recyclerOverlay2;
      RecyclerView recyclerOverlay2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOverlay2 == null) {
        break missingId;
      }

      id = R.id.rightArrowBt;
      ImageView rightArrowBt = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowBt == null) {
        break missingId;
      }

      id = R.id.seeasylabelGuideline2;
      Guideline seeasylabelGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelGuideline2 == null) {
        break missingId;
      }

      id = R.id.seeasylabelGuideline3;
      Guideline seeasylabelGuideline3 = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelGuideline3 == null) {
        break missingId;
      }

      id = R.id.seeasylabelGuideline4;
      Guideline seeasylabelGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelGuideline4 == null) {
        break missingId;
      }

      id = R.id.seeasylabelGuideline5;
      Guideline seeasylabelGuideline5 = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelGuideline5 == null) {
        break missingId;
      }

      id = R.id.selectTextView;
      TextView selectTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectTextView == null) {
        break missingId;
      }

      id = R.id.tandemCheckbox;
      CheckBox tandemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tandemCheckbox == null) {
        break missingId;
      }

      id = R.id.topLineView;
      View topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      id = R.id.upArrowBt;
      ImageView upArrowBt = ViewBindings.findChildViewById(rootView, id);
      if (upArrowBt == null) {
        break missingId;
      }

      id = R.id.usageContentLayout;
      ConstraintLayout usageContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (usageContentLayout == null) {
        break missingId;
      }

      id = R.id.usageLogoView;
      TextView usageLogoView = ViewBindings.findChildViewById(rootView, id);
      if (usageLogoView == null) {
        break missingId;
      }

      id = R.id.usageNameView;
      TextView usageNameView = ViewBindings.findChildViewById(rootView, id);
      if (usageNameView == null) {
        break missingId;
      }

      // zoom_layout is the final lookup. Reaching the return below means all 28 child ids were
      // found.
      id = R.id.zoom_layout;
      ZoomLayout zoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayout == null) {
        break missingId;
      }

      // The cast is checked only at run time. A root of another class throws ClassCastException
      // here, after every child lookup has already succeeded.
      return new SeeasylabelLabelRowScreenCaBinding((LinearLayout) rootView, addUsageTv, btnEquipment,
          btnsContainer, cancelView, dividerView, doneBt, downArrowBt, endEquipment,
          evenNumberRecyclerView, leftArrowBt, oddNumberRecyclerView, panelGrid, panelPicture,
          recyclerOverlay1, recyclerOverlay2, rightArrowBt, seeasylabelGuideline2,
          seeasylabelGuideline3, seeasylabelGuideline4, seeasylabelGuideline5, selectTextView,
          tandemCheckbox, topLineView, upArrowBt, usageContentLayout, usageLogoView, usageNameView,
          zoomLayout);
    }
    // getResourceName turns the int id into its package:type/entry name, ending in id/addUsageTv
    // for example. The message therefore names the id and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. The message is the fixed prefix
    // followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
