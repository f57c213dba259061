/*
 * Fills the new-grid screen binding and keeps its views in sync with the view model and country
 * through a bit mask of dirty flags. Setters and observable-change callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the mask, and reruns
 * only the blocks whose bits are set. The country selects three strings, and three
 * ObservableBooleans on the view model show or hide the module, row and installation-type views.
 * Every read and write of the mask happens under the instance lock, so a change made during a pass
 * leaves its bits for the next pass.
 */
package com.se.module.seeasylabel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.se.module.seeasylabel.BR;
import com.se.module.seeasylabel.R;

public class SeeasylabelNewGridScreenBindingImpl extends SeeasylabelNewGridScreenBinding  {

    /**
     * No included sub-layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array, here slots 11 to 19. Slots 0 to 10 are the
     * root and the views that binding expressions write to, and the constructor clears their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.create_label_steps, 11);
        sViewsWithIds.put(R.id.create_project_scrollview, 12);
        sViewsWithIds.put(R.id.choose_pan_icon, 13);
        sViewsWithIds.put(R.id.tv_choose_pan, 14);
        sViewsWithIds.put(R.id.recyclerview_electric_pan_type, 15);
        sViewsWithIds.put(R.id.tv_choose_installation, 16);
        sViewsWithIds.put(R.id.select_installation_type, 17);
        sViewsWithIds.put(R.id.create_labeling_container, 18);
        sViewsWithIds.put(R.id.btn_next, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root's hierarchy once and returns an array of 20 views, indexed by the
     * slot numbers used below.
     */
    public SeeasylabelNewGridScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 reserves listener slots 0, 1 and 2, which match the updateRegistration calls and the
     * cases in onFieldChange. Each array index goes to the constructor parameter of the same view,
     * for example slot 19 becomes btnNext.
     */
    private SeeasylabelNewGridScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (com.se.module.seeasylabel.components.CreateGridSteps) bindings[11]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RadioGroup) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views, leaving the tag free for
        // other code.
        this.chooseInstallationIcon.setTag(null);
        this.chooseNbrOfModuleIcon.setTag(null);
        this.chooseNbrOfRowsIcon.setTag(null);
        this.installationTypeLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerviewNbrModule.setTag(null);
        this.recyclerviewNbrRows.setTag(null);
        this.tvChooseNbrOfModule.setTag(null);
        this.tvChooseNbrOfRows.setTag(null);
        this.type1.setTag(null);
        this.type2.setTag(null);
        // Links the root view to this binding, so a later bind call on the same root can find it.
        setRootTag(root);
        // Forces a first full pass, so every text and visibility is set before any variable is
        // assigned.
        invalidateAll();
    }

    /**
     * Assigns 0x20 instead of OR-ing it. Every mask tested in executeBindings (0x28, 0x31, 0x32,
     * 0x34, 0x37) contains 0x20, so the next pass reruns every block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit, including the initial all-ones value, is still
     * unprocessed.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.countryObj == variableId) {
            setCountryObj((com.se.module.seeasylabel.models.offer.BaseOffer.BaseCountry) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.se.module.seeasylabel.startProjectScreen.NewGridActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 only appears in mask 0x28, so a new country refreshes the three texts and none of
     * the visibilities.
     */
    public void setCountryObj(@Nullable com.se.module.seeasylabel.models.offer.BaseOffer.BaseCountry CountryObj) {
        this.mCountryObj = CountryObj;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.countryObj);
        super.requestRebind();
    }
    /**
     * Bit 0x10 appears in 0x31, 0x32 and 0x34, so a new view model rereads all three observables
     * and re-registers their listeners.
     */
    public void setViewModel(@Nullable com.se.module.seeasylabel.startProjectScreen.NewGridActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration, so slot 0 is the module flag, 1 the
     * rows flag and 2 the installation-type flag. Other ids return false and trigger no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsModuleTypeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsRowsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsInstallationTypeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change notification (BR._all, which ObservableBoolean sends on set) marks
     * bit 0x1 and returns true to request a rebind.
     */
    private boolean onChangeViewModelIsModuleTypeVisible(androidx.databinding.ObservableBoolean ViewModelIsModuleTypeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the module flag, with bit 0x2 for the rows flag.
     */
    private boolean onChangeViewModelIsRowsVisible(androidx.databinding.ObservableBoolean ViewModelIsRowsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule again, with bit 0x4 for the installation-type flag.
     */
    private boolean onChangeViewModelIsInstallationTypeVisible(androidx.databinding.ObservableBoolean ViewModelIsInstallationTypeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a local copy of the mask and resets it under the lock. Bits set by another thread
     * after this point survive for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String countryObjDEType1Text = null;
        java.lang.String countryObjDEChooseInstallationIconText = null;
        java.lang.String countryObjDEType2Text = null;
        com.se.module.seeasylabel.models.offer.BaseOffer.BaseCountry countryObj = mCountryObj;
        boolean countryObjDE = false;
        int viewModelIsModuleTypeVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsRowsVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsInstallationTypeVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsModuleTypeVisible = null;
        androidx.databinding.ObservableBoolean viewModelIsRowsVisible = null;
        androidx.databinding.ObservableBoolean viewModelIsInstallationTypeVisible = null;
        boolean viewModelIsModuleTypeVisibleGet = false;
        boolean viewModelIsRowsVisibleGet = false;
        boolean viewModelIsInstallationTypeVisibleGet = false;
        com.se.module.seeasylabel.startProjectScreen.NewGridActivityViewModel viewModel = mViewModel;

        // Runs for a new country or for invalidate-all. For example, country DE picks the
        // flush-mounted and wall-mounted texts and the installation-type icon, while any other
        // country, or null, picks monophase, triphase and the phase icon.
        if ((dirtyFlags & 0x28L) != 0) {

                // read countryObj == BaseCountry.DE
                countryObjDE = (countryObj) == (com.se.module.seeasylabel.models.offer.BaseOffer.BaseCountry.DE);
            if((dirtyFlags & 0x28L) != 0) {
                if(countryObjDE) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }

                countryObjDEType1Text = type1.getResources().getString((countryObjDE) ? (R.string.seeasylabel_flush_mounted_with_new_line) : (R.string.seeasylabel_monophase));
                countryObjDEChooseInstallationIconText = chooseInstallationIcon.getResources().getString((countryObjDE) ? (R.string.seeasylabel_installation_type_icon) : (R.string.seeasylabel_icon_phase_icon));
                countryObjDEType2Text = type2.getResources().getString((countryObjDE) ? (R.string.seeasylabel_wall_mounted_with_new_line) : (R.string.seeasylabel_triphase));
        }
        // 0x37 is the union of every bit that affects a visibility block, so none of the three
        // blocks run when only the country changed.
        if ((dirtyFlags & 0x37L) != 0) {

            // With a null view model the observable stays null, Get stays false and the views
            // become GONE. updateRegistration moves listener slot 0 to the current observable and
            // drops the one from the previous view model.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isModuleTypeVisible
                        viewModelIsModuleTypeVisible = viewModel.isModuleTypeVisible();
                    }
                    updateRegistration(0, viewModelIsModuleTypeVisible);

                    if (viewModelIsModuleTypeVisible != null) {
                        viewModelIsModuleTypeVisibleGet = viewModelIsModuleTypeVisible.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelIsModuleTypeVisibleGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // GONE rather than INVISIBLE, so the hidden views also give up their layout
                    // space.
                    viewModelIsModuleTypeVisibleViewVISIBLEViewGONE = ((viewModelIsModuleTypeVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same pattern for the rows flag, using listener slot 1 and dirty bit 0x2.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRowsVisible
                        viewModelIsRowsVisible = viewModel.isRowsVisible();
                    }
                    updateRegistration(1, viewModelIsRowsVisible);

                    if (viewModelIsRowsVisible != null) {
                        viewModelIsRowsVisibleGet = viewModelIsRowsVisible.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelIsRowsVisibleGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    viewModelIsRowsVisibleViewVISIBLEViewGONE = ((viewModelIsRowsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same pattern for the installation-type flag, using listener slot 2 and dirty bit
            // 0x4.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isInstallationTypeVisible
                        viewModelIsInstallationTypeVisible = viewModel.isInstallationTypeVisible();
                    }
                    updateRegistration(2, viewModelIsInstallationTypeVisible);

                    if (viewModelIsInstallationTypeVisible != null) {
                        viewModelIsInstallationTypeVisibleGet = viewModelIsInstallationTypeVisible.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelIsInstallationTypeVisibleGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    viewModelIsInstallationTypeVisibleViewVISIBLEViewGONE = ((viewModelIsInstallationTypeVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Writes the strings resolved above. The masks match, so these locals are always set when
        // this runs.
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chooseInstallationIcon, countryObjDEChooseInstallationIconText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type1, countryObjDEType1Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type2, countryObjDEType2Text);
        }
        // The icon, label and list for the number of modules share one visibility and always show
        // or hide together.
        if ((dirtyFlags & 0x31L) != 0) {

            this.chooseNbrOfModuleIcon.setVisibility(viewModelIsModuleTypeVisibleViewVISIBLEViewGONE);
            this.recyclerviewNbrModule.setVisibility(viewModelIsModuleTypeVisibleViewVISIBLEViewGONE);
            this.tvChooseNbrOfModule.setVisibility(viewModelIsModuleTypeVisibleViewVISIBLEViewGONE);
        }
        // The row icon, label and list likewise move together.
        if ((dirtyFlags & 0x32L) != 0) {

            this.chooseNbrOfRowsIcon.setVisibility(viewModelIsRowsVisibleViewVISIBLEViewGONE);
            this.recyclerviewNbrRows.setVisibility(viewModelIsRowsVisibleViewVISIBLEViewGONE);
            this.tvChooseNbrOfRows.setVisibility(viewModelIsRowsVisibleViewVISIBLEViewGONE);
        }
        // One flag controls the whole installation-type layout.
        if ((dirtyFlags & 0x34L) != 0) {

            this.installationTypeLayout.setVisibility(viewModelIsInstallationTypeVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.isModuleTypeVisible
        0x2L: viewModel.isRowsVisible
        0x4L: viewModel.isInstallationTypeVisible
        0x8L: countryObj
        0x10L: viewModel
        0x20L: invalidate all
    flag mapping end*/
}
