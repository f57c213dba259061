/*
 * Fills the fields from the inflated views, observes the view model's jsonDynamicUI LiveData, and
 * sets seven views VISIBLE or GONE from the show flags under redemption.viewEcodeVoucherScreen of
 * that LiveData's current value. Sources of change record bits in mDirtyFlags under a lock.
 * executeBindings takes and clears those bits, walks the chain of nullable model objects, and
 * applies visibilities only when a view-model, LiveData or full-invalidate bit is set. A null
 * anywhere in the chain leaves the flags false, so the affected views become GONE. The included
 * header binding is invalidated, given the lifecycle owner and executed along with this one.
 */
package com.se.module.seelectricianrewards.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.main.models.CongratulationsLabel;
import com.se.module.seelectricianrewards.main.models.CountryJSON;
import com.se.module.seelectricianrewards.main.models.DoneButton;
import com.se.module.seelectricianrewards.main.models.PinCodeValue;
import com.se.module.seelectricianrewards.main.models.PinValidTillLabel;
import com.se.module.seelectricianrewards.main.models.PleaseShowPinLabel;
import com.se.module.seelectricianrewards.main.models.RedeemedLabel;
import com.se.module.seelectricianrewards.main.models.Redemption;
import com.se.module.seelectricianrewards.main.models.ViewEcodeVoucherScreen;
import com.se.module.seelectricianrewards.main.models.YouCanViewLabel;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

public class SeelectricianrewardsGvEcodeFragmentBindingImpl extends SeelectricianrewardsGvEcodeFragmentBinding {

