/*
 * Shows the order screen for one digital gift paid with reward points, and sends the order through
 * a view model. newInstance puts the gift, the user's points profile, a product name and a "from
 * view all" flag into the arguments, and lazy fields read them back. The quantity counter sends
 * its value to the view model, and the quantity observer calls validateQty. A sub-category click
 * sets mSubCategoryUnitPoint and the selected spinner position, and observeSubCategory turns that
 * position into mIsCategoryCorrect. The order button checks the category, quantity and phone
 * flags, then picks one of three order calls based on user.isEdenredSupported and the gift
 * keyword. Result observers show a success dialog or a retry view, and log analytics through one
 * shared JSON object.
 */
package com.welvibex.torvaTro.prm.reward.rewardsGiftShop.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.icu.text.SimpleDateFormat
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.CatalogueLiveDataState
import com.welvibex.torvaTro.base.model.EdenredOrderDetails
import com.welvibex.torvaTro.base.model.EdenredPlaceDigitalOrder
import com.welvibex.torvaTro.base.model.EdenredPlaceGenericOrder
import com.welvibex.torvaTro.base.model.EdenredShippingAddress
import com.welvibex.torvaTro.base.model.GiftsDto
import com.welvibex.torvaTro.base.model.PlaceEdenredOrderApiResponse
import com.welvibex.torvaTro.base.model.RedeemErrorCodes
import com.welvibex.torvaTro.base.model.RewardOrderDetails
import com.welvibex.torvaTro.base.model.RewardPlaceDigitalOrder
import com.welvibex.torvaTro.prm.reward.RewardsUtil
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.RewardsStatsModel
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.viewModels.PlaceDigOrderViewModel
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.extractDigits
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.toRewardPointsString
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.RewardsDigitalPlaceOrderScreenBinding
import com.brinorio.qrcode.tocase.base.utils.observeWith
import org.json.JSONObject
import java.math.BigInteger
import java.util.Locale

/**
 * Uses three validity flags that validateRequiredFields combines before any order is sent. Create
 * it through newInstance so the argument keys match the lazy readers below.
 */
class DigPlaceOrderFragment : BaseToolbarFragment() {
    private lateinit var fragmentBinding: RewardsDigitalPlaceOrderScreenBinding

    /**
     * Set only by observeSubCategory: true once the view model reports any non-null spinner
     * position. Read by the add-button listener, validateCategorySelection and setInitialValues.
     */
    private var mIsCategoryCorrect = false
    /**
     * Written by validateQty and setInitialValues. It ends up true only when the quantity is
     * non-zero and quantity times unit points fits within the profile's current points.
     */
    private var mIsQtyCorrect = false
    /**
     * Written by validatePhoneNumber on every text change. setInitialValues also sets it to true
     * when the profile already has a phone, without checking the length.
     */
    private var mIsPhoneCorrect = false
    /**
     * Unit points of the sub-category item the user clicked. It stays 0 until a click, so with a
     * sub-category and no selection validateQty computes a total of 0.
     */
    private var mSubCategoryUnitPoint = 0

