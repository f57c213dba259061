/*
 * Lets a user create a new rewards delivery address or edit an existing one, saves it through
 * AddAddressViewModel and reports the outcome to the previous screen. newInstance puts an optional
 * RewardsUserAddress and a redeem-page flag into the arguments; a null address selects new-address
 * mode. onViewCreated inflates the form, seeds per-field validity flags, fills the fields when
 * editing, then wires text observers, the save button and LiveData observers. Each text observer
 * validates its field, toggles its error label and, when valid, writes the value into
 * mUpdatedAddressData, which is what the save sends and what the up button compares against
 * mOldAddressData. When user.isEdenredSupported is true, zip and state become required and length
 * caps are added.
 */
package com.welvibex.torvaTro.prm.reward.rewardsGiftShop.view

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.AlmCountryData
import com.welvibex.torvaTro.base.model.ApiResponse
import com.welvibex.torvaTro.base.model.CatalogueLiveDataState
import com.welvibex.torvaTro.base.model.RewardsUserAddress
import com.welvibex.torvaTro.base.model.SaveAddressDataToServer
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.viewModels.AddAddressViewModel
import com.welvibex.torvaTro.utils.Dialogs
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.widget.MaterialEditTextReward
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.RewardsEditAddressBinding
import com.brinorio.qrcode.tocase.base.utils.observeWith

class AddEditAddressFragment : BaseToolbarFragment() {

    override val screenName: AnalyticConstants.Page get() =
        AnalyticConstants.Page.REWARDS_ADD_EDIT_ADDRESS

    override val screenCategory1: AnalyticConstants.PageCategory1 get() =
        AnalyticConstants.PageCategory1.PartnerPrograms

    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED

