/*
 * Shows or hides seven views of the filter-by-topic panel using show flags nested inside the
 * Learning value of the navigation host view model's LiveData. The read chain runs from the
 * LiveData value through getFilter and getFilterParentView to its header, apply and topics-list
 * parts, and below them to the close, label and apply-button parts. Each show flag becomes
 * View.VISIBLE or View.GONE. Setting the navigation host view model, or a LiveData change, ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings then takes those bits, re-observes
 * the LiveData and applies all seven visibilities together; setting the filter view model only
 * stores it.
 */
package com.se.module.seelectricianlearning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianlearning.BR;

public class SeelectricianlearningFilterByTopicFragmentBindingImpl extends SeelectricianlearningFilterByTopicFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every bound view in this layout is found by its tag, not through an id
        // table.
        sViewsWithIds = null;
    }
    /**
     * The panel root, in slot 0; its visibility follows the filter parent view's show flag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 3 holds a TextView without an id, and its visibility follows the filter-by-label show
     * flag.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public SeelectricianlearningFilterByTopicFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one per view with an expression: 0 root, 1 header, 2 close button, 3 label
        // text, 4 topic list, 5 apply container, 6 apply button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SeelectricianlearningFilterByTopicFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the Learning LiveData. The bindings entries
        // are cast into the parent's view fields in its parameter order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Every view here carries an expression, so each one's marker tag is cleared; the root is
        // then tagged with this binding.
        this.applyButton.setTag(null);
        this.applyCl.setTag(null);
        this.closeButton.setTag(null);
        this.filterTopicRv.setTag(null);
        this.header.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which sets every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside the 0xb mask (0x1 | 0x2 | 0x8), so the next pass recomputes all
                // seven visibilities.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, and this layout has no included bindings to check as
            // well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so a generic caller knows the variable did not belong to this
        // layout.
        if (BR.navigationHostViewModel == variableId) {
            setNavigationHostViewModel((com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel) variable);
        }
        else if (BR.filterByTopicViewModel == variableId) {
            setFilterByTopicViewModel((com.se.module.seelectricianlearning.learning.viewmodel.FilterByTopicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNavigationHostViewModel(@Nullable com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel NavigationHostViewModel) {
        this.mNavigationHostViewModel = NavigationHostViewModel;
        synchronized(this) {
            // 0x2 is inside the 0xb mask, so a new navigation host view model, even a null one,
            // makes the next pass re-read the whole chain.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.navigationHostViewModel);
        super.requestRebind();
    }
    /**
     * Only stores the reference; executeBindings never reads it, so no dirty bit or rebind is
     * needed.
     */
    public void setFilterByTopicViewModel(@Nullable com.se.module.seelectricianlearning.learning.viewmodel.FilterByTopicViewModel FilterByTopicViewModel) {
        this.mFilterByTopicViewModel = FilterByTopicViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the Learning LiveData registered in executeBindings; any other slot is
                // not observed and yields false.
                return onChangeNavigationHostViewModelLearningLiveData((androidx.lifecycle.MutableLiveData<com.se.module.seelectricianlearning.learning.models.Learning>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationHostViewModelLearningLiveData(androidx.lifecycle.MutableLiveData<com.se.module.seelectricianlearning.learning.models.Learning> NavigationHostViewModelLearningLiveData, int fieldId) {
        // LiveData observers report changes as BR._all. True tells the base class to request a
        // rebind, while other ids change nothing.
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
            // Flags are taken and zeroed under the lock, so bits ORed in during the pass wait for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass works from one view model even if the setter
        // runs meanwhile.
        com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel navigationHostViewModel = mNavigationHostViewModel;
        androidx.lifecycle.MutableLiveData<com.se.module.seelectricianlearning.learning.models.Learning> navigationHostViewModelLearningLiveData = null;
        com.se.module.seelectricianlearning.learning.models.Learning navigationHostViewModelLearningLiveDataValue = null;
        com.se.module.seelectricianlearning.learning.models.Filter navigationHostViewModelLearningLiveDataFilter = null;
        com.se.module.seelectricianlearning.learning.models.FilterParentView navigationHostViewModelLearningLiveDataFilterParentView = null;
        com.se.module.seelectricianlearning.learning.models.FilterHeaderView navigationHostViewModelLearningLiveDataFilterParentViewFilterHeaderView = null;
        com.se.module.seelectricianlearning.learning.models.ApplyParentView navigationHostViewModelLearningLiveDataFilterParentViewApplyParentView = null;
        com.se.module.seelectricianlearning.learning.models.TopicsListView navigationHostViewModelLearningLiveDataFilterParentViewTopicsListView = null;
        com.se.module.seelectricianlearning.learning.models.CloseView navigationHostViewModelLearningLiveDataFilterParentViewFilterHeaderViewCloseView = null;
        com.se.module.seelectricianlearning.learning.models.FilterByLabelView navigationHostViewModelLearningLiveDataFilterParentViewFilterHeaderViewFilterByLabelView = null;
        com.se.module.seelectricianlearning.learning.models.ApplyButtonView navigationHostViewModelLearningLiveDataFilterParentViewApplyParentViewApplyButtonView = null;
        // Every show flag starts false, so a null link anywhere above a flag leaves it false and
        // its view GONE.
        boolean navigationHostViewModelLearningLiveDataFilterParentViewShow = false;
        boolean navigationHostViewModelLearningLiveDataFilterParentViewFilterHeaderViewShow = false;
        boolean navigationHostViewModelLearningLiveDataFilterParentViewApplyParentViewShow = false;
        boolean navigationHostViewModelLearningLiveDataFilterParentViewTopicsListViewShow = false;
        boolean navigationHostViewModelLearningLiveDataFilterParentViewFilterHeaderViewCloseViewShow = false;
        boolean navigationHostViewModelLearningLiveDataFilterParentViewFilterHeaderViewFilterByLabelViewShow = false;
        boolean navigationHostViewModelLearningLiveDataFilterParentViewApplyParentViewApplyButtonViewShow = false;
        // These ints are overwritten inside the masked block before the setters use them; 0 only
        // fills the declaration.
        int navigationHostViewModelLearningLiveDataFilterParentViewShowVISIBLEGONE = 0;
        int navigationHostViewModelLearningLiveDataFilterParentViewFilterHeaderViewShowVISIBLEGONE = 0;
        int navigationHostViewModelLearningLiveDataFilterParentViewApplyParentViewShowVISIBLEGONE = 0;
        int navigationHostViewModelLearningLiveDataFilterParentViewTopicsListViewShowVISIBLEGONE = 0;
        int navigationHostViewModelLearningLiveDataFilterParentViewFilterHeaderViewCloseViewShowVISIBLEGONE = 0;
        int navigationHostViewModelLearningLiveDataFilterParentViewFilterHeaderViewFilterByLabelViewShowVISIBLEGONE = 0;
        int navigationHostViewModelLearningLiveDataFilterParentViewApplyParentViewApplyButtonViewShowVISIBLEGONE = 0;

        // 0xb = 0x1 | 0x2 | 0x8, which covers a LiveData change, a new navigation host view model
        // or a full invalidation. Example: after setNavigationHostViewModel the flags are 0x2, and
        // 0x2 & 0xb = 0x2, so the chain is read again.
        if ((dirtyFlags & 0xbL) != 0) {



                if (navigationHostViewModel != null) {
                    // read navigationHostViewModel.learningLiveData
                    navigationHostViewModelLearningLiveData = navigationHostViewModel.getLearningLiveData();
                }
                // Passing null when there is no view model drops the old observer. Otherwise
                // observation moves to the LiveData returned now, so the LiveData of a replaced
                // view model stops triggering rebinds.
                updateLiveDataRegistration(0, navigationHostViewModelLearningLiveData);


                // LiveData.getValue returns null until a value has been set, which leaves every
                // flag below false.
                if (navigationHostViewModelLearningLiveData != null) {
                    // read navigationHostViewModel.learningLiveData.getValue()
                    navigationHostViewModelLearningLiveDataValue = navigationHostViewModelLearningLiveData.getValue();
                }


                // Each link is read only when its parent is non-null. A break anywhere, such as
                // getFilter returning null, stops the chain there.
                if (navigationHostViewModelLearningLiveDataValue != null) {
                    // read navigationHostViewModel.learningLiveData.getValue().getFilter()
                    navigationHostViewModelLearningLiveDataFilter = navigationHostViewModelLearningLiveDataValue.getFilter();
                }


                if (navigationHostViewModelLearningLiveDataFilter != null) {
                    // read navigationHostViewModel.learningLiveData.getValue().getFilter().getFilterParentView()
                    navigationHostViewModelLearningLiveDataFilterParentView = navigationHostViewModelLearningLiveDataFilter.getFilterParentView();
                }


                // A single guarded block fetches the parent view's three children together with
                // its own show flag.
                if (navigationHostViewModelLearningLiveDataFilterParentView != null) {
                    // read navigationHostViewModel.learningLiveData.getValue().getFilter().getFilterParentView().getFilterHeaderView()
                    navigationHostViewModelLearningLiveDataFilterParentViewFilterHeaderView = navigationHostViewModelLearningLiveDataFilterParentView.getFilterHeaderView();
                    // read navigationHostViewModel.learningLiveData.getValue().getFilter().getFilterParentView().getApplyParentView()
                    navigationHostViewModelLearningLiveDataFilterParentViewApplyParentView = navigationHostViewModelLearningLiveDataFilterParentView.getApplyParentView();
                    // read navigationHostViewModel.learningLiveData.getValue().getFilter().getFilterParentView().getTopicsListView()
                    navigationHostViewModelLearningLiveDataFilterParentViewTopicsListView = navigationHostViewModelLearningLiveDataFilterParentView.getTopicsListView();
                    // read navigationHostViewModel.learningLiveData.getValue().getFilter().getFilterParentView().getShow()
                    navigationHostViewModelLearningLiveDataFilterParentViewShow = navigationHostViewModelLearningLiveDataFilterParentView.getShow();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(navigationHostViewModelLearningLiveDataFilterParentViewShow) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // The header's children are read only when the header exists; otherwise the close
                // and label flags stay false.
                if (navigationHostViewModelLearningLiveDataFilterParentViewFilterHeaderView != null) {
                    // read navigationHostViewModel.learningLiveData.getValue().getFilter().getFilterParentView().getFilterHeaderView().getCloseView()
                    navigationHostViewModelLearningLiveDataFilterParentViewFilterHeaderViewCloseView = navigationHostViewModelLearningLiveDataFilterParentViewFilterHeaderView.getCloseView();
                    // read navigationHostViewModel.learningLiveData.getValue().getFilter().getFilterParentView().getFilterHeaderView().getFilterByLabelView()
                    navigationHostViewModelLearningLiveDataFilterParentViewFilterHeaderViewFilterByLabelView = navigationHostViewModelLearningLiveDataFilterParentViewFilterHeaderView.getFilterByLabelView();
                    // read navigationHostViewModel.learningLiveData.getValue().getFilter().getFilterParentView().getFilterHeaderView().getShow()
                    navigationHostViewModelLearningLiveDataFilterParentViewFilterHeaderViewShow = navigationHostViewModelLearningLiveDataFilterParentViewFilterHeaderView.getShow();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(navigationHostViewModelLearningLiveDataFilterParentViewFilterHeaderViewShow) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // Without an apply parent view, both the apply container and the apply button end
                // up GONE.
                if (navigationHostViewModelLearningLiveDataFilterParentViewApplyParentView != null) {
                    // read navigationHostViewModel.learningLiveData.getValue().getFilter().getFilterParentView().getApplyParentView().getApplyButtonView()
                    navigationHostViewModelLearningLiveDataFilterParentViewApplyParentViewApplyButtonView = navigationHostViewModelLearningLiveDataFilterParentViewApplyParentView.getApplyButtonView();
                    // read navigationHostViewModel.learningLiveData.getValue().getFilter().getFilterParentView().getApplyParentView().getShow()
                    navigationHostViewModelLearningLiveDataFilterParentViewApplyParentViewShow = navigationHostViewModelLearningLiveDataFilterParentViewApplyParentView.getShow();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(navigationHostViewModelLearningLiveDataFilterParentViewApplyParentViewShow) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // A missing topics-list view hides the topic RecyclerView.
                if (navigationHostViewModelLearningLiveDataFilterParentViewTopicsListView != null) {
                    // read navigationHostViewModel.learningLiveData.getValue().getFilter().getFilterParentView().getTopicsListView().getShow()
                    navigationHostViewModelLearningLiveDataFilterParentViewTopicsListViewShow = navigationHostViewModelLearningLiveDataFilterParentViewTopicsListView.getShow();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(navigationHostViewModelLearningLiveDataFilterParentViewTopicsListViewShow) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read navigationHostViewModel.learningLiveData.getValue().getFilter().getFilterParentView().getShow() ? View.VISIBLE : View.GONE
                navigationHostViewModelLearningLiveDataFilterParentViewShowVISIBLEGONE = ((navigationHostViewModelLearningLiveDataFilterParentViewShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // The close view's flag is read only when the header supplied one. The conversions
                // above turn true into View.VISIBLE (0) and false into View.GONE (8), and GONE
                // also takes the view out of layout.
                if (navigationHostViewModelLearningLiveDataFilterParentViewFilterHeaderViewCloseView != null) {
                    // read navigationHostViewModel.learningLiveData.getValue().getFilter().getFilterParentView().getFilterHeaderView().getCloseView().getShow()
                    navigationHostViewModelLearningLiveDataFilterParentViewFilterHeaderViewCloseViewShow = navigationHostViewModelLearningLiveDataFilterParentViewFilterHeaderViewCloseView.getShow();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(navigationHostViewModelLearningLiveDataFilterParentViewFilterHeaderViewCloseViewShow) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // The same guarded read for the filter-by-label view; its result drives
                // mboundView3, the label TextView.
                if (navigationHostViewModelLearningLiveDataFilterParentViewFilterHeaderViewFilterByLabelView != null) {
                    // read navigationHostViewModel.learningLiveData.getValue().getFilter().getFilterParentView().getFilterHeaderView().getFilterByLabelView().getShow()
                    navigationHostViewModelLearningLiveDataFilterParentViewFilterHeaderViewFilterByLabelViewShow = navigationHostViewModelLearningLiveDataFilterParentViewFilterHeaderViewFilterByLabelView.getShow();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(navigationHostViewModelLearningLiveDataFilterParentViewFilterHeaderViewFilterByLabelViewShow) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read navigationHostViewModel.learningLiveData.getValue().getFilter().getFilterParentView().getFilterHeaderView().getShow() ? View.VISIBLE : View.GONE
                navigationHostViewModelLearningLiveDataFilterParentViewFilterHeaderViewShowVISIBLEGONE = ((navigationHostViewModelLearningLiveDataFilterParentViewFilterHeaderViewShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read navigationHostViewModel.learningLiveData.getValue().getFilter().getFilterParentView().getApplyParentView().getShow() ? View.VISIBLE : View.GONE
                navigationHostViewModelLearningLiveDataFilterParentViewApplyParentViewShowVISIBLEGONE = ((navigationHostViewModelLearningLiveDataFilterParentViewApplyParentViewShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read navigationHostViewModel.learningLiveData.getValue().getFilter().getFilterParentView().getTopicsListView().getShow() ? View.VISIBLE : View.GONE
                navigationHostViewModelLearningLiveDataFilterParentViewTopicsListViewShowVISIBLEGONE = ((navigationHostViewModelLearningLiveDataFilterParentViewTopicsListViewShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // The last link sits two levels under the apply parent: the apply button's own
                // show flag.
                if (navigationHostViewModelLearningLiveDataFilterParentViewApplyParentViewApplyButtonView != null) {
                    // read navigationHostViewModel.learningLiveData.getValue().getFilter().getFilterParentView().getApplyParentView().getApplyButtonView().getShow()
                    navigationHostViewModelLearningLiveDataFilterParentViewApplyParentViewApplyButtonViewShow = navigationHostViewModelLearningLiveDataFilterParentViewApplyParentViewApplyButtonView.getShow();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(navigationHostViewModelLearningLiveDataFilterParentViewApplyParentViewApplyButtonViewShow) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read navigationHostViewModel.learningLiveData.getValue().getFilter().getFilterParentView().getFilterHeaderView().getCloseView().getShow() ? View.VISIBLE : View.GONE
                navigationHostViewModelLearningLiveDataFilterParentViewFilterHeaderViewCloseViewShowVISIBLEGONE = ((navigationHostViewModelLearningLiveDataFilterParentViewFilterHeaderViewCloseViewShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read navigationHostViewModel.learningLiveData.getValue().getFilter().getFilterParentView().getFilterHeaderView().getFilterByLabelView().getShow() ? View.VISIBLE : View.GONE
                navigationHostViewModelLearningLiveDataFilterParentViewFilterHeaderViewFilterByLabelViewShowVISIBLEGONE = ((navigationHostViewModelLearningLiveDataFilterParentViewFilterHeaderViewFilterByLabelViewShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read navigationHostViewModel.learningLiveData.getValue().getFilter().getFilterParentView().getApplyParentView().getApplyButtonView().getShow() ? View.VISIBLE : View.GONE
                navigationHostViewModelLearningLiveDataFilterParentViewApplyParentViewApplyButtonViewShowVISIBLEGONE = ((navigationHostViewModelLearningLiveDataFilterParentViewApplyParentViewApplyButtonViewShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Uses the same 0xb mask as the compute block, so the setters run only after fresh values
        // have been computed.
        if ((dirtyFlags & 0xbL) != 0) {

            // Each view gets its own value. A parent that is GONE hides its children on screen
            // whatever their flags say. Example: parent show false with header show true gives a
            // GONE root and a VISIBLE header, so nothing of the panel is drawn.
            this.applyButton.setVisibility(navigationHostViewModelLearningLiveDataFilterParentViewApplyParentViewApplyButtonViewShowVISIBLEGONE);
            this.applyCl.setVisibility(navigationHostViewModelLearningLiveDataFilterParentViewApplyParentViewShowVISIBLEGONE);
            this.closeButton.setVisibility(navigationHostViewModelLearningLiveDataFilterParentViewFilterHeaderViewCloseViewShowVISIBLEGONE);
            this.filterTopicRv.setVisibility(navigationHostViewModelLearningLiveDataFilterParentViewTopicsListViewShowVISIBLEGONE);
            this.header.setVisibility(navigationHostViewModelLearningLiveDataFilterParentViewFilterHeaderViewShowVISIBLEGONE);
            // The root's visibility comes from the filter parent view, so a missing Learning
            // value, Filter or parent view hides the whole panel.
            this.mboundView0.setVisibility(navigationHostViewModelLearningLiveDataFilterParentViewShowVISIBLEGONE);
            this.mboundView3.setVisibility(navigationHostViewModelLearningLiveDataFilterParentViewFilterHeaderViewFilterByLabelViewShowVISIBLEGONE);
        }
    }
    /**
     * All bits are set at construction, so hasPendingBindings reports pending work until the
     * constructor's invalidateAll replaces them with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
