/*
 * Lets a user type a delivery number and a handling unit number by hand, check them, and pass them
 * to the shared unit-details view model before going on to the unit details list. onCreate sets
 * the status bar and hooks the system back button, and onViewCreated builds the repository and
 * factory, the info dialog, the submit checks and the text watchers. The factory has to be
 * assigned before the view model is first read, because the activity-scoped lazy delegate only
 * calls its factory lambda on first access. Analytics events are sent on every resume and each
 * time the info icon is tapped.
 */
package com.se.module.sedeliverynote.activities.fragments

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.se.module.sedeliverynote.R
import com.se.module.sedeliverynote.SEDeliveryNoteModule
import com.se.module.sedeliverynote.SEDeliveryNoteSupport
import com.se.module.sedeliverynote.activities.viewmodel.SEDeliveryNoteUnitDetailsSharedViewModel
import com.se.module.sedeliverynote.activities.viewmodel.SEDeliveryNoteViewModelFactory
import com.se.module.sedeliverynote.analytics.SEDeliveryNoteAnalyticConstants
import com.se.module.sedeliverynote.data.local.db.database.AppDatabase
import com.se.module.sedeliverynote.data.repository.DeliveryDetailsRepository
import com.se.module.sedeliverynote.databinding.SedeliverynoteInformationAlertBinding
import com.se.module.sedeliverynote.databinding.SedeliverynoteManualEntryFragmentBinding
import com.se.module.sedeliverynote.helpers.network.NetworkHelper
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics

/**
 * Screen hosted in a navigation graph, sharing its view model with the other screens of the
 * activity so that the entered numbers reach the unit details list.
 */
class SEDeliveryNoteManualEntryFragment : Fragment() {

