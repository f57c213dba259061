/*
 * Drives the scratch-card fragment's views from the main activity view model's dynamic UI
 * configuration. Construction maps the 17 view and include slots from the root, clears their tags,
 * registers the two included bindings, and calls invalidateAll to schedule a first pass. Setting
 * the main view model, or a change on its jsonDynamicUI LiveData, sets bits in mDirtyFlags.
 * executeBindings snapshots and clears those bits under the lock. It then walks CountryJSON to
 * DealOfTheDayScreenUi to each label's show flag, sets six views VISIBLE or GONE, and sets
 * ivRewardLevel's text. The two included bindings receive the same invalidate, lifecycle owner and
 * execute calls, so they update together with this one.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;

public class SeelectricianrewardsScratchCardFragmentBindingImpl extends SeelectricianrewardsScratchCardFragmentBinding {

    /**
     * Describes the includes inside slot 0, the root layout: the header and no-internet layouts,
     * placed in binding slots 8 and 9.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 is the total slot count and must match the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"seelectricianrewards_header", "seelectricianrewards_no_internet_layout"},
            new int[] {8, 9},
            new int[] {R.layout.seelectricianrewards_header,
                R.layout.seelectricianrewards_no_internet_layout});
        // Views found by id alone, with no binding expressions, get slots 10 to 16; the lower
        // slots are located through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scratchScreenProgressBar, 10);
        sViewsWithIds.put(R.id.constraint_scratch_card_layout, 11);
        sViewsWithIds.put(R.id.constraint_scratch_text, 12);
        sViewsWithIds.put(R.id.iv_half_circle_bg, 13);
        sViewsWithIds.put(R.id.tv_scratch_header, 14);
        sViewsWithIds.put(R.id.constraint_ok_layout, 15);
        sViewsWithIds.put(R.id.btn_ok, 16);
    }
    /**
     * The view in slot 3 has no id field in the base class; it is kept here so its visibility can
     * follow scratchAndEarnLabel.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    public SeelectricianrewardsScratchCardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 17 entries indexed by slot
        // number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SeelectricianrewardsScratchCardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observable slots are those dispatched in onFieldChange: slot 0 the jsonDynamicUI
        // LiveData, slot 1 layoutHeader, slot 2 noInternetLayout. The casts below pick views by
        // slot, for example slot 0 is the root constraintParentLayout and slot 16 is btnOk.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding) bindings[8]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsNoInternetLayoutBinding) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (com.se.module.seelectricianrewards.dealoftheday.ui.custom.SEElectricianRewardsSurfaceScratchView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clears the tags that were used to locate these bound views, now that mapping is done.
        this.constraintLayout.setTag(null);
        this.constraintParentLayout.setTag(null);
        this.ivRewardLevel.setTag(null);
        // Registers the include as a child of this binding, so its rebind requests are tied to
        // this one.
        setContainedBinding(this.layoutHeader);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.noInternetLayout);
        this.scratchView.setTag(null);
        this.tvCongratulations.setTag(null);
        this.tvScratchBg.setTag(null);
        this.tvWonMessage1.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Sets only bit 0x20 (flag 5). Because 0x29 = 0x20 | 0x8 | 0x1, that bit alone makes the next
     * executeBindings recompute every value, and the includes are invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        layoutHeader.invalidateAll();
        noInternetLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if either included binding does;
     * the lock guards only the read of the shared flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        if (noInternetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any variable id other than the two view models, so the caller can tell the
     * layout does not use it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mainActivityViewModel == variableId) {
            setMainActivityViewModel((com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel) variable);
        }
        else if (BR.scratchCardViewModel == variableId) {
            setScratchCardViewModel((com.se.module.seelectricianrewards.dealoftheday.viewModel.SEElectricianRewardsScratchCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, which falls inside mask 0x29, so the whole configuration chain is read again
     * from the new model on the next pass.
     */
    public void setMainActivityViewModel(@Nullable com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel MainActivityViewModel) {
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mainActivityViewModel);
        super.requestRebind();
    }
    /**
     * Only stores the model: it sets no dirty bit and requests no rebind, and executeBindings
     * never reads it.
     */
    public void setScratchCardViewModel(@Nullable com.se.module.seelectricianrewards.dealoftheday.viewModel.SEElectricianRewardsScratchCardViewModel ScratchCardViewModel) {
        this.mScratchCardViewModel = ScratchCardViewModel;
    }

    /**
     * Forwarded to both includes. LiveData such as jsonDynamicUI is observed only while a
     * lifecycle owner is set.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeader.setLifecycleOwner(lifecycleOwner);
        noInternetLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns true when the change should trigger a rebind; unknown slots return false and are
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainActivityViewModelJsonDynamicUI((androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON>) object, fieldId);
            case 1 :
                return onChangeLayoutHeader((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding) object, fieldId);
            case 2 :
                return onChangeNoInternetLayout((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsNoInternetLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, meaning the LiveData value changed, counts; it sets bit 0x1, which is inside
     * mask 0x29.
     */
    private boolean onChangeMainActivityViewModelJsonDynamicUI(androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> MainActivityViewModelJsonDynamicUi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change notice from the included header sets bit 0x2, which is outside mask 0x29, so it
     * updates none of this binding's own views.
     */
    private boolean onChangeLayoutHeader(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding LayoutHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the header: bit 0x4 lies outside mask 0x29.
     */
    private boolean onChangeNoInternetLayout(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsNoInternetLayoutBinding NoInternetLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside the lock, so changes that arrive during this pass
        // set fresh bits for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start null, false or 0. Where any link in the chain is missing, each show
        // flag stays false, so its view resolves to GONE.
        androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> mainActivityViewModelJsonDynamicUi = null;
        java.lang.String rewardsImageViewImage = null;
        boolean rewardsImageViewShow = false;
        com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        int congratulationsLabelShowVisibleGone = 0;
        int pointsLabelShowVisibleGone = 0;
        com.se.module.seelectricianrewards.main.models.DealOfTheDayScreenUI dealOfTheDayScreenUi = null;
        com.se.module.seelectricianrewards.main.models.WonLabel wonLabel = null;
        int scratchAndEarnLabelShowVisibleGone = 0;
        boolean wonLabelShow = false;
        int wonLabelShowVisibleGone = 0;
        boolean congratulationsLabelShow = false;
        int scratchCardPointsLabelShowVisibleGone = 0;
        boolean pointsLabelShow = false;
        com.se.module.seelectricianrewards.main.models.RewardsImageView rewardsImageView = null;
        com.se.module.seelectricianrewards.main.models.ScratchAndEarnLabel scratchAndEarnLabel = null;
        com.se.module.seelectricianrewards.main.models.PointsLabel pointsLabel = null;
        com.se.module.seelectricianrewards.main.models.ScratchCardPointsLabel scratchCardPointsLabel = null;
        boolean scratchAndEarnLabelShow = false;
        com.se.module.seelectricianrewards.main.models.CountryJSON mainActivityViewModelJsonDynamicUiValue = null;
        int rewardsImageViewShowVisibleVisible = 0;
        boolean scratchCardPointsLabelShow = false;
        com.se.module.seelectricianrewards.main.models.CongratulationsLabel congratulationsLabel = null;

        // 0x29 covers a jsonDynamicUI change (0x1), a new main view model (0x8) and invalidateAll
        // (0x20); any of these recomputes every output below.
        if ((dirtyFlags & 0x29L) != 0) {


            if (mainActivityViewModel != null) {
                // read mainActivityViewModel.jsonDynamicUI
                mainActivityViewModelJsonDynamicUi = mainActivityViewModel.getJsonDynamicUI();
            }
            // Re-points slot 0's observer at the current LiveData, replacing any earlier one; with
            // a null model it passes null, and no LiveData is observed.
            updateLiveDataRegistration(0, mainActivityViewModelJsonDynamicUi);


            // getValue may still be null before the LiveData is first set, in which case every
            // later read is skipped.
            if (mainActivityViewModelJsonDynamicUi != null) {
                // read mainActivityViewModel.jsonDynamicUI.getValue()
                mainActivityViewModelJsonDynamicUiValue = mainActivityViewModelJsonDynamicUi.getValue();
            }


            if (mainActivityViewModelJsonDynamicUiValue != null) {
                // read mainActivityViewModel.jsonDynamicUI.getValue().getDealOfTheDayScreenUi()
                dealOfTheDayScreenUi = mainActivityViewModelJsonDynamicUiValue.getDealOfTheDayScreenUi();
            }


            // The six label objects are read together; any of them may be null on its own, and a
            // null one leaves its show flag false.
            if (dealOfTheDayScreenUi != null) {
                // read mainActivityViewModel.jsonDynamicUI.getValue().getDealOfTheDayScreenUi().getRewardsImageView()
                rewardsImageView = dealOfTheDayScreenUi.getRewardsImageView();
                // read mainActivityViewModel.jsonDynamicUI.getValue().getDealOfTheDayScreenUi().getWonLabel()
                wonLabel = dealOfTheDayScreenUi.getWonLabel();
                // read mainActivityViewModel.jsonDynamicUI.getValue().getDealOfTheDayScreenUi().getScratchAndEarnLabel()
                scratchAndEarnLabel = dealOfTheDayScreenUi.getScratchAndEarnLabel();
                // read mainActivityViewModel.jsonDynamicUI.getValue().getDealOfTheDayScreenUi().getPointsLabel()
                pointsLabel = dealOfTheDayScreenUi.getPointsLabel();
                // read mainActivityViewModel.jsonDynamicUI.getValue().getDealOfTheDayScreenUi().getCongratulationsLabel()
                congratulationsLabel = dealOfTheDayScreenUi.getCongratulationsLabel();
                // read mainActivityViewModel.jsonDynamicUI.getValue().getDealOfTheDayScreenUi().getScratchCardPointsLabel()
                scratchCardPointsLabel = dealOfTheDayScreenUi.getScratchCardPointsLabel();
            }


            // The image string is later shown as text, not loaded as a picture.
            if (rewardsImageView != null) {
                // read mainActivityViewModel.jsonDynamicUI.getValue().getDealOfTheDayScreenUi().getRewardsImageView().getShow()
                rewardsImageViewShow = rewardsImageView.getShow();
                // read mainActivityViewModel.jsonDynamicUI.getValue().getDealOfTheDayScreenUi().getRewardsImageView().getImage()
                rewardsImageViewImage = rewardsImageView.getImage();
            }
        // These bits are recorded only in the local copy; per the flag mapping, 0x80 marks the
        // show-true branch and 0x40 the false branch.
        if((dirtyFlags & 0x29L) != 0) {
            if(rewardsImageViewShow) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Example: show true gives View.VISIBLE; show false, or a missing rewardsImageView,
            // gives View.GONE.
            rewardsImageViewShowVisibleVisible = (rewardsImageViewShow) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

            if (wonLabel != null) {
                // read mainActivityViewModel.jsonDynamicUI.getValue().getDealOfTheDayScreenUi().getWonLabel().getShow()
                wonLabelShow = wonLabel.getShow();
            }
        if((dirtyFlags & 0x29L) != 0) {
            if(wonLabelShow) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            wonLabelShowVisibleGone = (wonLabelShow) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

            // scratchAndEarnLabel drives mboundView3, the slot 3 container, not a text view of its
            // own name.
            if (scratchAndEarnLabel != null) {
                // read mainActivityViewModel.jsonDynamicUI.getValue().getDealOfTheDayScreenUi().getScratchAndEarnLabel().getShow()
                scratchAndEarnLabelShow = scratchAndEarnLabel.getShow();
            }
        if((dirtyFlags & 0x29L) != 0) {
            if(scratchAndEarnLabelShow) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            scratchAndEarnLabelShowVisibleGone = (scratchAndEarnLabelShow) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

            // pointsLabel drives tvScratchBg.
            if (pointsLabel != null) {
                // read mainActivityViewModel.jsonDynamicUI.getValue().getDealOfTheDayScreenUi().getPointsLabel().getShow()
                pointsLabelShow = pointsLabel.getShow();
            }
        if((dirtyFlags & 0x29L) != 0) {
            if(pointsLabelShow) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            pointsLabelShowVisibleGone = (pointsLabelShow) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

            // congratulationsLabel drives tvCongratulations.
            if (congratulationsLabel != null) {
                // read mainActivityViewModel.jsonDynamicUI.getValue().getDealOfTheDayScreenUi().getCongratulationsLabel().getShow()
                congratulationsLabelShow = congratulationsLabel.getShow();
            }
        if((dirtyFlags & 0x29L) != 0) {
            if(congratulationsLabelShow) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            congratulationsLabelShowVisibleGone = (congratulationsLabelShow) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

            // scratchCardPointsLabel drives the scratch surface view itself, so hiding this label
            // also hides scratchView.
            if (scratchCardPointsLabel != null) {
                // read mainActivityViewModel.jsonDynamicUI.getValue().getDealOfTheDayScreenUi().getScratchCardPointsLabel().getShow()
                scratchCardPointsLabelShow = scratchCardPointsLabel.getShow();
            }
        if((dirtyFlags & 0x29L) != 0) {
            if(scratchCardPointsLabelShow) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            scratchCardPointsLabelShowVisibleGone = (scratchCardPointsLabelShow) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        }
        // All outputs are applied together, only when one of the three mask bits was set; a pass
        // caused only by an include changes none of these views.
        if ((dirtyFlags & 0x29L) != 0) {
            this.constraintLayout.setVisibility(rewardsImageViewShowVisibleVisible);
            // Sets the image string as the view's text; it is not treated as an image resource.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivRewardLevel, rewardsImageViewImage);
            this.mboundView3.setVisibility(scratchAndEarnLabelShowVisibleGone);
            this.scratchView.setVisibility(scratchCardPointsLabelShowVisibleGone);
            this.tvCongratulations.setVisibility(congratulationsLabelShowVisibleGone);
            this.tvScratchBg.setVisibility(pointsLabelShowVisibleGone);
            this.tvWonMessage1.setVisibility(wonLabelShowVisibleGone);
        }
        // Runs the includes' pending bindings after this binding's own, on every pass.
        executeBindingsOn(layoutHeader);
        executeBindingsOn(noInternetLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainActivityViewModel.jsonDynamicUI
        flag 1 (0x2L): layoutHeader
        flag 2 (0x4L): noInternetLayout
        flag 3 (0x8L): mainActivityViewModel
        flag 4 (0x10L): scratchCardViewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): mainActivityViewModel.jsonDynamicUI.getValue().getDealOfTheDayScreenUi().getRewardsImageView().getShow() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): mainActivityViewModel.jsonDynamicUI.getValue().getDealOfTheDayScreenUi().getRewardsImageView().getShow() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): mainActivityViewModel.jsonDynamicUI.getValue().getDealOfTheDayScreenUi().getScratchAndEarnLabel().getShow() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): mainActivityViewModel.jsonDynamicUI.getValue().getDealOfTheDayScreenUi().getScratchAndEarnLabel().getShow() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): mainActivityViewModel.jsonDynamicUI.getValue().getDealOfTheDayScreenUi().getPointsLabel().getShow() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): mainActivityViewModel.jsonDynamicUI.getValue().getDealOfTheDayScreenUi().getPointsLabel().getShow() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): mainActivityViewModel.jsonDynamicUI.getValue().getDealOfTheDayScreenUi().getScratchCardPointsLabel().getShow() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): mainActivityViewModel.jsonDynamicUI.getValue().getDealOfTheDayScreenUi().getScratchCardPointsLabel().getShow() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): mainActivityViewModel.jsonDynamicUI.getValue().getDealOfTheDayScreenUi().getCongratulationsLabel().getShow() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): mainActivityViewModel.jsonDynamicUI.getValue().getDealOfTheDayScreenUi().getCongratulationsLabel().getShow() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): mainActivityViewModel.jsonDynamicUI.getValue().getDealOfTheDayScreenUi().getWonLabel().getShow() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): mainActivityViewModel.jsonDynamicUI.getValue().getDealOfTheDayScreenUi().getWonLabel().getShow() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
