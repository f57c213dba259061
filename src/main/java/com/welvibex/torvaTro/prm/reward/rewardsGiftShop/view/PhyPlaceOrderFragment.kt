/*
 * Lets the user order a physical gift with reward points. The gift, profile and flags come from
 * the arguments; the screen offers a quantity counter, an optional sub-category picker and an
 * address picker, and the order goes out through PlacePhyOrderViewModel. user.isEdenredSupported
 * picks the request shape: createEdenredOrderDetail or createOrderDetail builds it from the view
 * model's quantity and sub-category plus the selected address. The flags mIsCategoryCorrect,
 * mIsQtyCorrect and mIsAddressCorrect are kept current by observers and listeners, and
 * validateRequiredFields reads them on submit. Each request state drives the loading overlay, a
 * retry view or a success dialog, and sends an analytics event.
 */
package com.welvibex.torvaTro.prm.reward.rewardsGiftShop.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface.BOLD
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
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.CatalogueLiveDataState
import com.welvibex.torvaTro.base.model.EdenredOrderDetails
import com.welvibex.torvaTro.base.model.EdenredPlaceGenericOrder
import com.welvibex.torvaTro.base.model.EdenredShippingAddress
import com.welvibex.torvaTro.base.model.GiftsDto
import com.welvibex.torvaTro.base.model.RedeemErrorCodes
import com.welvibex.torvaTro.base.model.RewardOrderDetails
import com.welvibex.torvaTro.base.model.RewardPlacePhysicalOrder
import com.welvibex.torvaTro.base.model.RewardShippingAddress
import com.welvibex.torvaTro.base.model.RewardsUserAddress
import com.welvibex.torvaTro.prm.reward.MyRewardActivity
import com.welvibex.torvaTro.prm.reward.RewardsUtil
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.RewardsStatsModel
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.viewModels.PlacePhyOrderViewModel
import com.welvibex.torvaTro.utils.afterTextViewChanged
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.extractDigits
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.toRewardPointsString
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.RewardsPhyPlaceOrderScreenBinding
import com.brinorio.qrcode.tocase.base.utils.observeWith
import org.json.JSONObject
import java.math.BigInteger
import java.util.Locale

/**
 * Hosts its own binding inside the toolbar base layout; newInstance is the only shown way to fill
 * its arguments.
 */
class PhyPlaceOrderFragment : BaseToolbarFragment() {
    override fun getContentViewId(): Int {
        return R.layout.rewards_phy_place_order_screen
    }

