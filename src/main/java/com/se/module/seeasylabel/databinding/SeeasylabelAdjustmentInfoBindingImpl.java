/*
 * Implements the adjustment-info binding. It maps the layout's views into numbered slots, wires a
 * click listener on the button and a checked-change listener on the checkbox, and pushes
 * mIsChecked into the checkbox. Setters set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes the flags under a lock and updates only the views whose bits are
 * set. Both listeners forward to whatever dialog is stored when the event fires, so events that
 * arrive while mDialog is null do nothing.
 */
package com.se.module.seeasylabel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.se.module.seeasylabel.BR;
import com.se.module.seeasylabel.R;

public class SeeasylabelAdjustmentInfoBindingImpl extends SeeasylabelAdjustmentInfoBinding implements com.se.module.seeasylabel.generated.callback.OnClickListener.Listener, com.se.module.seeasylabel.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two text views are located by id, in slots 3 and 4. The constructor's casts
        // show that slots 0 to 2 hold the root LinearLayout, the checkbox and the button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.seeasylabelTextview8, 3);
        sViewsWithIds.put(R.id.seeasylabelTextview9, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;

    public SeeasylabelAdjustmentInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count, matching indices 0 to 4 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SeeasylabelAdjustmentInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags on the root, button and checkbox are cleared after mapping, so the views keep no
        // binding markers once their slots are filled.
        this.mboundView0.setTag(null);
        this.seeasylabelButton.setTag(null);
        this.seeasylabelCheckbox.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.se.module.seeasylabel.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.se.module.seeasylabel.generated.callback.OnCheckedChangeListener(this, 1);
        // Runs after the field initializer, so mDirtyFlags ends up as 0x4 rather than all ones
        // before the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing loses no update: 0x4 is inside the 0x5 mask as
                // well, so the next pass installs both listeners and also applies the checked
                // state.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are compared against BR constants; an unknown id returns false so the caller can
        // tell that the variable does not belong to this layout.
        if (BR.isChecked == variableId) {
            setIsChecked((Boolean) variable);
        }
        else if (BR.dialog == variableId) {
            setDialog((com.se.module.seeasylabel.cropPhotoScreen.AdjustmentInfoDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsChecked(@Nullable Boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding about the change; requestRebind
        // only schedules executeBindings, so the checkbox is updated later, not here.
        notifyPropertyChanged(BR.isChecked);
        super.requestRebind();
    }
    @Override
    public void setDialog(@Nullable com.se.module.seeasylabel.cropPhotoScreen.AdjustmentInfoDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // No branch in executeBindings tests 0x2. The dialog is read only inside the callbacks
            // when an event fires, so storing it needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock the setters use means a setter that runs
            // after this point sets its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isChecked = mIsChecked;
        com.se.module.seeasylabel.cropPhotoScreen.AdjustmentInfoDialog dialog = mDialog;
        boolean isCheckedJavaLangObjectBox = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox maps a null isChecked to false, so an unset or null variable leaves the
            // checkbox unchecked.
            isCheckedJavaLangObjectBox = androidx.databinding.ViewDataBinding.safeUnbox(isChecked);
        }
        // Example: right after construction the flags are 0x4, so 0x4 & 0x4 installs the listeners
        // and 0x4 & 0x5 applies the checked state. After setIsChecked alone the flags are 0x1, so
        // 0x1 & 0x4 is 0 and the listeners are not set again, while 0x1 & 0x5 still updates the
        // checkbox.
        if ((dirtyFlags & 0x4L) != 0) {
            this.seeasylabelButton.setOnClickListener(mCallback5);
            // The null InverseBindingListener means user toggles are not written back to
            // mIsChecked; they reach only the dialog, through mCallback4.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.seeasylabelCheckbox, mCallback4, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.seeasylabelCheckbox, isCheckedJavaLangObjectBox);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mDialog is read into a local once, so the null check and the call use the same reference
        // even if setDialog runs in between.
        com.se.module.seeasylabel.cropPhotoScreen.AdjustmentInfoDialog dialog = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;

        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {
            dialog.onClickOk();
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        com.se.module.seeasylabel.cropPhotoScreen.AdjustmentInfoDialog dialog = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;

        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {
            // Forwards the checkbox that changed and its new checked state unchanged.
            dialog.onCheckBoxClick(callbackArg_0, callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isChecked
        flag 1 (0x2L): dialog
        flag 2 (0x4L): null
    flag mapping end*/
}
