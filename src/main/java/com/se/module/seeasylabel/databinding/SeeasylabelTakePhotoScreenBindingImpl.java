/*
 * Binds the take-photo screen layout to a TakePhotoHandler. From the handler's state it drives one
 * view: the DIN-rail location image. setHandler, and changes to the handler's two
 * ObservableBoolean fields, set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes those bits, re-reads and re-registers only the affected observables, and updates the
 * image's drawable and visibility. A click on the image goes through mCallback3 to
 * _internalCallbackOnClick, which calls the handler's onChangeDinRailLocation. Flag reads and
 * writes synchronize on the binding, so a change that arrives during a binding pass is kept for
 * the next pass.
 */
package com.se.module.seeasylabel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.se.module.seeasylabel.BR;
import com.se.module.seeasylabel.R;

/**
 * Implements the callback Listener so that clicks wrapped by mCallback3 come back to this
 * binding's _internalCallbackOnClick.
 */
public class SeeasylabelTakePhotoScreenBindingImpl extends SeeasylabelTakePhotoScreenBinding implements com.se.module.seeasylabel.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 0 and 1 are not listed
     * here; the constructor reads them as the root layout and the DIN-rail image.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped for this screen.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.create_grid_steps, 2);
        sViewsWithIds.put(R.id.camera_view, 3);
        sViewsWithIds.put(R.id.overlay_translucent, 4);
        sViewsWithIds.put(R.id.overlayPanel, 5);
        sViewsWithIds.put(R.id.btns_container, 6);
        sViewsWithIds.put(R.id.btn_take_again_picture, 7);
        sViewsWithIds.put(R.id.btn_use_picture, 8);
        sViewsWithIds.put(R.id.btn_take_photo_text, 9);
        sViewsWithIds.put(R.id.btn_flash, 10);
        sViewsWithIds.put(R.id.btn_take_photo, 11);
        sViewsWithIds.put(R.id.btn_dots, 12);
        sViewsWithIds.put(R.id.take_picture_menu, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public SeeasylabelTakePhotoScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 14 covers slot indexes 0 to 13, with 2 to 13 filled through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SeeasylabelTakePhotoScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can register. It matches the local
        // ids 0 and 1 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (io.fotoapparat.view.CameraView) bindings[3]
            , (com.se.module.seeasylabel.components.CreateGridSteps) bindings[2]
            , (com.se.module.seeasylabel.cropPhotoScreen.OverlayPanel) bindings[5]
            , (com.se.module.seeasylabel.takePhoto.OverlayTranslucentPreview) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            );
        // Clears the tag on the DIN-rail image; the root's tag is cleared the same way below.
        this.seeasylabelDinRailLocation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback3 = new com.se.module.seeasylabel.generated.callback.OnClickListener(this, 1);
        // Schedules the first full binding pass. The click listener is attached only in such a
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The single bit 0x8 passes every mask in
                // executeBindings (0xf, 0xd, 0xe and 0x8), so it forces a full rebind.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is waiting for executeBindings; there are no child
            // bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the handler variable is accepted. Any other id changes nothing and returns false,
        // and a value of another type for this id fails the cast.
        if (BR.handler == variableId) {
            setHandler((com.se.module.seeasylabel.takePhoto.TakePhotoHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.se.module.seeasylabel.takePhoto.TakePhotoHandler Handler) {
        // The handler is stored before the flag is raised, so the pass requested below reads the
        // new value.
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x4 falls in both the 0xd and 0xe masks, so a new handler causes both
            // observables to be re-read and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 are the slots passed to updateRegistration for isDinRailUp and
        // getEnableDinRailView. Returning true marks the binding dirty so a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeHandlerIsDinRailUp((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeHandlerEnableDinRailView((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandlerIsDinRailUp(androidx.databinding.ObservableBoolean HandlerIsDinRailUp, int fieldId) {
        // An ObservableBoolean reports its changes with BR._all, so any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 falls only in mask 0xd, so only the drawable is recomputed and the
                    // visibility keeps its value.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerEnableDinRailView(androidx.databinding.ObservableBoolean HandlerEnableDinRailView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 falls only in mask 0xe, so only the visibility is recomputed and the
                    // drawable keeps its value.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy of the flags and clears them under the lock. A change that arrives
            // while the views are updated sets new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the handler or an observable is null. Both values read as
        // false, so the image shows the down drawable and is GONE.
        androidx.databinding.ObservableBoolean HandlerIsDinRailUp = null;
        androidx.databinding.ObservableBoolean HandlerEnableDinRailView = null;
        int handlerEnableDinRailViewViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable handlerIsDinRailUpBooleanSeeasylabelDinRailUpSvgSeeasylabelDinRailDownSvg = null;
        com.se.module.seeasylabel.takePhoto.TakePhotoHandler Handler = mHandler;
        boolean handlerIsDinRailUpGet = false;
        boolean handlerEnableDinRailViewGet = false;

        // Mask 0xf covers the four input bits: isDinRailUp 0x1, enable 0x2, handler 0x4 and full
        // invalidate 0x8.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (Handler != null) {
                    // read Handler.isDinRailUp
                    HandlerIsDinRailUp = Handler.isDinRailUp();
                }
                // Registers a listener on the current observable in slot 0, or drops the old one
                // when it is null. Later set() calls then reach onFieldChange with id 0.
                updateRegistration(0, HandlerIsDinRailUp);


                if (HandlerIsDinRailUp != null) {
                    // read Handler.isDinRailUp.get()
                    handlerIsDinRailUpGet = HandlerIsDinRailUp.get();
                }
            if ((dirtyFlags & 0xdL) != 0) {
                if(handlerIsDinRailUpGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (Handler != null) {
                    // read Handler.getEnableDinRailView
                    HandlerEnableDinRailView = Handler.getEnableDinRailView();
                }
                // Registers in slot 1 the same way, so changes to the enable flag reach
                // onFieldChange with id 1.
                updateRegistration(1, HandlerEnableDinRailView);


                if (HandlerEnableDinRailView != null) {
                    // read Handler.getEnableDinRailView.get()
                    handlerEnableDinRailViewGet = HandlerEnableDinRailView.get();
                }
            if ((dirtyFlags & 0xeL) != 0) {
                if(handlerEnableDinRailViewGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            }
            // For example, isDinRailUp true gives seeasylabel_din_rail_up_svg, while false or a
            // null handler gives seeasylabel_din_rail_down_svg. AppCompatResources loads the
            // drawable through the image's context.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read handlerIsDinRailUp.get() ? @drawable/seeasylabel_din_rail_up_svg : @drawable/seeasylabel_din_rail_down_svg
                    handlerIsDinRailUpBooleanSeeasylabelDinRailUpSvgSeeasylabelDinRailDownSvg = ((handlerIsDinRailUpGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(seeasylabelDinRailLocation.getContext(), R.drawable.seeasylabel_din_rail_up_svg)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(seeasylabelDinRailLocation.getContext(), R.drawable.seeasylabel_din_rail_down_svg)));
            }
            // For example, enable true gives View.VISIBLE, while false or no handler gives
            // View.GONE, which also removes the image from layout.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read handlerEnableDinRailView.get() ? View.VISIBLE : View.GONE
                    handlerEnableDinRailViewViewVISIBLEViewGONE = ((handlerEnableDinRailViewGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on a full pass (0x8). A handler change needs no
            // reattachment because the callback reads mHandler at click time.
            this.seeasylabelDinRailLocation.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.seeasylabelDinRailLocation, handlerIsDinRailUpBooleanSeeasylabelDinRailUpSvgSeeasylabelDinRailDownSvg);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.seeasylabelDinRailLocation.setVisibility(handlerEnableDinRailViewViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Handler
        com.se.module.seeasylabel.takePhoto.TakePhotoHandler Handler = mHandler;


        // Handler != null
        boolean handlerJavaLangObjectNull = false;



        // When no handler is set, the click does nothing. sourceId is never checked because this
        // binding has a single callback.
        handlerJavaLangObjectNull = (Handler) != (null);
        if (handlerJavaLangObjectNull) {

            Handler.onChangeDinRailLocation();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Handler.isDinRailUp
        flag 1 (0x2L): Handler.getEnableDinRailView
        flag 2 (0x4L): Handler
        flag 3 (0x8L): null
        flag 4 (0x10L): handlerEnableDinRailView.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): handlerEnableDinRailView.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): handlerIsDinRailUp.get() ? @drawable/seeasylabel_din_rail_up_svg : @drawable/seeasylabel_din_rail_down_svg
        flag 7 (0x80L): handlerIsDinRailUp.get() ? @drawable/seeasylabel_din_rail_up_svg : @drawable/seeasylabel_din_rail_down_svg
      flag mapping end*/
}
