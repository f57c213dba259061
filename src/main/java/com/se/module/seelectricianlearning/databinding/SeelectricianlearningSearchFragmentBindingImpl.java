/*
 * Concrete binding for the search screen that turns view-model state into view visibilities. Seven
 * observed sources, four ObservableBoolean flags of SearchViewModel, two MutableLiveData of
 * NavigationHostViewModel and the included no-internet binding, each own one bit of mDirtyFlags
 * from 0x1 to 0x40; the two model variables own 0x80 and 0x100, and 0x200 means a full refresh.
 * Setters and onFieldChange only set bits and request a rebind; executeBindings later takes and
 * clears the flags under the lock, re-reads just the values whose bits are set, re-registers
 * observers on whatever objects the models now return, and applies the visibility changes.
 */
package com.se.module.seelectricianlearning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.se.module.seelectricianlearning.BR;
import com.se.module.seelectricianlearning.R;
import com.se.module.seelectricianlearning.learning.models.Learning;
import com.se.module.seelectricianlearning.learning.models.Search;
import com.se.module.seelectricianlearning.learning.models.SearchParentView;
import com.se.module.seelectricianlearning.learning.viewmodel.SearchViewModel;
import com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel;

public class SeelectricianlearningSearchFragmentBindingImpl extends SeelectricianlearningSearchFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots in the bindings array; inside the root at index 0, slot 8 is filled by the
        // included no-internet layout, so bindings[8] holds that layout's binding rather than a
        // View.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"seelectricianlearning_internet_not_available"},
            new int[] {8},
            new int[] {R.layout.seelectricianlearning_internet_not_available});
        // Views with ids but no bound expressions get fixed slots here: header at 7, search field
        // at 9, recent list at 10; the other indices belong to views the layout binds expressions
        // to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchHeader, 7);
        sViewsWithIds.put(R.id.search, 9);
        sViewsWithIds.put(R.id.recent_search_recycler_view, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * The unnamed containers mboundView1, 3 and 4 follow flags in executeBindings: 1 shows only
     * when connected, 3 hides while loading, and 4 hides when the recent list is empty.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root once and collects the 11 views and included bindings into an
     * array indexed by slot.
     */
    public SeelectricianlearningSearchFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SeelectricianlearningSearchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 7 matches observer slots 0 to 6 used in onFieldChange. The header include is
        // wrapped by its own bind call here, so it is null when slot 7 was not found.
        super(bindingComponent, root, 7
            , (com.se.module.seelectricianlearning.databinding.SeelectricianlearningInternetNotAvailableBinding) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.SearchView) bindings[9]
            , bindings[7] != null ? com.se.module.seelectricianlearning.databinding.SeelectricianlearningHeaderLayoutBinding.bind((android.view.View) bindings[7]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Registers the included layout as a child, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.internetNotAvailable);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clears the binding tags that mapBindings used to locate these views.
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.parentCl.setTag(null);
        this.progressBar.setTag(null);
        this.recentSearchParentCl.setTag(null);
        this.searchVideosRecyclerView.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings computes every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is in every mask tested in executeBindings (0x2c8, 0x335 and all their
                // sub-masks), so assigning it alone forces every branch to run.
                mDirtyFlags = 0x200L;
        }
        // The included layout keeps its own dirty state, so it is invalidated separately.
        internetNotAvailable.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding too.
        if (internetNotAvailable.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a BR variable id to the typed setter and returns false for ids this layout does not
     * declare; an object of the wrong type for a known id fails with ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.navigationHostViewModel == variableId) {
            setNavigationHostViewModel((com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel) variable);
        }
        else if (BR.searchViewModel == variableId) {
            setSearchViewModel((com.se.module.seelectricianlearning.learning.viewmodel.SearchViewModel) variable);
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
            // Both navigation masks, 0x288 and 0x2c0, contain 0x80, so a new model recomputes the
            // learning-driven and the network-driven visibilities.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.navigationHostViewModel);
        super.requestRebind();
    }
    @Override
    public void setSearchViewModel(@Nullable com.se.module.seelectricianlearning.learning.viewmodel.SearchViewModel SearchViewModel) {
        this.mSearchViewModel = SearchViewModel;
        synchronized(this) {
            // 0x100 is in each of the four SearchViewModel masks (0x301, 0x304, 0x310, 0x320), so
            // a new model re-reads all four flags.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.searchViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData sources are observed through the lifecycle owner, so the included layout is
        // given the same owner.
        internetNotAvailable.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number; slots 0 and 2 to 6 are registered in executeBindings,
        // and each case sets that slot's dirty bit. Returning true lets the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchViewModelIsRecentListEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeInternetNotAvailable((com.se.module.seelectricianlearning.databinding.SeelectricianlearningInternetNotAvailableBinding) object, fieldId);
            case 2 :
                return onChangeSearchViewModelIsSearchListAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeNavigationHostViewModelLearningLiveData((androidx.lifecycle.MutableLiveData<com.se.module.seelectricianlearning.learning.models.Learning>) object, fieldId);
            case 4 :
                return onChangeSearchViewModelProgressBar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeSearchViewModelIsRecentSearchAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeNavigationHostViewModelIsNetworkConnectedLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchViewModelIsRecentListEmpty(androidx.databinding.ObservableBoolean SearchViewModelIsRecentListEmpty, int fieldId) {
        // Only whole-object changes (BR._all) set the bit; ObservableBoolean.set reports its
        // change with that id, so other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInternetNotAvailable(com.se.module.seelectricianlearning.databinding.SeelectricianlearningInternetNotAvailableBinding InternetNotAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchViewModelIsSearchListAvailable(androidx.databinding.ObservableBoolean SearchViewModelIsSearchListAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationHostViewModelLearningLiveData(androidx.lifecycle.MutableLiveData<com.se.module.seelectricianlearning.learning.models.Learning> NavigationHostViewModelLearningLiveData, int fieldId) {
        // LiveData updates arrive with BR._all as well, so any new value of the learning LiveData
        // marks 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchViewModelProgressBar(androidx.databinding.ObservableBoolean SearchViewModelProgressBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchViewModelIsRecentSearchAvailable(androidx.databinding.ObservableBoolean SearchViewModelIsRecentSearchAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationHostViewModelIsNetworkConnectedLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NavigationHostViewModelIsNetworkConnectedLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // this pass sets fresh bits and requests another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies both model fields once so every branch of this pass reads the same instances even
        // if a setter runs meanwhile.
        NavigationHostViewModel navigationHostViewModel = mNavigationHostViewModel;
        SearchViewModel searchViewModel = mSearchViewModel;
        // Each default of 0 equals View.VISIBLE, but a value is applied only when the same mask
        // that computed it is set.
        int parentClVisibility = 0;
        int mboundView1Visibility = 0;
        int internetNotAvailableVisibility = 0;
        int mboundView3Visibility = 0;
        int mboundView4Visibility = 0;
        int progressBarVisibility = 0;
        int recentSearchParentClVisibility = 0;
        int searchVideosRecyclerViewVisibility = 0;

        // 0x2c8 is the union of the two navigation masks below. Example: a connectivity change
        // sets 0x40, which matches 0x2c0 but not 0x288, so only the connectivity views are
        // recomputed.
        if ((dirtyFlags & 0x2c8L) != 0) {
            if ((dirtyFlags & 0x288L) != 0) {
                // read navigationHostViewModel.learningLiveData.getValue().search.searchParentView.show
                MutableLiveData<Learning> learningLiveData = null;
                if (navigationHostViewModel != null) {
                    learningLiveData = navigationHostViewModel.getLearningLiveData();
                }
                // Moves observer slot 3 to the LiveData the model returns now; with a null model
                // the old observer is dropped.
                updateLiveDataRegistration(3, learningLiveData);
                // Walks learning, then search, then searchParentView with a null check at each
                // step, so any missing link leaves show false and parentCl GONE.
                Learning learning = null;
                if (learningLiveData != null) {
                    learning = learningLiveData.getValue();
                }
                Search search = null;
                if (learning != null) {
                    search = learning.getSearch();
                }
                SearchParentView searchParentView = null;
                if (search != null) {
                    searchParentView = search.getSearchParentView();
                }
                boolean show = false;
                if (searchParentView != null) {
                    show = searchParentView.getShow();
                }
                parentClVisibility = show ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2c0L) != 0) {
                // read navigationHostViewModel.isNetworkConnectedLiveData().getValue()
                MutableLiveData<Boolean> networkConnectedLiveData = null;
                if (navigationHostViewModel != null) {
                    networkConnectedLiveData = navigationHostViewModel.isNetworkConnectedLiveData();
                }
                updateLiveDataRegistration(6, networkConnectedLiveData);
                // safeUnbox turns a null value into false, so an unset connectivity LiveData shows
                // the no-internet layout and hides mboundView1.
                boolean networkConnected = ViewDataBinding.safeUnbox(networkConnectedLiveData != null ? networkConnectedLiveData.getValue() : null);
                mboundView1Visibility = networkConnected ? View.VISIBLE : View.GONE;
                internetNotAvailableVisibility = networkConnected ? View.GONE : View.VISIBLE;
            }
        }
        // 0x335 combines the four SearchViewModel masks; each inner mask is 0x300 (new model or
        // full refresh) plus one flag's own bit.
        if ((dirtyFlags & 0x335L) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                // read searchViewModel.isRecentListEmpty().get()
                ObservableBoolean recentListEmpty = null;
                if (searchViewModel != null) {
                    recentListEmpty = searchViewModel.isRecentListEmpty();
                }
                // Slot 0 matches case 0 in onFieldChange, so set() on this flag marks 0x1 and
                // reruns only this branch.
                updateRegistration(0, recentListEmpty);
                boolean recentListEmptyGet = false;
                if (recentListEmpty != null) {
                    recentListEmptyGet = recentListEmpty.get();
                }
                // Inverted: an empty recent list hides mboundView4; with a null model the flag
                // reads false and the container stays visible.
                mboundView4Visibility = recentListEmptyGet ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                // read searchViewModel.isSearchListAvailable().get()
                ObservableBoolean searchListAvailable = null;
                if (searchViewModel != null) {
                    searchListAvailable = searchViewModel.isSearchListAvailable();
                }
                updateRegistration(2, searchListAvailable);
                boolean searchListAvailableGet = false;
                if (searchListAvailable != null) {
                    searchListAvailableGet = searchListAvailable.get();
                }
                searchVideosRecyclerViewVisibility = searchListAvailableGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                // read searchViewModel.progressBar.get()
                ObservableBoolean progressBarObservable = null;
                if (searchViewModel != null) {
                    progressBarObservable = searchViewModel.getProgressBar();
                }
                updateRegistration(4, progressBarObservable);
                boolean progressBarGet = false;
                if (progressBarObservable != null) {
                    progressBarGet = progressBarObservable.get();
                }
                progressBarVisibility = progressBarGet ? View.VISIBLE : View.GONE;
                // One flag drives two views in opposite directions: while loading, progressBar is
                // VISIBLE and mboundView3 is GONE.
                mboundView3Visibility = progressBarGet ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                // read searchViewModel.isRecentSearchAvailable().get()
                ObservableBoolean recentSearchAvailable = null;
                if (searchViewModel != null) {
                    recentSearchAvailable = searchViewModel.isRecentSearchAvailable();
                }
                updateRegistration(5, recentSearchAvailable);
                boolean recentSearchAvailableGet = false;
                if (recentSearchAvailable != null) {
                    recentSearchAvailableGet = recentSearchAvailable.get();
                }
                recentSearchParentClVisibility = recentSearchAvailableGet ? View.VISIBLE : View.GONE;
            }
        }
        // Views are updated under the same masks that computed their values; otherwise the
        // placeholder 0, which is VISIBLE, would be applied.
        if ((dirtyFlags & 0x2c0L) != 0) {
            // The included layout is toggled through its root view because the field holds a
            // binding, not a View.
            this.internetNotAvailable.getRoot().setVisibility(internetNotAvailableVisibility);
            this.mboundView1.setVisibility(mboundView1Visibility);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.mboundView3.setVisibility(mboundView3Visibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.mboundView4.setVisibility(mboundView4Visibility);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            this.parentCl.setVisibility(parentClVisibility);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.recentSearchParentCl.setVisibility(recentSearchParentClVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.searchVideosRecyclerView.setVisibility(searchVideosRecyclerViewVisibility);
        }
        // Runs the included layout's pending bindings after this layout's, since it keeps its own
        // dirty state.
        executeBindingsOn(internetNotAvailable);
    }
}
