/*
 * Runs the rewards home screen: it binds the layout, registers click handlers and observers, and
 * turns view model results into views, dialogs and navigation. Control starts in onCreateView,
 * which calls observers(). The activity view model's cIAMResponse then either routes a deep-link
 * URL held on SEElectricianRewardsModule to another screen, or calls homepageLoad. homepageLoad
 * may restart the activity for a locale or show mobile-number and bonus dialogs before
 * homePageApiCall requests the data. The claims section fetches monthly or quarterly sales and
 * draws them with MPAndroidChart CombinedCharts. For country "IN", the additional-details,
 * state-list and city-list responses feed a state/city dialog that must be completed before an
 * invoice upload when both fields are missing.
 */
package com.se.module.seelectricianrewards.home.ui.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.additional.model.response.SEElectricianRewardsAdditionalDetailsRes
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHomePageFragmentNewBinding
import com.se.module.seelectricianrewards.home.viewModel.SEElectricianRewardsHomePageViewModel
import com.se.module.seelectricianrewards.invoice.models.StateListModel
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsAnalytics
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.se.module.seelectricianrewards.additional.model.request.Address
import com.se.module.seelectricianrewards.additional.model.request.IdProof
import com.se.module.seelectricianrewards.additional.model.request.SEElectricianRewardsAdditionalDetailsReq
import com.se.module.seelectricianrewards.additional.model.request.User
import com.se.module.seelectricianrewards.home.models.HomePage
import com.se.module.seelectricianrewards.home.models.RewardDocument
import com.se.module.seelectricianrewards.home.models.SEElectricianRewardsClaimData
import com.se.module.seelectricianrewards.home.models.SEElectricianRewardsClaimRes
import com.se.module.seelectricianrewards.home.models.SEElectricianRewardsSetTargetRes
import com.se.module.seelectricianrewards.invoice.models.CityListModel
import com.se.module.seelectricianrewards.invoice.ui.adapters.CitySpinnerAdapter
import com.se.module.seelectricianrewards.main.ui.SEElectricianRewardsMainActivity
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.utils.Helpers.alertDialogLatestClose
import com.se.module.seelectricianrewards.utils.Helpers.alertDialogTechnicalError
import com.se.module.seelectricianrewards.utils.Helpers.alertDialogUserMobileNumber
import com.se.module.seelectricianrewards.utils.Helpers.alertDialogWelcomeBonus
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsAnalytics.Event
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsConstants
import com.se.module.semodulemanager.storage.SEPersistentData
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SEElectricianRewardsHomePageFragment : Fragment() {

    companion object {
        private const val TAG = "SEElectricianRewardsHomePageFragment"
        private const val ZERO = "0"


        /**
         * Logs the invoice-history tap, then navigates with the nav controller of the fragment
         * passed in, because a companion function has no fragment instance of its own.
         */
        private fun onInvoiceHistoryClicked(fragment: SEElectricianRewardsHomePageFragment, it: View) {
           SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.InvoiceHistoryTapped)
            fragment.findNavController().navigate(R.id.action_homepage_fragment_to_invoice_history_fragment)
        }

        /**
         * The analytics event is logged before the null check, so a null gvCat still records the
         * tap but does not navigate to the gift voucher screen.
         */
        private fun onGiftVouchersClicked(
            gvCat: HomePage?,
            fragment: SEElectricianRewardsHomePageFragment,
            it: View
        ) {
            SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.GiftVouchersTapped)
            gvCat?.let { category ->
                val action =
                    SEElectricianRewardsHomePageFragmentDirections.actionHomepageToGv()
                fragment.findNavController().navigate(action)
            }
        }
    }

    /**
     * Assigned once in onCreateView, and every handler and observer reads views through it. Code
     * that can run outside the view's lifetime, such as loadHomePageData, checks isInitialized
     * first.
     */
    private lateinit var binding: SeelectricianrewardsHomePageFragmentNewBinding

    /**
     * Scoped to the hosting activity, so the login result, user model, locale and URL-driven flags
     * set elsewhere reach this screen. homePageViewModel is scoped to this fragment and built by
     * the given factory producer.
     */
    private val mainActivityViewModel: SEElectricianRewardsMainActivityViewModel by activityViewModels()
    private val homePageViewModel: SEElectricianRewardsHomePageViewModel by viewModels(factoryProducer = SEElectricianRewardsHomePageFragmentHomePageViewModelLambda)

    /**
     * Display names for the state picker, with a "select state" prompt at index 0. The
     * additional-details observer treats an empty list as "state list not requested yet".
     */
    private val stateNamesList: MutableList<String> = ArrayList()
    /**
     * Kept from the save callback so the additional-details save observer can dismiss the dialog
     * after a successful save. It is then reset to null.
     */
    private var stateCityAlertDialog: AlertDialog? = null
    /**
     * Spinner handed over by the dialog's state callback. The city list observer fills it only
     * after that callback has set it, checked with isInitialized.
     */
    private lateinit var citySpinnerView: Spinner

    /**
     * Parsed state list. It starts empty, and both upload paths show the state/city dialog only
     * when it is non-empty, so a tap before the list arrives does nothing visible.
     */
    private lateinit var stateModels: List<StateListModel>
    /**
     * Lets homepageLoad show the technical-error or welcome-bonus dialog at most once per fragment
     * instance. It is cleared right after either dialog is shown.
     */
    private var bonusAwardAllowed = true
    /**
     * Set only when getAdditionalDetails succeeds, and that request is made only for country "IN".
     * Every read outside the save callback is guarded by isInitialized.
     */
    private lateinit var additionalDetailsResponse: SEElectricianRewardsAdditionalDetailsRes

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container. Setting lifecycleOwner lets bound LiveData
        // from mainActivityViewModel update the layout while this fragment is active.
        val binding = DataBindingUtil.inflate<SeelectricianrewardsHomePageFragmentNewBinding>(
            inflater,
            R.layout.seelectricianrewards_home_page_fragment_new,
            container,
            false
        )
        binding.lifecycleOwner = this
        binding.mainActivityViewModel = mainActivityViewModel

        this.binding = binding

        // Starts empty so the non-empty checks before showStateCityDialog hold before any state
        // list is parsed.
        this.stateModels = emptyList()

        // The back arrow and title stay hidden until handleHomeApiCall receives the exact string
        // "success".
        this.binding.layoutHeader.tvBack.visibility = View.GONE
        this.binding.layoutHeader.tvScreenTitle.visibility = View.GONE
        // Clears the persisted country and locale before finishing, the same steps the system back
        // callback in onBackPressed takes.
        this.binding.layoutHeader.tvBack.setOnClickListener {
            Helpers.putPersistentData("country", "")
            Helpers.putPersistentData("loc", "")
            activity?.finish()
        }

        // The blank screen and its progress bar show while the first load runs. endProgressBar
        // hides this overlay once a home page response is handled.
        this.binding.noInternetLayout.constraintBlankScreen.visibility = View.VISIBLE
        this.binding.noInternetLayout.progressBar.visibility = View.VISIBLE
        // Retry reruns homePageApiCall, which checks connectivity again before requesting
        // anything.
        this.binding.noInternetLayout.tvRetry.setOnClickListener {
            homePageApiCall()
        }

        this.binding.layoutRewards.constraintRewardDocument.setOnClickListener {
            SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.RewardsDocumentTapped)
            rewardDocumentApiCall()
        }

        this.binding.layoutRewards.constraintPointHistory.setOnClickListener {
            SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.PointHistoryTapped)
            findNavController().navigate(R.id.action_homepage_fragment_to_point_history_fragment)
        }

        this.binding.layoutRewards.constraintRedemptions.setOnClickListener {
            SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.RedemptionsTapped)
            findNavController().navigate(R.id.action_homepage_fragment_to_redemption_fragment)
        }

        // A non-empty module URL means the screen was opened for a deep link. The header stays
        // hidden until the cIAMResponse observer decides to show the home page.
        val url = SEElectricianRewardsModule.url
        if (!url.isNullOrEmpty()) {
            this.binding.layoutHeader.root.visibility = View.GONE
        }

        // The secret-code button uses the generated Directions action instead of a raw action id.
        this.binding.layoutInvoice.btnScanSecretCode.setOnClickListener {
            val action: NavDirections =
                SEElectricianRewardsHomePageFragmentDirections.actionHomepageFragmentToSecretCodeFragment()
            findNavController().navigate(action)
        }
        // Registers every LiveData observer before the view is returned, so results that arrive
        // during the first load are not missed.
        observers()
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The claims and target observers and listeners are wired here, after the view exists,
        // because they all touch binding views.
        claimsTargetUI()
        // The profile icon always opens the additional-information screen. loadHomePageData only
        // decides whether the icon's txtRemove badge is shown.
        binding.layoutHeader.iconProfile.root.setOnClickListener {
            SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.UserInfoIconTapped)
            val action: NavDirections =
                SEElectricianRewardsHomePageFragmentDirections.actionHomepageToAdditionalInformation()
            findNavController().navigate(action)
        }
    }

    // ---- from SEElectricianRewardsHomePageFragment.2.kt



    private fun claimsTargetUI()  {
        // A response is handled only when getContentIfNotHandled yields one. Only then is the
        // loader hidden and the monthly handler run.
        homePageViewModel.observeMonthlySales.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {baseResponse->

                hideLoader()
                onObserveMonthlySales(baseResponse)

            }
        }

        // Same gate for the quarterly result. Only one chart request is normally outstanding,
        // because each radio tap hides both charts before fetching.
        homePageViewModel.observeQuarterlySales.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {baseResponse->
                hideLoader()
                onObserveQuarterlySales(baseResponse)


            }
        }

        // The set-target result uses the same gate. On success, onObserveTarget redraws the
        // monthly chart from the cached data instead of calling the server again.
        homePageViewModel.observeSetTarget.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {baseResponse->
                hideLoader()
                onObserveTarget(baseResponse)


            }
        }


        // Expands or collapses the claims & target section
        binding.layoutRewards.constraintClaimsTarget.setOnClickListener {
            // The claim panel's visibility is the toggle state. Collapsing only hides it.
            // Expanding resets the radio to monthly and fetches monthly sales, and
            // setMonthlyChartView makes the panel visible again only when that response succeeds.
            if (binding.layoutRewards.layoutClaim.root.visibility==View.VISIBLE){

                binding.layoutRewards.layoutClaim.root.visibility=View.GONE
                binding.layoutRewards.txtClaimsArrow.setImageResource(R.drawable.seelectricianrewards_arrow_check)

            }else{
                binding.layoutRewards.txtClaimsArrow.setImageResource( R.drawable.seelectricianrewards_down_arrow)

                SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.ClaimsTargetTapped)




                setRadioViews()
                monthlySalesAPI()


            }

            // Runs for both branches, so a keyboard left open from target editing closes whenever
            // the section is toggled.
            hideKeyboard()
        }

        // Switches to target editing, prefilled with the current target unless it is empty or zero
        binding.layoutRewards.layoutClaim.seelectricianrewardsTextview15.setOnClickListener {
            // seelectricianrewardsTextview14 shows the current target, as written by
            // setMonthlyChartView or updateChartViewModel.
            val currentTarget : String = binding.layoutRewards.layoutClaim.seelectricianrewardsTextview14.text.trim().toString()
            // seelectricianrewardsConstraintlayout is the read-only target row and
            // seelectricianrewardsConstraintlayout1 the editing row. Every place in this class
            // that toggles them sets one VISIBLE and the other GONE.
            binding.layoutRewards.layoutClaim.seelectricianrewardsConstraintlayout.visibility = View.GONE
            binding.layoutRewards.layoutClaim.seelectricianrewardsConstraintlayout1.visibility = View.VISIBLE

            if(currentTarget.length > 0)
            {
                if (currentTarget !="0")
                {
                    binding.layoutRewards.layoutClaim.etxt1.setText(currentTarget)
                    // Puts the cursor after the prefilled digits. For example, a target of "5000"
                    // gives cursor position 4, so typing continues at the end.
                    binding.layoutRewards.layoutClaim.etxt1.setSelection(currentTarget.length)
                }
            }
            binding.layoutRewards.layoutClaim.etxt1.requestFocus()

        }


        // Both info triggers open the same dialog, but only seelectricianrewardsTextview22 logs an
        // analytics event.
        binding.layoutRewards.layoutClaim.seelectricianrewardsTextview16.setOnClickListener {  showClaimsInfoDialog() }

        binding.layoutRewards.layoutClaim.seelectricianrewardsTextview22.setOnClickListener {

            SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.ClaimsTargetInfoIconTapped)
            showClaimsInfoDialog() }

        // Save goes through setTargetAPI, which handles blank, all-zero and valid input in
        // different ways.
        binding.layoutRewards.layoutClaim.seelectricianrewardsTextview19.setOnClickListener {
            setTargetAPI()
        }

        // Cancel returns to the read-only row without clearing etxt1. Text typed here is still
        // present the next time editing opens with an empty or "0" target.
        binding.layoutRewards.layoutClaim.seelectricianrewardsTextview20.setOnClickListener {
            binding.layoutRewards.layoutClaim.seelectricianrewardsConstraintlayout.visibility = View.VISIBLE
            binding.layoutRewards.layoutClaim.seelectricianrewardsConstraintlayout1.visibility = View.GONE

            hideKeyboard()
        }



        // The IME Done action submits the same way as the save button. Returning true consumes
        // Done; any other action returns false and keeps its default handling.
        binding.layoutRewards.layoutClaim.etxt1.setOnEditorActionListener { v, actionId, event ->

            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                setTargetAPI()
                handled = true
            }
            handled
        }

        // The filter choice is logged before fetching, so the event records the tap even when
        // there is no connection and nothing is requested.
        binding.layoutRewards.layoutClaim.radioBtnMonthly.setOnClickListener {
            SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.ClaimsTargetFilterApplied,
                "filter_type" to "chart",
                "filter_selected" to "Monthly",
            )

            onMonthlyQuarterlyRadioClick(isMonthly = true)

        }

        binding.layoutRewards.layoutClaim.radioBtnQuarterly.setOnClickListener {
            SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.ClaimsTargetFilterApplied,
                "filter_type" to "chart",
                "filter_selected" to "Quarterly",
            )

            onMonthlyQuarterlyRadioClick(isMonthly = false)
        }

    }

    /**
     * Only ResponseSuccess draws the chart. Every other variant of the base response shows the
     * generic error snackbar.
     */
    private fun onObserveMonthlySales(baseResponse: SEElectricianRewardsBaseResponse<SEElectricianRewardsClaimRes>) {
        when(baseResponse) {

            is SEElectricianRewardsBaseResponse.ResponseSuccess ->{

                val claimMonthlyResponse : SEElectricianRewardsClaimRes=baseResponse.value


                setMonthlyChartView(claimMonthlyResponse)

            }
            else ->{
                Helpers.showSnackBar(binding.constraintParentLayout, getString(com.se.module.seelectricianrewards.R.string.seelectricianrewards_something_went_wrong))
            }
        }
    }


    /**
     * Same handling as the monthly observer, but it draws the quarterly chart and leaves the
     * target text untouched.
     */
    private fun onObserveQuarterlySales(baseResponse: SEElectricianRewardsBaseResponse<SEElectricianRewardsClaimRes>) {
        when(baseResponse) {

            is SEElectricianRewardsBaseResponse.ResponseSuccess ->{

                val claimQuarterlyResponse  : SEElectricianRewardsClaimRes=baseResponse.value
                setQuarterlyChartView(claimQuarterlyResponse)

            }
            else ->{
                Helpers.showSnackBar(binding.constraintParentLayout, getString(com.se.module.seelectricianrewards.R.string.seelectricianrewards_something_went_wrong))
            }
        }
    }




    // ---- from SEElectricianRewardsHomePageFragment.3.kt




    private fun onObserveTarget(baseResponse: SEElectricianRewardsBaseResponse<SEElectricianRewardsSetTargetRes>) {
        // On success the screen returns to the read-only target row and redraws the monthly chart
        // from the cached response, using the entered value as the new target line.
        when (baseResponse) {
            is SEElectricianRewardsBaseResponse.ResponseSuccess -> {
                // Log Claims analytics Event Here - ClaimsTargetEdited
                SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.ClaimsTargetEdited)

                binding.layoutRewards.layoutClaim.seelectricianrewardsConstraintlayout.visibility = View.VISIBLE
                binding.layoutRewards.layoutClaim.seelectricianrewardsConstraintlayout1.visibility = View.GONE
                updateChartViewModel()
            }
            else -> {
                Helpers.showSnackBar(binding.constraintParentLayout,
                    getString(R.string.seelectricianrewards_something_went_wrong))
            }
        }
    }

    /**
     * Both charts become INVISIBLE, keeping their layout space, while the request runs. The
     * matching set...ChartView later shows one chart and sets the other to GONE.
     */
    private fun onMonthlyQuarterlyRadioClick(isMonthly: Boolean) {
        binding.layoutRewards.layoutClaim.combinedChartMonthly.visibility = View.INVISIBLE
        binding.layoutRewards.layoutClaim.combinedChartQuarterly.visibility = View.INVISIBLE
        if(isMonthly){
            monthlySalesAPI()
        }else{
            quarterlySalesAPI()
        }
    }

    // Redraws the monthly chart from the cached sales data using the newly entered target
    private fun updateChartViewModel() {
        // Copies the trimmed input into the target label, for example " 7500 " becomes "7500". If
        // no monthly response has arrived yet, only the label changes.
        val targetText = binding.layoutRewards.layoutClaim.etxt1.text
            .trim().toString()
        binding.layoutRewards.layoutClaim.seelectricianrewardsTextview14.text = targetText
        if (homePageViewModel.observeMonthlySales.value != null) {
            // peekContent reads the last monthly response held by the LiveData. The response
            // object's target field is then overwritten in place, so later reads of that same
            // object see the new target.
            when (val response = homePageViewModel.observeMonthlySales.value!!.peekContent()) {
                is SEElectricianRewardsBaseResponse.ResponseSuccess -> {
                    val model = response.value
                    // Empty text leaves the cached target as it was. Otherwise the text is parsed
                    // into the Long that generateLineDataMonthly draws as the horizontal line.
                    if(targetText.isNotEmpty()) model.target = targetText.toLong()
                    setMonthlyChartView(model)
                }
                else -> {}
            }
        }
    }

    /**
     * Makes the whole claim panel visible, which is how expanding the section actually shows it.
     * The target is written to the label before drawing because designBarChartMonthly reads that
     * label to choose its top offset.
     */
    private fun setMonthlyChartView(response: SEElectricianRewardsClaimRes) {
        binding.layoutRewards.layoutClaim.root.visibility = View.VISIBLE
        binding.layoutRewards.layoutClaim.combinedChartMonthly.visibility = View.VISIBLE
        binding.layoutRewards.layoutClaim.combinedChartQuarterly.visibility = View.GONE
        binding.layoutRewards.layoutClaim.seelectricianrewardsTextview14.text = "${response.target}"
        setMonthlyChart(response)
    }

    /**
     * Quarterly drawing does not use the target, so the label is left as the monthly path last set
     * it.
     */
    private fun setQuarterlyChartView(response: SEElectricianRewardsClaimRes) {
        binding.layoutRewards.layoutClaim.root.visibility = View.VISIBLE
        binding.layoutRewards.layoutClaim.combinedChartQuarterly.visibility = View.VISIBLE
        binding.layoutRewards.layoutClaim.combinedChartMonthly.visibility = View.GONE
        setQuarterlyChart(response)
    }

    /**
     * The loader is shown only when a request is actually sent, and the sales observers hide it.
     * When offline, nothing is requested and only the snackbar appears.
     */
    private fun monthlySalesAPI() {
        if (isInternetAvailable()) {
            showLoader()
            homePageViewModel.monthlySalesAPI()
        } else {
            Helpers.showSnackBar(binding.constraintParentLayout,
                getString(R.string.seelectricianrewards_no_internet))
        }
    }

    private fun quarterlySalesAPI() {
        if (isInternetAvailable()) {
            showLoader()
            homePageViewModel.quarterlySalesAPI()
        } else {
            Helpers.showSnackBar(binding.constraintParentLayout,
                getString(R.string.seelectricianrewards_no_internet))
        }
    }

    /**
     * Input is handled three ways. Blank input closes editing without a request. Input made only
     * of zeros, such as "000", becomes empty after removing every '0' and shows the target
     * message. Anything else, such as "0500", is sent trimmed.
     */
    private fun setTargetAPI() {
        hideKeyboard()
        if (binding.layoutRewards.layoutClaim.etxt1.text
                .trim().isEmpty()
        ) {
            binding.layoutRewards.layoutClaim.seelectricianrewardsConstraintlayout.visibility = View.VISIBLE
            binding.layoutRewards.layoutClaim.seelectricianrewardsConstraintlayout1.visibility = View.GONE
        }else if(binding.layoutRewards.layoutClaim.etxt1.text.toString().replace("0","").isEmpty()){
            // A target made only of zeros is rejected
            Helpers.showSnackBar(binding.constraintParentLayout, getString(R.string.seelectricianrewards_claims_monthly_target))
        } else {
            // The connectivity check comes after validation, so invalid input is reported even
            // when offline.
            if (isInternetAvailable()) {
                showLoader()
                homePageViewModel.setTargetAPI(
                    binding.layoutRewards.layoutClaim.etxt1.text
                        .trim().toString()
                )
            } else {
                Helpers.showSnackBar(binding.constraintParentLayout,
                    getString(R.string.seelectricianrewards_no_internet))
            }
        }
    }

    /**
     * Opens the claims target explanation as a closable alert on the hosting activity.
     */
    private fun showClaimsInfoDialog() {
        Helpers.alertDialogLatestClose(requireActivity(), 
            getString(R.string.seelectricianrewards_claims_target_title),
            getString(R.string.seelectricianrewards_claims_target_msg)
        )
    }

    /**
     * dialogVisibilityOnce lives in the fragment's view model, so it blocks a second mobile-number
     * dialog even if homepageLoad runs again. It is reset only when the dialog reports success
     * with a non-empty message.
     */
    private fun showUserMobileNumberDialog() {

        if(homePageViewModel.dialogVisibilityOnce){
            return
        } else{
            homePageViewModel.dialogVisibilityOnce = true
        }

        Helpers.alertDialogUserMobileNumber(requireActivity()) { success, message, isClaimTrue, customDialog ->
            Log.d(TAG,"$success $message $isClaimTrue $customDialog")
            // If the message is "close module" or isClaimTrue is false, the activity finishes.
            // Otherwise the dialog is posted to the activity view model and oKTARefreshTokenCall
            // is started with the message.
            if (success && message.isNotEmpty()) {
                homePageViewModel.dialogVisibilityOnce = false
                if(message == "close module" || !isClaimTrue){
                    activity?.finish()
                }else{
                    mainActivityViewModel.alertDialogLiveData.postValue(customDialog)
                    mainActivityViewModel.oKTARefreshTokenCall(message)
                }
            }
        }
    }

    /**
     * The home load continues only when the dialog's callback passes callAPi as true. The original
     * response string is forwarded so handleHomeApiCall applies its "success" check.
     */
    private fun showWelcomeBonusDialog(bonusReward: Int, response: String) {
        Helpers.alertDialogWelcomeBonus(requireActivity(), bonusReward){ callAPi, _ ->
            if (callAPi) {
                handleHomeApiCall(response)
            }
        }
    }

    /**
     * Same continuation as the welcome-bonus dialog: the home page loads only if the dialog
     * returns true.
     */
    private fun showTechnicalErrorDialog(response: String) {
        Helpers.alertDialogTechnicalError(requireActivity()){ callApi ->
            if (callApi) {
                handleHomeApiCall(response)
            }
        }
    }

    // ---- from SEElectricianRewardsHomePageFragment.4.kt







    private fun showStateCityDialog(stateNames: List<String>, stateModels: List<StateListModel>) {
        // Show a single modal and handle selection & save inside it
        Helpers.alertDialogStateCityRequired(
            requireActivity(),
            stateNames.toMutableList(),
            stateCallback = { selectedState, citySpinner ->
                val sm = stateModels.find { it.mStateName == selectedState }
                val stateId = sm?.id
                if (stateId != null) {
                    // The dialog's city spinner is kept for the city list observer. A selected
                    // name with no matching model, such as the "select state" prompt at index 0,
                    // finds no id and requests no cities.
                    this.citySpinnerView = citySpinner
                    homePageViewModel.getCityListData(stateId)
                }
            },
            saveCallback = { selectedState, selectedCity, dialog ->
                stateCityAlertDialog = dialog

                val saveDetailsRequest = SEElectricianRewardsAdditionalDetailsReq(
                    id = additionalDetailsResponse.id,
                    upi = additionalDetailsResponse.upi,
                    address = Address(
                        state = selectedState,
                        city = selectedCity,
                        addressLine1 = additionalDetailsResponse.address.addressLine1,
                        addressLine2 = additionalDetailsResponse.address.addressLine2,
                        country = additionalDetailsResponse.address.country,
                        district = additionalDetailsResponse.address.district,
                        pincode = additionalDetailsResponse.address.pincode
                    ),
                    user = User(
                        id = additionalDetailsResponse.user.id,
                        idProofs = ArrayList<IdProof>().apply {
                            // Each ID proof from the stored response is copied into a request
                            // IdProof. A null list produces an empty list, because forEach is
                            // skipped on null.
                            additionalDetailsResponse.user.idProofs?.forEach { idProof ->
                                val idProofRequest = IdProof(
                                    document = idProof.document,
                                    document1 = idProof.document1,
                                    idNumber = idProof.idNumber,
                                    idType = idProof.idType
                                )
                                // The save request keeps id, upi, user id and every address field
                                // except state and city from additionalDetailsResponse. Both
                                // callers open this dialog only after that field is initialized.
                                this.add(idProofRequest)
                            }
                        }
                    )
                )
                homePageViewModel.saveAdditionalDetails(saveDetailsRequest)
            }
        )
    }

    /**
     * Each time the section expands, the selection resets to monthly to match the monthly fetch
     * that follows.
     */
    private fun setRadioViews() {
        binding.layoutRewards.layoutClaim.radioGroup.check(R.id.radio_btn_monthly)

        // Leading spaces pad the label away from the radio button. The quarterly label also
        // appends the current calendar year in parentheses.
        val monthlyString = "   " + getString(R.string.seelectricianrewards_monthly)
        binding.layoutRewards.layoutClaim.radioBtnMonthly.text = monthlyString

        binding.layoutRewards.layoutClaim.radioBtnQuarterly.text = getQuarterlyText()
    }

    /**
     * Registers the back callback once per fragment instance, tied to the fragment's lifecycle
     * rather than the view's.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressed()
    }

    /**
     * Logs the screen-change event on every resume, including returns from other screens in the
     * module.
     */
    override fun onResume() {
        super.onResume()
        SEElectricianRewardsAnalytics.apply {
            logScreenChangeEvent(requireActivity(), "Rewards IZ Home")
        }
    }

    /**
     * Uses the module's app context for the connectivity check. Online, it requests the home data,
     * and additional details only for country "IN", and shows the main content before the response
     * arrives. Offline, it swaps in the no-internet layout with its retry button and hides the
     * spinner.
     */
    private fun homePageApiCall() {
        if (Helpers.isInternetAvailable(SEElectricianRewardsModule.getInstance()?.appContext)) {
            homePageViewModel.getHomePageData()

            if(SEElectricianRewardsModule.getInstance()?.country == "IN"){
                homePageViewModel.getAdditionalDetails()
            }

            binding.constraintGreenBackground.visibility = View.VISIBLE
            binding.nsRootScroll.visibility = View.VISIBLE
        } else {
            binding.constraintGreenBackground.visibility = View.GONE
            binding.nsRootScroll.visibility = View.GONE
            with(binding.noInternetLayout) {
                root.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                constraintBlankScreen.visibility = View.VISIBLE
                constraintNoInternetLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Follows the same online and offline handling as homePageApiCall, but requests only the
     * reward document.
     */
    private fun rewardDocumentApiCall() {
        if (Helpers.isInternetAvailable(SEElectricianRewardsModule.getInstance()?.appContext)) {
            homePageViewModel.getRewardDocumentApi()
            binding.constraintGreenBackground.visibility = View.VISIBLE
            binding.nsRootScroll.visibility = View.VISIBLE
        } else {
            binding.constraintGreenBackground.visibility = View.GONE
            binding.nsRootScroll.visibility = View.GONE
            with(binding.noInternetLayout) {
                root.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                constraintBlankScreen.visibility = View.VISIBLE
                constraintNoInternetLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only the exact string "success" reveals the header controls and starts the load. Any other
     * value, including null, does nothing.
     */
    private fun handleHomeApiCall(res: String?) {
        if (res == "success") {
            with(binding.layoutHeader) {
                tvBack.visibility = View.VISIBLE
                tvScreenTitle.visibility = View.VISIBLE
                tvFlag.visibility = View.GONE
            }
            homePageApiCall()
        }
    }

    /**
     * A true temporary-login flag loads the home page directly, without the locale and dialog
     * steps in homepageLoad.
     */
    private fun tempLoginHomeApiCall(res: Boolean) {
        if(res){
            homePageApiCall()
        }
    }


    // ---- from SEElectricianRewardsHomePageFragment.5.kt








    private fun observers() {
        mainActivityViewModel.jsonDynamicUI
            .observe(viewLifecycleOwner) { }

        // Login error text from the activity view model is shown as a snackbar on the root layout.
        mainActivityViewModel.ciamErrorResponseLiveData.observe(viewLifecycleOwner) { res ->
            Helpers.showSnackBar(binding.constraintParentLayout, res!!)
        }

        // Routes after login. An empty URL shows the home page. Otherwise the URL is matched by
        // substring in the order written, and the first matching branch wins. For example, a URL
        // containing "convg_scratchcard_reward" goes to point history, not to the later
        // "scratchcard" branch.
        mainActivityViewModel.cIAMResponse.observe(viewLifecycleOwner) { res ->
            println("URL: ${SEElectricianRewardsModule.url}")
            if (res == "success") {
                if (SEElectricianRewardsModule.url == null || SEElectricianRewardsModule.url!!.isEmpty()) {
                    binding.layoutHeader.root.visibility = View.VISIBLE
                    homepageLoad(res)
                    return@observe
                }
                // Store the locale once if none is saved yet, then recreate the activity to apply it
                val main = SEElectricianRewardsModule.getInstance()
                // The context falls back from the module to the fragment to the view, so
                // SEPersistentData gets a non-null context here.
                val appContext =
                    main?.appContext ?: context ?: this@SEElectricianRewardsHomePageFragment.binding.root.context
                val langPref =
                    SEPersistentData.getString(appContext, "LOCALE_SHARED_PREF", "key_locale", "")
                // recreate does not return from this observer, so the URL routing below still runs
                // in the same call.
                if (langPref != null && langPref.isEmpty() && mainActivityViewModel.loc.isNotEmpty()) {
                    SEPersistentData.putString(
                        appContext,
                        "LOCALE_SHARED_PREF",
                        "key_locale",
                        Helpers.getFullLanguage(mainActivityViewModel.loc),
                        "",
                        false
                    )
                    activity?.recreate()
                }
                if (SEElectricianRewardsModule.url!!.contains("convg_scratchcard_reward") ||
                    SEElectricianRewardsModule.url!!.contains("convg_invoice_reward") ||
                    SEElectricianRewardsModule.url!!.contains("convg_specialevent_reward") ||
                    SEElectricianRewardsModule.url!!.contains("convg_learning_reward")
                ) {
                    findNavController().navigate(R.id.action_homepage_fragment_to_point_history_fragment)
                } else if (SEElectricianRewardsModule.url!!.contains("convg_invoice_rejected")) {
                    // The tab position is stored on the module before navigating to invoice
                    // history.
                    SEElectricianRewardsModule.tabPosition = 2
                    findNavController().navigate(R.id.action_homepage_fragment_to_invoice_history_fragment)
                } else if (SEElectricianRewardsModule.url!!.contains("convg_redemption_complete")
                    || SEElectricianRewardsModule.url!!.contains("convg_redemption_rejected")
                    || SEElectricianRewardsModule.url!!.contains("convg_retailer_discount")
                ) {
                    findNavController().navigate(R.id.action_homepage_fragment_to_redemption_fragment)
                } else if (SEElectricianRewardsModule.url!!
                        .contains("convg_specialevent_rejected")
                    || SEElectricianRewardsModule.url!!.contains("convg_specialevent_nopoint")
                ) {
                    // For rejected or no-point special events, the screen stays on home and loads
                    // it. The URL is not cleared here.
                    binding.layoutHeader.root.visibility = View.VISIBLE
                    handleHomeApiCall(res)
                } else if (SEElectricianRewardsModule.url!!.contains("specialevent?eventId=")) {
                    // The event id is the text after the last '='. For example,
                    // "...specialevent?eventId=42" gives "42", and it is passed through
                    // safeNavigate.
                    val url = SEElectricianRewardsModule.url!!
                    Helpers.safeNavigate(
                        findNavController(),
                        SEElectricianRewardsHomePageFragmentDirections.actionHomepageFragmentToSpecialEventsFragment(
                            url.split("=").last()
                        )
                    )
                } else if (SEElectricianRewardsModule.url!!.contains("scratchcard")) {
                    findNavController().navigate(R.id.action_homePageFragment_to_scratchCardFragment)
                } else if (SEElectricianRewardsModule.url!!.contains("convg_projects_new_invoice")) {
                    SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.UploadInvoiceTapped)
                    // Uses the same state/city gate as the upload button. For "IN" with loaded
                    // details missing both state and city, the dialog is shown if states are
                    // loaded and the routing stops. If details have not loaded, navigation goes
                    // ahead.
                    val module = SEElectricianRewardsModule.getInstance()
                    if (module?.country == "IN" && ::additionalDetailsResponse.isInitialized) {
                        if (additionalDetailsResponse.address.state.isNullOrEmpty() &&
                            additionalDetailsResponse.address.city.isNullOrEmpty()
                        ) {
                            if (stateModels.isNotEmpty()) {
                                showStateCityDialog(stateNamesList, stateModels)
                            }
                            return@observe
                        }
                    }
                    // The first-invoice flag is set on the activity view model before opening the
                    // upload screen, matching the upload button's path.
                    mainActivityViewModel.setFirstInvoiceData(true)
                    findNavController().navigate(R.id.action_homepage_fragment_to_upload_invoice_fragment)
                } else if (SEElectricianRewardsModule.url!!
                        .contains("convg_projects_invoice_history")
                ) {
                    SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.InvoiceHistoryTapped)
                    findNavController().navigate(R.id.action_homepage_fragment_to_invoice_history_fragment)
                } else if (SEElectricianRewardsModule.url!!.contains("convg_gift_voucher")) {
                    SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.GiftVouchersTapped)
                    findNavController().navigate(R.id.action_homepage_to_gv)
                } else if (SEElectricianRewardsModule.url!!.contains("electricianrewardhome")) {
                    // These last two branches clear the URL before loading home, so later
                    // cIAMResponse emissions take the empty-URL path instead of routing again.
                    binding.layoutHeader.root.visibility = View.VISIBLE
                    SEElectricianRewardsModule.url = ""
                    homepageLoad(res)
                } else{
                    binding.layoutHeader.root.visibility = View.VISIBLE
                    SEElectricianRewardsModule.url = ""
                    homepageLoad(res)
                }
            } else {
                // A result other than "success" still goes through homepageLoad. Its locale and
                // mobile-number steps still run, and handleHomeApiCall then skips the load.
                binding.layoutHeader.root.visibility = View.VISIBLE
                homepageLoad(res)
            }
        }

        // When the temporary-login flag is true, the home page loads at once.
        mainActivityViewModel.isTempLogin.observe(viewLifecycleOwner) { res ->
            tempLoginHomeApiCall(res!!)
        }

        // Any emission shows the overlay for three seconds, then finishes the activity.
        mainActivityViewModel.finishActivityLiveData.observe(viewLifecycleOwner) {
            finishMainActivity()
        }

        // Success fills the views before endProgressBar removes the overlay. A failure goes to the
        // shared error handler, and any other non-loading variant shows the generic snackbar.
        homePageViewModel.homePageResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is SEElectricianRewardsBaseResponse.Loading -> {
                    Log.d(TAG, "Loading")
                }

                is SEElectricianRewardsBaseResponse.ResponseSuccess -> {
                    Log.d(TAG, response.value.toString())
                    loadHomePageData(response.value)
                    endProgressBar()
                }

                is SEElectricianRewardsBaseResponse.ResponseFailure -> {
                    SEElectricianRewardsOkhttpClientBuilder.handleError(
                        binding.constraintParentLayout,
                        response
                    )
                    endProgressBar()
                }

                else -> {
                    endProgressBar()
                    Helpers.showSnackBar(
                        binding.constraintParentLayout,
                        getString(R.string.seelectricianrewards_something_went_wrong)
                    )
                }
            }
        }

        // The success value is a JSON string parsed with Gson into CityListModel entries. Index 0
        // is the "select city" prompt and null names become empty strings, so two cities give
        // three spinner rows.
        homePageViewModel.cityListResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is SEElectricianRewardsBaseResponse.Loading -> Log.d(TAG, "Loading")

                is SEElectricianRewardsBaseResponse.ResponseSuccess -> {
                    // Parse JSON response to extract city names
                    val cityListType = object : TypeToken<List<CityListModel>>() {}.type
                    val cityList = Gson().fromJson<List<CityListModel>>(response.value, cityListType)
                    val cityNamesList = mutableListOf<String>()
                    cityNamesList.add(0, getString(R.string.seelectricianrewards_select_city))
                    cityList.forEach { cityModel ->
                        cityNamesList.add(cityModel.mCityName ?: "")
                    }
                    Log.d(TAG, "cityNamesList: $cityNamesList")
                    // The adapter is attached only if a state selection in the dialog has already
                    // supplied the spinner.
                    if (::citySpinnerView.isInitialized) {
                        val citySpinnerAdapter = CitySpinnerAdapter(
                            requireContext(),
                            R.layout.seelectricianrewards_spinner_row,
                            ArrayList(cityNamesList)
                        )
                        citySpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        citySpinnerView.adapter = citySpinnerAdapter
                    }
                }

                is SEElectricianRewardsBaseResponse.ResponseFailure -> {
                    SEElectricianRewardsOkhttpClientBuilder.handleError(
                        binding.constraintParentLayout,
                        response
                    )
                    endProgressBar()
                }

                else -> {
                    endProgressBar()
                    Helpers.showSnackBar(
                        binding.constraintParentLayout,
                        getString(R.string.seelectricianrewards_something_went_wrong)
                    )
                }
            }
        }

        homePageViewModel.stateListResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is SEElectricianRewardsBaseResponse.Loading -> Log.d(TAG, "Loading")

                response.toString() -> {
                    // Parse JSON response to extract state names
                    val stateListType = object : TypeToken<List<StateListModel>>() {}.type
                    stateModels =
                        Gson().fromJson<List<StateListModel>>(response.toString(), stateListType)
                    Log.d(TAG, "stateModels: $stateModels")
                    // The list is cleared before it is refilled, so repeated responses do not
                    // duplicate names. Index 0 is the prompt, the same layout the city list uses.
                    stateNamesList.clear()
                    stateNamesList.add(0, getString(R.string.seelectricianrewards_select_state))
                    stateModels.forEach { stateModel ->
                        stateNamesList.add(stateModel.mStateName ?: "")
                    }
                }

                is SEElectricianRewardsBaseResponse.ResponseFailure -> {
                    SEElectricianRewardsOkhttpClientBuilder.handleError(
                        binding.constraintParentLayout,
                        response
                    )
                    endProgressBar()
                }

                else -> {
                    endProgressBar()
                    Helpers.showSnackBar(
                        binding.constraintParentLayout,
                        getString(R.string.seelectricianrewards_something_went_wrong)
                    )
                }
            }
        }

        // Stores the latest details. When both state and city are present there is nothing more to
        // do. If either is missing, the state list is requested once, using an empty name list as
        // the not-yet-loaded signal.
        homePageViewModel.additionalDetailsApiResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is SEElectricianRewardsBaseResponse.Loading -> Log.d(TAG, "Loading")

                is SEElectricianRewardsBaseResponse.ResponseSuccess -> {
                    Log.d(TAG, response.value.toString())
                    additionalDetailsResponse = response.value
                    Log.d(TAG, "additionalDetailsResponse: $additionalDetailsResponse")
                    val state = response.value.address.state
                    val city = response.value.address.city
                    if (!state.isNullOrEmpty() && !city.isNullOrEmpty()) {
                        return@observe
                    } else {
                        // The list also loads when only one field is missing, even though both
                        // upload gates show the dialog only when both are missing.
                        if (stateNamesList.isEmpty()) {
                            homePageViewModel.getStateListData()
                        }
                    }
                }

                is SEElectricianRewardsBaseResponse.ResponseFailure -> {
                    SEElectricianRewardsOkhttpClientBuilder.handleError(
                        binding.constraintParentLayout,
                        response
                    )
                    endProgressBar()
                }

                else -> {
                    endProgressBar()
                    Helpers.showSnackBar(
                        binding.constraintParentLayout,
                        getString(R.string.seelectricianrewards_something_went_wrong)
                    )
                }
            }
        }

        // After a successful save, the details are fetched again so additionalDetailsResponse
        // gains the new state and city and the upload gates let navigation through.
        homePageViewModel.additionalDetailsSaveResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is SEElectricianRewardsBaseResponse.Loading -> Log.d(TAG, "Loading")

                is SEElectricianRewardsBaseResponse.ResponseSuccess -> {
                    Log.d(TAG, response.value)
                    homePageViewModel.getAdditionalDetails()
                    // The dialog is dismissed and cleared, and the overlay ended, through
                    // runOnUiThread on the hosting activity.
                    activity?.runOnUiThread {
                        stateCityAlertDialog?.dismiss()
                        stateCityAlertDialog = null
                        endProgressBar()
                    }
                }

                is SEElectricianRewardsBaseResponse.ResponseFailure -> {
                    SEElectricianRewardsOkhttpClientBuilder.handleError(
                        binding.constraintParentLayout,
                        response
                    )
                    endProgressBar()
                }

                else -> {
                    endProgressBar()
                    Helpers.showSnackBar(
                        binding.constraintParentLayout,
                        getString(R.string.seelectricianrewards_something_went_wrong)
                    )
                }
            }
        }

        // Each reward-document result is handled only when getContentIfNotHandled yields it.
        // Success opens the document through handleRewardsDocumentApiResponse.
        homePageViewModel.rewardsDocumentApiResponse.observe(viewLifecycleOwner) { response ->
            response.getContentIfNotHandled()?.let { res ->
                when (res) {
                    is SEElectricianRewardsBaseResponse.Loading -> Log.d(TAG, "Loading")

                    is SEElectricianRewardsBaseResponse.ResponseSuccess -> {
                        Log.d(TAG, res.value.toString())
                        handleRewardsDocumentApiResponse(res.value)
                    }

                    is SEElectricianRewardsBaseResponse.ResponseFailure -> {
                        SEElectricianRewardsOkhttpClientBuilder.handleError(
                            binding.constraintParentLayout,
                            res
                        )
                        endProgressBar()
                    }

                    else -> {
                        endProgressBar()
                        Helpers.showSnackBar(
                            binding.constraintParentLayout,
                            getString(R.string.seelectricianrewards_something_went_wrong)
                        )
                    }
                }

            }
        }

        // "success" is only logged. A null result shows a fixed snackbar text, and any other
        // string ends the overlay and shows the generic error.
        homePageViewModel.submitLocaleApiResponse.observe(viewLifecycleOwner) { res ->
            when (res) {
                "success" -> Log.d(TAG, "success")
                null -> Helpers.showSnackBar(binding.constraintParentLayout ,"Language not updated")
                else -> {
                    endProgressBar()
                    Helpers.showSnackBar(
                        binding.constraintParentLayout,
                        getString(R.string.seelectricianrewards_something_went_wrong)
                    )
                }
            }
        }
    }


    // ---- from SEElectricianRewardsHomePageFragment.6.kt




    private fun homepageLoad(baseResponse: String?) {
        // Each step returns early, so the order matters. First the stored locale is set, then the
        // mobile-number prompt, then the one-time locale restart, and finally the bonus dialogs
        // and the home load.
        val appContext = SEElectricianRewardsModule.getInstance()?.appContext ?: context ?: binding.root.context
        var preferredLanguage = SEPersistentData.getString(appContext,
            "LOCALE_SHARED_PREF","key_locale","")
        // A null preference skips this step. An empty one is filled from mainActivityViewModel.loc
        // and the activity restarts, so the rest runs on the next launch.
        if (preferredLanguage != null) {
            if(preferredLanguage.isEmpty()){
                SEPersistentData.putString(appContext,"LOCALE_SHARED_PREF",
                    "key_locale",Helpers.getFullLanguage(mainActivityViewModel.loc),"",false)
                // Restart the activity so the stored locale takes effect
                activity?.finish()
                startActivity(Intent(appContext, SEElectricianRewardsMainActivity::class.java))
                return
            }
        }

        // While the mobile-number flag is true, the dialog is shown and the home load waits for
        // the dialog's outcome.
        if (mainActivityViewModel.showMobileNumberLiveData.value == true){
            showUserMobileNumberDialog()
            return
        }
        Log.d("Localization","CIAM Language: "+SEPersistentData.getString(appContext,
            "LOCALE_SHARED_PREF","key_locale",""))
        // The flag is held on SEElectricianRewardsModule rather than in this fragment, so after
        // this branch restarts the activity it is already true and the flow moves on. A stored
        // "en" is replaced with the full language from loc before the restart.
        if (!SEElectricianRewardsModule.isLangaugeDialogVisited){
            Log.d("Localization","CIAM Language: "+SEPersistentData.getString(appContext,
                "LOCALE_SHARED_PREF","key_locale",""))
            if (SEPersistentData.getString(appContext,
                    "LOCALE_SHARED_PREF","key_locale","") == "en"){
                SEPersistentData.putString(appContext,"LOCALE_SHARED_PREF",
                    "key_locale",Helpers.getFullLanguage(mainActivityViewModel.loc),"",false)
            }
            SEElectricianRewardsModule.isLangaugeDialogVisited = true
            Log.d("Localization","Activity restarted for update locale on module.")
            activity?.finish()
            startActivity(Intent(appContext, SEElectricianRewardsMainActivity::class.java))
            return
        }

        if (baseResponse == "success") {

            // A convgFirstVisit value of 2 skips both bonus dialogs and loads the home page
            // directly.
            if (mainActivityViewModel.userModelLiveData.value != null && mainActivityViewModel.userModelLiveData.value!!.convgFirstVisit == 2){
                handleHomeApiCall(baseResponse)
                return
            }

          // A failed bonus transaction shows the technical-error dialog once. The dialog's
          // callback decides whether the home load follows.
          if(mainActivityViewModel.userModelLiveData.value != null &&
              mainActivityViewModel.userModelLiveData.value!!.bonusTransactionFailed && bonusAwardAllowed){
              showTechnicalErrorDialog(baseResponse)
              bonusAwardAllowed = false
              return
          }
            // A reward above zero with no failed transaction shows the welcome-bonus dialog once,
            // passing the reward amount. After either dialog, later calls fall through to
            // handleHomeApiCall.
            if(mainActivityViewModel.userModelLiveData.value != null &&
                !mainActivityViewModel.userModelLiveData.value!!.bonusTransactionFailed && bonusAwardAllowed
                && mainActivityViewModel.userModelLiveData.value?.convgReward!! > 0){
                showWelcomeBonusDialog(mainActivityViewModel.userModelLiveData.value!!.convgReward?: 0,baseResponse)
                bonusAwardAllowed = false
                return
            }

            handleHomeApiCall(baseResponse)

        } else {
            handleHomeApiCall(baseResponse)
        }
    }

    /**
     * Only the first document is used. For example, file "a.pdf" opens the PDF screen with
     * "/images/products/a.pdf". An empty first file name hides the entry, an empty document list
     * leaves its visibility unchanged, and the overlay is ended in every case.
     */
    private fun handleRewardsDocumentApiResponse(response: RewardDocument)
    {
        if (response.documents.isNotEmpty()){
            if (response.documents[0].file.isNotEmpty()){

                binding.layoutRewards.constraintRewardDocument.visibility = View.VISIBLE

                val directions =
                    SEElectricianRewardsHomePageFragmentDirections.actionHomepageFragmentToPdfFragment(
                        "/images/products/" + response.documents[0].file,
                        getString(R.string.seelectricianrewards_reward_document))
                Helpers.safeNavigate(findNavController(),directions as NavDirections)

            }else{
                binding.layoutRewards.constraintRewardDocument.visibility = View.GONE
            }
        }
        endProgressBar()
    }

    /**
     * Returns quietly if the binding has not been assigned yet. The header, counters, labels and
     * click handlers all read the same HomePage value.
     */
    private fun loadHomePageData(baseResponse: HomePage?)
    {
        if (!::binding.isInitialized)
            return

        val data = baseResponse
        // The profile icon is shown either way. Its txtRemove badge is hidden only when
        // additionalDetail is true.
        val isAdditionalDetailsOfUserAvailable = data?.additionalDetail == true
        if(isAdditionalDetailsOfUserAvailable){
            binding.layoutHeader.iconProfile.root.visibility = View.VISIBLE
            binding.layoutHeader.iconProfile.txtRemove.visibility = View.GONE
        }else{
            binding.layoutHeader.iconProfile.root.visibility = View.VISIBLE
        }

        // A count of 0 stays "0" and is drawn in grey. Counts 1 to 9 are zero-padded, so 3 becomes
        // "03" and is drawn in orange.
        binding.layoutInvoice.tvProgressCount.text = updateInvoiceData(data?.invoiceProgress)

        if (binding.layoutInvoice.tvProgressCount.text == "0") {
            binding.layoutInvoice.tvProgressCount.setTextColor(
                ContextCompat.getColor(binding.layoutInvoice.tvProgressCount.context, com.se.module.seui.R.color.seui_dark_grey))
        } else {
            binding.layoutInvoice.tvProgressCount.setTextColor(
                ContextCompat.getColor(binding.layoutInvoice.tvProgressCount.context, com.se.module.seui.R.color.seui_honeysuckle_orange))
        }

        // Verified counts follow the same zero test but use the default color when non-zero.
        binding.layoutInvoice.tvVerifiedCount.text = updateInvoiceData(data?.invoiceVerified)

        if (binding.layoutInvoice.tvVerifiedCount.text == "0") {
            binding.layoutInvoice.tvVerifiedCount.setTextColor(
                ContextCompat.getColor(binding.layoutInvoice.tvVerifiedCount.context, com.se.module.seui.R.color.seui_dark_grey))
        } else {
            binding.layoutInvoice.tvVerifiedCount.setTextColor(
                ContextCompat.getColor(binding.layoutInvoice.tvVerifiedCount.context, com.se.module.seui.R.color.seui_default_color))
        }

        // Rejected counts are always grey, whatever their value.
        binding.layoutInvoice.tvRejectedCount.text = updateInvoiceData(data?.invoiceRejected)
        binding.layoutInvoice.tvRejectedCount.setTextColor(
            ContextCompat.getColor(binding.layoutInvoice.tvRejectedCount.context, com.se.module.seui.R.color.seui_dark_grey))

        // The grey check compares the formatted text with "0". A non-zero value keeps the color
        // set in the layout.
        binding.layoutRewards.layoutRewardsPoints.tvRewardsPointsEarned.text =
            Helpers.numberFormatter(data?.rewardPoint.toString())
        if (binding.layoutRewards.layoutRewardsPoints.tvRewardsPointsEarned.text == "0") {
            binding.layoutRewards.layoutRewardsPoints.tvRewardsPointsEarned.setTextColor(
                ContextCompat.getColor(binding.layoutRewards.layoutRewardsPoints.tvRewardsPointsEarned.context, com.se.module.seui.R.color.seui_border))
        }

        // An empty redeemed date hides the line. Otherwise the date is formatted into the
        // localized "last redeemed on" string.
        if (data?.lastRedeemedDate?.isEmpty() == true) {
            binding.layoutRewards.layoutRewardsPoints.tvLastRedeemedOn.visibility = View.GONE
        } else {
            binding.layoutRewards.layoutRewardsPoints.tvLastRedeemedOn.text =
                String.format(
                    binding.layoutRewards.layoutRewardsPoints.tvLastRedeemedOn.resources.getString(R.string.seelectricianrewards_last_redeemed_on),
                    Helpers.convertToDisplayDate(data?.lastRedeemedDate!!)
                )
        }

        // The count is compared as text, so any value other than "0" shows the reward document
        // entry.
        if (data?.rewardDocumentCount.toString() != "0"){
            binding.layoutRewards.constraintRewardDocument.visibility = View.VISIBLE
        }else{
            binding.layoutRewards.constraintRewardDocument.visibility = View.GONE
        }

        // The last-upload line follows the same rule as the redeemed date: an empty string hides
        // it, otherwise it is formatted into its localized string.
        if (data?.lastInvoiceUploadDate?.isEmpty() == true) {
            binding.layoutInvoice.tvLastUploadedOn.visibility = View.GONE
        } else {
            val lastUploadedDate = data?.lastInvoiceUploadDate!!
            binding.layoutInvoice.tvLastUploadedOn.text =
                String.format(
                    binding.layoutInvoice.tvLastUploadedOn.resources.getString(R.string.seelectricianrewards_last_uploaded_on),
                    Helpers.convertToDisplayDate(lastUploadedDate)
                )
        }

        binding.layoutRewards.layoutClaim.seelectricianrewardsTextview18.text = getString(R.string.seelectricianrewards_currency_symbol)
        binding.layoutRewards.layoutClaim.seelectricianrewardsTextview13.text = getString(R.string.seelectricianrewards_currency_symbol)

        // Set again on each home page response. If the details have not loaded, the check falls
        // through and navigation proceeds. If they lack both fields but states have not loaded,
        // the tap does nothing.
        binding.layoutInvoice.btnUploadInvoice.setOnClickListener{
            SEElectricianRewardsAnalytics.logEvent(Event.UploadInvoiceTapped)
            if (SEElectricianRewardsModule.getInstance()?.country == "IN"){
                // Ask for state and city first when neither is set in the additional details
                if (::additionalDetailsResponse.isInitialized && additionalDetailsResponse.address.state.isNullOrEmpty()
                            && additionalDetailsResponse.address.city.isNullOrEmpty()){
                    if (stateModels.isNotEmpty()){
                        showStateCityDialog(stateNamesList, stateModels)
                    }
                    return@setOnClickListener
                }
            }
            mainActivityViewModel.setFirstInvoiceData(true)
            findNavController().navigate(R.id.action_homepage_fragment_to_upload_invoice_fragment)
        }

        // Exceptions from logging or navigation are caught and ignored, so a tap that
        // NavController cannot handle from the current destination does not crash.
        binding.layoutInvoice.constraintInvoiceHistory.setOnClickListener{
            try {
                SEElectricianRewardsAnalytics.logEvent(Event.InvoiceHistoryTapped)
                findNavController().navigate(R.id.action_homepage_fragment_to_invoice_history_fragment)
            }catch (e: Exception){

            }

        }

        // The reward points are passed as an Int argument. A value that does not parse, or a null
        // one, is passed as 0; for example "250" gives 250.
        binding.layoutRewards.layoutRewardsPoints.btnGiftVouchers.setOnClickListener{
            try {
                SEElectricianRewardsAnalytics.logEvent(Event.GiftVouchersTapped)
                findNavController().navigate(R.id.action_homepage_to_gv, Bundle().apply {
                        putInt(SEElectricianRewardsConstants.ELECTRICIANTOTAlREWARDS, data?.rewardPoint?.toIntOrNull() ?: 0)
                    })
            }catch (e: Exception){

            }

        }
    }


    // ---- from SEElectricianRewardsHomePageFragment.7.kt





    inner class MonthlyLabelFormatter : ValueFormatter() {
        /**
         * The labels are built once, when the formatter is created, in the same oldest-to-newest
         * order as getLast12Months. So bar x = i gets label i.
         */
        private val mLabels: List<String> = getLabelsInOrder()

        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            // Fractional x values truncate, so 2.6 uses index 2. Values outside 0..11, such as the
            // -0.5 axis padding, get an empty label.
            return if (value >= 0f && mLabels.size > value.toInt()) {
                mLabels[value.toInt()] ?: ""
            } else {
                ""
            }
        }
    }

    /**
     * Clears the persisted country and locale on every back press. Disabling the callback before
     * finishing stops it from handling further back presses while the activity closes.
     */
    private fun onBackPressed() {
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Helpers.putPersistentData("country", "")
                Helpers.putPersistentData("loc","")
                if (isEnabled) {
                    isEnabled = false
                    activity?.finish()
                }
            }
        })
    }

    /**
     * Pads counts 1 to 9 to two digits, so 7 becomes "07". 0 and values of 10 or more are
     * unchanged, for example "0" and "12". A null count becomes the text "null".
     */
    private fun updateInvoiceData(invoiceCount: Int?): String {
       return if(invoiceCount in 1..9){
            "0"+invoiceCount.toString()
        }
        else{
            invoiceCount.toString()
        }
    }

    /**
     * Runs in the fragment's lifecycleScope. If the fragment is destroyed during the three-second
     * delay, the coroutine is cancelled and finish is not called.
     */
    private fun finishMainActivity() {
        lifecycleScope.launch {
            binding.noInternetLayout.root.visibility = View.VISIBLE
            binding.noInternetLayout.progressBar.visibility = View.GONE
            delay(3000)
            requireActivity().finish()
        }
    }

    /**
     * Hides the overlay, then checks connectivity again. If offline, it replaces the content with
     * the no-internet layout, so a response that arrives as the connection drops still leaves the
     * retry screen showing.
     */
    private fun endProgressBar() {
        binding.noInternetLayout.root.visibility = View.GONE
        if (!Helpers.isInternetAvailable(
                SEElectricianRewardsModule.getInstance()?.appContext
            )
        ) {
            binding.constraintGreenBackground.visibility = View.GONE
            binding.nsRootScroll.visibility = View.GONE
            binding.noInternetLayout.root.visibility = View.VISIBLE
            binding.noInternetLayout.progressBar.visibility = View.GONE
            binding.noInternetLayout.constraintBlankScreen.visibility = View.VISIBLE
            binding.noInternetLayout.constraintNoInternetLayout.visibility = View.VISIBLE

        }
    }

    private fun setMonthlyChart(data: SEElectricianRewardsClaimRes) {
        // The persisted "country" wins. An empty value falls back to the module's country, and
        // "MY" selects the chart variant without the target line.
        var location = Helpers.getPersistentData("country")
        if (location == "") {
            location = SEElectricianRewardsModule.getInstance()?.country ?: ""
        }
        data.salesReport?.let {
            var anyDataPresent = false
            // Months 0 to 11 are scanned with null treated as 0. If every value is 0 or less, the
            // no-data text is set instead of drawing.
            for (i in 0..11) {
                if ((it.getMonthlyData(i) ?: 0.0) > 0) {
                    anyDataPresent = true
                }
            }
            if (anyDataPresent) {
                if(location == "MY") {
                    designBarChartMonthlyForMalaysia(data)
                } else {
                    designBarChartMonthly(data)
                }
            } else {
                binding.layoutRewards.layoutClaim.combinedChartMonthly.setNoDataText(getString(R.string.seelectricianrewards_claims_no_data))
                binding.layoutRewards.layoutClaim.combinedChartMonthly.setNoDataTextColor(ContextCompat.getColor(binding.root.context, com.se.module.seui.R.color.seui_black))
            }
        }
    }

    /**
     * Uses the same presence test over quarters 0 to 3. The quarterly chart always uses the
     * Malaysia-named design, whatever the country.
     */
    private fun setQuarterlyChart(data: SEElectricianRewardsClaimRes) {
        data.salesReport?.let {
            var anyDataPresent = false
            for (i in 0..3) {
                if ((it.getQuarterlyData(i) ?: 0.0) > 0) {
                    anyDataPresent = true
                }
            }
            if (anyDataPresent) {
                designBarChartQuarterlyForMalaysia(data)
            } else {
                binding.layoutRewards.layoutClaim.combinedChartQuarterly.setNoDataText(getString(R.string.seelectricianrewards_claims_no_data))
                binding.layoutRewards.layoutClaim.combinedChartQuarterly.setNoDataTextColor(ContextCompat.getColor(binding.root.context, com.se.module.seui.R.color.seui_black))
            }
        }
    }

    /**
     * Draws twelve sales bars with the target line. Only four bars are visible at once, and the
     * view starts scrolled to the most recent month.
     */
    private fun designBarChartMonthly(data: SEElectricianRewardsClaimRes) {
        val combinedBarChart = binding.layoutRewards.layoutClaim.combinedChartMonthly

        combinedBarChart.setDrawValueAboveBar(true)

        val barEntries = ArrayList<BarEntry>()
        var highestBarValue = 0.0
        val monthIndices: List<Int> = getLast12Months()

        // Bar i holds the sales for monthIndices[i]. For example, when the current month index is
        // 2, the bars run from index 3 of the previous year to index 2.
        for (i in 0..11) {
            val monthlyData = data.salesReport?.getMonthlyData(monthIndices[i]) ?: 0.0
            barEntries.add(BarEntry(i.toFloat(), monthlyData.toFloat()))

            // highestBarValue tracks the tallest month so the target can be compared with it
            // below.
            data.salesReport?.let {
                val value = it.getMonthlyData(monthIndices[i])
                if (value > highestBarValue)
                    highestBarValue = value ?: 0.0
            }
        }

        // The data set's label is the legend text shown at the top right.
        val barDataSet = BarDataSet(barEntries, "Claimed Purchases")
        barDataSet.setColors(
            ContextCompat.getColor(
                requireContext(),
                com.se.module.seui.R.color.seui_ultra_sky_blue
            )
        )

        barDataSet.setDrawValues(true)
        barDataSet.valueTextSize =
            resources.getDimension(R.dimen.seelectricianrewards_text_size_4)

        val barData = BarData(barDataSet)

        val combinedData = CombinedData()
        // The target line spans x = -0.5 to 11.5 and shares the left axis with the bars, so it
        // runs across the whole bar area at the target height.
        combinedData.setData(generateLineDataMonthly(data.target))
        combinedData.setData(barData)

        combinedBarChart.data = combinedData

        combinedBarChart.axisLeft.setDrawGridLines(true)
        combinedBarChart.axisLeft.setDrawAxisLine(false)
        combinedBarChart.axisLeft.setDrawLabels(true)
        // A granularity of 1 and a minimum of 0 keep the left axis labels at whole values starting
        // from zero.
        combinedBarChart.axisLeft.granularity = 1f
        combinedBarChart.axisLeft.axisMinimum = 0f
        combinedBarChart.axisLeft.textSize =
            resources.getDimension(R.dimen.seelectricianrewards_text_size_4)

        combinedBarChart.axisRight.setDrawGridLines(false)
        combinedBarChart.axisRight.setDrawLabels(false)
        combinedBarChart.axisRight.setDrawAxisLine(false)

        combinedBarChart.xAxis.setDrawGridLines(false)
        combinedBarChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Twelve labels match the twelve bars, and the formatter turns each integer x into its
        // month and year text.
        combinedBarChart.xAxis.setLabelCount(12)
        combinedBarChart.xAxis.valueFormatter = MonthlyLabelFormatter()
        combinedBarChart.xAxis.textSize =
            resources.getDimension(R.dimen.seelectricianrewards_text_size_4)
        combinedBarChart.xAxis.granularity = 1f

        combinedBarChart.legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        combinedBarChart.legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT

        combinedBarChart.legend.textSize =
            resources.getDimension(R.dimen.seelectricianrewards_text_size_4)
        combinedBarChart.legend.xEntrySpace =
            resources.getDimension(R.dimen.seelectricianrewards_dimen_8)
        combinedBarChart.legend.formSize =
            resources.getDimension(R.dimen.seelectricianrewards_dimen_4)
        combinedBarChart.legend.xOffset =
            resources.getDimension(R.dimen.seelectricianrewards_dimen_0)

        // Bars sit at integer x values, so a width of 0.3 leaves a gap of 0.7 between neighbouring
        // bars.
        barData.barWidth = 0.3f

        combinedBarChart.setDrawGridBackground(false)
        combinedBarChart.setPinchZoom(false)
        combinedBarChart.setDoubleTapToZoomEnabled(false)
        combinedBarChart.isVerticalScrollBarEnabled = false
        combinedBarChart.isHorizontalScrollBarEnabled = true

        combinedBarChart.setScaleEnabled(false)
        combinedBarChart.isHighlightFullBarEnabled = false
        combinedBarChart.description.isEnabled = false
        // With a visible range of 4, moveViewToX(12f) scrolls the chart to its right end, so the
        // latest four months show first and older ones need a horizontal scroll.
        combinedBarChart.setVisibleXRangeMaximum(4f)
        combinedBarChart.moveViewToX(12f)
        combinedBarChart.extraBottomOffset =
            resources.getDimension(R.dimen.seelectricianrewards_dimen_8)
        // Compares the displayed target with the tallest bar. For example, target 5000 over a peak
        // of 3200 gets no extra top offset, while a peak at or above the target gets dimen_6.
        if (binding.layoutRewards.layoutClaim.seelectricianrewardsTextview14.text.toString()
                .toLong() > highestBarValue
        ) {
            combinedBarChart.extraTopOffset =
                resources.getDimension(R.dimen.seelectricianrewards_dimen_0)
        } else {
            combinedBarChart.extraTopOffset =
                resources.getDimension(R.dimen.seelectricianrewards_dimen_6)
        }

        combinedBarChart.setDrawMarkers(false)
        combinedBarChart.isHighlightPerTapEnabled = true

        // Runs after the combined data is assigned, because lineData is read back from the chart.
        combinedBarChart.lineData.setDrawValues(false)

        combinedBarChart.invalidate()
    }


    // ---- from SEElectricianRewardsHomePageFragment.8.kt


    //dynamic bar chart section for malaysia - starts
    private fun designBarChartMonthlyForMalaysia(response: SEElectricianRewardsClaimRes) {
        // Builds the same twelve-month bars with no target line. Months with no value are drawn as
        // 0 so every label keeps its bar.
        val combinedChart = binding.layoutRewards.layoutClaim.combinedChartMonthly
        combinedChart.setDrawValueAboveBar(true)

        // Generate entries for the last 12 months, even if no data is available
        val entries = ArrayList<BarEntry>()
        val months = getLast12Months() // Get the last 12 months

        for (i in months.indices) {
            // Set 0 if there is no data for the month
            val value = response.salesReport?.getMonthlyData(months[i])?.toFloat() ?: 0f
            entries.add(BarEntry(i.toFloat(), value))
        }

        val barDataSet = BarDataSet(entries, "Claimed Purchases")
        barDataSet.setColors(
            *intArrayOf(
                ContextCompat.getColor(
                    requireContext(),
                    com.se.module.seui.R.color.seui_ultra_sky_blue
                )
            )
        ) // Set bar color
        barDataSet.setDrawValues(true) // Show values on the bars
        barDataSet.valueTextSize = resources.getDimension(R.dimen.seelectricianrewards_text_size_4)

        // This path builds no LineData and always uses a zero top offset, because no target height
        // has to fit.
        val data = BarData(barDataSet)

        val combinedData = CombinedData()
        combinedData.setData(data)
        combinedChart.data = combinedData

        // Customize axes
        combinedChart.axisLeft.apply {
            setDrawGridLines(true)
            setDrawAxisLine(false)
            setDrawLabels(true)
            granularity = 1f
            axisMinimum = 0f // Ensure labels start at 0
            textSize = resources.getDimension(R.dimen.seelectricianrewards_text_size_4)
        }

        combinedChart.axisRight.apply {
            setDrawGridLines(false)
            setDrawLabels(false)
            setDrawAxisLine(false)
        }

        combinedChart.xAxis.apply {
            setDrawGridLines(false)
            position = XAxis.XAxisPosition.BOTTOM
            labelCount = 12 // Ensure only 12 labels are displayed
            valueFormatter =
                MonthlyLabelFormatter()// Custom formatter to display monthly values with year
            textSize = resources.getDimension(R.dimen.seelectricianrewards_text_size_4)
            granularity = 1f
        }

        combinedChart.legend.apply {
            verticalAlignment = Legend.LegendVerticalAlignment.TOP
            textSize = resources.getDimension(R.dimen.seelectricianrewards_text_size_4)
            horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
            xEntrySpace = resources.getDimension(R.dimen.seelectricianrewards_dimen_8)
            formSize = resources.getDimension(R.dimen.seelectricianrewards_dimen_4)
            xOffset = resources.getDimension(R.dimen.seelectricianrewards_dimen_0)
        }
        data.barWidth = 0.3f
        combinedChart.setDrawGridBackground(false)
        combinedChart.setPinchZoom(false)
        combinedChart.isDoubleTapToZoomEnabled = false
        combinedChart.isVerticalScrollBarEnabled = false
        combinedChart.isHorizontalScrollBarEnabled = true
        combinedChart.setScaleEnabled(false)
        combinedChart.setHighlightFullBarEnabled(false)

        combinedChart.description.isEnabled = false
        combinedChart.setVisibleXRangeMaximum(4f)
        combinedChart.moveViewToX(12f)
        combinedChart.extraBottomOffset = resources.getDimension(R.dimen.seelectricianrewards_dimen_8)
        combinedChart.extraTopOffset = resources.getDimension(R.dimen.seelectricianrewards_dimen_0)
        combinedChart.setDrawMarkers(false)
        combinedChart.isHighlightPerTapEnabled = true


        // With xMax 11 the axis runs from -0.5 to 11.5, so the first and last bars are not clipped
        // at the edges.
        val xAxis = combinedChart.xAxis
        xAxis.setAxisMinimum(-0.5f) // Leave half a bar of space before the first entry
        xAxis.setAxisMaximum((combinedChart.data as CombinedData).xMax + 0.5f) // Leave half a bar of space after the last entry

        // Refresh chart
        combinedChart.invalidate()
    }


    /**
     * Draws four quarterly bars with two-line labels. It shows at least three quarters and starts
     * scrolled toward the last quarter.
     */
    private fun designBarChartQuarterlyForMalaysia(response: SEElectricianRewardsClaimRes) {

        val combinedChart =
            binding.layoutRewards.layoutClaim.combinedChartQuarterly
        combinedChart.setDrawValueAboveBar(true)

        // Generate entries for the four quarters, with 0 if there is no data
        val entries = ArrayList<BarEntry>()
        // Quarters 0 to 3 map straight to x positions 0 to 3, and a missing value becomes 0.
        for (i in 0..3) {
            val value = response.salesReport?.getQuarterlyData(i)?.toFloat() ?: 0f
            entries.add(BarEntry(i.toFloat(), value))
        }

        val barDataSet = BarDataSet(entries, "Claimed Purchases")
        barDataSet.setColors(
            *intArrayOf(
                ContextCompat.getColor(
                    requireContext(),
                    com.se.module.seui.R.color.seui_ultra_sky_blue
                )
            )
        ) // Set bar color
        barDataSet.setDrawValues(true) // Show values on the bars
        barDataSet.valueTextSize = resources.getDimension(R.dimen.seelectricianrewards_text_size_4)



        // The single bar data set is wrapped in a list of IBarDataSet for the BarData list
        // constructor.
        val newDataSet: List<IBarDataSet> = ArrayList(listOf(barDataSet as IBarDataSet))
        val data = BarData(newDataSet)

        val combinedData = CombinedData()
        combinedData.setData(data)
        combinedChart.data = combinedData

        // Customize axes
        combinedChart.axisLeft.apply {
            setDrawGridLines(true)
            setDrawAxisLine(false)
            setDrawLabels(true)
            granularity = 1f
            axisMinimum = 0f // Ensure labels start at 0
            textSize = resources.getDimension(R.dimen.seelectricianrewards_text_size_4)
        }

        combinedChart.axisRight.apply {
            setDrawGridLines(false)
            setDrawLabels(false)
            setDrawAxisLine(false)
        }

        combinedChart.xAxis.apply {
            setDrawGridLines(false)
            position = XAxis.XAxisPosition.BOTTOM
            // Four labels match the four bars, and QuarterlyLabelFormatter supplies the text for x
            // values 0 to 3.
            labelCount = 4 // Ensures only 4 labels are displayed
            valueFormatter = QuarterlyLabelFormatter() // Formatter for quarter labels
            textSize = resources.getDimension(R.dimen.seelectricianrewards_text_size_4)
            granularity = 1f
        }
        combinedChart.legend.apply {
            verticalAlignment = Legend.LegendVerticalAlignment.TOP
            textSize = resources.getDimension(R.dimen.seelectricianrewards_text_size_4)
            horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
            xEntrySpace = resources.getDimension(R.dimen.seelectricianrewards_dimen_8)
            formSize = resources.getDimension(R.dimen.seelectricianrewards_dimen_4)
            xOffset = resources.getDimension(R.dimen.seelectricianrewards_dimen_0)
        }
        data.barWidth = 0.3f
        combinedChart.setDrawGridBackground(false)
        combinedChart.setPinchZoom(false)
        combinedChart.isDoubleTapToZoomEnabled = false
        combinedChart.isVerticalScrollBarEnabled = false
        combinedChart.isHorizontalScrollBarEnabled = true
        combinedChart.setScaleEnabled(false)
        combinedChart.setHighlightFullBarEnabled(false)

        combinedChart.description.isEnabled = false
        // A minimum visible range of 3 and moveViewToX(4f) place the view toward the later
        // quarters. The larger bottom offset leaves room for the second label line.
        combinedChart.setVisibleXRangeMinimum(3f)
        combinedChart.moveViewToX(4f)
        combinedChart.extraBottomOffset = resources.getDimension(R.dimen.seelectricianrewards_dimen_12)
        combinedChart.extraTopOffset = resources.getDimension(R.dimen.seelectricianrewards_dimen_0)
        combinedChart.setDrawMarkers(false)
        combinedChart.isHighlightPerTapEnabled = true


        val xAxis = combinedChart.xAxis
        val viewPortHandler = combinedChart.viewPortHandler
        // The renderer needs the left-axis transformer to map x values to pixels. A new renderer
        // replaces the chart's x-axis renderer on every redraw.
        val trans = combinedChart.getTransformer(YAxis.AxisDependency.LEFT)

        combinedChart.setXAxisRenderer(
            CustomXAxisRendererForQuarterly(
                viewPortHandler,
                xAxis,
                trans
            )
        )
        // With xMax 3 the axis runs from -0.5 to 3.5, leaving half a bar of space at each side.
        combinedChart.xAxis.setAxisMinimum(-0.5f)  // Leave half a bar of space before the first entry
        combinedChart.xAxis.setAxisMaximum((combinedChart.data as CombinedData).xMax + 0.5f)  // Leave half a bar of space after the last entry
        combinedChart.invalidate()
    }

    // Draws each x-axis label as two lines, split at the newline
    class CustomXAxisRendererForQuarterly(
        viewPortHandler: ViewPortHandler?,
        xAxis: XAxis?,
        trans: Transformer
    ) :
        XAxisRenderer(viewPortHandler, xAxis, trans) {
        /**
         * Trailing empty parts are dropped after splitting. The second part is read without a
         * check, so every label drawn here must contain a newline. The second line is drawn one
         * text height below the first.
         */
        override fun drawLabel(
            c: Canvas,
            formattedLabel: String,
            x: Float,
            y: Float,
            anchor: MPPointF,
            angleDegrees: Float
        ) {
            val lines = formattedLabel.split("\n".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray() // Split the label by newline
            Utils.drawXAxisValue(c, lines[0], x, y, mAxisLabelPaint, anchor, angleDegrees)
            Utils.drawXAxisValue(
                c,
                lines[1],
                x,
                y + mAxisLabelPaint.textSize,
                mAxisLabelPaint,
                anchor,
                angleDegrees
            )
        }
    }
//dynamic bar chart section for malaysia - ends

    // dynamic line generation
    private fun generateLineDataMonthly(targetValue: Long): LineData {
        // Builds a flat line at the target height. For example, a target of 5000 gives fourteen
        // points, all at y = 5000, at x = -0.5, 0 to 11, and 11.5.
        val lineData = LineData()
        val entries = ArrayList<Entry>()

        val values = targetValue.toFloat()

        // Add the left boundary entry
        entries.add(Entry(-0.5f, values))

        // Add entries for the actual data points
        for (i in 0 until 12) {
            entries.add(Entry(i.toFloat(), values))
        }

        // Add the right boundary entry
        entries.add(Entry(11.5f, values))

        val dataSet = LineDataSet(entries, "Monthly Target")
        dataSet.color =
            ContextCompat.getColor(requireContext(), com.se.module.seui.R.color.seui_ultra_life_green)
        dataSet.setDrawValues(false)
        dataSet.setDrawValues(false)
        dataSet.setDrawCircles(false)
        // Tied to the left axis so the line uses the same scale as the bars and their zero
        // minimum.
        dataSet.axisDependency = YAxis.AxisDependency.LEFT

        lineData.addDataSet(dataSet)
        return lineData
    }


    inner class QuarterlyLabelFormatter : ValueFormatter() {
        private val mLabels = getQuarterlyLabelsInOrder()
        /**
         * The Float x is compared with the label count, so with four labels 3.0 returns the last
         * label and 4.0 returns an empty string.
         */
        override fun getAxisLabel(value: Float, axis: AxisBase?): String? {
            if (value >= 0 && mLabels.size > value) {
                return mLabels[value.toInt()]
            }
            return ""
        }
    }

    /**
     * Each label is the month label, a newline, then the year. Months before January wrap by
     * adding 12 and use the previous year. For example, with current month index 1 and i = 3, the
     * result is index 10 of the previous year.
     */
    private fun getLabelsInOrder(): List<String> {
        val displayNames = mutableListOf<String>()
        val currentCalendar = Calendar.getInstance()

        for (i in 0 until 12) {
            when (i) {
                0 -> {
                    displayNames.add(
                        SEElectricianRewardsClaimData.getMonthLabel(currentCalendar.get(Calendar.MONTH)).toString() + "\n"
                                + currentCalendar.get(Calendar.YEAR)
                    )
                }

                else -> {
                    when ((currentCalendar.get(Calendar.MONTH) - i)) {
                        in 0..12 -> {
                            displayNames.add(
                                SEElectricianRewardsClaimData.getMonthLabel(currentCalendar.get(Calendar.MONTH) - i).toString() + "\n"
                                        + currentCalendar.get(Calendar.YEAR)
                            )
                        }

                        else -> {
                            displayNames.add(
                                SEElectricianRewardsClaimData.getMonthLabel(
                                    (currentCalendar.get(Calendar.MONTH) - i) + 12
                                ).toString() + "\n"
                                        + (currentCalendar.get(Calendar.YEAR) - 1)
                            )
                        }
                    }
                }
            }
        }
        // Reversed so index 0 is the oldest month, matching the order that getLast12Months gives
        // the bars.
        displayNames.reverse()
        return displayNames
    }

    /**
     * Labels for quarters 0 to 3 come from SEElectricianRewardsClaimData in index order, matching
     * the bar x positions.
     */
    private fun getQuarterlyLabelsInOrder(): List<String> {
        val displayNames = ArrayList<String>()
        for (i in 0 until 4) {
            displayNames.add(SEElectricianRewardsClaimData.getQuarterLabel(i))
        }
        return displayNames
    }

    /**
     * Gives the padded quarterly radio label with the current calendar year in parentheses.
     */
    private fun getQuarterlyText(): String {
        return "   " + getString(R.string.seelectricianrewards_quarterly) + " (" + Calendar.getInstance().get(
            Calendar.YEAR
        ) + ")"
    }

    /**
     * Gives Calendar month indices for the last twelve months, oldest first. For example, current
     * index 2 builds [2,1,0,11,...,3], which is reversed to [3,4,...,11,0,1,2].
     */
    private fun getLast12Months(): List<Int> {
        val months = mutableListOf<Int>()
        val calendar = Calendar.getInstance()

        for (i in 0 until 12) {
            months.add(
                when (i) {
                    0 -> calendar.get(Calendar.MONTH)
                    else -> when ((calendar.get(Calendar.MONTH) - i)) {
                        in 0..12 -> calendar.get(Calendar.MONTH) - i
                        else -> (calendar.get(Calendar.MONTH) - i) + 12
                    }
                }
            )
        }

        // Reverse to show oldest to newest
        months.reverse()
        return months
    }

    /**
     * Only a GONE bar is made visible, so a bar left INVISIBLE stays that way. hideLoader, by
     * contrast, always sets it to GONE.
     */
    private fun showLoader() {
        if (binding.layoutRewards.progressBar.visibility == View.GONE) {
            binding.layoutRewards.progressBar.visibility = View.VISIBLE
        }
    }

    private fun hideLoader() {
        binding.layoutRewards.progressBar.visibility = View.GONE
    }

    /**
     * Checks connectivity with the view's context, while the home and document calls pass the
     * module's app context.
     */
    private fun isInternetAvailable(): Boolean {
        return Helpers.isInternetAvailable(binding.root.context)
    }

    /**
     * Uses the target field's window token, which hides the soft keyboard for the window that
     * holds it, whichever field has focus.
     */
    private fun hideKeyboard() {
        val imm = requireContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            binding.layoutRewards.layoutClaim.etxt1.windowToken,
            0
        )

    }

}
