/*
 * Drives the home rewards card from a dynamic UI description held in the main activity view model
 * as LiveData of CountryJSON. Setting that view model, or a LiveData emission, sets a dirty bit
 * and requests a rebind. executeBindings then copies and clears the bits and walks view model,
 * LiveData value, home, rewards and each rewards element. It turns each element's show flag into
 * VISIBLE or GONE and copies three strings into text views. A null anywhere in that walk yields
 * false and null, so the card and every element it controls end up GONE. The home page view model
 * is stored but never read during a pass.
 */
package com.se.module.seelectricianrewards.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;

public class SeelectricianrewardsRewardsLayoutBindingImpl extends SeelectricianrewardsRewardsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the points container is found by id, in slot 9. The other nine views, in slots 0 to
        // 8, are found through the binding tags their layout entries carry, and the constructor
        // clears those tags after mapping.
        sViewsWithIds.put(R.id.rewards_constraint_points, 9);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public SeelectricianrewardsRewardsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root card in slot 0, the tagged views in slots 1 to 8 and the id-mapped
        // container in slot 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SeelectricianrewardsRewardsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the LiveData registered in executeBindings.
        // The cast order must match the parent constructor's parameters: slot 4 becomes
        // imgRewards, slot 9 becomes rewardsConstraintPoints, slot 1 becomes tvRewardsLabel, and
        // so on.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the mapping tags so they do not stay on the views. rewardsConstraintPoints was
        // located by id and is left alone.
        this.imgRewards.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 has no public handle. It is kept here because executeBindings sets its text and
        // visibility from the arrow element.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rewardsDivider.setTag(null);
        this.tvGiftVouchers.setTag(null);
        this.tvLastRedeemedOn.setTag(null);
        this.tvRewardsLabel.setTag(null);
        this.tvRewardsPoints.setTag(null);
        this.tvRewardsPointsEarned.setTag(null);
        // Links the binding to the root so that lookups on that view return this instance.
        setRootTag(root);
        // Schedules the first pass. With no view model set yet, that pass finds a null chain and
        // sets the card and every controlled view to GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for a full refresh and lies inside the 0xb mask, so a pass after
                // invalidateAll recomputes everything even with no view model. The assignment
                // drops other pending bits, which the full refresh covers anyway. It also replaces
                // the all-ones initial value of mDirtyFlags before any pass runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains in the shared word. Only executeBindings resets it to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false. A value of the wrong class for a known id fails with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.mainActivityViewModel == variableId) {
            setMainActivityViewModel((com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel) variable);
        }
        else if (BR.homePageViewModel == variableId) {
            setHomePageViewModel((com.se.module.seelectricianrewards.home.viewModel.SEElectricianRewardsHomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainActivityViewModel(@Nullable com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel MainActivityViewModel) {
        // Bit 0x2 marks the view model reference itself as changed. It falls inside 0xb, so the
        // next pass re-reads getJsonDynamicUI and moves the LiveData observation to the new
        // instance. notifyPropertyChanged informs listeners of the BR id, and requestRebind
        // schedules the pass.
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mainActivityViewModel);
        super.requestRebind();
    }
    @Override
    public void setHomePageViewModel(@Nullable com.se.module.seelectricianrewards.home.viewModel.SEElectricianRewardsHomePageViewModel HomePageViewModel) {
        // Only stores the reference. No bit is set, no rebind is requested, and executeBindings
        // never reads this field.
        this.mHomePageViewModel = HomePageViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only local field and holds the jsonDynamicUI LiveData. Any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMainActivityViewModelJsonDynamicUI((androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainActivityViewModelJsonDynamicUI(androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> MainActivityViewModelJsonDynamicUI, int fieldId) {
        // An emission from the LiveData arrives as BR._all. It sets bit 0x1, and returning true
        // makes the base class schedule a rebind. Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and reset happen under the lock. A change that arrives during the pass
        // therefore sets fresh bits in mDirtyFlags and gets its own later pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or 0 so the apply step always has a defined value when
        // a link of the chain is missing. Each visibility is then overwritten with VISIBLE or GONE
        // inside the block, and a false flag gives GONE.
        com.se.module.seelectricianrewards.main.models.ArrowImageViewX mainActivityViewModelJsonDynamicUiGetHomeRewardsArrowImageView = null;
        com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        com.se.module.seelectricianrewards.main.models.GiftVouchersButton mainActivityViewModelJsonDynamicUiGetHomeRewardsGiftVouchersButton = null;
        boolean mainActivityViewModelJsonDynamicUiGetHomeRewardsDividerViewShow = false;
        java.lang.String mainActivityViewModelJsonDynamicUiGetHomeRewardsArrowImageViewImage = null;
        com.se.module.seelectricianrewards.main.models.RewardPointsMessageLabel mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardPointsMessageLabel = null;
        boolean mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardsTitleLabelShow = false;
        boolean mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardPointsLabelShow = false;
        boolean mainActivityViewModelJsonDynamicUiGetHomeRewardsGiftVouchersButtonShow = false;
        androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> mainActivityViewModelJsonDynamicUI = null;
        boolean mainActivityViewModelJsonDynamicUiGetHomeRewardsLastRedeemedLabelShow = false;
        int countryVisibility = 0;
        int mainActivityViewModelJsonDynamicUiGetHomeRewardsDividerViewShowViewGONEViewVISIBLE = 0;
        boolean mainActivityViewModelJsonDynamicUiGetHomeRewardsArrowImageViewShow = false;
        java.lang.String mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardsImageViewImage = null;
        boolean mainActivityViewModelJsonDynamicUiGetHomeRewardsShow = false;
        com.se.module.seelectricianrewards.main.models.RewardsTitleLabel mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardsTitleLabel = null;
        com.se.module.seelectricianrewards.main.models.RewardsImageView mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardsImageView = null;
        int mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardsTitleLabelShowViewGONEViewVISIBLE = 0;
        com.se.module.seelectricianrewards.main.models.LastRedeemedLabel mainActivityViewModelJsonDynamicUiGetHomeRewardsLastRedeemedLabel = null;
        com.se.module.seelectricianrewards.main.models.Home mainActivityViewModelJsonDynamicUiGetHome = null;
        com.se.module.seelectricianrewards.main.models.Rewards mainActivityViewModelJsonDynamicUiGetHomeRewards = null;
        com.se.module.seelectricianrewards.main.models.RewardPointsLabel mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardPointsLabel = null;
        java.lang.String mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardPointsLabelText = null;
        com.se.module.seelectricianrewards.main.models.CountryJSON mainActivityViewModelJsonDynamicUI1 = null;
        int mainActivityViewModelJsonDynamicUiGetHomeRewardsLastRedeemedLabelShowViewVISIBLEViewGONE = 0;
        com.se.module.seelectricianrewards.main.models.DividerView mainActivityViewModelJsonDynamicUiGetHomeRewardsDividerView = null;
        int mainActivityViewModelJsonDynamicUiGetHomeRewardsGiftVouchersButtonShowViewGONEViewVISIBLE = 0;
        boolean mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardPointsMessageLabelShow = false;
        int mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardPointsMessageLabelShowViewVISIBLEViewGONE = 0;
        int mainActivityViewModelJsonDynamicUiGetHomeRewardsArrowImageViewShowViewVISIBLEViewGONE = 0;
        boolean mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardsImageViewShow = false;
        int mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardsImageViewShowViewVISIBLEViewGONE = 0;
        int mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardPointsLabelShowViewVISIBLEViewGONE = 0;

        // 0xb is 0x1 | 0x2 | 0x8: a LiveData emission, a new main activity view model or a full
        // refresh. Bit 0x4 is outside the mask.
        if ((dirtyFlags & 0xbL) != 0) {



                // A null view model skips the LiveData read, so the registration below receives
                // null.
                if (mainActivityViewModel != null) {
                    // read mainActivityViewModel.jsonDynamicUI
                    mainActivityViewModelJsonDynamicUI = mainActivityViewModel.getJsonDynamicUI();
                }
                // Re-registers slot 0 on every pass. A different LiveData replaces the old
                // observer, and null removes it. LiveData observation through data binding only
                // takes effect once a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, mainActivityViewModelJsonDynamicUI);


                // getValue is null before the first emission, which leaves the whole chain below
                // null.
                if (mainActivityViewModelJsonDynamicUI != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue()
                    mainActivityViewModelJsonDynamicUI1 = mainActivityViewModelJsonDynamicUI.getValue();
                }


                if (mainActivityViewModelJsonDynamicUI1 != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome()
                    mainActivityViewModelJsonDynamicUiGetHome = mainActivityViewModelJsonDynamicUI1.getHome();
                }


                // Each getter is guarded, so a missing home leaves rewards null.
                if (mainActivityViewModelJsonDynamicUiGetHome != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getRewards()
                    mainActivityViewModelJsonDynamicUiGetHomeRewards = mainActivityViewModelJsonDynamicUiGetHome.getRewards();
                }


                // All nine rewards elements are read together. With rewards null they all stay
                // null, and every show flag below stays false.
                if (mainActivityViewModelJsonDynamicUiGetHomeRewards != null) {
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardsTitleLabel = mainActivityViewModelJsonDynamicUiGetHomeRewards.getRewardsTitleLabel();
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsGiftVouchersButton = mainActivityViewModelJsonDynamicUiGetHomeRewards.getGiftVouchersButton();
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardPointsMessageLabel = mainActivityViewModelJsonDynamicUiGetHomeRewards.getRewardPointsMessageLabel();
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsShow = mainActivityViewModelJsonDynamicUiGetHomeRewards.getShow();
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsArrowImageView = mainActivityViewModelJsonDynamicUiGetHomeRewards.getArrowImageView();
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardsImageView = mainActivityViewModelJsonDynamicUiGetHomeRewards.getRewardsImageView();
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsLastRedeemedLabel = mainActivityViewModelJsonDynamicUiGetHomeRewards.getLastRedeemedLabel();
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardPointsLabel = mainActivityViewModelJsonDynamicUiGetHomeRewards.getRewardPointsLabel();
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsDividerView = mainActivityViewModelJsonDynamicUiGetHomeRewards.getDividerView();
                }
            // Inside the outer block this test always holds. The bits ORed into the local copy
            // record which branch each show flag took, one pair per element. For example, 0x80000
            // means the card is shown and 0x40000 means it is hidden. These bits are never written
            // back to mDirtyFlags.
            if ((dirtyFlags & 0xbL) != 0) {
                if (mainActivityViewModelJsonDynamicUiGetHomeRewardsShow) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // The rewards show flag drives the root card. GONE hides the whole card even when
                // its child elements are marked shown.
                if (mainActivityViewModelJsonDynamicUiGetHomeRewardsShow) {
                    countryVisibility = android.view.View.VISIBLE;
                } else {
                    countryVisibility = android.view.View.GONE;
                }


                // Each element follows the same pattern: a null element leaves its show flag
                // false, which maps to GONE.
                if (mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardsTitleLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getRewards().getRewardsTitleLabel().getShow()
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardsTitleLabelShow = mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardsTitleLabel.getShow();
                }
            if ((dirtyFlags & 0xbL) != 0) {
                if (mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardsTitleLabelShow) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // True gives VISIBLE and false gives GONE, the same mapping used for every other
                // element.
                if (mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardsTitleLabelShow) {
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardsTitleLabelShowViewGONEViewVISIBLE = android.view.View.VISIBLE;
                } else {
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardsTitleLabelShowViewGONEViewVISIBLE = android.view.View.GONE;
                }


                if (mainActivityViewModelJsonDynamicUiGetHomeRewardsGiftVouchersButton != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getRewards().getGiftVouchersButton().getShow()
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsGiftVouchersButtonShow = mainActivityViewModelJsonDynamicUiGetHomeRewardsGiftVouchersButton.getShow();
                }
            if ((dirtyFlags & 0xbL) != 0) {
                if (mainActivityViewModelJsonDynamicUiGetHomeRewardsGiftVouchersButtonShow) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                if (mainActivityViewModelJsonDynamicUiGetHomeRewardsGiftVouchersButtonShow) {
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsGiftVouchersButtonShowViewGONEViewVISIBLE = android.view.View.VISIBLE;
                } else {
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsGiftVouchersButtonShowViewGONEViewVISIBLE = android.view.View.GONE;
                }


                if (mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardPointsMessageLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getRewards().getRewardPointsMessageLabel().getShow()
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardPointsMessageLabelShow = mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardPointsMessageLabel.getShow();
                }
            if ((dirtyFlags & 0xbL) != 0) {
                if (mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardPointsMessageLabelShow) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                if (mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardPointsMessageLabelShow) {
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardPointsMessageLabelShowViewVISIBLEViewGONE = android.view.View.VISIBLE;
                } else {
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardPointsMessageLabelShowViewVISIBLEViewGONE = android.view.View.GONE;
                }


                // The arrow element supplies both the visibility and the text of the slot 2 view.
                // If the element is null, that text is null.
                if (mainActivityViewModelJsonDynamicUiGetHomeRewardsArrowImageView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getRewards().getArrowImageView().getShow()
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsArrowImageViewShow = mainActivityViewModelJsonDynamicUiGetHomeRewardsArrowImageView.getShow();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getRewards().getArrowImageView().getImage()
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsArrowImageViewImage = mainActivityViewModelJsonDynamicUiGetHomeRewardsArrowImageView.getImage();
                }
            if ((dirtyFlags & 0xbL) != 0) {
                if (mainActivityViewModelJsonDynamicUiGetHomeRewardsArrowImageViewShow) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                if (mainActivityViewModelJsonDynamicUiGetHomeRewardsArrowImageViewShow) {
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsArrowImageViewShowViewVISIBLEViewGONE = android.view.View.VISIBLE;
                } else {
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsArrowImageViewShowViewVISIBLEViewGONE = android.view.View.GONE;
                }


                // The image string of the rewards image element becomes the text of imgRewards,
                // along with its visibility.
                if (mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardsImageView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getRewards().getRewardsImageView().getImage()
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardsImageViewImage = mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardsImageView.getImage();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getRewards().getRewardsImageView().getShow()
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardsImageViewShow = mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardsImageView.getShow();
                }
            if ((dirtyFlags & 0xbL) != 0) {
                if (mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardsImageViewShow) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                if (mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardsImageViewShow) {
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardsImageViewShowViewVISIBLEViewGONE = android.view.View.VISIBLE;
                } else {
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardsImageViewShowViewVISIBLEViewGONE = android.view.View.GONE;
                }


                if (mainActivityViewModelJsonDynamicUiGetHomeRewardsLastRedeemedLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getRewards().getLastRedeemedLabel().getShow()
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsLastRedeemedLabelShow = mainActivityViewModelJsonDynamicUiGetHomeRewardsLastRedeemedLabel.getShow();
                }
            if ((dirtyFlags & 0xbL) != 0) {
                if (mainActivityViewModelJsonDynamicUiGetHomeRewardsLastRedeemedLabelShow) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                if (mainActivityViewModelJsonDynamicUiGetHomeRewardsLastRedeemedLabelShow) {
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsLastRedeemedLabelShowViewVISIBLEViewGONE = android.view.View.VISIBLE;
                } else {
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsLastRedeemedLabelShowViewVISIBLEViewGONE = android.view.View.GONE;
                }


                // The points label is the only element that sets both text and visibility on a
                // public handle. A null label clears the text of tvRewardsPoints and hides it.
                if (mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardPointsLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getRewards().getRewardPointsLabel().getText()
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardPointsLabelText = mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardPointsLabel.getText();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getRewards().getRewardPointsLabel().getShow()
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardPointsLabelShow = mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardPointsLabel.getShow();
                }
            if ((dirtyFlags & 0xbL) != 0) {
                if (mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardPointsLabelShow) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                if (mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardPointsLabelShow) {
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardPointsLabelShowViewVISIBLEViewGONE = android.view.View.VISIBLE;
                } else {
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardPointsLabelShowViewVISIBLEViewGONE = android.view.View.GONE;
                }


                // Divider visibility follows the divider element's show flag. Like the gift
                // vouchers button, the divider supplies no text.
                if (mainActivityViewModelJsonDynamicUiGetHomeRewardsDividerView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getRewards().getDividerView().getShow()
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsDividerViewShow = mainActivityViewModelJsonDynamicUiGetHomeRewardsDividerView.getShow();
                }
            if ((dirtyFlags & 0xbL) != 0) {
                if (mainActivityViewModelJsonDynamicUiGetHomeRewardsDividerViewShow) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                if (mainActivityViewModelJsonDynamicUiGetHomeRewardsDividerViewShow) {
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsDividerViewShowViewGONEViewVISIBLE = android.view.View.VISIBLE;
                } else {
                    mainActivityViewModelJsonDynamicUiGetHomeRewardsDividerViewShowViewGONEViewVISIBLE = android.view.View.GONE;
                }
        }
        // Views are written only when a bit in the mask was pending, and all twelve writes use the
        // values computed above in this pass.
        if ((dirtyFlags & 0xbL) != 0) {

            // The adapter's setText skips the update when the new text equals the current text,
            // and it treats null as empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imgRewards, mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardsImageViewImage);
            this.imgRewards.setVisibility(mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardsImageViewShowViewVISIBLEViewGONE);
            // Root card visibility comes from the rewards show flag. For example, a CountryJSON
            // whose rewards show flag is false hides the card, while the child visibilities are
            // still applied beneath it.
            this.mboundView0.setVisibility(countryVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mainActivityViewModelJsonDynamicUiGetHomeRewardsArrowImageViewImage);
            this.mboundView2.setVisibility(mainActivityViewModelJsonDynamicUiGetHomeRewardsArrowImageViewShowViewVISIBLEViewGONE);
            this.rewardsDivider.setVisibility(mainActivityViewModelJsonDynamicUiGetHomeRewardsDividerViewShowViewGONEViewVISIBLE);
            // Only visibility is bound for tvGiftVouchers, tvLastRedeemedOn and
            // tvRewardsPointsEarned. Their text is not set here.
            this.tvGiftVouchers.setVisibility(mainActivityViewModelJsonDynamicUiGetHomeRewardsGiftVouchersButtonShowViewGONEViewVISIBLE);
            this.tvLastRedeemedOn.setVisibility(mainActivityViewModelJsonDynamicUiGetHomeRewardsLastRedeemedLabelShowViewVISIBLEViewGONE);
            this.tvRewardsLabel.setVisibility(mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardsTitleLabelShowViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardsPoints, mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardPointsLabelText);
            this.tvRewardsPoints.setVisibility(mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardPointsLabelShowViewVISIBLEViewGONE);
            this.tvRewardsPointsEarned.setVisibility(mainActivityViewModelJsonDynamicUiGetHomeRewardsRewardPointsMessageLabelShowViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
