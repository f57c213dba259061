/*
 * Lets the user report a missing handling unit from a delivery by filing a case for it. onCreate
 * builds the view model from a factory backed by the deliveries and handling-units DAOs.
 * onViewCreated reads the delivery, material and unit lists from the arguments, asks the view
 * model for the unscanned HU numbers and the customer case categories, then reacts to its
 * LiveData: HU list, category id, HTTP status and case number. Submit calls createCase only when
 * the device is online and a category id has arrived. System back and every dialog's OK button go
 * through handleBackPress to the unit details list.
 */
package com.se.module.sedeliverynote.activities.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.se.module.sedeliverynote.R
import com.se.module.sedeliverynote.SEDeliveryNoteModule
import com.se.module.sedeliverynote.SEDeliveryNoteSupport
import com.se.module.sedeliverynote.activities.viewmodel.SEDeliveryNoteMissingUnitViewModel
import com.se.module.sedeliverynote.activities.viewmodel.SEDeliveryNoteViewModelFactory
import com.se.module.sedeliverynote.analytics.SEDeliveryNoteAnalyticConstants
import com.se.module.sedeliverynote.data.local.db.database.AppDatabase
import com.se.module.sedeliverynote.data.local.db.model.MaterialDetails
import com.se.module.sedeliverynote.data.local.db.entity.HandlingUnitDetails
import com.se.module.sedeliverynote.data.repository.DeliveryDetailsRepository
import com.se.module.sedeliverynote.databinding.SedeliverynoteFragmentMissingUnitBinding
import com.se.module.sedeliverynote.helpers.network.NetworkHelper
import com.se.module.sedeliverynote.helpers.sePersistance.UserInformationHelper
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics

class SEDeliveryNoteMissingUnitFragment : Fragment() {