  /**
   * Describes the one included layout: the header is included in slot 0, the root, and its binding
   * lands in slot 8 of the 10-slot array that mapBindings fills.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
            new String[] {"seelectricianrewards_header"},
            new int[] {8},
            new int[] {R.layout.seelectricianrewards_header});
    // The container has an id but no expressions, so it is located by id into slot 9; slots 1 to 7
    // are the views whose visibility is bound.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.seelectricianrewardsConstraintlayout, 9);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public SeelectricianrewardsGvEcodeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills a 10-element array using the tables above; the private
    // constructor then unpacks that array by slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private SeelectricianrewardsGvEcodeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observed slots: 0 for the jsonDynamicUI LiveData and 1 for the header.
    // Slot order differs from field order; for example, textview14 comes from slot 7 and txtCode
    // from slot 4.
    super(bindingComponent, root, 2
      , (SeelectricianrewardsHeaderBinding) bindings[8]
      , (ConstraintLayout) bindings[9]
      , (TextView) bindings[7]
      , (TextView) bindings[1]
      , (TextView) bindings[2]
      , (TextView) bindings[6]
      , (TextView) bindings[3]
      , (TextView) bindings[5]
      , (TextView) bindings[4]
      );
    // Links the header binding to this one as contained; its pending work also runs from
    // executeBindings through executeBindingsOn.
    setContainedBinding(this.layoutHeader);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clearing the tags removes the markers that mapBindings used to find these views.
    this.mboundView0.setTag(null);
    this.seelectricianrewardsTextview14.setTag(null);
    this.seelectricianrewardsTextview15.setTag(null);
    this.seelectricianrewardsTextview16.setTag(null);
    this.seelectricianrewardsTextview17.setTag(null);
    this.seelectricianrewardsTextview19.setTag(null);
    this.seelectricianrewardsTextview20.setTag(null);
    this.txtCode.setTag(null);
    // Stores this binding on the root view, so a later bind on the same view can find it.
    setRootTag(root);
    // Forces the first executeBindings to compute every visibility.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: 0x8 is the full-invalidate bit and replaces any earlier bits,
      // including the all-ones start value. It lies in the 0xd mask that executeBindings checks.
      mDirtyFlags = 0x8L;
    }
    // The header keeps its own dirty state, so it is invalidated separately.
    layoutHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit counts as pending, including 0x2 from a header change.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The header may have pending work even when this binding has none.
    if (layoutHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the main-activity view model id is accepted; any other id returns false to tell the
    // caller nothing was set. A value of another type fails the cast.
    if (BR.mainActivityViewModel == variableId) {
      setMainActivityViewModel((SEElectricianRewardsMainActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMainActivityViewModel(@Nullable SEElectricianRewardsMainActivityViewModel MainActivityViewModel) {
    this.mMainActivityViewModel = MainActivityViewModel;
    synchronized(this) {
      // 0x4 marks the view model as replaced; it is in the 0xd mask, so the next pass re-reads
      // jsonDynamicUI from the new model.
      mDirtyFlags |= 0x4L;
    }
    // Notifies property listeners of this binding, then schedules executeBindings.
    notifyPropertyChanged(BR.mainActivityViewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Passes the owner to the header too; LiveData bindings are observed only while a lifecycle
    // owner is set.
    super.setLifecycleOwner(lifecycleOwner);
    layoutHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the two observed slots set up in the constructor; an unknown slot returns
    // false, so no rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onChangeMainActivityViewModelJsonDynamicUI((LiveData<CountryJSON>) object, fieldId);
      case 1 :
        return onChangeLayoutHeader((SeelectricianrewardsHeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMainActivityViewModelJsonDynamicUI(LiveData<CountryJSON> MainActivityViewModelJsonDynamicUI, int fieldId) {
    // Only a whole-object change sets bit 0x1; returning true tells the base class to rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutHeader(SeelectricianrewardsHeaderBinding LayoutHeader, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Bit 0x2 is outside the 0xd mask, so a header change alone does not recompute this
        // binding's visibilities.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags in one locked step means a change that arrives during this
    // pass sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SEElectricianRewardsMainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
    // These defaults are 0, which equals View.VISIBLE, but they are applied only after being
    // recomputed under the same mask check.
    int seelectricianrewardsTextview14Visibility = 0;
    int seelectricianrewardsTextview15Visibility = 0;
    int seelectricianrewardsTextview16Visibility = 0;
    int seelectricianrewardsTextview17Visibility = 0;
    int seelectricianrewardsTextview19Visibility = 0;
    int seelectricianrewardsTextview20Visibility = 0;
    int txtCodeVisibility = 0;
    LiveData<CountryJSON> MainActivityViewModelJsonDynamicUI = null;
    CountryJSON JsonDynamicUIGetValue = null;
    Redemption JsonDynamicUIGetValueRedemption = null;
    ViewEcodeVoucherScreen RedemptionViewEcodeVoucherScreen = null;
    PinValidTillLabel RedemptionViewEcodeVoucherScreenPinValidTillLabel = null;
    RedeemedLabel RedemptionViewEcodeVoucherScreenRedeemedLabel = null;
    DoneButton RedemptionViewEcodeVoucherScreenDoneButton = null;
    PinCodeValue RedemptionViewEcodeVoucherScreenPinCodeValue = null;
    YouCanViewLabel RedemptionViewEcodeVoucherScreenYouCanViewLabel = null;
    CongratulationsLabel RedemptionViewEcodeVoucherScreenCongratulationsLabel = null;
    PleaseShowPinLabel RedemptionViewEcodeVoucherScreenPleaseShowPinLabel = null;
    // All show flags start false, so a missing model object yields GONE.
    boolean pinValidTillLabelShow = false;
    boolean redeemedLabelShow = false;
    boolean doneButtonShow = false;
    boolean pinCodeValueShow = false;
    boolean youCanViewLabelShow = false;
    boolean congratulationsLabelShow = false;
    boolean pleaseShowPinLabelShow = false;

    // 0xd = 0x1 | 0x4 | 0x8, meaning the LiveData value changed, the view model was replaced, or
    // invalidateAll ran. After setMainActivityViewModel the flags are 0x4, and 0x4 & 0xd = 0x4, so
    // this block runs; a header-only change gives 0x2 & 0xd = 0 and skips it.
    if ((dirtyFlags & 0xdL) != 0) {



                if (mainActivityViewModel != null) {
                    // read mainActivityViewModel.jsonDynamicUI
                    MainActivityViewModelJsonDynamicUI = mainActivityViewModel.getJsonDynamicUI();
                }
                // Moves observation slot 0 to the current model's LiveData, or drops it when there
                // is no model, so the LiveData of a replaced model no longer triggers rebinds.
                updateLiveDataRegistration(0, MainActivityViewModelJsonDynamicUI);


                // Before the LiveData holds a value, getValue returns null and every later step
                // keeps its null default.
                if (MainActivityViewModelJsonDynamicUI != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue()
                    JsonDynamicUIGetValue = MainActivityViewModelJsonDynamicUI.getValue();
                }


                if (JsonDynamicUIGetValue != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().redemption
                    JsonDynamicUIGetValueRedemption = JsonDynamicUIGetValue.getRedemption();
                }


                if (JsonDynamicUIGetValueRedemption != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewEcodeVoucherScreen
                    RedemptionViewEcodeVoucherScreen = JsonDynamicUIGetValueRedemption.getViewEcodeVoucherScreen();
                }


                // All seven label models come from the same screen object, and each may still be
                // null on its own.
                if (RedemptionViewEcodeVoucherScreen != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewEcodeVoucherScreen.pinValidTillLabel
                    RedemptionViewEcodeVoucherScreenPinValidTillLabel = RedemptionViewEcodeVoucherScreen.getPinValidTillLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewEcodeVoucherScreen.redeemedLabel
                    RedemptionViewEcodeVoucherScreenRedeemedLabel = RedemptionViewEcodeVoucherScreen.getRedeemedLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewEcodeVoucherScreen.doneButton
                    RedemptionViewEcodeVoucherScreenDoneButton = RedemptionViewEcodeVoucherScreen.getDoneButton();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewEcodeVoucherScreen.pinCodeValue
                    RedemptionViewEcodeVoucherScreenPinCodeValue = RedemptionViewEcodeVoucherScreen.getPinCodeValue();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewEcodeVoucherScreen.youCanViewLabel
                    RedemptionViewEcodeVoucherScreenYouCanViewLabel = RedemptionViewEcodeVoucherScreen.getYouCanViewLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewEcodeVoucherScreen.congratulationsLabel
                    RedemptionViewEcodeVoucherScreenCongratulationsLabel = RedemptionViewEcodeVoucherScreen.getCongratulationsLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewEcodeVoucherScreen.pleaseShowPinLabel
                    RedemptionViewEcodeVoucherScreenPleaseShowPinLabel = RedemptionViewEcodeVoucherScreen.getPleaseShowPinLabel();
                }


                if (RedemptionViewEcodeVoucherScreenPinValidTillLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewEcodeVoucherScreen.pinValidTillLabel.show
                    pinValidTillLabelShow = RedemptionViewEcodeVoucherScreenPinValidTillLabel.getShow();
                }
        if((dirtyFlags & 0xdL) != 0) {
            if(pinValidTillLabelShow) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
                if (RedemptionViewEcodeVoucherScreenRedeemedLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewEcodeVoucherScreen.redeemedLabel.show
                    redeemedLabelShow = RedemptionViewEcodeVoucherScreenRedeemedLabel.getShow();
                }
        if((dirtyFlags & 0xdL) != 0) {
            if(redeemedLabelShow) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
                if (RedemptionViewEcodeVoucherScreenDoneButton != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewEcodeVoucherScreen.doneButton.show
                    doneButtonShow = RedemptionViewEcodeVoucherScreenDoneButton.getShow();
                }
        if((dirtyFlags & 0xdL) != 0) {
            if(doneButtonShow) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
                if (RedemptionViewEcodeVoucherScreenPinCodeValue != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewEcodeVoucherScreen.pinCodeValue.show
                    pinCodeValueShow = RedemptionViewEcodeVoucherScreenPinCodeValue.getShow();
                }
        if((dirtyFlags & 0xdL) != 0) {
            if(pinCodeValueShow) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
                if (RedemptionViewEcodeVoucherScreenYouCanViewLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewEcodeVoucherScreen.youCanViewLabel.show
                    youCanViewLabelShow = RedemptionViewEcodeVoucherScreenYouCanViewLabel.getShow();
                }
        if((dirtyFlags & 0xdL) != 0) {
            if(youCanViewLabelShow) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
                if (RedemptionViewEcodeVoucherScreenCongratulationsLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewEcodeVoucherScreen.congratulationsLabel.show
                    congratulationsLabelShow = RedemptionViewEcodeVoucherScreenCongratulationsLabel.getShow();
                }
        if((dirtyFlags & 0xdL) != 0) {
            if(congratulationsLabelShow) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
                if (RedemptionViewEcodeVoucherScreenPleaseShowPinLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewEcodeVoucherScreen.pleaseShowPinLabel.show
                    pleaseShowPinLabelShow = RedemptionViewEcodeVoucherScreenPleaseShowPinLabel.getShow();
                }
        if((dirtyFlags & 0xdL) != 0) {
            if(pleaseShowPinLabelShow) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


        // each label is VISIBLE when its show flag is set, GONE otherwise
        seelectricianrewardsTextview20Visibility = ((pinValidTillLabelShow) ? (View.VISIBLE) : (View.GONE));
        // Flags map to views as follows: redeemedLabel to textview16, doneButton to textview14,
        // pinCodeValue to txtCode, youCanViewLabel to textview17, congratulationsLabel to
        // textview15 and pleaseShowPinLabel to textview19; pinValidTillLabel, just above, drives
        // textview20.
        seelectricianrewardsTextview16Visibility = ((redeemedLabelShow) ? (View.VISIBLE) : (View.GONE));
        seelectricianrewardsTextview14Visibility = ((doneButtonShow) ? (View.VISIBLE) : (View.GONE));
        txtCodeVisibility = ((pinCodeValueShow) ? (View.VISIBLE) : (View.GONE));
        seelectricianrewardsTextview17Visibility = ((youCanViewLabelShow) ? (View.VISIBLE) : (View.GONE));
        seelectricianrewardsTextview15Visibility = ((congratulationsLabelShow) ? (View.VISIBLE) : (View.GONE));
        seelectricianrewardsTextview19Visibility = ((pleaseShowPinLabelShow) ? (View.VISIBLE) : (View.GONE));
    }
        // Without one of the 0xd bits, the views keep their previous visibility.
        if ((dirtyFlags & 0xdL) != 0) {
            this.seelectricianrewardsTextview14.setVisibility(seelectricianrewardsTextview14Visibility);
            this.seelectricianrewardsTextview15.setVisibility(seelectricianrewardsTextview15Visibility);
            this.seelectricianrewardsTextview16.setVisibility(seelectricianrewardsTextview16Visibility);
            this.seelectricianrewardsTextview17.setVisibility(seelectricianrewardsTextview17Visibility);
            this.seelectricianrewardsTextview19.setVisibility(seelectricianrewardsTextview19Visibility);
            this.seelectricianrewardsTextview20.setVisibility(seelectricianrewardsTextview20Visibility);
            this.txtCode.setVisibility(txtCodeVisibility);
        }
        // Runs the header's own pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(layoutHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
