/*
 * Implements the welcome bonus dialog binding: it maps the layout's views into an array, hands
 * them to the parent constructor and keeps a dirty-flag word that records whether bindings are
 * pending. Setting either view model only stores the reference, and executeBindings clears the
 * flags without writing to any view. The constructor marks the binding dirty and requests a
 * rebind, and once executeBindings has run, hasPendingBindings returns false until invalidateAll
 * is called again.
 */
package com.se.module.seelectricianlearning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianlearning.BR;
import com.se.module.seelectricianlearning.R;
import com.se.module.seelectricianlearning.learning.viewmodel.WelcomeBonusDialogViewModel;
import com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel;

public class SeelectricianlearningWelcomeBonusDialogFragmentBindingImpl extends SeelectricianlearningWelcomeBonusDialogFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rewardIv, 1);
        sViewsWithIds.put(R.id.congratulationsTv, 2);
        sViewsWithIds.put(R.id.earnPointCl, 3);
        sViewsWithIds.put(R.id.youHaveEarnedTv, 4);
        sViewsWithIds.put(R.id.okTv, 5);
    }

    public SeelectricianlearningWelcomeBonusDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a six-element array using sViewsWithIds;
        // there are no included layouts, so sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SeelectricianlearningWelcomeBonusDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes dialogParentCardView, so the card view is the root of this layout. The 0
        // passed as the local field count registers no observable fields, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (CardView) bindings[0]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[4]
            );
        // Clears the root's tag, then setRootTag stores this binding on the root so it can be
        // recovered from the view later.
        this.dialogParentCardView.setTag(null);
        setRootTag(root);
        // Field initializers have already run after super, so this call replaces the all-ones
        // initial value with 0x4 before requesting a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Updates are synchronized because invalidateAll may be called from another thread while
        // executeBindings clears the flags.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        else if (BR.welcomeBonusDialogViewModel == variableId) {
            setWelcomeBonusDialogViewModel((WelcomeBonusDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavigationHostViewModel(@Nullable NavigationHostViewModel navigationHostViewModel) {
        this.mNavigationHostViewModel = navigationHostViewModel;
    }
    @Override
    public void setWelcomeBonusDialogViewModel(@Nullable WelcomeBonusDialogViewModel welcomeBonusDialogViewModel) {
        this.mWelcomeBonusDialogViewModel = welcomeBonusDialogViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; no view properties are written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor then narrows it to 0x4 through invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