    private lateinit var viewModel: SEDeliveryNoteMissingUnitViewModel
    private lateinit var binding: SedeliverynoteFragmentMissingUnitBinding
    private lateinit var factory: SEDeliveryNoteViewModelFactory
    /**
     * Confirmation dialog built in onViewCreated and shown only when a usable case number arrives;
     * it is not cancelable, so its OK button is the only way out.
     */
    var dialog: Dialog? = null
    /**
     * Filled by the caseCreationSuccess observer; while it is null, submitting never reaches
     * createCase and the user gets a "Please try again" toast.
     */
    private var customerCategoryId: String?=null
    /**
     * Read from the arguments; its orderNumber and catalogNumber are passed to createCase, so a
     * missing argument sends null and the string "null".
     */
    private var material : MaterialDetails?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here rather than at declaration because requireActivity and requireContext throw
        // until the fragment is attached.
        factory = SEDeliveryNoteViewModelFactory(
            supportRepository = SEDeliveryNoteSupport,
            deliveryDetailsRepository = DeliveryDetailsRepository(
                AppDatabase.getDatabase(requireActivity()).deliveriesDao(),
                AppDatabase.getDatabase(requireActivity()).handlingUnitsDao(),
            ),
            context = requireContext()
        )
        // Scoped to this fragment, so the same view model instance and its LiveData survive view
        // recreation.
        viewModel = ViewModelProvider(
            this,
            factory
        )[SEDeliveryNoteMissingUnitViewModel::class.java]
        // The callback is enabled and tied to this fragment's lifecycle, so system back does not
        // pop the stack but navigates forward to the unit details list through handleBackPress.
        activity?.onBackPressedDispatcher?.addCallback(this,object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }

        })
    }
    /**
     * Reads binding, so it must only run after onCreateView has set it; the selected HU text is
     * passed back under the "Missing Unit Num" key together with the original delivery number.
     */
    private fun handleBackPress(){
        val deliveryNumber = arguments?.getString("deliveryNumber")
        val bundle = bundleOf(
            "Missing Unit Num" to binding.txtHuNumber.text.toString(),
            "deliveryNumber" to deliveryNumber,
        )
        findNavController().navigate(
            R.id.sedeliverynoteAction_missingunitfragment_to_unitdetailslistfragment,
            bundle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding =
            SedeliverynoteFragmentMissingUnitBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up the Spinner with the currently known unscanned HU numbers
        val spinnerAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item, viewModel.unScannedHuNumberList.value?.toList() ?: emptyList()
        )
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = spinnerAdapter

        var adapter: ArrayAdapter<String>
        // Any of these arguments may be null when the fragment is opened without them; the nulls
        // are passed on to the view model unchanged.
        val availableUnits = arguments?.getStringArrayList("availableUnits")?.toList()
        val totalUnits =
            arguments?.getParcelableArrayList<HandlingUnitDetails>("totalUnits")
        val deliveryNumber = arguments?.getString("deliveryNumber")
        material = arguments?.getParcelable<MaterialDetails>("material")
        Log.d("getUnScannedHuNumbers", availableUnits.toString())
        Log.d("getUnScannedHuNumbers1", totalUnits.toString())
        viewModel.getUnScannedHuNumbers(availableUnits, totalUnits)

        viewModel.getCustomerCaseCategories(
            UserInformationHelper.getACCESS_TOKEN(requireContext())
        )
        // Each non-empty emission installs a fresh adapter and pre-fills the HU field with the
        // first entry; a null or empty list leaves the previous adapter and text untouched.
        viewModel.unScannedHuNumberList.observe(viewLifecycleOwner) { it ->
            if (!it.isNullOrEmpty()) {
                adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, it.toList())
                binding.spinner.adapter = adapter
                adapter.notifyDataSetChanged()
                binding.txtHuNumber.text = it[0]
            }
        }
        // The value emitted here is what submit later passes to createCase as the category id.
        viewModel.caseCreationSuccess.observe(viewLifecycleOwner) { it ->
            customerCategoryId = it
        }
        viewModel.statusCode.observe(viewLifecycleOwner) { it ->
            showAlertDialogWithStatus(it)
        }

        // Created once per view; the OK handler both dismisses it and leaves the screen, so after
        // a successful case the user cannot stay on this form.
        dialog = Dialog(requireActivity()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(R.layout.sedeliverynote_layout_dialog_issue)
        }

        val btn_ok = dialog?.findViewById<Button>(R.id.btn_ok)
        btn_ok!!.setOnClickListener { view ->
            dialog?.let { dialog ->
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
            handleBackPress()
        }
        binding.toolbar.headerTextview.setText(R.string.sedeliverynote_missing_unit)
        binding.toolbar.headerBackImageButton.setOnClickListener { view ->
            findNavController().navigateUp()
        }

        // Looks up the text by position in the view model's current list, which only matches the
        // spinner while the adapter was built from that same list in the same order.
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                binding.txtHuNumber.setText(viewModel.unScannedHuNumberList.value?.get(position))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                TODO("Not yet implemented")
            }

        }
        binding.toolbar.headerBackImageButton.setOnClickListener { view ->
            findNavController().navigateUp()
        }
        // Locks the description, spinner and button and shows progress; they are unlocked again
        // only on the offline and missing-category paths below, while success and error dialogs
        // just hide the progress bar.
        binding.btnSubmit.setOnClickListener {

            binding.progressBar.visibility = View.VISIBLE
            binding.edtDescription.isEnabled = false
            binding.spinner.isEnabled = false
            val hu  = binding.txtHuNumber.text.toString()
            binding.btnSubmit.isEnabled = false
            val accessToken = UserInformationHelper.getACCESS_TOKEN(requireContext())
            val description = binding.edtDescription.text.toString()
            // For HU "H1", delivery "D9" and description "box torn" this yields "<HU hint>-H1
            // ,<delivery hint>-D9 , box torn", where the hints are the two string resources.
            val customerRequest = getActivity()?.getString(R.string.sedeliverynote_hint_hu) +"-"+hu +" ,"+getActivity()?.getString(R.string.sedeliverynote_hint_delivery) +"-"+deliveryNumber+" , "+description
            if (NetworkHelper.isNetworkAvailable(requireActivity()))
            {
                // Category label is the DDN title and the missing-unit label joined by "|".
                val category = getActivity()?.getString(R.string.sedeliverynote_ddn_title) +"|"+getActivity()?.getString(R.string.sedeliverynote_missing_unit)
                customerCategoryId?.let { categoryId ->
                    viewModel.createCase(requireContext(),
                        accessToken, categoryId,material?.orderNumber , material?.catalogNumber.toString(),customerRequest,category)
                }
            }
            else{
                binding.progressBar.visibility =View.GONE
                binding.btnSubmit.isEnabled = true
                binding.edtDescription.isEnabled = true
                binding.spinner.isEnabled = true
                NetworkHelper.openNoNetworkDialog(requireActivity())
                return@setOnClickListener
            }
            // Runs after the online branch; when no category id had arrived, createCase was
            // skipped above and this restores the form so the user can retry.
            if(customerCategoryId==null)
            {
                Toast.makeText(requireContext(), "Please try again", Toast.LENGTH_SHORT)
                    .show()
                binding.btnSubmit.isEnabled = true
                binding.edtDescription.isEnabled = true
                binding.spinner.isEnabled = true
                binding.progressBar.visibility =View.GONE
            }
        }



        binding.edtDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(desc: Editable?) {
            }

        })
        // Empty values and the literal strings "null" and "fail" count as failures and only hide
        // the progress bar; anything else is treated as a real case number.
        viewModel.caseNumber.observe(viewLifecycleOwner, Observer { it ->
            if (!it.isNullOrEmpty() && it!="null" && it!="fail") {

                // For case "C42" the body reads "Case Number:", newline, "C42", newline, then the
                // confirmation text resource.
                var text = "Case Number:\n$it\n"
                text+= resources.getText(R.string.sedeliverynote_confirm_issue)
                val txt = text
                binding.progressBar.visibility =View.GONE
                val txtview = dialog?.findViewById<TextView>(R.id.txt_body)
                txtview?.text=txt
                // The issue is saved, the view model's cancelCaseId is called and the submit event
                // is logged before the dialog is shown, all keyed by the HU currently in the text
                // field.
                viewModel.saveIssueInDb(deliveryNumber,binding.txtHuNumber.text.toString())
                viewModel.cancelCaseId()
                setAnalyticsForIssueSubmission(deliveryNumber)
                dialog?.show()
            } else {
                binding.progressBar.visibility =View.GONE
            }

        })
    }

    /**
     * Logged on every resume, so returning from another screen or the background records another
     * screen view.
     */
    override fun onResume() {
        super.onResume()
        setAnalyticsForMissingUnitScreen()
    }

    private fun setAnalyticsForMissingUnitScreen() {
        val analyticsBundle = Bundle()
        analyticsBundle.putString(SEDeliveryNoteAnalyticConstants.EventParam.SCREEN_NAME.param, "DDN HU Report Issue")
        SEBusAnalytics.logEvent(
            "sedeliverynote",
            SEDeliveryNoteAnalyticConstants.Event.SCREEN_VIEW.event,
            analyticsBundle,
            SEDeliveryNoteModule.getInstance()
        )
    }

    /**
     * The HU id is read from the text field at call time, so it reflects the unit shown when the
     * case number arrived.
     */
    private fun setAnalyticsForIssueSubmission(deliveryNumber: String?) {
        val analyticsBundle = Bundle()
        analyticsBundle.putString(SEDeliveryNoteAnalyticConstants.EventParam.DELIVERY_ID.param, deliveryNumber)
        analyticsBundle.putString(SEDeliveryNoteAnalyticConstants.EventParam.HU_ID.param,  binding.txtHuNumber.text.toString())
        SEBusAnalytics.logEvent(
            "sedeliverynote",
            SEDeliveryNoteAnalyticConstants.Event.HU_ISSUE_SUBMIT.event,
            analyticsBundle,
            SEDeliveryNoteModule.getInstance()
        )

    }


    /**
     * Classifies by the first digit of the decimal string: 404 becomes "404" and takes the 4xx
     * branch, 503 the 5xx branch; any other code, including 2xx and negative values, shows nothing
     * here.
     */
    private fun showAlertDialogWithStatus(statusCode: Int) {
        val status = statusCode.toString()
        if (status.startsWith("4")) {
            binding.progressBar.visibility =View.GONE
            val errorDialog: Dialog = Dialog(requireActivity()).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setCancelable(false)
                setContentView(R.layout.sedeliverynote_layout_dialog_error)
            }
            val header = errorDialog.findViewById<TextView>(R.id.txt_header)
            val body = errorDialog.findViewById<TextView>(R.id.txt_body)
            val btn_ok1 = errorDialog.findViewById<Button>(R.id.btn_ok)

            btn_ok1.setOnClickListener { view ->
                errorDialog.dismiss()
                handleBackPress()

            }

             // A 403 whose error code is "FORBIDDEN" gets a fixed eligibility message; every other
             // 4xx shows the view model's error code and user message, which stay blank if no
             // error response was stored.
             if (statusCode == 403) {

                 if(viewModel.errorResponse.value?.code=="FORBIDDEN")
                 {
                     header.text = "Alert"
                     body.text="User is not eligible to OCM. Please try again!"
                     errorDialog.show()
                 }
                 else{
                     header.text = viewModel.errorResponse.value?.code
                     body.text = viewModel.errorResponse.value?.userMessage
                     errorDialog.show()
                 }
                }
                else {
                    header.text = viewModel.errorResponse.value?.code
                    body.text = viewModel.errorResponse.value?.userMessage
                    errorDialog.show()
                }

        } else if (statusCode.toString().startsWith("5")) {
            binding.progressBar.visibility =View.GONE
            val serverErrorDialog: Dialog = Dialog(requireActivity()).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setCancelable(false)
                setContentView(R.layout.sedeliverynote_layout_something_went_wrong)
            }
            val btn_ok2 = serverErrorDialog.findViewById<Button>(R.id.btn_ok)

            btn_ok2.setOnClickListener { view ->
                serverErrorDialog.dismiss()
                handleBackPress()
            }
            serverErrorDialog.show()
        }
    }

}
