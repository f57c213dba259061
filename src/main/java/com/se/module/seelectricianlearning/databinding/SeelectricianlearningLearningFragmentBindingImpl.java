/*
 * Keeps the learning screen's views in step with two view models: a NavigationHostViewModel and a
 * LearningViewModel. The constructor collects the layout's views and the included "internet not
 * available" layout into a 28-slot array, keeps references to them and marks everything dirty.
 * Setters, and change callbacks from the observed LiveData and ObservableBoolean values, set bits
 * in mDirtyFlags and ask for a rebind. executeBindings then takes those bits, rereads only the
 * affected values, re-registers observers on them and sets visibility, text or drawables on the
 * matching views. The included binding is invalidated, given the lifecycle owner and executed
 * together with this one.
 */
package com.se.module.seelectricianlearning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.se.module.seelectricianlearning.BR;

public class SeelectricianlearningLearningFragmentBindingImpl extends SeelectricianlearningLearningFragmentBinding {

    /**
     * Include table: the layout at index 0 (the root) holds one included layout whose binding is
     * placed in slot 14 of the binding array, which later becomes the internetNotAvailable child
     * binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 28 is the total slot count: slots 0 to 12 are views read by the constructor as tagged
        // views, slot 14 is the include, and slot 13 plus 15 to 27 come from the id table below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"seelectricianlearning_internet_not_available"},
            new int[] {14},
            new int[] {com.se.module.seelectricianlearning.R.layout.seelectricianlearning_internet_not_available});
        // Id table for views that are only looked up by id and never receive a computed value;
        // each id maps to its slot, e.g. header goes to slot 13, which the constructor wraps in
        // its own header binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.se.module.seelectricianlearning.R.id.header, 13);
        sViewsWithIds.put(com.se.module.seelectricianlearning.R.id.searchCl, 15);
        sViewsWithIds.put(com.se.module.seelectricianlearning.R.id.searchIv, 16);
        sViewsWithIds.put(com.se.module.seelectricianlearning.R.id.favorite_filter_cl, 17);
        sViewsWithIds.put(com.se.module.seelectricianlearning.R.id.favoriteCl, 18);
        sViewsWithIds.put(com.se.module.seelectricianlearning.R.id.filterCl, 19);
        sViewsWithIds.put(com.se.module.seelectricianlearning.R.id.filter, 20);
        sViewsWithIds.put(com.se.module.seelectricianlearning.R.id.learning_video_recycler_view, 21);
        sViewsWithIds.put(com.se.module.seelectricianlearning.R.id.your_favorite_video_tv, 22);
        sViewsWithIds.put(com.se.module.seelectricianlearning.R.id.favorite_video_recycler_view, 23);
        sViewsWithIds.put(com.se.module.seelectricianlearning.R.id.favorite_empty_iv, 24);
        sViewsWithIds.put(com.se.module.seelectricianlearning.R.id.favorite_empty_tv, 25);
        sViewsWithIds.put(com.se.module.seelectricianlearning.R.id.favorite_not_added_details_tv, 26);
        sViewsWithIds.put(com.se.module.seelectricianlearning.R.id.browse_videos_btn, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView10;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView11;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView12;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    @NonNull
    private final android.widget.ScrollView mboundView9;

    /**
     * mapBindings walks the root view once and fills a 28-element array from the two static
     * tables; the private constructor then takes views out of that array by slot index.
     */
    public SeelectricianlearningLearningFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private SeelectricianlearningLearningFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable local fields this binding tracks, ids 0 to 8, the same ids
        // used by onFieldChange and by the registration calls in executeBindings. The casts must
        // follow the base constructor's parameter order. Slot 13 is turned into a header binding
        // only when that view exists, otherwise null is passed.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , bindings[13] != null ? com.se.module.seelectricianlearning.databinding.SeelectricianlearningHeaderLayoutBinding.bind((android.view.View) bindings[13]) : null
            , (com.se.module.seelectricianlearning.databinding.SeelectricianlearningInternetNotAvailableBinding) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[22]
            );
        // Views found during mapping have their tag cleared here, so the view tag no longer holds
        // the value used to locate them.
        this.favorite.setTag(null);
        this.filterTopicRecyclerView.setTag(null);
        // Links the included binding to this one as its container, so the two are handled as a
        // parent and child pair.
        setContainedBinding(this.internetNotAvailable);
        // These views receive values in executeBindings but have no field in the base class, so
        // they are kept here under their slot-based names.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ScrollView) bindings[9];
        this.mboundView9.setTag(null);
        this.parentCl.setTag(null);
        this.progressBar.setTag(null);
        this.searchFavoriteFilterCl.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks all values dirty so that the first executeBindings pass reads every view model
        // value and registers every observer.
        invalidateAll();
    }

    /**
     * Bit layout of mDirtyFlags: bits 0x1 to 0x100 follow the local field ids 0 to 8 (id n is bit
     * 1 << n, e.g. id 6 is 0x40), 0x200 is the NavigationHostViewModel variable, 0x400 the
     * LearningViewModel variable and 0x800 this full invalidation.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops any other pending bits; this is harmless
                // because 0x800 is part of every mask tested in executeBindings, so this single
                // bit forces every group to be recomputed.
                mDirtyFlags = 0x800L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        internetNotAvailable.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit, including bit 0x1 and the high
     * bits, or when the included binding still has pending work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (internetNotAvailable.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sends a variable id to the matching typed setter; an id this layout does not declare leaves
     * the binding unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.navigationHostViewModel == variableId) {
            setNavigationHostViewModel((com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel) variable);
        }
        else if (BR.learningViewModel == variableId) {
            setLearningViewModel((com.se.module.seelectricianlearning.learning.viewmodel.LearningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Besides storing the reference, sets bit 0x200, which is part of every
     * NavigationHostViewModel group mask (0xa02, 0xa04, 0xa08, 0xa10, 0xa40, 0xa80, 0xb00). The
     * next pass therefore rereads all its values and moves the observers onto the new view model's
     * LiveData.
     */
    @Override
    public void setNavigationHostViewModel(@Nullable com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel NavigationHostViewModel) {
        this.mNavigationHostViewModel = NavigationHostViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies listeners of this binding that the navigationHostViewModel variable changed,
        // then schedules the rebind.
        notifyPropertyChanged(BR.navigationHostViewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x400 only appears in mask 0xc20, so a new LearningViewModel triggers only the
     * favourite-list-empty group.
     */
    @Override
    public void setLearningViewModel(@Nullable com.se.module.seelectricianlearning.learning.viewmodel.LearningViewModel LearningViewModel) {
        this.mLearningViewModel = LearningViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.learningViewModel);
        super.requestRebind();
    }

    /**
     * The included layout's LiveData observers also need a lifecycle owner, so the owner is passed
     * on to it.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        internetNotAvailable.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable reports a change; localFieldId is the id given at
     * registration. Ids outside 0 to 8 return false. Each handler sets its own bit and returns
     * true only when fieldId equals BR._all; any other fieldId returns false and leaves the flags
     * unchanged.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInternetNotAvailable((com.se.module.seelectricianlearning.databinding.SeelectricianlearningInternetNotAvailableBinding) object, fieldId);
            case 1 :
                return onChangeNavigationHostViewModelAllVideoArrayListLiveData((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.se.module.seelectricianlearning.learning.models.VideoDetailsModel>>) object, fieldId);
            case 2 :
                return onChangeNavigationHostViewModelFavoriteVideoLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeNavigationHostViewModelProgressBar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeNavigationHostViewModelLearningLiveData((androidx.lifecycle.MutableLiveData<com.se.module.seelectricianlearning.learning.models.Learning>) object, fieldId);
            case 5 :
                return onChangeLearningViewModelIsFavoriteListEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeNavigationHostViewModelNotificationCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeNavigationHostViewModelFilteredTopicCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeNavigationHostViewModelIsNetworkConnectedLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 appears in none of the masks in executeBindings. It only makes hasPendingBindings
     * return true until the next pass clears it. The included layout itself is updated by
     * executeBindingsOn.
     */
    private boolean onChangeInternetNotAvailable(com.se.module.seelectricianlearning.databinding.SeelectricianlearningInternetNotAvailableBinding InternetNotAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 belongs to group mask 0xa02, which drives the visibility of searchFavoriteFilterCl.
     */
    private boolean onChangeNavigationHostViewModelAllVideoArrayListLiveData(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.se.module.seelectricianlearning.learning.models.VideoDetailsModel>> NavigationHostViewModelAllVideoArrayListLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 belongs to mask 0xa04, which covers the favourite icon and the pair mboundView10 and
     * mboundView9.
     */
    private boolean onChangeNavigationHostViewModelFavoriteVideoLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NavigationHostViewModelFavoriteVideoLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 3 is an ObservableBoolean, so it is registered with updateRegistration instead of
     * updateLiveDataRegistration; its bit 0x8 belongs to mask 0xa08.
     */
    private boolean onChangeNavigationHostViewModelProgressBar(androidx.databinding.ObservableBoolean NavigationHostViewModelProgressBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 belongs to mask 0xa10, which covers parentCl and mboundView7.
     */
    private boolean onChangeNavigationHostViewModelLearningLiveData(androidx.lifecycle.MutableLiveData<com.se.module.seelectricianlearning.learning.models.Learning> NavigationHostViewModelLearningLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is the only observable bit in mask 0xc20, the LearningViewModel group.
     */
    private boolean onChangeLearningViewModelIsFavoriteListEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LearningViewModelIsFavoriteListEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 belongs to mask 0xa40, which drives the text and visibility of mboundView6.
     */
    private boolean onChangeNavigationHostViewModelNotificationCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> NavigationHostViewModelNotificationCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 belongs to mask 0xa80, which drives filterTopicRecyclerView.
     */
    private boolean onChangeNavigationHostViewModelFilteredTopicCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> NavigationHostViewModelFilteredTopicCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 belongs to mask 0xb00, which switches between mboundView1 and the included offline
     * layout.
     */
    private boolean onChangeNavigationHostViewModelIsNetworkConnectedLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NavigationHostViewModelIsNetworkConnectedLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First, each group whose mask meets the dirty bits fetches its observable
     * from the view model, re-registers it under its local id and derives a visibility, text or
     * drawable. Second, those results are written to the views, using the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change that arrives during this
            // pass sets fresh bits in mDirtyFlags and leads to another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfNavigationHostViewModelNotificationCount = null;
        // Local copies make the whole pass use one view model reference, even if a setter replaces
        // the field meanwhile.
        com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel navigationHostViewModel = mNavigationHostViewModel;
        com.se.module.seelectricianlearning.learning.viewmodel.LearningViewModel learningViewModel = mLearningViewModel;
        // All visibilities start at 0, which equals View.VISIBLE, but a view only gets its value
        // in a block whose mask also computed that value, so these defaults are never applied on
        // their own.
        int internetNotAvailableVisibility = 0;
        int mboundView7Visibility = 0;
        int parentClVisibility = 0;
        int mboundView3Visibility = 0;
        int progressBarVisibility = 0;
        int mboundView9Visibility = 0;
        int mboundView10Visibility = 0;
        android.graphics.drawable.Drawable favoriteDrawable = null;
        int mboundView6Visibility = 0;
        int mboundView1Visibility = 0;
        int filterTopicRecyclerViewVisibility = 0;
        int searchFavoriteFilterClVisibility = 0;
        int mboundView12Visibility = 0;
        int mboundView11Visibility = 0;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.se.module.seelectricianlearning.learning.models.VideoDetailsModel>> navigationHostViewModelAllVideoArrayListLiveData = null;
        java.util.ArrayList<com.se.module.seelectricianlearning.learning.models.VideoDetailsModel> navigationHostViewModelAllVideoArrayListLiveDataValue = null;
        boolean navigationHostViewModelAllVideoArrayListLiveDataValueSizeInteger0 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> navigationHostViewModelFavoriteVideoLiveData = null;
        boolean navigationHostViewModelFavoriteVideoLiveDataGetValue = false;
        androidx.databinding.ObservableBoolean navigationHostViewModelProgressBar = null;
        boolean navigationHostViewModelProgressBarGet = false;
        androidx.lifecycle.MutableLiveData<com.se.module.seelectricianlearning.learning.models.Learning> navigationHostViewModelLearningLiveData = null;
        com.se.module.seelectricianlearning.learning.models.Learning navigationHostViewModelLearningLiveDataGetValue = null;
        com.se.module.seelectricianlearning.learning.models.Home navigationHostViewModelLearningLiveDataHome = null;
        com.se.module.seelectricianlearning.learning.models.HomeParentView navigationHostViewModelLearningLiveDataHomeHomeParentView = null;
        com.se.module.seelectricianlearning.learning.models.BottomView navigationHostViewModelLearningLiveDataHomeHomeParentViewBottomView = null;
        boolean navigationHostViewModelLearningLiveDataHomeHomeParentViewShow = false;
        boolean navigationHostViewModelLearningLiveDataHomeHomeParentViewBottomViewShow = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> navigationHostViewModelNotificationCount = null;
        java.lang.Integer navigationHostViewModelNotificationCountGetValue = null;
        boolean navigationHostViewModelNotificationCountInteger0 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> navigationHostViewModelFilteredTopicCount = null;
        boolean navigationHostViewModelFilteredTopicCountInteger0 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> navigationHostViewModelIsNetworkConnectedLiveData = null;
        boolean navigationHostViewModelIsNetworkConnectedLiveDataGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> learningViewModelIsFavoriteListEmpty = null;
        boolean learningViewModelIsFavoriteListEmptyGetValue = false;

        // 0xbde is the union of all NavigationHostViewModel group masks, so this whole section is
        // skipped when only LearningViewModel bits are dirty.
        if ((dirtyFlags & 0xbdeL) != 0) {


            // 0xa02 is 0x800 (invalidate all), 0x200 (new view model) and 0x2 (list changed).
            if ((dirtyFlags & 0xa02L) != 0) {
                    if (navigationHostViewModel != null) {
                        // read navigationHostViewModel.allVideoArrayListLiveData
                        navigationHostViewModelAllVideoArrayListLiveData = navigationHostViewModel.getAllVideoArrayListLiveData();
                    }
                    // Re-registers field 1 on the current LiveData. With a null view model the
                    // LiveData is null, which ends observation of the previous one.
                    updateLiveDataRegistration(1, navigationHostViewModelAllVideoArrayListLiveData);


                    if (navigationHostViewModelAllVideoArrayListLiveData != null) {
                        // read navigationHostViewModel.allVideoArrayListLiveData.getValue()
                        navigationHostViewModelAllVideoArrayListLiveDataValue = navigationHostViewModelAllVideoArrayListLiveData.getValue();
                    }


                    // A null list counts as size 0. For example, an empty or missing list gives
                    // false and hides searchFavoriteFilterCl, while a list of 5 videos gives true
                    // and shows it.
                    navigationHostViewModelAllVideoArrayListLiveDataValueSizeInteger0 = (navigationHostViewModelAllVideoArrayListLiveDataValue != null ? navigationHostViewModelAllVideoArrayListLiveDataValue.size() : 0) > (0);
                if((dirtyFlags & 0xa02L) != 0) {
                    if(navigationHostViewModelAllVideoArrayListLiveDataValueSizeInteger0) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                    if(navigationHostViewModelAllVideoArrayListLiveDataValueSizeInteger0) {
                            searchFavoriteFilterClVisibility = android.view.View.VISIBLE;
                    } else {
                            searchFavoriteFilterClVisibility = android.view.View.GONE;
                    }
            }

            // The favourite flag drives three outputs below: mboundView10, mboundView9 and the
            // star drawable.
            if ((dirtyFlags & 0xa04L) != 0) {
                    if (navigationHostViewModel != null) {
                        // read navigationHostViewModel.favoriteVideoLiveData
                        navigationHostViewModelFavoriteVideoLiveData = navigationHostViewModel.getFavoriteVideoLiveData();
                    }
                    updateLiveDataRegistration(2, navigationHostViewModelFavoriteVideoLiveData);


                    // read navigationHostViewModel.favoriteVideoLiveData.getValue()
                    navigationHostViewModelFavoriteVideoLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(navigationHostViewModelFavoriteVideoLiveData != null ? navigationHostViewModelFavoriteVideoLiveData.getValue() : null);
                if((dirtyFlags & 0xa04L) != 0) {
                    if(navigationHostViewModelFavoriteVideoLiveDataGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // mboundView10 is shown only when the favourite flag is true. A null LiveData
                    // or a null value unboxes to false and hides it.
                    if(navigationHostViewModelFavoriteVideoLiveDataGetValue) {
                            mboundView10Visibility = android.view.View.VISIBLE;
                    } else {
                            mboundView10Visibility = android.view.View.GONE;
                    }
                if((dirtyFlags & 0xa04L) != 0) {
                    if(!navigationHostViewModelFavoriteVideoLiveDataGetValue) {
                            dirtyFlags |= 0x208000L;
                    }
                    else {
                            dirtyFlags |= 0x104000L;
                    }
                }
                    // mboundView9 takes the opposite state to mboundView10, so exactly one of the
                    // two is visible after each pass of this group.
                    if(navigationHostViewModelFavoriteVideoLiveDataGetValue) {
                            mboundView9Visibility = android.view.View.GONE;
                    } else {
                            mboundView9Visibility = android.view.View.VISIBLE;
                    }
            }
            // Uses the same favourite value computed above. True loads the filled star and false
            // loads the outlined star, both through AppCompatResources with the favorite view's
            // own context.
            if((dirtyFlags & 0xa04L) != 0) {

                    if (navigationHostViewModelFavoriteVideoLiveDataGetValue) {
                            // read AppCompatResources.getDrawable(favorite.getContext(), R.drawable.seelectricianlearning_star_favorite)
                            favoriteDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(favorite.getContext(), com.se.module.seelectricianlearning.R.drawable.seelectricianlearning_star_favorite);
                    } else {
                            // read AppCompatResources.getDrawable(favorite.getContext(), R.drawable.seelectricianlearning_star_stroke)
                            favoriteDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(favorite.getContext(), com.se.module.seelectricianlearning.R.drawable.seelectricianlearning_star_stroke);
                    }
            }

            // A null view model leaves the ObservableBoolean null, so the flag stays false.
            if ((dirtyFlags & 0xa08L) != 0) {
                    if (navigationHostViewModel != null) {
                        // read navigationHostViewModel.progressBar
                        navigationHostViewModelProgressBar = navigationHostViewModel.getProgressBar();
                    }
                    updateRegistration(3, navigationHostViewModelProgressBar);


                    if (navigationHostViewModelProgressBar != null) {
                        // read navigationHostViewModel.progressBar.get()
                        navigationHostViewModelProgressBarGet = navigationHostViewModelProgressBar.get();
                    }
                if((dirtyFlags & 0xa08L) != 0) {
                    if(navigationHostViewModelProgressBarGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // True shows progressBar and, below, hides mboundView3. False, or a missing
                    // observable, hides the bar and shows mboundView3.
                    if(navigationHostViewModelProgressBarGet) {
                            progressBarVisibility = android.view.View.VISIBLE;
                    } else {
                            progressBarVisibility = android.view.View.GONE;
                    }
                if((dirtyFlags & 0xa08L) != 0) {
                    if(!navigationHostViewModelProgressBarGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                    if(navigationHostViewModelProgressBarGet) {
                            mboundView3Visibility = android.view.View.GONE;
                    } else {
                            mboundView3Visibility = android.view.View.VISIBLE;
                    }
            }

            // Reads show flags through the chain learningLiveData value, getHome,
            // getHomeParentView and getBottomView, checking each level for null.
            if ((dirtyFlags & 0xa10L) != 0) {
                    if (navigationHostViewModel != null) {
                        // read navigationHostViewModel.learningLiveData
                        navigationHostViewModelLearningLiveData = navigationHostViewModel.getLearningLiveData();
                    }
                    updateLiveDataRegistration(4, navigationHostViewModelLearningLiveData);


                    if (navigationHostViewModelLearningLiveData != null) {
                        // read navigationHostViewModel.learningLiveData.getValue()
                        navigationHostViewModelLearningLiveDataGetValue = navigationHostViewModelLearningLiveData.getValue();
                    }


                    // If any level of the chain is null, every deeper value stays null or false.
                    // For example, a Learning whose home is null leaves parentClVisibility at GONE
                    // and mboundView7Visibility at GONE.
                    if (navigationHostViewModelLearningLiveDataGetValue != null) {
                        // read navigationHostViewModel.learningLiveData.getValue().getHome()
                        navigationHostViewModelLearningLiveDataHome = navigationHostViewModelLearningLiveDataGetValue.getHome();
                    }


                    if (navigationHostViewModelLearningLiveDataHome != null) {
                        // read navigationHostViewModel.learningLiveData.getValue().getHome().getHomeParentView()
                        navigationHostViewModelLearningLiveDataHomeHomeParentView = navigationHostViewModelLearningLiveDataHome.getHomeParentView();
                    }


                    if (navigationHostViewModelLearningLiveDataHomeHomeParentView != null) {
                        // read navigationHostViewModel.learningLiveData.getValue().getHome().getHomeParentView().show
                        navigationHostViewModelLearningLiveDataHomeHomeParentViewShow = navigationHostViewModelLearningLiveDataHomeHomeParentView.getShow();
                        // read navigationHostViewModel.learningLiveData.getValue().getHome().getHomeParentView().bottomView
                        navigationHostViewModelLearningLiveDataHomeHomeParentViewBottomView = navigationHostViewModelLearningLiveDataHomeHomeParentView.getBottomView();
                    }
                if((dirtyFlags & 0xa10L) != 0) {
                    if(navigationHostViewModelLearningLiveDataHomeHomeParentViewShow) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                    if(navigationHostViewModelLearningLiveDataHomeHomeParentViewShow) {
                            parentClVisibility = android.view.View.VISIBLE;
                    } else {
                            parentClVisibility = android.view.View.GONE;
                    }

                // bottomView is only set when the parent view exists, so it has to be checked
                // again here before its show flag is read.
                if (navigationHostViewModelLearningLiveDataHomeHomeParentViewBottomView != null) {
                        // read navigationHostViewModel.learningLiveData.getValue().getHome().getHomeParentView().bottomView.show
                        navigationHostViewModelLearningLiveDataHomeHomeParentViewBottomViewShow = navigationHostViewModelLearningLiveDataHomeHomeParentViewBottomView.getShow();
                }
                if((dirtyFlags & 0xa10L) != 0) {
                    if(navigationHostViewModelLearningLiveDataHomeHomeParentViewBottomViewShow) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                    // mboundView7 follows the bottom view's show flag alone, whatever the parent
                    // view's own flag says.
                    if(navigationHostViewModelLearningLiveDataHomeHomeParentViewBottomViewShow) {
                            mboundView7Visibility = android.view.View.VISIBLE;
                    } else {
                            mboundView7Visibility = android.view.View.GONE;
                    }
            }
            // The notification count gives both the text of mboundView6 and its visibility.
            if ((dirtyFlags & 0xa40L) != 0) {

                    if (navigationHostViewModel != null) {
                        // read navigationHostViewModel.notificationCount
                        navigationHostViewModelNotificationCount = navigationHostViewModel.getNotificationCount();
                    }
                    updateLiveDataRegistration(6, navigationHostViewModelNotificationCount);


                    if (navigationHostViewModelNotificationCount != null) {
                        // read navigationHostViewModel.notificationCount.getValue()
                        navigationHostViewModelNotificationCountGetValue = navigationHostViewModelNotificationCount.getValue();
                    }


                    // A null count leaves the text null. A count of 3 gives the text "3".
                    if (navigationHostViewModelNotificationCountGetValue != null) {
                        // read navigationHostViewModel.notificationCount.getValue().toString()
                        stringValueOfNavigationHostViewModelNotificationCount = navigationHostViewModelNotificationCountGetValue.toString();
                    }


                    // safeUnbox turns a null Integer into 0, so the badge is shown only for counts
                    // above 0. A count of 0 still sets the text "0" but hides the view.
                    navigationHostViewModelNotificationCountInteger0 = (androidx.databinding.ViewDataBinding.safeUnbox(navigationHostViewModelNotificationCountGetValue)) > (0);
                if((dirtyFlags & 0xa40L) != 0) {
                    if(navigationHostViewModelNotificationCountInteger0) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                    if(navigationHostViewModelNotificationCountInteger0) {
                            mboundView6Visibility = android.view.View.VISIBLE;
                    } else {
                            mboundView6Visibility = android.view.View.GONE;
                    }
            }
            // The filtered topic count is only compared with 0 and is not shown as text.
            if ((dirtyFlags & 0xa80L) != 0) {

                    if (navigationHostViewModel != null) {
                        // read navigationHostViewModel.filteredTopicCount
                        navigationHostViewModelFilteredTopicCount = navigationHostViewModel.getFilteredTopicCount();
                    }
                    updateLiveDataRegistration(7, navigationHostViewModelFilteredTopicCount);


                    // read navigationHostViewModel.filteredTopicCount.getValue()
                    navigationHostViewModelFilteredTopicCountInteger0 = (androidx.databinding.ViewDataBinding.safeUnbox(navigationHostViewModelFilteredTopicCount != null ? navigationHostViewModelFilteredTopicCount.getValue() : null)) > (0);
                if((dirtyFlags & 0xa80L) != 0) {
                    if(navigationHostViewModelFilteredTopicCountInteger0) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                    // filterTopicRecyclerView is visible only when at least one topic is filtered;
                    // a null count unboxes to 0 and hides it.
                    if(navigationHostViewModelFilteredTopicCountInteger0) {
                            filterTopicRecyclerViewVisibility = android.view.View.VISIBLE;
                    } else {
                            filterTopicRecyclerViewVisibility = android.view.View.GONE;
                    }
            }
            // Network state decides whether the main content (mboundView1) or the included offline
            // layout is shown.
            if ((dirtyFlags & 0xb00L) != 0) {

                    if (navigationHostViewModel != null) {
                        // read navigationHostViewModel.isNetworkConnectedLiveData()
                        navigationHostViewModelIsNetworkConnectedLiveData = navigationHostViewModel.isNetworkConnectedLiveData();
                    }
                    updateLiveDataRegistration(8, navigationHostViewModelIsNetworkConnectedLiveData);


                    // read navigationHostViewModel.isNetworkConnectedLiveData().getValue()
                    navigationHostViewModelIsNetworkConnectedLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(navigationHostViewModelIsNetworkConnectedLiveData != null ? navigationHostViewModelIsNetworkConnectedLiveData.getValue() : null);
                if((dirtyFlags & 0xb00L) != 0) {
                    if(navigationHostViewModelIsNetworkConnectedLiveDataGetValue) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                    // A null LiveData or a null value unboxes to false, so an unknown network
                    // state is treated as offline: mboundView1 is hidden and the offline layout is
                    // shown.
                    if(navigationHostViewModelIsNetworkConnectedLiveDataGetValue) {
                            mboundView1Visibility = android.view.View.VISIBLE;
                    } else {
                            mboundView1Visibility = android.view.View.GONE;
                    }
                if((dirtyFlags & 0xb00L) != 0) {
                    if(!navigationHostViewModelIsNetworkConnectedLiveDataGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    if(navigationHostViewModelIsNetworkConnectedLiveDataGetValue) {
                            internetNotAvailableVisibility = android.view.View.GONE;
                    } else {
                            internetNotAvailableVisibility = android.view.View.VISIBLE;
                    }
            }
        }

        // 0xc20 is 0x800, 0x400 and 0x20. It is outside the NavigationHostViewModel section
        // because this group depends only on the LearningViewModel.
        if ((dirtyFlags & 0xc20L) != 0) {

                if (learningViewModel != null) {
                    // read learningViewModel.isFavoriteListEmpty()
                    learningViewModelIsFavoriteListEmpty = learningViewModel.isFavoriteListEmpty();
                }
                // Registers field 5 on the current LearningViewModel's LiveData, or ends
                // observation when that view model is null.
                updateLiveDataRegistration(5, learningViewModelIsFavoriteListEmpty);


                // read learningViewModel.isFavoriteListEmpty().getValue()
                learningViewModelIsFavoriteListEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(learningViewModelIsFavoriteListEmpty != null ? learningViewModelIsFavoriteListEmpty.getValue() : null);
            if((dirtyFlags & 0xc20L) != 0) {
                if(learningViewModelIsFavoriteListEmptyGetValue) {
                        dirtyFlags |= 0x2800000L;
                }
                else {
                        dirtyFlags |= 0x1400000L;
                }
            }
                // The two views swap: an empty favourite list shows mboundView12 and hides
                // mboundView11. False or null shows mboundView11 and hides mboundView12.
                if(learningViewModelIsFavoriteListEmptyGetValue) {
                        mboundView12Visibility = android.view.View.VISIBLE;
                        mboundView11Visibility = android.view.View.GONE;
                } else {
                        mboundView12Visibility = android.view.View.GONE;
                        mboundView11Visibility = android.view.View.VISIBLE;
                }
        }
        // Apply phase. Each block repeats the mask of its compute block, so a view is only changed
        // when one of its inputs was dirty in this pass.
        if ((dirtyFlags & 0xa04L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.favorite, favoriteDrawable);
            this.mboundView10.setVisibility(mboundView10Visibility);
            this.mboundView9.setVisibility(mboundView9Visibility);
        }
        if ((dirtyFlags & 0xa80L) != 0) {
            this.filterTopicRecyclerView.setVisibility(filterTopicRecyclerViewVisibility);
        }
        if ((dirtyFlags & 0xb00L) != 0) {
            // The included layout is shown or hidden through its root view, as a whole.
            this.internetNotAvailable.getRoot().setVisibility(internetNotAvailableVisibility);
            this.mboundView1.setVisibility(mboundView1Visibility);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            this.mboundView11.setVisibility(mboundView11Visibility);
            this.mboundView12.setVisibility(mboundView12Visibility);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            this.mboundView3.setVisibility(mboundView3Visibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0xa40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringValueOfNavigationHostViewModelNotificationCount);
            this.mboundView6.setVisibility(mboundView6Visibility);
        }
        if ((dirtyFlags & 0xa10L) != 0) {
            this.mboundView7.setVisibility(mboundView7Visibility);
            this.parentCl.setVisibility(parentClVisibility);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            this.searchFavoriteFilterCl.setVisibility(searchFavoriteFilterClVisibility);
        }
        // Runs the included binding's pending work after this binding's own views are updated.
        executeBindingsOn(internetNotAvailable);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
