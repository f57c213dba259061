/*
 * Binds the language-selection layout to the main activity view model. It holds fifteen views,
 * observes the view model's jsonDynamicUI LiveData, and shows or hides the header, note and submit
 * views using show flags found under dealOfTheDayScreenUI.questionsView. Setting the view model, a
 * LiveData change and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock, walks the model chain
 * with a null check at every link, and applies the results, so a missing link leaves its show flag
 * false and hides the matching view with GONE.
 */
package com.se.module.seelectricianrewards.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;

/**
 * The public view fields such as btnSubmit, tvHeader and tvNote, and the mMainActivityViewModel
 * field, are inherited from the superclass; this class fills and updates them.
 */
public class SeelectricianrewardsLanguageSelectionBindingImpl extends SeelectricianrewardsLanguageSelectionBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression are found by id and stored at fixed slots 4
     * to 14 of the bindings array; slots 0 to 3 hold the root and the three views whose visibility
     * is bound.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the index the private constructor reads; for example
        // tv_first_lan goes to slot 8, which is passed to the superclass as the eleventh view.
        sViewsWithIds.put(R.id.constraint_question_layout, 4);
        sViewsWithIds.put(R.id.radioGroup, 5);
        sViewsWithIds.put(R.id.constraint_first_lan, 6);
        sViewsWithIds.put(R.id.img_first_lan_tick, 7);
        sViewsWithIds.put(R.id.tv_first_lan, 8);
        sViewsWithIds.put(R.id.constraint_second_lan, 9);
        sViewsWithIds.put(R.id.img_sec_lan_tick, 10);
        sViewsWithIds.put(R.id.tv_sec_lan, 11);
        sViewsWithIds.put(R.id.constraint_third_lan, 12);
        sViewsWithIds.put(R.id.img_third_lan_tick, 13);
        sViewsWithIds.put(R.id.tv_third_lan, 14);
    }

    /**
     * mapBindings walks the root's view tree once and fills an array of 15 slots, which the
     * private constructor then hands to the superclass.
     */
    public SeelectricianrewardsLanguageSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SeelectricianrewardsLanguageSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is only the jsonDynamicUI LiveData
        // registered as field 0 in executeBindings; the views follow the superclass constructor's
        // parameter order, not slot order.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[3]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[12]
            , (ImageView) bindings[7]
            , (ImageView) bindings[10]
            , (ImageView) bindings[13]
            , (ConstraintLayout) bindings[5]
            , (AppCompatTextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[14]
            );
        // Clearing the tags on the bound views and the root removes the markers used while
        // mapping; the root then takes this binding as its tag through setRootTag.
        this.btnSubmit.setTag(null);
        this.constraintParentLayout.setTag(null);
        this.tvHeader.setTag(null);
        this.tvNote.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the three views get a visibility even before a view model
        // is set; with none set they all become GONE.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x4, the full-rebind bit, rather than ORing it in; 0x4 lies inside
     * the 0x7 mask that executeBindings tests, so the whole chain is recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from any change until the next executeBindings clears the bits.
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
     * Only the mainActivityViewModel id is accepted; any other id returns false and changes
     * nothing, so a caller setting variables by id can tell this layout does not use it. A value
     * of another type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mainActivityViewModel == variableId) {
            setMainActivityViewModel((com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted and hides all three views on the next pass; the new model's LiveData is not
     * observed until executeBindings registers it.
     */
    @Override
    public void setMainActivityViewModel(@Nullable com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel MainActivityViewModel) {
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            // Bit 0x2 marks a changed view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mainActivityViewModel);
        super.requestRebind();
    }

    /**
     * Called when an observed local field reports a change; id 0 is the LiveData registered in
     * executeBindings, and any other id returns false, meaning no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainActivityViewModelJsonDynamicUI((androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId BR._all, which sets bit 0x1 and returns true so a
     * rebind follows; any other field id is ignored.
     */
    private boolean onChangeMainActivityViewModelJsonDynamicUI(androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> MainActivityViewModelJsonDynamicUI, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that lands while bindings
        // run sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The show flags start false. The visibility ints start at 0, but they are applied only
        // under the same 0x7 test that recomputes them, so that default never reaches a view.
        int mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsViewQuestionNoteLabelShowViewVISIBLEViewGONE = 0;
        int mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsViewQuestionTitleLabelShowViewVISIBLEViewGONE = 0;
        com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        com.se.module.seelectricianrewards.main.models.CountryJSON mainActivityViewModelJsonDynamicUiGetValue = null;
        com.se.module.seelectricianrewards.main.models.QuestionTitleLabel mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsViewTitleLabel = null;
        int mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsViewCancelButtonShowViewVISIBLEViewGONE = 0;
        com.se.module.seelectricianrewards.main.models.DealOfTheDayScreenUI mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUi = null;
        androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> mainActivityViewModelJsonDynamicUi = null;
        com.se.module.seelectricianrewards.main.models.QuestionNoteLabel mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsViewQuestionNoteLabel = null;
        com.se.module.seelectricianrewards.main.models.CancelButton mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsViewCancelButton = null;
        com.se.module.seelectricianrewards.main.models.QuestionsView mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsView = null;
        boolean mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsViewQuestionNoteLabelShow = false;
        boolean mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsViewCancelButtonShow = false;
        boolean mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsViewTitleLabelShow = false;

        // Bits 0x1 (LiveData change), 0x2 (new view model) and 0x4 (full invalidation) all lead to
        // the same full recomputation of the chain.
        if ((dirtyFlags & 0x7L) != 0) {



                // Without a view model the LiveData stays null and every later step is skipped.
                if (mainActivityViewModel != null) {
                    // read mainActivityViewModel.jsonDynamicUI
                    mainActivityViewModelJsonDynamicUi = mainActivityViewModel.getJsonDynamicUI();
                }
                // Moves the observer for field 0 to the current LiveData, which may be null, so a
                // LiveData from a replaced view model stops triggering rebinds; it runs whether or
                // not a value has been set yet.
                updateLiveDataRegistration(0, mainActivityViewModelJsonDynamicUi);


                // getValue returns the current value at once; until one has been set it is null
                // and all three views end up GONE.
                if (mainActivityViewModelJsonDynamicUi != null) {
                    // read mainActivityViewModel.jsonDynamicUI.value
                    mainActivityViewModelJsonDynamicUiGetValue = mainActivityViewModelJsonDynamicUi.getValue();
                }


                if (mainActivityViewModelJsonDynamicUiGetValue != null) {
                    // read mainActivityViewModel.jsonDynamicUI.value.dealOfTheDayScreenUI
                    mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUi = mainActivityViewModelJsonDynamicUiGetValue.getDealOfTheDayScreenUi();
                }


                if (mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUi != null) {
                    // read mainActivityViewModel.jsonDynamicUI.value.dealOfTheDayScreenUI.questionsView
                    mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsView = mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUi.getQuestionsView();
                }


                // All three labels come from the same questionsView; if it is null they all stay
                // null.
                if (mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.value.dealOfTheDayScreenUI.questionsView.questionNoteLabel
                    mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsViewQuestionNoteLabel = mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsView.getQuestionNoteLabel();
                    // read mainActivityViewModel.jsonDynamicUI.value.dealOfTheDayScreenUI.questionsView.cancelButton
                    mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsViewCancelButton = mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsView.getCancelButton();
                    // read mainActivityViewModel.jsonDynamicUI.value.dealOfTheDayScreenUI.questionsView.questionTitleLabel
                    mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsViewTitleLabel = mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsView.getQuestionTitleLabel();
                }


                if (mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsViewQuestionNoteLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.value.dealOfTheDayScreenUI.questionsView.questionNoteLabel.show
                    mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsViewQuestionNoteLabelShow = mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsViewQuestionNoteLabel.getShow();
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if(mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsViewQuestionNoteLabelShow) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read mainActivityViewModel.jsonDynamicUI.value.dealOfTheDayScreenUI.questionsView.questionNoteLabel.show ? View.VISIBLE : View.GONE
                mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsViewQuestionNoteLabelShowViewVISIBLEViewGONE = ((mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsViewQuestionNoteLabelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // The cancel button follows the same pattern as the note label: null or show false
                // gives GONE.
                if (mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsViewCancelButton != null) {
                    // read mainActivityViewModel.jsonDynamicUI.value.dealOfTheDayScreenUI.questionsView.cancelButton.show
                    mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsViewCancelButtonShow = mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsViewCancelButton.getShow();
                }


                if(mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsViewCancelButtonShow) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }


                // read mainActivityViewModel.jsonDynamicUI.value.dealOfTheDayScreenUI.questionsView.cancelButton.show ? View.VISIBLE : View.GONE
                mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsViewCancelButtonShowViewVISIBLEViewGONE = ((mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsViewCancelButtonShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // The title label follows the same pattern.
                if (mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsViewTitleLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.value.dealOfTheDayScreenUI.questionsView.questionTitleLabel.show
                    mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsViewTitleLabelShow = mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsViewTitleLabel.getShow();
                }


                if(mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsViewTitleLabelShow) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }


                // read mainActivityViewModel.jsonDynamicUI.value.dealOfTheDayScreenUI.questionsView.questionTitleLabel.show ? View.VISIBLE : View.GONE
                mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsViewQuestionTitleLabelShowViewVISIBLEViewGONE = ((mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsViewTitleLabelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a questionsView with cancelButton.show true, questionTitleLabel null and
        // questionNoteLabel.show false gives btnSubmit VISIBLE, tvHeader GONE and tvNote GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            // btnSubmit's visibility comes from cancelButton.show.
            this.btnSubmit.setVisibility(mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsViewCancelButtonShowViewVISIBLEViewGONE);
            // tvHeader's visibility comes from questionTitleLabel.show.
            this.tvHeader.setVisibility(mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsViewQuestionTitleLabelShowViewVISIBLEViewGONE);
            // tvNote's visibility comes from questionNoteLabel.show.
            this.tvNote.setVisibility(mainActivityViewModelJsonDynamicUiDealOfTheDayScreenUiQuestionsViewQuestionNoteLabelShowViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainActivityViewModel.jsonDynamicUI
        flag 1 (0x2L): mainActivityViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): mainActivityViewModel.jsonDynamicUI.value.dealOfTheDayScreenUI.questionsView.cancelButton.show ? View.VISIBLE : View.GONE
        flag 4 (0x10L): mainActivityViewModel.jsonDynamicUI.value.dealOfTheDayScreenUI.questionsView.cancelButton.show ? View.VISIBLE : View.GONE
        flag 5 (0x20L): mainActivityViewModel.jsonDynamicUI.value.dealOfTheDayScreenUI.questionsView.questionTitleLabel.show ? View.VISIBLE : View.GONE
        flag 6 (0x40L): mainActivityViewModel.jsonDynamicUI.value.dealOfTheDayScreenUI.questionsView.questionTitleLabel.show ? View.VISIBLE : View.GONE
        flag 7 (0x80L): mainActivityViewModel.jsonDynamicUI.value.dealOfTheDayScreenUI.questionsView.questionNoteLabel.show ? View.VISIBLE : View.GONE
        flag 8 (0x100L): mainActivityViewModel.jsonDynamicUI.value.dealOfTheDayScreenUI.questionsView.questionNoteLabel.show ? View.VISIBLE : View.GONE
    flag mapping end*/
}
