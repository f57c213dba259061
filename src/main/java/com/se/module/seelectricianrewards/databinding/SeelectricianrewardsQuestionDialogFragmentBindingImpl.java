/*
 * Shows or hides seven of the question dialog's views according to the view model's jsonDynamicUI
 * LiveData. Setting the view model, or a change in the observed CountryJSON, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears those bits, walks
 * getDealOfTheDayScreenUi().getQuestionsView() to seven elements, and applies VISIBLE or GONE from
 * each element's show flag. The yes/no option views and the nested scratch card binding are stored
 * in fields but not changed by this class. mDirtyFlags is only touched under this binding's lock.
 */
package com.se.module.seelectricianrewards.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.main.models.CancelButton;
import com.se.module.seelectricianrewards.main.models.CountryJSON;
import com.se.module.seelectricianrewards.main.models.DealOfTheDayScreenUI;
import com.se.module.seelectricianrewards.main.models.QuestionLabel;
import com.se.module.seelectricianrewards.main.models.QuestionNoteLabel;
import com.se.module.seelectricianrewards.main.models.QuestionTitleLabel;
import com.se.module.seelectricianrewards.main.models.QuestionsView;
import com.se.module.seelectricianrewards.main.models.SubmitButton;
import com.se.module.seelectricianrewards.main.models.VideoLinkButton;
import com.se.module.seelectricianrewards.main.models.WatchVideoLabel;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

/**
 * Maps seventeen view slots. Slot 0 is the root ConstraintLayout, slots 1 to 7 are the views whose
 * visibility is bound, and slots 8 to 16 are views found by id.
 */
