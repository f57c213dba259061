/*
 * Shows a daily scratch card and awards its points. The screen fetches a card model through the
 * screen's view model, then picks one of three outcomes: an "already used" dialog, navigation to a
 * question dialog, or loading the card image into a scratch surface. Once the user has scratched
 * past 18 percent and lifts a finger, the screen sends a save request, and on a "success" reply it
 * shows a won message whose OK button closes the activity. When there is no connection, each step
 * sets its own retry flag and shows a shared no-internet overlay. The Retry button reads those
 * flags to decide which step to repeat. updateViews switches that overlay between its no-internet,
 * loading and hidden states.
 */
package com.se.module.seelectricianrewards.dealoftheday.ui.fragments

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsScratchCardFragmentBinding
import com.se.module.seelectricianrewards.dealoftheday.models.ScratchCardModel
import com.se.module.seelectricianrewards.dealoftheday.ui.custom.SEElectricianRewardsSurfaceScratchView
import com.se.module.seelectricianrewards.dealoftheday.viewModel.SEElectricianRewardsScratchCardViewModel
import com.se.module.seelectricianrewards.main.ui.SEElectricianRewardsMainActivity
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.seelectricianrewards.utils.GlideApp
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsAnalytics
import org.json.JSONException

/**
 * Many steps check the connection first and fall back to the no-internet overlay. The Retry button
 * then resumes at the step named by whichever retry flag is set.
 */
class SEElectricianRewardsScratchCardFragment : Fragment() {
    /**
     * Activity-scoped, so events set on it from other screens in the same activity reach this
     * fragment through setNoInternetLayout and setScratchPoints.
     */
    private val mainActivityViewModel: SEElectricianRewardsMainActivityViewModel by activityViewModels()
    /**
     * Fragment-scoped and built by its Factory. It exposes the fetch and save calls and the two
     * LiveData results that observers() reacts to.
     */
    private val scratchCardViewModel: SEElectricianRewardsScratchCardViewModel by viewModels {
        SEElectricianRewardsScratchCardViewModel.Factory
    }
    private lateinit var binding: SeelectricianrewardsScratchCardFragmentBinding

    private var isLoadScratchCard = false
    /**
     * Each retry flag names the step that Retry repeats. The when block in onViewCreated tests
     * them in this order: fetch, offline scratch, save, load card, success view. If several are
     * true, only the first one runs.
     */
    private var retryGetApiCall = false
    /**
     * Set true once the save has succeeded, and set false again on a failed save. While it is
     * false, scratching past 18 percent reveals the amount background under the card.
     */
    private var isServerWriteCallMade = false
    private var retrySaveApiCall = false
    private var retryOfflineScratch = false
    private var retryLoadScratchCard = false
    private var retryLoadScratchCardSuccessView = false
    /**
     * When true, handleInternetScratchCardView leaves the loader up after starting the image load,
     * so only Glide's callbacks hide it.
     */
    private var stopHideLoader = false
    /**
     * Holds the last percentage reported by the scratch view. It is read on finger lift, because
     * onDetach gets no percentage of its own.
     */
    private var mPercentage = 0f
    /**
     * Stays true until the first image load attempt. While it is true, the offline or exception
     * paths of the card view switch to the no-internet overlay. Afterwards they do nothing.
     */
    private var autoLoadNoInternet = true

    /**
     * Acts as a guard against sending a second save for one card. It is reset to 1 in
     * onBitmapLoaded and raised before and after each save.
     */
    private var apiCallCounter = 1

    /**
     * Holds the last model delivered by the fetch. Retries reuse it, and
     * setScratchCardPointsFromQuestionsDialog overwrites its amount and id before the card is
     * loaded again.
     */
    private var scratchCardModel: ScratchCardModel? = null

    companion object {
        private const val TAG = "SEElectricianRewardsScratchCardFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back closes the whole activity instead of popping the navigation stack. The callback is
        // tied to this fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, object:OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.seelectricianrewards_scratch_card_fragment, container, false
        )
        // Without a lifecycle owner, LiveData expressions in the layout would not update the bound
        // views.
        binding.lifecycleOwner = this
        binding.mainActivityViewModel = mainActivityViewModel
        binding.scratchCardViewModel = scratchCardViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutHeader.tvScreenTitle.text =
            getString(R.string.seelectricianrewards_scratch_view_title)

