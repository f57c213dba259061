/*
 * Keeps the choose-language dialog views in step with two view models. NavigationHostViewModel
 * supplies, through a LiveData of Learning, which of the title, the note and the three language
 * rows are visible. ChooseLanguageDialogViewModel supplies three ObservableBooleans that pick the
 * tick drawable for each row. Setters and observer callbacks only OR bits into mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits, recomputes only the values
 * whose inputs are dirty, and writes them to the views. Observer registrations are refreshed
 * inside executeBindings, so replacing a view model moves the listeners onto the new observables.
 */
package com.se.module.seelectricianlearning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianlearning.BR;
import com.se.module.seelectricianlearning.R;

public class SeelectricianlearningChooseLanguageDialogFragmentBindingImpl extends SeelectricianlearningChooseLanguageDialogFragmentBinding  {

    /**
     * No included layouts, so mapBindings resolves only the views of this layout itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array built by mapBindings; slots 9 to 14 are
     * found by id. Slots 0 to 8 are not listed here and are located through the tags the
     * constructor later clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraint_language_selection_layout, 9);
        sViewsWithIds.put(R.id.radioGroup, 10);
        sViewsWithIds.put(R.id.tvFirstLan, 11);
        sViewsWithIds.put(R.id.tvSecondLan, 12);
        sViewsWithIds.put(R.id.tvThirdLan, 13);
        sViewsWithIds.put(R.id.btn_submit, 14);
    }
    /* dirty flags:
        0x1L: chooseLanguageDialogViewModel.secondLanguageSelected
        0x2L: chooseLanguageDialogViewModel.thirdLanguageSelected
        0x4L: chooseLanguageDialogViewModel.firstLanguageSelected
        0x8L: navigationHostViewModel.learningLiveData
        0x10L: navigationHostViewModel
        0x20L: chooseLanguageDialogViewModel
        0x40L: invalidate all
    */
    private long mDirtyFlags = -1L;