public class SeelectricianrewardsQuestionDialogFragmentBindingImpl extends SeelectricianrewardsQuestionDialogFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes are declared; the view in slot 8 is turned into a nested binding in the
        // constructor instead.
        sIncludes = null;
        // These ids carry no binding expressions, so they are looked up by id. Their slot numbers
        // start at 8 because slots 0 to 7 hold the root and the seven bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_success_failure, 8);
        sViewsWithIds.put(R.id.constraint_question_layout, 9);
        sViewsWithIds.put(R.id.radioGroup, 10);
        sViewsWithIds.put(R.id.constraint_yes, 11);
        sViewsWithIds.put(R.id.img_yes_tick, 12);
        sViewsWithIds.put(R.id.tv_yes, 13);
        sViewsWithIds.put(R.id.constraint_no, 14);
        sViewsWithIds.put(R.id.img_no_tick, 15);
        sViewsWithIds.put(R.id.tv_no, 16);
    }

    public SeelectricianrewardsQuestionDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 17-element array; an id that is missing from the layout leaves its
        // slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SeelectricianrewardsQuestionDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one observable slot is needed, for the jsonDynamicUI LiveData. The nested binding
        // for slot 8 is made with SeelectricianrewardsScratchCardDailogBinding.bind only when that
        // view exists; otherwise null is passed.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[6]
            , (Button) bindings[7]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[11]
            , (ImageView) bindings[15]
            , (ImageView) bindings[12]
            , bindings[8] != null ? SeelectricianrewardsScratchCardDailogBinding.bind((View) bindings[8]) : null
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[1]
            , (AppCompatTextView) bindings[16]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (AppCompatTextView) bindings[13]
            );
        // Clears tags on the root and on the seven bound views; the views found by id are left as
        // they are.
        this.btnCancel.setTag(null);
        this.btnSubmit.setTag(null);
        this.constraintParentLayout.setTag(null);
        this.tvHeader.setTag(null);
        this.tvNote.setTag(null);
        this.tvQuestion.setTag(null);
        this.tvVideoLink.setTag(null);
        this.tvWatchVideo.setTag(null);
        setRootTag(root);
        // Schedules the first pass. With no view model set yet, every bound view ends up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so a full invalidation recomputes all seven
                // visibilities. Assigning instead of ORing also replaces the all-ones initial
                // value.
                mDirtyFlags = 0x4L;
        }
        // There is no contained binding to invalidate, so only this binding is scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked; the nested scratch card binding is not
            // consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the mainActivityViewModel id is accepted; other ids return false and change
        // nothing. A value of the wrong type fails the cast with ClassCastException.
        if (BR.mainActivityViewModel == variableId) {
            setMainActivityViewModel((SEElectricianRewardsMainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainActivityViewModel(@Nullable SEElectricianRewardsMainActivityViewModel MainActivityViewModel) {
        // The field is assigned before the flag is set, so the next pass reads the new model. A
        // null model hides all seven views on that pass.
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            // Bit 0x2 lies in the 0x7 mask, so replacing the model always recomputes every
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mainActivityViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the LiveData, is observed; any other id returns false and triggers
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMainActivityViewModelJsonDynamicUI((LiveData<CountryJSON>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainActivityViewModelJsonDynamicUI(LiveData<CountryJSON> MainActivityViewModelJsonDynamicUI, int fieldId) {
        // Whole-object changes (BR._all) set bit 0x1; other field ids are ignored.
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
            // Reading and clearing in one locked step means changes that arrive during this pass
            // set new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<CountryJSON> mainActivityViewModelJsonDynamicUI = null;
        QuestionNoteLabel dynamicUIDealOfTheDayScreenUiQuestionsViewQuestionNoteLabel = null;
        boolean dynamicUIDealOfTheDayScreenUiQuestionsViewQuestionNoteLabelShow = false;
        WatchVideoLabel dynamicUIDealOfTheDayScreenUiQuestionsViewWatchVideoLabel = null;
        int tvNoteAndroidVisibility = 0;
        boolean dynamicUIDealOfTheDayScreenUiQuestionsViewQuestionLabelShow = false;
        DealOfTheDayScreenUI dynamicUIDealOfTheDayScreenUi = null;
        QuestionLabel dynamicUIDealOfTheDayScreenUiQuestionsViewQuestionLabel = null;
        boolean dynamicUIDealOfTheDayScreenUiQuestionsViewSubmitButtonShow = false;
        // Read once, so the whole pass works from a single model even if the setter runs
        // meanwhile.
        SEElectricianRewardsMainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        CountryJSON dynamicUI = null;
        SubmitButton dynamicUIDealOfTheDayScreenUiQuestionsViewSubmitButton = null;
        QuestionsView dynamicUIDealOfTheDayScreenUiQuestionsView = null;
        int btnSubmitAndroidVisibility = 0;
        VideoLinkButton dynamicUIDealOfTheDayScreenUiQuestionsViewVideoLinkButton = null;
        boolean dynamicUIDealOfTheDayScreenUiQuestionsViewVideoLinkButtonShow = false;
        QuestionTitleLabel dynamicUIDealOfTheDayScreenUiQuestionsViewQuestionTitleLabel = null;
        int tvHeaderAndroidVisibility = 0;
        int tvVideoLinkAndroidVisibility = 0;
        boolean dynamicUIDealOfTheDayScreenUiQuestionsViewQuestionTitleLabelShow = false;
        boolean dynamicUIDealOfTheDayScreenUiQuestionsViewWatchVideoLabelShow = false;
        CancelButton dynamicUIDealOfTheDayScreenUiQuestionsViewCancelButton = null;
        int tvWatchVideoAndroidVisibility = 0;
        int tvQuestionAndroidVisibility = 0;
        boolean dynamicUIDealOfTheDayScreenUiQuestionsViewCancelButtonShow = false;
        int btnCancelAndroidVisibility = 0;

        // 0x7 covers 0x1 (LiveData changed), 0x2 (view model replaced) and 0x4 (full
        // invalidation), so any tracked change recomputes everything. Bits from 0x8 upward are
        // only set later, on the local copy.
        if ((dirtyFlags & 0x7L) != 0) {



                if (mainActivityViewModel != null) {
                    // read mainActivityViewModel.jsonDynamicUI()
                    mainActivityViewModelJsonDynamicUI = mainActivityViewModel.getJsonDynamicUI();
                }
                // Registering again on every pass moves the observer to the current LiveData. When
                // the model or its LiveData is null it drops the observer, so an old model no
                // longer drives the dialog.
                updateLiveDataRegistration(0, mainActivityViewModelJsonDynamicUI);


                // Every link is checked for null. Example: if getQuestionsView() returns null, all
                // seven getters are skipped, every show flag stays false and all seven views
                // become GONE.
                if (mainActivityViewModelJsonDynamicUI != null) {
                    // read mainActivityViewModel.jsonDynamicUI().getValue()
                    dynamicUI = mainActivityViewModelJsonDynamicUI.getValue();
                }


                if (dynamicUI != null) {
                    // read mainActivityViewModel.jsonDynamicUI().getValue().getDealOfTheDayScreenUi()
                    dynamicUIDealOfTheDayScreenUi = dynamicUI.getDealOfTheDayScreenUi();
                }


                if (dynamicUIDealOfTheDayScreenUi != null) {
                    // read mainActivityViewModel.jsonDynamicUI().getValue().getDealOfTheDayScreenUi().getQuestionsView()
                    dynamicUIDealOfTheDayScreenUiQuestionsView = dynamicUIDealOfTheDayScreenUi.getQuestionsView();
                }


                // All seven element objects come from the same QuestionsView in one step, but each
                // of them can still be null on its own.
                if (dynamicUIDealOfTheDayScreenUiQuestionsView != null) {
                    // read mainActivityViewModel.jsonDynamicUI().getValue().getDealOfTheDayScreenUi().getQuestionsView().getQuestionNoteLabel()
                    dynamicUIDealOfTheDayScreenUiQuestionsViewQuestionNoteLabel = dynamicUIDealOfTheDayScreenUiQuestionsView.getQuestionNoteLabel();
                    // read mainActivityViewModel.jsonDynamicUI().getValue().getDealOfTheDayScreenUi().getQuestionsView().getSubmitButton()
                    dynamicUIDealOfTheDayScreenUiQuestionsViewSubmitButton = dynamicUIDealOfTheDayScreenUiQuestionsView.getSubmitButton();
                    // read mainActivityViewModel.jsonDynamicUI().getValue().getDealOfTheDayScreenUi().getQuestionsView().getQuestionLabel()
                    dynamicUIDealOfTheDayScreenUiQuestionsViewQuestionLabel = dynamicUIDealOfTheDayScreenUiQuestionsView.getQuestionLabel();
                    // read mainActivityViewModel.jsonDynamicUI().getValue().getDealOfTheDayScreenUi().getQuestionsView().getVideoLinkButton()
                    dynamicUIDealOfTheDayScreenUiQuestionsViewVideoLinkButton = dynamicUIDealOfTheDayScreenUiQuestionsView.getVideoLinkButton();
                    // read mainActivityViewModel.jsonDynamicUI().getValue().getDealOfTheDayScreenUi().getQuestionsView().getWatchVideoLabel()
                    dynamicUIDealOfTheDayScreenUiQuestionsViewWatchVideoLabel = dynamicUIDealOfTheDayScreenUiQuestionsView.getWatchVideoLabel();
                    // read mainActivityViewModel.jsonDynamicUI().getValue().getDealOfTheDayScreenUi().getQuestionsView().getCancelButton()
                    dynamicUIDealOfTheDayScreenUiQuestionsViewCancelButton = dynamicUIDealOfTheDayScreenUiQuestionsView.getCancelButton();
                    // read mainActivityViewModel.jsonDynamicUI().getValue().getDealOfTheDayScreenUi().getQuestionsView().getQuestionTitleLabel()
                    dynamicUIDealOfTheDayScreenUiQuestionsViewQuestionTitleLabel = dynamicUIDealOfTheDayScreenUiQuestionsView.getQuestionTitleLabel();
                }


                // Example: a null getQuestionNoteLabel() leaves its show flag false, so tvNote is
                // GONE while the other views follow their own flags.
                if (dynamicUIDealOfTheDayScreenUiQuestionsViewQuestionNoteLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI().getValue().getDealOfTheDayScreenUi().getQuestionsView().getQuestionNoteLabel().getShow()
                    dynamicUIDealOfTheDayScreenUiQuestionsViewQuestionNoteLabelShow = dynamicUIDealOfTheDayScreenUiQuestionsViewQuestionNoteLabel.getShow();
                }
            // Stores the branch taken as bits 0x8 to 0x10000 in the local copy only. The test
            // repeats the enclosing condition, so it is always true here.
            if((dirtyFlags & 0x7L) != 0) {
                if(dynamicUIDealOfTheDayScreenUiQuestionsViewQuestionNoteLabelShow) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                if (dynamicUIDealOfTheDayScreenUiQuestionsViewSubmitButton != null) {
                    // read mainActivityViewModel.jsonDynamicUI().getValue().getDealOfTheDayScreenUi().getQuestionsView().getSubmitButton().getShow()
                    dynamicUIDealOfTheDayScreenUiQuestionsViewSubmitButtonShow = dynamicUIDealOfTheDayScreenUiQuestionsViewSubmitButton.getShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(dynamicUIDealOfTheDayScreenUiQuestionsViewSubmitButtonShow) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                if (dynamicUIDealOfTheDayScreenUiQuestionsViewQuestionLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI().getValue().getDealOfTheDayScreenUi().getQuestionsView().getQuestionLabel().getShow()
                    dynamicUIDealOfTheDayScreenUiQuestionsViewQuestionLabelShow = dynamicUIDealOfTheDayScreenUiQuestionsViewQuestionLabel.getShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(dynamicUIDealOfTheDayScreenUiQuestionsViewQuestionLabelShow) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                if (dynamicUIDealOfTheDayScreenUiQuestionsViewVideoLinkButton != null) {
                    // read mainActivityViewModel.jsonDynamicUI().getValue().getDealOfTheDayScreenUi().getQuestionsView().getVideoLinkButton().getShow()
                    dynamicUIDealOfTheDayScreenUiQuestionsViewVideoLinkButtonShow = dynamicUIDealOfTheDayScreenUiQuestionsViewVideoLinkButton.getShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(dynamicUIDealOfTheDayScreenUiQuestionsViewVideoLinkButtonShow) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                if (dynamicUIDealOfTheDayScreenUiQuestionsViewWatchVideoLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI().getValue().getDealOfTheDayScreenUi().getQuestionsView().getWatchVideoLabel().getShow()
                    dynamicUIDealOfTheDayScreenUiQuestionsViewWatchVideoLabelShow = dynamicUIDealOfTheDayScreenUiQuestionsViewWatchVideoLabel.getShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(dynamicUIDealOfTheDayScreenUiQuestionsViewWatchVideoLabelShow) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                if (dynamicUIDealOfTheDayScreenUiQuestionsViewCancelButton != null) {
                    // read mainActivityViewModel.jsonDynamicUI().getValue().getDealOfTheDayScreenUi().getQuestionsView().getCancelButton().getShow()
                    dynamicUIDealOfTheDayScreenUiQuestionsViewCancelButtonShow = dynamicUIDealOfTheDayScreenUiQuestionsViewCancelButton.getShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(dynamicUIDealOfTheDayScreenUiQuestionsViewCancelButtonShow) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                if (dynamicUIDealOfTheDayScreenUiQuestionsViewQuestionTitleLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI().getValue().getDealOfTheDayScreenUi().getQuestionsView().getQuestionTitleLabel().getShow()
                    dynamicUIDealOfTheDayScreenUiQuestionsViewQuestionTitleLabelShow = dynamicUIDealOfTheDayScreenUiQuestionsViewQuestionTitleLabel.getShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(dynamicUIDealOfTheDayScreenUiQuestionsViewQuestionTitleLabelShow) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // each element is VISIBLE when its getShow() is true, GONE otherwise
                tvNoteAndroidVisibility = dynamicUIDealOfTheDayScreenUiQuestionsViewQuestionNoteLabelShow ? View.VISIBLE : View.GONE;
                btnSubmitAndroidVisibility = dynamicUIDealOfTheDayScreenUiQuestionsViewSubmitButtonShow ? View.VISIBLE : View.GONE;
                tvQuestionAndroidVisibility = dynamicUIDealOfTheDayScreenUiQuestionsViewQuestionLabelShow ? View.VISIBLE : View.GONE;
                tvVideoLinkAndroidVisibility = dynamicUIDealOfTheDayScreenUiQuestionsViewVideoLinkButtonShow ? View.VISIBLE : View.GONE;
                tvWatchVideoAndroidVisibility = dynamicUIDealOfTheDayScreenUiQuestionsViewWatchVideoLabelShow ? View.VISIBLE : View.GONE;
                btnCancelAndroidVisibility = dynamicUIDealOfTheDayScreenUiQuestionsViewCancelButtonShow ? View.VISIBLE : View.GONE;
                // tvHeader follows getQuestionTitleLabel(), while getQuestionLabel() drives
                // tvQuestion.
                tvHeaderAndroidVisibility = dynamicUIDealOfTheDayScreenUiQuestionsViewQuestionTitleLabelShow ? View.VISIBLE : View.GONE;
        }

        // Uses the same mask as the read block, so views are changed only after new values are
        // computed; between passes they keep their last visibility. The pairs are: cancel button
        // to btnCancel, submit button to btnSubmit, note label to tvNote, video link button to
        // tvVideoLink, and watch video label to tvWatchVideo.
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnCancel.setVisibility(btnCancelAndroidVisibility);
            this.btnSubmit.setVisibility(btnSubmitAndroidVisibility);
            this.tvHeader.setVisibility(tvHeaderAndroidVisibility);
            this.tvNote.setVisibility(tvNoteAndroidVisibility);
            this.tvQuestion.setVisibility(tvQuestionAndroidVisibility);
            this.tvVideoLink.setVisibility(tvVideoLinkAndroidVisibility);
            this.tvWatchVideo.setVisibility(tvWatchVideoAndroidVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainActivityViewModel.jsonDynamicUI
        flag 1 (0x2L): mainActivityViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): getQuestionLabel().getShow() is false
        flag 4 (0x10L): getQuestionLabel().getShow() is true
        flag 5 (0x20L): getVideoLinkButton().getShow() is false
        flag 6 (0x40L): getVideoLinkButton().getShow() is true
        flag 7 (0x80L): getCancelButton().getShow() is false
        flag 8 (0x100L): getCancelButton().getShow() is true
        flag 9 (0x200L): getQuestionTitleLabel().getShow() is false
        flag 10 (0x400L): getQuestionTitleLabel().getShow() is true
        flag 11 (0x800L): getQuestionNoteLabel().getShow() is false
        flag 12 (0x1000L): getQuestionNoteLabel().getShow() is true
        flag 13 (0x2000L): getWatchVideoLabel().getShow() is false
        flag 14 (0x4000L): getWatchVideoLabel().getShow() is true
        flag 15 (0x8000L): getSubmitButton().getShow() is false
        flag 16 (0x10000L): getSubmitButton().getShow() is true
    flag mapping end*/
}
