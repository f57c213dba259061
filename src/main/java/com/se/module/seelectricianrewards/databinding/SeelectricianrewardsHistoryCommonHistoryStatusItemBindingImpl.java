/*
 * Binds the history status item layout, in which no expressions are bound. A static table gives 34
 * view ids the slots 1 to 34. mapBindings fills a 35-entry array from the root, and the
 * constructor passes each slot, cast to its view type, to the base class. The one variable, the
 * main-activity view model, is stored without any rebind, and a binding pass only clears the dirty
 * flags.
 */
package com.se.module.seelectricianrewards.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

/** Maps the views by id; the layout binds no expressions. */
public class SeelectricianrewardsHistoryCommonHistoryStatusItemBindingImpl extends SeelectricianrewardsHistoryCommonHistoryStatusItemBinding {

    /**
     * No included layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are array slots, and each slot decides the constructor
        // argument the view fills; for example, tv_amount lands in slot 19 and is passed as a
        // TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_amount, 1);
        sViewsWithIds.put(R.id.constraint_invoice_dates, 2);
        sViewsWithIds.put(R.id.constraint_invoice_uploaded_date, 3);
        sViewsWithIds.put(R.id.constraint_MY_amount, 4);
        sViewsWithIds.put(R.id.constraint_purchased_on, 5);
        sViewsWithIds.put(R.id.constraint_remarks, 6);
        sViewsWithIds.put(R.id.constraint_rewards, 7);
        sViewsWithIds.put(R.id.constraint_rewards1, 8);
        sViewsWithIds.put(R.id.constraint_tv_invoice, 9);
        sViewsWithIds.put(R.id.constraint_tv_invoice_amount, 10);
        sViewsWithIds.put(R.id.constraint_uploaded_on, 11);
        sViewsWithIds.put(R.id.constraint_uploaded_on1, 12);
        sViewsWithIds.put(R.id.img_rewards, 13);
        sViewsWithIds.put(R.id.img_rewards1, 14);
        sViewsWithIds.put(R.id.invoice_divider1, 15);
        sViewsWithIds.put(R.id.invoice_divider2, 16);
        sViewsWithIds.put(R.id.invoice_divider3, 17);
        sViewsWithIds.put(R.id.invoice_divider4, 18);
        sViewsWithIds.put(R.id.tv_amount, 19);
        sViewsWithIds.put(R.id.tv_amount_value, 20);
        sViewsWithIds.put(R.id.tv_invoice_label, 21);
        sViewsWithIds.put(R.id.tv_invoice_number, 22);
        sViewsWithIds.put(R.id.tv_MY_amount, 23);
        sViewsWithIds.put(R.id.tv_MY_amount_value, 24);
        sViewsWithIds.put(R.id.tv_MY_invoice_label, 25);
        sViewsWithIds.put(R.id.tv_purchase_date, 26);
        sViewsWithIds.put(R.id.tv_purchase_on_label, 27);
        sViewsWithIds.put(R.id.tv_remarks, 28);
        sViewsWithIds.put(R.id.tv_reward_points, 29);
        sViewsWithIds.put(R.id.tv_reward_points1, 30);
        sViewsWithIds.put(R.id.tv_uploaded_date, 31);
        sViewsWithIds.put(R.id.tv_uploaded_date1, 32);
        sViewsWithIds.put(R.id.tv_uploaded_on_label, 33);
        sViewsWithIds.put(R.id.tv_uploaded_on_label1, 34);
    }

    public SeelectricianrewardsHistoryCommonHistoryStatusItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is one more than the highest slot, 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private SeelectricianrewardsHistoryCommonHistoryStatusItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which fits with onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (View) bindings[15]
            , (View) bindings[16]
            , (View) bindings[17]
            , (View) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (AppCompatTextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (TextView) bindings[34]);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One dirty bit is enough because there is nothing else to track; executeBindings
            // clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only mainActivityViewModel is accepted. false tells the caller that the variable does
        // not belong to this layout.
        if (BR.mainActivityViewModel == variableId) {
            setMainActivityViewModel((SEElectricianRewardsMainActivityViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMainActivityViewModel(@Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel) {
        // No dirty bit is set here, since no expression in the layout reads the variable.
        this.mMainActivityViewModel = mainActivityViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change report never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }

    /**
     * The field starts with every bit set, and the constructor's invalidateAll call, which runs
     * after this initializer, narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
