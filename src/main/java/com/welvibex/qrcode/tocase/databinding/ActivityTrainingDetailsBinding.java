/*
 * Binds the training details layout: its root ConstraintLayout plus twenty-five descendant views,
 * among them two toolbars, a retry view, a RecyclerView and two AppCompatButtons. inflate builds
 * the tree from R.layout.activity_training_details and passes it to bind. bind finds each view by
 * id in a fixed order. It returns a holder whose public final fields point at those views, or it
 * throws for the first id that is absent. The holder keeps no other state, so one instance belongs
 * to exactly one inflated tree, and a new inflation needs a new binding.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class ActivityTrainingDetailsBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; getRoot returns it with that type, and bind casts the
   * supplied root to it, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final LinearLayout compatibilityBanner;

  @NonNull
  public final ImageView compatibilityCloseIcon;

  @NonNull
  public final ImageView compatibilityInfoIcon;

  @NonNull
  public final TextView compatibilityMessage;

  @NonNull
  public final LinearLayout durationAndDateGroup;

  @NonNull
  public final TextView durationTitle;

  @NonNull
  public final LinearLayout modulesGroup;

  @NonNull
  public final AppCompatButton openTrainingButton;

  /**
   * A ConstraintLayout like the root, but a separate descendant found by its own id; it is not the
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout openTrainingButtonContainer;

  @NonNull
  public final AppCompatButton shareTrainingButton;

  @NonNull
  public final NestedScrollView trainingDescriptionContent;

  @NonNull
  public final TextView trainingDetailsDescription;

  @NonNull
  public final TextView trainingDetailsDuration;

  @NonNull
  public final ImageView trainingDetailsImage;

  @NonNull
  public final LinearLayout trainingDetailsNoAccessMessage;

  @NonNull
  public final FrameLayout trainingDetailsRetryContent;

  /**
   * RetryView comes from a separate widget package; the view carrying this id in the layout must
   * be of that class, as bind assigns the lookup result to a RetryView.
   */
  @NonNull
  public final RetryView trainingDetailsRetryView;

  @NonNull
  public final TextView trainingDetailsStatus;

  @NonNull
  public final TextView trainingDetailsTitle;

  @NonNull
  public final TextView trainingDetailsType;

  /**
   * Only a reference; a RecyclerView shows no rows until the caller gives it a layout manager and
   * an adapter.
   */
  @NonNull
  public final RecyclerView trainingModulesList;

  /**
   * Both this field and trainingsDetailsToolbar have the Toolbar type and both are required; bind
   * fails if either id is missing from the layout.
   */
  @NonNull
  public final Toolbar trainingsDetailsErrorToolbar;

  @NonNull
  public final Toolbar trainingsDetailsToolbar;

  @NonNull
  public final FrameLayout trainingsDetailsToolbarGroup;

  /**
   * Private, so the only way to get an instance is through bind, which has already rejected every
   * null; the constructor just stores the root and the twenty-five views in matching fields, in
   * parameter order.
   */
  private ActivityTrainingDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clockIcon, @NonNull LinearLayout compatibilityBanner,
      @NonNull ImageView compatibilityCloseIcon, @NonNull ImageView compatibilityInfoIcon,
      @NonNull TextView compatibilityMessage, @NonNull LinearLayout durationAndDateGroup,
      @NonNull TextView durationTitle, @NonNull LinearLayout modulesGroup,
      @NonNull AppCompatButton openTrainingButton,
      @NonNull ConstraintLayout openTrainingButtonContainer,
      @NonNull AppCompatButton shareTrainingButton,
      @NonNull NestedScrollView trainingDescriptionContent,
      @NonNull TextView trainingDetailsDescription, @NonNull TextView trainingDetailsDuration,
      @NonNull ImageView trainingDetailsImage,
      @NonNull LinearLayout trainingDetailsNoAccessMessage,
      @NonNull FrameLayout trainingDetailsRetryContent,
      @NonNull RetryView trainingDetailsRetryView, @NonNull TextView trainingDetailsStatus,
      @NonNull TextView trainingDetailsTitle, @NonNull TextView trainingDetailsType,
      @NonNull RecyclerView trainingModulesList, @NonNull Toolbar trainingsDetailsErrorToolbar,
      @NonNull Toolbar trainingsDetailsToolbar,
      @NonNull FrameLayout trainingsDetailsToolbarGroup) {
    this.rootView = rootView;
    this.clockIcon = clockIcon;
    this.compatibilityBanner = compatibilityBanner;
    this.compatibilityCloseIcon = compatibilityCloseIcon;
    this.compatibilityInfoIcon = compatibilityInfoIcon;
    this.compatibilityMessage = compatibilityMessage;
    this.durationAndDateGroup = durationAndDateGroup;
    this.durationTitle = durationTitle;
    this.modulesGroup = modulesGroup;
    this.openTrainingButton = openTrainingButton;
    this.openTrainingButtonContainer = openTrainingButtonContainer;
    this.shareTrainingButton = shareTrainingButton;
    this.trainingDescriptionContent = trainingDescriptionContent;
    this.trainingDetailsDescription = trainingDetailsDescription;
    this.trainingDetailsDuration = trainingDetailsDuration;
    this.trainingDetailsImage = trainingDetailsImage;
    this.trainingDetailsNoAccessMessage = trainingDetailsNoAccessMessage;
    this.trainingDetailsRetryContent = trainingDetailsRetryContent;
    this.trainingDetailsRetryView = trainingDetailsRetryView;
    this.trainingDetailsStatus = trainingDetailsStatus;
    this.trainingDetailsTitle = trainingDetailsTitle;
    this.trainingDetailsType = trainingDetailsType;
    this.trainingModulesList = trainingModulesList;
    this.trainingsDetailsErrorToolbar = trainingsDetailsErrorToolbar;
    this.trainingsDetailsToolbar = trainingsDetailsToolbar;
    this.trainingsDetailsToolbarGroup = trainingsDetailsToolbarGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no parent layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because otherwise inflate would return parent in
    // place of the layout root, and bind would then cast and search the wrong view. Attaching is
    // done afterwards with addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_training_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is reassigned before every lookup, so at a break it holds the id that was not found, and
    // the code after the block reads it. Lookups run top to bottom: with both clockIcon and
    // trainingModulesList missing, the message names clockIcon, the first one checked.
    missingId: {
      id = R.id.clockIcon;
      ImageView clockIcon = ViewBindings.findChildViewById(rootView, id);
      if (clockIcon == null) {
        break missingId;
      }

      id = R.id.compatibilityBanner;
      LinearLayout compatibilityBanner = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityBanner == null) {
        break missingId;
      }

      id = R.id.compatibilityCloseIcon;
      ImageView compatibilityCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityCloseIcon == null) {
        break missingId;
      }

      id = R.id.compatibilityInfoIcon;
      ImageView compatibilityInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityInfoIcon == null) {
        break missingId;
      }

      id = R.id.compatibilityMessage;
      TextView compatibilityMessage = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityMessage == null) {
        break missingId;
      }

      id = R.id.durationAndDateGroup;
      LinearLayout durationAndDateGroup = ViewBindings.findChildViewById(rootView, id);
      if (durationAndDateGroup == null) {
        break missingId;
      }

      id = R.id.durationTitle;
      TextView durationTitle = ViewBindings.findChildViewById(rootView, id);
      if (durationTitle == null) {
        break missingId;
      }

      id = R.id.modulesGroup;
      LinearLayout modulesGroup = ViewBindings.findChildViewById(rootView, id);
      if (modulesGroup == null) {
        break missingId;
      }

      id = R.id.openTrainingButton;
      AppCompatButton openTrainingButton = ViewBindings.findChildViewById(rootView, id);
      if (openTrainingButton == null) {
        break missingId;
      }

      // The same type as the root, but searched for by its own id among the descendants, so a hit
      // is a different object from rootView.
      id = R.id.openTrainingButtonContainer;
      ConstraintLayout openTrainingButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (openTrainingButtonContainer == null) {
        break missingId;
      }

      id = R.id.shareTrainingButton;
      AppCompatButton shareTrainingButton = ViewBindings.findChildViewById(rootView, id);
      if (shareTrainingButton == null) {
        break missingId;
      }

      id = R.id.trainingDescriptionContent;
      NestedScrollView trainingDescriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (trainingDescriptionContent == null) {
        break missingId;
      }

      id = R.id.trainingDetailsDescription;
      TextView trainingDetailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (trainingDetailsDescription == null) {
        break missingId;
      }

      id = R.id.trainingDetailsDuration;
      TextView trainingDetailsDuration = ViewBindings.findChildViewById(rootView, id);
      if (trainingDetailsDuration == null) {
        break missingId;
      }

      id = R.id.trainingDetailsImage;
      ImageView trainingDetailsImage = ViewBindings.findChildViewById(rootView, id);
      if (trainingDetailsImage == null) {
        break missingId;
      }

      id = R.id.trainingDetailsNoAccessMessage;
      LinearLayout trainingDetailsNoAccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (trainingDetailsNoAccessMessage == null) {
        break missingId;
      }

      id = R.id.trainingDetailsRetryContent;
      FrameLayout trainingDetailsRetryContent = ViewBindings.findChildViewById(rootView, id);
      if (trainingDetailsRetryContent == null) {
        break missingId;
      }

      // The result is assigned to a RetryView; if the view with this id is of another class, the
      // assignment throws ClassCastException and does not break out to the missing-id message.
      id = R.id.trainingDetailsRetryView;
      RetryView trainingDetailsRetryView = ViewBindings.findChildViewById(rootView, id);
      if (trainingDetailsRetryView == null) {
        break missingId;
      }

      id = R.id.trainingDetailsStatus;
      TextView trainingDetailsStatus = ViewBindings.findChildViewById(rootView, id);
      if (trainingDetailsStatus == null) {
        break missingId;
      }

      id = R.id.trainingDetailsTitle;
      TextView trainingDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (trainingDetailsTitle == null) {
        break missingId;
      }

      id = R.id.trainingDetailsType;
      TextView trainingDetailsType = ViewBindings.findChildViewById(rootView, id);
      if (trainingDetailsType == null) {
        break missingId;
      }

      id = R.id.trainingModulesList;
      RecyclerView trainingModulesList = ViewBindings.findChildViewById(rootView, id);
      if (trainingModulesList == null) {
        break missingId;
      }

      id = R.id.trainingsDetailsErrorToolbar;
      Toolbar trainingsDetailsErrorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (trainingsDetailsErrorToolbar == null) {
        break missingId;
      }

      // Checked after trainingsDetailsErrorToolbar, so if both toolbars are absent, the error
      // toolbar's id is the one reported.
      id = R.id.trainingsDetailsToolbar;
      Toolbar trainingsDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (trainingsDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.trainingsDetailsToolbarGroup;
      FrameLayout trainingsDetailsToolbarGroup = ViewBindings.findChildViewById(rootView, id);
      if (trainingsDetailsToolbarGroup == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned a view. The cast makes a
      // ConstraintLayout root a precondition and throws ClassCastException otherwise. The
      // arguments must follow the constructor's parameter order exactly, because several share a
      // type and a swap would still compile.
      return new ActivityTrainingDetailsBinding((ConstraintLayout) rootView, clockIcon,
          compatibilityBanner, compatibilityCloseIcon, compatibilityInfoIcon, compatibilityMessage,
          durationAndDateGroup, durationTitle, modulesGroup, openTrainingButton,
          openTrainingButtonContainer, shareTrainingButton, trainingDescriptionContent,
          trainingDetailsDescription, trainingDetailsDuration, trainingDetailsImage,
          trainingDetailsNoAccessMessage, trainingDetailsRetryContent, trainingDetailsRetryView,
          trainingDetailsStatus, trainingDetailsTitle, trainingDetailsType, trainingModulesList,
          trainingsDetailsErrorToolbar, trainingsDetailsToolbar, trainingsDetailsToolbarGroup);
    }
    // getResourceName yields the full "package:type/entry" form, for example
    // "com.welvibex.qrcode.tocase:id/clockIcon".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as an unchecked NullPointerException, so callers need no throws
    // clause, and a layout lacking any of these ids fails inside bind, not on first use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
