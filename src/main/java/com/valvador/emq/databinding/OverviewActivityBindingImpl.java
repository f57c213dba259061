/*
 * Binds the overview screen's layout to price, discount and availability values. Each setter
 * stores its value, sets its own bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits and pushes only the changed values into the views. Three
 * availability flags and a currency flag decide whether whole group layouts are VISIBLE or GONE,
 * and the string values become TextView and EditText text. The constructor maps the inflated view
 * tree into the parent's view fields, resets view tags and calls invalidateAll, so the first pass
 * writes every view. mDirtyFlags is the shared state, and it is read and written under a lock on
 * this instance.
 */
package com.valvador.emq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvador.emq.BR;
import com.valvador.emq.R;

public class OverviewActivityBindingImpl extends OverviewActivityBinding {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array passed to the constructor. Slots 21
        // to 52 are filled this way. The lower slots, 0 to 20, are not listed here; mapBindings
        // fills them from the root and from views it finds by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, price_header lands in slot 21 and reaches the parent as the TextView cast
        // from bindings[21], just as save_button in slot 23 becomes the SEButton.
        sViewsWithIds.put(R.id.price_header, 21);
        sViewsWithIds.put(R.id.viewTopLineBorder, 22);
        sViewsWithIds.put(R.id.save_button, 23);
        sViewsWithIds.put(R.id.overview_group_image_layout_swb, 24);
        sViewsWithIds.put(R.id.overview_group_image_next_swb, 25);
        sViewsWithIds.put(R.id.overview_group_title_swb, 26);
        sViewsWithIds.put(R.id.overview_group_image_layout_vdi, 27);
        sViewsWithIds.put(R.id.overview_group_image_next_vdi, 28);
        sViewsWithIds.put(R.id.overview_group_title_vdi, 29);
        sViewsWithIds.put(R.id.overview_group_image_layout_wd, 30);
        sViewsWithIds.put(R.id.overview_group_image_next_wd, 31);
        sViewsWithIds.put(R.id.overview_group_title_wd, 32);
        sViewsWithIds.put(R.id.overview_group_image_layout_op, 33);
        sViewsWithIds.put(R.id.overview_group_image_next_op, 34);
        sViewsWithIds.put(R.id.overview_group_title_op, 35);
        sViewsWithIds.put(R.id.overview_group_image_next_info, 36);
        sViewsWithIds.put(R.id.overview_group_layout_misc, 37);
        sViewsWithIds.put(R.id.overview_group_image_layout_misc, 38);
        sViewsWithIds.put(R.id.overview_group_image_next_misc, 39);
        sViewsWithIds.put(R.id.overview_group_title_misc, 40);
        sViewsWithIds.put(R.id.overview_group_layout_lb, 41);
        sViewsWithIds.put(R.id.overview_group_image_layout_lb, 42);
        sViewsWithIds.put(R.id.overview_group_image_next_lb, 43);
        sViewsWithIds.put(R.id.overview_group_title_lb, 44);
        sViewsWithIds.put(R.id.overview_group_layout_ev, 45);
        sViewsWithIds.put(R.id.overview_group_title_ev, 46);
        sViewsWithIds.put(R.id.overview_group_layout_vat, 47);
        sViewsWithIds.put(R.id.overview_group_image_layout_vat, 48);
        sViewsWithIds.put(R.id.overview_group_image_next_vat, 49);
        sViewsWithIds.put(R.id.overview_group_title_vat, 50);
        sViewsWithIds.put(R.id.overview_group_layout_total, 51);
        sViewsWithIds.put(R.id.overview_group_title_total, 52);
    }
    /**
     * Bit layout: 0x1 isCurrencyVisible, 0x4 isWdAvailable, 0x8 labourPrice, 0x10 isSwbAvailable,
     * 0x20 swbPrice, 0x40 vatPrice, 0x80 totalPrice, 0x100 isVDIAvailable, 0x200 vdiPrice, 0x400
     * wdDiscount, 0x800 wdPrice, 0x1000 vdiDiscount, 0x2000 swbDiscount, 0x4000 miscPrice, 0x8000
     * vatPercentage, 0x10000 totalWithoutVatPrice, 0x20000 amPrice, and 0x40000 for a full
     * invalidation. Starting at -1 sets every bit, so hasPendingBindings reports true from
     * construction until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks root and fills a 53-slot array, indices 0 to 52, before the private
     * constructor casts each slot.
     */
    public OverviewActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private OverviewActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the OverviewActivityBinding constructor, not
        // slot order. Reordering either side assigns views to the wrong fields or throws
        // ClassCastException. localFieldCount is 0 because this binding tracks no observable
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[21]
            , (com.welvibex.materialui.widget.SEButton) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[22]
            );
        // The tags that marked bound views are cleared on the plain layouts and price views, so
        // code that later calls getTag on them gets null.
        this.homeRelativeLayout.setTag(null);
        this.layoutTotal.setTag(null);
        // The discount EditTexts instead get a string resource as their tag, with the Op and Swb
        // fields sharing eq_dis_board. Code that reads these tags receives that resource text.
        this.overviewGroupEditDiscountOp.setTag(overviewGroupEditDiscountOp.getResources().getString(R.string.eq_dis_board));
        this.overviewGroupEditDiscountSwb.setTag(overviewGroupEditDiscountSwb.getResources().getString(R.string.eq_dis_board));
        this.overviewGroupEditDiscountVat.setTag(overviewGroupEditDiscountVat.getResources().getString(R.string.eq_vat));
        this.overviewGroupEditDiscountVdi.setTag(overviewGroupEditDiscountVdi.getResources().getString(R.string.eq_Coffret_de_communication));
        this.overviewGroupEditDiscountWd.setTag(overviewGroupEditDiscountWd.getResources().getString(R.string.eq_wiring_devices));
        this.overviewGroupLayoutOp.setTag(null);
        this.overviewGroupLayoutSwb.setTag(null);
        this.overviewGroupLayoutVdi.setTag(null);
        this.overviewGroupLayoutWd.setTag(null);
        this.overviewGroupPriceEv.setTag(null);
        this.overviewGroupPriceLb.setTag(null);
        this.overviewGroupPriceMisc.setTag(null);
        this.overviewGroupPriceOp.setTag(null);
        this.overviewGroupPriceSwb.setTag(null);
        this.overviewGroupPriceTotal.setTag(null);
        this.overviewGroupPriceVat.setTag(null);
        this.overviewGroupPriceVdi.setTag(null);
        this.overviewGroupPriceWd.setTag(null);
        this.totalPrice.setTag(null);
        // Records this binding on the root view so a later bind call on that view can find it.
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first pass, so every view is written
        // regardless of which setters have run.
        invalidateAll();
    }

    /**
     * Replaces the flags with the single 0x40000 bit rather than ORing it in. Every test in
     * executeBindings includes that bit, so all views are rewritten. requestRebind schedules that
     * pass rather than running it inline.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * True while any bit remains set, including the initial -1 and bits from setters whose pass
     * has not run yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a BR id to its typed setter and returns false only for ids not handled here. The
     * boolean casts unbox, so a null or non-Boolean value for a flag id throws. A value of the
     * wrong type for a price or presenter id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isCurrencyVisible == variableId) {
            setIsCurrencyVisible((boolean) variable);
        }
        else if (BR.presenter == variableId) {
            // Unlike the other cases, this one sets no dirty bit; see setPresenter.
            setPresenter((com.valvador.emq.activity.overview.OverviewActivity) variable);
        }
        else if (BR.isWdAvailable == variableId) {
            setIsWdAvailable((boolean) variable);
        }
        else if (BR.labourPrice == variableId) {
            setLabourPrice((java.lang.String) variable);
        }
        else if (BR.isSwbAvailable == variableId) {
            setIsSwbAvailable((boolean) variable);
        }
        else if (BR.swbPrice == variableId) {
            setSwbPrice((java.lang.String) variable);
        }
        else if (BR.vatPrice == variableId) {
            setVatPrice((java.lang.String) variable);
        }
        else if (BR.totalPrice == variableId) {
            setTotalPrice((java.lang.String) variable);
        }
        else if (BR.isVDIAvailable == variableId) {
            setIsVDIAvailable((boolean) variable);
        }
        else if (BR.vdiPrice == variableId) {
            setVdiPrice((java.lang.String) variable);
        }
        else if (BR.wdDiscount == variableId) {
            setWdDiscount((java.lang.String) variable);
        }
        else if (BR.wdPrice == variableId) {
            setWdPrice((java.lang.String) variable);
        }
        else if (BR.vdiDiscount == variableId) {
            setVdiDiscount((java.lang.String) variable);
        }
        else if (BR.swbDiscount == variableId) {
            setSwbDiscount((java.lang.String) variable);
        }
        else if (BR.miscPrice == variableId) {
            setMiscPrice((java.lang.String) variable);
        }
        else if (BR.vatPercentage == variableId) {
            setVatPercentage((java.lang.String) variable);
        }
        else if (BR.totalWithoutVatPrice == variableId) {
            setTotalWithoutVatPrice((java.lang.String) variable);
        }
        else if (BR.amPrice == variableId) {
            setAmPrice((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter below follows the same order: store the field, set its bit under the lock,
     * notify observers of the property, then request a rebind. Example: setIsCurrencyVisible(true)
     * sets 0x1, and the next pass matches only the 0x40001 test, so only layoutTotal's visibility
     * changes.
     */
    public void setIsCurrencyVisible(boolean IsCurrencyVisible) {
        this.mIsCurrencyVisible = IsCurrencyVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isCurrencyVisible);
        super.requestRebind();
    }
    /**
     * Only stores the presenter: it sets no dirty bit, sends no notification and requests no
     * rebind. executeBindings does not read it, so setting it changes no view.
     */
    public void setPresenter(@Nullable com.valvador.emq.activity.overview.OverviewActivity Presenter) {
        this.mPresenter = Presenter;
    }
    public void setIsWdAvailable(boolean IsWdAvailable) {
        this.mIsWdAvailable = IsWdAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isWdAvailable);
        super.requestRebind();
    }
    public void setLabourPrice(@Nullable String LabourPrice) {
        this.mLabourPrice = LabourPrice;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.labourPrice);
        super.requestRebind();
    }
    /**
     * isSwbAvailable drives two layouts, Op and Swb, so toggling it shows or hides both groups
     * together.
     */
    public void setIsSwbAvailable(boolean IsSwbAvailable) {
        this.mIsSwbAvailable = IsSwbAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isSwbAvailable);
        super.requestRebind();
    }
    public void setSwbPrice(@Nullable String SwbPrice) {
        this.mSwbPrice = SwbPrice;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.swbPrice);
        super.requestRebind();
    }
    public void setVatPrice(@Nullable String VatPrice) {
        this.mVatPrice = VatPrice;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vatPrice);
        super.requestRebind();
    }
    public void setTotalPrice(@Nullable String TotalPrice) {
        this.mTotalPrice = TotalPrice;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.totalPrice);
        super.requestRebind();
    }
    public void setIsVDIAvailable(boolean IsVDIAvailable) {
        this.mIsVDIAvailable = IsVDIAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.isVDIAvailable);
        super.requestRebind();
    }
    public void setVdiPrice(@Nullable String VdiPrice) {
        this.mVdiPrice = VdiPrice;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.vdiPrice);
        super.requestRebind();
    }
    public void setWdDiscount(@Nullable String WdDiscount) {
        this.mWdDiscount = WdDiscount;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.wdDiscount);
        super.requestRebind();
    }
    public void setWdPrice(@Nullable String WdPrice) {
        this.mWdPrice = WdPrice;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.wdPrice);
        super.requestRebind();
    }
    public void setVdiDiscount(@Nullable String VdiDiscount) {
        this.mVdiDiscount = VdiDiscount;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.vdiDiscount);
        super.requestRebind();
    }
    /**
     * swbDiscount is written into both the Op and the Swb discount fields.
     */
    public void setSwbDiscount(@Nullable String SwbDiscount) {
        this.mSwbDiscount = SwbDiscount;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.swbDiscount);
        super.requestRebind();
    }
    public void setMiscPrice(@Nullable String MiscPrice) {
        this.mMiscPrice = MiscPrice;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.miscPrice);
        super.requestRebind();
    }
    public void setVatPercentage(@Nullable String VatPercentage) {
        this.mVatPercentage = VatPercentage;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.vatPercentage);
        super.requestRebind();
    }
    public void setTotalWithoutVatPrice(@Nullable String TotalWithoutVatPrice) {
        this.mTotalWithoutVatPrice = TotalWithoutVatPrice;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.totalWithoutVatPrice);
        super.requestRebind();
    }
    /**
     * amPrice is shown in overviewGroupPriceOp. Its bit 0x20000 plus 0x40000 forms the 0x60000
     * mask in executeBindings.
     */
    public void setAmPrice(@Nullable String AmPrice) {
        this.mAmPrice = AmPrice;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.amPrice);
        super.requestRebind();
    }

    /**
     * Always false: with zero local fields there is no observed field whose change could require a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs one binding pass. It takes and clears the pending bits, copies every field to a local,
     * computes the visibility values, then writes each view whose mask intersects the taken bits.
     * Each mask is the value's own bit ORed with 0x40000, so a full invalidation satisfies all of
     * them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the same lock the setters use means a setter running during the pass sets
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read outside the lock, so a value changed just after the flags were taken may
        // already show here. Its bit still triggers another pass.
        boolean isCurrencyVisible = mIsCurrencyVisible;
        boolean isWdAvailable = mIsWdAvailable;
        java.lang.String labourPrice = mLabourPrice;
        boolean isSwbAvailable = mIsSwbAvailable;
        java.lang.String swbPrice = mSwbPrice;
        java.lang.String vatPrice = mVatPrice;
        java.lang.String totalPrice = mTotalPrice;
        boolean isVDIAvailable = mIsVDIAvailable;
        java.lang.String vdiPrice = mVdiPrice;
        java.lang.String wdDiscount = mWdDiscount;
        java.lang.String wdPrice = mWdPrice;
        java.lang.String vdiDiscount = mVdiDiscount;
        java.lang.String swbDiscount = mSwbDiscount;
        java.lang.String miscPrice = mMiscPrice;
        java.lang.String vatPercentage = mVatPercentage;
        java.lang.String totalWithoutVatPrice = mTotalWithoutVatPrice;
        java.lang.String amPrice = mAmPrice;

        // The defaults of 0 equal View.VISIBLE. They are never applied on their own, because each
        // write below is guarded by the same mask as the computation that fills it.
        int isCurrencyVisibleViewVISIBLEViewGONE = 0;
        int dataBindingUtilVisibleInt = 0;
        int isSwbAvailableViewVISIBLEViewGONE = 0;
        int isVDIAvailableViewVISIBLEViewGONE = 0;
        int isWdAvailableViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x40001L) != 0) {
            if((dirtyFlags & 0x40001L) != 0) {
                if(isCurrencyVisible) {
                        // The 0x80000 to 0x4000000 bits record which branch was taken. They go
                        // only into the local copy and are never stored back to mDirtyFlags.
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


            // read isCurrencyVisible ? View.VISIBLE : View.GONE
            isCurrencyVisibleViewVISIBLEViewGONE = isCurrencyVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Same pattern for the WD group: bit 0x4 or a full invalidation recomputes its visibility.
        if ((dirtyFlags & 0x40004L) != 0) {
            if((dirtyFlags & 0x40004L) != 0) {
                if(isWdAvailable) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }


                // read isWdAvailable ? View.VISIBLE : View.GONE
                isWdAvailableViewVISIBLEViewGONE = isWdAvailable ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x40010L) != 0) {
            if((dirtyFlags & 0x40010L) != 0) {
                if(isSwbAvailable) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read isSwbAvailable ? View.VISIBLE : View.GONE
                isSwbAvailableViewVISIBLEViewGONE = isSwbAvailable ? android.view.View.VISIBLE : android.view.View.GONE;
                // The Swb visibility is copied into dataBindingUtilVisibleInt, which is the value
                // both the Op and Swb layouts receive.
                dataBindingUtilVisibleInt = isSwbAvailableViewVISIBLEViewGONE;
        }
        if ((dirtyFlags & 0x40100L) != 0) {
            if((dirtyFlags & 0x40100L) != 0) {
                if(isVDIAvailable) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }


                // read isVDIAvailable ? View.VISIBLE : View.GONE
                isVDIAvailableViewVISIBLEViewGONE = isVDIAvailable ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x40100L) != 0) {

            // Visibility writes run only after all values are computed, and a view is touched only
            // when its source bit or 0x40000 is set.
            this.overviewGroupLayoutVdi.setVisibility(isVDIAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x40004L) != 0) {

            this.overviewGroupLayoutWd.setVisibility(isWdAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x40010L) != 0) {

            this.overviewGroupLayoutOp.setVisibility(dataBindingUtilVisibleInt);
            this.overviewGroupLayoutSwb.setVisibility(dataBindingUtilVisibleInt);
        }
        if ((dirtyFlags & 0x40001L) != 0) {

            this.layoutTotal.setVisibility(isCurrencyVisibleViewVISIBLEViewGONE);
        }
        // Text writes follow. For example, calling setLabourPrice alone leaves 0x8, which matches
        // only the 0x40008 test, so only overviewGroupPriceLb is updated.
        if ((dirtyFlags & 0x40008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.overviewGroupPriceLb, labourPrice);
        }
        if ((dirtyFlags & 0x60000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.overviewGroupPriceOp, amPrice);
        }
        if ((dirtyFlags & 0x44000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.overviewGroupPriceMisc, miscPrice);
        }
        if ((dirtyFlags & 0x41000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.overviewGroupEditDiscountVdi, vdiDiscount);
        }
        if ((dirtyFlags & 0x42000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.overviewGroupEditDiscountOp, swbDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.overviewGroupEditDiscountSwb, swbDiscount);
        }
        // totalWithoutVatPrice goes to the overviewGroupPriceEv view.
        if ((dirtyFlags & 0x50000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.overviewGroupPriceEv, totalWithoutVatPrice);
        }
        if ((dirtyFlags & 0x48000L) != 0) {

            // The VAT percentage string goes into the VAT EditText, while vatPrice below fills the
            // VAT price text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.overviewGroupEditDiscountVat, vatPercentage);
        }
        if ((dirtyFlags & 0x40040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.overviewGroupPriceVat, vatPrice);
        }
        if ((dirtyFlags & 0x40200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.overviewGroupPriceVdi, vdiPrice);
        }
        if ((dirtyFlags & 0x40400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.overviewGroupEditDiscountWd, wdDiscount);
        }
        if ((dirtyFlags & 0x40800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.overviewGroupPriceWd, wdPrice);
        }
        if ((dirtyFlags & 0x40020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.overviewGroupPriceSwb, swbPrice);
        }
        if ((dirtyFlags & 0x40080L) != 0) {

            // totalPrice feeds both the total row's price and the separate totalPrice view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.overviewGroupPriceTotal, totalPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPrice, totalPrice);
        }
    }
}
