/*
 * Drives the voucher-details screen by showing or hiding each of sixteen views according to the
 * view model's dynamic UI configuration. Setting the view model, a change to its observed
 * LiveData, or invalidateAll each sets a bit in mDirtyFlags and requests a rebind: 0x2 for a new
 * model, 0x1 for a new LiveData value, 0x4 for a full invalidation. executeBindings later
 * snapshots and clears those bits. It then walks jsonDynamicUI's value → getRedemption() →
 * getViewVoucherScreen() → one element per view → getShow(), and sets each view to VISIBLE or
 * GONE. Every read and write of mDirtyFlags is synchronized on this, and a null at any link of the
 * chain hides all sixteen views.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;

/**
 * Concrete binding for the voucher layout. The only view property its executeBindings writes is
 * visibility, and text or images are not set here.
 */
public class SeelectricianrewardsViewVoucherFragmentBindingImpl extends SeelectricianrewardsViewVoucherFragmentBinding {

    /**
     * Stays null, so mapBindings is given no included sub-layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that are located by id, not by a binding index, to their slots in
     * the bindings array filled by mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 17 to 24 hold the id-only views. Slots 0 to 16 are the root and the sixteen views
        // whose visibility is bound, which is why the array size passed to mapBindings is 25.
        sViewsWithIds.put(R.id.constraint_redemption, 17);
        sViewsWithIds.put(R.id.constraint_dates, 18);
        sViewsWithIds.put(R.id.constraint_redeemed_on, 19);
        sViewsWithIds.put(R.id.constraint_expiry, 20);
        sViewsWithIds.put(R.id.constraint_card_number, 21);
        sViewsWithIds.put(R.id.constraint_card_pin, 22);
        sViewsWithIds.put(R.id.constraint_amount, 23);
        // Slot 24 is the highest index. Any new entry above it needs the 25 passed to mapBindings
        // raised, or its slot would fall outside the array.
        sViewsWithIds.put(R.id.btn_got_it, 24);
    }
    /**
     * Root ConstraintLayout taken from slot 0. It is kept so its tag can be cleared in the
     * constructor, and executeBindings never changes it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root's view tree once and fills a 25-element array by slot; the
     * private constructor then unpacks that array into typed fields.
     */
    public SeelectricianrewardsViewVoucherFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The array here comes from mapBindings; each index must line up with the slot numbers in
     * sViewsWithIds and with the layout's bound views.
     */
    private SeelectricianrewardsViewVoucherFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed object, the jsonDynamicUI LiveData,
        // registered under local field id 0 in executeBindings. The casts hand slots to the
        // base-class constructor in its parameter order, and a slot holding a different view type
        // fails here with ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only on the views from slots 0 to 16, which are the views located
        // through their binding tags. The id-only views in slots 17 to 24 are left untouched.
        this.constraintOkLayout.setTag(null);
        this.divider.setTag(null);
        this.imgVoucher.setTag(null);
        // The root comes from slot 0, and this final field must be assigned inside the
        // constructor.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAmountLabel.setTag(null);
        this.tvAmountValue.setTag(null);
        this.tvCardNumberLabel.setTag(null);
        this.tvCardNumberValue.setTag(null);
        this.tvCardPinLabel.setTag(null);
        this.tvCardPinValue.setTag(null);
        this.tvExpiry.setTag(null);
        this.tvExpiryDate.setTag(null);
        this.tvPoints.setTag(null);
        this.tvRedeemedDate.setTag(null);
        this.tvRedeemedOn.setTag(null);
        this.tvVoucherId.setTag(null);
        this.tvVoucherType.setTag(null);
        // Records this binding on the root view so that a later lookup of the binding from that
        // view returns this instance.
        setRootTag(root);
        // Sets 0x4 and schedules the first pass, so the views get a visibility even before any
        // view model is set. With no view model, that pass reads nothing and hides all sixteen
        // views.
        invalidateAll();
    }

    /**
     * Marks the whole layout stale and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x4 alone already passes the 0x7 test in
                // executeBindings, and that test recomputes every view, so other pending bits
                // would add nothing.
                mDirtyFlags = 0x4L;
        }
        // Called outside the lock, so scheduling does not run while this binding's monitor is
        // held.
        requestRebind();
    }

    /**
     * Reports true whenever any bit is set, which is the window between a change and the next
     * executeBindings that zeroes the field.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reading under the same lock as the writers means a bit set on another thread is seen
        // here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by BR id. It returns false for every id other than
     * mainActivityViewModel, so a caller can tell the variable does not belong to this layout. An
     * object of the wrong type for that id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mainActivityViewModel == variableId) {
            setMainActivityViewModel((com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel) variable);
        }
        else {
            // An unknown id changes nothing and schedules no rebind.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted, and the next pass then hides all sixteen views. Passing the same instance
     * again still sets 0x2 and triggers a full recompute.
     */
    public void setMainActivityViewModel(@Nullable com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel MainActivityViewModel) {
        // The field is stored before 0x2 is raised, so the pass that the bit triggers reads the
        // new model.
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Lets listeners on this binding's mainActivityViewModel property learn of the change.
        notifyPropertyChanged(BR.mainActivityViewModel);
        // The rebind is scheduled, not run immediately. Several setter calls before it runs
        // collapse into one executeBindings pass.
        super.requestRebind();
    }

    /**
     * Called by the base class when an observed object changes. localFieldId 0 is the
     * jsonDynamicUI LiveData registered in executeBindings, and any other id returns false, so no
     * rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked cast relies on local field 0 only ever being registered with the
                // LiveData of CountryJSON read from the view model.
                return onChangeMainActivityViewModelJsonDynamicUI((androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainActivityViewModelJsonDynamicUI(androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> MainActivityViewModelJsonDynamicUI, int fieldId) {
        // LiveData reports each value update with BR._all, so every update sets 0x1. Returning
        // true asks the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other field id leaves the flags alone and requests nothing.
        return false;
    }

    /**
     * Runs one binding pass. It takes the pending bits, re-registers the LiveData observer, reads
     * the configuration chain, and writes visibility on the sixteen views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock. A change that arrives while the pass
        // runs sets fresh bits for another pass instead of being wiped out by a later reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The boolean and object locals start false or null, so a missing link leaves later values
        // at their defaults. The int visibility locals start at 0, which equals View.VISIBLE, but
        // they are only read inside the 0x7 branches, where each is assigned first.
        boolean jsonDynamicUiRewardPointsShow1 = false;
        com.se.module.seelectricianrewards.main.models.AmountValue jsonDynamicUiRedemptionViewVoucherScreenAmountValue = null;
        androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> mainActivityViewModelJsonDynamicUI = null;
        com.se.module.seelectricianrewards.main.models.CountryJSON jsonDynamicUI = null;
        // The field is read once into a local, so the whole pass works on a single view model
        // instance.
        com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        com.se.module.seelectricianrewards.main.models.RedeemedDate jsonDynamicUiRedemptionViewVoucherScreenRedeemedDate = null;
        boolean jsonDynamicUiRedemptionViewVoucherScreenOkButtonShow1 = false;
        boolean jsonDynamicUiRedemptionViewVoucherScreenCardNumberValueShow1 = false;
        com.se.module.seelectricianrewards.main.models.CardNumberValue jsonDynamicUiRedemptionViewVoucherScreenCardNumberValue = null;
        com.se.module.seelectricianrewards.main.models.OkButton jsonDynamicUiRedemptionViewVoucherScreenOkButton = null;
        com.se.module.seelectricianrewards.main.models.RewardPoints jsonDynamicUiRedemptionViewVoucherScreenRewardPoints = null;
        int jsonDynamicUiRedemptionViewVoucherScreenRedeemedDateVisibleViewGone1 = 0;
        boolean jsonDynamicUiRedemptionViewVoucherScreenAmountValueShow1 = false;
        int jsonDynamicUiRedemptionViewVoucherScreenAmountValueVisibleViewGone1 = 0;
        com.se.module.seelectricianrewards.main.models.VoucherName jsonDynamicUiRedemptionViewVoucherScreenVoucherName = null;
        int jsonDynamicUiRewardPointsVisibleViewGone1 = 0;
        com.se.module.seelectricianrewards.main.models.Redemption jsonDynamicUiRedemption = null;
        int jsonDynamicUiRedemptionViewVoucherScreenCardNumberValueVisibleViewGone1 = 0;
        com.se.module.seelectricianrewards.main.models.RedeemedOnLabel jsonDynamicUiRedemptionViewVoucherScreenRedeemedOnLabel = null;
        boolean jsonDynamicUiRedemptionViewVoucherScreenVoucherNameShow1 = false;
        int jsonDynamicUiRedemptionViewVoucherScreenVoucherNameVisibleViewGone1 = 0;
        boolean jsonDynamicUiRedemptionViewVoucherScreenVoucherIdShow1 = false;
        int jsonDynamicUiRedemptionViewVoucherScreenVoucherIdVisibleViewGone1 = 0;
        com.se.module.seelectricianrewards.main.models.ExpiryDate jsonDynamicUiRedemptionViewVoucherScreenExpiryDate = null;
        boolean jsonDynamicUiRedemptionViewVoucherScreenRedeemedOnLabelShow1 = false;
        com.se.module.seelectricianrewards.main.models.ViewVoucherScreen jsonDynamicUiRedemptionViewVoucherScreen = null;
        int jsonDynamicUiRedemptionViewVoucherScreenExpiryDateVisibleViewGone1 = 0;
        boolean jsonDynamicUiRedemptionViewVoucherScreenRedeemedDateShow1 = false;
        com.se.module.seelectricianrewards.main.models.CardPinLabel jsonDynamicUiRedemptionViewVoucherScreenCardPinLabel = null;
        boolean jsonDynamicUiRedemptionViewVoucherScreenCardNumberLabelShow1 = false;
        int jsonDynamicUiRedemptionViewVoucherScreenCardNumberLabelVisibleViewGone1 = 0;
        int jsonDynamicUiRedemptionViewVoucherScreenCardPinLabelVisibleViewGone1 = 0;
        com.se.module.seelectricianrewards.main.models.Divider jsonDynamicUiRedemptionViewVoucherScreenDivider = null;
        com.se.module.seelectricianrewards.main.models.VoucherId jsonDynamicUiRedemptionViewVoucherScreenVoucherId = null;
        com.se.module.seelectricianrewards.main.models.ExpiryLabel jsonDynamicUiRedemptionViewVoucherScreenExpiryLabel = null;
        int jsonDynamicUiRedemptionViewVoucherScreenExpiryLabelVisibleViewGone1 = 0;
        com.se.module.seelectricianrewards.main.models.VoucherImage jsonDynamicUiRedemptionViewVoucherScreenVoucherImage = null;
        int jsonDynamicUiRedemptionViewVoucherScreenVoucherImageVisibleViewGone1 = 0;
        int jsonDynamicUiRedemptionViewVoucherScreenDividerVisibleViewGone1 = 0;
        com.se.module.seelectricianrewards.main.models.CardNumberLabel jsonDynamicUiRedemptionViewVoucherScreenCardNumberLabel = null;
        int jsonDynamicUiRedemptionViewVoucherScreenRedeemedOnLabelVisibleViewGone1 = 0;
        int jsonDynamicUiRedemptionViewVoucherScreenOkButtonVisibleViewGone1 = 0;
        boolean jsonDynamicUiRedemptionViewVoucherScreenCardPinValueShow1 = false;
        com.se.module.seelectricianrewards.main.models.CardPinValue jsonDynamicUiRedemptionViewVoucherScreenCardPinValue = null;
        com.se.module.seelectricianrewards.main.models.AmountLabel jsonDynamicUiRedemptionViewVoucherScreenAmountLabel = null;
        boolean jsonDynamicUiRedemptionViewVoucherScreenAmountLabelShow1 = false;
        boolean jsonDynamicUiRedemptionViewVoucherScreenVoucherImageShow1 = false;
        boolean jsonDynamicUiRedemptionViewVoucherScreenExpiryLabelShow1 = false;
        boolean jsonDynamicUiRedemptionViewVoucherScreenExpiryDateShow1 = false;
        int jsonDynamicUiRedemptionViewVoucherScreenAmountLabelVisibleViewGone1 = 0;
        boolean jsonDynamicUiRedemptionViewVoucherScreenDividerShow1 = false;
        int jsonDynamicUiRedemptionViewVoucherScreenCardPinValueVisibleViewGone1 = 0;
        boolean jsonDynamicUiRedemptionViewVoucherScreenCardPinLabelShow1 = false;

        // 0x7 is the union of the three trigger bits 0x1, 0x2 and 0x4. Any one of them recomputes
        // every visibility; there is no per-view partial update.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves the LiveData null, which the next line turns into an
                // unregistration.
                if (mainActivityViewModel != null) {
                    // read mainActivityViewModel.jsonDynamicUI
                    mainActivityViewModelJsonDynamicUI = mainActivityViewModel.getJsonDynamicUI();
                }
            // Registers the change callback under local field id 0 against the current LiveData.
            // When the model or its LiveData object changes, this replaces the previous
            // registration, and a null argument drops it. Without this call, later value updates
            // would never reach onFieldChange.
            updateLiveDataRegistration(0, mainActivityViewModelJsonDynamicUI);


                // getValue() is null until the LiveData holds a value, and in that case this pass
                // hides all sixteen views.
                if (mainActivityViewModelJsonDynamicUI != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue()
                    jsonDynamicUI = mainActivityViewModelJsonDynamicUI.getValue();
                }


                // A configuration without a redemption section leaves every element null.
                if (jsonDynamicUI != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption()
                    jsonDynamicUiRedemption = jsonDynamicUI.getRedemption();
                }


                // A null view-voucher screen section hides the whole screen's content the same way
                // as a missing model.
                if (jsonDynamicUiRedemption != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen()
                    jsonDynamicUiRedemptionViewVoucherScreen = jsonDynamicUiRedemption.getViewVoucherScreen();
                }


                // Each element getter can return null on its own. A null element hides only its
                // view: for example, a null getDivider() leaves divider GONE while the other
                // fifteen views follow their own show values.
                if (jsonDynamicUiRedemptionViewVoucherScreen != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getRewardPoints()
                    jsonDynamicUiRedemptionViewVoucherScreenRewardPoints = jsonDynamicUiRedemptionViewVoucherScreen.getRewardPoints();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getAmountValue()
                    jsonDynamicUiRedemptionViewVoucherScreenAmountValue = jsonDynamicUiRedemptionViewVoucherScreen.getAmountValue();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getOkButton()
                    jsonDynamicUiRedemptionViewVoucherScreenOkButton = jsonDynamicUiRedemptionViewVoucherScreen.getOkButton();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getRedeemedDate()
                    jsonDynamicUiRedemptionViewVoucherScreenRedeemedDate = jsonDynamicUiRedemptionViewVoucherScreen.getRedeemedDate();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getCardNumberValue()
                    jsonDynamicUiRedemptionViewVoucherScreenCardNumberValue = jsonDynamicUiRedemptionViewVoucherScreen.getCardNumberValue();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getVoucherImage()
                    jsonDynamicUiRedemptionViewVoucherScreenVoucherImage = jsonDynamicUiRedemptionViewVoucherScreen.getVoucherImage();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getDivider()
                    jsonDynamicUiRedemptionViewVoucherScreenDivider = jsonDynamicUiRedemptionViewVoucherScreen.getDivider();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getCardNumberLabel()
                    jsonDynamicUiRedemptionViewVoucherScreenCardNumberLabel = jsonDynamicUiRedemptionViewVoucherScreen.getCardNumberLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getCardPinLabel()
                    jsonDynamicUiRedemptionViewVoucherScreenCardPinLabel = jsonDynamicUiRedemptionViewVoucherScreen.getCardPinLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getExpiryLabel()
                    jsonDynamicUiRedemptionViewVoucherScreenExpiryLabel = jsonDynamicUiRedemptionViewVoucherScreen.getExpiryLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getVoucherName()
                    jsonDynamicUiRedemptionViewVoucherScreenVoucherName = jsonDynamicUiRedemptionViewVoucherScreen.getVoucherName();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getExpiryDate()
                    jsonDynamicUiRedemptionViewVoucherScreenExpiryDate = jsonDynamicUiRedemptionViewVoucherScreen.getExpiryDate();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getAmountLabel()
                    jsonDynamicUiRedemptionViewVoucherScreenAmountLabel = jsonDynamicUiRedemptionViewVoucherScreen.getAmountLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getRedeemedOnLabel()
                    jsonDynamicUiRedemptionViewVoucherScreenRedeemedOnLabel = jsonDynamicUiRedemptionViewVoucherScreen.getRedeemedOnLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getCardPinValue()
                    jsonDynamicUiRedemptionViewVoucherScreenCardPinValue = jsonDynamicUiRedemptionViewVoucherScreen.getCardPinValue();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getVoucherId()
                    jsonDynamicUiRedemptionViewVoucherScreenVoucherId = jsonDynamicUiRedemptionViewVoucherScreen.getVoucherId();
                }


                // Reward points drive tvPoints. A null element keeps the show value false.
                if (jsonDynamicUiRedemptionViewVoucherScreenRewardPoints != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getRewardPoints().getShow()
                    jsonDynamicUiRewardPointsShow1 = jsonDynamicUiRedemptionViewVoucherScreenRewardPoints.getShow();
                }
            // This repeats the enclosing 0x7 test and always holds here, because bits were only
            // added since then. So exactly one bit of the pair gets set.
            if((dirtyFlags & 0x7L) != 0) {
                // Each element maps to a pair of bits on the local copy: a true show value sets
                // the higher bit and false sets the lower one. For reward points that is 0x4000 or
                // 0x2000.
                if(jsonDynamicUiRewardPointsShow1) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // The amount value drives tvAmountValue, with bit pair 0x40 (shown) and 0x20
                // (hidden).
                if (jsonDynamicUiRedemptionViewVoucherScreenAmountValue != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getAmountValue().getShow()
                    jsonDynamicUiRedemptionViewVoucherScreenAmountValueShow1 = jsonDynamicUiRedemptionViewVoucherScreenAmountValue.getShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                // These pair bits live only in the local dirtyFlags. They never reach mDirtyFlags
                // and are discarded when the method returns.
                if(jsonDynamicUiRedemptionViewVoucherScreenAmountValueShow1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // The OK button element drives constraintOkLayout, the container view, with bit
                // pair 0x1000 and 0x800.
                if (jsonDynamicUiRedemptionViewVoucherScreenOkButton != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getOkButton().getShow()
                    jsonDynamicUiRedemptionViewVoucherScreenOkButtonShow1 = jsonDynamicUiRedemptionViewVoucherScreenOkButton.getShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(jsonDynamicUiRedemptionViewVoucherScreenOkButtonShow1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // The redeemed date drives tvRedeemedDate. Its pair, 0x100000000 and 0x80000000,
                // lies beyond 32 bits, which is why the flags are long and the literals carry L.
                if (jsonDynamicUiRedemptionViewVoucherScreenRedeemedDate != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getRedeemedDate().getShow()
                    jsonDynamicUiRedemptionViewVoucherScreenRedeemedDateShow1 = jsonDynamicUiRedemptionViewVoucherScreenRedeemedDate.getShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(jsonDynamicUiRedemptionViewVoucherScreenRedeemedDateShow1) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }


                // The card number value drives tvCardNumberValue, with bit pair 0x100000 and
                // 0x80000.
                if (jsonDynamicUiRedemptionViewVoucherScreenCardNumberValue != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getCardNumberValue().getShow()
                    jsonDynamicUiRedemptionViewVoucherScreenCardNumberValueShow1 = jsonDynamicUiRedemptionViewVoucherScreenCardNumberValue.getShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(jsonDynamicUiRedemptionViewVoucherScreenCardNumberValueShow1) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // The voucher image drives imgVoucher. Its pair, 0x10 and 0x8, sits just above the
                // three trigger bits.
                if (jsonDynamicUiRedemptionViewVoucherScreenVoucherImage != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getVoucherImage().getShow()
                    jsonDynamicUiRedemptionViewVoucherScreenVoucherImageShow1 = jsonDynamicUiRedemptionViewVoucherScreenVoucherImage.getShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(jsonDynamicUiRedemptionViewVoucherScreenVoucherImageShow1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // The divider drives the divider view and uses the highest pair, 0x400000000 and
                // 0x200000000 (bits 34 and 33).
                if (jsonDynamicUiRedemptionViewVoucherScreenDivider != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getDivider().getShow()
                    jsonDynamicUiRedemptionViewVoucherScreenDividerShow1 = jsonDynamicUiRedemptionViewVoucherScreenDivider.getShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(jsonDynamicUiRedemptionViewVoucherScreenDividerShow1) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }


                // The card number label drives tvCardNumberLabel, with bit pair 0x10000000 and
                // 0x8000000.
                if (jsonDynamicUiRedemptionViewVoucherScreenCardNumberLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getCardNumberLabel().getShow()
                    jsonDynamicUiRedemptionViewVoucherScreenCardNumberLabelShow1 = jsonDynamicUiRedemptionViewVoucherScreenCardNumberLabel.getShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(jsonDynamicUiRedemptionViewVoucherScreenCardNumberLabelShow1) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }


                // The card PIN label drives tvCardPinLabel, with bit pair 0x400000 and 0x200000.
                if (jsonDynamicUiRedemptionViewVoucherScreenCardPinLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getCardPinLabel().getShow()
                    jsonDynamicUiRedemptionViewVoucherScreenCardPinLabelShow1 = jsonDynamicUiRedemptionViewVoucherScreenCardPinLabel.getShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(jsonDynamicUiRedemptionViewVoucherScreenCardPinLabelShow1) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


                // The expiry label drives the view named tvExpiry, with bit pair 0x4000000 and
                // 0x2000000.
                if (jsonDynamicUiRedemptionViewVoucherScreenExpiryLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getExpiryLabel().getShow()
                    jsonDynamicUiRedemptionViewVoucherScreenExpiryLabelShow1 = jsonDynamicUiRedemptionViewVoucherScreenExpiryLabel.getShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(jsonDynamicUiRedemptionViewVoucherScreenExpiryLabelShow1) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }


                // The voucher name drives the view named tvVoucherType, with bit pair 0x10000 and
                // 0x8000.
                if (jsonDynamicUiRedemptionViewVoucherScreenVoucherName != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getVoucherName().getShow()
                    jsonDynamicUiRedemptionViewVoucherScreenVoucherNameShow1 = jsonDynamicUiRedemptionViewVoucherScreenVoucherName.getShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(jsonDynamicUiRedemptionViewVoucherScreenVoucherNameShow1) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // The expiry date drives tvExpiryDate, with bit pair 0x1000000 and 0x800000.
                if (jsonDynamicUiRedemptionViewVoucherScreenExpiryDate != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getExpiryDate().getShow()
                    jsonDynamicUiRedemptionViewVoucherScreenExpiryDateShow1 = jsonDynamicUiRedemptionViewVoucherScreenExpiryDate.getShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(jsonDynamicUiRedemptionViewVoucherScreenExpiryDateShow1) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }


                // The amount label drives tvAmountLabel, with bit pair 0x100 and 0x80.
                if (jsonDynamicUiRedemptionViewVoucherScreenAmountLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getAmountLabel().getShow()
                    jsonDynamicUiRedemptionViewVoucherScreenAmountLabelShow1 = jsonDynamicUiRedemptionViewVoucherScreenAmountLabel.getShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(jsonDynamicUiRedemptionViewVoucherScreenAmountLabelShow1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // The redeemed-on label drives tvRedeemedOn, with bit pair 0x400 and 0x200.
                if (jsonDynamicUiRedemptionViewVoucherScreenRedeemedOnLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getRedeemedOnLabel().getShow()
                    jsonDynamicUiRedemptionViewVoucherScreenRedeemedOnLabelShow1 = jsonDynamicUiRedemptionViewVoucherScreenRedeemedOnLabel.getShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(jsonDynamicUiRedemptionViewVoucherScreenRedeemedOnLabelShow1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // The card PIN value drives tvCardPinValue, with bit pair 0x40000 and 0x20000.
                if (jsonDynamicUiRedemptionViewVoucherScreenCardPinValue != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getCardPinValue().getShow()
                    jsonDynamicUiRedemptionViewVoucherScreenCardPinValueShow1 = jsonDynamicUiRedemptionViewVoucherScreenCardPinValue.getShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(jsonDynamicUiRedemptionViewVoucherScreenCardPinValueShow1) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // The voucher id drives tvVoucherId and is the last element read, with bit pair
                // 0x40000000 and 0x20000000.
                if (jsonDynamicUiRedemptionViewVoucherScreenVoucherId != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getVoucherId().getShow()
                    jsonDynamicUiRedemptionViewVoucherScreenVoucherIdShow1 = jsonDynamicUiRedemptionViewVoucherScreenVoucherId.getShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(jsonDynamicUiRedemptionViewVoucherScreenVoucherIdShow1) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
                // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getRewardPoints().getShow() ? View.VISIBLE : View.GONE
                jsonDynamicUiRewardPointsVisibleViewGone1 = ((jsonDynamicUiRewardPointsShow1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getAmountValue().getShow() ? View.VISIBLE : View.GONE
                jsonDynamicUiRedemptionViewVoucherScreenAmountValueVisibleViewGone1 = ((jsonDynamicUiRedemptionViewVoucherScreenAmountValueShow1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getOkButton().getShow() ? View.VISIBLE : View.GONE
                jsonDynamicUiRedemptionViewVoucherScreenOkButtonVisibleViewGone1 = ((jsonDynamicUiRedemptionViewVoucherScreenOkButtonShow1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getRedeemedDate().getShow() ? View.VISIBLE : View.GONE
                jsonDynamicUiRedemptionViewVoucherScreenRedeemedDateVisibleViewGone1 = ((jsonDynamicUiRedemptionViewVoucherScreenRedeemedDateShow1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getCardNumberValue().getShow() ? View.VISIBLE : View.GONE
                jsonDynamicUiRedemptionViewVoucherScreenCardNumberValueVisibleViewGone1 = ((jsonDynamicUiRedemptionViewVoucherScreenCardNumberValueShow1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getVoucherImage().getShow() ? View.VISIBLE : View.GONE
                jsonDynamicUiRedemptionViewVoucherScreenVoucherImageVisibleViewGone1 = ((jsonDynamicUiRedemptionViewVoucherScreenVoucherImageShow1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getDivider().getShow() ? View.VISIBLE : View.GONE
                jsonDynamicUiRedemptionViewVoucherScreenDividerVisibleViewGone1 = ((jsonDynamicUiRedemptionViewVoucherScreenDividerShow1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getCardNumberLabel().getShow() ? View.VISIBLE : View.GONE
                jsonDynamicUiRedemptionViewVoucherScreenCardNumberLabelVisibleViewGone1 = ((jsonDynamicUiRedemptionViewVoucherScreenCardNumberLabelShow1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getCardPinLabel().getShow() ? View.VISIBLE : View.GONE
                jsonDynamicUiRedemptionViewVoucherScreenCardPinLabelVisibleViewGone1 = ((jsonDynamicUiRedemptionViewVoucherScreenCardPinLabelShow1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getExpiryLabel().getShow() ? View.VISIBLE : View.GONE
                jsonDynamicUiRedemptionViewVoucherScreenExpiryLabelVisibleViewGone1 = ((jsonDynamicUiRedemptionViewVoucherScreenExpiryLabelShow1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getVoucherName().getShow() ? View.VISIBLE : View.GONE
                jsonDynamicUiRedemptionViewVoucherScreenVoucherNameVisibleViewGone1 = ((jsonDynamicUiRedemptionViewVoucherScreenVoucherNameShow1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getExpiryDate().getShow() ? View.VISIBLE : View.GONE
                jsonDynamicUiRedemptionViewVoucherScreenExpiryDateVisibleViewGone1 = ((jsonDynamicUiRedemptionViewVoucherScreenExpiryDateShow1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getAmountLabel().getShow() ? View.VISIBLE : View.GONE
                jsonDynamicUiRedemptionViewVoucherScreenAmountLabelVisibleViewGone1 = ((jsonDynamicUiRedemptionViewVoucherScreenAmountLabelShow1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getRedeemedOnLabel().getShow() ? View.VISIBLE : View.GONE
                jsonDynamicUiRedemptionViewVoucherScreenRedeemedOnLabelVisibleViewGone1 = ((jsonDynamicUiRedemptionViewVoucherScreenRedeemedOnLabelShow1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getCardPinValue().getShow() ? View.VISIBLE : View.GONE
                jsonDynamicUiRedemptionViewVoucherScreenCardPinValueVisibleViewGone1 = ((jsonDynamicUiRedemptionViewVoucherScreenCardPinValueShow1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read mainActivityViewModel.jsonDynamicUI.getValue().getRedemption().getViewVoucherScreen().getVoucherId().getShow() ? View.VISIBLE : View.GONE
                jsonDynamicUiRedemptionViewVoucherScreenVoucherIdVisibleViewGone1 = ((jsonDynamicUiRedemptionViewVoucherScreenVoucherIdShow1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // All sixteen values are computed before any view is touched, and this block uses the same
        // mask. GONE removes a view from layout entirely, so views constrained to a hidden one
        // reposition instead of leaving a gap.
        if ((dirtyFlags & 0x7L) != 0) {

            // The container follows getOkButton().getShow(), so hiding it removes everything
            // inside it.
            this.constraintOkLayout.setVisibility(jsonDynamicUiRedemptionViewVoucherScreenOkButtonVisibleViewGone1);
            this.divider.setVisibility(jsonDynamicUiRedemptionViewVoucherScreenDividerVisibleViewGone1);
            this.imgVoucher.setVisibility(jsonDynamicUiRedemptionViewVoucherScreenVoucherImageVisibleViewGone1);
            this.tvAmountLabel.setVisibility(jsonDynamicUiRedemptionViewVoucherScreenAmountLabelVisibleViewGone1);
            this.tvAmountValue.setVisibility(jsonDynamicUiRedemptionViewVoucherScreenAmountValueVisibleViewGone1);
            this.tvCardNumberLabel.setVisibility(jsonDynamicUiRedemptionViewVoucherScreenCardNumberLabelVisibleViewGone1);
            this.tvCardNumberValue.setVisibility(jsonDynamicUiRedemptionViewVoucherScreenCardNumberValueVisibleViewGone1);
            this.tvCardPinLabel.setVisibility(jsonDynamicUiRedemptionViewVoucherScreenCardPinLabelVisibleViewGone1);
            this.tvCardPinValue.setVisibility(jsonDynamicUiRedemptionViewVoucherScreenCardPinValueVisibleViewGone1);
            // tvExpiry follows the expiry label element, while tvExpiryDate on the next line
            // follows the expiry date element.
            this.tvExpiry.setVisibility(jsonDynamicUiRedemptionViewVoucherScreenExpiryLabelVisibleViewGone1);
            this.tvExpiryDate.setVisibility(jsonDynamicUiRedemptionViewVoucherScreenExpiryDateVisibleViewGone1);
            // tvPoints follows getRewardPoints(), the only view whose visibility local is not
            // named after the view-voucher screen path.
            this.tvPoints.setVisibility(jsonDynamicUiRewardPointsVisibleViewGone1);
            this.tvRedeemedDate.setVisibility(jsonDynamicUiRedemptionViewVoucherScreenRedeemedDateVisibleViewGone1);
            this.tvRedeemedOn.setVisibility(jsonDynamicUiRedemptionViewVoucherScreenRedeemedOnLabelVisibleViewGone1);
            this.tvVoucherId.setVisibility(jsonDynamicUiRedemptionViewVoucherScreenVoucherIdVisibleViewGone1);
            // tvVoucherType follows getVoucherName(), not an element named after the voucher type.
            this.tvVoucherType.setVisibility(jsonDynamicUiRedemptionViewVoucherScreenVoucherNameVisibleViewGone1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
