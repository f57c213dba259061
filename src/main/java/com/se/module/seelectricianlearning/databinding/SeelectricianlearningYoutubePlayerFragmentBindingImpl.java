/*
 * Binds a video title to a text view in the YouTube player fragment layout and keeps that text
 * current. Setting the view model, through setVariable or setYoutubePlayerViewModel, marks a dirty
 * bit and schedules a rebind. executeBindings then reads the view model's title LiveData, observes
 * it in local field slot 0, and writes its current value into videoTitleTv. When that LiveData
 * later emits, onFieldChange sets its own bit so the next pass copies the new title. All three
 * dirty bits live in mDirtyFlags, and every read or write of it happens under the instance lock.
 */
package com.se.module.seelectricianlearning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.se.module.seelectricianlearning.BR;
import com.se.module.seelectricianlearning.R;

public class SeelectricianlearningYoutubePlayerFragmentBindingImpl extends SeelectricianlearningYoutubePlayerFragmentBinding  {

    /**
     * Null because the layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding expression to their slot in the bindings array, so
        // mapBindings can find them by id. Slots 0 and 1 are filled through binding tags instead:
        // the root layout and the title view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_details_cl, 2);
        sViewsWithIds.put(R.id.logo_cl, 3);
        sViewsWithIds.put(R.id.youTubePlayerView, 4);
    }

    public SeelectricianlearningYoutubePlayerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array, one slot for each view handed to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SeelectricianlearningYoutubePlayerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class how many observable fields this binding tracks. Only the
        // title LiveData uses it, as local field 0 in onFieldChange and executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to find these views, leaving the views' tags free
        // for other use.
        this.videoTitleTv.setTag(null);
        this.youtubePlayerParentCl.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Forces a first full bind, so the title view is set to a defined state even before any
        // view model is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It lies inside the 0x7 mask in executeBindings,
                // so the next pass rebinds everything. Assigning it instead of OR-ing drops other
                // bits, but 0x4 alone already triggers the full pass.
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
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken. A matching id with a value of the wrong type fails with
        // ClassCastException in the cast.
        boolean variableSet = true;
        if (BR.youtubePlayerViewModel == variableId) {
            setYoutubePlayerViewModel((com.se.module.seelectricianlearning.learning.viewmodel.YoutubePlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setYoutubePlayerViewModel(@Nullable com.se.module.seelectricianlearning.learning.viewmodel.YoutubePlayerViewModel YoutubePlayerViewModel) {
        this.mYoutubePlayerViewModel = YoutubePlayerViewModel;
        synchronized(this) {
            // 0x2 marks a new view model, so the next pass fetches the LiveData again from it and
            // moves the observer to that LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.youtubePlayerViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeYoutubePlayerViewModelVideoTitleLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeYoutubePlayerViewModelVideoTitleLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> YoutubePlayerViewModelVideoTitleLiveData, int fieldId) {
        // Only BR._all counts as a change of the LiveData's value. Any other fieldId sets no bit
        // and returns false.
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
            // Copies and clears the flags in one locked step. A change that arrives while bindings
            // run then sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.se.module.seelectricianlearning.learning.viewmodel.YoutubePlayerViewModel youtubePlayerViewModel = mYoutubePlayerViewModel;
        java.lang.String youtubePlayerViewModelVideoTitleLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> youtubePlayerViewModelVideoTitleLiveData = null;

        // 0x7 is 0x1 | 0x2 | 0x4, so any of the three changes runs this block. For example, a
        // title emit alone leaves flags at 0x1, and 0x1 & 0x7 = 1 still enters.
        if ((dirtyFlags & 0x7L) != 0) {



                if (youtubePlayerViewModel != null) {
                    // read youtubePlayerViewModel.videoTitleLiveData
                    youtubePlayerViewModelVideoTitleLiveData = youtubePlayerViewModel.getVideoTitleLiveData();
                }
                // Runs even when the LiveData is null. It points observer slot 0 at the current
                // LiveData, or drops the old observer when there is no view model or no LiveData.
                updateLiveDataRegistration(0, youtubePlayerViewModelVideoTitleLiveData);


                if (youtubePlayerViewModelVideoTitleLiveData != null) {
                    // read youtubePlayerViewModel.videoTitleLiveData.getValue()
                    youtubePlayerViewModelVideoTitleLiveDataGetValue = youtubePlayerViewModelVideoTitleLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model, no LiveData or no value yet, the title text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoTitleTv, youtubePlayerViewModelVideoTitleLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): youtubePlayerViewModel.videoTitleLiveData
        flag 1 (0x2L): youtubePlayerViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