        // Covers the card with the loading overlay before the first fetch starts.
        updateViews(showInternet = false, hideInternet = false, showProgressBar = true, hideProgressBar = false)

        binding.layoutHeader.tvBack.setOnClickListener {
            activity?.finish()
        }
        // Only one step runs per tap. Each branch re-checks the connection itself and sets its
        // flag again if the device is still offline.
        binding.noInternetLayout.tvRetry.setOnClickListener {
            when {
                retryGetApiCall -> {
                    updateViews(
                        showInternet = false, hideInternet = false, showProgressBar = true, hideProgressBar = false
                    )
                    getScratchCardPointsApiCall()
                }
                // This branch only restores the card layout and the amount background. The offline
                // path in handleDetachData left apiCallCounter at 1, so the next finger lift past
                // 18 percent is what sends the save.
                retryOfflineScratch -> {
                    offlineScratch()
                }
                retrySaveApiCall -> {
                    if (scratchCardModel != null) {
                        scratchCardModel?.let {
                            saveScratchPointsApiCall(it)
                        }
                    }
                }
                retryLoadScratchCard -> {
                    // When the device is back online, the no-internet overlay is cleared and the
                    // card image is loaded again from the stored model. When it is still offline,
                    // the flag stays set and the overlay remains.
                    if (Helpers.isInternetAvailable(SEElectricianRewardsModule.getInstance()?.appContext)) {
                        retryLoadScratchCard = false
                        binding.noInternetLayout.constraintNoInternetLayout.visibility = View.GONE
                        binding.constraintScratchCardLayout.visibility = View.VISIBLE
                        updateViews(showInternet = false, hideInternet = false, showProgressBar = true, hideProgressBar = false)
                        if (scratchCardModel != null) {
                            scratchCardModel?.let {
                                loadScratchCard(it)
                            }
                        }
                        // This is cleared only after loadScratchCard has run. A true value left
                        // over from an offline path therefore keeps the loader visible until Glide
                        // reports a result.
                        stopHideLoader = false
                    } else {
                        stopHideLoader = true
                        retryLoadScratchCard = true
                        updateViews(showInternet = true, hideInternet = false, showProgressBar = false, hideProgressBar = false)
                    }
                }
                // Repeats the step after a successful save whose won message could not be shown
                // because the device was offline at that moment.
                retryLoadScratchCardSuccessView -> {
                    if (Helpers.isInternetAvailable(SEElectricianRewardsModule.getInstance()?.appContext)) {
                        retryLoadScratchCardSuccessView = false
                        binding.noInternetLayout.root.visibility = View.GONE
                        binding.constraintScratchCardLayout.visibility = View.VISIBLE
                        binding.scratchScreenProgressBar.visibility = View.VISIBLE
                        if (scratchCardModel != null) {
                            scratchCardModel?.let {
                                loadScratchCardSuccessView(it)
                            }
                        }
                    } else {
                        retryLoadScratchCardSuccessView = true
                        updateViews(showInternet = true, hideInternet = false, showProgressBar = false, hideProgressBar = false)
                    }
                }
            }
        }
        // Closes the activity and reports a successful outcome to the module handler, if one is
        // set.
        binding.btnOk.setOnClickListener {
            activity?.finish()
            SEElectricianRewardsModule.mHandler?.moduleForceClose("Scratch card Successful")
        }
        // Starts the fetch and then registers the observers. The fetch result comes back through
        // getDealOfTheDayResponse.
        getScratchCardPointsApiCall()
        observers()
    }

    /**
     * When online, this clears the retry flag, hides the no-internet layout and asks the view
     * model for the card. When offline, it marks the fetch for retry and shows the overlay.
     */
    private fun getScratchCardPointsApiCall() {
        if (Helpers.isInternetAvailable(SEElectricianRewardsModule.getInstance()?.appContext)) {
            retryGetApiCall = false
            mainActivityViewModel.setNoInternetForQuestionsDialog(false)
            updateViews(showInternet = false, hideInternet = true, showProgressBar = false, hideProgressBar = false)
            scratchCardViewModel.getScratchCardPoints()
        } else {
            retryGetApiCall = true
            updateViews(showInternet = true, hideInternet = false, showProgressBar = false, hideProgressBar = false)
        }
    }

    /**
     * Called only from Retry after an offline scratch. It shows the card layout and amount
     * background again. If the device is still offline, it keeps the flag and hides the
     * background.
     */
    private fun offlineScratch() {
        if (Helpers.isInternetAvailable(SEElectricianRewardsModule.getInstance()?.appContext)) {
            retryOfflineScratch = false
            binding.noInternetLayout.constraintNoInternetLayout.visibility = View.GONE
            binding.constraintScratchCardLayout.visibility = View.VISIBLE
            binding.tvScratchBg.visibility = View.VISIBLE
            binding.tvScratchBg.background = ContextCompat.getDrawable(requireActivity(), R.drawable.seelectricianrewards_scratchcard_background)
            stopHideLoader = false
        } else {
            stopHideLoader = true
            retryOfflineScratch = true
            updateViews(showInternet = true, hideInternet = false, showProgressBar = false, hideProgressBar = false)
            binding.tvScratchBg.visibility = View.GONE
        }
    }

    /**
     * Sends the save through the view model, and the reply arrives in
     * saveScratchCardPointsResponse. When offline, the card layout is hidden and Retry will call
     * this again with the stored model.
     */
    private fun saveScratchPointsApiCall(scratchCardModel: ScratchCardModel) {
        if (Helpers.isInternetAvailable(SEElectricianRewardsModule.getInstance()?.appContext)) {
            retrySaveApiCall = false
            binding.noInternetLayout.root.visibility = View.GONE
            binding.constraintScratchCardLayout.visibility = View.VISIBLE
            scratchCardViewModel.saveScratchCardPoints(scratchCardModel)
            binding.tvScratchBg.visibility = View.VISIBLE
            binding.tvScratchBg.background = ContextCompat.getDrawable(requireActivity(), R.drawable.seelectricianrewards_scratchcard_background)
        } else {
            retrySaveApiCall = true
            binding.noInternetLayout.root.visibility = View.VISIBLE
            updateViews(showInternet = true, hideInternet = false, showProgressBar = false, hideProgressBar = false)
            binding.constraintScratchCardLayout.visibility = View.GONE
        }
    }

    /**
     * Only a true value acts. A false or null value leaves the screen unchanged.
     */
    private fun handleQuestionDialogNoInternet(res: Boolean?) {
        if (res == true) {
            questionDialogNoInternet()
        }
    }

    private fun observers() {
        // getContentIfNotHandled yields the event content or null, and a null result skips the
        // handler.
        mainActivityViewModel.setNoInternetLayout.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                handleQuestionDialogNoInternet(it)
            }
        }

        mainActivityViewModel.setScratchPoints.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                handleScratchCardPointsFromQuestionDialog(it)
            }
        }

        // Any value that is neither Loading, ResponseSuccess nor ResponseFailure falls through to
        // the generic error branch. Both error branches close the activity after a delay.
        scratchCardViewModel.getDealOfTheDayResponse.observe(viewLifecycleOwner) {
            if (it is SEElectricianRewardsBaseResponse.Loading) {
             updateViews(showInternet = false, hideInternet = false, showProgressBar = true, hideProgressBar = false)
            } else if (it is SEElectricianRewardsBaseResponse.ResponseSuccess) {
                // The model is stored before it is handled, so that Retry and later steps can
                // reuse it.
                scratchCardModel = it.value
                scratchCardModel?.also { res ->
                    handleDealOfTheDayData(res)
                }
            } else if (it is SEElectricianRewardsBaseResponse.ResponseFailure) {
                updateViews(showInternet = false, hideInternet = false, showProgressBar = false, hideProgressBar = true)
                SEElectricianRewardsOkhttpClientBuilder.handleError(
                    binding.constraintParentLayout, it)
                // The 3000 ms delay keeps the error message on screen before the activity is
                // finished and the unsuccessful outcome is reported.
                Handler(Looper.getMainLooper()).postDelayed({
                    SEElectricianRewardsMainActivity.instance?.finish()
                    SEElectricianRewardsModule.mHandler?.moduleForceClose("Scratch card Unsuccessful")
                }, 3000)
            } else {
                updateViews(showInternet = false, hideInternet = false, showProgressBar = false, hideProgressBar = true)
                Helpers.showSnackBar(
                    binding.constraintParentLayout, resources.getString(R.string.seelectricianrewards_something_went_wrong)
                )
                Handler(Looper.getMainLooper()).postDelayed({
                    SEElectricianRewardsMainActivity.instance?.finish()
                    SEElectricianRewardsModule.mHandler?.moduleForceClose("Scratch card Unsuccessful")
                }, 3000)
            }
        }

        // This LiveData carries mixed values. A successful save is recognised by equality with the
        // string "success", not by a response type.
        scratchCardViewModel.saveScratchCardPointsResponse.observe(viewLifecycleOwner) {
            if (it is SEElectricianRewardsBaseResponse.Loading) {
                binding.scratchScreenProgressBar.visibility = View.VISIBLE
                Log.d(TAG, "Loading")
            } else if (it == "success") {
                handleSaveScratchData()
            } else if (it is SEElectricianRewardsBaseResponse.ResponseFailure) {
                binding.scratchScreenProgressBar.visibility = View.GONE
                // Cleared so that scratching can reveal the amount background again. The activity
                // still closes after 3000 ms.
                isServerWriteCallMade = false
                SEElectricianRewardsOkhttpClientBuilder.handleError(
                    binding.constraintParentLayout, it)
                Handler(Looper.getMainLooper()).postDelayed({
                    activity?.finish()
                    SEElectricianRewardsModule.mHandler?.moduleForceClose("Scratch card Unsuccessful")
                }, 3000)
            } else {
                isServerWriteCallMade = false
                binding.scratchScreenProgressBar.visibility = View.GONE
                Helpers.showSnackBar(
                    binding.constraintParentLayout, getString(R.string.seelectricianrewards_something_went_wrong)
                )
                Handler(Looper.getMainLooper()).postDelayed({
                    activity?.finish()
                    SEElectricianRewardsModule.mHandler?.moduleForceClose("Scratch card Unsuccessful")
                }, 3000)
            }
        }
    }

    private fun handleScratchCardPointsFromQuestionDialog(res: Boolean?) {
        if (res == true) {
            setScratchCardPointsFromQuestionsDialog()
        }
    }

    /**
     * Raises the counter a second time, from 2 to 3 after a first save, and marks the write as
     * done. It then shows the won message, or arms the success-view retry when offline.
     */
    private fun handleSaveScratchData() {
        apiCallCounter++
        isServerWriteCallMade = true
        scratchCardModel?.also {
            if (Helpers.isInternetAvailable(SEElectricianRewardsModule.getInstance()?.appContext)) {
                retryLoadScratchCardSuccessView = false
                loadScratchCardSuccessView(it)
            } else {
                retryLoadScratchCardSuccessView = true
                updateViews(showInternet = true, hideInternet = false, showProgressBar = false, hideProgressBar = false)
            }
        }
    }

    /**
     * When offline, the card is marked for reload and the overlay is shown instead of the image
     * load.
     */
    private fun handleLoadScratchData(model: ScratchCardModel) {
        if (Helpers.isInternetAvailable(SEElectricianRewardsModule.getInstance()?.appContext)) {
            loadScratchCardView(model)
        } else {
            retryLoadScratchCard = true
            updateViews(showInternet = true, hideInternet = false, showProgressBar = false, hideProgressBar = false)
        }
    }

    /**
     * Shows the scratch hint text and the loader, starts the image load, and registers a scratch
     * callback. The callback holds this model, so the later save uses the model passed here.
     */
    private fun loadScratchCard(model: ScratchCardModel) {
        binding.constraintScratchText.visibility = View.VISIBLE
        updateViews(showInternet = false, hideInternet = false, showProgressBar = true, hideProgressBar = false)
        handleLoadScratchData(model)

        binding.scratchView.setOnScratchCallback(object: SEElectricianRewardsSurfaceScratchView.OnScratchCallback {
            override fun onScratch(percentage: Float) {
                mPercentage = percentage

                // With 25 percent scratched and no save done yet, the amount background is shown.
                // At 18 percent or less, nothing changes.
                if (percentage > 18f) {
                    if (!isServerWriteCallMade) {
                        binding.tvScratchBg.visibility = View.VISIBLE
                        binding.tvScratchBg.background =
                            ContextCompat.getDrawable(requireActivity(), R.drawable.seelectricianrewards_scratchcard_background)

                    }
                }
            }

            // The fingerDetach argument is ignored, so every reported lift runs the save check.
            override fun onDetach(fingerDetach: Boolean) {
                handleDetachData(model)
            }
        })
    }

    private fun handleDetachData(model: ScratchCardModel) {
        // Only a lift after more than 18 percent has been scratched goes further. For example, 12
        // percent scratched and then a lift does nothing.
        if (mPercentage > 18f) {
            binding.scratchView.setScratchAll(true)
            // apiCallCounter is 1 only until a save is sent (it is raised just before the
            // request), so later finger lifts on the same card never send a second save. onBitmapLoaded
            // puts it back to 1 when a card is loaded again.
            if (apiCallCounter == 1) {
                if (Helpers.isInternetAvailable(SEElectricianRewardsModule.getInstance()?.appContext)) {
                    retryOfflineScratch = false
                    binding.scratchScreenProgressBar.visibility = View.VISIBLE
                    // The counter is raised before the request is sent. A second lift while the
                    // request is still running therefore sees 2 and sends nothing.
                    apiCallCounter++
                    saveScratchPointsApiCall(model)
                } else {
                    // The counter stays at 1, so after Retry restores the card, the next lift can
                    // still send the save.
                    retryOfflineScratch = true
                    stopHideLoader = true
                    binding.noInternetLayout.root.visibility = View.VISIBLE
                    updateViews(showInternet = true, hideInternet = false, showProgressBar = false, hideProgressBar = false)
                    binding.constraintScratchCardLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The cases are tested in order: a success message means the card was already used, then a
     * question, and otherwise the card itself is loaded. A model with both success and question
     * set shows only the dialog.
     */
    private fun handleDealOfTheDayData(scratchCardModel: ScratchCardModel) {
        try {
            if (scratchCardModel.success != null) {
                binding.noInternetLayout.progressBar.visibility = View.GONE

                var statusMessage : String
                if (scratchCardModel.upcoming != null)
                    // The display date is appended straight after the success text, with no
                    // separator added.
                    statusMessage = scratchCardModel.success +
                            Helpers.convertToDisplayDate(scratchCardModel.upcoming.toString())
                else
                    statusMessage = scratchCardModel.success.toString()

                Helpers.utilizedAlertDialog(requireActivity()
                    ,getString(R.string.seelectricianrewards_utilized_title),statusMessage
                ) {
                    // The activity closes only when the dialog callback reports true.
                    if (it) {
                        activity?.finish()
                    }
                }
            } else if ((scratchCardModel.question != null)) {
                if (Helpers.isInternetAvailable(SEElectricianRewardsModule.getInstance()?.appContext)) {
                    val action = SEElectricianRewardsScratchCardFragmentDirections.actionScratchCardFragmentToQuestionDialogFragment(
                        scratchCardModel.question ?: "", scratchCardModel.video ?: ""
                                                                                                                                   )
                    Helpers.safeNavigate(findNavController(), action)
                } else {
                    retryGetApiCall = true
                    updateViews(showInternet = true, hideInternet = false, showProgressBar = false, hideProgressBar = false)
                }
            } else {
                updateViews(showInternet = false, hideInternet = false, showProgressBar = false, hideProgressBar = true)
                if (Helpers.isInternetAvailable(SEElectricianRewardsModule.getInstance()?.appContext)) {
                    retryLoadScratchCard = false
                    loadScratchCard(scratchCardModel)
                } else {
                    retryLoadScratchCard = true
                    updateViews(showInternet = true, hideInternet = false, showProgressBar = false, hideProgressBar = false)
                }
            }
        } catch (e: JSONException) {
            if (!Helpers.isInternetAvailable(SEElectricianRewardsModule.getInstance()?.appContext)) {
                retryGetApiCall = true
                updateViews(showInternet = true, hideInternet = false, showProgressBar = false, hideProgressBar = false)
            }
        }
    }

    /**
     * Chooses between starting the image load and the first-time no-internet overlay.
     */
    private fun handleLoadScratchCardView(model: ScratchCardModel) {
        if (Helpers.isInternetAvailable(SEElectricianRewardsModule.getInstance()?.appContext)) {
            handleInternetScratchCardView(model)
        } else {
            handleNoInternetScratchCardView()
        }
    }

    /**
     * Loads model.scratchCard with Glide. The image becomes the scratch surface instead of being
     * shown as a plain image.
     */
    private fun handleInternetScratchCardView(model: ScratchCardModel) {
        updateViews(showInternet = false, hideInternet = false, showProgressBar = true, hideProgressBar = false)
        GlideApp.with(binding.root.context).load(model.scratchCard).listener(object:
            RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?, model1: Any?, target: Target<Drawable>?, isFirstResource: Boolean,
            ): Boolean {
                onBitmapFailed(model)
                updateViews(showInternet = false, hideInternet = false, showProgressBar = false, hideProgressBar = true)
                // Returning false lets Glide go on with its normal failure handling for the
                // target. onBitmapFailed has already put the amount text in place.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?, model1: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean,
            ): Boolean {
                val bitmap = resource?.toBitmap()
                // A drawable that cannot be converted leaves the scratch surface unset, but the
                // loader is still hidden.
                if (bitmap != null) {
                    onBitmapLoaded(bitmap, model)
                }
                updateViews(showInternet = false, hideInternet = false, showProgressBar = false, hideProgressBar = true)
                // Returning true tells Glide the resource was handled, so the drawable is not set
                // on ivHalfCircleBg. The bitmap was handed to the scratch view instead.
                return true
            }

        }).into(binding.ivHalfCircleBg)
        // The Glide load is asynchronous, so this runs before either callback does. The loader is
        // normally hidden straight away, and it stays up only when stopHideLoader is true.
        if (!stopHideLoader) {
            updateViews(showInternet = false, hideInternet = false, showProgressBar = false, hideProgressBar = true)
        }
        autoLoadNoInternet = false
    }

    /**
     * After the first image attempt has cleared autoLoadNoInternet, going offline here no longer
     * changes the screen.
     */
    private fun handleNoInternetScratchCardView() {
        if (autoLoadNoInternet) {
            retryLoadScratchCard = true
            updateViews(showInternet = true, hideInternet = false, showProgressBar = false, hideProgressBar = false)
            binding.constraintScratchCardLayout.visibility = View.GONE
        }
    }

    /**
     * Any exception thrown while starting the load is caught here, and it is acted on only when
     * the device is offline.
     */
    private fun loadScratchCardView(model: ScratchCardModel) {
        binding.scratchView.visibility = View.VISIBLE
        try {
            handleLoadScratchCardView(model)
        } catch (e: Exception) {
            handleExceptionForScratchCardView()
        }
    }

    private fun handleExceptionForScratchCardView() {
        if (!Helpers.isInternetAvailable(SEElectricianRewardsModule.getInstance()?.appContext)) {
            if (autoLoadNoInternet) {
                    binding.constraintScratchCardLayout.visibility = View.GONE
                    retryLoadScratchCard = true
                    stopHideLoader = true
                    updateViews(showInternet = true, hideInternet = false, showProgressBar = false, hideProgressBar = false)
                }
        }
    }

    /**
     * The bitmap becomes the scratch surface, with the amount text underneath. Resetting the
     * counter to 1 allows exactly one save for this card.
     */
    private fun onBitmapLoaded(bitmap: Bitmap, model: ScratchCardModel) {
        binding.scratchView.setScratchBitmap(bitmap)
        autoLoadNoInternet = false
        isLoadScratchCard = true
        apiCallCounter = 1
        binding.tvScratchBg.text = model.scratchAmount
        binding.tvScratchBg.background = ContextCompat.getDrawable(requireActivity(), R.drawable.seelectricianrewards_scratchcard_background)
    }

    /**
     * The amount is still shown, but no scratch bitmap is set and the counter is not reset.
     */
    private fun onBitmapFailed(model: ScratchCardModel) {
        autoLoadNoInternet = false
        binding.tvScratchBg.text = model.scratchAmount
        binding.tvScratchBg.background = ContextCompat.getDrawable(requireActivity(), R.drawable.seelectricianrewards_scratchcard_background)
    }

    /**
     * The views are made visible before the analytics call. If parseInt throws on a non-integer
     * amount, only the analytics event is lost.
     */
    private fun loadScratchCardSuccessView(model: ScratchCardModel) {
        binding.scratchScreenProgressBar.visibility = View.GONE
        try {
            binding.constraintScratchCardLayout.visibility = View.VISIBLE
            binding.tvCongratulations.visibility = View.VISIBLE
            binding.tvWonMessage1.visibility = View.VISIBLE
            val wonMsg = resources.getString(R.string.seelectricianrewards_won_message, model.scratchAmount)
            binding.tvWonMessage1.text = wonMsg
            binding.constraintOkLayout.visibility = View.VISIBLE

            // Integer.parseInt accepts only a plain integer string such as "50". A value like
            // "50.0" throws and is caught below.
            SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.ScratchCardRewardsPointsAwarded, "points" to Integer.parseInt(model.scratchAmount), "source" to "Scratch Card")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the first true flag is applied, tested in the order show internet, hide internet, show
     * progress, hide progress. If all four are false, nothing changes. For example, showInternet
     * with showProgressBar both true shows only the no-internet view.
     */
    private fun updateViews(showInternet: Boolean, hideInternet: Boolean, showProgressBar: Boolean, hideProgressBar: Boolean) {
        if (showInternet) {
            // The scratch card layout's visibility is not touched here, so some callers hide it
            // themselves.
            binding.noInternetLayout.progressBar.visibility = View.GONE
            binding.noInternetLayout.constraintBlankScreen.visibility = View.VISIBLE
            binding.noInternetLayout.constraintNoInternetLayout.visibility = View.VISIBLE
        } else if (hideInternet){
            binding.noInternetLayout.constraintNoInternetLayout.visibility = View.GONE
            binding.constraintScratchCardLayout.visibility = View.VISIBLE
        } else if (showProgressBar) {
            // The root is made visible again because some paths set the whole no-internet root to
            // GONE.
            binding.noInternetLayout.root.visibility = View.VISIBLE
            binding.noInternetLayout.constraintBlankScreen.visibility = View.VISIBLE
            binding.noInternetLayout.progressBar.visibility = View.VISIBLE
            binding.constraintScratchCardLayout.visibility = View.GONE
        } else if (hideProgressBar){
            binding.noInternetLayout.constraintBlankScreen.visibility = View.GONE
            binding.noInternetLayout.progressBar.visibility = View.GONE
            binding.constraintScratchCardLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Reads the persisted amount and id into the stored model and loads the card with them. If no
     * model has been fetched yet, nothing happens.
     */
    private fun setScratchCardPointsFromQuestionsDialog() {
            val getAmount = Helpers.getPersistentData("SCRATCH_AMOUNT_CODE")
            val getId = Helpers.getPersistentData("SCRATCH_ID_CODE")
            scratchCardModel?.scratchAmount = getAmount
            scratchCardModel?.id = getId
            scratchCardModel?.also {
                loadScratchCard(it)
            }
    }

    /**
     * Shows the overlay and arms the fetch retry, so that Retry requests the card again from the
     * start.
     */
    private fun questionDialogNoInternet() {
        updateViews(showInternet = true, hideInternet = false, showProgressBar = false, hideProgressBar = false)
        retryGetApiCall = true
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen view on every resume, not just the first time.
        SEElectricianRewardsAnalytics.logScreenChangeEvent(requireActivity(), "Rewards IZ Scratch Card")
    }
}
