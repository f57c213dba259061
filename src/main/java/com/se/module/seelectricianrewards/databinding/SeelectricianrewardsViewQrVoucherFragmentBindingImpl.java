/*
 * Keeps the QR-voucher screen's views in step with a view model. Each of twelve views is shown or
 * hidden by a boolean show flag read from the view model's jsonDynamicUI LiveData, along the path
 * value, redemption, viewQRVoucherScreen, then one model per view. Setters and change callbacks
 * only OR bits into mDirtyFlags and ask for a rebind, and executeBindings later takes and clears
 * those bits under the object lock and applies just the updates they call for. An included header
 * binding shares the lifecycle owner and view model, and its pending work runs at the end of every
 * pass. The bits are 0x1 for a LiveData change, 0x2 for a header change, 0x4 for a replaced view
 * model and 0x8 for a full invalidation.
 */
package com.se.module.seelectricianrewards.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;

/**
 * The parent class receives the view references through super(...) and holds
 * mMainActivityViewModel. This class adds the dirty-bit bookkeeping and the binding pass.
 */
public class SeelectricianrewardsViewQrVoucherFragmentBindingImpl
        extends SeelectricianrewardsViewQrVoucherFragmentBinding {

    /**
     * Describes 16 binding slots. Root slot 0 includes the header layout, whose binding lands in
     * slot 13.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"seelectricianrewards_header"},
                new int[]{13}, new int[]{R.layout.seelectricianrewards_header});
        // Views that have an id but no bound expression still need a slot so mapBindings can place
        // them: constraint_qr goes to slot 14 and btn_got_it to slot 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_qr, 14);
        sViewsWithIds.put(R.id.btn_got_it, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root's view tree and fills an array of 16 entries, indexed by the slot
     * numbers above, which the private constructor then unpacks.
     */
    public SeelectricianrewardsViewQrVoucherFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SeelectricianrewardsViewQrVoucherFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two cases of onFieldChange: field 0 is the jsonDynamicUI
        // LiveData and field 1 is the header binding. The array indexes passed here follow the
        // slot numbers fixed in the static block, for example 15 for the got-it button and 13 for
        // the header.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                );
        // Clears the tags that let mapBindings find each bound view. Views 14 and 15 carry no
        // expressions and are left alone.
        this.constraintGotItLayout.setTag(null);
        this.imgQR.setTag(null);
        this.imgTick.setTag(null);
        // Links the header binding to this one as its container, so both are driven together.
        setContainedBinding(this.layoutHeader);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCongratulations.setTag(null);
        this.tvDiscountMessage.setTag(null);
        this.tvGiftMessage.setTag(null);
        this.tvPleaseShow.setTag(null);
        this.tvQrScannedMsg.setTag(null);
        this.tvQrValidMsg.setTag(null);
        this.tvSuccessful.setTag(null);
        this.tvUnusedQrMessage.setTag(null);
        this.tvViewMessage.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x8, so the first pass
        // recomputes every visibility and pushes the view model to the header.
        invalidateAll();
    }

    /**
     * Assigns 0x8 rather than ORing it in, because a full invalidation covers every narrower bit.
     * The header is invalidated too, and requestRebind schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        layoutHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit is set here or if the header has pending work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.mainActivityViewModel is accepted, and any other id returns false. A value of the
     * wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mainActivityViewModel == variableId) {
            setMainActivityViewModel((com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted: the next pass finds no LiveData, clears the registration in slot 0, hides
     * all twelve views and passes null to the header. Bit 0x4 lies inside both the 0xd and 0xc
     * masks, so the visibilities and the header are both refreshed.
     */
    @Override
    public void setMainActivityViewModel(@Nullable com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel MainActivityViewModel) {
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mainActivityViewModel);
        super.requestRebind();
    }

    /**
     * Hands the same owner to the header so that both bindings observe under one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from an observed field to its handler, where true means a rebind is needed.
     * Unknown local field ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainActivityViewModelJsonDynamicUI((androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON>) object, fieldId);
            case 1 :
                return onChangeLayoutHeader((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1, and any other field id is ignored.
     */
    private boolean onChangeMainActivityViewModelJsonDynamicUI(androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> MainActivityViewModelJsonDynamicUI, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lies outside the 0xd and 0xc masks, so a header change by itself only leads to
     * executeBindingsOn(layoutHeader) at the end of the pass.
     */
    private boolean onChangeLayoutHeader(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding LayoutHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes every show-to-visibility value first and then applies them in one block, choosing
     * blocks by masks over the snapshot of dirty bits.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change arriving mid-pass sets fresh
        // bits for another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int qrCodeValidTillLabelGone = 0;
        boolean okButtonShow = false;
        com.se.module.seelectricianrewards.main.models.ViewQRVoucherScreen viewQrCodeViewViewQRVoucherScreen = null;
        int discountMessageGone = 0;
        com.se.module.seelectricianrewards.main.models.DiscountMessage viewQrCodeViewDiscountMessage = null;
        androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> mainActivityViewModelJsonDynamicUI = null;
        com.se.module.seelectricianrewards.main.models.CountryJSON mainActivityViewModelJsonDynamicUIGetValue = null;
        int giftMessageGone = 0;
        com.se.module.seelectricianrewards.main.models.GiftMessage viewQrCodeViewGiftMessage = null;
        boolean youCanViewLabelShow = false;
        boolean qrCodeScannedByLabelShow = false;
        boolean qrCodeValidTillLabelShow = false;
        boolean congratulationsLabelShow = false;
        com.se.module.seelectricianrewards.main.models.Redemption viewQrCodeViewViewQRVoucherScreenJsonDynamicUIRedemption = null;
        boolean discountMessageShow = false;
        boolean giftMessageShow = false;
        com.se.module.seelectricianrewards.main.models.SuccessfulLabel viewQrCodeViewViewQRVoucherScreenSuccessfulLabel = null;
        com.se.module.seelectricianrewards.main.models.QrCodeImageView viewQrCodeViewQrCodeImageView = null;
        int viewQrCodeViewViewQRVoucherScreenPleaseShowQRLabelGone = 0;
        int okButtonGone = 0;
        com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        boolean qrCodeImageViewShow = false;
        int youCanViewLabelGone = 0;
        boolean qrCodeExpiresLabelShow = false;
        int successfulLabelGone = 0;
        com.se.module.seelectricianrewards.main.models.PleaseShowQRLabel viewQrCodeViewViewQRVoucherScreenPleaseShowQRLabel = null;
        com.se.module.seelectricianrewards.main.models.YouCanViewLabel viewQrCodeViewViewQRVoucherScreenYouCanViewLabel = null;
        int qrCodeScannedByLabelGone = 0;
        com.se.module.seelectricianrewards.main.models.QRCodeExpiresLabel viewQrCodeViewViewQRVoucherScreenQrCodeExpiresLabel = null;
        int viewQrCodeViewViewQRVoucherScreenTickImageViewGone = 0;
        int qrCodeExpiresLabelGone = 0;
        com.se.module.seelectricianrewards.main.models.OkButton viewQrCodeViewOkButton = null;
        com.se.module.seelectricianrewards.main.models.TickImageView viewQrCodeViewViewQRVoucherScreenTickImageView = null;
        com.se.module.seelectricianrewards.main.models.QRCodeValidTillLabel viewQrCodeViewViewQRVoucherScreenQrCodeValidTillLabel = null;
        com.se.module.seelectricianrewards.main.models.QRCodeScannedByLabel viewQrCodeViewQrCodeScannedByLabel = null;
        com.se.module.seelectricianrewards.main.models.CongratulationsLabel viewQrCodeViewCongratulationsLabel = null;
        int qrCodeImageViewGone1 = 0;
        int congratulationsLabelGone1 = 0;
        boolean successfulLabelShow = false;
        boolean pleaseShowQRLabelShow = false;
        boolean tickImageViewShow = false;

        // 0xd is 0x1, 0x4 and 0x8 together: a LiveData change, a new view model or a full
        // invalidation. A header-only change (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {



                if (mainActivityViewModel != null) {
                    // read mainActivityViewModel.jsonDynamicUI
                    mainActivityViewModelJsonDynamicUI = mainActivityViewModel.getJsonDynamicUI();
                }
            // Re-registers slot 0 on whatever LiveData the current view model returns, on every
            // pass. A new view model with a different LiveData swaps the observer, and null drops
            // it.
            updateLiveDataRegistration(0, mainActivityViewModelJsonDynamicUI);


            // getValue() can be null before anything is posted. Every show flag then stays false
            // and all twelve views are set to GONE.
            if (mainActivityViewModelJsonDynamicUI != null) {
                // read mainActivityViewModel.jsonDynamicUI.getValue()
                mainActivityViewModelJsonDynamicUIGetValue = mainActivityViewModelJsonDynamicUI.getValue();
            }


            if (mainActivityViewModelJsonDynamicUIGetValue != null) {
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption
                viewQrCodeViewViewQRVoucherScreenJsonDynamicUIRedemption = mainActivityViewModelJsonDynamicUIGetValue.getRedemption();
            }


            if (viewQrCodeViewViewQRVoucherScreenJsonDynamicUIRedemption != null) {
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen
                viewQrCodeViewViewQRVoucherScreen = viewQrCodeViewViewQRVoucherScreenJsonDynamicUIRedemption.getViewQRVoucherScreen();
            }


            // All twelve child models are read together. Any one that is null leaves its own show
            // flag false, which hides only its view.
            if (viewQrCodeViewViewQRVoucherScreen != null) {
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.qrCodeValidTillLabel
                viewQrCodeViewViewQRVoucherScreenQrCodeValidTillLabel = viewQrCodeViewViewQRVoucherScreen.getQrCodeValidTillLabel();
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.okButton
                viewQrCodeViewOkButton = viewQrCodeViewViewQRVoucherScreen.getOkButton();
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.discountMessage
                viewQrCodeViewDiscountMessage = viewQrCodeViewViewQRVoucherScreen.getDiscountMessage();
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.giftMessage
                viewQrCodeViewGiftMessage = viewQrCodeViewViewQRVoucherScreen.getGiftMessage();
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.pleaseShowQRLabel
                viewQrCodeViewViewQRVoucherScreenPleaseShowQRLabel = viewQrCodeViewViewQRVoucherScreen.getPleaseShowQRLabel();
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.tickImageView
                viewQrCodeViewViewQRVoucherScreenTickImageView = viewQrCodeViewViewQRVoucherScreen.getTickImageView();
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.qrCodeExpiresLabel
                viewQrCodeViewViewQRVoucherScreenQrCodeExpiresLabel = viewQrCodeViewViewQRVoucherScreen.getQrCodeExpiresLabel();
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.successfulLabel
                viewQrCodeViewViewQRVoucherScreenSuccessfulLabel = viewQrCodeViewViewQRVoucherScreen.getSuccessfulLabel();
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.youCanViewLabel
                viewQrCodeViewViewQRVoucherScreenYouCanViewLabel = viewQrCodeViewViewQRVoucherScreen.getYouCanViewLabel();
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.qrCodeImageView
                viewQrCodeViewQrCodeImageView = viewQrCodeViewViewQRVoucherScreen.getQrCodeImageView();
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.qrCodeScannedByLabel
                viewQrCodeViewQrCodeScannedByLabel = viewQrCodeViewViewQRVoucherScreen.getQrCodeScannedByLabel();
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.congratulationsLabel
                viewQrCodeViewCongratulationsLabel = viewQrCodeViewViewQRVoucherScreen.getCongratulationsLabel();
            }


            if (viewQrCodeViewViewQRVoucherScreenQrCodeValidTillLabel != null) {
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.qrCodeValidTillLabel.show
                qrCodeValidTillLabelShow = viewQrCodeViewViewQRVoucherScreenQrCodeValidTillLabel.getShow();
            }
            // Records which branch the show flag took in the local copy of the bits, 0x8000000 for
            // true and 0x4000000 for false. Each later flag does the same with its own pair.
            if((dirtyFlags & 0xdL) != 0) {
                if(qrCodeValidTillLabelShow) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.qrCodeValidTillLabel.show ? View.VISIBLE : View.GONE
                qrCodeValidTillLabelGone = ((qrCodeValidTillLabelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            // The okButton flag drives constraintGotItLayout, the container of the got-it area,
            // rather than the button itself.
            if (viewQrCodeViewOkButton != null) {
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.okButton.show
                okButtonShow = viewQrCodeViewOkButton.getShow();
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(okButtonShow) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.okButton.show ? View.VISIBLE : View.GONE
                okButtonGone = ((okButtonShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            if (viewQrCodeViewDiscountMessage != null) {
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.discountMessage.show
                discountMessageShow = viewQrCodeViewDiscountMessage.getShow();
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(discountMessageShow) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.discountMessage.show ? View.VISIBLE : View.GONE
                discountMessageGone = ((discountMessageShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            if (viewQrCodeViewGiftMessage != null) {
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.giftMessage.show
                giftMessageShow = viewQrCodeViewGiftMessage.getShow();
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(giftMessageShow) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.giftMessage.show ? View.VISIBLE : View.GONE
                giftMessageGone = ((giftMessageShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            // The pleaseShowQRLabel flag drives tvPleaseShow.
            if (viewQrCodeViewViewQRVoucherScreenPleaseShowQRLabel != null) {
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.pleaseShowQRLabel.show
                pleaseShowQRLabelShow = viewQrCodeViewViewQRVoucherScreenPleaseShowQRLabel.getShow();
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(pleaseShowQRLabelShow) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.pleaseShowQRLabel.show ? View.VISIBLE : View.GONE
                viewQrCodeViewViewQRVoucherScreenPleaseShowQRLabelGone = ((pleaseShowQRLabelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            // The tickImageView flag drives imgTick.
            if (viewQrCodeViewViewQRVoucherScreenTickImageView != null) {
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.tickImageView.show
                tickImageViewShow = viewQrCodeViewViewQRVoucherScreenTickImageView.getShow();
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(tickImageViewShow) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.tickImageView.show ? View.VISIBLE : View.GONE
                viewQrCodeViewViewQRVoucherScreenTickImageViewGone = ((tickImageViewShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            // The qrCodeExpiresLabel flag drives tvUnusedQrMessage.
            if (viewQrCodeViewViewQRVoucherScreenQrCodeExpiresLabel != null) {
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.qrCodeExpiresLabel.show
                qrCodeExpiresLabelShow = viewQrCodeViewViewQRVoucherScreenQrCodeExpiresLabel.getShow();
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(qrCodeExpiresLabelShow) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.qrCodeExpiresLabel.show ? View.VISIBLE : View.GONE
                qrCodeExpiresLabelGone = ((qrCodeExpiresLabelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            if (viewQrCodeViewViewQRVoucherScreenSuccessfulLabel != null) {
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.successfulLabel.show
                successfulLabelShow = viewQrCodeViewViewQRVoucherScreenSuccessfulLabel.getShow();
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(successfulLabelShow) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.successfulLabel.show ? View.VISIBLE : View.GONE
                successfulLabelGone = ((successfulLabelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            // The youCanViewLabel flag drives tvViewMessage.
            if (viewQrCodeViewViewQRVoucherScreenYouCanViewLabel != null) {
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.youCanViewLabel.show
                youCanViewLabelShow = viewQrCodeViewViewQRVoucherScreenYouCanViewLabel.getShow();
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(youCanViewLabelShow) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.youCanViewLabel.show ? View.VISIBLE : View.GONE
                youCanViewLabelGone = ((youCanViewLabelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            // The qrCodeImageView flag drives imgQR.
            if (viewQrCodeViewQrCodeImageView != null) {
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.qrCodeImageView.show
                qrCodeImageViewShow = viewQrCodeViewQrCodeImageView.getShow();
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(qrCodeImageViewShow) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.qrCodeImageView.show ? View.VISIBLE : View.GONE
                qrCodeImageViewGone1 = ((qrCodeImageViewShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            // The qrCodeScannedByLabel flag drives tvQrScannedMsg.
            if (viewQrCodeViewQrCodeScannedByLabel != null) {
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.qrCodeScannedByLabel.show
                qrCodeScannedByLabelShow = viewQrCodeViewQrCodeScannedByLabel.getShow();
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(qrCodeScannedByLabelShow) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.qrCodeScannedByLabel.show ? View.VISIBLE : View.GONE
                qrCodeScannedByLabelGone = ((qrCodeScannedByLabelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            if (viewQrCodeViewCongratulationsLabel != null) {
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.congratulationsLabel.show
                congratulationsLabelShow = viewQrCodeViewCongratulationsLabel.getShow();
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(congratulationsLabelShow) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.viewQRVoucherScreen.congratulationsLabel.show ? View.VISIBLE : View.GONE
                congratulationsLabelGone1 = ((congratulationsLabelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Trace: a new CountryJSON posted to the LiveData sets bit 0x1 through onFieldChange, and
        // 0x1 & 0xd is nonzero, so all twelve views below are updated. A header-only change gives
        // 0x2 & 0xd = 0, so nothing here is touched.
        if ((dirtyFlags & 0xdL) != 0) {

            this.constraintGotItLayout.setVisibility(okButtonGone);
            this.imgQR.setVisibility(qrCodeImageViewGone1);
            this.imgTick.setVisibility(viewQrCodeViewViewQRVoucherScreenTickImageViewGone);
            this.tvCongratulations.setVisibility(congratulationsLabelGone1);
            this.tvDiscountMessage.setVisibility(discountMessageGone);
            this.tvGiftMessage.setVisibility(giftMessageGone);
            this.tvPleaseShow.setVisibility(viewQrCodeViewViewQRVoucherScreenPleaseShowQRLabelGone);
            this.tvQrScannedMsg.setVisibility(qrCodeScannedByLabelGone);
            this.tvQrValidMsg.setVisibility(qrCodeValidTillLabelGone);
            this.tvSuccessful.setVisibility(successfulLabelGone);
            this.tvUnusedQrMessage.setVisibility(qrCodeExpiresLabelGone);
            this.tvViewMessage.setVisibility(youCanViewLabelGone);
        }
        // 0xc is 0x4 and 0x8 together, so the view model is pushed to the header only when it is
        // replaced or on a full invalidation, not when only its LiveData posts.
        if ((dirtyFlags & 0xcL) != 0) {

            this.layoutHeader.setMainActivityViewModel(mainActivityViewModel);
        }
        // Runs the header's own pending bindings on every pass, even when none of this binding's
        // bits were set.
        executeBindingsOn(layoutHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