    private lateinit var binding: SedeliverynoteManualEntryFragmentBinding
    private val viewModel: SEDeliveryNoteUnitDetailsSharedViewModel by activityViewModels {factory}
    private lateinit var factory: SEDeliveryNoteViewModelFactory
    /**
     * The origin argument decides where back navigation goes; see handleOnBackPress.
     */
    private val args: SEDeliveryNoteManualEntryFragmentArgs by navArgs()
    /**
     * Kept so onDestroyView can dismiss a dialog that is still showing when the view is torn down.
     */
    private var infoDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Status Bar color change
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            // For API level 30 and above --  Android 11(R)
            val window = requireActivity().window
            // If the decor view has no insets controller yet, neither the icon appearance nor the
            // colour is set on this path.
            window.decorView.windowInsetsController?.let { controller ->
                // Clear the status bar flags if needed
                controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                // Set the flag to enable light status bar appearance
                controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.Sedeliverynote_statusbar_color)
            }
        } else {
            val window = requireActivity().window
            // For API level below 30 -- below Android 11(R)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // statusBarColor only takes effect when the window draws the system bar backgrounds
            // and the translucent flag is off, hence this order.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.Sedeliverynote_statusbar_color)
        }


        // Tied to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed, and it takes over the system back press from the activity.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleOnBackPress()
                }
            }
        )

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = SedeliverynoteManualEntryFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The over-packing option is shown only when the module's country code is exactly "SG".
        if (SEDeliveryNoteModule.countryCode != "SG")
        {
            binding.layoutOverpacked.visibility = View.GONE
        }

        val deliveryNoteSupport: SEDeliveryNoteSupport =
            com.se.module.sedeliverynote.SEDeliveryNoteSupport
        val repository = DeliveryDetailsRepository(
            AppDatabase.getDatabase(requireActivity()).deliveriesDao(),
            AppDatabase.getDatabase(requireActivity()).handlingUnitsDao()
        )
        factory = SEDeliveryNoteViewModelFactory(
            deliveryNoteSupport,
            repository,
            requireContext()
        )
        // Clears any over-packed flag left from an earlier visit; after this, only the switch
        // listener changes it.
        viewModel.setOverPackagedDelivery(false)
        binding.headerLayout.headerTextview.setText(R.string.sedeliverynote_manual_entry)
        binding.headerLayout.imgBtnInfo.visibility = View.VISIBLE
        // Built once for each view and not cancelable, so only the info_cancel button closes it.
        val dialog: Dialog = Dialog(requireActivity())
        infoDialog = dialog
        val dialogBinding = SedeliverynoteInformationAlertBinding.inflate(layoutInflater)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.text.text = getString(R.string.sedeliverynote_manual_entry_info_text)
        binding.headerLayout.headerBackImageButton.setOnClickListener {
            handleOnBackPress()
        }

        var inputEdtDeliveryNumber = binding.txtInputEdtDeliveryNumber
        var inputEdtHuNumber = binding.txtInputEdtHuNumber

        binding.btnSubmit.setOnClickListener() {
            // With no network the dialog is shown and nothing else happens, so no validation
            // errors appear.
            if (!NetworkHelper.isNetworkAvailable(requireActivity())) {
                NetworkHelper.openNoNetworkDialog(requireActivity())
            }else{
            var deliveryNumber = binding.txtInputEdtDeliveryNumber.text?.trim().toString()
            var huNumber = binding.txtInputEdtHuNumber.text?.trim().toString()

            // Lengths are checked after trimming and only the first failing field gets an error,
            // so an HU error shows only once the delivery number has at least 9 characters.
            if (deliveryNumber.length < 9) {
                binding.textInputDeliveryNumber.setError(
                    getActivity()?.getString(R.string.sedeliverynote_delivery_error).toString()
                )
            } else if (huNumber.length < 20) {
                binding.textInputHuNumber.setError(
                    getActivity()?.getString(R.string.sedeliverynote_hu_error).toString()
                )
            } else {
                // The submitted delivery number always gets a leading zero, so "123456789" becomes
                // "0123456789", and this padded form is what is compared with the current delivery
                // number.
                var deliveryNumber = "0" + inputEdtDeliveryNumber.text?.trim().toString()
                var huNumber = inputEdtHuNumber.text?.trim().toString()
                if (deliveryNumber.length > 0 && huNumber.length > 0) {

                    // Stores the scan date before the unit details are set and the screen changes.
                    viewModel.saveLastDateForScan(requireContext())
                    // False when there is no current delivery yet; otherwise true only if it
                    // differs, e.g. current "0123456789" and entered "0987654321" gives true.
                    val isNewDeliveryNumber =
                        when (viewModel.currentDeliveryNumber.value.isNullOrEmpty()) {
                            true -> false
                            false -> {
                                viewModel.currentDeliveryNumber.value != deliveryNumber
                            }
                        }
                    // The screen tag "ManualEntryScreen" and "Off" are passed as given; their
                    // handling lives in the view model.
                    viewModel.setUnitDetailsData(
                        deliveryNumber,
                        huNumber,
                        screen = "ManualEntryScreen",
                        isNewDeliveryNumber,
                        "Off"
                    )
                    val action =
                        R.id.sedeliverynoteAction_manualEntryFragment_to_unitDetailsListFragment
                    findNavController().navigate(action)
                } else {
                    Toast.makeText(context, R.string.sedeliverynote_error, Toast.LENGTH_LONG)
                        .show()
                }
            }
            }
        }

        // Only updates the view model flag; the switch is hidden outside "SG", so elsewhere it
        // keeps the false set above.
        binding.switchOverPacking.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.setOverPackagedDelivery(isChecked)
        }


        (dialog.findViewById<ImageButton>(R.id.info_cancel) as ImageButton).setOnClickListener {
            dialog.dismiss()
        }

        binding.headerLayout.imgBtnInfo.setOnClickListener {
            dialog.show()
            setAnalyticsForToolTipIcon()
        }

        // Both watchers enable submit only when both raw, untrimmed fields are non-empty, so
        // spaces alone enable the button and are then rejected by the length checks.
        inputEdtDeliveryNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                binding.btnSubmit.isEnabled = validManualEntryInput(s?.toString(), inputEdtHuNumber.text?.toString())

            }

        })

        inputEdtHuNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                binding.btnSubmit.isEnabled=  validManualEntryInput(inputEdtDeliveryNumber.text?.toString(), s?.toString())


            }

        })


    }

    /**
     * Dismissing before super avoids leaking the dialog's window once the fragment's view is gone.
     */
    override fun onDestroyView() {
        infoDialog?.dismiss()
        infoDialog = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs another screen view.
        setAnalyticsForManualEntryScreen()
    }

    private fun setAnalyticsForManualEntryScreen(){
        val paramsDetailPage = Bundle().apply {
            putString(SEDeliveryNoteAnalyticConstants.EventParam.SCREEN_NAME.param,"DDN Enter Code")
            putString(SEDeliveryNoteAnalyticConstants.EventParam.SCREEN_CATEGORY1.param,"Order and Delivery")
        }
        SEBusAnalytics.logEvent(
            "sedeliverynote",
            SEDeliveryNoteAnalyticConstants.Event.SCREEN_VIEW.event,
            paramsDetailPage,
            SEDeliveryNoteModule.getInstance())


    }

    /**
     * Logged on every tap of the info icon, right after the dialog is shown.
     */
    private fun setAnalyticsForToolTipIcon() {

        val param = Bundle().apply {
            putString(SEDeliveryNoteAnalyticConstants.EventParam.MODULE_NAME.param,SEDeliveryNoteAnalyticConstants.EventParam.DDN.param)
            putString(SEDeliveryNoteAnalyticConstants.EventParam.TYPE.param,"Scan")
        }
        SEBusAnalytics.logEvent(
            "sedeliverynote",
            SEDeliveryNoteAnalyticConstants.Event.TOOLTIP_VIEW.event,
            param,
            SEDeliveryNoteModule.getInstance())
    }

    /**
     * Called from both the system back callback and the header back button, so the two behave the
     * same.
     */
    private fun handleOnBackPress()
    {
        // With no origin it pops the back stack; with any origin it goes forward to the unit
        // details list instead.
        if (args.origin.isNullOrEmpty()) {
            findNavController().navigateUp()
        } else {

            val action =
                R.id.sedeliverynoteAction_manualEntryFragment_to_unitDetailsListFragment
            findNavController().navigate(action)
        }
    }
    /**
     * Returns false when either string is null or empty; whitespace counts as content here.
     */
    fun validManualEntryInput(firstString: String?, secondString: String?): Boolean {
        return !firstString.isNullOrEmpty() && !secondString.isNullOrEmpty()
    }


}