    /**
     * Read lazily on first access, so it needs the arguments bundle already set. It is null when
     * newInstance received null data. API 33 and later use the typed getParcelable; older versions
     * cast the untyped result and get null on a type mismatch.
     */
    private val mGiftDetailsDig: GiftsDto? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(VIRTUAL_GIFT_DATA, GiftsDto::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(VIRTUAL_GIFT_DATA) as? GiftsDto
            }
        }
    }
    /**
     * Same lazy argument read as the gift. A null profile makes validateQty treat the available
     * points as 0 and shows only the header title in setProfilePoints.
     */
    private val mProfile: RewardsStatsModel? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(PROFILE, RewardsStatsModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(PROFILE) as? RewardsStatsModel
            }
        }
    }
    private val mViewModel: PlaceDigOrderViewModel by viewModels()
    /**
     * Used only by analytics. Both success and failure skip the SDK events when it is null.
     */
    private val mProductCategoryName: String? by lazy {
        arguments?.getString(PRODUCT_ITEM_NAME)
    }
    /**
     * One instance is shared by the success and failure tracking methods, so keys written by one
     * call stay until overwritten or removed.
     */
    private val analyticLabelJsonOb = JSONObject()
    /**
     * formatter and parser work as a pair in setProfilePoints: expiration dates come in as
     * year-month-day and are shown as day/month/year in the device locale.
     */
    private val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    private val parser = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.REWARDS_ITEM_ORDER

    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.PartnerPrograms

    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun getContentViewId(): Int {
        return R.layout.rewards_digital_place_order_screen
    }

    override fun keyBucket(): String? {
        return null
    }

    /**
     * Null only when the fragment has no arguments bundle. If the key is missing,
     * Bundle.getBoolean returns false. startOrderSuccessDialog shows nothing when this is null.
     */
    private val mIsFromViewAllItems by lazy {
        arguments?.getBoolean(IS_FROM_VIEW_ALL)
    }

    /**
     * The steps run in this order because every helper uses fragmentBinding, which is lateinit and
     * throws if read before the inflate. Observers are attached last, after the initial quantity
     * and views are set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflates into the base toolbar fragment's content container and attaches it, so the base
        // layout keeps the toolbar.
        fragmentBinding =
            RewardsDigitalPlaceOrderScreenBinding.inflate(
                layoutInflater, binding.content, true
            )
        setFragmentData()
        initViewClickEvents()
        observeLiveData()
        // Applies window insets to the root view; the four flags choose which sides get padding.
        binding.root.applyEdgeToEdgeInsetsCompat(false, true, true, false)
    }


    private fun setFragmentData() {
        // Back first closes a visible retry view and stays on the screen. It leaves the screen
        // only when no error is shown.
        setDisplayHomeAsUpEnabled {
            trackEvent(
                AnalyticConstants.Category.REDEEM_DIGITAL_REWARD,
                AnalyticConstants.Action.BACK
            )
            if (fragmentBinding.redeemNowRetryView.visibility == View.VISIBLE) {
                fragmentBinding.redeemNowRetryView.gone()
            } else {
                activity?.onBackPressed()
            }
        }
        setTitle(getString(R.string.giftshop_catalog_title))
        formatQuantityCounter()
        setInitialValues()
        phoneEditTextChangeObserver()
        setCategorySpinnerAdapter()
        // The "...." suffix is added again by the focus listener whenever the comment field loses
        // focus while empty.
        fragmentBinding.etLayout.hint =
            getString(R.string.rewards_delivery_notes) + "...."
        // The counter is enabled here only when user.isEdenredSupported is true. Otherwise it
        // keeps the enabled state it has from the layout.
        if (user.isEdenredSupported) {
            fragmentBinding.qtyCounterDigital.isEnabled = true
        }
    }

    private fun initViewClickEvents() {
        // Clears the floating hint while the comment field has focus. When focus leaves, the hint
        // comes back only if nothing was typed.
        fragmentBinding.inputRewardsComment.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    fragmentBinding.etLayout.hint = ""
                } else {
                    if (fragmentBinding.inputRewardsComment.text?.length == 0) {
                        fragmentBinding.etLayout.hint =
                            getString(
                                R.string.rewards_delivery_notes
                            ) + "...."
                    }
                    v.clearFocus()
                }
            }

        // Hides the soft keyboard when the points header is touched. Returning false leaves the
        // touch unconsumed, so the view's other handling still runs.
        fragmentBinding.pointsLayout.root.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                val imm =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
            return@setOnTouchListener false
        }

        fragmentBinding.btnOrderDigitalVoucher.setOnClickListener {
            proceedDigitalVoucherOrder()
        }



        // The counter only pushes values into the view model. Validation and the points label
        // update happen through observeQuantity, not here.
        fragmentBinding.qtyCounterDigital.setOnValueChangedListener {
            mViewModel.updateQuantity(it)
        }

        // Blocks incrementing while a sub-category list exists but nothing is selected, and shows
        // the category error. observeSubCategory allows adding again after a selection.
        fragmentBinding.qtyCounterDigital.setOnAddButtonTouchListener {
            if (isSubCategoryPresent()) {
                if (mIsCategoryCorrect.not()) {
                    fragmentBinding.qtyCounterDigital.isAddAllowed(false)
                    fragmentBinding.tvCategoryError.root.setVisible(true)
                }
            }
        }
    }

    /**
     * The order is built from the current view and view-model state when the button is pressed.
     * Nothing is sent if any required field fails.
     */
    private fun proceedDigitalVoucherOrder() {

        hideKeyboard()
        // Only shows the empty-phone message. The result of this check comes from
        // validateRequiredFields on the next line.
        requiredPhoneNumber()
        val isRequiredFieldSuccess = validateRequiredFields()
        if (isRequiredFieldSuccess.not()) return
        // Three paths: without the flag, the plain digital order; with the flag, the generic or
        // the specific order, chosen by isGenericEdenredGift.
        if (user.isEdenredSupported) {
            if (isGenericEdenredGift()) {
                mViewModel.placeEdenredOrderGenericForDigitalProduct(
                    createEdenredGenericOrderDetail()
                )
            } else {
                mViewModel.placeEdenredOrderForDigitalProduct(
                    createEdenredOrderDetail()
                )
            }
        } else {
            mViewModel.placeOrderForDigitalProduct(
                createOrderDetail(),
            )
        }
    }

    /**
     * Matches keywords case-sensitively; a null keyword matches none. "VoucherDigitalGR" is
     * generic only for quantity above 1, "VoucherDigitalER" always, and "VoucherDigital" for
     * quantity 1 or more. A null quantity counts as 0. Example: a GR gift with quantity 1 goes to
     * the specific order, and with quantity 2 to the generic one.
     */
    private fun isGenericEdenredGift(): Boolean {
        return (mGiftDetailsDig?.keyword.equals(
            "VoucherDigitalGR",
            ignoreCase = false
        ) && ((mViewModel.quantity.value
                ?: 0) > 1)) || mGiftDetailsDig?.keyword.equals(
            "VoucherDigitalER",
            ignoreCase = false
        ) || (mGiftDetailsDig?.keyword.equals(
            "VoucherDigital",
            ignoreCase = false
        ) && ((mViewModel.quantity.value
                ?: 0) >= 1))
    }


    private fun observeLiveData() {
        // Starts visible; showError hides it when a request fails.
        fragmentBinding.infoLayout.setVisible(true)
        mViewModel.mLoader.observeWith(this) { show ->
            fragmentBinding.redeemNowLoadingOverlay.setVisible(show!!)
        }

        // Results of the plain order call (the path used when user.isEdenredSupported is false).
        mViewModel.placeDigitalOrderLiveData.observeWith(this) {
            // Every state change sets mLoader, so the overlay is visible only while the state is
            // Loading.
            updateLoading(it is CatalogueLiveDataState.Loading)
            when (it) {
                is CatalogueLiveDataState.Error -> {
                    // The retry rebuilds the order from the fields as they are when the user taps
                    // retry, not as they were when the first attempt was sent.
                    showError(it.error){
                        mViewModel.placeOrderForDigitalProduct(
                            createOrderDetail(),
                        )
                    }
                }

                is CatalogueLiveDataState.Success -> {
                    startOrderSuccessDialog(mIsFromViewAllItems)
                    orderSuccessTrackEvent()
                }

                else -> {
                    // Loader
                }
            }
        }

        // Results for the flagged path. The retry evaluates isGenericEdenredGift again with the
        // current quantity, so a changed quantity can switch between the generic and specific
        // calls.
        mViewModel.edenredPlaceDigitalOrderLiveData.observeWith(this) {
            updateLoading(it is CatalogueLiveDataState.Loading)
            when (it) {
                is CatalogueLiveDataState.Error -> {
                    showError(it.error){
                        if (isGenericEdenredGift()) {
                            mViewModel.placeEdenredOrderGenericForDigitalProduct(
                                createEdenredGenericOrderDetail(),
                            )
                        } else {
                            mViewModel.placeEdenredOrderForDigitalProduct(
                                createEdenredOrderDetail(),
                            )
                        }
                    }
                }

                is CatalogueLiveDataState.Success<*> -> {
                    // A Success whose result has no data still counts as a failure. The error
                    // dialog gets the server's error code, or UNKNOWN_ERROR when none is given,
                    // plus any point limit. Both of its buttons do nothing.
                    if ((it.data as PlaceEdenredOrderApiResponse).result?.data != null) {
                        startOrderSuccessDialog(mIsFromViewAllItems)
                        orderSuccessTrackEvent()
                    } else {
                        RewardsUtil.showRedeemPointsErrorDialogForCode(
                            requireActivity().supportFragmentManager,
                            it.data.result?.errorCode
                                ?: RedeemErrorCodes.UNKNOWN_ERROR.value,
                            it.data.result?.pointLimit,
                            positiveButtonClick = {
                            },
                            negativeButtonClick = {
                            }
                        )
                    }
                }

                else -> {
                    // Loader
                }
            }
        }
        observeQuantity()
        observeSubCategory()
    }

    /**
     * Writes to the same mLoader that the overlay observer reads, which ties the overlay to both
     * order results.
     */
    private fun updateLoading(value: Boolean) {
        mViewModel.mLoader.value = value
    }

    /**
     * Any non-null spinner position counts as a valid category. Each emission, including null,
     * allows the add button again.
     */
    private fun observeSubCategory() {
        mViewModel.spinnerItem.observeWith(this) {
            mIsCategoryCorrect = when (it) {
                null -> {
                    false
                }

                else -> {
                    true
                }
            }
            fragmentBinding.qtyCounterDigital.isAddAllowed(true)
        }

    }

    /**
     * Recomputes the order's validity and the points label whenever the quantity changes. With a
     * sub-category the unit price is the selected item's points; otherwise it is the gift's own
     * points. Without Edenred, a null gift price also falls back to the sub-category price.
     */
    private fun validateQty(qty: Int) {
        // Current points are cut to a whole number. A null profile or missing value gives 0, so
        // any positive total fails the check.
        val freePoints = mProfile?.overallPoints?.current?.toInt() ?: 0.0

        val subCategoryUnitPoint = if (user.isEdenredSupported) {
            if (isSubCategoryPresent()) {
                mSubCategoryUnitPoint
            } else {
                mGiftDetailsDig?.points ?: 0
            }
        } else {
            if (mGiftDetailsDig?.points == null || isSubCategoryPresent()) mSubCategoryUnitPoint else mGiftDetailsDig?.points ?: 0
        }
        // Example: quantity 3 at 500 points each gives 1500. With 1200 points available, the
        // warning reports 300 points still needed.
        val pointsDistribution = qty * subCategoryUnitPoint
        if (pointsDistribution > freePoints.toInt()) {
            mIsQtyCorrect = false
            fragmentBinding.tvNeedMoreQtyError.setVisible(true)
            fragmentBinding.tvNeedMoreQtyError.text = getSydalioString(
                R.string.giftshop_redeem_item_quantity_warning, "points",
                (pointsDistribution - freePoints.toDouble()).toRewardPointsString().trim()
            )
        } else {
            mIsQtyCorrect =true
            fragmentBinding.tvNeedMoreQtyError.setVisible(false)
        }
        fragmentBinding.qtyCounterDigital.let {
            // This second assignment decides the flag. It also rejects quantity 0, which the check
            // above accepts because 0 points never exceeds the balance.
            mIsQtyCorrect = when (pointsDistribution <= freePoints.toInt() && qty != 0) {
                true -> {
                    true
                }

                else -> {
                    false
                }
            }

            // The plus button is capped at 10 only when user.isEdenredSupported is true. Every
            // other quantity enables it again.
            when (user.isEdenredSupported && qty == 10) {
                true -> {
                    it.disablePlusBtn(true)
                }

                else -> {
                    it.disablePlusBtn(false)
                }
            }
            // Only quantity 1 changes these buttons: it disables minus and stops the counter from
            // going to zero. Other values leave both settings as they were.
            when (qty) {
                1 -> {
                    it.disableMinusBtn(true)
                    it.setAllowZeros(false)
                }
            }

        }
        // Shows the total for the quantity, e.g. 3 x 500 shown as 1500 in the reward-points
        // format.
        fragmentBinding.tvPointsDigital.text =
            "${((qty * subCategoryUnitPoint).toDouble().toRewardPointsString().trim())} ${
                getString(R.string.giftshop_rewards_points)
            }"
    }

    private fun observeQuantity() {
        mViewModel.quantity.observeWith(this) {
            validateQty(it)
        }
    }

    /**
     * Returns without showing anything when the flag is null, so a missing arguments bundle means
     * no success dialog.
     */
    private fun startOrderSuccessDialog(fromViewAllItems: Boolean?) {
        OrderSuccessDialogFragment(fromViewAllItems ?: return)
            .show(requireActivity().supportFragmentManager, "FullScreenDialog")
    }

    /**
     * The phone field is reduced to its digits before it is turned into a BigInteger, which is
     * null when the field has none. The sub-category name is looked up by spinner position in
     * subCategories, the list that the non-flagged spinner shows.
     */
    private fun createOrderDetail(): RewardPlaceDigitalOrder {

        val rewardsEdenredOrderDetails = RewardOrderDetails(
            itemName = mGiftDetailsDig?.name,
            unitPoint = when (isSubCategoryPresent()) {
                true -> {
                    mSubCategoryUnitPoint
                }

                else -> {
                    mGiftDetailsDig?.points
                }
            },
            quantity = mViewModel.quantity.value,
            email = user.userEmail,
            phoneNumber = fragmentBinding.inputRewardsPhone.text.filter { it.isDigit() }.toBigIntegerOrNull(),
            comments = fragmentBinding.inputRewardsComment.text?.toString(),
            subCategory = mViewModel.spinnerItem.value?.let {
                mGiftDetailsDig?.subCategories?.get(it)?.name.toString()
            }
        )

        return RewardPlaceDigitalOrder(rewardsEdenredOrderDetails)
    }

    /**
     * Product id and name come from the view model's selected sub-category item, so both are null
     * when none was chosen. The shipping address uses fixed default fields and the user's names;
     * the country falls back to a default when the user has none.
     */
    private fun createEdenredOrderDetail(): EdenredPlaceDigitalOrder {

        val rewardsEdenredOrderDetails = EdenredOrderDetails(
            productId = mViewModel.subCategoryLiveData.value?.id,
            itemName = mViewModel.subCategoryLiveData.value?.name,
            unitPoint = when (isSubCategoryPresent()) {
                true -> {
                    mSubCategoryUnitPoint
                }

                else -> {
                    mGiftDetailsDig?.points
                }
            },
            quantity = mViewModel.quantity.value,
            email = user.userEmail,
            phoneNumber = fragmentBinding.inputRewardsPhone.text.filter { it.isDigit() }.toBigIntegerOrNull(),
            comments = fragmentBinding.inputRewardsComment.text?.toString(),
            subCategory = mViewModel.subCategoryLiveData.value?.name,
            orderType = "digital",
        )
        val edenredShippingAddress = EdenredShippingAddress(
            id = "Default id",
            firstName = user.userFirstName,
            lastName = user.userLastName,
            street = "Default Street",
            city = "Default City",
            stateCode = "Default state",
            countryName = user.countryName ?: "Default country",
            zipCode = "000000",
        )
        return EdenredPlaceDigitalOrder(
            orderDetails = rewardsEdenredOrderDetails,
            shippingAddress = edenredShippingAddress
        )
    }

    /**
     * Unlike the specific order, this sends no orderType, no address id and a fixed phone number.
     * The country is passed as-is, even when null.
     */
    private fun createEdenredGenericOrderDetail(): EdenredPlaceGenericOrder {

        val rewardsEdenredOrderDetails = EdenredOrderDetails(
            productId = mViewModel.subCategoryLiveData.value?.id,
            itemName = mViewModel.subCategoryLiveData.value?.name,
            unitPoint = when (isSubCategoryPresent()) {
                true -> {
                    mSubCategoryUnitPoint
                }

                else -> {
                    mGiftDetailsDig?.points
                }
            },
            quantity = mViewModel.quantity.value,
            email = user.userEmail,
            phoneNumber = BigInteger("1234567890"), // placeholder number
            comments = fragmentBinding.inputRewardsComment.text.toString(),
            subCategory = mViewModel.subCategoryLiveData.value?.name,
        )
        val edenredShippingAddress = EdenredShippingAddress(
            firstName = user.userFirstName,
            lastName = user.userLastName,
            street = "Default Street",
            city = "Default City",
            stateCode = "Default state",
            countryName = user.countryName,
            zipCode = "000000",
        )
        return EdenredPlaceGenericOrder(
            orderDetails = rewardsEdenredOrderDetails,
            shippingAddress = edenredShippingAddress
        )
    }

    /**
     * Revalidates after every edit, so the phone flag and error text always follow the field's
     * current content.
     */
    private fun phoneEditTextChangeObserver() {
        fragmentBinding.inputRewardsPhone.afterTextChanged {
            validatePhoneNumber()
        }
    }

    /**
     * Counts every character, including spaces and symbols. Lengths 8 to 20 pass. Example: a
     * 7-character entry shows the range message, and an empty field shows the mandatory message
     * instead.
     */
    private fun validatePhoneNumber(): Boolean {
        val editText = fragmentBinding.inputRewardsPhone.text.length
        mIsPhoneCorrect = when {
            fragmentBinding.inputRewardsPhone.text.length == 0 -> {
                // Empty field validation
                fragmentBinding.tvPhoneError.text = getString(
                    R.string.giftshop_rewards_mandatory_validation_msg
                )
                fragmentBinding.tvPhoneError.setVisible(true)
                false
            }
            editText in 8..20 -> {
                fragmentBinding.tvPhoneError.setVisible(false)
                true
            }

            else -> {
                fragmentBinding.tvPhoneError.text = getSydalioString(
                    R.string.phoneNumber_validation_msg, "minCount" to 8, "maxCount" to 20
                )
                fragmentBinding.tvPhoneError.setVisible(true)
                false
            }
        }
        return mIsPhoneCorrect
    }

    /**
     * Passes without checking when the gift has no sub-categories. Otherwise it depends on
     * mIsCategoryCorrect and shows or hides the category error to match.
     */
    private fun validateCategorySelection(): Boolean = when {
        isSubCategoryPresent() -> {
            when (mIsCategoryCorrect) {
                true -> {
                    fragmentBinding.tvCategoryError.root.setVisible(false)
                    true
                }

                else -> {
                    fragmentBinding.tvCategoryError.root.setVisible(true)
                    false
                }
            }
        }

        else -> {
            true
        }
    }

    /**
     * True when either subCategories or groupedSubCategoryItem has items. Most of the screen
     * branches on this.
     */
    private fun isSubCategoryPresent() =
        when (mGiftDetailsDig?.subCategories.isNullOrEmpty()) {
            true -> {
                when (mGiftDetailsDig?.groupedSubCategoryItem.isNullOrEmpty()) {
                    true -> false
                    else -> true
                }
            }
            else -> {
                true
            }
        }

    /**
     * Three starting states. With a sub-category and the flag, quantity starts at 1. With a
     * sub-category and no flag, it starts at 0 and adding is blocked until a selection. With no
     * sub-category, the gift's own quantity and points are used.
     */
    private fun setInitialValues() {
        if (isSubCategoryPresent()) {
            if (user.isEdenredSupported) {
                fragmentBinding.qtyCounterDigital.setText(1)
                mViewModel.updateQuantity(1)
                mIsQtyCorrect = true
            } else {
                fragmentBinding.qtyCounterDigital.disableMinusBtn(true)
                fragmentBinding.qtyCounterDigital.setText("0")
                // Changes the gift object read from the arguments, not a copy made here.
                mGiftDetailsDig?.quantity = 0
                if (mIsCategoryCorrect.not()) {
                    fragmentBinding.qtyCounterDigital.isAddAllowed(false)
                }
                fragmentBinding.tvPointsDigital.text =
                    "0 ${getString(R.string.giftshop_rewards_points)}"
            }
        } else {
            fragmentBinding.tvPointsDigital.text = "${
                mGiftDetailsDig?.points?.toDouble()?.toRewardPointsString()?.trim()
            } ${getString(R.string.giftshop_rewards_points)}"
            // When the gift has no quantity, the counter and view model are not set and
            // mIsQtyCorrect stays false.
            mGiftDetailsDig?.quantity?.let {
                fragmentBinding.qtyCounterDigital.setText(it, true)
                mViewModel.updateQuantity(it)
                mIsQtyCorrect = true
            }
        }
        setProfilePoints()
        //user profile default email and phone
        fragmentBinding.warningTextLayout.tvRewardsInfoText.text =
            getString(
                R.string.giftshop_redeem_email_sent
            )
        fragmentBinding.tvRedeemItemName.text = mGiftDetailsDig?.name.orEmpty()
        fragmentBinding.inputRewardsEmail.text = (user.userEmail.orEmpty())
        fragmentBinding.inputRewardsEmail.isEnabled = false

        // Removes all whitespace from the profile phone before showing it, and accepts it as valid
        // without the 8 to 20 length check.
        if (user.userPhone.isNullOrEmpty().not()) {
            mIsPhoneCorrect = true
            fragmentBinding.inputRewardsPhone.text = (
                user.userPhone?.replace("\\s+".toRegex(), "").toString()
            )
        }
    }

    private fun setProfilePoints() {
        // Only the points number is bold. The span ends at pointsText.length, before the appended
        // title.
        if (mProfile != null && mProfile?.overallPoints?.current != null) {
            val pointsText = mProfile?.overallPoints?.current?.toRewardPointsString()?.trim().orEmpty()
            val titleText = " ${
                getString(R.string.giftshop_rewards_header_title2)
            }"
            val spannableString = SpannableString("$pointsText$titleText")
            val boldSpan = StyleSpan(Typeface.BOLD)
            spannableString.setSpan(boldSpan, 0, pointsText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            fragmentBinding.pointsLayout.tvPoints.text = spannableString
        } else {
            fragmentBinding.pointsLayout.tvPoints.text = getString(
                R.string.giftshop_rewards_header_title2
            )
        }
        // Parses the profile's expiration date and formats it again for display. The expiring
        // label is set only when a date is present.
        mProfile?.overallPoints?.expirationDate?.let { expDate ->
            val dMatch = formatter.format(parser.parse(expDate))
            fragmentBinding.pointsLayout.tvExpiringDate.text =
                getString(
                    R.string.giftshop_rewards_expiring
                ) + " " + dMatch
        }
    }

    /**
     * Zero is allowed on the counter only when a sub-category must be chosen first. That matches
     * the 0 start in setInitialValues.
     */
    private fun formatQuantityCounter() {
        fragmentBinding.qtyCounterDigital.disableClickInEditBox()
        fragmentBinding.qtyCounterDigital.setAllowZeros(isSubCategoryPresent())
        fragmentBinding.qtyCounterDigital.changeQuantityBackground(Color.WHITE)
    }

    private fun setCategorySpinnerAdapter() {

        // Without sub-categories, the picker and its divider are hidden and no click listener is
        // set, so the spinner position and mSubCategoryUnitPoint never change.
        if (!isSubCategoryPresent()) {
            fragmentBinding.inputRewardsSubCategory.setVisible(false)
            fragmentBinding.dividerLayout.root.setVisible(false)
            return
        }

        fragmentBinding.inputRewardsSubCategory.setCursorVisible(false)

        // With the flag, the grouped items feed both the list and the click handler, so positions
        // line up with groupedSubCategoryItem.
        if (user.isEdenredSupported) {
            val listOfCategories = mGiftDetailsDig?.groupedSubCategoryItem?.map {
                it.name.toString()
            }?.toMutableList()
            if (listOfCategories != null) {
                val adapter = ArrayAdapter(
                    requireContext(), R.layout.item_spinner_reward_category, listOfCategories
                )
                fragmentBinding.inputRewardsSubCategory.setAdapter(adapter)
            }
            fragmentBinding.inputRewardsSubCategory.setOnItemClickListener { _, view, position, _ ->
                mViewModel.updateSubCategory(mGiftDetailsDig?.groupedSubCategoryItem?.get(position))
                fragmentBinding.tvCategoryError.root.setVisible(false)
                mSubCategoryUnitPoint =
                    mGiftDetailsDig?.groupedSubCategoryItem?.get(position)?.points ?: 0
                fragmentBinding.tvPointsDigital.text =
                    "${mSubCategoryUnitPoint.toDouble().toRewardPointsString().trim()} " +
                            getString(R.string.giftshop_rewards_points)

                // The item name shown follows the selection, replacing the gift name set in
                // setInitialValues.
                fragmentBinding.tvRedeemItemName.text =
                    mGiftDetailsDig?.groupedSubCategoryItem?.get(position)?.name
                view.setBackgroundColor(resources.getColor(R.color.background, null))
                // Sends the position through spinnerItem, and observeSubCategory turns it into
                // mIsCategoryCorrect and allows adding again.
                mViewModel.updateSpinnerSelectedValue(position)
                // Validation runs for the quantity the counter shows. Only the non-Edenred
                // branch resets the counter to 1.
                validateQty(mViewModel.quantity.value ?: 1)
            }
        } else {
            val listOfCategories = mGiftDetailsDig?.subCategories?.map {
                it.name.toString()
            }?.toMutableList()
            if (listOfCategories != null) {
                val adapter = ArrayAdapter(
                    requireContext(),
                    R.layout.item_spinner_reward_category,
                    listOfCategories
                )
                fragmentBinding.inputRewardsSubCategory.setAdapter(adapter)
            }
            // Unlike the flagged branch, this does not set the view-model sub-category item. It
            // resets the counter to 1 and validates for 1, so the total becomes the selected
            // item's points.
            fragmentBinding.inputRewardsSubCategory.setOnItemClickListener { _, view, position, _ ->
                fragmentBinding.tvCategoryError.root.setVisible(false)
                mSubCategoryUnitPoint =
                    mGiftDetailsDig?.subCategories?.get(position)?.points ?: 0
                fragmentBinding.tvPointsDigital.text =
                    "${mSubCategoryUnitPoint.toDouble().toRewardPointsString().trim()} " +
                            getString(R.string.giftshop_rewards_points)
                view.setBackgroundColor(resources.getColor(R.color.background, null))
                mViewModel.updateSpinnerSelectedValue(position)
                fragmentBinding.qtyCounterDigital.resetCounter(1)
                validateQty(1)
            }
        }
    }

    /**
     * Logs the failure first, then swaps the info layout for the retry view. Retrying hides the
     * retry view before running the given order call again.
     */
    private fun showError(error: Throwable,repeatAction: () -> Unit) {
        orderUnsuccessfulTrackEvent(error)
        fragmentBinding.infoLayout.setVisible(false)
        fragmentBinding.redeemNowRetryView.setError(error){
            fragmentBinding.redeemNowRetryView.setVisible(false)
            repeatAction.invoke()
        }
    }

    /**
     * Phone validation runs here only when the category passes and the phone flag is false.
     * validateCategorySelection runs a second time below, which shows or hides the category error
     * again.
     */
    private fun validateRequiredFields(): Boolean {
        if (validateCategorySelection() && mIsPhoneCorrect.not()) {
            validatePhoneNumber()
        }
        return when {
            validateCategorySelection().not() ||
                    mIsQtyCorrect.not() ||
                    mIsPhoneCorrect.not() -> {
                return false
            }
            else -> {
                true
            }
        }
    }

    /**
     * Every value comes from views on screen (sub-category text, counter value, points label), so
     * the event reports what the user saw.
     */
    private fun orderSuccessTrackEvent() {
        // The JSON object is a field shared by both tracking methods. put replaces existing keys,
        // and the key added by the failure event is removed so it does not stay in this label.
        analyticLabelJsonOb.remove(AnalyticConstants.Label.REWARDS_API_FAILED.label)
        analyticLabelJsonOb.put(AnalyticConstants.Label.PRODUCT_NAME.label, mGiftDetailsDig?.name)
        analyticLabelJsonOb.put(
            AnalyticConstants.Label.SUBCATEGORY_NAME.label, fragmentBinding.inputRewardsSubCategory.text
        )
        analyticLabelJsonOb.put(
            AnalyticConstants.Label.TITLE_NAME.label, mProductCategoryName
        )
        analyticLabelJsonOb.put(
            AnalyticConstants.Label.CATEGORY_NAME.label, "Digital"
        )
        analyticLabelJsonOb.put(
            AnalyticConstants.Label.REWARDS_ORDER_QUANTITY.label,
            fragmentBinding.qtyCounterDigital.getValue()
        )
        analyticLabelJsonOb.put(
            AnalyticConstants.Label.REWARDS_POINTS.label, fragmentBinding.tvPointsDigital.text
        )
        val label = analyticLabelJsonOb.toString()
        trackEvent(
            AnalyticConstants.Category.REWARDS_ORDER_CATEGORY,
            AnalyticConstants.Action.REWARDS_ORDER_SUCCESSFUL,
            eventLabel = label
        )

        mProductCategoryName?.let {
            Analytics55.logEvent(
                A55Event.RewardsOrderSuccessfulClick(
                    mGiftDetailsDig?.name.toString(),
                    fragmentBinding.inputRewardsSubCategory.text,
                    it,
                    "Digital Gift",
                    fragmentBinding.qtyCounterDigital.getValue().toString(),
                    fragmentBinding.tvPointsDigital.extractDigits(),
                    mGiftDetailsDig?.id
                )
            )
        }
    }

    /**
     * Writes the same keys as the success event and adds the error under REWARDS_API_FAILED. The
     * success event removes that key later.
     */
    private fun orderUnsuccessfulTrackEvent(error: Throwable) {
        analyticLabelJsonOb.put(AnalyticConstants.Label.PRODUCT_NAME.label, mGiftDetailsDig?.name)
        analyticLabelJsonOb.put(
            AnalyticConstants.Label.SUBCATEGORY_NAME.label,
            fragmentBinding.inputRewardsSubCategory.text
        )
        analyticLabelJsonOb.put(
            AnalyticConstants.Label.TITLE_NAME.label,
            mProductCategoryName
        )
        analyticLabelJsonOb.put(
            AnalyticConstants.Label.CATEGORY_NAME.label,
            "Digital"
        )
        analyticLabelJsonOb.put(
            AnalyticConstants.Label.REWARDS_ORDER_QUANTITY.label,
            fragmentBinding.qtyCounterDigital.getValue()
        )
        analyticLabelJsonOb.put(
            AnalyticConstants.Label.REWARDS_POINTS.label,
            fragmentBinding.tvPointsDigital.text
        )

        analyticLabelJsonOb.put(
            AnalyticConstants.Label.REWARDS_API_FAILED.label, error
        )

        val label = analyticLabelJsonOb.toString()
        trackEvent(
            AnalyticConstants.Category.REWARDS_ORDER_CATEGORY,
            AnalyticConstants.Action.REWARDS_ORDER_UNSUCCESSFUL,
            eventLabel = label
        )
        mProductCategoryName?.let {
            Analytics55.logEvent(
                A55Event.RewardsOrderUnSuccessfulClick(
                    mGiftDetailsDig?.name.toString(),
                    fragmentBinding.inputRewardsSubCategory.text,
                    it,
                    "Digital Gift",
                    fragmentBinding.qtyCounterDigital.getValue().toString(),
                    fragmentBinding.tvPointsDigital.extractDigits(),
                    error.toString(),
                    mGiftDetailsDig?.id
                )
            )
        }
    }

    /**
     * Only shows the mandatory message for an empty field. It never changes mIsPhoneCorrect or
     * hides the error.
     */
    private fun requiredPhoneNumber() {
        if (fragmentBinding.inputRewardsPhone.text.length == 0) {
            fragmentBinding.tvPhoneError.text = getString(
                R.string.giftshop_rewards_mandatory_validation_msg
            )
            fragmentBinding.tvPhoneError.setVisible(true)
        }
    }

    /**
     * Argument keys shared by newInstance and the lazy readers at the top of the class.
     */
    companion object {
        private const val IS_FROM_VIEW_ALL = "from_view_all"
        private const val PRODUCT_ITEM_NAME = "product_name"
        private const val VIRTUAL_GIFT_DATA = "gift_data"
        private const val PROFILE = "profile"
        private const val DEFAULT_COUNTER_VALUE = 1
        private const val IS_FULL_SCREEN_DIALOG: String = "FullScreenDialog"

        /**
         * Null profile, gift or flag values leave their keys out. The profile and gift then read
         * back as null, while the flag reads back as false through getBoolean, so the success
         * dialog still shows.
         */
        fun newInstance(
            profile: RewardsStatsModel?,
            data: GiftsDto?,
            productCategoryName: String,
            fromViewAllItems: Boolean?
        ): DigPlaceOrderFragment {
            val fragment = DigPlaceOrderFragment()
            val args = Bundle()
            profile?.let { args.putParcelable(PROFILE, profile) }
            data?.let { args.putParcelable(VIRTUAL_GIFT_DATA, data) }
            args.putString(PRODUCT_ITEM_NAME, productCategoryName)
            fromViewAllItems?.let {
                args.putBoolean(IS_FROM_VIEW_ALL, it)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
