/*
 * Binds one redemption item layout. A static table gives each identified view a slot, the
 * constructor gathers the 36 views into an array and hands them to the parent binding, and the
 * dirty-flag methods track whether a bind pass is pending. Two view models can be supplied through
 * setVariable or their setters, but the setters only store the references. No view property is
 * written from them here: executeBindings only clears the pending flag, so the views keep whatever
 * the inflated layout gave them.
 */
package com.se.module.seelectricianrewards.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;

public class SeelectricianrewardsRedemptionItemBindingImpl extends SeelectricianrewardsRedemptionItemBinding {

    /**
     * There are no included layouts, so mapBindings receives null for this argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids fill slots 1 to 35 and the array needs 36 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_redemption, 1);
        sViewsWithIds.put(R.id.tv_voucher_type, 2);
        sViewsWithIds.put(R.id.tv_voucher_id, 3);
        sViewsWithIds.put(R.id.tv_points, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.constraint_dates_status, 6);
        sViewsWithIds.put(R.id.constraint_redeemed_on, 7);
        sViewsWithIds.put(R.id.tv_redeemed_on, 8);
        sViewsWithIds.put(R.id.tv_redeemed_date, 9);
        sViewsWithIds.put(R.id.constraint_expiry, 10);
        sViewsWithIds.put(R.id.tv_expiry, 11);
        sViewsWithIds.put(R.id.tv_expiry_date, 12);
        sViewsWithIds.put(R.id.constraint_scanned_by, 13);
        sViewsWithIds.put(R.id.tv_scanned_by, 14);
        sViewsWithIds.put(R.id.tv_scanned_by_value, 15);
        sViewsWithIds.put(R.id.constraint_wallet, 16);
        sViewsWithIds.put(R.id.tv_wallet, 17);
        sViewsWithIds.put(R.id.tv_wallet_number, 18);
        sViewsWithIds.put(R.id.constraint_credited_upi, 19);
        sViewsWithIds.put(R.id.tv_credited_upi, 20);
        sViewsWithIds.put(R.id.tv_credited_upi_value, 21);
        sViewsWithIds.put(R.id.constraint_view, 22);
        sViewsWithIds.put(R.id.img_qr, 23);
        sViewsWithIds.put(R.id.view, 24);
        sViewsWithIds.put(R.id.tv_expired, 25);
        sViewsWithIds.put(R.id.tv_unavailable, 26);
        sViewsWithIds.put(R.id.tv_rejected, 27);
        sViewsWithIds.put(R.id.tv_unsuccessful, 28);
        sViewsWithIds.put(R.id.btn_pending, 29);
        sViewsWithIds.put(R.id.tv_processing, 30);
        sViewsWithIds.put(R.id.tv_success, 31);
        sViewsWithIds.put(R.id.tv_approved, 32);
        sViewsWithIds.put(R.id.constraint_txnSummary, 33);
        sViewsWithIds.put(R.id.divider1, 34);
        sViewsWithIds.put(R.id.tv_summary, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree under root and returns an array indexed by the slots above.
     * The private constructor then unpacks that array.
     */
    public SeelectricianrewardsRedemptionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private SeelectricianrewardsRedemptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing observable is registered and onFieldChange never
        // has work. The casts follow the slot table, so btn_pending from slot 29 is passed first.
        // Reordering either side would hand views to the wrong parameters.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[34]
            , (android.widget.ImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            );
        // Slot 0 is the root ConstraintLayout. Clearing its tag drops the marker used while
        // mapping, and setRootTag links this binding to the root so that later lookups on that
        // view find it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single pending bit and schedules a pass, replacing the all-ones starting value
        // of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so any earlier bits are discarded and
                // 0x4 is the only pending state.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use, so a half-updated flag word is never
            // seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so callers can detect an unknown
        // variable. A value of the wrong class for a known id throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BR.redemptionViewModel == variableId) {
            setRedemptionViewModel((com.se.module.seelectricianrewards.rewards.viewModel.SEElectricianRewardsRedemptionViewModel) variable);
        }
        else if (BR.mainActivityViewModel == variableId) {
            setMainActivityViewModel((com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRedemptionViewModel(@Nullable com.se.module.seelectricianrewards.rewards.viewModel.SEElectricianRewardsRedemptionViewModel RedemptionViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, and the same
        // holds for the main activity setter below.
        this.mRedemptionViewModel = RedemptionViewModel;
    }
    @Override
    public void setMainActivityViewModel(@Nullable com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel MainActivityViewModel) {
        this.mMainActivityViewModel = MainActivityViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields registered there is never a change to report, so no rebind is
        // triggered from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass writes nothing to the views. It only clears the flags so that
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
