/*
 * Lets the user report a quantity shortfall for one material of a handling unit. The screen shows
 * the shipped quantity and collects a delivered quantity, a description and up to five camera
 * thumbnails. On submit it asks the view model to create a case, but only after the customer
 * category fetched at start-up has arrived through caseCreationSuccess. The caseNumber observer
 * then uploads every image held in the shared SEDeliveryNoteSupport.ITEMS list against that case,
 * saves the issue in the local database and shows a confirmation dialog. Status-code observers
 * turn 4xx and 5xx replies into blocking dialogs. Each exit path returns to the report-issue
 * screen with the same navigation arguments and clears ITEMS.
 */
package com.se.module.sedeliverynote.activities.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.se.module.sedeliverynote.R
import com.se.module.sedeliverynote.SEDeliveryNoteModule
import com.se.module.sedeliverynote.SEDeliveryNoteSupport
import com.se.module.sedeliverynote.SEDeliveryNoteSupport.ITEMS
import com.se.module.sedeliverynote.activities.adapters.SEDeliveryNoteQuantityRecyclerViewAdapter
import com.se.module.sedeliverynote.activities.viewmodel.SEDeliveryNoteQuantityIssueViewModel
import com.se.module.sedeliverynote.activities.viewmodel.SEDeliveryNoteViewModelFactory
import com.se.module.sedeliverynote.analytics.SEDeliveryNoteAnalyticConstants
import com.se.module.sedeliverynote.data.local.db.database.AppDatabase
import com.se.module.sedeliverynote.data.local.db.model.MaterialDetails
import com.se.module.sedeliverynote.data.repository.DeliveryDetailsRepository
import com.se.module.sedeliverynote.databinding.SedeliverynoteFragmentQuantityIssueBinding
import com.se.module.sedeliverynote.helpers.network.NetworkHelper
import com.se.module.sedeliverynote.helpers.sePersistance.UserInformationHelper
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics
import com.se.module.semodulemanager.model.SEModule
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class SEDeliveryNoteQuantityIssueFragment : Fragment() {
    /**
     * Backing field for the view binding; every view access goes through the nullable binding
     * getter with safe calls, so a call made while no view exists does nothing.
     */
    private var _binding: SedeliverynoteFragmentQuantityIssueBinding? = null
    private val binding get() = _binding
    private var huNumber: String? = null
    private var deliveryNumber: String? = null
    private var material: MaterialDetails? = null
    /**
     * Material list received in the arguments; it is never changed here and is handed back as is
     * when navigating back.
     */
    private var changedList: ArrayList<MaterialDetails>? = null

    private var dialogError: Dialog? = null
    /**
     * Registered in onCreateView and launched by cameraIntent; its result feeds
     * onCaptureImageResult.
     */
    private var imageresultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * True only when the AIL string holds the "Application;OCM" marker; enableInputs checks it
     * before unlocking the add-image control.
     */
    private var isUserEnrolled: Boolean = false
    /**
     * Confirmation dialog built once per view; its OK button both dismisses it and navigates back.
     */
    private var dialog: Dialog? = null
    private lateinit var viewModel: SEDeliveryNoteQuantityIssueViewModel
    /**
     * Last value written by the increase or decrease button; it starts at 0 and the increase
     * listener only acts while it is non-negative.
     */
    private var minteger: Int = 0
    private lateinit var factory: SEDeliveryNoteViewModelFactory
    /**
     * Filled by the caseCreationSuccess observer; startIssueSubmission refuses to create a case
     * while it is still null.
     */
    private var customerCategoryId: String? = null
    /**
     * Case number from the caseNumber observer, used as the record id for every image upload.
     */
    private var recordId: String? = null
    private lateinit var adapter: SEDeliveryNoteQuantityRecyclerViewAdapter
    /**
     * Set to true when more than five images exist at upload or case time; the caseSuccess
     * observer then does the save and shows the dialog, and resets it to false.
     */
    private var isFinish: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set status bar appearance and color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val window = requireActivity().window
            val controller = window.decorView.windowInsetsController
            controller?.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )

            // This call overrides the one above it, so the light-status-bar appearance ends up set
            // on API 30 and later.
            controller?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
            window.statusBarColor =
                ContextCompat.getColor(requireActivity(), R.color.Sedeliverynote_statusbar_color)
        } else {
            val window = requireActivity().window
            // On older APIs the translucent flag must be cleared and system-bar background drawing
            // enabled, or statusBarColor has no effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor =
                ContextCompat.getColor(requireActivity(), R.color.Sedeliverynote_statusbar_color)
        }

        // These keys are the same ones handleBackPress writes back, so the values survive the
        // round trip to the report-issue screen.
        huNumber = arguments?.getString("huNumber")
        deliveryNumber = arguments?.getString("Delivery-Number")
        material = arguments?.getParcelable("material")
        changedList = arguments?.getParcelableArrayList("Material List")

        // Android back button to navigate back the screen
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPress()
                }
            })
    }

    private fun handleBackPress() {
        // Empties the shared image list before leaving, so the next screen that reads ITEMS starts
        // with no thumbnails from this one.
        clearImages()
        val bundle = bundleOf(
            "huNumber" to huNumber,
            "Delivery-Number" to deliveryNumber,
            "material" to material,
            "Material List" to changedList
        )
        findNavController().navigate(
            R.id.sedeliverynoteAction_quantityIssueFragment_to_reportIssueFragment,
            bundle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SedeliverynoteFragmentQuantityIssueBinding.inflate(inflater, container, false)

        // The repository is built from two DAOs of the same Room database, and the factory also
        // receives the support object and a context.
        factory = SEDeliveryNoteViewModelFactory(
            SEDeliveryNoteSupport,
            DeliveryDetailsRepository(
                AppDatabase.getDatabase(requireActivity()).deliveriesDao(),
                AppDatabase.getDatabase(requireActivity()).handlingUnitsDao()
            ),
            requireContext(),
        )
        viewModel = ViewModelProvider(this, factory).get(
            SEDeliveryNoteQuantityIssueViewModel::class.java
        )
        binding?.layoutHeader?.headerTextview?.text =
            resources.getText(R.string.sedeliverynote_quantity_issue)

        binding?.layoutHeader?.headerBackImageButton?.setOnClickListener {
            handleBackPress()
        }

        val recyclerView: RecyclerView? = binding?.list
        // The thumbnails scroll sideways in a single row.
        val layoutManager = LinearLayoutManager(requireActivity())
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView?.layoutManager = layoutManager

        // Set the adapter
        recyclerView?.itemAnimator = DefaultItemAnimator()
        // The adapter reports a count back. Whenever that count is 4 or less, the add-image
        // control is enabled and recoloured; larger counts leave it unchanged.
        adapter = SEDeliveryNoteQuantityRecyclerViewAdapter(ITEMS) { count: Int ->
            if (count <= 4) {
                binding?.txtAdd?.isEnabled = true
                binding?.txtAdd?.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.Sedeliverynote_blue_smoke
                    )
                )
            }
        }

        recyclerView?.adapter = adapter
        val ail = UserInformationHelper.getAIL(requireContext())
        // A user without the marker gets a disabled, greyed add-image control, so no photos can be
        // attached to the case.
        if (ail.contains("Application;OCM")) {
            isUserEnrolled = true
        } else {
            binding?.txtAdd?.isEnabled = false
            binding?.txtAdd?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.Sedeliverynote_pale_blue
                )
            )
            binding?.txtAddImage?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    com.se.module.seui.R.color.seui_text_primary_disable
                )
            )
            isUserEnrolled = false
        }
        // Progress visibility follows this LiveData, but several observers below also set it
        // directly.
        viewModel.progressBarVisibility.observe(viewLifecycleOwner) { isVisible ->
            binding?.progressBar?.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        binding?.txtMaterial?.text = material?.catalogNumber ?: ""

        // A missing material shows an empty catalog number and a quantity of 0.
        binding?.txtQty?.text = (material?.shippedQuantity ?: 0).toString()

        val shippedQuantity = material?.shippedQuantity
        val constValue = shippedQuantity.toString()

        binding?.edtNumber?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Revalidates on every edit. With shipped 10, typing "10" shows the hint and disables
            // submit, and "7" with a description enables it; empty text hides the hint and keeps
            // submit disabled.
            override fun afterTextChanged(s: Editable?) {
                binding?.btnSubmit?.isEnabled =
                    validManualEntryInput(s?.toString()?.trim() ?: "0")
            }
        })

        // When the description gains focus and the quantity is blank, the quantity is set to "0",
        // so later validation always sees a number.
        binding?.txtInputDesc?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (binding?.edtNumber?.text?.toString()?.trim().isNullOrEmpty()) {
                    binding?.edtNumber?.setText("0")
                }
            }
        }

        binding?.let { binding ->
            // Add image click listener
            binding.txtAdd?.setOnClickListener {
                // The camera opens while the list holds at most five images; a click at six or
                // more only disables and greys the control.
                if (ITEMS.size <= 5) {
                    cameraIntent()
                } else {
                    binding?.txtAdd?.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.Sedeliverynote_pale_blue
                        )
                    )
                    binding?.txtAdd?.isEnabled = false
                }
            }
            // Increase button click listener
            binding.increase?.setOnClickListener {
                // An empty field is set to "0" rather than incremented, so the first tap yields 0
                // and the second yields 1.
                if (!binding.edtNumber?.text.isNullOrEmpty()) {
                    if (minteger >= 0) {
                        increaseInteger(constValue)
                    }
                } else {
                    binding.edtNumber?.setText("0")
                }
            }

            // Decrease button click listener
            binding.decrease?.setOnClickListener {
                // Blank text becomes "0" first, and the decrement only runs for a value above 0,
                // so the button never goes below zero; for example "1" becomes "0" and a second
                // tap does nothing.
                if (binding.edtNumber?.text.isNullOrEmpty()) {
                    binding.edtNumber?.setText("0")
                }
                if ((binding.edtNumber?.text?.toString()?.trim()?.toIntOrNull() ?: 0) > 0) {
                    decreaseInteger(constValue)
                }
            }
        }

        //Dialog pop up box
        dialog = Dialog(requireActivity())
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(false)
        dialog?.setContentView(R.layout.sedeliverynote_layout_dialog_issue)
        val textView: TextView? = dialog?.findViewById(R.id.txt_body)
        val okButton: Button? = dialog?.findViewById(R.id.btn_ok)
        okButton?.setOnClickListener {
            dialog?.dismiss()
            handleBackPress()
        }

        //API call to get customer category id
        viewModel.getCustomerCaseCategories(
            UserInformationHelper.getACCESS_TOKEN(requireContext())
        )

        //Statuscode to check API call status - for image upload API
        viewModel.imgUploadStatusCode.observe(viewLifecycleOwner) { statusCode ->
            if (statusCode.toString().startsWith("20")) {
                // With five or fewer images the issue is saved with the current quantity text and
                // the dialog is shown. Otherwise the images are cleared, the uploading and the
                // case id are cancelled, and isFinish hands completion to the caseSuccess
                // observer.
                if (ITEMS.size <= 5) {
                    viewModel.saveIssueInDb(
                        huNumber,
                        material,
                        binding?.edtNumber?.text.toString()
                    )
                    binding?.progressBar?.visibility = View.GONE
                    isFinish = false
                    dialog?.show()
                } else {
                    clearImages()
                    isFinish = true
                    viewModel.cancelPostFileUploading()
                    viewModel.cancelCaseId()
                }

            } else {
                // Only codes starting with 4 or 5 produce a dialog there; any other code is
                // ignored.
                showAlertDialogWithStatus(statusCode)
            }
        }

        //Button submit click listener to create CASE id
        binding?.btnSubmit?.setOnClickListener {
            onSubmitClicked()
        }

        // Revalidates the description together with the current quantity text, so clearing either
        // one disables submit.
        binding?.txtInputDesc?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding?.btnSubmit?.isEnabled =
                    validateInputs(binding?.edtNumber?.text.toString(), s?.toString())
            }

        })

        //To get case id from API endpoint
        viewModel.caseNumber.observe(viewLifecycleOwner) { caseId ->
            recordId = caseId
            // A null case id becomes the text "null" here and is skipped, so the observer acts
            // only on a real case number.
            if (recordId.toString() != "null" && recordId.toString() != null) {
                var i = 0
                for (item in ITEMS) {
                    i = i + 1
                    binding?.progressBar?.visibility = View.VISIBLE
                    binding?.btnSubmit?.isEnabled = false
                    // Each image gets a one-based index in its title and file name, so the second
                    // image is named with the ddn title, "|", the quantity-issue text and "2",
                    // plus ".png" for the file; item.id fills the last three arguments.
                    viewModel.postFileUploading(
                        UserInformationHelper.getACCESS_TOKEN(requireContext()),
                        recordId.toString(),
                        activity?.getString(R.string.sedeliverynote_ddn_title) + "|"
                                + activity?.getString(R.string.sedeliverynote_quantity_issue) + i,
                        activity?.getString(R.string.sedeliverynote_ddn_title) + "|"
                                + activity?.getString(R.string.sedeliverynote_quantity_issue) + i + ".png",
                        item.id,
                        item.id,
                        item.id
                    )
                }

                // With five or fewer images, the issue is saved, the case id is cancelled and the
                // dialog shows the case number followed by the confirmation text before the
                // submission event is logged.
                if (ITEMS.size <= 5) {
                    viewModel.saveIssueInDb(
                        huNumber,
                        material,
                        binding?.edtNumber?.text.toString()
                    )
                    binding?.progressBar?.visibility = View.GONE
                    viewModel.cancelCaseId()
                    isFinish = false
                    val alertMessage = "Case Number:\n" +
                            caseId + "\n" + resources.getText(R.string.sedeliverynote_confirm_issue)
                    textView?.text = alertMessage
                    dialog?.show()
                    setAnalyticsForIssueSubmission()
                } else {
                    // With more than five images the list is cleared and isFinish is set, so the
                    // caseSuccess observer does the saving and shows the dialog.
                    clearImages()
                    isFinish = true
                    viewModel.cancelCaseId()
                }
            }
        }

        //Statuscode to check API call status
        viewModel.statusCode.observe(viewLifecycleOwner) { statusCode ->
            showAlertDialogWithStatus(statusCode)
        }

        //To get success for customer case category id from API endpoint
        viewModel.caseCreationSuccess.observe(viewLifecycleOwner) { creationSuccess ->
            customerCategoryId = creationSuccess
        }

        //Get the case creation status
        viewModel.caseSuccess.observe(viewLifecycleOwner) { caseSuccess ->
            if (caseSuccess.toString() != "null" && caseSuccess != null) {
                if (isFinish) {
                    viewModel.saveIssueInDb(
                        huNumber,
                        material,
                        binding?.edtNumber?.text.toString()
                    )
                    isFinish = false
                    binding?.progressBar?.visibility = View.GONE
                    val alertMessage = "Case Number:\n" +
                            viewModel.caseNumber.value + "\n" +
                            resources.getText(R.string.sedeliverynote_confirm_issue)

                    textView?.text = alertMessage
                    dialog?.show()
                }
            }

            // The block above resets isFinish after it runs, so this hide only takes effect when
            // caseSuccess was null or "null" while isFinish was still true.
            if (caseSuccess.toString() != "fail") {
                if (isFinish) {
                    binding?.progressBar?.visibility = View.GONE
                }
            }
        }

        // Registered during onCreateView, which is before the fragment is started, as
        // registerForActivityResult requires. Only RESULT_OK with non-null data adds an image; the
        // list is shown as soon as RESULT_OK arrives.
        imageresultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityresult ->
                if (activityresult.resultCode == Activity.RESULT_OK) {
                    val data = activityresult.data
                    binding?.list?.visibility = View.VISIBLE
                    if (data != null) {
                        onCaptureImageResult(data)
                    }
                }
            }
        return binding?.root
    }

    /**
     * With shipped 10 and correct quantity 3, entering 6 gives a difference of 4, which is above
     * 3, so a toast asks for at most 3 and nothing is submitted; entering 7 submits. Entries equal
     * to or above the shipped quantity skip this check.
     */
    private fun onSubmitClicked() {
        if (binding?.edtNumber?.text.toString().trim().isNullOrEmpty()) {
            binding?.edtNumber?.setText("0")
        }
        val deliveredQty = Integer.parseInt(binding?.edtNumber?.text.toString())
        val shippedQty = material?.shippedQuantity ?: 0
        if (deliveredQty < shippedQty) {
            val shippedQuantity = material?.shippedQuantity ?: 0
            val actualquantity = binding?.edtNumber?.text?.toString()?.let { Integer.parseInt(it) } ?: 0

            val diffQuantity = shippedQuantity - actualquantity
            val correctQuantity = material?.correctQuantity ?: 0
            if (diffQuantity > correctQuantity) {
                Toast.makeText(context, "Please enter max ${material?.correctQuantity ?: 0} quantity", Toast.LENGTH_SHORT).show()
                return
            }else{
                startIssueSubmission()
            }
        } else {
            startIssueSubmission()
        }
    }

    private fun startIssueSubmission() {
        // Locks every input so the quantity and description cannot change while the case is
        // created; enableInputs reverses this on the failure paths handled here.
        binding?.progressBar?.visibility = View.VISIBLE
        binding?.edtNumber?.isEnabled = false
        binding?.txtInputDesc?.isEnabled = false
        binding?.txtAdd?.isEnabled = false
        binding?.txtAdd?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.Sedeliverynote_pale_blue
            )
        )
        binding?.increase?.isEnabled = false
        binding?.decrease?.isEnabled = false
        binding?.btnSubmit?.isEnabled = false
        val accessToken = UserInformationHelper.getACCESS_TOKEN(requireContext())
        val deliveredQty = binding?.edtNumber?.text.toString()
        // Builds the case description from the HU, delivery, catalog number, expected quantity and
        // delivered quantity text.
        val hu_number =
            activity?.getString(R.string.sedeliverynote_hint_hu) + "-" + huNumber + " ," +
                    activity?.getString(R.string.sedeliverynote_hint_delivery) + "-" + deliveryNumber + " ," +
                    "Material name - " + material?.catalogNumber +
                    ", Expected Quantity - " + material?.shippedQuantity + ", Delivered Quantity-" + deliveredQty

        // Offline, nothing is sent: the inputs are unlocked and the no-network dialog is shown.
        if (!NetworkHelper.isNetworkAvailable(requireActivity())) {
            viewModel.setProgressBarVisibility(false)
            enableInputs()
            NetworkHelper.openNoNetworkDialog(requireActivity())
            return
        }
        val recordTypeId = activity?.getString(R.string.sedeliverynote_ddn_title) + "|" +
                activity?.getString(R.string.sedeliverynote_quantity_issue)
        // Falls back to the sales-order string resource when the material has no order number.
        val salesOrderDdn =
            if (material?.orderNumber.isNullOrEmpty()) activity?.getString(R.string.sedeliverynote_sales_order) else material?.orderNumber

        if (customerCategoryId != null) {
            viewModel.createCase(
                requireContext(),
                accessToken,
                customerCategoryId,
                salesOrderDdn,
                material?.catalogNumber.toString(),
                hu_number,
                recordTypeId
            )
        } else {
            // The category id has not arrived yet, so the user is asked to retry and the inputs
            // are unlocked.
            Toast.makeText(requireContext(), "Please try again", Toast.LENGTH_SHORT).show()
            enableInputs()
            binding?.progressBar?.visibility = View.GONE
        }
    }

    // Unlocks what startIssueSubmission locked, so the user can retry.
    private fun enableInputs() {
        binding?.edtNumber?.isEnabled = true
        binding?.txtInputDesc?.isEnabled = true
        binding?.increase?.isEnabled = true
        binding?.decrease?.isEnabled = true
        binding?.btnSubmit?.isEnabled = true
        // Add-image is unlocked only for enrolled users with fewer than five images, matching the
        // cap applied in onCaptureImageResult.
        if (isUserEnrolled && ITEMS.size < 5) {
            binding?.txtAdd?.isEnabled = true
            binding?.txtAdd?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.Sedeliverynote_blue_smoke
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the camera activity, so the screen-view
        // event can be logged several times in one visit.
        setAnalyticsForQuantityIssueScreen()
    }

    private fun setAnalyticsForQuantityIssueScreen() {
        val bundle = Bundle()
        bundle.putString(
            SEDeliveryNoteAnalyticConstants.EventParam.SCREEN_NAME.param,
            "DDN Quantity Issue"
        )
        bundle.putString(
            SEDeliveryNoteAnalyticConstants.EventParam.SCREEN_CATEGORY1.param,
            "Order and Delivery"
        )
        SEBusAnalytics.logEvent(
            "sedeliverynote",
            SEDeliveryNoteAnalyticConstants.Event.SCREEN_VIEW.event,
            bundle,
            SEDeliveryNoteModule.getInstance() as SEModule?
        )
    }

    private fun setAnalyticsForIssueSubmission() {
        val bundle = Bundle()
        bundle.putString(
            SEDeliveryNoteAnalyticConstants.EventParam.TYPE.param,
            "Quantity Issue"
        )
        bundle.putString(
            SEDeliveryNoteAnalyticConstants.EventParam.DELIVERY_ID.param,
            deliveryNumber.toString()
        )
        bundle.putString(SEDeliveryNoteAnalyticConstants.EventParam.HU_ID.param, huNumber)

        // Expected quantity is read from the displayed text, and received quantity from the
        // current entry text.
        bundle.putString(
            SEDeliveryNoteAnalyticConstants.EventParam.QUANTITY_EXPECTED.param,
            binding?.txtQty?.text.toString()
        )
        bundle.putString(
            SEDeliveryNoteAnalyticConstants.EventParam.QUANTITY_RECEIVED.param,
            binding?.edtNumber?.text.toString()
        )
        // Zero or fewer images is logged as "0"; otherwise the image count is logged.
        if (ITEMS.size <= 0) bundle.putString(
            SEDeliveryNoteAnalyticConstants.EventParam.IMAGES.param,
            "0"
        )
        else bundle.putString(
            SEDeliveryNoteAnalyticConstants.EventParam.IMAGES.param,
            ITEMS.size.toString()
        )
        SEBusAnalytics.logEvent(
            "sedeliverynote",
            SEDeliveryNoteAnalyticConstants.Event.MATERIAL_ISSUE_SUBMIT.event,
            bundle,
            SEDeliveryNoteModule.getInstance() as SEModule?
        )
    }

    private fun clearImages() {
        ITEMS.clear()
    }

    private fun showAlertDialogWithStatus(statusCode: Int) {
        // Classifies by the first digit of the decimal code. 403 gets fixed text, and any other
        // 4xx shows the view model's error code and user message, or empty text when no error
        // response exists.
        if (statusCode.toString().startsWith("4")) {
            //Statuscode 4xx - This fragment to parent fragment
            binding?.progressBar?.visibility = View.GONE
            dialogError = Dialog(requireActivity())
            dialogError?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogError?.setCancelable(false)
            dialogError?.setContentView(R.layout.sedeliverynote_layout_dialog_error)
            val textViewHeader: TextView? = dialogError?.findViewById(R.id.txt_header)
            val textView: TextView? = dialogError?.findViewById(R.id.txt_body)
            val okButton: Button? = dialogError?.findViewById(R.id.btn_ok)
            okButton?.setOnClickListener {
                dialogError?.dismiss()
                handleBackPress()
            }
            if (statusCode == 403) {
                textViewHeader?.text = "Alert"
                textView?.text = "User is not eligible to OCM. Please try again!"
            } else {
                textViewHeader?.text = viewModel.errorResponse.value?.code ?: ""
                textView?.text = viewModel.errorResponse.value?.userMessage ?: ""
            }
            dialogError?.show()

        }
        // 5xx shows a generic error dialog; as with 4xx, OK dismisses it and navigates back, which
        // also clears the images.
        if (statusCode.toString().startsWith("5")) {
            //Statuscode 5xx - This fragment to parent fragment
            binding?.progressBar?.visibility = View.GONE
            val dialog = Dialog(requireActivity())
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.sedeliverynote_layout_something_went_wrong)
            val okButton: Button = dialog.findViewById(R.id.btn_ok)
            okButton.setOnClickListener {
                dialog.dismiss()
                handleBackPress()
            }
            dialog.show()
        }
    }

    private fun showErrorStatus() {
        binding?.txtHint?.visibility = View.VISIBLE
        // Shows the quantity-should text followed by the shipped quantity, or 0 when there is no
        // material.
        val alertMessage =
            (activity?.getString(R.string.sedeliverynote_qty_should) + " " + (material?.shippedQuantity
                ?: 0)).toString()
        binding?.txtHint?.text = alertMessage
    }

    /**
     * Compares text rather than numbers. With shipped 10, "10" shows the hint and returns false,
     * while "010" passes this check but then fails in validateInputs because it parses to 10.
     */
    fun validManualEntryInput(firstString: String?): Boolean {
        if (!firstString.isNullOrEmpty() && firstString.toString().length > 0) {
            val stringArray = material?.shippedQuantity ?: 0
            if (stringArray.toString() != firstString) {
                binding?.txtHint?.visibility = View.GONE
                return validateInputs(firstString.trim(), binding?.txtInputDesc?.text.toString().trim())
            } else {
                showErrorStatus()
            }
        } else {
            binding?.txtHint?.visibility = View.GONE
        }
        return false
    }

    private fun increaseInteger(qty: String?) {
        if (_binding?.edtNumber?.text.isNullOrEmpty()) {
            return
        }
        // Text that is not an Int makes this return without changing anything.
        minteger = (_binding?.edtNumber?.text.toString().toIntOrNull() ?: return) + 1
        display(minteger)
        binding?.btnSubmit?.isEnabled =
            validateInputs(minteger.toString(), binding?.txtInputDesc?.text.toString())
    }

    private fun decreaseInteger(qty: String?) {
        if (_binding?.edtNumber?.text.isNullOrEmpty()) {
            return
        }
        // The decrease listener calls this only after the text parsed to a value above 0, so toInt
        // cannot fail here.
        minteger = _binding?.edtNumber?.text.toString().toInt() - 1
        display(minteger)
        binding?.btnSubmit?.isEnabled =
            validateInputs(minteger.toString(), binding?.txtInputDesc?.text.toString())
    }

    private fun display(number: Int) {
        _binding?.edtNumber?.setText(number.toString())
    }

    private fun cameraIntent() {
        // Without an output URI, the camera app returns only a small thumbnail bitmap in the
        // result extras under "data".
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        imageresultLauncher?.launch(intent)
    }

    private fun onCaptureImageResult(data: Intent) {
        // The thumbnail is written as JPEG at quality 90 to a timestamp-named file in the external
        // storage root. Write errors are printed and the image is still added to the list.
        val thumbnail = data.extras!!.get("data") as Bitmap?        // Get your bitmap
        val bytes = ByteArrayOutputStream()
        thumbnail?.compress(
            Bitmap.CompressFormat.JPEG, 90, bytes
        )         // Compress image
        val destination = File(
            Environment.getExternalStorageDirectory(), System.currentTimeMillis().toString() + ".jpg"
        )            // Create file in storage using timestamp
        try {
            destination.createNewFile()
            FileOutputStream(destination).use { fo ->
                fo.write(bytes.toByteArray())
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val imageString = thumbnail?.let { getStringImage(it) }
        val item: SEDeliveryNoteSupport.ImageholderItem? =
            if (imageString != null && thumbnail != null) {
                SEDeliveryNoteSupport.ImageholderItem(imageString, thumbnail)
            } else null
        // An item is added only when both the bitmap and its Base64 text exist; the adapter is
        // then refreshed.
        if (item != null) {
            SEDeliveryNoteSupport.addItem(item)
            adapter.notifyDataSetChanged()
        }
        // Reaching exactly five images disables and greys the add-image control.
        if (ITEMS.size == 5) {
            _binding?.txtAdd?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.Sedeliverynote_pale_blue
                )
            )
            _binding?.txtAdd?.isEnabled = false
        }
    }

    /**
     * Compresses again as JPEG at quality 90 and encodes with Base64.DEFAULT, which inserts line
     * breaks in the output text.
     */
    private fun getStringImage(bmp: Bitmap): String? {
        val outputStream = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
        val imageBytes = outputStream.toByteArray()
        return Base64.encodeToString(imageBytes, Base64.DEFAULT)
    }

    /**
     * Invalid when the quantity or description is blank, the quantity is 0, or the quantity equals
     * the shipped quantity. With shipped 10: "0" and "10" fail, and "7" with a description passes.
     * The mandatory hint shows whenever this returns false. Text that is no Int counts as 0.
     */
    fun validateInputs(inputQuantity: String?, description: String?): Boolean {
        var isValid = true
        if (inputQuantity?.trim().isNullOrEmpty() || description?.trim()
                .isNullOrEmpty() || (inputQuantity?.toIntOrNull() ?: 0) == 0 || inputQuantity?.toIntOrNull() == material?.shippedQuantity
        ) {
            isValid = false
        }
        binding?.txtMandate?.visibility = if (isValid) View.GONE else View.VISIBLE
        return isValid
    }
}
