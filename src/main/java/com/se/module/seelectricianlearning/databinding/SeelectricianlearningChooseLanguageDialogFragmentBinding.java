/*
 * Declares the view references and two bindable view-model variables for the choose-language
 * dialog layout, along with the static entry points that inflate or bind that layout. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with
 * R.layout.seelectricianlearning_choose_language_dialog_fragment. Each bind overload ends in
 * ViewDataBinding.bind with the same layout, so the object returned is the concrete binding the
 * data binding library maps to that layout. The view fields are filled once by the constructor and
 * never reassigned. The two view models are stored by the abstract setters and read back unchanged
 * by the getters.
 */
package com.se.module.seelectricianlearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianlearning.R;
import com.se.module.seelectricianlearning.learning.viewmodel.ChooseLanguageDialogViewModel;
import com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel;

public abstract class SeelectricianlearningChooseLanguageDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final ConstraintLayout constraintFirstLan;

  @NonNull
  public final ConstraintLayout constraintLanguageSelectionLayout;

  @NonNull
  public final CardView constraintParentLayout;

  @NonNull
  public final ConstraintLayout constraintSecondLan;

  @NonNull
  public final ConstraintLayout constraintThirdLan;

  @NonNull
  public final ImageView imgFirstLanTick;

  @NonNull
  public final ImageView imgSecLanTick;

  @NonNull
  public final ImageView imgThirdLanTick;

  @NonNull
  public final ConstraintLayout radioGroup;

  @NonNull
  public final TextView tvFirstLan;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final AppCompatTextView tvSecondLan;

  @NonNull
  public final AppCompatTextView tvThirdLan;

  /**
   * Last value passed to setNavigationHostViewModel. It stays null until a value is set, and
   * getNavigationHostViewModel returns it as is.
   */
  @Bindable
  protected NavigationHostViewModel mNavigationHostViewModel;

  /**
   * Last value passed to setChooseLanguageDialogViewModel. It stays null until a value is set, and
   * getChooseLanguageDialogViewModel returns it as is.
   */
  @Bindable
  protected ChooseLanguageDialogViewModel mChooseLanguageDialogViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass watches. The
   * views are assigned purely by position, and several parameters share a type (six
   * ConstraintLayouts), so passing two of them in swapped order would compile and silently
   * mis-wire the fields.
   */
  protected SeelectricianlearningChooseLanguageDialogFragmentBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AppCompatTextView btnSubmit,
      ConstraintLayout constraintFirstLan, ConstraintLayout constraintLanguageSelectionLayout,
      CardView constraintParentLayout, ConstraintLayout constraintSecondLan,
      ConstraintLayout constraintThirdLan, ImageView imgFirstLanTick, ImageView imgSecLanTick,
      ImageView imgThirdLanTick, ConstraintLayout radioGroup, TextView tvFirstLan, TextView tvHeader,
      TextView tvNote, AppCompatTextView tvSecondLan, AppCompatTextView tvThirdLan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.constraintFirstLan = constraintFirstLan;
    this.constraintLanguageSelectionLayout = constraintLanguageSelectionLayout;
    this.constraintParentLayout = constraintParentLayout;
    this.constraintSecondLan = constraintSecondLan;
    this.constraintThirdLan = constraintThirdLan;
    this.imgFirstLanTick = imgFirstLanTick;
    this.imgSecLanTick = imgSecLanTick;
    this.imgThirdLanTick = imgThirdLanTick;
    this.radioGroup = radioGroup;
    this.tvFirstLan = tvFirstLan;
    this.tvHeader = tvHeader;
    this.tvNote = tvNote;
    this.tvSecondLan = tvSecondLan;
    this.tvThirdLan = tvThirdLan;
  }

  /**
   * A null value is accepted. In the implementation, a null navigation model makes every show flag
   * read false, so the title, the note and all three language rows are set to GONE.
   */
  public abstract void setNavigationHostViewModel(@Nullable NavigationHostViewModel navigationHostViewModel);

  @Nullable
  public NavigationHostViewModel getNavigationHostViewModel() {
    return mNavigationHostViewModel;
  }

  /**
   * A null value is accepted. In the implementation, each selection flag then reads false, so all
   * three tick images get the unchecked drawable.
   */
  public abstract void setChooseLanguageDialogViewModel(@Nullable ChooseLanguageDialogViewModel chooseLanguageDialogViewModel);

  @Nullable
  public ChooseLanguageDialogViewModel getChooseLanguageDialogViewModel() {
    return mChooseLanguageDialogViewModel;
  }

  @NonNull
  public static SeelectricianlearningChooseLanguageDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent held by DataBindingUtil, which stays null
    // unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianlearningChooseLanguageDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The root argument supplies layout parameters for the inflated top view. attachToRoot decides
    // whether the view is also added to root.
    return ViewDataBinding.<SeelectricianlearningChooseLanguageDialogFragmentBinding>inflateInternal(inflater, R.layout.seelectricianlearning_choose_language_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SeelectricianlearningChooseLanguageDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianlearningChooseLanguageDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the top view carries no container layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<SeelectricianlearningChooseLanguageDialogFragmentBinding>inflateInternal(inflater, R.layout.seelectricianlearning_choose_language_dialog_fragment, null, false, component);
  }

  public static SeelectricianlearningChooseLanguageDialogFragmentBinding bind(@NonNull View view) {
    // The view is expected to be the root of this layout, because bind looks it up against this
    // layout's id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeelectricianlearningChooseLanguageDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SeelectricianlearningChooseLanguageDialogFragmentBinding)bind(component, view, R.layout.seelectricianlearning_choose_language_dialog_fragment);
  }
}
