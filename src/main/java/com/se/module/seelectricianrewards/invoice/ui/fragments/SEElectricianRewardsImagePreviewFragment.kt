/*
 * Shows a bitmap held in the activity-scoped shared view model in a zoomable image view, under a
 * header with a title and a back button. Both the system back press and the header back button
 * clear the first-invoice flag in the shared view model before popping the navigation back stack.
 * On each resume it shows a non-cancelable progress dialog, caps zoom at 4x, subscribes to the
 * bitmap LiveData for the view's lifecycle, then dismisses the dialog once the observer is
 * registered.
 */
package com.se.module.seelectricianrewards.invoice.ui.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsImagePreviewFragmentBinding
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel

class SEElectricianRewardsImagePreviewFragment : Fragment() {
    // region Data Binding
    private lateinit var binding: SeelectricianrewardsImagePreviewFragmentBinding
    // endregion

    private val mainActivityViewModel: SEElectricianRewardsMainActivityViewModel by activityViewModels()
    /**
     * Reassigned to a new Dialog on every showProgress call; hideProgress dismisses whichever
     * dialog was assigned last.
     */
    private lateinit var progressDialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the callback only intercepts back presses while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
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
        // region Data Binding
        val composite =
            DataBindingUtil.inflate<SeelectricianrewardsImagePreviewFragmentBinding>(
                inflater,
                R.layout.seelectricianrewards_image_preview_fragment,
                container,
                false,
            )
        // Lets LiveData expressions in the layout refresh automatically.
        composite.lifecycleOwner = this
        composite.mainActivityViewModel = mainActivityViewModel
        binding = composite
        // endregion

        binding.layoutHeader.tvScreenTitle.text =
            getString(R.string.seelectricianrewards_image_header)

        binding.layoutHeader.tvBack.setOnClickListener {
            mainActivityViewModel.setFirstInvoiceData(false)
            findNavController().popBackStack()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        showImage()
    }

    private fun showImage() {
        val context = requireContext()
        showProgress(context)
        binding.image.maxZoom = 4f
        // Null values are ignored, so the image view keeps the last bitmap it was given.
        mainActivityViewModel.setBitmapData.observe(viewLifecycleOwner) { bitmap ->
            if (bitmap != null) {
                binding.image.setImageBitmap(bitmap)
            }
        }
        // Runs right after the observer is registered, without waiting for a bitmap to be
        // delivered.
        hideProgress()
    }

    private fun showProgress(context: Context) {
        progressDialog = Dialog(context)
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog.setCancelable(false)
        // Transparent window background so only the custom progress layout shows.
        progressDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        progressDialog.setContentView(R.layout.seelectricianrewards_custom_layout_progress)

        progressDialog.show()
    }

    private fun hideProgress() {
        progressDialog.dismiss()
    }
}
