/*
 * Maps the inflated home page view tree into a 13-slot array, makes the four included-layout
 * bindings its children, and tracks pending work in the bit mask mDirtyFlags. Setting a view
 * model, or a child reporting a whole-object change, sets a bit; setters also request a rebind.
 * executeBindings copies and clears the mask under the lock, passes changed view models down to
 * the included bindings, then runs each child's bindings. Invalidation, pending checks and the
 * lifecycle owner are passed on to all four children.
 */
package com.se.module.seelectricianrewards.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.home.viewModel.SEElectricianRewardsHomePageViewModel;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

public class SeelectricianrewardsHomePageFragmentBindingImpl extends SeelectricianrewardsHomePageFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root ConstraintLayout, 1 an inner ConstraintLayout, 2 to 5 the
        // included bindings, and 6 to 12 views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Layouts included under slot 0: the header goes to slot 2 and the no-internet layout to
        // slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"seelectricianrewards_header", "seelectricianrewards_no_internet_layout"},
            new int[] {2, 5},
            new int[] {R.layout.seelectricianrewards_header, R.layout.seelectricianrewards_no_internet_layout});
        // Layouts included under slot 1: rewards goes to slot 3 and invoice to slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"seelectricianrewards_rewards_layout", "seelectricianrewards_invoice_layout"},
            new int[] {3, 4},
            new int[] {R.layout.seelectricianrewards_rewards_layout,
                R.layout.seelectricianrewards_invoice_layout});
        // Id-to-slot table; these slots must match the bindings[] indices the private constructor
        // casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_home_layout, 6);
        sViewsWithIds.put(R.id.refresh_view, 7);
        sViewsWithIds.put(R.id.ns_root_scroll, 8);
        sViewsWithIds.put(R.id.rv_events, 9);
        sViewsWithIds.put(R.id.img_event_pager, 10);
        sViewsWithIds.put(R.id.circleIndicators, 11);
        sViewsWithIds.put(R.id.img_default_special_events, 12);
    }
    /**
     * The inner container of the rewards and invoice includes; it has no public field and is kept
     * only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public SeelectricianrewardsHomePageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills the array using sIncludes and sViewsWithIds
        // before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SeelectricianrewardsHomePageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is one local field per included binding and matches cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[12]
            , (com.se.module.seelectricianrewards.home.ui.custom.SEElectricianRewardsCustomViewPager) bindings[10]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding) bindings[2]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsInvoiceLayoutBinding) bindings[4]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsRewardsLayoutBinding) bindings[3]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsNoInternetLayoutBinding) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        this.constraintParentLayout.setTag(null);
        // Makes this binding the container of the child, so a rebind request from the child goes
        // through this binding.
        setContainedBinding(this.layoutHeader);
        setContainedBinding(this.layoutInvoice);
        setContainedBinding(this.layoutRewards);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.noInternetLayout);
        // Ties the root view to this binding so later lookups on the view find it.
        setRootTag(root);
        // Marks everything dirty so the first pass binds both view models into the children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting mask becomes just bit 6; 0x40
                // falls in both the 0x50 and 0x60 masks, so both view models are pushed on the
                // next pass.
                mDirtyFlags = 0x40L;
        }
        // The children keep their own dirty state, which this mask does not cover, so each is
        // invalidated directly.
        layoutHeader.invalidateAll();
        layoutRewards.invalidateAll();
        layoutInvoice.invalidateAll();
        noInternetLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own mask is read under the lock; the children are checked afterwards, outside it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        if (layoutRewards.hasPendingBindings()) {
            return true;
        }
        if (layoutInvoice.hasPendingBindings()) {
            return true;
        }
        if (noInternetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mainActivityViewModel == variableId) {
            setMainActivityViewModel((SEElectricianRewardsMainActivityViewModel) variable);
        }
        else if (BR.homePageViewModel == variableId) {
            setHomePageViewModel((SEElectricianRewardsHomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainActivityViewModel(@Nullable SEElectricianRewardsMainActivityViewModel MainActivityViewModel) {
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            // Bit 4; executeBindings tests it through the 0x50 mask.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.mainActivityViewModel);
        // Only schedules a rebind; the value reaches the children when executeBindings runs.
        super.requestRebind();
    }
    public void setHomePageViewModel(@Nullable SEElectricianRewardsHomePageViewModel HomePageViewModel) {
        this.mHomePageViewModel = HomePageViewModel;
        synchronized(this) {
            // Bit 5; executeBindings tests it through the 0x60 mask.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.homePageViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeader.setLifecycleOwner(lifecycleOwner);
        layoutRewards.setLifecycleOwner(lifecycleOwner);
        layoutInvoice.setLifecycleOwner(lifecycleOwner);
        noInternetLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 to 3 matches flag bits 0 to 3: header, no-internet, invoice, rewards; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding) object, fieldId);
            case 1 :
                return onChangeNoInternetLayout((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsNoInternetLayoutBinding) object, fieldId);
            case 2 :
                return onChangeLayoutInvoice((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsInvoiceLayoutBinding) object, fieldId);
            case 3 :
                return onChangeLayoutRewards((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsRewardsLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding LayoutHeader, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit and returns true to ask for a rebind;
        // changes to a single property return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoInternetLayout(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsNoInternetLayoutBinding NoInternetLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutInvoice(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsInvoiceLayoutBinding LayoutInvoice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRewards(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsRewardsLayoutBinding LayoutRewards, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        com.se.module.seelectricianrewards.home.viewModel.SEElectricianRewardsHomePageViewModel homePageViewModel = mHomePageViewModel;

        // 0x50 is bit 4 or bit 6. After only setMainActivityViewModel the mask is 0x10: 0x10 &
        // 0x50 is non-zero and 0x10 & 0x60 is zero, so only this block runs.
        if ((dirtyFlags & 0x50L) != 0) {
                layoutHeader.setMainActivityViewModel(mainActivityViewModel);
                layoutInvoice.setMainActivityViewModel(mainActivityViewModel);
                layoutRewards.setMainActivityViewModel(mainActivityViewModel);
        }
        // 0x60 is bit 5 or bit 6; the header gets no home page model, only invoice and rewards do.
        if ((dirtyFlags & 0x60L) != 0) {
                layoutInvoice.setHomePageViewModel(homePageViewModel);
                layoutRewards.setHomePageViewModel(homePageViewModel);
        }
        // Runs after the setters above, so each child binds the view models set in this same pass.
        executeBindingsOn(layoutHeader);
        executeBindingsOn(layoutRewards);
        executeBindingsOn(layoutInvoice);
        executeBindingsOn(noInternetLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): noInternetLayout
        flag 2 (0x4L): layoutInvoice
        flag 3 (0x8L): layoutRewards
        flag 4 (0x10L): mainActivityViewModel
        flag 5 (0x20L): homePageViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