    private lateinit var fragmentBinding: RewardsEditAddressBinding
    /**
     * Address passed by newInstance; null means new-address mode. On API 33 and later the typed
     * getParcelable is used; on older versions the value is cast with as?, so a Parcelable of
     * another type also reads as null.
     */
    private val mAddressDetailsFromBundle by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(
                EXTRA_FROM_EDIT_ADDRESS_SCREEN, RewardsUserAddress::class.java
            ) else it.getParcelable<Parcelable>(EXTRA_FROM_EDIT_ADDRESS_SCREEN) as? RewardsUserAddress
        }
    }

    /**
     * Null when the fragment has no arguments, in which case the == false check in
     * handleSuccessCondition fails and no back-stack entry is popped.
     */
    private val mComingFromRedeemPage by lazy {
        arguments?.getBoolean(EXTRA_COMING_FROM_REDEEM_PAGE)
    }

    /**
     * Instance of AddAddressViewModel
     */
    private val mViewModel: AddAddressViewModel by viewModels()
    /**
     * Validity flags read by allFieldsCorrect. validateInputValues seeds them for pre-filled
     * fields, and afterwards each field's observer or validator overwrites them; only the zip flag
     * starts out true.
     */
    private var mIsStreetCorrect: Boolean = false
    private var mIsCityCorrect: Boolean = false
    private var mIsStateCorrect: Boolean = false
    private var mIsPhoneCorrect: Boolean = false
    private var mIsZipCodeLengthCorrect = true
    /**
     * Snapshot of the address as opened, or an empty address for a new one; on up navigation it is
     * compared with mUpdatedAddressData to decide whether to warn about unsaved changes.
     */
    private var mOldAddressData: RewardsUserAddress? = null
    /**
     * The address that gets saved: validators copy each valid field into it, the state dropdown
     * sets stateProvince, and both the save button and the error retry send it to the view model.
     */
    private var mUpdatedAddressData: RewardsUserAddress? = null
    private var mIsNewAddress = false
    private var mDialog: Dialog? = null

    /**
     * Used for city and zip. An InputFilter returning null keeps the inserted text and returning
     * an empty string drops it, so one disallowed character rejects the whole inserted chunk:
     * pasting "AB-12" inserts nothing, while "AB 12" is kept.
     */
    private val filter = InputFilter { source, start, end, _, _, _ ->
        var keepOriginal = true
        for (i in start until end) {
            if (!Character.isLetterOrDigit(source[i]) && !Character.isSpaceChar(source[i])) {
                keepOriginal = false
            }
        }
        if (keepOriginal) {
            null
        } else {
            return@InputFilter ""
        }
    }

    /**
     * Allows letters, digits, space characters and # ( ) , . only; the first other character
     * rejects the entire inserted chunk. For example "12, Main St." is kept, while pasting "12/3"
     * inserts nothing.
     */
    private val filterForStreet = InputFilter { source, start, end, dest, dstart, dend ->
        for (i in start until end) {
            if (source[i].toString() == "#" || source[i].toString() == "(" || source[i].toString() == ")" || source[i].toString() == "," || source[i].toString() == ".") {
                continue
            } else if (!Character.isLetterOrDigit(source[i]) && !Character.isSpaceChar(source[i])) {
                return@InputFilter ""
            }
        }
        null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflated with attachToParent true into the base fragment's content container; every
        // later step reaches the fields through fragmentBinding, so this has to run first.
        fragmentBinding = RewardsEditAddressBinding.inflate(
            layoutInflater,
            binding.content,
            true
        )

        mIsNewAddress = mAddressDetailsFromBundle == null
        mOldAddressData = mAddressDetailsFromBundle ?: RewardsUserAddress()
        // When editing, the country from user.countryCode is set on the original object before the
        // deep copy, so the snapshot and the editable copy carry the same country and the discard
        // check is not triggered by it. A new address starts from a separate empty object.
        mUpdatedAddressData = when (mIsNewAddress) {
            false -> mOldAddressData?.apply { country = user.countryCode ?: "" }?.deepCopy()
            else -> RewardsUserAddress()
        }


        if(user.isEdenredSupported)
            setInputFilterForEdenred()

        // Fields that already hold a value start out valid, so an edited address can be saved
        // without touching every field. The zip flag starts out true unless Edenred requires a zip.
        mIsZipCodeLengthCorrect = !user.isEdenredSupported
        // Has to run before setFragmentData: prePopulateEditTexts fills the fields before the text
        // observers are attached, so the observers never see the pre-filled values and the flags
        // are seeded here instead.
        validateInputValues(mOldAddressData)
        mViewModel.init(user)

        /**
         * Setting fragment data.
         * see [setFragmentData]
         */
        setFragmentData()
        /**
         * Handling view click event
         * see [initViewClickEvents]
         */
        initViewClickEvents()

        /**
         * setting live data
         * see [setUpLiveData]
         */
        setUpLiveData()

        binding.root.applyEdgeToEdgeInsetsCompat(false, bottom = true)
    }

    /**
     * Initializing InputState
     *  - Setting the existing values as initial input data to avoid unnecessary validations
     *  - For NewAddress leave the input field values as empty
     *
     * @return void
     */
    private fun validateInputValues(data : RewardsUserAddress?) {
        // An empty or absent value leaves its flag at its initial value; only non-empty values set
        // it. State and zip are seeded only when isEdenredSupported is true.
        if(!data?.street.isNullOrEmpty()) mIsStreetCorrect = true
        if(!data?.city.isNullOrEmpty()) mIsCityCorrect = true
        if(!data?.phoneNumber.isNullOrEmpty()) mIsPhoneCorrect = true
        if(!data?.stateProvince.isNullOrEmpty() && user.isEdenredSupported ) mIsStateCorrect = true
        if(!data?.zipCode.isNullOrEmpty()  && user.isEdenredSupported) mIsZipCodeLengthCorrect = true
    }

    private fun updateLoading(value: Boolean) {
        // Writes to the loader LiveData; the observer in setUpLiveData turns the value into the
        // loading overlay's visibility.
        mViewModel.mLoader.value = value
    }

    private fun setUpLiveData() {
        mViewModel.mLoader.observeWith(this) { value ->
            fragmentBinding.newAddressLoadingOverlay.setVisible(value!!)
        }

        // Every emission updates the overlay: shown only while Loading, hidden again for Error or
        // Success.
        mViewModel.saveAddressLiveData.observeWith(this@AddEditAddressFragment) {
            updateLoading(it is CatalogueLiveDataState.Loading)

            when (it) {
                is CatalogueLiveDataState.Error -> {
                    // The retry re-sends the current mUpdatedAddressData in the same new-or-edit
                    // mode.
                    showError(it.error) {
                        mUpdatedAddressData?.let {
                            mViewModel.addOrUpdateRewardAddress(
                                SaveAddressDataToServer(it), mIsNewAddress
                            )
                        }
                    }
                }
                is CatalogueLiveDataState.Success -> {
                    // orderId comes from the response's result; a null response or result gives
                    // null, which handleSuccessCondition turns into an empty id. The created or
                    // edited event is logged after back navigation has already been requested.
                    handleSuccessCondition(orderId = (it.data as ApiResponse?)?.result?.orderId)
                    if (mIsNewAddress){
                        Analytics55.logEvent(A55Event.RewardsAddressCreated())
                    } else Analytics55.logEvent(A55Event.RewardsAddressEdited())
                }
                CatalogueLiveDataState.Loading -> {}
            }
        }

        mViewModel.countryLiveData.observeWith(this@AddEditAddressFragment) {
            updateLoading(it is CatalogueLiveDataState.Loading)

            when (it) {
                is CatalogueLiveDataState.Error -> {
                    showError(it.error) {
                        // Retry refetches the states; the list shown on success comes from
                        // mViewModel.statesList, not from the LiveData value.
                        mViewModel.fetchStates()
                    }
                }
                is CatalogueLiveDataState.Success -> {
                    populateStateList(mViewModel.statesList)
                }
                CatalogueLiveDataState.Loading -> {}
            }
        }

    }

    /**
     * To handle all the success condition and navigation post screen based on the condition
     *
     * @param [orderId] status user address to be marked for OrderID
     * @return void
     */

    private fun handleSuccessCondition(orderId: String?) {
        if (mIsNewAddress) {
            // The returned address is rebuilt from the visible field texts rather than from
            // mUpdatedAddressData, except stateProvince, which only the state dropdown sets.
            val address = RewardsUserAddress(
                city = fragmentBinding.etRewardsAddressCity.text,
                country = fragmentBinding.tvRewardsCountryName.text,
                phoneNumber = fragmentBinding.etRewardsAddressPhone.text,
                street = fragmentBinding.etRewardsAddressStreet.text,
                stateName = fragmentBinding.tvRewardsAddressState.text,
                stateProvince = mUpdatedAddressData?.stateProvince,
                zipCode = fragmentBinding.etRewardsAddressZip.text,
                id = orderId ?: ""
            )
            // The back-stack handling runs only when a fragment is found in that container and the
            // back stack is not empty.
            parentFragmentManager.findFragmentById(com.appsflyer.R.id.container)?.let {
                if (parentFragmentManager.backStackEntryCount > 0) {
                    mAddressDetailsFromBundle?.let {
                        parentFragmentManager.popBackStack(
                            parentFragmentManager.getBackStackEntryAt(parentFragmentManager.backStackEntryCount - 1).id,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                    } ?: run {
                        // The top back-stack entry is popped only when the caller passed false for
                        // the redeem flag; when coming from the redeem page the entry stays.
                        if (mComingFromRedeemPage == false) {
                            parentFragmentManager.popBackStack(
                                parentFragmentManager.getBackStackEntryAt(parentFragmentManager.backStackEntryCount - 1).id,
                                FragmentManager.POP_BACK_STACK_INCLUSIVE
                            )
                        }
                        // Listeners registered under these request keys learn that an address was
                        // saved and receive an address count of 1.
                        setFragmentResult(
                            "request_saved_new_address",
                            bundleOf("response_saved_new_address" to true)
                        )
                        setFragmentResult("request_address_count", bundleOf("response_address_count" to 1))
                    }
                }
            }
            // Sent in new-address mode whichever back-stack branch ran, carrying the rebuilt
            // address as a Parcelable.
            setFragmentResult("request_address_key", bundleOf("response_address_key" to address))
            activity?.onBackPressed()
        } else {
            // Edit mode only reports that an address was saved; the edited address itself is not
            // returned.
            setFragmentResult(
                "request_saved_new_address",
                bundleOf("response_saved_new_address" to true)
            )

            activity?.onBackPressed()

        }
    }

    private fun showError(error: Throwable?, repeatAction: () -> Unit) {
        // Shows the error in the retry view; tapping retry runs the action and then hides the
        // view.
        fragmentBinding.newAddressRetryView.setError(error) {
            repeatAction()
            fragmentBinding.newAddressRetryView.gone()
        }
    }

    private fun initViewClickEvents() {
        fragmentBinding.btnRewardsSaveAddress.setOnClickListener {
            // Tracked on every tap, including taps that fail validation; a valid save tracks the
            // same event a second time below.
            trackEvent(
                AnalyticConstants.Category.REWARDS_ADDRESS,
                AnalyticConstants.Action.REWARDS_ADDRESS_SAVE
            )
            hideKeyboard()
            if (allFieldsCorrect()) {
                if (mIsNewAddress) {
                    trackEvent(
                        AnalyticConstants.Category.REWARDS_ADDRESS,
                        AnalyticConstants.Action.REWARDS_ADDRESS_SAVE
                    )
                    // Company, default flag and country are filled only for new addresses; an
                    // edited address keeps the values copied from the original.
                    mUpdatedAddressData?.apply {
                        companyName = user.company?.companyName ?: ""
                        defaultAddress = false
                        country = user.countryCode ?: ""
                    }
                } else {
                    trackScreen(requireContext(), AnalyticConstants.Page.PAGE_REWARD_EDIT_ADDRESS_LIST)
                    trackEvent(
                        AnalyticConstants.Category.REWARDS_ADDRESS,
                        AnalyticConstants.Action.REWARDS_ADDRESS_SAVE
                    )
                }
                // Nothing is sent if mUpdatedAddressData is null; progress and the result arrive
                // through saveAddressLiveData.
                mUpdatedAddressData?.let {
                    mViewModel.addOrUpdateRewardAddress(
                        SaveAddressDataToServer(it), mIsNewAddress
                    )
                }
            }
        }
    }

    /**
     * To validate the input filed whether it is correct or not
     *
     * @return [boolean] returns true if all the field is as per the predefined criteria
     */
    private fun allFieldsCorrect(): Boolean {
        // Shows mandatory-field errors for empty fields without changing any flag.
        validateAllAddressField()
        // A when stops at its first matching branch, so only the first invalid field among street,
        // city and phone, in that order, is re-validated; with both street and phone invalid, only
        // street is rechecked and phone keeps its false flag.
        when {
            !mIsStreetCorrect -> {
                validateStreetAddress()
            }
            !mIsCityCorrect -> {
                validateCityAddress()
            }
            !mIsPhoneCorrect -> {
                validatePhoneNumber()
            }
        }
        // Zip and state flags are not re-evaluated here; they hold whatever the zip observer, the
        // state dropdown or validateInputValues last set. The state flag counts only when
        // isEdenredSupported is true.
        return when(user.isEdenredSupported) {
            true -> mIsPhoneCorrect && mIsCityCorrect && mIsStreetCorrect && mIsZipCodeLengthCorrect && mIsStateCorrect
            else -> mIsPhoneCorrect && mIsCityCorrect && mIsStreetCorrect && mIsZipCodeLengthCorrect
        }

    }

    /**
     * To fill the data to the view & setting up the click listeners
     */
    private fun setFragmentData() {

        // Marks zip and state as required in the widgets; the matching checks are in
        // validateAllAddressField, the zip observer and allFieldsCorrect.
        if(user.isEdenredSupported) {
            fragmentBinding.etRewardsAddressZip.setRequiredFieldParam(true)
            fragmentBinding.tvRewardsAddressState.setRequiredFieldParam(true)
        }

        fragmentBinding.rewardsEditWarningInfo.tvRewardsInfoText.text =
            getString(R.string.giftshop_rewards_add_address_info_label)

        fragmentBinding.tvRewardsCountryName.text = (
            user.countryName ?: ""
        )

        // The country name is shown from the user profile and cannot be edited; the saved country
        // comes from user.countryCode instead.
        fragmentBinding.tvRewardsCountryName.isEnabled = false
        if (mIsNewAddress)
            setTitle(getString(R.string.giftshop_rewards_new_address_label))
        else {
            setTitle(getString(R.string.giftshop_rewards_edit_address_title_label))
            prePopulateEditTexts()

        }
        // Attached after prePopulateEditTexts, so the pre-filled text does not run these
        // validators.
        streetEditTextChangeObserver()
        cityEditTextChangeObserver()
        zipEditTextChangeObserver()
        phoneEditTextChangeObserver()

        setDisplayHomeAsUpEnabled {
            // A false result means the edited copy differs from the snapshot and opens the discard
            // warning; its positive button leaves the screen, while the negative one only
            // dismisses and keeps the user on the form.
            if (!mViewModel.compareAddresses(mOldAddressData, mUpdatedAddressData)) {
                activity?.let {
                    Dialogs.warningAlert(context = it,
                        title = getString(R.string.giftshop_rewards_discard_changes),
                        message = getString(R.string.giftshop_rewards_discard_warning_msg),
                        negativeButton = getString(R.string.giftshop_rewards_save_changes_label),
                        positiveButton = getString(R.string.button_yes),
                        negativeListener = {
                            mDialog?.dismiss()
                        },
                        positiveListener = {
                            mDialog?.dismiss()
                            activity?.onBackPressed()
                        })
                }
            } else {
                trackEvent(AnalyticConstants.Category.ADD_ADDRESS, AnalyticConstants.Action.BACK)
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Populating the Spinner with a list of states
     *
     * @param: [states] List of states to be populated to dropdown
     * @return void
     */
    private fun populateStateList(states: List<AlmCountryData.StateData>) {
        if (states.isNotEmpty()) {
            // Items are the state labels in list order, so a clicked position indexes straight
            // into states.
            fragmentBinding.tvRewardsAddressState.setAdapter(
                ArrayAdapter(
                    requireContext(),
                    R.layout.item_spinner_reward_category,
                    states.map { it.stateLabel })
            )
            // Returning false lets the touch go on to the view's normal handling after the
            // keyboard is hidden.
            fragmentBinding.tvRewardsAddressState.setOnTouchListener { v, event ->
                hideKeyboard()
                false
            }

            if(user.isEdenredSupported) {
                // A state name pre-filled when editing counts as valid before any selection is
                // made.
                if(fragmentBinding.tvRewardsAddressState.text.isNotEmpty()) mIsStateCorrect = true
            }

            fragmentBinding.tvRewardsAddressState.setOnItemClickListener { _, view, position, _ ->
                view.setBackgroundColor(resources.getColor(R.color.background))
                // Only the id is stored here; the name shown in the field is read from the view
                // when a new address is returned.
                mUpdatedAddressData?.stateProvince = states[position].stateId
                mIsStateCorrect = true
                fragmentBinding.tvStateError.gone()
            }
        } else {
            // With no states the field is disabled, and the state flag keeps whatever
            // validateInputValues set.
            fragmentBinding.tvRewardsAddressState.isEnabled = false
            fragmentBinding.tvRewardsAddressState.isClickable = false

        }
    }

    /**
     * Pre-populating the [EditText] fields with previously saved data
     *
     * @return void
     */
    private fun prePopulateEditTexts() {
        // Reads from the bundle copy, not from mUpdatedAddressData; missing values become empty
        // text.
        fragmentBinding.etRewardsAddressStreet.text = (
            mAddressDetailsFromBundle?.street ?: ""
        )
        fragmentBinding.tvRewardsAddressState.text = (
            mAddressDetailsFromBundle?.stateName ?: ""
        )
        fragmentBinding.etRewardsAddressCity.text = (
            mAddressDetailsFromBundle?.city ?: ""
        )
        fragmentBinding.etRewardsAddressZip.text = (
            mAddressDetailsFromBundle?.zipCode ?: ""
        )
        fragmentBinding.etRewardsAddressPhone.text = (
            mAddressDetailsFromBundle?.phoneNumber ?: ""
        )
    }

    private fun phoneEditTextChangeObserver() {
        fragmentBinding.etRewardsAddressPhone.afterTextChanged {
            validatePhoneNumber()
        }
    }

    /**
     * To validate PhoneNumber entry
     *
     * @return boolean true/false
     */
    private fun validatePhoneNumber(): Boolean {
        // Valid for 8 to 20 characters: a 7-character entry shows the range message, an empty one
        // the mandatory message. Only a valid value is copied into mUpdatedAddressData, so an
        // invalid edit leaves the last valid number there.
        mIsPhoneCorrect = when (fragmentBinding.etRewardsAddressPhone.text.length) {
            in 8..20 -> {
                mUpdatedAddressData?.phoneNumber = fragmentBinding.etRewardsAddressPhone.text
                fragmentBinding.tvAddressPhoneError.setVisible(false)
                true
            }
            else -> {
                if (fragmentBinding.etRewardsAddressPhone.text.isEmpty()) {
                    fragmentBinding.tvAddressPhoneError.text =
                        getString(R.string.giftshop_rewards_mandatory_validation_msg)
                    fragmentBinding.tvAddressPhoneError.setVisible(true)
                } else {
                    fragmentBinding.tvAddressPhoneError.text =
                        getSydalioString(
                            R.string.phoneNumber_validation_msg,
                            "minCount" to 8,
                            "maxCount" to 20
                        )
                    fragmentBinding.tvAddressPhoneError.setVisible(true)
                }
                false
            }
        }
        return mIsPhoneCorrect
    }

    private fun cityEditTextChangeObserver() {
        fragmentBinding.etRewardsAddressCity.addFilter(filter)
        fragmentBinding.etRewardsAddressCity.afterTextChanged {
            validateCityAddress()
        }
    }

    /**
     * To validate City Name entry
     *
     * @return boolean true/false
     */
    private fun validateCityAddress(): Boolean {
        // Used only in the error message; the bound actually checked is the 41 in the range below.
        val count = 40
        // Length 0 fails as mandatory, 41 and above fails as too long, 1 to 40 passes and is
        // copied into mUpdatedAddressData; for example 41 characters fail even though the length
        // cap of 100 for isEdenredSupported allows them.
        mIsCityCorrect = when (fragmentBinding.etRewardsAddressCity.text.length) {
            0 -> {
                fragmentBinding.tvAddressCityError.text =
                    getString(R.string.giftshop_rewards_mandatory_validation_msg)
                fragmentBinding.tvAddressCityError.setVisible(true)
                false
            }

            in 41..Int.MAX_VALUE -> {
                fragmentBinding.tvAddressCityError.text =
                    getSydalioString(
                        R.string.alphanumeric_validation_msg,
                        "charCount", "$count"
                    )
                fragmentBinding.tvAddressCityError.setVisible(true)
                false

            }
            else -> {
                mUpdatedAddressData?.city = fragmentBinding.etRewardsAddressCity.text
                fragmentBinding.tvAddressCityError.setVisible(false)
                true
            }
        }

        return mIsCityCorrect
    }

    private fun streetEditTextChangeObserver() {
        fragmentBinding.etRewardsAddressStreet.addFilter(filterForStreet)
        fragmentBinding.etRewardsAddressStreet.afterTextChanged {

            validateStreetAddress()
        }
    }

    /**
     * To validate Street Address entry
     *
     * @return boolean true/false
     */
    private fun validateStreetAddress(): Boolean {
        val count = 255
        // Empty fails as mandatory, 256 and more fail with the 255 message, and anything else is
        // copied into mUpdatedAddressData.
        mIsStreetCorrect = when (fragmentBinding.etRewardsAddressStreet.text.length) {
            0 -> {
                fragmentBinding.tvAddressStreetError.text =
                    getString(R.string.giftshop_rewards_mandatory_validation_msg)
                fragmentBinding.tvAddressStreetError.setVisible(true)
                false
            }

            in 256..Int.MAX_VALUE -> {
                fragmentBinding.tvAddressStreetError.text =
                    getSydalioString(R.string.alphanumeric_validation_msg, "charCount", "$count")
                fragmentBinding.tvAddressStreetError.setVisible(true)
                false

            }
            else -> {
                mUpdatedAddressData?.street = fragmentBinding.etRewardsAddressStreet.text
                fragmentBinding.tvAddressStreetError.setVisible(false)
                true
            }
        }
        return mIsStreetCorrect
    }

    private fun zipEditTextChangeObserver() {
        fragmentBinding.etRewardsAddressZip.addFilter(filter)
        fragmentBinding.etRewardsAddressZip.afterTextChanged {
            // Lengths 0 to 10 pass, except that with isEdenredSupported an empty zip fails as
            // mandatory; 11 and longer fail with the 10-character message. Without
            // isEdenredSupported, clearing the zip sets the flag true and stores the empty text.
            mIsZipCodeLengthCorrect = when (fragmentBinding.etRewardsAddressZip.text.length) {
                in 0..10 -> {
                    if(user.isEdenredSupported) {
                        if(fragmentBinding.etRewardsAddressZip.text.isEmpty()) {
                            fragmentBinding.tvAddressZipcodeCharactersError.text =
                                getString(R.string.giftshop_rewards_mandatory_validation_msg)
                            fragmentBinding.tvAddressZipcodeCharactersError.setVisible(true)
                            false
                           } else {
                            mUpdatedAddressData?.zipCode = fragmentBinding.etRewardsAddressZip.text
                            fragmentBinding.tvAddressZipcodeCharactersError.setVisible(false)
                            true
                        }
                    } else {
                        mUpdatedAddressData?.zipCode = fragmentBinding.etRewardsAddressZip.text
                        fragmentBinding.tvAddressZipcodeCharactersError.setVisible(false)
                        true
                    }
                }
                in 11..Int.MAX_VALUE -> {
                    fragmentBinding.tvAddressZipcodeCharactersError.text =
                        getSydalioString(
                            R.string.alphanumeric_validation_msg,
                            "charCount", "10"
                        )
                    fragmentBinding.tvAddressZipcodeCharactersError.setVisible(true)
                    false
                }
                else -> {
                    false
                }
            }

        }
    }

    private fun validateAllAddressField() {
        // Only shows errors; allFieldsCorrect still decides from the flags set elsewhere.
        if (fragmentBinding.etRewardsAddressStreet.text.isEmpty()) {
            fragmentBinding.tvAddressStreetError.text =
                getString(R.string.giftshop_rewards_mandatory_validation_msg)
            fragmentBinding.tvAddressStreetError.setVisible(true)
        }

        if(fragmentBinding.etRewardsAddressCity.text.isEmpty()) {
            fragmentBinding.tvAddressCityError.text =
                getString(R.string.giftshop_rewards_mandatory_validation_msg)
            fragmentBinding.tvAddressCityError.setVisible(true)
        }

        if(fragmentBinding.etRewardsAddressPhone.text.isEmpty()) {
            fragmentBinding.tvAddressPhoneError.text =
                getString(R.string.giftshop_rewards_mandatory_validation_msg)
            fragmentBinding.tvAddressPhoneError.setVisible(true)
        }

        if(user.isEdenredSupported) {
            if(fragmentBinding.etRewardsAddressZip.text.isEmpty()) {
                fragmentBinding.tvAddressZipcodeCharactersError.text =
                    getString(R.string.giftshop_rewards_mandatory_validation_msg)
                fragmentBinding.tvAddressZipcodeCharactersError.setVisible(true)
            }
        }

        if(user.isEdenredSupported) {
            if (fragmentBinding.tvRewardsAddressState.text.isEmpty()) {
                fragmentBinding.tvStateError.text =
                    getString(R.string.giftshop_rewards_mandatory_validation_msg)
                fragmentBinding.tvStateError.setVisible(true)

            }
        }
    }

    override fun keyBucket(): String? = null

    private fun setInputFilterForEdenred() {
        // Each cap is passed to the widget's addFilter as an InputFilter.LengthFilter, next to the
        // character filters added later in setFragmentData; the street cap of 60 and city cap of
        // 100 differ from the 255 and 40 limits in the validators.
        val streetLimit = 60
        val cityLimit = 100
        val phoneLimit = 15
        val pinCodeLimit = 8
        val stateLimit = 100
        val countryLimit = 50

        applyInputFilter(fragmentBinding.etRewardsAddressStreet,streetLimit)
        applyInputFilter(fragmentBinding.etRewardsAddressCity,cityLimit)
        applyInputFilter(fragmentBinding.etRewardsAddressPhone,phoneLimit)
        applyInputFilter(fragmentBinding.etRewardsAddressZip,pinCodeLimit)
        applyInputFilter(fragmentBinding.tvRewardsAddressState,stateLimit)
        applyInputFilter(fragmentBinding.tvRewardsCountryName,countryLimit)

    }

    private fun applyInputFilter(editText: MaterialEditTextReward, maxLength: Int) {
        editText.addFilter(InputFilter.LengthFilter(maxLength))
    }

    /**
     * Layout id reported to the base fragment; the form itself is inflated separately in
     * onViewCreated.
     */
    override fun getContentViewId(): Int {
        return R.layout.rewards_edit_address
    }

    companion object {

        private const val EXTRA_FROM_EDIT_ADDRESS_SCREEN = "full_address"
        private const val EXTRA_COMING_FROM_REDEEM_PAGE = "coming_from_redeem"
        /**
         * A null address starts the fragment in new-address mode; comingFromRedeemPage decides
         * whether handleSuccessCondition pops the top back-stack entry.
         */
        fun newInstance(
            addressListBundle: RewardsUserAddress?,
            comingFromRedeemPage: Boolean
        ): AddEditAddressFragment {
            val frag = AddEditAddressFragment()
            val bundle = Bundle().apply {
                putParcelable(EXTRA_FROM_EDIT_ADDRESS_SCREEN, addressListBundle)
                putBoolean(EXTRA_COMING_FROM_REDEEM_PAGE, comingFromRedeemPage)
            }
            frag.arguments = bundle
            return frag
        }
    }
}
