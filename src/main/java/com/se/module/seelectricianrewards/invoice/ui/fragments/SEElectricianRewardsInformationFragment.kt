/*
 * Shows an information screen about submitting invoices and picks which instruction sections are
 * visible from navigation arguments. The binding is inflated in onCreateView and the arguments are
 * read in onViewCreated, so the visibility logic depends on that lifecycle order. The system back
 * button, the header back text and the confirm button each call setFirstInvoiceData(false) on the
 * activity-scoped view model and then pop the back stack, so the shared state is cleared however
 * the user leaves.
 */
package com.se.module.seelectricianrewards.invoice.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsInformationFragmentBinding
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsAnalytics

internal class SEElectricianRewardsInformationFragment : Fragment() {

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and see
     * the flag set here.
     */
    private val mainActivityViewModel: SEElectricianRewardsMainActivityViewModel by activityViewModels()
    private lateinit var args: SEElectricianRewardsInformationFragmentArgs
    private lateinit var binding: SeelectricianrewardsInformationFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed; passing true enables it at once.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    mainActivityViewModel.setFirstInvoiceData(false)
                    findNavController().popBackStack()
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        SEElectricianRewardsAnalytics.logScreenChangeEvent(requireActivity(),
            "Rewards IZ Invoice Information")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.seelectricianrewards_information_fragment,
            container,
            false
        )
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // be observed.
        binding.lifecycleOwner = this
        binding.mainActivityViewModel = mainActivityViewModel

        binding.layoutHeader.tvScreenTitle.text = getString(R.string.seelectricianrewards_information)
        binding.layoutHeader.tvBack.setOnClickListener {
            mainActivityViewModel.setFirstInvoiceData(false)
            findNavController().popBackStack()
        }
        binding.btnGotIt.setOnClickListener {
            mainActivityViewModel.setFirstInvoiceData(false)
            findNavController().popBackStack()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        args = SEElectricianRewardsInformationFragmentArgs.fromBundle(requireArguments())
        // The three flags are checked in order and each later match overrides the earlier ones.
        // For example, with uploadInfo and scanInfo both true, only the QR section shows. If no
        // flag is true, the layout's default visibility stays.
        if (args.uploadInfo) {
            binding.constraintUploadInvoiceImages.visibility = View.VISIBLE
            binding.constraintUploadInvoicePdf.visibility = View.VISIBLE
            binding.constraintScanQrCode.visibility = View.GONE
        }
        if (args.scanInfo) {
            binding.constraintUploadInvoiceImages.visibility = View.GONE
            binding.constraintUploadInvoicePdf.visibility = View.GONE
            binding.constraintScanQrCode.visibility = View.VISIBLE
        }
        if (args.uploadOrScanInfo) {
            binding.constraintUploadInvoiceImages.visibility = View.VISIBLE
            binding.constraintUploadInvoicePdf.visibility = View.VISIBLE
            binding.constraintScanQrCode.visibility = View.VISIBLE
        }
    }
}