    /**
     * The size 15 gives one slot per referenced view, indices 0 to 14, matching the casts in the
     * private constructor.
     */
    public SeelectricianlearningChooseLanguageDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SeelectricianlearningChooseLanguageDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed slots. It matches the local field ids 0 to 3 used by
        // updateRegistration, updateLiveDataRegistration and onFieldChange. Each cast pairs a slot
        // with its field; for example, slot 14 is btnSubmit and slot 0 is the CardView root.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // Clears the tags of the views that were located through tags, so no lookup marker is left
        // on them.
        this.constraintFirstLan.setTag(null);
        this.constraintParentLayout.setTag(null);
        this.constraintSecondLan.setTag(null);
        this.constraintThirdLan.setTag(null);
        this.imgFirstLanTick.setTag(null);
        this.imgSecLanTick.setTag(null);
        this.imgThirdLanTick.setTag(null);
        this.tvHeader.setTag(null);
        this.tvNote.setTag(null);
        // Stores this binding on the root view, which is how a later bind on the same root finds
        // this instance.
        setRootTag(root);
        // mDirtyFlags starts at -1L, with every bit set, so hasPendingBindings already reports
        // true before this call. invalidateAll then replaces that value with 0x40 and schedules
        // the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x40 is part of every mask tested in
                // executeBindings (0x58, 0x61, 0x62, 0x64 and 0x67), so that one bit alone makes
                // every branch run.
                mDirtyFlags = 0x40L;
        }
        // requestRebind schedules executeBindings for later instead of running it now, so several
        // changes in a row are merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the all-ones start value, means some view is stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id. An unknown id leaves the binding unchanged and returns false,
        // so the caller can tell the variable does not belong to this layout.
        if (BR.navigationHostViewModel == variableId) {
            setNavigationHostViewModel((com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel) variable);
        }
        else if (BR.chooseLanguageDialogViewModel == variableId) {
            // A value of the wrong type for either id throws ClassCastException at this cast.
            setChooseLanguageDialogViewModel((com.se.module.seelectricianlearning.learning.viewmodel.ChooseLanguageDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavigationHostViewModel(@Nullable com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel NavigationHostViewModel) {
        this.mNavigationHostViewModel = NavigationHostViewModel;
        synchronized(this) {
            // 0x10 falls only within mask 0x58, so a new navigation view model recomputes the five
            // visibilities and re-registers the LiveData observer. The tick images are left alone.
            mDirtyFlags |= 0x10L;
        }
        // The field is @Bindable, so listeners on this binding are told that the variable itself
        // changed.
        notifyPropertyChanged(BR.navigationHostViewModel);
        super.requestRebind();
    }
    @Override
    public void setChooseLanguageDialogViewModel(@Nullable com.se.module.seelectricianlearning.learning.viewmodel.ChooseLanguageDialogViewModel ChooseLanguageDialogViewModel) {
        this.mChooseLanguageDialogViewModel = ChooseLanguageDialogViewModel;
        synchronized(this) {
            // 0x20 falls within 0x61, 0x62 and 0x64, so all three tick images are recomputed and
            // their ObservableBoolean registrations move to the new view model. Visibility is not
            // touched.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.chooseLanguageDialogViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 0, 1 and 2 are the second, third and
        // first ObservableBoolean, and 3 is the learning LiveData. A true result makes the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeChooseLanguageDialogViewModelSecondLanguageSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeChooseLanguageDialogViewModelThirdLanguageSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeChooseLanguageDialogViewModelFirstLanguageSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeNavigationHostViewModelLearningLiveData((androidx.lifecycle.MutableLiveData<com.se.module.seelectricianlearning.learning.models.Learning>) object, fieldId);
        }
        // Slots other than 0 to 3 are ignored and trigger no rebind.
        return false;
    }
    private boolean onChangeChooseLanguageDialogViewModelSecondLanguageSelected(androidx.databinding.ObservableBoolean ChooseLanguageDialogViewModelSecondLanguageSelected, int fieldId) {
        // Only a whole-object change (BR._all) counts, and this is the id an ObservableBoolean
        // reports when it is set. Flag 0x1 marks only the second tick as stale.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChooseLanguageDialogViewModelThirdLanguageSelected(androidx.databinding.ObservableBoolean ChooseLanguageDialogViewModelThirdLanguageSelected, int fieldId) {
        // Same rule as for the second flag; 0x2 limits the next pass to the third tick image.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChooseLanguageDialogViewModelFirstLanguageSelected(androidx.databinding.ObservableBoolean ChooseLanguageDialogViewModelFirstLanguageSelected, int fieldId) {
        // Same rule as for the second flag; 0x4 limits the next pass to the first tick image.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationHostViewModelLearningLiveData(androidx.lifecycle.MutableLiveData<com.se.module.seelectricianlearning.learning.models.Learning> NavigationHostViewModelLearningLiveData, int fieldId) {
        // A new LiveData value arrives as BR._all. 0x8 reruns the visibility branch, which reads
        // getValue again.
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
        // Copying and clearing under the lock means a change that arrives while the views are
        // being updated sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works on one reference even
        // if a setter replaces the field meanwhile.
        com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel navigationHostViewModel = mNavigationHostViewModel;
        androidx.lifecycle.MutableLiveData<com.se.module.seelectricianlearning.learning.models.Learning> navigationHostViewModelLearningLiveData = null;
        // Every derived value starts at false, null or 0, so a null link anywhere in a chain
        // leaves the matching row hidden or unchecked.
        boolean learningLanSelectionShowTitle = false;
        boolean learningLanSelectionShowNote = false;
        boolean learningLanSelectionShowThirdLan = false;
        boolean learningLanSelectionShowSecondLan = false;
        boolean learningLanSelectionShowFirstLan = false;
        com.se.module.seelectricianlearning.learning.viewmodel.ChooseLanguageDialogViewModel chooseLanguageDialogViewModel = mChooseLanguageDialogViewModel;
        androidx.databinding.ObservableBoolean chooseLanguageDialogViewModelSecondLanguageSelected = null;
        androidx.databinding.ObservableBoolean chooseLanguageDialogViewModelThirdLanguageSelected = null;
        com.se.module.seelectricianlearning.learning.models.Learning navigationHostViewModelLearningLiveDataGetValue = null;
        int learningLanSelectionShowFirstLanVisibleView = 0;
        boolean chooseLanguageDialogViewModelFirstLanguageSelectedChooseLanguageDialogViewModelSecondLanguageSelected = false;
        boolean chooseLanguageDialogViewModelSecondLanguageSelectedGet = false;
        int learningLanSelectionShowTitleVisibleView = 0;
        androidx.databinding.ObservableBoolean chooseLanguageDialogViewModelFirstLanguageSelected = null;
        com.se.module.seelectricianlearning.learning.models.Note learningLanSelectionNote = null;
        android.graphics.drawable.Drawable chooseLanguageDialogViewModelFirstLanguageSelectedImgFirstLanTickAndroidRSeelectricianlearningSeelectricianlearningSelectedLanguageCircleImgFirstLanTickAndroidRSeelectricianlearningSeelectricianlearningStateuncheckedLayer = null;
        android.graphics.drawable.Drawable chooseLanguageDialogViewModelSecondLanguageSelectedImgSecLanTickAndroidRSeelectricianlearningSeelectricianlearningSelectedLanguageCircleImgSecLanTickAndroidRSeelectricianlearningSeelectricianlearningStateuncheckedLayer = null;
        com.se.module.seelectricianlearning.learning.models.LanguageSelection navigationHostViewModelLearningLiveDataGetValueLanguageSelection = null;
        int learningLanSelectionShowNoteVisibleView = 0;
        android.graphics.drawable.Drawable chooseLanguageDialogViewModelThirdLanguageSelectedImgThirdLanTickAndroidRSeelectricianlearningSeelectricianlearningSelectedLanguageCircleImgThirdLanTickAndroidRSeelectricianlearningSeelectricianlearningStateuncheckedLayer = null;
        int learningLanSelectionShowThirdLanVisibleView = 0;
        int learningLanSelectionShowSecondLanVisibleView = 0;
        com.se.module.seelectricianlearning.learning.models.SelectLanguageTitle learningLanSelectionSelectLanguageTitle = null;
        boolean chooseLanguageDialogViewModelThirdLanguageSelectedChooseLanguageDialogViewModelSecondLanguageSelected = false;
        com.se.module.seelectricianlearning.learning.models.ThirdLan learningLanSelectionThirdLan = null;
        com.se.module.seelectricianlearning.learning.models.SecondLan learningLanSelectionSecondLan = null;
        com.se.module.seelectricianlearning.learning.models.FirstLan learningLanSelectionFirstLan = null;

        // 0x58 combines 0x40 (invalidate all), 0x10 (navigationHostViewModel) and 0x08
        // (learningLiveData). Any of these means visibility must be recomputed.
        if ((dirtyFlags & 0x58L) != 0) {


                if (navigationHostViewModel != null) {
                    // read navigationHostViewModel.learningLiveData
                    navigationHostViewModelLearningLiveData = navigationHostViewModel.getLearningLiveData();
                }
            // This call also runs when the LiveData is null, which drops the observer on slot 3.
            // Otherwise it observes the current LiveData, so each new value comes back through
            // onFieldChange. LiveData is observed only while the binding has a lifecycle owner.
            updateLiveDataRegistration(3, navigationHostViewModelLearningLiveData);


                // Each step of the chain is guarded: a null view model, LiveData, value or
                // languageSelection stops the walk, and the later reads stay null.
                if (navigationHostViewModelLearningLiveData != null) {
                    // read navigationHostViewModel.learningLiveData.getValue()
                    navigationHostViewModelLearningLiveDataGetValue = navigationHostViewModelLearningLiveData.getValue();
                }


                if (navigationHostViewModelLearningLiveDataGetValue != null) {
                    // read navigationHostViewModel.learningLiveData.getValue().languageSelection
                    navigationHostViewModelLearningLiveDataGetValueLanguageSelection = navigationHostViewModelLearningLiveDataGetValue.getLanguageSelection();
                }


                // languageSelection provides five sections, each with its own show flag; a null
                // section counts as show being false.
                if (navigationHostViewModelLearningLiveDataGetValueLanguageSelection != null) {
                    // read navigationHostViewModel.learningLiveData.getValue().languageSelection.note
                    learningLanSelectionNote = navigationHostViewModelLearningLiveDataGetValueLanguageSelection.getNote();
                    // read navigationHostViewModel.learningLiveData.getValue().languageSelection.selectLanguageTitle
                    learningLanSelectionSelectLanguageTitle = navigationHostViewModelLearningLiveDataGetValueLanguageSelection.getSelectLanguageTitle();
                    // read navigationHostViewModel.learningLiveData.getValue().languageSelection.thirdLan
                    learningLanSelectionThirdLan = navigationHostViewModelLearningLiveDataGetValueLanguageSelection.getThirdLan();
                    // read navigationHostViewModel.learningLiveData.getValue().languageSelection.secondLan
                    learningLanSelectionSecondLan = navigationHostViewModelLearningLiveDataGetValueLanguageSelection.getSecondLan();
                    // read navigationHostViewModel.learningLiveData.getValue().languageSelection.firstLan
                    learningLanSelectionFirstLan = navigationHostViewModelLearningLiveDataGetValueLanguageSelection.getFirstLan();
                }


                if (learningLanSelectionNote != null) {
                    // read navigationHostViewModel.learningLiveData.getValue().languageSelection.note.show
                    learningLanSelectionShowNote = learningLanSelectionNote.getShow();
                }
            if((dirtyFlags & 0x58L) != 0) {
                if(learningLanSelectionShowNote) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


                if (learningLanSelectionSelectLanguageTitle != null) {
                    // read navigationHostViewModel.learningLiveData.getValue().languageSelection.selectLanguageTitle.show
                    learningLanSelectionShowTitle = learningLanSelectionSelectLanguageTitle.getShow();
                }
            if((dirtyFlags & 0x58L) != 0) {
                if(learningLanSelectionShowTitle) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                if (learningLanSelectionThirdLan != null) {
                    // read navigationHostViewModel.learningLiveData.getValue().languageSelection.thirdLan.show
                    learningLanSelectionShowThirdLan = learningLanSelectionThirdLan.getShow();
                }
            if((dirtyFlags & 0x58L) != 0) {
                if(learningLanSelectionShowThirdLan) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                if (learningLanSelectionSecondLan != null) {
                    // read navigationHostViewModel.learningLiveData.getValue().languageSelection.secondLan.show
                    learningLanSelectionShowSecondLan = learningLanSelectionSecondLan.getShow();
                }
            if((dirtyFlags & 0x58L) != 0) {
                if(learningLanSelectionShowSecondLan) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                if (learningLanSelectionFirstLan != null) {
                    // read navigationHostViewModel.learningLiveData.getValue().languageSelection.firstLan.show
                    learningLanSelectionShowFirstLan = learningLanSelectionFirstLan.getShow();
                }
            if((dirtyFlags & 0x58L) != 0) {
                if(learningLanSelectionShowFirstLan) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read learningLanSelectionShowNote ? View.VISIBLE : View.GONE
            learningLanSelectionShowNoteVisibleView = ((learningLanSelectionShowNote) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read learningLanSelectionShowTitle ? View.VISIBLE : View.GONE
            learningLanSelectionShowTitleVisibleView = ((learningLanSelectionShowTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read learningLanSelectionShowThirdLan ? View.VISIBLE : View.GONE
            learningLanSelectionShowThirdLanVisibleView = ((learningLanSelectionShowThirdLan) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read learningLanSelectionShowSecondLan ? View.VISIBLE : View.GONE
            learningLanSelectionShowSecondLanVisibleView = ((learningLanSelectionShowSecondLan) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read learningLanSelectionShowFirstLan ? View.VISIBLE : View.GONE
            learningLanSelectionShowFirstLanVisibleView = ((learningLanSelectionShowFirstLan) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x67 combines 0x40, 0x20 and the three ObservableBoolean flags 0x1, 0x2 and 0x4. The
        // inner checks narrow this down to the ticks whose inputs changed.
        if ((dirtyFlags & 0x67L) != 0) {


            // 0x61 matches invalidate all, a new dialog view model, or a change in
            // secondLanguageSelected.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (chooseLanguageDialogViewModel != null) {
                        // read chooseLanguageDialogViewModel.secondLanguageSelected
                        chooseLanguageDialogViewModelSecondLanguageSelected = chooseLanguageDialogViewModel.getSecondLanguageSelected();
                    }
                // Registering a null observable removes the listener from slot 0. A non-null one
                // makes its later changes call onFieldChange with slot 0.
                updateRegistration(0, chooseLanguageDialogViewModelSecondLanguageSelected);


                    // A null ObservableBoolean reads as false, so the second row then gets the
                    // unchecked layer drawable. Each drawable is loaded with the target
                    // ImageView's own context.
                    if (chooseLanguageDialogViewModelSecondLanguageSelected != null) {
                        // read chooseLanguageDialogViewModel.secondLanguageSelected.get()
                        chooseLanguageDialogViewModelSecondLanguageSelectedGet = chooseLanguageDialogViewModelSecondLanguageSelected.get();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(chooseLanguageDialogViewModelSecondLanguageSelectedGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read chooseLanguageDialogViewModelSecondLanguageSelectedGet ? @drawable/seelectricianlearning_selected_language_circle : @drawable/seelectricianlearning_stateunchecked_layer
                chooseLanguageDialogViewModelSecondLanguageSelectedImgSecLanTickAndroidRSeelectricianlearningSeelectricianlearningSelectedLanguageCircleImgSecLanTickAndroidRSeelectricianlearningSeelectricianlearningStateuncheckedLayer = chooseLanguageDialogViewModelSecondLanguageSelectedGet ? AppCompatResources.getDrawable(imgSecLanTick.getContext(), R.drawable.seelectricianlearning_selected_language_circle) : AppCompatResources.getDrawable(imgSecLanTick.getContext(), R.drawable.seelectricianlearning_stateunchecked_layer);
            }


            // 0x62 matches invalidate all, a new dialog view model, or a change in
            // thirdLanguageSelected. It works like the second-language branch, but on slot 1.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (chooseLanguageDialogViewModel != null) {
                        // read chooseLanguageDialogViewModel.thirdLanguageSelected
                        chooseLanguageDialogViewModelThirdLanguageSelected = chooseLanguageDialogViewModel.getThirdLanguageSelected();
                    }
                updateRegistration(1, chooseLanguageDialogViewModelThirdLanguageSelected);


                    if (chooseLanguageDialogViewModelThirdLanguageSelected != null) {
                        // read chooseLanguageDialogViewModel.thirdLanguageSelected.get()
                        chooseLanguageDialogViewModelThirdLanguageSelectedChooseLanguageDialogViewModelSecondLanguageSelected = chooseLanguageDialogViewModelThirdLanguageSelected.get();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(chooseLanguageDialogViewModelThirdLanguageSelectedChooseLanguageDialogViewModelSecondLanguageSelected) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                // read chooseLanguageDialogViewModelThirdLanguageSelectedChooseLanguageDialogViewModelSecondLanguageSelected ? @drawable/seelectricianlearning_selected_language_circle : @drawable/seelectricianlearning_stateunchecked_layer
                chooseLanguageDialogViewModelThirdLanguageSelectedImgThirdLanTickAndroidRSeelectricianlearningSeelectricianlearningSelectedLanguageCircleImgThirdLanTickAndroidRSeelectricianlearningSeelectricianlearningStateuncheckedLayer = chooseLanguageDialogViewModelThirdLanguageSelectedChooseLanguageDialogViewModelSecondLanguageSelected ? AppCompatResources.getDrawable(imgThirdLanTick.getContext(), R.drawable.seelectricianlearning_selected_language_circle) : AppCompatResources.getDrawable(imgThirdLanTick.getContext(), R.drawable.seelectricianlearning_stateunchecked_layer);
            }


            // 0x64 is the same check for firstLanguageSelected, on slot 2. Example: setting
            // firstLanguageSelected to true sets only 0x4, so of 0x61, 0x62 and 0x64 only this
            // mask matches. imgFirstLanTick gets the selected circle, and the other two images are
            // not touched.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (chooseLanguageDialogViewModel != null) {
                        // read chooseLanguageDialogViewModel.firstLanguageSelected
                        chooseLanguageDialogViewModelFirstLanguageSelected = chooseLanguageDialogViewModel.getFirstLanguageSelected();
                    }
                updateRegistration(2, chooseLanguageDialogViewModelFirstLanguageSelected);


                    if (chooseLanguageDialogViewModelFirstLanguageSelected != null) {
                        // read chooseLanguageDialogViewModel.firstLanguageSelected.get()
                        chooseLanguageDialogViewModelFirstLanguageSelectedChooseLanguageDialogViewModelSecondLanguageSelected = chooseLanguageDialogViewModelFirstLanguageSelected.get();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(chooseLanguageDialogViewModelFirstLanguageSelectedChooseLanguageDialogViewModelSecondLanguageSelected) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                // read chooseLanguageDialogViewModelFirstLanguageSelectedChooseLanguageDialogViewModelSecondLanguageSelected ? @drawable/seelectricianlearning_selected_language_circle : @drawable/seelectricianlearning_stateunchecked_layer
                chooseLanguageDialogViewModelFirstLanguageSelectedImgFirstLanTickAndroidRSeelectricianlearningSeelectricianlearningSelectedLanguageCircleImgFirstLanTickAndroidRSeelectricianlearningSeelectricianlearningStateuncheckedLayer = chooseLanguageDialogViewModelFirstLanguageSelectedChooseLanguageDialogViewModelSecondLanguageSelected ? AppCompatResources.getDrawable(imgFirstLanTick.getContext(), R.drawable.seelectricianlearning_selected_language_circle) : AppCompatResources.getDrawable(imgFirstLanTick.getContext(), R.drawable.seelectricianlearning_stateunchecked_layer);
            }
        }
        // The apply step uses the same mask as the computation, so every value written here was
        // set in this pass. Example: if languageSelection has firstLan.show true and thirdLan
        // null, constraintFirstLan becomes VISIBLE and constraintThirdLan becomes GONE, which also
        // removes that row from the layout.
        if ((dirtyFlags & 0x58L) != 0) {

            this.constraintFirstLan.setVisibility(learningLanSelectionShowFirstLanVisibleView);
            this.constraintSecondLan.setVisibility(learningLanSelectionShowSecondLanVisibleView);
            this.constraintThirdLan.setVisibility(learningLanSelectionShowThirdLanVisibleView);
            this.tvHeader.setVisibility(learningLanSelectionShowTitleVisibleView);
            this.tvNote.setVisibility(learningLanSelectionShowNoteVisibleView);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Runs only when the first tick was recomputed in this pass. Otherwise the local is
            // still null, and writing it would clear the image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgFirstLanTick, chooseLanguageDialogViewModelFirstLanguageSelectedImgFirstLanTickAndroidRSeelectricianlearningSeelectricianlearningSelectedLanguageCircleImgFirstLanTickAndroidRSeelectricianlearningSeelectricianlearningStateuncheckedLayer);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Guarded by the same 0x61 mask as its computation, for the same reason.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgSecLanTick, chooseLanguageDialogViewModelSecondLanguageSelectedImgSecLanTickAndroidRSeelectricianlearningSeelectricianlearningSelectedLanguageCircleImgSecLanTickAndroidRSeelectricianlearningSeelectricianlearningStateuncheckedLayer);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Guarded by the same 0x62 mask as its computation, for the same reason.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgThirdLanTick, chooseLanguageDialogViewModelThirdLanguageSelectedImgThirdLanTickAndroidRSeelectricianlearningSeelectricianlearningSelectedLanguageCircleImgThirdLanTickAndroidRSeelectricianlearningSeelectricianlearningStateuncheckedLayer);
        }
    }
}
