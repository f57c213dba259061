/*
 * Keeps the visibility of the mobile error row in step with an ObservableBoolean on the dialog
 * view model, using a bit mask of dirty flags guarded by synchronized(this). Setting the dialog
 * view model, or a change in that boolean, sets a flag and requests a rebind. executeBindings then
 * copies and clears the mask, re-registers the listener on the current boolean, and shows or hides
 * constraintMobileError. The navigation host view model is stored and nothing more. The flag
 * meanings are listed at the end of the class.
 */
package com.se.module.seelectricianlearning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.se.module.seelectricianlearning.BR;
import com.se.module.seelectricianlearning.R;
import com.se.module.seelectricianlearning.learning.viewmodel.UserMobileNumberDialogViewModel;
import com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel;

public class SeelectricianlearningUserMobileNumberDialogFragmentBindingImpl extends SeelectricianlearningUserMobileNumberDialogFragmentBinding {

    /**
     * Null because this layout has no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1, the root and the error row,
        // are not listed; mapBindings finds them by their tags, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardview_parent_layout, 2);
        sViewsWithIds.put(R.id.tv_screen_title, 3);
        sViewsWithIds.put(R.id.constraint_mobile, 4);
        sViewsWithIds.put(R.id.et_country_code, 5);
        sViewsWithIds.put(R.id.et_mobile_number, 6);
        sViewsWithIds.put(R.id.img_mobile_info, 7);
        sViewsWithIds.put(R.id.tv_mobile_empty_msg, 8);
        sViewsWithIds.put(R.id.btn_cancel, 9);
        sViewsWithIds.put(R.id.btn_add, 10);
    }

    public SeelectricianlearningUserMobileNumberDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SeelectricianlearningUserMobileNumberDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the matching superclass parameter in order; for example
        // bindings[10] becomes btnAdd and bindings[0] becomes the root mobileNumberDialogParentCl.
        // The 1 reserves a single observable slot, local field 0, for mobileErrorLayout.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags mapBindings used to find these two views, now that they are held in
        // fields.
        this.constraintMobileError.setTag(null);
        this.mobileNumberDialogParentCl.setTag(null);
        // Ties this binding to its root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first full binding pass, so the error row starts in the state the model
        // gives it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops any earlier bits; this is enough because
                // 0x8 alone passes the 0xd test in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.navigationHostViewModel == variableId) {
            setNavigationHostViewModel((NavigationHostViewModel) variable);
        }
        else if (BR.userMobileNumberDialogViewModel == variableId) {
            setUserMobileNumberDialogViewModel((UserMobileNumberDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNavigationHostViewModel(@Nullable NavigationHostViewModel NavigationHostViewModel) {
        this.mNavigationHostViewModel = NavigationHostViewModel;
    }
    public void setUserMobileNumberDialogViewModel(@Nullable UserMobileNumberDialogViewModel UserMobileNumberDialogViewModel) {
        this.mUserMobileNumberDialogViewModel = UserMobileNumberDialogViewModel;
        synchronized(this) {
            // Marks the model as changed. notifyPropertyChanged informs observers of this binding,
            // and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.userMobileNumberDialogViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the registration that executeBindings makes with updateRegistration(0,
        // ...) for mobileErrorLayout.
        switch (localFieldId) {
            case 0 :
                return onChangeUserMobileNumberDialogViewModelMobileErrorLayout((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserMobileNumberDialogViewModelMobileErrorLayout(androidx.databinding.ObservableBoolean UserMobileNumberDialogViewModelMobileErrorLayout, int fieldId) {
        // ObservableBoolean.set notifies with BR._all. Returning true makes the base binding
        // schedule a rebind for the 0x1 flag.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean userMobileNumberDialogViewModelMobileErrorLayout = null;
        int userMobileNumberDialogViewModelMobileErrorLayoutGetViewVISIBLEViewGONE = 0;
        com.se.module.seelectricianlearning.learning.viewmodel.UserMobileNumberDialogViewModel userMobileNumberDialogViewModel = mUserMobileNumberDialogViewModel;
        boolean userMobileNumberDialogViewModelMobileErrorLayoutGet = false;

        // 0xd is 0x1, 0x4 and 0x8 combined: the boolean changed, the model changed, or everything
        // was invalidated.
        if ((dirtyFlags & 0xdL) != 0) {

                if (userMobileNumberDialogViewModel != null) {
                    // read userMobileNumberDialogViewModel.mobileErrorLayout
                    userMobileNumberDialogViewModelMobileErrorLayout = userMobileNumberDialogViewModel.getMobileErrorLayout();
                }
                // Runs on every qualifying pass. With a null model it registers null, which drops
                // the listener on the old boolean, and with a replaced model it moves the listener
                // to the new boolean.
                updateRegistration(0, userMobileNumberDialogViewModelMobileErrorLayout);


                // A null model or a null boolean leaves the value false, so the row ends up GONE.
                if (userMobileNumberDialogViewModelMobileErrorLayout != null) {
                    // read userMobileNumberDialogViewModel.mobileErrorLayout.get()
                    userMobileNumberDialogViewModelMobileErrorLayoutGet = userMobileNumberDialogViewModelMobileErrorLayout.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(userMobileNumberDialogViewModelMobileErrorLayoutGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read userMobileNumberDialogViewModel.mobileErrorLayout.get() ? View.VISIBLE : View.GONE
                userMobileNumberDialogViewModelMobileErrorLayoutGetViewVISIBLEViewGONE = ((userMobileNumberDialogViewModelMobileErrorLayoutGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: setting a model whose mobileErrorLayout.get() is true gives a mask of 0x4, and
        // 0x4 & 0xd is nonzero, so the row is set VISIBLE; a later set(false) gives 0x1 and sets
        // it GONE.
        if ((dirtyFlags & 0xdL) != 0) {
            this.constraintMobileError.setVisibility(userMobileNumberDialogViewModelMobileErrorLayoutGetViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userMobileNumberDialogViewModel.mobileErrorLayout
        flag 2 (0x4L): userMobileNumberDialogViewModel
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): userMobileNumberDialogViewModel.mobileErrorLayout.get() is false
        flag 5 (0x20L): userMobileNumberDialogViewModel.mobileErrorLayout.get() is true
    flag mapping end*/
}
