/*
 * Shows a PDF that is downloaded from the URL passed in the navigation arguments. onViewCreated
 * reads the arguments and sets up the header, then downloadPdfApiCall checks connectivity. When
 * offline it shows the no-internet layout, whose retry button runs the same check again. When
 * online it starts downloadApiCall, which sends an authorized GET off the main thread, saves the
 * body to a cache file and passes that file to viewPdf on the UI thread. Both the system back
 * callback and the header back button clear the first-invoice flag on the shared view model before
 * popping the back stack.
 */
package com.se.module.seelectricianrewards.invoice.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.text.TextUtilsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsPdfFragmentBinding
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsAnalytics
import com.se.module.seelectricianrewards.utils.pdfviewer.PdfViewer
import com.se.module.seelectricianrewards.utils.pdfviewer.utils.PdfPageQuality
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

internal class SEElectricianRewardsPdfFragment : Fragment() {

    /**
     * The network request and the file copy run on this dispatcher so they stay off the main
     * thread.
     */
    private val dispatcherIO: CoroutineDispatcher = Dispatchers.IO
    /**
     * Assigned in onViewCreated before initView and the download read it; any earlier access
     * throws.
     */
    lateinit var args: SEElectricianRewardsPdfFragmentArgs
    /**
     * Scoped to the hosting activity, so the flag set here is visible to the other fragments of
     * that activity.
     */
    private val mainActivityViewModel by activityViewModels<SEElectricianRewardsMainActivityViewModel>()
    lateinit var binding: SeelectricianrewardsPdfFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so it intercepts back only while the
        // fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Matches the header back button, so both exits reset the flag the same way.
                    mainActivityViewModel.setFirstInvoiceData(false)
                    findNavController().popBackStack()
                }
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SeelectricianrewardsPdfFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Parsed here because initView and the download both need name and url.
        args = SEElectricianRewardsPdfFragmentArgs.fromBundle(requireArguments())

        initView()
        clickEvent()
        val pdf = args.url
        downloadPdfApiCall(pdf)
        // Retry reuses the same url, and each tap repeats the connectivity check.
        binding.noInternetLayout.tvRetry.setOnClickListener {
            downloadPdfApiCall(pdf)
        }
    }

    private fun downloadPdfApiCall(pdf: String) {
        if (Helpers.isInternetAvailable(SEElectricianRewardsModule.getInstance()?.appContext)) {
            binding.pbLoadingProgressItem.visibility = View.VISIBLE
            // The PDF container is shown during the download so its spinner is visible; the
            // offline branch hides it again.
            binding.constraintPdfView.visibility = View.VISIBLE
            binding.noInternetLayout.root.visibility = View.GONE
            downloadApiCall(pdf, dispatcherIO)
        } else {
            binding.noInternetLayout.root.visibility = View.VISIBLE
            binding.noInternetLayout.constraintNoInternetLayout.visibility = View.VISIBLE
            // The no-internet layout's own spinner is hidden so that only the retry view shows.
            binding.noInternetLayout.progressBar.visibility = View.GONE
            binding.constraintPdfView.visibility = View.GONE
        }
    }

    private fun initView() {

        binding.layoutHeader.tvScreenTitle.text = args.name
        // The analytics screen event is logged only when the title equals the reward document
        // string.
        if (args.name == getString(R.string.seelectricianrewards_reward_document)) {
            SEElectricianRewardsAnalytics.logScreenChangeEvent(requireActivity(), "Rewards IZ Reward Document")
        }
        //check that the app is in rtl or ltr
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            // Turning the back arrow 180 degrees makes it point the other way for right-to-left
            // layouts.
            binding.layoutHeader.tvBack.rotation = 180f
        }
    }

    private fun clickEvent() {

        binding.layoutHeader.tvBack.setOnClickListener {
            mainActivityViewModel.setFirstInvoiceData(false)
            findNavController().popBackStack()
        }

    }

    /** api call method */
    private fun downloadApiCall(imgUrl: String, dispatcher: CoroutineDispatcher) {
        // The coroutine runs on the IO dispatcher, so every view change is posted through
        // runOnUiThread; with activity null those updates are skipped.
        lifecycleScope.launch(dispatcher) {
            try {
                val headers = HashMap<String,String>()
                // The stored JWT is sent as the Authorization value as it is, with nothing added
                // in front.
                headers["Authorization"]= Helpers.getPersistentData("jwt_access_token")
                val response = SEElectricianRewardsOkhttpClientBuilder.apiRequest(
                    imgUrl, headers, null, null, "get"
                )

                // A null response or a non-success status takes the else branch and shows the
                // generic error.
                if (response != null && response.isSuccessful) {
                    activity?.runOnUiThread {
                        binding.pbLoadingProgressItem.visibility = View.GONE
                    }
                    try {
                        val inputStream = response.body?.byteStream()
                        // The fixed name means each download overwrites the previous temp.pdf in
                        // the cache directory.
                        val pdfFile = File(requireActivity().cacheDir, "temp.pdf")
                        // When the body is null nothing is copied, but viewPdf is still called
                        // with this file.
                        inputStream?.let {
                            Helpers.copyInputStreamToFile(
                                inputStream,
                                pdfFile
                            )
                        }
                        inputStream?.close()
                        activity?.runOnUiThread {
                            viewPdf(pdfFile)
                        }
                    } catch (e: Exception) {
                        // Failures while saving are logged and shown as the generic error; the
                        // spinner is already hidden at this point.
                        Log.d(TAG, e.toString())
                        activity?.runOnUiThread {
                            binding.tvErrorMessage.visibility = View.VISIBLE
                            binding.tvErrorMessage.text = getString(R.string.seelectricianrewards_something_went_wrong_try_again)
                        }
                    } finally {
                        // Closes the response whether saving the file succeeded or threw.
                        response.close()
                    }
                } else {
                    activity?.runOnUiThread {
                        binding.pbLoadingProgressItem.visibility = View.GONE
                        binding.tvErrorMessage.visibility = View.VISIBLE
                        binding.tvErrorMessage.text = getString(R.string.seelectricianrewards_something_went_wrong_try_again)
                    }
                }
            } catch (e: Exception) {
                // Exceptions from the request itself show the exception text instead of the
                // generic message.
                activity?.runOnUiThread {
                    binding.pbLoadingProgressItem.visibility = View.GONE
                    binding.tvErrorMessage.visibility = View.VISIBLE
                    binding.tvErrorMessage.text = e.toString()
                }
                e.printStackTrace()
            }
        }
    }

    // show pdf in iv_pdf
    private fun viewPdf(file: File) {
        // Pages are rendered into ivPdf at 1080 quality with zoom on, using the Default dispatcher
        // and this fragment's lifecycleScope.
        PdfViewer.Builder(binding.ivPdf, lifecycleScope)
            .setZoomEnabled(true)
            .quality(quality = PdfPageQuality.QUALITY_1080)
            .setRenderDispatcher(Dispatchers.Default)
            .build()
            .load(file)
    }

    companion object {
        private val TAG = SEElectricianRewardsPdfFragment::class.java.simpleName
    }
}
