/*
 * Binds the new-grid screen layout to its data: it holds typed references to the screen's nineteen
 * views and two bindable variables, a view model and a country. The setters for both variables are
 * abstract, so the concrete binding decides how a new value is stored and when the views are
 * refreshed. The static inflate and bind methods all pass the layout id and a binding component to
 * ViewDataBinding, which creates or finds the concrete binding and fills these fields. Callers
 * should set the view model and the country after inflating, so that visibility and texts can be
 * computed from them.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.se.module.seeasylabel.R;
import com.se.module.seeasylabel.components.CreateGridSteps;
import com.se.module.seeasylabel.models.offer.BaseOffer;
import com.se.module.seeasylabel.startProjectScreen.NewGridActivityViewModel;

@SuppressWarnings("Annotator")
public abstract class SeeasylabelNewGridScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView chooseInstallationIcon;

  @NonNull
  public final TextView chooseNbrOfModuleIcon;

  @NonNull
  public final TextView chooseNbrOfRowsIcon;

  @NonNull
  public final TextView choosePanIcon;

  @NonNull
  public final CreateGridSteps createLabelSteps;

  @NonNull
  public final FrameLayout createLabelingContainer;

  @NonNull
  public final ScrollView createProjectScrollview;

  @NonNull
  public final LinearLayout installationTypeLayout;

  @NonNull
  public final RecyclerView recyclerviewElectricPanType;

  @NonNull
  public final RecyclerView recyclerviewNbrModule;

  @NonNull
  public final RecyclerView recyclerviewNbrRows;

  @NonNull
  public final RadioGroup selectInstallationType;

  @NonNull
  public final TextView tvChooseInstallation;

  @NonNull
  public final TextView tvChooseNbrOfModule;

  @NonNull
  public final TextView tvChooseNbrOfRows;

  @NonNull
  public final TextView tvChoosePan;

  @NonNull
  public final RadioButton type1;

  @NonNull
  public final RadioButton type2;

  /**
   * Current view model, read back by getViewModel. The concrete setter writes it, marks it dirty
   * and requests a rebind.
   */
  @Bindable
  protected NewGridActivityViewModel mViewModel;

  /**
   * Current country, which selects the texts of the installation icon and the two type radio
   * buttons. Null is allowed.
   */
  @Bindable
  protected BaseOffer.BaseCountry mCountryObj;

  /**
   * _localFieldCount is the number of observable slots the base class reserves for listeners, one
   * per observable field that an expression reads.
   */
  protected SeeasylabelNewGridScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, TextView chooseInstallationIcon, TextView chooseNbrOfModuleIcon,
      TextView chooseNbrOfRowsIcon, TextView choosePanIcon, CreateGridSteps createLabelSteps,
      FrameLayout createLabelingContainer, ScrollView createProjectScrollview,
      LinearLayout installationTypeLayout, RecyclerView recyclerviewElectricPanType,
      RecyclerView recyclerviewNbrModule, RecyclerView recyclerviewNbrRows,
      RadioGroup selectInstallationType, TextView tvChooseInstallation, TextView tvChooseNbrOfModule,
      TextView tvChooseNbrOfRows, TextView tvChoosePan, RadioButton type1, RadioButton type2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.chooseInstallationIcon = chooseInstallationIcon;
    this.chooseNbrOfModuleIcon = chooseNbrOfModuleIcon;
    this.chooseNbrOfRowsIcon = chooseNbrOfRowsIcon;
    this.choosePanIcon = choosePanIcon;
    this.createLabelSteps = createLabelSteps;
    this.createLabelingContainer = createLabelingContainer;
    this.createProjectScrollview = createProjectScrollview;
    this.installationTypeLayout = installationTypeLayout;
    this.recyclerviewElectricPanType = recyclerviewElectricPanType;
    this.recyclerviewNbrModule = recyclerviewNbrModule;
    this.recyclerviewNbrRows = recyclerviewNbrRows;
    this.selectInstallationType = selectInstallationType;
    this.tvChooseInstallation = tvChooseInstallation;
    this.tvChooseNbrOfModule = tvChooseNbrOfModule;
    this.tvChooseNbrOfRows = tvChooseNbrOfRows;
    this.tvChoosePan = tvChoosePan;
    this.type1 = type1;
    this.type2 = type2;
  }

  /**
   * Implementations must store the value and schedule a rebind; assigning the field alone leaves
   * the views stale.
   */
  public abstract void setViewModel(@Nullable NewGridActivityViewModel viewModel);

  @Nullable
  public NewGridActivityViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCountryObj(@Nullable BaseOffer.BaseCountry countryObj);

  @Nullable
  public BaseOffer.BaseCountry getCountryObj() {
    return mCountryObj;
  }

  /**
   * Uses the process-wide default binding component.
   */
  @NonNull
  public static SeeasylabelNewGridScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout is inflated with root as parent for layout params, and is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static SeeasylabelNewGridScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SeeasylabelNewGridScreenBinding>inflateInternal(inflater, R.layout.seeasylabel_new_grid_screen, root, attachToRoot, component);
  }

  @NonNull
  public static SeeasylabelNewGridScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  @Deprecated
  public static SeeasylabelNewGridScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SeeasylabelNewGridScreenBinding>inflateInternal(inflater, R.layout.seeasylabel_new_grid_screen, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static SeeasylabelNewGridScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeeasylabelNewGridScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from this layout.
    return (SeeasylabelNewGridScreenBinding)bind(component, view, R.layout.seeasylabel_new_grid_screen);
  }
}
