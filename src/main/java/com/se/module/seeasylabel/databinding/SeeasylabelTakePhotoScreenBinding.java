/*
 * Declares the data-binding contract for the take-photo screen: typed fields for its buttons,
 * camera preview, overlays and step indicator, plus a bindable TakePhotoHandler variable. The
 * class is abstract, so a concrete subclass supplies setHandler. Instances come from the static
 * inflate and bind methods, which route to ViewDataBinding with this screen's layout id. The plain
 * overloads pass DataBindingUtil's default component, and the deprecated ones take a component
 * object explicitly.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seeasylabel.R;
import com.se.module.seeasylabel.components.CreateGridSteps;
import com.se.module.seeasylabel.cropPhotoScreen.OverlayPanel;
import com.se.module.seeasylabel.takePhoto.OverlayTranslucentPreview;
import com.se.module.seeasylabel.takePhoto.TakePhotoHandler;

import io.fotoapparat.view.CameraView;

public abstract class SeeasylabelTakePhotoScreenBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnDots;

  @NonNull
  public final ImageView btnFlash;

  @NonNull
  public final TextView btnTakeAgainPicture;

  @NonNull
  public final TextView btnTakePhoto;

  @NonNull
  public final TextView btnTakePhotoText;

  @NonNull
  public final Button btnUsePicture;

  @NonNull
  public final LinearLayout btnsContainer;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final CreateGridSteps createGridSteps;

  @NonNull
  public final OverlayPanel overlayPanel;

  @NonNull
  public final OverlayTranslucentPreview overlayTranslucent;

  @NonNull
  public final ImageView seeasylabelDinRailLocation;

  @NonNull
  public final ImageView takePictureMenu;

  @Bindable
  protected TakePhotoHandler mHandler;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, and the view fields are assigned only
   * after super returns, so they are still null while the ViewDataBinding constructor runs.
   */
  protected SeeasylabelTakePhotoScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout btnDots, ImageView btnFlash,
      TextView btnTakeAgainPicture, TextView btnTakePhoto, TextView btnTakePhotoText,
      Button btnUsePicture, LinearLayout btnsContainer, CameraView cameraView,
      CreateGridSteps createGridSteps, OverlayPanel overlayPanel,
      OverlayTranslucentPreview overlayTranslucent, ImageView seeasylabelDinRailLocation,
      ImageView takePictureMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDots = btnDots;
    this.btnFlash = btnFlash;
    this.btnTakeAgainPicture = btnTakeAgainPicture;
    this.btnTakePhoto = btnTakePhoto;
    this.btnTakePhotoText = btnTakePhotoText;
    this.btnUsePicture = btnUsePicture;
    this.btnsContainer = btnsContainer;
    this.cameraView = cameraView;
    this.createGridSteps = createGridSteps;
    this.overlayPanel = overlayPanel;
    this.overlayTranslucent = overlayTranslucent;
    this.seeasylabelDinRailLocation = seeasylabelDinRailLocation;
    this.takePictureMenu = takePictureMenu;
  }

  /**
   * getHandler reads mHandler, so a handler passed here shows up through getHandler only if the
   * implementation assigns that field.
   */
  public abstract void setHandler(@Nullable TakePhotoHandler handler);

  @Nullable
  public TakePhotoHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static SeeasylabelTakePhotoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching to root is left to inflateInternal, unlike the view bindings in this package that
    // inflate detached and add the view by hand.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeasylabelTakePhotoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this screen's layout and returns its binding, typed here through
    // the explicit type argument.
    return ViewDataBinding.<SeeasylabelTakePhotoScreenBinding>inflateInternal(inflater, R.layout.seeasylabel_take_photo_screen, root, attachToRoot, component);
  }

  @NonNull
  public static SeeasylabelTakePhotoScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated detached and carries no parent-supplied layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeasylabelTakePhotoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SeeasylabelTakePhotoScreenBinding>inflateInternal(inflater, R.layout.seeasylabel_take_photo_screen, null, false, component);
  }

  @NonNull
  public static SeeasylabelTakePhotoScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeasylabelTakePhotoScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding's bind helper is cast to this type, so a view whose layout
    // maps to another binding class throws ClassCastException here.
    return (SeeasylabelTakePhotoScreenBinding)bind(component, view, R.layout.seeasylabel_take_photo_screen);
  }
}