    /**
     * On API 33 and later the typed getParcelable is used; older releases read an untyped
     * Parcelable and cast it, giving null on a missing key or a wrong type.
     */
    private val mProfile: RewardsStatsModel? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(
                PROFILE, RewardsStatsModel::class.java
            ) else it.getParcelable<Parcelable>(PROFILE) as? RewardsStatsModel
        }
    }
    private val mGiftDetailsPhy: GiftsDto? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(
                GIFT_DATA, GiftsDto::class.java
            ) else it.getParcelable<Parcelable>(GIFT_DATA) as? GiftsDto // Before Tiramisu
        }
    }
    private val mProductCategoryName: String? by lazy {
        arguments?.getString(PRODUCT_ITEM_NAME)
    }

    /**
     * Bundle.getBoolean returns false for a missing key, so this is null only when there is no
     * arguments bundle at all.
     */
    private val mIsFromViewAllItems: Boolean? by lazy {
        arguments?.getBoolean(IS_FROM_VIEW_ALL)
    }

    private lateinit var fragmentBinding: RewardsPhyPlaceOrderScreenBinding
    private val mViewModel: PlacePhyOrderViewModel by viewModels()
    private val analyticLabelJsonOb = JSONObject()

    private var mAddressList: List<RewardsUserAddress> = listOf()
    /**
     * Set by the spinnerItem observer; stays false until a sub-category is picked and gates the
     * plus button and submit.
     */
    private var mIsCategoryCorrect = false
    /**
     * Written by validateQuantity and, without sub-categories, by setInitialValues; submit is
     * refused while false.
     */
    private var mIsQtyCorrect: Boolean = false
    /**
     * Follows the address label text: true once it is non-blank, false when the label is cleared.
     */
    private var mIsAddressCorrect: Boolean = false
    private var mSelectedAddress: RewardsUserAddress? = null
    private var mOrderData: RewardPlacePhysicalOrder? = null
    /**
     * parser reads the profile's expiration date as year-month-day and formatter shows it
     * day/month/year.
     */
    private val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    private val parser = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    /**
     * Price of one unit of the picked sub-category; stays 0 until a pick, so quantities priced
     * from it cost nothing before then.
     */
    private var mSubCategoryUnitPoint: Int = 0


    override val screenName get() = AnalyticConstants.Page.REWARDS_ITEM_ORDER
    override val screenCategory1 get() = AnalyticConstants.PageCategory1.PartnerPrograms
    override val screenCategory2 get() = AnalyticConstants.PageCategory2.UNDEFINED


    /**
     * Order matters: fragmentBinding must exist before any helper touches views, and
     * setFragmentData sets the first quantity before setUpLiveData registers the observer that
     * validates it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentBinding = RewardsPhyPlaceOrderScreenBinding.inflate(
            layoutInflater,
            binding.content,
            true
        )
        setFragmentData()
        initViewClickEvents()
        setUpLiveData()
        addressChangeListener()
        binding.root.applyEdgeToEdgeInsetsCompat(bottom = true)
    }


    /**
     * Sets the toolbar, counter, initial values, spinner and the fragment-result listeners through
     * which the address screens report back.
     */
    private fun setFragmentData() {

        val title = getString(R.string.giftshop_catalog_title)
        setTitle(title)
        // Back first closes a visible retry view and stays on the screen; only with no retry view
        // does it clear the address label and leave.
        setDisplayHomeAsUpEnabled {
            trackEvent(
                AnalyticConstants.Category.REDEEM_PHYSICAL_REWARD,
                AnalyticConstants.Action.BACK
            )
            if (!fragmentBinding.redeemNowRetryView.isVisible) fragmentBinding.tvRedeemNowSelectAddress.setTitle("")
            if (fragmentBinding.redeemNowRetryView.isVisible)
                fragmentBinding.redeemNowRetryView.gone()
            else
                activity?.onBackPressed()
        }
        formatQuantityCounter()
        setInitialValues()
        setCategorySpinnerAdapter()

        // The address picker returns the chosen RewardsUserAddress; a missing or wrong-typed value
        // clears the label, which in turn sets mIsAddressCorrect to false.
        setFragmentResultListener(
            "request_address_key"
        ) { _, bundle ->
            mSelectedAddress = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(
                "response_address_key",
                RewardsUserAddress::class.java
            )
            else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("response_address_key") as? RewardsUserAddress
            }
            if (mSelectedAddress != null) {
                // Empty parts are skipped with their separators; with every field set the label
                // reads street, city, state, then country and zip on a second line, then the phone
                // label and number on a third.
                val address =
                    "${mSelectedAddress?.street?.let { "$it, " } ?: ""}${mSelectedAddress?.city?.let { "$it, " } ?: ""}${mSelectedAddress?.stateName ?: ""}\n${mSelectedAddress?.countryName?.let { "$it " } ?: ""}" +
                            "${mSelectedAddress?.zipCode ?: ""}\n${mSelectedAddress?.phoneNumber?.let { "${getString(R.string.giftshop_rewards_phone_number_label)}: $it" } ?: ""}"

                fragmentBinding.tvRedeemNowSelectAddress.setTitle(address)
            } else {
                fragmentBinding.tvRedeemNowSelectAddress.setTitle("")
            }
        }

        // After a new address is saved the list is fetched again, so the next address click can go
        // to the select screen.
        setFragmentResultListener("request_saved_new_address") { _, bundle ->
            val result = bundle.getBoolean("response_saved_new_address")
            if (result) {
                mViewModel.getListOfAddress()
            }
        }
        setFragmentResultListener("request_address_count") { _, bundle ->
            val result = bundle.getInt("response_address_count", -1)
            // -1 is the default for a missing key and means no update; 0 forgets the list and the
            // shown address, and any larger count makes the next click open the select screen
            // instead of the add screen.
            if (result != -1) {
                if (result == 0) {
                    mAddressList = listOf()
                    fragmentBinding.tvRedeemNowSelectAddress.setTitle("")
                } else {
                    // Placeholder entry so the address list is treated as non-empty
                    mAddressList = listOf(RewardsUserAddress(null, null))
                }
            }
        }

        // The same hint text is restored by handleCommentFocus when the field loses focus while
        // empty.
        fragmentBinding.etLayout.hint =
            "${getString(R.string.rewards_delivery_notes)}...."
    }

    /**
     * With sub-categories the price depends on the pick, so points start at 0, minus is disabled
     * and plus stays blocked until a category is chosen; without them the gift's own points and
     * quantity are shown.
     */
    private fun setInitialValues() {
        if (isSubCategoryPresent()) {
            fragmentBinding.qtyCounterPhy.disableMinusBtn(true)
            // On the isEdenredSupported path the counter starts at 1 and the view model is told
            // so; otherwise it starts at 0 and the view model is not updated here.
            if (user.isEdenredSupported) {
                fragmentBinding.qtyCounterPhy.setText(1)
                mViewModel.updateQuantity(1)
            } else {
                fragmentBinding.qtyCounterPhy.setText(0)
            }
            // Clears the quantity carried in on the gift, so the sub-category path starts from the
            // counter rather than the passed value.
            mGiftDetailsPhy?.quantity = 0
            if (!mIsCategoryCorrect) {
                fragmentBinding.qtyCounterPhy.isAddAllowed(false)
            }
            fragmentBinding.tvPointsPhy.setText("0 ${getString(R.string.giftshop_rewards_points)}")
        } else {
            fragmentBinding.tvPointsPhy.setText(
                "${
                    mGiftDetailsPhy?.points?.toDouble()?.toRewardPointsString()?.trim()
                } ${getString(R.string.giftshop_rewards_points)}"
            )
            // Marks the quantity valid at once; the quantity observer registered later revalidates
            // it against the user's points.
            mGiftDetailsPhy?.quantity?.let {
                fragmentBinding.qtyCounterPhy.setText(it, true)
                mViewModel.updateQuantity(it)
                mIsQtyCorrect = true
            }
        }
        setProfilePoints()
        fragmentBinding.tvRedeemItemName.setText(mGiftDetailsPhy?.name ?: "")

    }

    /**
     * Bolds only the number: if pointText has 5 characters, the span covers indexes 0 to 4 and the
     * header label after the space stays regular.
     */
    private fun setProfilePoints() {
        if (mProfile?.overallPoints?.current != null) {
            val pointText =
                mProfile?.overallPoints?.current?.toRewardPointsString()?.trim().toString()
            val profilePoints =
                "$pointText ${getString(R.string.giftshop_rewards_header_title2)}"
            val spannable = SpannableString(profilePoints)
            val boldSpan = StyleSpan(BOLD)
            spannable.setSpan(boldSpan, 0, pointText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            fragmentBinding.pointsLayout.tvPoints.setText(
                spannable
            )
        } else {
            fragmentBinding.pointsLayout.tvPoints.setText(getString(R.string.giftshop_rewards_header_title2))
        }
        // The expiring line is written only when a date exists; otherwise the layout keeps
        // whatever text it already has.
        if (mProfile?.overallPoints?.expirationDate != null) {
            fragmentBinding.pointsLayout.tvExpiringDate.text =
                "${getString(R.string.giftshop_rewards_expiring)} ${
                    formatter.format(
                        parser.parse(mProfile?.overallPoints?.expirationDate!!)
                    )
                }"
        }

    }

    /**
     * True when either list is non-empty; groupedSubCategoryItem feeds the isEdenredSupported
     * spinner and subCategories the other one.
     */
    private fun isSubCategoryPresent(): Boolean {
        return mGiftDetailsPhy?.subCategories?.isNotEmpty() == true || mGiftDetailsPhy?.groupedSubCategoryItem?.isNotEmpty() == true
    }

    /**
     * Each request LiveData pushes its own loading flag into mLoader, and the mLoader observer is
     * the only place the overlay's visibility is set.
     */
    private fun setUpLiveData() {
        mViewModel.mLoader.observeWith(this) { isLoading ->
            fragmentBinding.redeemNowLoadingOverlay.setVisible(isLoading!!)
        }
        mViewModel.isOrderPlacedSuccessLiveData.observeWith(this) { screen ->
            updateLoading(screen is CatalogueLiveDataState.Loading)
            when (screen) {
                is CatalogueLiveDataState.Error -> {
                        // The retry rebuilds the order from the current screen state, so edits
                        // made after the failure are sent.
                        showError(screen.error, {
                            mViewModel.placeOrderForPhyProduct(createOrderDetail())
                        })
                }

                is CatalogueLiveDataState.Success -> {
                    startOrderSuccessDialog(mIsFromViewAllItems)
                }

                else -> Unit
            }
        }
        mViewModel.edenredPlaceOrderLiveData.observeWith(this) { screen ->
            updateLoading(screen is CatalogueLiveDataState.Loading)
            when (screen) {
                is CatalogueLiveDataState.Error -> {
                    showError(screen.error, {
                        mViewModel.placeEdenredOrderForPhyProduct(createEdenredOrderDetail())
                    })
                }

                is CatalogueLiveDataState.Success -> {
                    // A Success state can still carry a failed order; only a non-null result.data
                    // counts as placed, and anything else shows the error dialog for errorCode, or
                    // UNKNOWN_ERROR's value when it is null, with the point limit.
                    if (screen.data.result != null && screen.data.result?.data != null) {
                         startOrderSuccessDialog(mIsFromViewAllItems)
                    } else {
                        RewardsUtil.showRedeemPointsErrorDialogForCode(
                            requireActivity().supportFragmentManager,
                            screen.data.result?.errorCode
                                ?: RedeemErrorCodes.UNKNOWN_ERROR.value,
                            screen.data.result?.pointLimit,
                            {
                            },
                            {
                            }
                        )
                    }
                }

                else -> Unit
            }
        }
        observeQuantity()
        observeSubCategory()
        observeAddressList()
    }

    private fun observeSubCategory() {
        // Any non-null selection marks the category valid and re-enables plus, which
        // setInitialValues or the add-touch listener may have blocked.
        mViewModel.spinnerItem.observeWith(this) {
            mIsCategoryCorrect = it != null
            fragmentBinding.qtyCounterPhy.isAddAllowed(true)
        }
    }

    private fun observeQuantity() {
        mViewModel.quantity.observeWith(this) { quantity -> validateQuantity(quantity) }
    }

    /**
     * Works out the total cost, shows a shortfall warning when it exceeds the user's current
     * points and updates the points label; null quantities are ignored.
     */
    private fun validateQuantity(quantity: Int?) {
        quantity?.let {
            // A missing profile or point balance counts as 0, so any priced quantity then shows
            // the warning.
            val userPoints =
                mProfile?.overallPoints?.current?.toInt() ?: 0
            // In Edenred mode, the subcategory price applies whenever subcategories exist.
            // Otherwise the subcategory price is used when subcategories exist or the gift
            // carries no points, and the gift's own points are used in all other cases.
            val unitPoints = if (user.isEdenredSupported) {
                if (isSubCategoryPresent()) {
                    mSubCategoryUnitPoint
                } else {
                    mGiftDetailsPhy?.points ?: 0
                }
            } else {
                if (mGiftDetailsPhy?.points == null || isSubCategoryPresent()) mSubCategoryUnitPoint else
                    mGiftDetailsPhy?.points ?: 0
            }
            // Example: unitPoints 250, quantity 3 and 600 user points give 750, so the warning
            // reports a shortfall of 150 and mIsQtyCorrect ends false.
            val productPoints = unitPoints * quantity
            when {
                productPoints > userPoints -> {
                    mIsQtyCorrect = false
                    fragmentBinding.tvErrorLowRewardPoint.setVisible(true)
                    fragmentBinding.tvErrorLowRewardPoint.text =
                        getSydalioString(
                            R.string.giftshop_redeem_item_quantity_warning,
                            "points",
                            (((unitPoints * it) - userPoints).toDouble()
                                .toRewardPointsString()).trim()
                        )
                }

                else -> {
                    mIsQtyCorrect = true
                    fragmentBinding.tvErrorLowRewardPoint.setVisible(false)
                }
            }
            // Sets the flag again, adding the rule that quantity 0 is never valid: 0 points
            // against 0 points passes the branch above but fails here.
            mIsQtyCorrect = productPoints <= userPoints && quantity != 0

            // Once the counter reaches 1, zero is no longer allowed and minus is disabled, so a
            // counter that started at 0 cannot go back to it.
            if (quantity == 1) {
                fragmentBinding.qtyCounterPhy.disableMinusBtn(true)
                fragmentBinding.qtyCounterPhy.setAllowZeros(false)
            }
            fragmentBinding.tvPointsPhy.setText(
                "${(unitPoints * it).toDouble().toRewardPointsString().trim()} ${
                    getString(R.string.giftshop_rewards_points)
                }"
            )
        }
    }

    /**
     * Writing mLoader triggers its observer, which shows or hides the loading overlay.
     */
    private fun updateLoading(isLoading: Boolean) {
        mViewModel.mLoader.value = isLoading
    }

    private fun observeAddressList() {
        // Only a successful load with a non-null address list replaces mAddressList; a failure
        // offers a retry of the same fetch.
        mViewModel.addressListLiveData.observeWith(this) { screen ->
            updateLoading(screen is CatalogueLiveDataState.Loading)
            when (screen) {
                is CatalogueLiveDataState.Error -> {
                    showError(screen.error, { mViewModel.getListOfAddress() })
                }

                is CatalogueLiveDataState.Success -> {
                    screen.data.result?.addresses?.let {
                        saveList(it)
                    }
                }

                else -> Unit
            }
        }
    }

    private fun initViewClickEvents() {

        // Starts an empty order object; the request bodies are built fresh by createOrderDetail or
        // createEdenredOrderDetail.
        mOrderData = RewardPlacePhysicalOrder()
        fragmentBinding.inputRewardsComment.setOnFocusChangeListener { view, _ ->
            if (view != null) {
                handleCommentFocus(view)
            }
        }
        // Hides the keyboard when a press lands on the points header; returning false leaves the
        // touch unconsumed, so other handling still runs.
        fragmentBinding.pointsLayout.root.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                val imm: InputMethodManager? = requireActivity().run {
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                }
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
            }
            false
        }
        // Shows the address error before validating, because validateRequiredFields stops early
        // when the category is missing and then never reaches validateAddress.
        fragmentBinding.btnOrderPhyVoucher.setOnClickListener {
            hideKeyboard()
            if (!mIsAddressCorrect) {
                fragmentBinding.tvAddressError.root.setVisible(true)
            }
            if (validateRequiredFields()) {
                if (user.isEdenredSupported) {
                    mViewModel.placeEdenredOrderForPhyProduct(createEdenredOrderDetail())
                } else {
                    mViewModel.placeOrderForPhyProduct(createOrderDetail())
                }
            }
        }
        // On the isEdenredSupported path plus is disabled at exactly 10, so the counter cannot be
        // raised beyond 10 there.
        fragmentBinding.qtyCounterPhy.setOnValueChangedListener { value ->
            val quantity = value.toInt()
            if (user.isEdenredSupported) {
                fragmentBinding.qtyCounterPhy.disablePlusBtn(quantity == 10)
            }
            mViewModel.updateQuantity(quantity)
        }

        // Pressing plus before choosing a sub-category blocks the add and shows the category
        // error; after a pick, the spinnerItem observer allows adding again.
        fragmentBinding.qtyCounterPhy.setOnAddButtonTouchListener {
            if (isSubCategoryPresent() && !mIsCategoryCorrect) {
                fragmentBinding.qtyCounterPhy.isAddAllowed(false)
                fragmentBinding.tvCategoryError.root.setVisible(true)
            }
        }
        // Clearing the label first makes mIsAddressCorrect false until an address comes back
        // through the fragment result.
        fragmentBinding.tvRedeemNowSelectAddress.setOnClickListener {
            fragmentBinding.tvRedeemNowSelectAddress.setTitle("")
            // With no known addresses the add-address screen opens; otherwise the select screen
            // does.
            if (mAddressList.isNullOrEmpty()) {
                (activity as MyRewardActivity)
                    .startRewardAddEditAddressFragment(
                        null,
                        true
                    )
            } else {
                // Navigate to the select address screen
                (activity as MyRewardActivity)
                    .startRewardSelectAddressFragment(true)
            }
        }
    }

    /**
     * Hides the hint while typing and restores it only when the field is left empty, so it never
     * shows over entered text.
     */
    private fun handleCommentFocus(view: View) {
        if (view.hasFocus()) {
            fragmentBinding.etLayout.hint = ""
        } else {
            if (fragmentBinding.inputRewardsComment.text?.isEmpty() == true) fragmentBinding.etLayout.hint =
                "${getString(R.string.rewards_delivery_notes)}...."
            view.clearFocus()
        }
    }

    /**
     * Sub-category name comes from indexing subCategories with the spinner position; with no
     * selection it is null. Unit points are the sub-category price when sub-categories exist,
     * otherwise the gift's points.
     */
    private fun createOrderDetail(): RewardPlacePhysicalOrder {
        return RewardPlacePhysicalOrder(
            RewardOrderDetails(
                mGiftDetailsPhy?.name, mViewModel.spinnerItem.value?.let {
                    mGiftDetailsPhy?.subCategories?.get(it)?.name.toString()
                }, if (isSubCategoryPresent()) mSubCategoryUnitPoint else mGiftDetailsPhy?.points, mViewModel.quantity.value, comments = fragmentBinding.inputRewardsComment.text.toString(),
            ),
            RewardShippingAddress(mSelectedAddress?.id)
        )

    }

    /**
     * Sub-category id and name come from subCategoryLiveData, which only the isEdenredSupported
     * spinner listener updates.
     */
    private fun createEdenredOrderDetail(): EdenredPlaceGenericOrder {
        return EdenredPlaceGenericOrder(
            EdenredOrderDetails(
                mViewModel.subCategoryLiveData.value?.id,
                mViewModel.subCategoryLiveData.value?.name,
                if (isSubCategoryPresent()) mSubCategoryUnitPoint else mGiftDetailsPhy?.points,
                mViewModel.quantity.value, subCategory = mViewModel.subCategoryLiveData.value?.name, email = user.userEmail,
                phoneNumber = mSelectedAddress?.phoneNumber?.filter { it.isDigit() }?.toBigIntegerOrNull()
                    ?: BigInteger("1234567890"),
                comments = fragmentBinding.inputRewardsComment.text.toString(),
                orderType = "generic"
            ),
            shippingAddress = EdenredShippingAddress(
                mSelectedAddress?.id,
                user.userFirstName,
                user.userLastName,
                street = mSelectedAddress?.street,
                city = mSelectedAddress?.city,
                stateCode = mSelectedAddress?.stateCode,
                countryName = mSelectedAddress?.countryName,
                zipCode = mSelectedAddress?.zipCode
            )
        )

    }

    /**
     * Replaces the list wholesale; an empty list sends the next address click to the add screen.
     */
    private fun saveList(listOfAddress: List<RewardsUserAddress>) {
        mAddressList = listOfAddress
    }

    /**
     * Because of how mIsFromViewAllItems is read, the dialog is skipped only when the fragment has
     * no arguments, yet the success event is always tracked.
     */
    private fun startOrderSuccessDialog(fromViewAllItems: Boolean?) {
        fromViewAllItems?.apply {
            val dialog = OrderSuccessDialogFragment(this)
            dialog.show(requireActivity().supportFragmentManager, IS_FULL_SCREEN_DIALOG)
        }
        orderSuccessTrackEvent()
    }

    /**
     * Logs the failure, then shows the retry view; pressing retry hides it and repeats the exact
     * request that failed.
     */
    private fun showError(error: Throwable, repeatAction: () -> Unit) {
        orderUnsuccessfulTrackEvent(error)
        fragmentBinding.redeemNowRetryView.setError(error, {
            fragmentBinding.redeemNowRetryView.setVisible(false)
            repeatAction.invoke()
        })
    }

    /**
     * The only writer of mIsAddressCorrect; any label change, including clearing it with "",
     * updates the flag, but only a non-blank label hides the error.
     */
    private fun addressChangeListener() {
        fragmentBinding.tvRedeemNowSelectAddress.getMainText().afterTextViewChanged {
            it?.let {
                mIsAddressCorrect = it.isNotBlank()
                if (mIsAddressCorrect) {
                    fragmentBinding.tvAddressError.root.setVisible(false)
                }
            }
        }
    }

    /**
     * Always passes when there are no sub-categories; otherwise shows or hides the category error
     * to match mIsCategoryCorrect.
     */
    private fun validateCategorySelection(): Boolean {
        return if (isSubCategoryPresent()) {
            if (mIsCategoryCorrect) {
                fragmentBinding.tvCategoryError.root.setVisible(false)
                true
            } else {
                fragmentBinding.tvCategoryError.root.setVisible(true)
                false
            }
        } else {
            true
        }

    }

    /**
     * Zero is allowed only with sub-categories, where the counter may start at 0 before a pick.
     */
    private fun formatQuantityCounter() {
        fragmentBinding.qtyCounterPhy.setAllowZeros(isSubCategoryPresent())
        fragmentBinding.qtyCounterPhy.disableClickInEditBox()
        fragmentBinding.qtyCounterPhy.changeQuantityBackground(Color.WHITE)
    }

    /**
     * Hides the picker and its divider when there are no sub-categories; otherwise fills it from
     * groupedSubCategoryItem or subCategories, chosen by user.isEdenredSupported.
     */
    private fun setCategorySpinnerAdapter() {
        if (!isSubCategoryPresent()) {
            fragmentBinding.inputRewardsSubCategory.setVisible(false)
            fragmentBinding.dividerLayout.root.setVisible(false)
            return
        }
        fragmentBinding.inputRewardsSubCategory.setCursorVisible(false)
        if (user.isEdenredSupported) {
            val arrayList = mGiftDetailsPhy?.groupedSubCategoryItem
            val arr: MutableList<String>? = arrayList?.map { it.name.toString() }?.toMutableList()
            arr?.let { list ->
                val adapter =
                    ArrayAdapter(
                        requireContext(),
                        R.layout.item_spinner_reward_category,
                        list
                    )
                fragmentBinding.inputRewardsSubCategory.setAdapter(adapter)
            }

            fragmentBinding.inputRewardsSubCategory.setOnItemClickListener(
                object : AdapterView.OnItemClickListener {
                    override fun onItemClick(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Stores the picked item in the view model for createEdenredOrderDetail,
                        // then takes its points as the unit price.
                        val subCategory = arrayList?.get(position)
                        mViewModel.updateSubCategory(subCategory)

                        fragmentBinding.tvCategoryError.root.setVisible(false)
                        mSubCategoryUnitPoint = subCategory?.points ?: 0
                        fragmentBinding.tvPointsPhy.setText(
                            "${
                                (mSubCategoryUnitPoint).toDouble().toRewardPointsString().trim()
                            } ${getString(R.string.giftshop_rewards_points)}"
                        )
                        fragmentBinding.tvRedeemItemName.setText(arrayList?.get(position)?.name)
                        view?.setBackgroundColor(resources.getColor(R.color.background, null))
                        mViewModel.updateSpinnerSelectedValue(position)
                        // A new sub-category restarts the counter at 1 and validates that quantity
                        // at once against the new unit price.
                        fragmentBinding.qtyCounterPhy.resetCounter(RESET_COUNTER_VALUE)
                        validateQuantity(RESET_COUNTER_VALUE)
                    }
                })

        } else {
            val arrayList = mGiftDetailsPhy?.subCategories
            val arr: MutableList<String>? = arrayList?.map { it.name.toString() }?.toMutableList()
            arr?.let { list ->
                val adapter =
                    ArrayAdapter(
                        requireContext(),
                        R.layout.item_spinner_reward_category,
                        list
                    )
                fragmentBinding.inputRewardsSubCategory.setAdapter(adapter)
            }
            fragmentBinding.inputRewardsSubCategory.setOnItemClickListener(
                object : AdapterView.OnItemClickListener {
                    override fun onItemClick(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        fragmentBinding.tvCategoryError.root.setVisible(false)
                        // Reads the price by position from the same list the adapter was built
                        // from, so positions line up with the shown names.
                        val subCategory = mGiftDetailsPhy?.subCategories?.get(position)
                        mSubCategoryUnitPoint = subCategory?.points ?: 0
                        fragmentBinding.tvPointsPhy.setText(
                            "${
                                (mSubCategoryUnitPoint).toDouble().toRewardPointsString().trim()
                            } ${getString(R.string.giftshop_rewards_points)}"
                        )
                        view?.setBackgroundColor(resources.getColor(R.color.background, null))
                        // The position goes to the view model, and createOrderDetail later reads
                        // it back through spinnerItem.
                        mViewModel.updateSpinnerSelectedValue(position)
                        fragmentBinding.qtyCounterPhy.resetCounter(RESET_COUNTER_VALUE)
                    }
                })
        }
    }

    /**
     * The address error is changed only when the quantity is valid; the result depends on the
     * address flag alone.
     */
    private fun validateAddress(): Boolean {
        if (mIsQtyCorrect) {
            if (!mIsAddressCorrect) {
                fragmentBinding.tvAddressError.root.setVisible(true)
            } else {
                fragmentBinding.tvAddressError.root.setVisible(false)
            }
        }
        return mIsAddressCorrect

    }

    private fun validateRequiredFields(): Boolean {
        // Short-circuits left to right: a missing category stops before the quantity check and
        // validateAddress.
        return validateCategorySelection() && mIsQtyCorrect && validateAddress()
    }

    private fun orderSuccessTrackEvent() {
        // analyticLabelJsonOb is shared with the failure event, so the failure key from an earlier
        // attempt is removed before a success is logged.
        analyticLabelJsonOb.remove(AnalyticConstants.Label.REWARDS_API_FAILED.label)
        analyticLabelJsonOb.put(
            AnalyticConstants.Label.PRODUCT_NAME.label,
            mGiftDetailsPhy?.name
        )
        analyticLabelJsonOb.put(
            AnalyticConstants.Label.SUBCATEGORY_NAME.label,
            fragmentBinding.inputRewardsSubCategory.text
        )
        analyticLabelJsonOb.put(AnalyticConstants.Label.TITLE_NAME.label, mProductCategoryName)
        analyticLabelJsonOb.put(AnalyticConstants.Label.CATEGORY_NAME.label, "Physical Gift")
        analyticLabelJsonOb.put(
            AnalyticConstants.Label.REWARDS_ORDER_QUANTITY.label,
            fragmentBinding.qtyCounterPhy.getValue()
        )
        analyticLabelJsonOb.put(
            AnalyticConstants.Label.REWARDS_POINTS.label,
            fragmentBinding.tvPointsPhy.text
        )
        val analyticLabels = analyticLabelJsonOb.toString()
        trackEvent(
            AnalyticConstants.Category.REWARDS_ORDER_CATEGORY,
            AnalyticConstants.Action.REWARDS_ORDER_SUCCESSFUL,
            analyticLabels
        )

        // Sent only when a product category name is present; newInstance always stores one, so
        // this runs for fragments built there.
        mProductCategoryName?.let {
            Analytics55.logEvent(
                A55Event.RewardsOrderSuccessfulClick(
                    mGiftDetailsPhy?.name.toString(),
                    fragmentBinding.inputRewardsSubCategory.text,
                    mProductCategoryName.toString(),
                    "Physical Gift",
                    fragmentBinding.qtyCounterPhy.getValue().toString(),
                    fragmentBinding.tvPointsPhy.extractDigits(),
                    mGiftDetailsPhy?.id
                )
            )
        }
    }

    /**
     * Fills the same label object as the success event, plus the error, which stays until a later
     * success removes it.
     */
    private fun orderUnsuccessfulTrackEvent(error: Throwable) {
        analyticLabelJsonOb.put(
            AnalyticConstants.Label.PRODUCT_NAME.label,
            mGiftDetailsPhy?.name
        )
        analyticLabelJsonOb.put(
            AnalyticConstants.Label.SUBCATEGORY_NAME.label,
            fragmentBinding.inputRewardsSubCategory.text
        )
        analyticLabelJsonOb.put(AnalyticConstants.Label.TITLE_NAME.label, mProductCategoryName)
        analyticLabelJsonOb.put(AnalyticConstants.Label.CATEGORY_NAME.label, "Physical Gift")
        analyticLabelJsonOb.put(
            AnalyticConstants.Label.REWARDS_ORDER_QUANTITY.label,
            fragmentBinding.qtyCounterPhy.getValue()
        )
        analyticLabelJsonOb.put(
            AnalyticConstants.Label.REWARDS_POINTS.label,
            fragmentBinding.tvPointsPhy.text
        )
        analyticLabelJsonOb.put(AnalyticConstants.Label.REWARDS_API_FAILED.label, error)
        val analyticLabels = analyticLabelJsonOb.toString()
        trackEvent(
            AnalyticConstants.Category.REWARDS_ORDER_CATEGORY,
            AnalyticConstants.Action.REWARDS_ORDER_UNSUCCESSFUL,
            analyticLabels
        )

        mProductCategoryName?.let {
            Analytics55.logEvent(
                A55Event.RewardsOrderUnSuccessfulClick(
                    mGiftDetailsPhy?.name.toString(),
                    fragmentBinding.inputRewardsSubCategory.text,
                    mProductCategoryName.toString(),
                    "Physical Gift",
                    fragmentBinding.qtyCounterPhy.getValue().toString(),
                    fragmentBinding.tvPointsPhy.extractDigits(),
                    error.toString(), mGiftDetailsPhy?.id
                )
            )
        }
    }

    override fun keyBucket(): String? = null

    companion object {
        private const val GIFT_DATA = "gift_data"
        private const val PROFILE = "profile"
        private const val PRODUCT_ITEM_NAME = "product_name"
        private const val IS_FULL_SCREEN_DIALOG = "FullScreenDialog"
        private const val IS_FROM_VIEW_ALL = "from_view_all"
        /**
         * Counter value used after each sub-category pick, and the value validateQuantity is
         * called with on the isEdenredSupported path.
         */
        private const val RESET_COUNTER_VALUE = 1

        /**
         * Null profile, gift or flag is left out of the bundle, so the matching lazy property
         * reads null, or false for the flag.
         */
        fun newInstance(
            profile: RewardsStatsModel?,
            physicalGiftData: GiftsDto?,
            productCategoryName: String,
            fromViewAllItems: Boolean?
        ) =
            PhyPlaceOrderFragment().apply {
                arguments = Bundle().apply {
                    profile?.let { putParcelable(PROFILE, it) }
                    physicalGiftData?.let { putParcelable(GIFT_DATA, it) }
                    putString(PRODUCT_ITEM_NAME, productCategoryName)
                    fromViewAllItems?.let { putBoolean(IS_FROM_VIEW_ALL, it) }
                }
            }
    }

}
