/*
 * Shows the gift voucher list with the user's reward point balance, and carries a voucher
 * redemption from tap to outcome. On each start, callVouchersAPI asks the view model for the
 * points summary and collects its paged voucher flow into the adapter. The points arrive through
 * observeRewardsTransaction and are written into the header text, which handleCouponOnRedeem later
 * parses back to compare against a voucher's amount. A tap passes eligibility checks and optional
 * confirmation dialogs before redeemVoucher shows the loader and calls the view model. Its result
 * arrives through observeRedeemVoucher and is routed to a dialog, a navigation or error handling,
 * while small helpers toggle the loader, no-internet and content views for both flows.
 */
package com.se.module.seelectricianrewards.giftvoucher.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.HttpException
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsGvFragmentBinding
import com.se.module.seelectricianrewards.giftvoucher.adapter.SEElectricianRewardsGVAdapter
import com.se.module.seelectricianrewards.giftvoucher.model.SEElectricianRewardsGVData
import com.se.module.seelectricianrewards.giftvoucher.model.SEElectricianRewardsRedeemVoucherRes
import com.se.module.seelectricianrewards.giftvoucher.viewmodel.SEElectricianRewardsGVViewModel
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.rewards.models.RewardAndTransaction
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class SEElectricianRewardsGVFragment : Fragment() {

    /**
     * Set in onCreateView; every helper below reads it, so none of them may run before the view
     * exists.
     */
    private lateinit var binding: SeelectricianrewardsGvFragmentBinding
    private val viewModel: SEElectricianRewardsGVViewModel by viewModels { SEElectricianRewardsGVViewModel.Factory }
    /**
     * Taken from the activity scope, so it is shared with the activity's other screens and is also
     * bound into the layout.
     */
    private val mainActivityViewModel: SEElectricianRewardsMainActivityViewModel by activityViewModels()

    /**
     * Assigned at the end of onViewCreated; callVouchersAPI submits pages through a safe call, so
     * while this is null the page data is dropped.
     */
    var adapter: SEElectricianRewardsGVAdapter? = null

    /**
     * Holds the running page collection so each callVouchersAPI call cancels the previous
     * collector before launching a new one, leaving a single collector feeding the adapter.
     */
    private var pageDataJob: Job? = null

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen from another activity logs the
        // screen view again.
        SEElectricianRewardsAnalytics.logScreenChangeEvent(requireActivity(), "Rewards IZ Gift Vouchers")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // backpress call back on fragments.
        // Helps to handle the backpress explicitly.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // When the module url contains "convg_gift_voucher", back closes the whole
                    // activity; otherwise only this destination is popped. The header back button
                    // at the same rule below.
                    if (SEElectricianRewardsModule.url?.isNotEmpty() == true && SEElectricianRewardsModule.url!!.contains("convg_gift_voucher")) {
                        activity?.finish()
                    } else {
                        findNavController().popBackStack()
                    }
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.seelectricianrewards_gv_fragment, container, false)
        // Lets LiveData expressions in the layout update only while the fragment's view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.mainActivityViewModel = mainActivityViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutHeader.tvScreenTitle.text = getString(R.string.seelectricianrewards_gift_vouchers)

        // The adapter hands the tapped voucher back to handleCouponOnRedeem, where all eligibility
        // checks happen.
        val adapter = SEElectricianRewardsGVAdapter { model -> handleCouponOnRedeem(model) }
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // Every paging load state change is checked so failed page loads surface as a snackbar or
        // the no-internet screen.
        adapter.addLoadStateListener { loadState ->
            handlePagingException(loadState)
        }
        this.adapter = adapter

        binding.layoutHeader.tvBack.setOnClickListener {
            if (SEElectricianRewardsModule.url?.isNotEmpty() == true && SEElectricianRewardsModule.url!!.contains("convg_gift_voucher")) {
                activity?.finish()
            } else {
                findNavController().popBackStack()
            }
        }

        // Content is handled only when getContentIfNotHandled returns it; a null result skips the
        // whole block, including hiding the loader.
        viewModel.observeRewardsTransaction.observe(viewLifecycleOwner) { response ->
            response.getContentIfNotHandled()?.let {
                when (it) {
                    is SEElectricianRewardsBaseResponse.ResponseSuccess -> it.value?.let { value -> setRewardPointsData(value) }
                    is SEElectricianRewardsBaseResponse.ResponseFailure -> {
                        // The failure message is parsed as JSON: a null message or one without an
                        // "error" field shows nothing, and a message that is not JSON shows the
                        // generic error.
                        it.msg?.let { msg ->
                            try {
                                val errorJson = JSONObject(msg)
                                if (errorJson.has("error")) {
                                    val error = errorJson.getString("error")
                                    showSnackBar(error)
                                }
                            } catch (e: JSONException) {
                                showSnackBar(getString(R.string.seelectricianrewards_something_went_wrong))
                            }
                        }
                    }
                    else -> {
                        showSnackBar(getString(R.string.seelectricianrewards_something_went_wrong))
                    }
                }
                // Runs after success and failure alike, so the loader shown by callVouchersAPI is
                // cleared and the content revealed whatever the outcome.
                hideLoader()
                showViewsToLoad()
            }
        }

        viewModel.observeRedeemVoucher.observe(viewLifecycleOwner) { response ->
            response.getContentIfNotHandled()?.let {
                // Hidden before routing; a success with a null value returns from the block
                // without showing anything further.
                hideLoader()
                when (it) {
                    is SEElectricianRewardsBaseResponse.ResponseSuccess -> handleRedemptionResponseOnSuccess(it.value ?: return@let)
                    is SEElectricianRewardsBaseResponse.ResponseFailure -> handleRedemptionResponseOnFailure(it.msg)
                    else -> showSnackBar(getString(R.string.seelectricianrewards_something_went_wrong))
                }
            }
        }
    }

    /**
     * Checks run in order: an "invalidWallet" key wins, then the "error" text is matched against
     * the two constants, then anything else gets the generic snackbar. For example
     * {"error":"Verification Pending"} opens the verification dialog, while {} only shows the
     * snackbar. A null msg becomes an empty string, which JSONObject rejects, so it also ends in
     * the generic snackbar.
     */
    private fun handleRedemptionResponseOnFailure(msg: String?) {
        try {
            val errorJson = JSONObject(msg ?: "")
            if (errorJson.has("invalidWallet")) {
                // getBoolean throws JSONException for a non-boolean value, which lands in the
                // catch and shows the generic snackbar.
                val invalidWallet = errorJson.getBoolean("invalidWallet")
                if (invalidWallet) {
                    Helpers.alertDialogLatestConfirmationCancel(
                        activity = requireActivity(),
                        title = getString(R.string.seelectricianrewards_not_registered),
                        message = getString(R.string.seelectricianrewards_not_registered_msg),
                        positiveBtnText = getString(R.string.seelectricianrewards_register),
                        block = { openShortLinkRegisterProcess() }
                    )
                } else {
                    // A missing "error" field leaves this empty, which showErrorDialog turns into
                    // the technical error title and message.
                    var errorMessage = ""
                    if (errorJson.has("error")) {
                        errorMessage = errorJson.getString("error")
                    }
                    showErrorDialog(errorMessage)
                }
            } else if (errorJson.has("error")) {
                var errorMessage = errorJson.getString("error")
                if (errorMessage == INFORMATION_REQUIRED) {
                    // The dialog cannot be dismissed without a button; proceeding logs the tap and
                    // navigates to the additional information screen. The view event below is
                    // logged as soon as the dialog is shown.
                    Helpers.alertDialogLatestAdditionalInfo(
                        activity = requireActivity(),
                        isCancelable = false,
                        block = {
                            SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.InformationRequiredProceedTapped)
                            findNavController().navigate(SEElectricianRewardsGVFragmentDirections.actionHomepageToAdditionalInformation())
                        }
                    )
                    SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.InformationRequiredView)
                } else if (errorMessage == VERIFICATION_PENDING) {
                    Helpers.alertDialogLatestConfirmationOk(
                        activity = requireActivity(),
                        title = getString(R.string.seelectricianrewards_verification_pending),
                        message = getString(R.string.seelectricianrewards_verification_msg)
                    )
                } else {
                    errorMessage = errorJson.getString("error")
                    showErrorDialog(errorMessage)
                }
            } else {
                showSnackBar(getString(R.string.seelectricianrewards_something_went_wrong))
            }
        } catch (e: JSONException) {
            showSnackBar(getString(R.string.seelectricianrewards_something_went_wrong))
        }
    }

    companion object {
        /**
         * Compared with == against the server's "error" text, so only an exact, case-sensitive
         * match selects these dialogs.
         */
        const val INFORMATION_REQUIRED = "Information Required"
        const val VERIFICATION_PENDING = "Verification Pending"
        /**
         * Base of the wallet registration link; openShortLinkRegisterProcess appends the module
         * package name before opening it.
         */
        const val WALLET_REGISTRATION_URL = "https://tmn.app.link/Fm7ajqUH64\u00a0"
    }

    private fun handlePagingException(loadState: CombinedLoadStates) {
        // Nothing is reported while a refresh is in progress.
        if (loadState.refresh is LoadState.Loading)
            return
        // Only one error is reported per state change, taken from prepend first, then append, then
        // refresh.
        val errorState = loadState.prepend as? LoadState.Error
            ?: loadState.append as? LoadState.Error
            ?: loadState.refresh as? LoadState.Error
        // The HttpException matched here is the one imported from Glide's load package; any other
        // error type besides IOException shows nothing.
        when (errorState?.error) {
            is HttpException -> {
                showSnackBar(getString(R.string.seelectricianrewards_something_went_wrong))
            }
            is IOException -> {
                showNoInternet()
            }
        }
    }

    private fun handleRedemptionResponseOnSuccess(res: SEElectricianRewardsRedeemVoucherRes) {
        // The two retailer types open the QR screen, "normal" and "wallet" show the success
        // dialog, and "ecode" opens the e-code screen. Each type logs the redemption event with
        // its type first, while any other value, or null, does nothing.
        when (res.couponType) {
            "retailergift" -> {
                SEElectricianRewardsAnalytics.logEvent(
                    SEElectricianRewardsAnalytics.Event.VoucherRedeemedSuccessfully,
                    "type" to "retailergift"
                )
                handleQRVoucherRedemption(res)
            }
            "retailerdiscount" -> {
                SEElectricianRewardsAnalytics.logEvent(
                    SEElectricianRewardsAnalytics.Event.VoucherRedeemedSuccessfully,
                    "type" to "retailerdiscount"
                )
                handleQRVoucherRedemption(res)
            }
            "normal" -> {
                SEElectricianRewardsAnalytics.logEvent(
                    SEElectricianRewardsAnalytics.Event.VoucherRedeemedSuccessfully,
                    "type" to "normal"
                )
                showVoucherRedemptionSuccessDialog()
            }
            "wallet" -> {
                SEElectricianRewardsAnalytics.logEvent(
                    SEElectricianRewardsAnalytics.Event.VoucherRedeemedSuccessfully,
                    "type" to "wallet"
                )
                showVoucherRedemptionSuccessDialog()
            }
            "ecode" -> {
                SEElectricianRewardsAnalytics.logEvent(
                    SEElectricianRewardsAnalytics.Event.VoucherRedeemedSuccessfully,
                    "type" to "ecode"
                )
                handleECodeVoucherRedemption(res)
            }
        }
    }

    private fun showVoucherRedemptionSuccessDialog() {
        // The dialog cannot be dismissed without its button, and closing it reloads the balance
        // and the list so the spent points show.
        Helpers.alertDialogLatestWithTitle(
            activity = requireActivity(),
            imageDrawable = R.drawable.seelectricianrewards_correct_oval,
            title = getString(R.string.seelectricianrewards_your_redemption_is_successful),
            message = getString(R.string.seelectricianrewards_redemption_popup_description),
            buttonClose = getString(R.string.seelectricianrewards_ok),
            isCancelable = false,
            block = {
                callVouchersAPI()
            }
        )
    }

    private fun handleECodeVoucherRedemption(res: SEElectricianRewardsRedeemVoucherRes) {
        // The whole redemption response is passed as the navigation argument for the next screen
        // to display.
        findNavController().navigate(
            SEElectricianRewardsGVFragmentDirections.actionGvFragmentToGvEcodeFragment(res)
        )
    }

    private fun handleQRVoucherRedemption(res: SEElectricianRewardsRedeemVoucherRes) {
        findNavController().navigate(
            SEElectricianRewardsGVFragmentDirections.actionGvFragmentToGvQrFragment(res)
        )
    }

    private fun handleCouponOnRedeem(model: SEElectricianRewardsGVData) {
        // The balance is read back from the header text with commas stripped, so "1,250" becomes
        // 1250.0. This depends on setRewardPointsData having filled that text.
        val rewardPoints = binding.layoutRewardsPoints.tvRewardsPointsEarned.text.toString().replace(",", "").toDouble()
        // A voucher that requires a transaction is blocked first, even with enough points. Next
        // comes the points check, so amount 1500 against a balance of 1250 gives the
        // insufficient-points snackbar. Wallet vouchers then ask for a mobile number, "ecode" asks
        // for confirmation, and "normal" or any other type redeems at once.
        if (model.isTransactionRequired) {
            Helpers.alertDialogLatestConfirmationOk(
                activity = requireActivity(),
                title = getString(R.string.seelectricianrewards_confirmation),
                message = getString(R.string.seelectricianrewards_coupons_disabled)
            )
        } else if (model.amount > rewardPoints) {
            showSnackBar(getString(R.string.seelectricianrewards_sufficient_points))
        } else if (model.couponType == "wallet") {
            askForWalletConfirmation(model)
        } else {
            when (model.couponType) {
                "wallet" -> {
                }
                "normal" -> redeemVoucher(model)
                "ecode" -> askForECodeConfirmation(model)
                else -> redeemVoucher(model)
            }
        }
    }

    private fun askForECodeConfirmation(model: SEElectricianRewardsGVData) {
        Helpers.alertDialogLatestConfirmationCancel(
            activity = requireActivity(),
            title = getString(R.string.seelectricianrewards_confirmation),
            message = getString(R.string.seelectricianrewards_msg_redeem_voucher, model.title?.trim()),
            positiveBtnText = getString(R.string.seelectricianrewards_confirm),
            block = { redeemVoucher(model) }
        )
    }

    private fun askForWalletConfirmation(model: SEElectricianRewardsGVData) {
        // The dialog starts from the voucher's mobile number and passes the number the user
        // confirms to redeemVoucher as the wallet number.
        Helpers.alertDialogLatestConfirmationMobile(
            activity = requireActivity(),
            mobileNumber = model.mobileNumber,
            block = { mobile -> redeemVoucher(model, mobile) }
        )
    }

    /**
     * walletMobileNo stays null for every non-wallet voucher. When offline, the no-internet screen
     * is shown and no request is made.
     */
    private fun redeemVoucher(model: SEElectricianRewardsGVData, walletMobileNo: String? = null) {
        if (isInternetAvailable()) {
            showLoader()
            viewModel.redeemVoucher(model, walletMobileNo)
        } else
            showNoInternet()
    }

    private fun setRewardPointsData(response: RewardAndTransaction) {
        binding.layoutRewardsPoints.btnGiftVouchers.visibility = View.GONE
        binding.layoutRewardsPoints.constraintRewardsTopLayout.visibility = View.VISIBLE
        binding.constraintGreenBackground.visibility = View.VISIBLE
        // The rewards value is formatted for display; handleCouponOnRedeem parses this exact text
        // back into a number.
        binding.layoutRewardsPoints.tvRewardsPointsEarned.text = Helpers.numberFormatter(response.rewards.toString())
        // The last-redeemed line is shown only for a non-empty value; null or empty hides it.
        if (response.lastRedeemed?.isNotEmpty() == true) {
            response.lastRedeemed?.let {
                binding.layoutRewardsPoints.tvLastRedeemedOn.visibility = View.VISIBLE
                binding.layoutRewardsPoints.tvLastRedeemedOn.text = String.format(binding.layoutRewardsPoints.tvLastRedeemedOn.resources.getString(R.string.seelectricianrewards_last_redeemed_on), Helpers.convertToDisplayDate(it))
            }
        } else {
            binding.layoutRewardsPoints.tvLastRedeemedOn.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // Calling this in onStart reloads balance and vouchers each time the fragment becomes
        // visible again, including after returning from the QR or e-code screen.
        callVouchersAPI()
    }

    private fun callVouchersAPI() {
        if (isInternetAvailable()) {
            showLoader()
            // The loader shown above is cleared by the rewards transaction result, not by paging,
            // so page loading alone never hides it.
            viewModel.getRewardsTransactionData()
            pageDataJob?.cancel()
            pageDataJob = lifecycleScope.launch {
                viewModel.pageData.flowOn(Dispatchers.IO)
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collectLatest {
                        adapter?.submitData(lifecycle, it)
                    }
            }
        } else
            showNoInternet()
    }

    private fun openShortLinkRegisterProcess() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // The package name is appended to the base link. FLAG_ACTIVITY_NO_HISTORY keeps the
            // opened activity off the back stack once the user leaves it.
            intent.data = Uri.parse(WALLET_REGISTRATION_URL + "com.se.module.seelectricianrewards")
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // When no app can open the link, the error is only printed and the user sees no
            // feedback.
            e.printStackTrace()
        }
    }

    private fun isInternetAvailable(): Boolean {
        return Helpers.isInternetAvailable(binding.root.context)
    }

    private fun showLoader() {
        // The progress bar and its overlay view are always shown together, and only when the bar
        // is currently hidden.
        if (binding.progressBar.visibility == View.GONE) {
            binding.progressBar.visibility = View.VISIBLE
            binding.view.visibility = View.VISIBLE
        }
    }

    private fun hideLoader() {
        binding.progressBar.visibility = View.GONE
        binding.view.visibility = View.GONE
    }

    private fun showViewsToLoad() {
        binding.layoutRewardsPoints.constraintRewardsTopLayout.visibility = View.VISIBLE
        binding.constraintGreenBackground.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.VISIBLE
    }

    /**
     * An empty message gives the technical error title and message; otherwise the redemptions
     * title is shown with the server's text.
     */
    private fun showErrorDialog(errorMessage: String) {
        Helpers.alertDialogLatestWithTitle(
            activity = requireActivity(),
            imageDrawable = R.drawable.seelectricianrewards_alert_ic,
            title = if (errorMessage.isNotEmpty()) getString(R.string.seelectricianrewards_redemptions) else getString(R.string.seelectricianrewards_technical_error),
            message = errorMessage.ifEmpty { getString(R.string.seelectricianrewards_technical_error_msg) },
            buttonClose = getString(R.string.seelectricianrewards_ok),
            isCancelable = true,
            block = { }
        )
    }

    private fun showNoInternet() {
        // Hides the balance, background and list behind the no-internet layout.
        binding.noInternetLayout.constraintBlankScreen.visibility = View.VISIBLE
        binding.noInternetLayout.constraintNoInternetLayout.visibility = View.VISIBLE
        binding.layoutRewardsPoints.constraintRewardsTopLayout.visibility = View.GONE
        binding.constraintGreenBackground.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        // The retry listener is set again on each call; it hides this layout and retries
        // callVouchersAPI, whose result brings the content back through showViewsToLoad.
        binding.noInternetLayout.tvRetry.setOnClickListener {
            hideNoInternet()
            callVouchersAPI()
        }
    }

    private fun hideNoInternet() {
        binding.noInternetLayout.constraintBlankScreen.visibility = View.GONE
        binding.noInternetLayout.constraintNoInternetLayout.visibility = View.GONE
    }

    private fun showSnackBar(msg: String) {
        // Every message in this screen is anchored to the root constraint layout.
        Helpers.showSnackBar(binding.constraint, msg)
    }
}
