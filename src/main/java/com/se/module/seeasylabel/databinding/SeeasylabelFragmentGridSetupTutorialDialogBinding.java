/*
 * Declares the typed binding for the grid setup tutorial dialog. It holds three views: a help
 * icon, a GridHelpView carrying the instructions, and a RelativeLayout container. It declares no
 * bindable variables, so callers configure the views directly after inflating. Each factory method
 * resolves this layout id through ViewDataBinding and returns the concrete implementation as this
 * abstract type.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seeasylabel.R;
import com.se.module.seeasylabel.gridSetupScreen.GridHelpView;

/**
 * Abstract; instances come only from the static inflate and bind methods below.
 */
public abstract class SeeasylabelFragmentGridSetupTutorialDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView helpIcon;

  /**
   * Typed as GridHelpView, so the layout must declare that class at this id or the cast during
   * mapping fails.
   */
  @NonNull
  public final GridHelpView helpInstructionsView;

  @NonNull
  public final RelativeLayout needHelpContainer;

  /**
   * Stores the views handed over by the implementation's constructor; _localFieldCount is the
   * number of observables it watches.
   */
  protected SeeasylabelFragmentGridSetupTutorialDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView helpIcon, GridHelpView helpInstructionsView,
      RelativeLayout needHelpContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpIcon = helpIcon;
    this.helpInstructionsView = helpInstructionsView;
    this.needHelpContainer = needHelpContainer;
  }

  @NonNull
  public static SeeasylabelFragmentGridSetupTutorialDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component; attachToRoot true requires a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeasylabelFragmentGridSetupTutorialDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SeeasylabelFragmentGridSetupTutorialDialogBinding>inflateInternal(inflater, R.layout.seeasylabel_fragment_grid_setup_tutorial_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SeeasylabelFragmentGridSetupTutorialDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeasylabelFragmentGridSetupTutorialDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SeeasylabelFragmentGridSetupTutorialDialogBinding>inflateInternal(inflater, R.layout.seeasylabel_fragment_grid_setup_tutorial_dialog, null, false, component);
  }

  @NonNull
  public static SeeasylabelFragmentGridSetupTutorialDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeasylabelFragmentGridSetupTutorialDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from this layout; the result is cast to this binding type.
    return (SeeasylabelFragmentGridSetupTutorialDialogBinding)bind(component, view, R.layout.seeasylabel_fragment_grid_setup_tutorial_dialog);
  }
}
