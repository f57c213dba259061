/*
 * Lets the user report an incorrect product quantity for one delivery line. The user enters a
 * quantity and a description, may attach up to five camera photos, and then submits a case. The
 * previous screen's arguments (handling unit, delivery, material and list) fill the view, and
 * handleBackPress hands them back unchanged on every exit. The view model first loads a customer
 * case category. Submit needs that id to create a case, and the returned case number drives one
 * upload per image, a local save of the issue and the success dialog. Captured images live in the
 * shared SEDeliveryNoteSupport.ITEMS list, which the adapter shows and which is cleared on
 * leaving. Status codes from the view model send 4xx and 5xx results to error dialogs whose OK
 * button also leaves the screen.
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
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.se.module.sedeliverynote.R
import com.se.module.sedeliverynote.SEDeliveryNoteModule
import com.se.module.sedeliverynote.SEDeliveryNoteSupport
import com.se.module.sedeliverynote.activities.adapters.SEDeliveryNoteIncorrectProductRecyclerViewAdapter
import com.se.module.sedeliverynote.activities.viewmodel.SEDeliveryNoteIncorrectProductViewModel
import com.se.module.sedeliverynote.activities.viewmodel.SEDeliveryNoteViewModelFactory
import com.se.module.sedeliverynote.analytics.SEDeliveryNoteAnalyticConstants.Event
import com.se.module.sedeliverynote.analytics.SEDeliveryNoteAnalyticConstants.EventParam
import com.se.module.sedeliverynote.data.local.db.database.AppDatabase
import com.se.module.sedeliverynote.data.local.db.model.MaterialDetails
import com.se.module.sedeliverynote.data.repository.DeliveryDetailsRepository
import com.se.module.sedeliverynote.databinding.SedeliverynoteFragmentIncorrectProductBinding
import com.se.module.sedeliverynote.helpers.network.NetworkHelper
import com.se.module.sedeliverynote.helpers.sePersistance.UserInformationHelper
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics
import com.se.module.semodulemanager.model.SEModule
import com.se.module.seui.R as UiR
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class SEDeliveryNoteIncorrectProductFragment : Fragment() {

    /**
     * Set in onCreateView. Every view access goes through the nullable binding, so calls made
     * while it is null do nothing.
     */
    private var _binding: SedeliverynoteFragmentIncorrectProductBinding? = null
    private val binding get() = _binding

    lateinit var adapter: SEDeliveryNoteIncorrectProductRecyclerViewAdapter
    private lateinit var viewModel: SEDeliveryNoteIncorrectProductViewModel
    private lateinit var factory: SEDeliveryNoteViewModelFactory
     var imageresultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Working value for the plus and minus buttons. It is loaded from the quantity field before
     * each step, so it follows what is shown.
     */
    var minteger = 0
    /**
     * True only when the stored AIL value contains "Application;OCM". It gates re-enabling the
     * add-image action in enableInputs.
     */
    var isUserEnrolled = false
    /**
     * Filled by the caseCreationSuccess observer after getCustomerCaseCategories. Submit refuses
     * to create a case while it is still null.
     */
    private var customerCategoryId: String? = null
    /**
     * Last case number from the view model, passed as the record id of each image upload.
     */
    var recordId: String? = null
    /**
     * Set true when more than five images are found after a case or upload result. In that state a
     * caseSuccess value other than "fail" hides the progress bar.
     */
    var isFinish: Boolean? = false
    private var material: MaterialDetails? = null
    /**
     * Upper bound for the entered quantity, taken from shippedQuantity. It stays 0 when the
     * material or its shipped quantity is missing, which makes every positive entry fail
     * validateInputs.
     */
    var qtyMaterial = 0

    private var huNumber: String? = null
    private var deliveryNumber: String? = null
    private var changedList : ArrayList<MaterialDetails>? = null
    /**
     * Success dialog built once in onCreateView. Its OK button leaves the screen the same way as
     * back.
     */
    var dialog: Dialog? = null
    var dialog_error: Dialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set status bar color based on SDK version
        if (Build.VERSION.SDK_INT >= 30) { // API 30 is Android 11
            val window = requireActivity().window
            window.decorView.windowInsetsController?.let { controller ->
                controller.setSystemBarsAppearance(
                    0,  // Clear light status bar flag
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
                controller.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
                // Set the status bar color
                window.statusBarColor =
                    ContextCompat.getColor(requireActivity(), R.color.Sedeliverynote_statusbar_color)
            }
        } else {
            // For Android 10 and below
            val window = requireActivity().window
            // The status bar color only takes effect when the window draws system bar backgrounds
            // and the translucent status flag is off, hence both flag changes before setting the
            // color.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Set the status bar color
            window.statusBarColor =
                ContextCompat.getColor(requireActivity(), R.color.Sedeliverynote_statusbar_color)
        }

        // These keys must match the ones handleBackPress sends, or the report-issue screen
        // receives nulls on return.
        huNumber = arguments?.getString("huNumber")
        deliveryNumber = arguments?.getString("Delivery-Number")
        material = arguments?.getParcelable<MaterialDetails>("material")
        changedList = arguments?.getParcelableArrayList<MaterialDetails>("Material List")
        // Registered with this fragment as lifecycle owner, so the callback acts only while the
        // fragment is started and is dropped with it. While active, it replaces the default back
        // action with handleBackPress.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()

            }
        })
    }

    /**
     * Single exit path for back, the header button and every dialog OK button. It drops the
     * captured images, then navigates to the report-issue screen with the same four arguments this
     * screen received.
     */
    private fun handleBackPress() {
        clearImages()
        val bundle = bundleOf(
            "huNumber" to huNumber,
            "Delivery-Number" to deliveryNumber,
            "material" to material, "Material List" to changedList
        )
        findNavController().navigate(
            R.id.sedeliverynoteAction_incorrectProductFragment_to_reportIssueFragment,
            bundle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = SedeliverynoteFragmentIncorrectProductBinding.inflate(inflater, container, false)

        //viewModel
        val deliveryNoteApi = SEDeliveryNoteSupport
        // The view model needs the API object, a repository over the deliveries and handling-units
        // DAOs, and a context, so a custom factory builds it. Scoping it to this fragment ties its
        // lifetime to this screen.
        val deliveriesDao = AppDatabase.getDatabase(requireActivity()).deliveriesDao()
        val handlingUnitsDao = AppDatabase.getDatabase(requireActivity()).handlingUnitsDao()
        val repository = DeliveryDetailsRepository(deliveriesDao, handlingUnitsDao)
        factory = SEDeliveryNoteViewModelFactory(deliveryNoteApi, repository, requireContext())
        viewModel = ViewModelProvider(this, factory).get(SEDeliveryNoteIncorrectProductViewModel::class.java)

        //material quantity
        var quantity = material?.shippedQuantity
        if (quantity != null) {
            qtyMaterial = quantity!!
        }

        // Example: a shippedQuantity of 12 prefills the quantity field with "12", and the hint
        // reads "Maximum Quantity 12".
        binding?.qtyReceived?.setText(qtyMaterial.toString())
        binding?.txtMaterial?.setText(material?.catalogNumber)
        binding?.txtHint?.setText("Maximum Quantity $qtyMaterial")


        binding?.layoutHeader?.headerTextview?.text = resources.getText(R.string.sedeliverynote_incorrect_product)

        val list = _binding?.list
        // A horizontal strip, so captured thumbnails sit side by side.
        list?.layoutManager = LinearLayoutManager(requireActivity()).apply {
            this.orientation = LinearLayoutManager.HORIZONTAL
        }
        list?.itemAnimator = DefaultItemAnimator()


        var items = SEDeliveryNoteSupport.ITEMS
        // The adapter calls back with a number. At 4 or less the add action is turned back on, and
        // at 0 the submit button state is recomputed from the current quantity and description.
        adapter = SEDeliveryNoteIncorrectProductRecyclerViewAdapter(items) {
            if (it <= 4) {
                binding?.txtAdd?.apply {
                    isEnabled = true
                    setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.Sedeliverynote_blue_smoke
                        )
                    )
                }
            }
            if (it == 0) {
                binding?.btnSubmit?.let { it1 -> validateInputs(binding?.edtNumber?.text.toString(), binding?.txtInputDesc?.text.toString()).also { binding?.btnSubmit?.isEnabled =it } }

            }
        }
        list?.adapter = adapter

        var isEnrolled = UserInformationHelper.getAIL(requireContext())

        // Substring test on the stored AIL value. Without the match, the add-image action starts
        // disabled and pale, and the image label takes the disabled text color.
        if (isEnrolled.contains("Application;OCM")) {
            isUserEnrolled = true
        }
        else {
            binding?.txtAdd?.let {
                it.isEnabled = false
                it.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.Sedeliverynote_pale_blue
                    )
                )
            }
            binding?.txtAddImage?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    UiR.color.seui_text_primary_disable
                )
            )
            isUserEnrolled = false
        }


        dialog_error =  Dialog(requireActivity())
        dialog_error?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog_error?.setCancelable(false)
        dialog_error?.setContentView(R.layout.sedeliverynote_layout_dialog_error)


        // Not cancelable, so only its OK button closes it.
        dialog = Dialog(requireActivity())
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(false)
        dialog?.setContentView(R.layout.sedeliverynote_layout_dialog_issue)
        // txtBody is kept so the observers can later put the case number into this dialog.
        val btnOK = dialog?.findViewById<Button>(R.id.btn_ok) as Button
        val txtBody = dialog?.findViewById<TextView>(R.id.txt_body)
        btnOK.setOnClickListener {
            dialog?.dismiss()
            handleBackPress()
        }



        binding?.layoutHeader?.headerBackImageButton?.setOnClickListener {
            handleBackPress()
        }

        //Add Image functionality
        binding?.txtAdd?.setOnClickListener {
            // The camera opens only while the shared list holds fewer than 5 items; otherwise the
            // add action is disabled.
            if (SEDeliveryNoteSupport.ITEMS.size < 5) {
                cameraIntent()
            } else {
                // Reached when five images are already held. The add action is greyed and disabled
                // instead of opening the camera.
                binding?.txtAdd?.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.Sedeliverynote_pale_blue
                    )
                )
                binding?.txtAdd?.apply {
                    isEnabled = false
                }
            }

        }

        //Add quantity functionality
        binding?.increase?.setOnClickListener {
            // An empty field is filled with 1 instead of stepping, so the first tap on an empty
            // field gives 1.
            if (binding?.edtNumber?.text.isNullOrEmpty())
                binding?.edtNumber?.setText("1")
            else
                increaseInteger()
        }

        //Minus quantity functionality
        binding?.decrease?.setOnClickListener {

            if (binding?.edtNumber?.text.isNullOrEmpty())
                binding?.edtNumber?.setText("1")
            else {
                // decreaseInteger only steps when minteger is above 1, so minteger must be loaded
                // from the field here. Non-numeric text ends the click without a change.
                minteger = binding?.edtNumber?.text.toString().toIntOrNull() ?: return@setOnClickListener
                decreaseInteger()
            }
        }

        binding?.edtNumber?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                //check max number should not be exceeded 9999999
                if (!s.isNullOrEmpty()) {
                    // A length below 8 keeps input to seven digits, so toLong cannot overflow.
                    // Example with qtyMaterial 5: "5" or "9" shows the maximum hint, "0" shows the
                    // minimum hint, and "3" hides the hint.
                    if (s.toString().length < 8) {
                        val qtyEntered = s.toString().toLong()

                        if (qtyMaterial <= qtyEntered) {
                            val maxMessage = getString(R.string.sedeliverynote_max_quantity) + " " + qtyMaterial
                            binding?.txtHint?.setText(maxMessage)
                            binding?.txtHint?.visibility = View.VISIBLE
                        } else if (qtyEntered.toString() == "0") {
                            binding?.txtHint?.setText("Minimum Quantity 1")
                            binding?.txtHint?.visibility = View.VISIBLE
                        } else {
                            binding?.txtHint?.visibility = View.INVISIBLE
                        }

                    }
                }
               // Runs after every edit, including one that empties the field, so clearing the
               // quantity disables submit.
               binding?.btnSubmit?.let { it1 -> validateInputs(binding?.edtNumber?.text.toString(), binding?.txtInputDesc?.text.toString()).also { binding?.btnSubmit?.isEnabled =it } }
            }
        })

        // Moving focus into the description fills an empty quantity with 1.
        binding?.txtInputDesc?.setOnFocusChangeListener{ _, hasFocus ->
            if(hasFocus)
                if(binding?.edtNumber?.text?.trim().isNullOrEmpty()){
                    binding?.edtNumber?.setText("1")
                }
        }
        binding?.btnSubmit?.setOnClickListener {

            // An empty field is treated as 1 before parsing.
            if(binding?.edtNumber?.text?.trim().isNullOrEmpty()){
                binding?.edtNumber?.setText("1")
            }

            val quantity: Int = binding?.edtNumber?.text.toString().toInt()
            // Submit checks against correctQuantity, not qtyMaterial. A missing value counts as 0,
            // which rejects every quantity of 1 or more with the toast. Example: correctQuantity 3
            // and an entry of 4 shows "Please enter max 3 quantity".
            val maxQuantity :Int = material?.correctQuantity ?: 0
            if(quantity <= maxQuantity){
                // Every input is locked while the request runs. enableInputs reverses this on the
                // early exits below, and the error dialogs leave the screen instead.
                binding?.progressBar?.visibility= View.VISIBLE
                binding?.txtInputDesc?.isEnabled = false
                binding?.edtNumber?.isEnabled = false
                binding?.increase?.isEnabled = false
                binding?.decrease?.isEnabled = false
                binding?.txtAdd?.apply {
                    isEnabled = false
                }
                binding?.txtAdd?.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.Sedeliverynote_pale_blue
                    )
                )
                binding?.btnSubmit?.apply {
                    isEnabled = false
                }
                val count = binding?.edtNumber?.text.toString()
                var token = UserInformationHelper.getACCESS_TOKEN(requireContext())
                val description = binding?.txtInputDesc?.text.toString()
                // Joins the handling unit, delivery, catalog number, quantity and description into
                // one line, which is sent as the case summary.
                val summary =
                    activity?.getString(R.string.sedeliverynote_hint_hu)+ "-" + huNumber + " ," + activity?.getString(R.string.sedeliverynote_hint_delivery) + "-" + deliveryNumber + " ,"+ "Material name - " + material?.catalogNumber + ", " + "Quantity incorrect- " + count + ", " + description

                // This check runs after the inputs are locked, so the no-network path must unlock
                // them before returning.
                if (!NetworkHelper.isNetworkAvailable(requireActivity())) {
                    enableInputs()
                    NetworkHelper.openNoNetworkDialog(requireActivity())
                    return@setOnClickListener
                }
                val ddn = activity?.getString(R.string.sedeliverynote_ddn_title)
                val subject = "$ddn|${activity?.getString(R.string.sedeliverynote_incorrect_product)}"
                // Falls back to a fixed sales-order string when the material has no order number.
                val orderNumber = if (!material?.orderNumber.isNullOrEmpty())
                    material?.orderNumber
                else
                    activity?.getString(R.string.sedeliverynote_sales_order)

                // The category id arrives asynchronously from getCustomerCaseCategories.
                // Submitting before it lands shows a retry toast and unlocks the inputs.
                if (customerCategoryId != null) {
                    viewModel.createCase(
                        requireContext(),
                        token,
                        customerCategoryId!!,
                        orderNumber,
                        material?.catalogNumber.toString(),
                        summary,
                        subject
                    )
                } else {
                    Toast.makeText(
                        requireContext(), "Please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                    enableInputs()
                }

            }else{
                Toast.makeText(context, "Please enter max ${material?.correctQuantity ?: 0} quantity", Toast.LENGTH_SHORT).show()
            }
        }

        // Requested once per view creation. Its result reaches customerCategoryId through the
        // caseCreationSuccess observer.
        viewModel.getCustomerCaseCategories(UserInformationHelper.getACCESS_TOKEN(requireContext()))


        binding?.txtInputDesc?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Uses the new text directly, so the check sees the description as just typed.
                binding?.btnSubmit?.let { it1 -> validateInputs(binding?.edtNumber?.text.toString(), s?.toString()).also { binding?.btnSubmit?.isEnabled =it } }
            }
        })


        // A status starting with "20" counts as success, for example 200 or 201. With at most five
        // images, the issue is saved and the dialog shown. With more than five, the images are
        // discarded and the uploads and case id are cancelled. Any other status goes to
        // showAlertDialogWithStatus.
        viewModel.imgUploadStatusCode.observe(viewLifecycleOwner) { statusCode ->
            if (statusCode.toString().startsWith("20")) {
                if (SEDeliveryNoteSupport.ITEMS.size <= 5) {
                    viewModel.saveIssueInDb(huNumber, material, binding?.edtNumber?.text.toString())
                    binding?.progressBar?.visibility = View.GONE


                    isFinish = false

                    dialog?.show()

                } else {
                    clearImages()
                    isFinish = true
                    viewModel.cancelPostFileUploading()
                    viewModel.cancelCaseId()
                }
            }else{
                showAlertDialogWithStatus(statusCode!!)
            }
        }


        // A case number from createCase triggers one upload per held image. A null value, or the
        // text "null", does nothing beyond storing recordId.
        viewModel.caseNumber.observe(viewLifecycleOwner) { caseNumber ->

            recordId = caseNumber
             if(caseNumber != null && caseNumber != "null") {

                 val imageItemTitle =activity?.getString(R.string.sedeliverynote_ddn_title)+"|"+ activity?.getString(R.string.sedeliverynote_incorrect_product)
                var loopCount = 0
                var items = SEDeliveryNoteSupport.ITEMS
                 for (item in items) {
                     loopCount += 1
                     var token = UserInformationHelper.getACCESS_TOKEN(requireContext())
                     binding?.progressBar?.visibility = View.VISIBLE
                     binding?.btnSubmit?.isEnabled = false


                     // Title and file name carry a 1-based index. With three images, the uploads
                     // take the joined title followed by 1, 2 and 3, and each file name adds
                     // ".png". The item's base64 id fills the last three arguments.
                     viewModel.postFileUploading(
                         token, recordId.toString(), imageItemTitle+loopCount, imageItemTitle+loopCount+".png",
                         item.id, item.id, item.id
                     )
                 }
                // Runs right after the uploads are queued, not after they finish. With five or
                // fewer images, it saves the issue, clears the case id, shows the case number and
                // logs the submission.
                if (SEDeliveryNoteSupport.ITEMS.size <= 5) {
                    viewModel.saveIssueInDb(huNumber, material, binding?.edtNumber?.text.toString())
                    binding?.progressBar?.visibility = View.GONE
                    viewModel.cancelCaseId()

                    isFinish = false
                    val count = "Case Number:\n"+caseNumber+"\n" + resources.getText(R.string.sedeliverynote_confirm_issue)

                    txtBody?.text = count
                    dialog?.show()
                    setAnalyticsForIncorrectProductIssueSubmission()
                } else {
                    clearImages()
                    isFinish = true
                    viewModel.cancelCaseId()
                }

            }

        }


        viewModel.statusCode.observe(viewLifecycleOwner) { statusCode ->
            showAlertDialogWithStatus(statusCode!!)
        }

        // The emitted value is stored as the category id that submit requires.
        viewModel.caseCreationSuccess.observe(viewLifecycleOwner) { success ->
            customerCategoryId = success
        }

        // A non-null value other than the text "null" saves the issue and shows the dialog with
        // the view model's current case number.
        viewModel.caseSuccess.observe(viewLifecycleOwner) { success ->

            if(success != null && success != "null"){
                viewModel.saveIssueInDb(huNumber, material, binding?.edtNumber?.text.toString())
                isFinish = false
                binding?.progressBar?.visibility = View.GONE
                val caseNumber = viewModel.caseNumber.value
                val count = "Case Number:\n"+caseNumber+"\n" + resources.getText(R.string.sedeliverynote_confirm_issue)

                txtBody?.text = count
                dialog?.show()
            }

           // Clears the progress bar for the more-than-five-images path, where the other observers
           // left it visible.
           if(success.toString() != "fail" && isFinish == true){
               binding?.progressBar?.visibility = View.GONE
            }
        }


        // Registered in onCreateView, before the fragment is started, as the result API requires.
        // cameraIntent launches it.
        imageresultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result ->
                if (result.resultCode == Activity.RESULT_OK) {

                    val data = result.data

                    binding?.list?.visibility = View.VISIBLE
                    if (data != null) {
                        // A result without data adds nothing, although the list is already made
                        // visible.
                        onCaptureImageResult(data)
                    }
                }


            })

        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning from the camera logs another screen view.
        setAnalyticsForIncorrectProductScreen()
    }


    private fun setAnalyticsForIncorrectProductIssueSubmission() {
        val bundle = Bundle()
        bundle.putString(EventParam.TYPE.param, "Incorrect Product")
        bundle.putString(EventParam.DELIVERY_ID.param, deliveryNumber.toString())
        bundle.putString(EventParam.HU_ID.param, huNumber)
        bundle.putString(EventParam.QUANTITY.param, binding?.edtNumber?.text.toString())
            // Sends the number of held images, read before anything clears the list. An empty list
            // sends "0".
            if(SEDeliveryNoteSupport.ITEMS.size <= 0) {
                bundle.putString(EventParam.IMAGES.param, "0")
            }else{
                bundle.putString(EventParam.IMAGES.param, SEDeliveryNoteSupport.ITEMS.size.toString())
            }

        SEBusAnalytics.logEvent("sedeliverynote",
            Event.MATERIAL_ISSUE_SUBMIT.event, bundle, SEDeliveryNoteModule.getInstance() as SEModule)
    }
    private fun setAnalyticsForIncorrectProductScreen() {
        val bundle = Bundle()
        bundle.putString(EventParam.SCREEN_NAME.param, "DDN Incorrect Product")
        bundle.putString(EventParam.SCREEN_CATEGORY1.param, "Order and Delivery")

        SEBusAnalytics.logEvent(
            "sedeliverynote",
            Event.SCREEN_VIEW.event, bundle, SEDeliveryNoteModule.getInstance() as SEModule
        )
    }

    private fun showAlertDialogWithStatus(statusCode: Int) {

        // Sorts by the first digit of the code. For 4xx, a 403 with code FORBIDDEN gets a fixed
        // eligibility text, and other 4xx codes show the code and user message from errorResponse.
        // For 5xx, a generic layout is shown. Any other code shows nothing and leaves the progress
        // bar as it is.
        if (statusCode.toString().startsWith("4")) {
            binding?.progressBar?.visibility= View.GONE
            // A new dialog is built on each call, and its OK button leaves the screen through
            // handleBackPress.
            val dialog_error =  Dialog(requireActivity())
            dialog_error.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog_error.setCancelable(false)
            dialog_error.setContentView(R.layout.sedeliverynote_layout_dialog_error)

            val txtHeader = dialog_error.findViewById<TextView>(R.id.txt_header)
            val txtBody = dialog_error.findViewById<TextView>(R.id.txt_body)
            val btnOK = dialog_error.findViewById<Button>(R.id.btn_ok)
            btnOK.setOnClickListener {
                dialog_error.dismiss()
                handleBackPress()
            }

            if (statusCode == 403 && viewModel.errorResponse.value?.code == "FORBIDDEN") {
                txtHeader.text = "Alert"
                txtBody.text = "User is not eligible to OCM. Please try again!"
                dialog_error.show()
            }else {
                txtHeader.text = viewModel.errorResponse.value?.code
                txtBody.text = viewModel.errorResponse.value?.userMessage
                dialog_error.show()
            }

        } else if (statusCode.toString().startsWith("5")) {
            binding?.progressBar?.visibility= View.GONE
            val dialog_error =  Dialog(requireActivity())
            dialog_error.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog_error.setCancelable(false)
            dialog_error.setContentView(R.layout.sedeliverynote_layout_something_went_wrong)
            val btnOK = dialog_error.findViewById<Button>(R.id.btn_ok)
            btnOK.setOnClickListener {
                dialog_error.dismiss()
                handleBackPress()
            }
            dialog_error.show()

        }
    }

    private fun cameraIntent() {


        // Without EXTRA_OUTPUT, the camera app returns only a small thumbnail bitmap in the "data"
        // extra, which is what onCaptureImageResult reads.
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        imageresultLauncher?.launch(cameraIntent)
    }

    fun validManualEntryInput(firstString: String?, size: Int): Boolean {
        // Check if the string is not null or empty
        return !firstString.isNullOrEmpty()
    }

    /**
     * Submit is allowed only when both fields hold non-blank text and the quantity parses to a
     * value from 1 to qtyMaterial. Unparsable text counts as 0. Example with qtyMaterial 10: "12"
     * or "0" fails and shows the mandatory note, while "7" with a description passes and hides it.
     */
    fun validateInputs(inputQuantity: String?, description: String?): Boolean {
        return if (inputQuantity?.trim().isNullOrEmpty()
            || description?.trim().isNullOrEmpty() || (inputQuantity?.toLongOrNull() ?: 0L) <= 0L || (inputQuantity?.toLongOrNull() ?: 0L) > qtyMaterial
        ) {
            binding?.txtMandate?.visibility = View.VISIBLE
            false
        } else {
            binding?.txtMandate?.visibility = View.GONE
            true
        }
    }

    /**
     * Same handling as the launcher callback, for results delivered through the older result API.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        // Result code is RESULT_OK only if the user captures an Image
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                binding?.list?.visibility = View.VISIBLE
                onCaptureImageResult(data)
            }
        }
    }

    private fun onCaptureImageResult(data: Intent) {

        val extras = data.extras
        // A missing "data" value gives a null bitmap, in which case no item is added.
        val bitmap = extras!!["data"] as Bitmap?

        val bytes = ByteArrayOutputStream()
        // The bitmap is written as JPEG at quality 90 to a file named by the current time in the
        // external storage root. Write failures are printed and ignored, and the list item is
        // built from the bitmap, not from the file.
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, bytes)
        val destination = File(
            Environment.getExternalStorageDirectory(),
            System.currentTimeMillis().toString() + ".jpg"
        )
        val fileOutputStream: FileOutputStream

        try {
            destination.createNewFile()
            fileOutputStream = FileOutputStream(destination)
            fileOutputStream.write(bytes.toByteArray())
            fileOutputStream.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val item =
            if (bitmap != null) {

                // The base64 text becomes the item id, which the caseNumber observer later
                // uploads.
                val stringImage = bitmap.let { getStringImage(it) }
                if (stringImage != null) {
                    SEDeliveryNoteSupport.ImageholderItem(
                        id = stringImage,
                        bitmap
                    )
                } else {
                    null
                }
            } else {
                null
            }
        if (item != null) {
            // Refreshes the whole list after appending to the shared list.
            SEDeliveryNoteSupport.addItem(item)
            adapter.notifyDataSetChanged()
        }
        // Exactly five images disable adding. The click handler repeats this check for later taps.
        if (SEDeliveryNoteSupport.ITEMS.size == 5) {
            binding?.txtAdd?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.Sedeliverynote_pale_blue
                )
            )
            binding?.txtAdd?.apply {
                isEnabled = false
            }

        }
    }

    //getting base64 encoded string
    private fun getStringImage(bmp: Bitmap): String? {
        // Compresses the bitmap again, separately from the file write. Base64.DEFAULT wraps lines
        // every 76 characters and ends with a newline.
        val baos = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, 90, baos)
        val imageBytes = baos.toByteArray()
        return Base64.encodeToString(imageBytes, Base64.DEFAULT)
    }

    /**
     * Reads the field, steps up by one only while below qtyMaterial, and shows the maximum hint on
     * reaching it. Example with qtyMaterial 5: "4" becomes "5" with the hint, and at "5" nothing
     * changes. Non-numeric text stops early.
     */
    private fun increaseInteger() {
        if (!binding?.edtNumber?.text.isNullOrEmpty()) {
            val maxMessage = binding?.edtNumber?.text.toString()
            val formatted = getString(R.string.sedeliverynote_max_quantity) + " " + qtyMaterial
            minteger = maxMessage.toIntOrNull() ?: return
            if (qtyMaterial > minteger) {
                minteger++
                display(minteger)
                if (qtyMaterial == minteger) {
                    binding?.txtHint?.setText(formatted)
                    binding?.txtHint?.visibility = View.VISIBLE
                } else {
                    binding?.txtHint?.visibility = View.INVISIBLE
                }
            }
        }
    }


    /**
     * Relies on the click handler having loaded minteger. It steps down only while minteger is
     * above 1, so 1 is the floor. Example: "3" becomes "2" and hides the hint, unless 2 equals
     * qtyMaterial.
     */
    private fun decreaseInteger() {
        if (!binding?.edtNumber?.text.isNullOrEmpty()) {
            val maxMessage = binding?.edtNumber?.text.toString()
            val formatted = getString(R.string.sedeliverynote_max_quantity) + " " + qtyMaterial
            if(minteger > 1) {
                minteger = maxMessage.toInt() - 1
                display(minteger)
                if (qtyMaterial == minteger) {
                    binding?.txtHint?.setText(formatted)
                    binding?.txtHint?.visibility = View.VISIBLE
                } else {
                    binding?.txtHint?.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Setting the text fires the quantity TextWatcher, so the hints and submit state update after
     * each step.
     */
    private fun display(number: Int) {
        binding?.edtNumber?.setText(number.toString())
    }

    // Unlocks what submit locked, so the user can retry.
    private fun enableInputs() {
        binding?.progressBar?.visibility = View.GONE
        binding?.txtInputDesc?.isEnabled = true
        binding?.edtNumber?.isEnabled = true
        binding?.increase?.isEnabled = true
        binding?.decrease?.isEnabled = true
        // The add action comes back only for enrolled users holding fewer than five images, the
        // same limits used at view creation and on capture.
        if (isUserEnrolled && SEDeliveryNoteSupport.ITEMS.size < 5) {
            binding?.txtAdd?.isEnabled = true
            binding?.txtAdd?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.Sedeliverynote_blue_smoke
                )
            )
        }
        binding?.btnSubmit?.isEnabled = true
    }

    fun validInputs(input1: String?, input2: String?): Boolean {
        return !input1.isNullOrEmpty() && !input2.isNullOrEmpty()
    }


    /**
     * The list lives in SEDeliveryNoteSupport, not in this fragment. Clearing it here is what
     * keeps captured images from carrying over after leaving the screen.
     */
    private fun clearImages() {
        SEDeliveryNoteSupport.ITEMS.clear()

    }


}
