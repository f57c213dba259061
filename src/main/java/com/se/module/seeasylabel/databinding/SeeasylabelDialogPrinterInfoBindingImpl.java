/*
 * Concrete binding for the printer-info dialog. It pushes the isChecked variable into the checkbox
 * and routes checkbox and button events to the dialog variable. Each setter ORs its bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags under the
 * lock and updates only the views whose inputs changed. Listeners are created once in the
 * constructor, attached on the first full bind, and call back into the _internalCallback methods,
 * which read mDialog when an event arrives.
 */
package com.se.module.seeasylabel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.se.module.seeasylabel.BR;
import com.se.module.seeasylabel.R;

public class SeeasylabelDialogPrinterInfoBindingImpl extends SeeasylabelDialogPrinterInfoBinding implements com.se.module.seeasylabel.generated.callback.OnCheckedChangeListener.Listener, com.se.module.seeasylabel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 come from these ids; the constructor reads slots 0 to 2 for the root, the
        // checkbox and the button without an entry here.
        sViewsWithIds.put(R.id.seeasylabelTextview8, 3);
        sViewsWithIds.put(R.id.seeasylabelTextview9, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public SeeasylabelDialogPrinterInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root, checkbox, button and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SeeasylabelDialogPrinterInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seeasylabelButton.setTag(null);
        this.seeasylabelCheckbox.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.se.module.seeasylabel.generated.callback.OnCheckedChangeListener(this, 1);
        mCallback2 = new com.se.module.seeasylabel.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit for one-time setup. It alone triggers listener attachment, and
                // since 0x4 & 0x5 is nonzero the checkbox state is written on the same pass.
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
        // Returns false for any id other than isChecked or dialog, so the caller learns the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.isChecked == variableId) {
            setIsChecked((java.lang.Boolean) variable);
        }
        else if (BR.dialog == variableId) {
            setDialog((com.se.module.seeasylabel.labelsScreen.PrinterInfoDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsChecked(@Nullable Boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            // Bit 0x1 falls inside mask 0x5, so changing isChecked re-applies the checkbox state
            // on the next bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isChecked);
        super.requestRebind();
    }
    public void setDialog(@Nullable com.se.module.seeasylabel.labelsScreen.PrinterInfoDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x2 falls outside both masks, 0x4 and 0x5, so setting the dialog schedules a
            // bind that changes no view; the callbacks read mDialog when events arrive instead.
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
            // Copying and clearing under the lock means a setter running during the bind leaves a
            // fresh flag for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isChecked = mIsChecked;
        com.se.module.seeasylabel.labelsScreen.PrinterInfoDialog dialog = mDialog;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsChecked = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // read isChecked
            androidxDatabindingViewDataBindingSafeUnboxIsChecked = androidx.databinding.ViewDataBinding.safeUnbox(isChecked);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached once per full invalidation, not on every variable change.
            this.seeasylabelButton.setOnClickListener(mCallback2);
            // A null InverseBindingListener means user toggles are not written back into
            // isChecked; they reach only the dialog callback.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.seeasylabelCheckbox, mCallback1, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.seeasylabelCheckbox, androidxDatabindingViewDataBindingSafeUnboxIsChecked);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // dialog
        com.se.module.seeasylabel.labelsScreen.PrinterInfoDialog dialog = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;



        // mDialog is read at event time, so a dialog set after binding still gets the event; with
        // none set the toggle is ignored.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {




            dialog.onCheckBoxClick(callbackArg_0, callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        com.se.module.seeasylabel.labelsScreen.PrinterInfoDialog dialog = mDialog;



        // sourceId is not consulted here, since the button is the only view whose clicks come to
        // this method.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {


            dialog.onClickOk();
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
