/*
 * Binds the additional-details form to SEElectricianRewardsMainActivityViewModel and shows or
 * hides each heading, address, ID card and UPI section based on the CountryJSON held in the view
 * model's jsonDynamicUI LiveData. The constructor maps the layout's 73 view slots into the parent
 * binding's fields and then forces a full bind. setMainActivityViewModel, new LiveData values and
 * changes in the header and no-internet includes each set a bit in mDirtyFlags and request a
 * rebind. executeBindings takes a copy of those bits, follows the configuration chain with null
 * checks, and turns each show flag into VISIBLE or GONE along with input limits and types. It then
 * runs the two included bindings. Every read and write of mDirtyFlags happens while holding the
 * lock on this binding.
 */
package com.se.module.seelectricianrewards.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.main.models.AdditionalDetails;
import com.se.module.seelectricianrewards.main.models.AddressLabel;
import com.se.module.seelectricianrewards.main.models.CityLabel;
import com.se.module.seelectricianrewards.main.models.CityView;
import com.se.module.seelectricianrewards.main.models.CountryJSON;
import com.se.module.seelectricianrewards.main.models.DistrictLabel;
import com.se.module.seelectricianrewards.main.models.DistrictView;
import com.se.module.seelectricianrewards.main.models.FullAddressLabel;
import com.se.module.seelectricianrewards.main.models.FullAddressView;
import com.se.module.seelectricianrewards.main.models.HeadingText;
import com.se.module.seelectricianrewards.main.models.HouseNumberLabel;
import com.se.module.seelectricianrewards.main.models.HouseNumberView;
import com.se.module.seelectricianrewards.main.models.IDCardOneView;
import com.se.module.seelectricianrewards.main.models.IDCardTwoView;
import com.se.module.seelectricianrewards.main.models.InformationIcon;
import com.se.module.seelectricianrewards.main.models.PinCodeLabel;
import com.se.module.seelectricianrewards.main.models.PinCodeView;
import com.se.module.seelectricianrewards.main.models.StateLabel;
import com.se.module.seelectricianrewards.main.models.StateView;
import com.se.module.seelectricianrewards.main.models.UPIIDView;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

/**
 * Dirty bits used by this binding: 0x1 means the jsonDynamicUI LiveData changed, 0x2 the
 * no-internet include changed, 0x4 the header include changed, 0x8 a view model was set, and 0x10
 * a full invalidation was requested. Only the bits in the mask 0x19 cause the form views to be
 * recomputed; 0x2 and 0x4 lead only to the includes being rebound.
 */
