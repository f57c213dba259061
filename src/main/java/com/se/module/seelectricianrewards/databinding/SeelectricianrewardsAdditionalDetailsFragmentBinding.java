/*
 * Abstract data binding for the seelectricianrewards_additional_details_fragment layout. It keeps
 * one final, non-null reference per id-bearing view, plus the bindable
 * SEElectricianRewardsMainActivityViewModel variable. The inflate and bind overloads all end in
 * ViewDataBinding calls with that layout id, returning a concrete subclass that fills every field
 * through the protected constructor and implements setMainActivityViewModel. Fields are never
 * reassigned after construction, so a reference read once stays valid for this binding's life. The
 * header, no-internet and three document-image entries are nested bindings of included layouts,
 * not views.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

public abstract class SeelectricianrewardsAdditionalDetailsFragmentBinding extends ViewDataBinding {

    /**
     * The fields are sorted alphabetically by name, and each declared type is the widget class
     * that the field's view must have.
     */
    @NonNull
    public final Button btnSave;

    /**
     * citySpinner and stateSpinner are plain Spinner widgets. This class sets no adapter or
     * selection on either one, so whatever fills them does so through these references.
     */
    @NonNull
    public final Spinner citySpinner;

    @NonNull
    public final ConstraintLayout constraintAddress;

    @NonNull
    public final ConstraintLayout constraintCardOne;

    @NonNull
    public final ConstraintLayout constraintCardTwo;

    @NonNull
    public final ConstraintLayout constraintCardTwoImages;

    @NonNull
    public final ConstraintLayout constraintCitySpinner;

    @NonNull
    public final ConstraintLayout constraintDetails;

    @NonNull
    public final ConstraintLayout constraintFullAddress;

    @NonNull
    public final ConstraintLayout constraintHouse;

    @NonNull
    public final ConstraintLayout constraintIdCardOne;

    @NonNull
    public final ConstraintLayout constraintIdCardOneUpload;

    @NonNull
    public final ConstraintLayout constraintIdCardOneUpload1;

    @NonNull
    public final ConstraintLayout constraintIdCardTwo;

    @NonNull
    public final ConstraintLayout constraintIdCardTwoUpload;

    @NonNull
    public final ConstraintLayout constraintIdCardTwoUpload1;

    @NonNull
    public final ConstraintLayout constraintInvalidCardOne;

    @NonNull
    public final ConstraintLayout constraintInvalidCardThree;

    @NonNull
    public final ConstraintLayout constraintInvalidCardTwo;

    @NonNull
    public final ConstraintLayout constraintInvalidUploadCardOne;

    @NonNull
    public final ConstraintLayout constraintInvalidUploadCardTwo;

    /**
     * This field is declared as a NestedScrollView, not a ConstraintLayout, despite the constraint
     * prefix; scrolling calls go through this reference.
     */
    @NonNull
    public final NestedScrollView constraintNestedScrollParent;

    @NonNull
    public final ConstraintLayout constraintParentLayout;

    @NonNull
    public final ConstraintLayout constraintPincode;

    @NonNull
    public final ConstraintLayout constraintSaveLayout;

    @NonNull
    public final ConstraintLayout constraintStateSpinner;

    @NonNull
    public final ConstraintLayout constraintUpi;

    @NonNull
    public final ConstraintLayout constraintUpi1;

    @NonNull
    public final ConstraintLayout detailsAddressCl;

    /**
     * The seven etxt fields are AppCompatEditText, the only editable text views declared here.
     * Their entered text is read or set through these references.
     */
    @NonNull
    public final AppCompatEditText etxtDistrict;

    @NonNull
    public final AppCompatEditText etxtFullAddress;

    @NonNull
    public final AppCompatEditText etxtHouse;

    @NonNull
    public final AppCompatEditText etxtIdCardOne;

    @NonNull
    public final AppCompatEditText etxtIdCardTwo;

    @NonNull
    public final AppCompatEditText etxtPincode;

    @NonNull
    public final AppCompatEditText etxtUpi;

    /**
     * The five imgInfo fields are declared as TextView despite the img prefix, so only TextView
     * methods are available on them.
     */
    @NonNull
    public final TextView imgInfo11;

    @NonNull
    public final TextView imgInfo12;

    @NonNull
    public final TextView imgInfo13;

    @NonNull
    public final TextView imgInfo21;

    @NonNull
    public final TextView imgInfo22;

    /**
     * This uses the same header binding type as the main activity layout, but it is a separate
     * instance inflated with this fragment's layout.
     */
    @NonNull
    public final SeelectricianrewardsHeaderBinding layoutHeader;

    /**
     * layoutIdCardOneImg, layoutIdCardTwoImg1 and layoutIdCardTwoImg2 share the
     * SeelectricianrewardsDocumentImageBinding type. Each wraps its own copy of that included
     * layout, so a change made through one does not reach the others.
     */
    @NonNull
    public final SeelectricianrewardsDocumentImageBinding layoutIdCardOneImg;

    @NonNull
    public final SeelectricianrewardsDocumentImageBinding layoutIdCardTwoImg1;

    @NonNull
    public final SeelectricianrewardsDocumentImageBinding layoutIdCardTwoImg2;

    /**
     * This is a separate instance from the no-internet binding in the activity layout, so changing
     * one leaves the other as it was.
     */
    @NonNull
    public final SeelectricianrewardsNoInternetLayoutBinding noInternetLayout;

    /**
     * This class never changes the bar's visibility; callers show or hide it through this
     * reference.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView seelectricianrewardsTextview21;

    @NonNull
    public final TextView seelectricianrewardsTextview23;

    @NonNull
    public final TextView seelectricianrewardsTextview24;

    @NonNull
    public final TextView seelectricianrewardsTextview25;

    @NonNull
    public final TextView seelectricianrewardsTextview27;

    @NonNull
    public final TextView seelectricianrewardsTextview31;

    @NonNull
    public final TextView seelectricianrewardsTextview32;

    @NonNull
    public final TextView seelectricianrewardsTextview33;

    @NonNull
    public final Spinner stateSpinner;

    @NonNull
    public final AppCompatTextView tvCity;

    @NonNull
    public final AppCompatTextView tvDistrict;

    @NonNull
    public final AppCompatTextView tvRetailerDetails;

    /**
     * The tvRetailerEmptyMsg fields use the same suffixes as the imgInfo fields (11, 12, 13, 21,
     * 22), one of each per suffix.
     */
    @NonNull
    public final TextView tvRetailerEmptyMsg11;

    @NonNull
    public final TextView tvRetailerEmptyMsg12;

    @NonNull
    public final TextView tvRetailerEmptyMsg13;

    @NonNull
    public final TextView tvRetailerEmptyMsg21;

    @NonNull
    public final TextView tvRetailerEmptyMsg22;

    @NonNull
    public final AppCompatTextView tvState;

    /**
     * There are two under-verification labels, one for the CardOne group and one for the CardTwo
     * group declared above.
     */
    @NonNull
    public final AppCompatTextView txtCardOneUnderVerification;

    @NonNull
    public final AppCompatTextView txtCardTwoUnderVerification;

    @NonNull
    public final AppCompatTextView txtFullAddress;

    @NonNull
    public final AppCompatTextView txtHouse;

    @NonNull
    public final AppCompatTextView txtIdCardOne;

    @NonNull
    public final AppCompatTextView txtIdCardTwo;

    @NonNull
    public final AppCompatTextView txtPincode;

    @NonNull
    public final AppCompatTextView txtUpi;

    @Bindable
    protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

    /**
     * The view arguments arrive in the same alphabetical order as the fields. Many share the
     * ConstraintLayout, TextView or AppCompatTextView types, so a swapped pair still compiles but
     * leaves two fields pointing at each other's views.
     */
    protected SeelectricianrewardsAdditionalDetailsFragmentBinding(Object _bindingComponent,
            View _root, int _localFieldCount, Button btnSave, Spinner citySpinner,
            ConstraintLayout constraintAddress, ConstraintLayout constraintCardOne,
            ConstraintLayout constraintCardTwo, ConstraintLayout constraintCardTwoImages,
            ConstraintLayout constraintCitySpinner, ConstraintLayout constraintDetails,
            ConstraintLayout constraintFullAddress, ConstraintLayout constraintHouse,
            ConstraintLayout constraintIdCardOne, ConstraintLayout constraintIdCardOneUpload,
            ConstraintLayout constraintIdCardOneUpload1, ConstraintLayout constraintIdCardTwo,
            ConstraintLayout constraintIdCardTwoUpload,
            ConstraintLayout constraintIdCardTwoUpload1, ConstraintLayout constraintInvalidCardOne,
            ConstraintLayout constraintInvalidCardThree, ConstraintLayout constraintInvalidCardTwo,
            ConstraintLayout constraintInvalidUploadCardOne,
            ConstraintLayout constraintInvalidUploadCardTwo,
            NestedScrollView constraintNestedScrollParent, ConstraintLayout constraintParentLayout,
            ConstraintLayout constraintPincode, ConstraintLayout constraintSaveLayout,
            ConstraintLayout constraintStateSpinner, ConstraintLayout constraintUpi,
            ConstraintLayout constraintUpi1, ConstraintLayout detailsAddressCl,
            AppCompatEditText etxtDistrict, AppCompatEditText etxtFullAddress,
            AppCompatEditText etxtHouse, AppCompatEditText etxtIdCardOne,
            AppCompatEditText etxtIdCardTwo, AppCompatEditText etxtPincode,
            AppCompatEditText etxtUpi, TextView imgInfo11, TextView imgInfo12, TextView imgInfo13,
            TextView imgInfo21, TextView imgInfo22, SeelectricianrewardsHeaderBinding layoutHeader,
            SeelectricianrewardsDocumentImageBinding layoutIdCardOneImg,
            SeelectricianrewardsDocumentImageBinding layoutIdCardTwoImg1,
            SeelectricianrewardsDocumentImageBinding layoutIdCardTwoImg2,
            SeelectricianrewardsNoInternetLayoutBinding noInternetLayout,
            ProgressBar progressBar, TextView seelectricianrewardsTextview21,
            TextView seelectricianrewardsTextview23, TextView seelectricianrewardsTextview24,
            TextView seelectricianrewardsTextview25, TextView seelectricianrewardsTextview27,
            TextView seelectricianrewardsTextview31, TextView seelectricianrewardsTextview32,
            TextView seelectricianrewardsTextview33, Spinner stateSpinner, AppCompatTextView tvCity,
            AppCompatTextView tvDistrict, AppCompatTextView tvRetailerDetails,
            TextView tvRetailerEmptyMsg11, TextView tvRetailerEmptyMsg12,
            TextView tvRetailerEmptyMsg13, TextView tvRetailerEmptyMsg21,
            TextView tvRetailerEmptyMsg22, AppCompatTextView tvState,
            AppCompatTextView txtCardOneUnderVerification,
            AppCompatTextView txtCardTwoUnderVerification, AppCompatTextView txtFullAddress,
            AppCompatTextView txtHouse, AppCompatTextView txtIdCardOne,
            AppCompatTextView txtIdCardTwo, AppCompatTextView txtPincode,
            AppCompatTextView txtUpi) {
        // _localFieldCount sizes the base class's table of observed fields; the concrete subclass
        // chooses it from the number of observable fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.citySpinner = citySpinner;
        this.constraintAddress = constraintAddress;
        this.constraintCardOne = constraintCardOne;
        this.constraintCardTwo = constraintCardTwo;
        this.constraintCardTwoImages = constraintCardTwoImages;
        this.constraintCitySpinner = constraintCitySpinner;
        this.constraintDetails = constraintDetails;
        this.constraintFullAddress = constraintFullAddress;
        this.constraintHouse = constraintHouse;
        this.constraintIdCardOne = constraintIdCardOne;
        this.constraintIdCardOneUpload = constraintIdCardOneUpload;
        this.constraintIdCardOneUpload1 = constraintIdCardOneUpload1;
        this.constraintIdCardTwo = constraintIdCardTwo;
        this.constraintIdCardTwoUpload = constraintIdCardTwoUpload;
        this.constraintIdCardTwoUpload1 = constraintIdCardTwoUpload1;
        this.constraintInvalidCardOne = constraintInvalidCardOne;
        this.constraintInvalidCardThree = constraintInvalidCardThree;
        this.constraintInvalidCardTwo = constraintInvalidCardTwo;
        this.constraintInvalidUploadCardOne = constraintInvalidUploadCardOne;
        this.constraintInvalidUploadCardTwo = constraintInvalidUploadCardTwo;
        this.constraintNestedScrollParent = constraintNestedScrollParent;
        this.constraintParentLayout = constraintParentLayout;
        this.constraintPincode = constraintPincode;
        this.constraintSaveLayout = constraintSaveLayout;
        this.constraintStateSpinner = constraintStateSpinner;
        this.constraintUpi = constraintUpi;
        this.constraintUpi1 = constraintUpi1;
        this.detailsAddressCl = detailsAddressCl;
        this.etxtDistrict = etxtDistrict;
        this.etxtFullAddress = etxtFullAddress;
        this.etxtHouse = etxtHouse;
        this.etxtIdCardOne = etxtIdCardOne;
        this.etxtIdCardTwo = etxtIdCardTwo;
        this.etxtPincode = etxtPincode;
        this.etxtUpi = etxtUpi;
        this.imgInfo11 = imgInfo11;
        this.imgInfo12 = imgInfo12;
        this.imgInfo13 = imgInfo13;
        this.imgInfo21 = imgInfo21;
        this.imgInfo22 = imgInfo22;
        this.layoutHeader = layoutHeader;
        this.layoutIdCardOneImg = layoutIdCardOneImg;
        this.layoutIdCardTwoImg1 = layoutIdCardTwoImg1;
        this.layoutIdCardTwoImg2 = layoutIdCardTwoImg2;
        this.noInternetLayout = noInternetLayout;
        this.progressBar = progressBar;
        this.seelectricianrewardsTextview21 = seelectricianrewardsTextview21;
        this.seelectricianrewardsTextview23 = seelectricianrewardsTextview23;
        this.seelectricianrewardsTextview24 = seelectricianrewardsTextview24;
        this.seelectricianrewardsTextview25 = seelectricianrewardsTextview25;
        this.seelectricianrewardsTextview27 = seelectricianrewardsTextview27;
        this.seelectricianrewardsTextview31 = seelectricianrewardsTextview31;
        this.seelectricianrewardsTextview32 = seelectricianrewardsTextview32;
        this.seelectricianrewardsTextview33 = seelectricianrewardsTextview33;
        this.stateSpinner = stateSpinner;
        this.tvCity = tvCity;
        this.tvDistrict = tvDistrict;
        this.tvRetailerDetails = tvRetailerDetails;
        this.tvRetailerEmptyMsg11 = tvRetailerEmptyMsg11;
        this.tvRetailerEmptyMsg12 = tvRetailerEmptyMsg12;
        this.tvRetailerEmptyMsg13 = tvRetailerEmptyMsg13;
        this.tvRetailerEmptyMsg21 = tvRetailerEmptyMsg21;
        this.tvRetailerEmptyMsg22 = tvRetailerEmptyMsg22;
        this.tvState = tvState;
        this.txtCardOneUnderVerification = txtCardOneUnderVerification;
        this.txtCardTwoUnderVerification = txtCardTwoUnderVerification;
        this.txtFullAddress = txtFullAddress;
        this.txtHouse = txtHouse;
        this.txtIdCardOne = txtIdCardOne;
        this.txtIdCardTwo = txtIdCardTwo;
        this.txtPincode = txtPincode;
        this.txtUpi = txtUpi;
    }

    /**
     * Every concrete subclass must implement this method. getMainActivityViewModel reads
     * mMainActivityViewModel, so an implementation that does not assign that field leaves the
     * getter returning null.
     */
    public abstract void setMainActivityViewModel(
            @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

    /**
     * Returns null until a model has been set, so callers must check the result before use.
     */
    @Nullable
    public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
        return mMainActivityViewModel;
    }

    @NonNull
    public static SeelectricianrewardsAdditionalDetailsFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SeelectricianrewardsAdditionalDetailsFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true, the inflated root is added to root at once. With false, root
        // only supplies layout params, and the caller adds the view later.
        return ViewDataBinding.<SeelectricianrewardsAdditionalDetailsFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_additional_details_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static SeelectricianrewardsAdditionalDetailsFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SeelectricianrewardsAdditionalDetailsFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the XML root's layout params are not applied until the caller adds
        // the returned root view to a container.
        return ViewDataBinding.<SeelectricianrewardsAdditionalDetailsFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_additional_details_fragment, null, false, component);
    }

    public static SeelectricianrewardsAdditionalDetailsFragmentBinding bind(@NonNull View view) {
        // Intended for a view already inflated from this layout; the default component is supplied
        // before delegating.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SeelectricianrewardsAdditionalDetailsFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from
        // seelectricianrewards_additional_details_fragment, the layout id passed to the base bind
        // call.
        return (SeelectricianrewardsAdditionalDetailsFragmentBinding)bind(component, view, R.layout.seelectricianrewards_additional_details_fragment);
    }
}