public class SeelectricianrewardsAdditionalDetailsFragmentBindingImpl extends SeelectricianrewardsAdditionalDetailsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot count of 73 matches the array size that mapBindings fills. The root at slot 0
        // includes the header layout into slot 28 and the no-internet layout into slot 29, and the
        // constructor casts those slots to their binding types.
        sIncludes = new ViewDataBinding.IncludedLayouts(73);
        sIncludes.setIncludes(0, 
            new String[] {"seelectricianrewards_header", "seelectricianrewards_no_internet_layout"},
            new int[] {28, 29},
            new int[] {R.layout.seelectricianrewards_header,
                R.layout.seelectricianrewards_no_internet_layout});
        // Views that have ids but no binding expressions are registered here with fixed slots from
        // 25 to 72, so mapBindings still places them in the array. For example, btn_save goes to
        // slot 71 and is the first view passed to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        // Slots 25 to 27 hold the roots of the document-image layouts. The constructor wraps each
        // of them with SeelectricianrewardsDocumentImageBinding.bind, or passes null when the slot
        // is empty.
        sViewsWithIds.put(R.id.layout_id_card_one_img, 25);
        sViewsWithIds.put(R.id.layout_id_card_two_img_1, 26);
        sViewsWithIds.put(R.id.layout_id_card_two_img_2, 27);
        sViewsWithIds.put(R.id.constraint_nested_scroll_parent, 30);
        sViewsWithIds.put(R.id.detailsAddressCl, 31);
        sViewsWithIds.put(R.id.constraint_details, 32);
        sViewsWithIds.put(R.id.txt_id_card_one, 33);
        sViewsWithIds.put(R.id.txt_card_one_under_verification, 34);
        sViewsWithIds.put(R.id.constraint_id_card_one, 35);
        sViewsWithIds.put(R.id.constraint_invalid_card_one, 36);
        sViewsWithIds.put(R.id.img_info11, 37);
        sViewsWithIds.put(R.id.tv_retailer_empty_msg11, 38);
        sViewsWithIds.put(R.id.constraint_id_card_one_upload_1, 39);
        sViewsWithIds.put(R.id.seelectricianrewardsTextview24, 40);
        sViewsWithIds.put(R.id.seelectricianrewardsTextview25, 41);
        sViewsWithIds.put(R.id.seelectricianrewardsTextview27, 42);
        sViewsWithIds.put(R.id.constraint_invalid_upload_card_one, 43);
        sViewsWithIds.put(R.id.img_info21, 44);
        sViewsWithIds.put(R.id.tv_retailer_empty_msg21, 45);
        sViewsWithIds.put(R.id.txt_id_card_two, 46);
        sViewsWithIds.put(R.id.txt_card_two_under_verification, 47);
        sViewsWithIds.put(R.id.constraint_id_card_two, 48);
        sViewsWithIds.put(R.id.constraint_id_card_two_upload, 49);
        sViewsWithIds.put(R.id.constraint_invalid_card_two, 50);
        sViewsWithIds.put(R.id.img_info12, 51);
        sViewsWithIds.put(R.id.tv_retailer_empty_msg12, 52);
        sViewsWithIds.put(R.id.constraint_id_card_two_upload_1, 53);
        sViewsWithIds.put(R.id.seelectricianrewardsTextview31, 54);
        sViewsWithIds.put(R.id.seelectricianrewardsTextview32, 55);
        sViewsWithIds.put(R.id.seelectricianrewardsTextview33, 56);
        sViewsWithIds.put(R.id.constraint_invalid_upload_card_two, 57);
        sViewsWithIds.put(R.id.img_info22, 58);
        sViewsWithIds.put(R.id.tv_retailer_empty_msg22, 59);
        sViewsWithIds.put(R.id.txt_upi, 60);
        sViewsWithIds.put(R.id.constraint_upi_1, 61);
        sViewsWithIds.put(R.id.constraint_invalid_card_three, 62);
        sViewsWithIds.put(R.id.img_info13, 63);
        sViewsWithIds.put(R.id.tv_retailer_empty_msg13, 64);
        sViewsWithIds.put(R.id.constraint_address, 65);
        sViewsWithIds.put(R.id.etxt_house, 66);
        sViewsWithIds.put(R.id.etxt_full_address, 67);
        sViewsWithIds.put(R.id.state_spinner, 68);
        sViewsWithIds.put(R.id.city_spinner, 69);
        sViewsWithIds.put(R.id.constraint_save_layout, 70);
        sViewsWithIds.put(R.id.btn_save, 71);
        sViewsWithIds.put(R.id.progressBar, 72);
    }

    /**
     * Public entry point: collects every view under root into a 73-slot array using the include
     * and id tables above, then passes that array to the private constructor.
     */
    public SeelectricianrewardsAdditionalDetailsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 73, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array. Each slot is cast to the view type the parent binding
     * expects at that position.
     */
    private SeelectricianrewardsAdditionalDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching ids 0 to 2 in onFieldChange.
        // Every cast below must agree with the view actually stored in that slot, otherwise
        // construction fails with ClassCastException.
        super(bindingComponent, root, 3
            , (Button) bindings[71]
            , (Spinner) bindings[69]
            , (ConstraintLayout) bindings[65]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[22]
            , (ConstraintLayout) bindings[32]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[35]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[39]
            , (ConstraintLayout) bindings[48]
            , (ConstraintLayout) bindings[49]
            , (ConstraintLayout) bindings[53]
            , (ConstraintLayout) bindings[36]
            , (ConstraintLayout) bindings[62]
            , (ConstraintLayout) bindings[50]
            , (ConstraintLayout) bindings[43]
            , (ConstraintLayout) bindings[57]
            , (NestedScrollView) bindings[30]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[70]
            , (ConstraintLayout) bindings[20]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[61]
            , (ConstraintLayout) bindings[31]
            , (AppCompatEditText) bindings[24]
            , (AppCompatEditText) bindings[67]
            , (AppCompatEditText) bindings[66]
            , (AppCompatEditText) bindings[4]
            , (AppCompatEditText) bindings[7]
            , (AppCompatEditText) bindings[18]
            , (AppCompatEditText) bindings[10]
            , (TextView) bindings[37]
            , (TextView) bindings[51]
            , (TextView) bindings[63]
            , (TextView) bindings[44]
            , (TextView) bindings[58]
            , (SeelectricianrewardsHeaderBinding) bindings[28]
            , (bindings[25] != null) ? SeelectricianrewardsDocumentImageBinding.bind((View) bindings[25]) : null
            , (bindings[26] != null) ? SeelectricianrewardsDocumentImageBinding.bind((View) bindings[26]) : null
            , (bindings[27] != null) ? SeelectricianrewardsDocumentImageBinding.bind((View) bindings[27]) : null
            , (SeelectricianrewardsNoInternetLayoutBinding) bindings[29]
            , (ProgressBar) bindings[72]
            , (TextView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[40]
            , (TextView) bindings[41]
            , (TextView) bindings[42]
            , (TextView) bindings[54]
            , (TextView) bindings[55]
            , (TextView) bindings[56]
            , (Spinner) bindings[68]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[23]
            , (AppCompatTextView) bindings[2]
            , (TextView) bindings[38]
            , (TextView) bindings[52]
            , (TextView) bindings[64]
            , (TextView) bindings[45]
            , (TextView) bindings[59]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[34]
            , (AppCompatTextView) bindings[47]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[33]
            , (AppCompatTextView) bindings[46]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[60]
            );
        // Clears the tags that marked this and the following views for slot mapping. Only views
        // that receive binding expressions are listed here.
        this.constraintCardOne.setTag(null);
        this.constraintCardTwo.setTag(null);
        this.constraintCardTwoImages.setTag(null);
        this.constraintCitySpinner.setTag(null);
        this.constraintFullAddress.setTag(null);
        this.constraintHouse.setTag(null);
        this.constraintIdCardOneUpload.setTag(null);
        this.constraintParentLayout.setTag(null);
        this.constraintPincode.setTag(null);
        this.constraintStateSpinner.setTag(null);
        this.constraintUpi.setTag(null);
        this.etxtDistrict.setTag(null);
        this.etxtIdCardOne.setTag(null);
        this.etxtIdCardTwo.setTag(null);
        this.etxtPincode.setTag(null);
        this.etxtUpi.setTag(null);
        // Registers the header binding as contained by this one, so it is rebound from this
        // binding's executeBindings pass.
        setContainedBinding(this.layoutHeader);
        // The no-internet include is registered the same way and is rebound together with the
        // header at the end of every pass.
        setContainedBinding(this.noInternetLayout);
        this.seelectricianrewardsTextview21.setTag(null);
        this.seelectricianrewardsTextview23.setTag(null);
        this.tvCity.setTag(null);
        this.tvDistrict.setTag(null);
        this.tvRetailerDetails.setTag(null);
        this.tvState.setTag(null);
        this.txtFullAddress.setTag(null);
        this.txtHouse.setTag(null);
        this.txtPincode.setTag(null);
        // Tags root with this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // Triggers the first full bind. This also replaces the all-ones starting value of
        // mDirtyFlags with just the 0x10 bit.
        invalidateAll();
    }

    /**
     * Marks everything stale by assigning 0x10 rather than OR-ing it in. No pending work is lost,
     * because 0x10 falls inside the 0x19 mask and on its own recomputes every form view. Both
     * includes are invalidated too, and a rebind is then scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        layoutHeader.invalidateAll();
        noInternetLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit set or if either include has pending
     * bindings. The local check runs under the lock; the two child checks run outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts here, including 0x2 and 0x4, even though those two bits do not
            // recompute the form views.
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
     * Accepts only BR.mainActivityViewModel and returns false for every other id, so the caller
     * can tell the variable was not used. A value of another type fails the cast with
     * ClassCastException, while null is passed through as a valid value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mainActivityViewModel == variableId) {
            setMainActivityViewModel((SEElectricianRewardsMainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, sets bit 0x8, notifies listeners of this binding and schedules a
     * rebind. The jsonDynamicUI LiveData inside the view model is read and observed only later,
     * when executeBindings runs.
     */
    @Override
    public void setMainActivityViewModel(@Nullable SEElectricianRewardsMainActivityViewModel MainActivityViewModel) {
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mainActivityViewModel);
        super.requestRebind();
    }

    /**
     * Forwards the lifecycle owner to both includes as well, so their LiveData-driven bindings
     * follow the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeader.setLifecycleOwner(lifecycleOwner);
        noInternetLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes change events by local field id: 0 is the jsonDynamicUI LiveData, 1 the no-internet
     * include and 2 the header include. A return value of true asks for a rebind, and any unknown
     * id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast is unchecked, so it depends on local field 0 only ever being registered
                // with jsonDynamicUI in executeBindings.
                return onChangeMainActivityViewModelJsonDynamicUI((LiveData<CountryJSON>) object, fieldId);
            case 1 :
                return onChangeNoInternetLayout((SeelectricianrewardsNoInternetLayoutBinding) object, fieldId);
            case 2 :
                return onChangeLayoutHeader((SeelectricianrewardsHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object changes (BR._all) set bit 0x1 and return true. Any other field id is
     * ignored and returns false.
     */
    private boolean onChangeMainActivityViewModelJsonDynamicUI(LiveData<CountryJSON> MainActivityViewModelJsonDynamicUI, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 on a whole-object change of the no-internet include. That bit lies outside the
     * 0x19 mask, so the form views are left as they are and only the include's own bindings run
     * again.
     */
    private boolean onChangeNoInternetLayout(SeelectricianrewardsNoInternetLayoutBinding NoInternetLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4 for the header include, following the same rule: it triggers a rebind but no
     * recomputation of the form views.
     */
    private boolean onChangeLayoutHeader(SeelectricianrewardsHeaderBinding LayoutHeader, int fieldId) {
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
        // Copies the flags and clears them under the lock, so a change that arrives during this
        // pass sets fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model field once, so the whole pass works on a single instance even if
        // setMainActivityViewModel runs in the meantime.
        SEElectricianRewardsMainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        // Each local starts at its fallback value. That fallback reaches the views whenever any
        // link in the chain is null (view model, jsonDynamicUI, its value, getAdditionalDetails or
        // the section object): show flags false and so GONE, max lengths 0, input types number,
        // and pincode action Done.
        LiveData<CountryJSON> jsonDynamicUI = null;
        CountryJSON countryJson = null;
        AdditionalDetails additionalDetails = null;
        FullAddressView fullAddressView = null;
        InformationIcon informationIcon = null;
        UPIIDView upiIdView = null;
        IDCardOneView idCardOneView = null;
        UPIIDView upiIdViewForMaxLength = null;
        DistrictView districtView = null;
        StateView stateView = null;
        AddressLabel addressLabel = null;
        CityView cityView = null;
        HeadingText headingText = null;
        HouseNumberView houseNumberView = null;
        PinCodeView pinCodeView = null;
        IDCardTwoView idCardTwoView = null;
        FullAddressLabel fullAddressLabel = null;
        DistrictLabel districtLabel = null;
        StateLabel stateLabel = null;
        CityLabel cityLabel = null;
        HouseNumberLabel houseNumberLabel = null;
        PinCodeLabel pinCodeLabel = null;
        String idCardOneInputType = null;
        String idCardOneRegex = null;
        String idCardTwoInputType = null;
        boolean fullAddressViewShow = false;
        boolean informationIconShow = false;
        boolean upiIdViewShow = false;
        boolean idCardOneViewShow = false;
        boolean stateViewShow = false;
        boolean addressLabelShow = false;
        boolean cityViewShow = false;
        boolean headingTextShow = false;
        boolean houseNumberViewShow = false;
        boolean pinCodeViewShow = false;
        boolean idCardTwoViewShow = false;
        boolean fullAddressLabelShow = false;
        boolean idCardOneInputTypeIsText = false;
        boolean districtLabelShow = false;
        boolean stateLabelShow = false;
        boolean cityLabelShow = false;
        boolean houseNumberLabelShow = false;
        boolean pinCodeLabelShow = false;
        boolean idCardTwoInputTypeIsText = false;
        int idCardOneMaxLength = 0;
        int idCardTwoMaxLength = 0;
        int upiMaxLength = 0;
        int fullAddressViewVisibility = 0;
        int informationIconVisibility = 0;
        int upiIdViewVisibility = 0;
        int idCardOneViewVisibility = 0;
        int stateViewVisibility = 0;
        int addressLabelVisibility = 0;
        int cityViewVisibility = 0;
        int headingTextVisibility = 0;
        int houseNumberViewVisibility = 0;
        int pinCodeViewVisibility = 0;
        int idCardTwoViewVisibility = 0;
        int fullAddressLabelVisibility = 0;
        int districtLabelVisibility = 0;
        int stateLabelVisibility = 0;
        int cityLabelVisibility = 0;
        int houseNumberLabelVisibility = 0;
        int pinCodeLabelVisibility = 0;
        int idCardOneInputTypeValue = 0;
        int idCardTwoInputTypeValue = 0;
        int pincodeImeOptions = 0;

        // Recomputes only when the LiveData changed (0x1), the view model was replaced (0x8) or
        // everything was invalidated (0x10). A pass caused only by an include (0x2 or 0x4) skips
        // this block.
        if ((dirtyFlags & 0x19L) != 0) {

                // With a null view model, jsonDynamicUI stays null and every section below falls
                // back to hidden.
                if (mainActivityViewModel != null) {
                    // read mainActivityViewModel.getJsonDynamicUI()
                    jsonDynamicUI = mainActivityViewModel.getJsonDynamicUI();
                }
                // Points local field 0 at the current LiveData, so a later new value reaches
                // onFieldChange with id 0 and sets bit 0x1. This runs even when jsonDynamicUI is
                // null.
                updateLiveDataRegistration(0, jsonDynamicUI);

                // getValue returns null until the LiveData has been given a value, and in that
                // case every section stays hidden.
                if (jsonDynamicUI != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue()
                    countryJson = jsonDynamicUI.getValue();
                }

                if (countryJson != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getAdditionalDetails()
                    additionalDetails = countryJson.getAdditionalDetails();
                }

                // Reads every section object from the same AdditionalDetails instance.
                // getUPIIDView is called twice: one result feeds visibility and the other feeds
                // the maximum length.
                if (additionalDetails != null) {
                    fullAddressView = additionalDetails.getFullAddressView();
                    informationIcon = additionalDetails.getInformationIcon();
                    upiIdView = additionalDetails.getUPIIDView();
                    idCardOneView = additionalDetails.getIdCardOneView();
                    upiIdViewForMaxLength = additionalDetails.getUPIIDView();
                    districtView = additionalDetails.getDistrictView();
                    stateView = additionalDetails.getStateView();
                    addressLabel = additionalDetails.getAddressLabel();
                    cityView = additionalDetails.getCityView();
                    headingText = additionalDetails.getHeadingText();
                    houseNumberView = additionalDetails.getHouseNumberView();
                    pinCodeView = additionalDetails.getPinCodeView();
                    idCardTwoView = additionalDetails.getIdCardTwoView();
                }

                // fullAddressView provides its own show flag and also holds the label whose flag
                // is read further down, so a null fullAddressView hides the label as well.
                if (fullAddressView != null) {
                    fullAddressViewShow = fullAddressView.getShow();
                    fullAddressLabel = fullAddressView.getFullAddressLabel();
                }
                // Each show flag records its outcome as one of a pair of bits in the local copy of
                // the flags: here true sets 0x100 and false sets 0x80. Only dirtyFlags is changed,
                // never mDirtyFlags.
                if((dirtyFlags & 0x19L) != 0) {
                    if(fullAddressViewShow) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // informationIcon's flag controls seelectricianrewardsTextview21 further down.
                if (informationIcon != null) {
                    informationIconShow = informationIcon.getShow();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(informationIconShow) {
                            // Flag bits go above 32 bits here (0x1000000000), which is why the
                            // flags are held in a long.
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                // The UPI section's visibility applies to constraintUpi. Its maximum length is
                // read separately from the second getUPIIDView result.
                if (upiIdView != null) {
                    upiIdViewShow = upiIdView.getShow();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(upiIdViewShow) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // ID card one supplies four settings together: the show flag, the input type
                // string, the string of allowed characters and the maximum length.
                if (idCardOneView != null) {
                    idCardOneViewShow = idCardOneView.getShow();
                    idCardOneInputType = idCardOneView.getInputType();
                    idCardOneRegex = idCardOneView.getRegex();
                    idCardOneMaxLength = idCardOneView.getMaxLength();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(idCardOneViewShow) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // upiMaxLength stays 0 when the UPI configuration is missing.
                if (upiIdViewForMaxLength != null) {
                    upiMaxLength = upiIdViewForMaxLength.getMaxLength();
                }
                // District has no show flag of its own. Its label's flag controls both the
                // district text view and the district input, and it also chooses the pincode
                // action key.
                if (districtView != null) {
                    districtLabel = districtView.getDistrictLabel();
                }
                // stateView provides the visibility of the state spinner's container and holds the
                // label read further down.
                if (stateView != null) {
                    stateLabel = stateView.getStateLabel();
                    stateViewShow = stateView.getShow();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(stateViewShow) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // addressLabel's flag controls seelectricianrewardsTextview23.
                if (addressLabel != null) {
                    addressLabelShow = addressLabel.getShow();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(addressLabelShow) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                // cityView controls constraintCitySpinner and holds the city label, whose flag
                // controls tvCity.
                if (cityView != null) {
                    cityViewShow = cityView.getShow();
                    cityLabel = cityView.getCityLabel();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(cityViewShow) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // headingText's flag controls tvRetailerDetails.
                if (headingText != null) {
                    headingTextShow = headingText.getShow();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(headingTextShow) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                // houseNumberView controls constraintHouse, and its label controls txtHouse.
                if (houseNumberView != null) {
                    houseNumberViewShow = houseNumberView.getShow();
                    houseNumberLabel = houseNumberView.getHouseNumberLabel();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(houseNumberViewShow) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // pinCodeView controls constraintPincode, and its label controls txtPincode.
                if (pinCodeView != null) {
                    pinCodeViewShow = pinCodeView.getShow();
                    pinCodeLabel = pinCodeView.getPinCodeLabel();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(pinCodeViewShow) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // ID card two supplies a maximum length and an input type but no allowed-character
                // string, so only card one gets a character filter.
                if (idCardTwoView != null) {
                    idCardTwoViewShow = idCardTwoView.getShow();
                    idCardTwoMaxLength = idCardTwoView.getMaxLength();
                    idCardTwoInputType = idCardTwoView.getInputType();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(idCardTwoViewShow) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }

                // A false or missing show flag maps to GONE, not INVISIBLE, so the section takes
                // no space. For example, stateView.getShow() returning false removes
                // constraintStateSpinner from the layout.
                fullAddressViewVisibility = ((fullAddressViewShow) ? (View.VISIBLE) : (View.GONE));
                informationIconVisibility = ((informationIconShow) ? (View.VISIBLE) : (View.GONE));
                upiIdViewVisibility = ((upiIdViewShow) ? (View.VISIBLE) : (View.GONE));
                idCardOneViewVisibility = ((idCardOneViewShow) ? (View.VISIBLE) : (View.GONE));
                stateViewVisibility = ((stateViewShow) ? (View.VISIBLE) : (View.GONE));
                addressLabelVisibility = ((addressLabelShow) ? (View.VISIBLE) : (View.GONE));
                cityViewVisibility = ((cityViewShow) ? (View.VISIBLE) : (View.GONE));
                headingTextVisibility = ((headingTextShow) ? (View.VISIBLE) : (View.GONE));
                houseNumberViewVisibility = ((houseNumberViewShow) ? (View.VISIBLE) : (View.GONE));
                pinCodeViewVisibility = ((pinCodeViewShow) ? (View.VISIBLE) : (View.GONE));
                idCardTwoViewVisibility = ((idCardTwoViewShow) ? (View.VISIBLE) : (View.GONE));

                // Labels are nested inside their parent views, so they are read only after the
                // parents above. A null parent leaves the label's flag false and the label hidden.
                if (fullAddressLabel != null) {
                    fullAddressLabelShow = fullAddressLabel.getShow();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(fullAddressLabelShow) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                // The comparison is exact and case-sensitive. "text" gives a text input type,
                // while "Text", "number" or a null value all fall back to the number input type.
                if (idCardOneInputType != null) {
                    idCardOneInputTypeIsText = idCardOneInputType.equals("text");
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(idCardOneInputTypeIsText) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if (districtLabel != null) {
                    districtLabelShow = districtLabel.getShow();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(districtLabelShow) {
                            // A true district label flag sets two bits, 0x40000 and 0x40000000,
                            // because that one flag feeds two results: the district visibility and
                            // the pincode action key.
                            dirtyFlags |= 0x40000L | 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L | 0x20000000L;
                    }
                }
                if (stateLabel != null) {
                    stateLabelShow = stateLabel.getShow();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(stateLabelShow) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if (cityLabel != null) {
                    cityLabelShow = cityLabel.getShow();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(cityLabelShow) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if (houseNumberLabel != null) {
                    houseNumberLabelShow = houseNumberLabel.getShow();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(houseNumberLabelShow) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }
                if (pinCodeLabel != null) {
                    pinCodeLabelShow = pinCodeLabel.getShow();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(pinCodeLabelShow) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // Card two follows the same rule as card one: only the exact string "text" selects
                // text input.
                if (idCardTwoInputType != null) {
                    idCardTwoInputTypeIsText = idCardTwoInputType.equals("text");
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(idCardTwoInputTypeIsText) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }

                // ime option 5 is "next", 6 is "done"
                pincodeImeOptions = ((districtLabelShow) ? (5) : (6));
                pinCodeLabelVisibility = ((pinCodeLabelShow) ? (View.VISIBLE) : (View.GONE));
                // input type 1 is plain text, 2 is number
                idCardOneInputTypeValue = ((idCardOneInputTypeIsText) ? (1) : (2));
                // This single value is used for both etxtDistrict and tvDistrict.
                districtLabelVisibility = ((districtLabelShow) ? (View.VISIBLE) : (View.GONE));
                stateLabelVisibility = ((stateLabelShow) ? (View.VISIBLE) : (View.GONE));
                fullAddressLabelVisibility = ((fullAddressLabelShow) ? (View.VISIBLE) : (View.GONE));
                cityLabelVisibility = ((cityLabelShow) ? (View.VISIBLE) : (View.GONE));
                houseNumberLabelVisibility = ((houseNumberLabelShow) ? (View.VISIBLE) : (View.GONE));
                // For example, an ID card two input type of "number" gives false here and so the
                // value 2.
                idCardTwoInputTypeValue = ((idCardTwoInputTypeIsText) ? (1) : (2));
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // Results are applied only under the same 0x19 condition, so a pass caused only by an
            // include leaves the form views untouched.
            this.constraintCardOne.setVisibility(idCardOneViewVisibility);
            this.constraintCardTwo.setVisibility(idCardTwoViewVisibility);
            this.constraintCitySpinner.setVisibility(cityViewVisibility);
            this.constraintFullAddress.setVisibility(fullAddressViewVisibility);
            this.constraintHouse.setVisibility(houseNumberViewVisibility);
            this.constraintPincode.setVisibility(pinCodeViewVisibility);
            this.constraintStateSpinner.setVisibility(stateViewVisibility);
            this.constraintUpi.setVisibility(upiIdViewVisibility);
            // The district input and tvDistrict share one visibility value, so the input and its
            // label always appear and disappear together.
            this.etxtDistrict.setVisibility(districtLabelVisibility);
            // TextViewBindingAdapter.setDigits treats the configured string as the set of
            // characters the field accepts.
            TextViewBindingAdapter.setDigits(this.etxtIdCardOne, idCardOneRegex);
            // Maximum lengths are applied exactly as configured. When the configuration chain is
            // null, the fallback value 0 is what gets passed to the adapter.
            TextViewBindingAdapter.setMaxLength(this.etxtIdCardOne, idCardOneMaxLength);
            TextViewBindingAdapter.setMaxLength(this.etxtIdCardTwo, idCardTwoMaxLength);
            TextViewBindingAdapter.setMaxLength(this.etxtUpi, upiMaxLength);
            // seelectricianrewardsTextview21 is shown or hidden with informationIcon's flag.
            this.seelectricianrewardsTextview21.setVisibility(informationIconVisibility);
            this.seelectricianrewardsTextview23.setVisibility(addressLabelVisibility);
            this.tvCity.setVisibility(cityLabelVisibility);
            this.tvDistrict.setVisibility(districtLabelVisibility);
            this.tvRetailerDetails.setVisibility(headingTextVisibility);
            this.tvState.setVisibility(stateLabelVisibility);
            this.txtFullAddress.setVisibility(fullAddressLabelVisibility);
            this.txtHouse.setVisibility(houseNumberLabelVisibility);
            this.txtPincode.setVisibility(pinCodeLabelVisibility);
            // setInputType and setImeOptions are called only when the build SDK level is 3 or
            // higher. On lower levels the fields keep the settings they already had.
            if(getBuildSdkInt() >= 3) {
                // For example, an ID card one input type of "text" gives 1 here, and any other
                // value, including null, gives 2.
                this.etxtIdCardOne.setInputType(idCardOneInputTypeValue);
                this.etxtIdCardTwo.setInputType(idCardTwoInputTypeValue);
                // The pincode keyboard offers Next while the district field is visible and Done
                // when it is hidden.
                this.etxtPincode.setImeOptions(pincodeImeOptions);
            }
        }
        // The child bindings run on every pass, whatever bits were set, and always after this
        // binding's own views have been updated.
        executeBindingsOn(layoutHeader);
        executeBindingsOn(noInternetLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
