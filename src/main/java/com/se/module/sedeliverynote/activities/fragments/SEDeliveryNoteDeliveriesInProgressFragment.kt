/*
 * Shows a list of deliveries held by a shared view model, lets the user open a delivery or request
 * its PDF, saves the downloaded PDF in the public Downloads folder and offers to open it.
 * onViewCreated builds the click callbacks and the adapter, and observeLiveData connects the view
 * model's LiveData to the views. A PDF click calls getPdfUrlAPI. The URL then arrives through
 * pdfRemoteStorageURL, which starts downloadPdfFile, whose confirmation dialog leads to openFile.
 * Failures come back through statusCode, pdfError and error, and each of these shows its own
 * dialog.
 */
package com.se.module.sedeliverynote.activities.fragments

import android.app.Dialog
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.se.module.sedeliverynote.R
import com.se.module.sedeliverynote.SEDeliveryNoteModule
import com.se.module.sedeliverynote.activities.adapters.SEDeliveryNoteFilterDeliveriesRecyclerAdapter
import com.se.module.sedeliverynote.activities.viewmodel.SEDeliveryNoteDeliveriesSharedViewModel
import com.se.module.sedeliverynote.analytics.SEDeliveryNoteAnalyticConstants
import com.se.module.sedeliverynote.databinding.SedeliverynoteFragmentDeliveriesInProgressBinding
import com.se.module.sedeliverynote.helpers.TimeZoneHelper
import com.se.module.sedeliverynote.helpers.Utility
import com.se.module.sedeliverynote.helpers.sePersistance.UserInformationHelper
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * A simple [Fragment] subclass.
 * Use the [SEDeliveryNoteDeliveriesInProgressFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SEDeliveryNoteDeliveriesInProgressFragment : Fragment() {
    /**
     * Assigned in onCreateView, so any use before that, such as setDownloadVisibility, throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: SedeliverynoteFragmentDeliveriesInProgressBinding
    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance and
     * its LiveData.
     */
    private lateinit var viewModel: SEDeliveryNoteDeliveriesSharedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate so it already exists when onViewCreated builds the adapter and
        // registers observers.
        viewModel = ViewModelProvider(requireActivity())[SEDeliveryNoteDeliveriesSharedViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            SedeliverynoteFragmentDeliveriesInProgressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The download overlay starts hidden and is shown only after a PDF click.
        setDownloadVisibility(false)
        // A no-op, so radio button events from the adapter are ignored on this screen.
        val onClickRadioButtonListener: (Boolean) -> Unit = {}

        // A null id does nothing. Otherwise the current time is saved as the last scan date,
        // analytics are logged, and a fragment result is posted under request key "0" with the id
        // stored under bundle key "delivery Number".
        val onClickItem: (String?) -> Unit = {
            it?.let { deliveryId ->
                viewModel.saveLastDateForScan(TimeZoneHelper().getCurrentTimeInMillis())

                setAnalyticsForInProgressDeliveryClick(deliveryId)
                setFragmentResult("0", bundleOf("delivery Number" to it))
            }
        }
        // Shows the download overlay and then asks the view model for the PDF URL, with null
        // arguments sent as empty strings. The answer comes back asynchronously through the
        // pdfRemoteStorageURL, statusCode or pdfError observers, which hide the overlay again.
        val onClickPdf: (String?, String?, String?) -> Unit = { deliveryId, isRePrint, reason ->

            setDownloadVisibility(true)


            viewModel.getPdfUrlAPI(
                UserInformationHelper.getACCESS_TOKEN(requireContext()),
                isRePrint ?: "",
                deliveryId ?: "",
                reason ?: ""


            )



        }
        // Receives the three callbacks and the view model. It is attached to the RecyclerView only
        // when the first non-empty list arrives.
        val adapter = SEDeliveryNoteFilterDeliveriesRecyclerAdapter(
            onClickRadioButtonListener,
            onClickItem,
            onClickPdf,
            viewModel
        )
        observeLiveData(adapter)
    }

    private fun observeLiveData(adapter: SEDeliveryNoteFilterDeliveriesRecyclerAdapter) {
        // A change to this list only triggers setDeliveriesForDeletion. The rows themselves are
        // drawn from copyDeliveryInProgressWithSelectionList.
        viewModel.deliveryInProgressList.observe(viewLifecycleOwner) {
            viewModel.setDeliveriesForDeletion()
        }

        // Null or empty URLs are ignored. A non-empty URL hides the main progress bar and starts
        // the download, which moves to its own IO coroutine.
        viewModel.pdfRemoteStorageURL.observe(viewLifecycleOwner) {
            lifecycleScope.launch {

                if (!it.isNullOrEmpty()) {
                    binding.progressBar.visibility = View.GONE

                    downloadPdfFile(it)
                }
            }
        }

        // Every status code hides the progress bar, and showAlertDialogWithStatus chooses a dialog
        // from the code's first digit.
        viewModel.statusCode.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = View.GONE
            showAlertDialogWithStatus(it)
        }


        // The overlay is hidden for every emission. The emitted string only decides whether the
        // dialog appears, because the dialog body is taken from errorResponse.userMessage.
        viewModel.pdfError.observe(viewLifecycleOwner) { it ->
            setDownloadVisibility(false)
            if (!it.isNullOrEmpty()) {
                binding.progressBar.visibility = View.GONE
                val alertDialogError = Dialog(requireActivity())
                alertDialogError.requestWindowFeature(Window.FEATURE_NO_TITLE)
                alertDialogError.setCancelable(false)
                alertDialogError.setContentView(R.layout.sedeliverynote_layout_dialog_error)
                val txtHeader: TextView = alertDialogError.findViewById(R.id.txt_header)
                val txtBody: TextView = alertDialogError.findViewById(R.id.txt_body)
                alertDialogError.findViewById<Button>(R.id.btn_ok).setOnClickListener {
                    alertDialogError.dismiss()
                }
                txtHeader.text =
                    getString(R.string.sedeliverynote_pdf_unavailable)

                txtBody.text = viewModel.errorResponse.value?.userMessage
                alertDialogError.show()

            }
        }



        // Unlike pdfError, this observer uses the emitted string itself as the dialog body.
        viewModel.error.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = View.GONE
            if (!it.isNullOrEmpty()) {
                val alertDialogError = Dialog(requireActivity())
                alertDialogError.requestWindowFeature(Window.FEATURE_NO_TITLE)
                alertDialogError.setCancelable(false)
                alertDialogError.setContentView(R.layout.sedeliverynote_layout_dialog_error)
                alertDialogError.findViewById<Button>(R.id.btn_ok).setOnClickListener {
                    alertDialogError.dismiss()
                }
                alertDialogError.findViewById<TextView>(R.id.txt_body).text = it
                alertDialogError.show()
            }
        }

        // The delete button is hidden on every emission. For a non-empty list, the layout manager
        // and adapter are attached again, the placeholder is hidden and the items are passed along
        // with the current showCheckBoxes value. For an empty list, the placeholder appears only
        // if deliveryInProgressWithSelectionList is also empty; otherwise the views are left as
        // they were.
        viewModel.copyDeliveryInProgressWithSelectionList.observe(viewLifecycleOwner) {
            viewModel.setDeleteButtonVisibility(false)

            if (!it.isNullOrEmpty()) {
                with(binding.recyclerDeliveriesInProgress) {
                    layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    this.adapter = adapter
                }
                binding.layoutNoItems.root.visibility = View.GONE
                binding.recyclerDeliveriesInProgress.visibility = View.VISIBLE
                adapter.updateItems(it, viewModel.showCheckBoxes.value)
            } else {

                if (viewModel.deliveryInProgressWithSelectionList.value.isNullOrEmpty()) {
                    binding.recyclerDeliveriesInProgress.visibility = View.GONE
                    binding.layoutNoItems.txtInfoCompleted.visibility = View.GONE
                    binding.layoutNoItems.root.visibility = View.VISIBLE
                }

            }
        }
    }

    /**
     * Toggles the overlay container, its progress bar and its text together.
     */
    fun setDownloadVisibility(downLoadViewVisibility: Boolean) {

        if (downLoadViewVisibility) {
            binding.layoutDownload.downloadView.visibility = View.VISIBLE
            binding.layoutDownload.progressBar.visibility = View.VISIBLE
            binding.layoutDownload.textDownload.visibility = View.VISIBLE

        } else {
            binding.layoutDownload.downloadView.visibility = View.GONE
            binding.layoutDownload.progressBar.visibility = View.GONE
            binding.layoutDownload.textDownload.visibility = View.GONE
        }
    }

    /**
     * Runs on the IO dispatcher. It fetches the URL synchronously with OkHttp, streams the body
     * into a new file under Downloads, and then shows a dialog on the main thread whose OK button
     * opens the file. Any exception, including a non-2xx status or a missing body, ends in the
     * catch block, which hides the overlay and shows a toast.
     */
    internal fun downloadPdfFile(fileUrl: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            // Queries MediaStore for a row with exactly this display name. It returns true if at
            // least one row exists, and a null cursor counts as not found.
            fun fileExists(resolver: ContentResolver, collection: Uri, name: String): Boolean {
                val selection = MediaStore.MediaColumns.DISPLAY_NAME + "=?"
                val args = arrayOf(name)
                resolver.query(collection, arrayOf(MediaStore.MediaColumns._ID), selection, args, null)
                    .use {
                        return it != null && it.moveToFirst()
                    }
            }

            try {
                val client = OkHttpClient()
                val request = Request.Builder().url(fileUrl).build()
                val response: Response = client.newCall(request).execute()
                // This inner try/finally closes the response after the body has been copied,
                // whether the copy succeeds or fails.
                try {

                // A non-2xx code becomes an exception that the outer catch reports. For example, a
                // 404 shows the toast "Error: Server returned 404".
                if (!response.isSuccessful) {
                    throw Exception("Server returned ${response.code}")
                }

                val inputStream = response.body?.byteStream()
                    ?: throw Exception("Empty response body")

                // On Android Q and later the file is written through MediaStore, and on older
                // versions it is written directly to the file system. Both branches yield a File
                // that is passed to openFile.
                val file = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    val resolver = requireContext().contentResolver
                    val collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI

                    // The name suffix comes from Utility.extractThirdSegmentAfterPdf applied to
                    // the download URL.
                    val baseName =
                        "Delivery_note_" + Utility.extractThirdSegmentAfterPdf(fileUrl)
                    val folderName = Environment.DIRECTORY_DOWNLOADS

                    // Step 1: Find a unique display name
                    var finalName = "$baseName.pdf"
                    var counter = 1
                    // Example: if "<base>.pdf" and "<base>(1).pdf" already exist, the loop stops
                    // at "<base>(2).pdf" with counter at 3.
                    while (fileExists(resolver, collection, finalName)) {
                        finalName = "$baseName($counter).pdf"
                        counter++
                    }

                    val contentValues = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, finalName)
                        put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                        put(MediaStore.MediaColumns.RELATIVE_PATH, folderName)
                        // IS_PENDING set to 1 keeps the entry hidden from other apps until the
                        // write completes and the flag is cleared below.
                        put(MediaStore.MediaColumns.IS_PENDING, 1)
                    }

                    val uri = resolver.insert(collection, contentValues)
                        ?: throw Exception("Unable to create MediaStore entry")

                    try {
                        (resolver.openOutputStream(uri)
                            ?: throw Exception("Unable to open MediaStore entry")).use { output ->
                            inputStream.copyTo(output)
                        }
                    } catch (e: Exception) {
                        // If the copy fails, the partly written entry is deleted before the
                        // exception is rethrown to the outer catch.
                        resolver.delete(uri, null, null)
                        throw e
                    }

                    // The values are cleared so that the update changes only IS_PENDING back to 0.
                    contentValues.clear()
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    resolver.update(uri, contentValues, null, null)

                    // Builds a File from the public Downloads path and the chosen name. The
                    // MediaStore uri is not passed on.
                    File(Environment.getExternalStoragePublicDirectory(folderName), finalName)

                } else {
                    // Older Android versions (below Q)
                    val baseName =
                        "Delivery_note_" + Utility.extractThirdSegmentAfterPdf(fileUrl)
                    val downloadsFolder =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

                    var finalFile = File(downloadsFolder, "$baseName.pdf")

                    var counter = 1
                    // Uses the same numbering as the Q branch, but checks for existing files on
                    // disk instead of querying MediaStore.
                    while (finalFile.exists()) {
                        finalFile = File(downloadsFolder, "$baseName($counter).pdf")
                        counter++
                    }

                    FileOutputStream(finalFile).use { outputStream ->
                        inputStream.copyTo(outputStream)
                    }

                    finalFile
                }

                // UI work returns to the main thread. The dialog cannot be cancelled, so it closes
                // only through its buttons: OK opens the file, and Cancel leaves it saved.
                withContext(Dispatchers.Main) {

                    setDownloadVisibility(false)
                    val alertDialogError = Dialog(requireActivity())
                    alertDialogError.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    alertDialogError.setCancelable(false)
                    alertDialogError.setContentView(R.layout.sedeliverynote_layout_cancel_dialog_error)
                    val btnOk: Button = alertDialogError.findViewById(R.id.btn_ok)
                    val btnCancel: Button = alertDialogError.findViewById(R.id.btn_cancel)
                    btnCancel.setOnClickListener {
                        alertDialogError.dismiss()

                    }
                    btnOk.setOnClickListener {

                        alertDialogError.dismiss()
                        openFile(file)
                    }
                    alertDialogError.show()
                }
                } finally {
                    response.close()
                }

            } catch (e: Exception) {
                // A null exception message is rendered as "Error: null" by the string template.
                withContext(Dispatchers.Main) {

                    setDownloadVisibility(false)
                    Toast.makeText(
                        requireContext(),
                        "Error: ${e.message}",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Turns the file into a content URI through the FileProvider authority made of the package
     * name plus ".provider", and grants the viewer read access. Any exception, including a
     * rejected path or no matching activity, shows the same toast.
     */
    internal fun openFile(file: File) {

        setDownloadVisibility(false)
        try {
            val uri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().packageName + ".provider",
                file
            )
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/pdf")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(requireContext(), "No app found to open file", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Classifies the code by the first character of its decimal string. 4xx codes show a dialog
     * filled from errorResponse, and 5xx codes show a generic layout. A null code becomes "null"
     * and matches neither branch, as do other codes such as 200, so nothing is shown. The overlay
     * is hidden in every case.
     */
    private fun showAlertDialogWithStatus(statusCode: Int?) {

        setDownloadVisibility(false)
        if (statusCode.toString().startsWith("4")) {
            val alertDialogError = Dialog(requireActivity())
            alertDialogError.requestWindowFeature(Window.FEATURE_NO_TITLE)
            alertDialogError.setCancelable(false)
            alertDialogError.setContentView(R.layout.sedeliverynote_layout_dialog_error)
            val txtHeader: TextView = alertDialogError.findViewById(R.id.txt_header)
            val txtBody: TextView = alertDialogError.findViewById(R.id.txt_body)
            alertDialogError.findViewById<Button>(R.id.btn_ok).setOnClickListener {
                alertDialogError.dismiss()
            }
            // Example: 403 with code "FORBIDDEN" shows fixed text, while 403 with any other code,
            // or 404, shows errorResponse's code and userMessage.
            if (statusCode == 403 && viewModel.errorResponse.value?.code == "FORBIDDEN") {
                txtHeader.text = "Alert"
                txtBody.text =
                    "User is not eligible to OCM. Please try again!"
                alertDialogError.show()
            } else {
                txtHeader.text = viewModel.errorResponse.value?.code
                txtBody.text = viewModel.errorResponse.value?.userMessage
                alertDialogError.show()
            }
        } else if (statusCode.toString().startsWith("5")) {
            val alertDialogError = Dialog(requireActivity())
            alertDialogError.requestWindowFeature(Window.FEATURE_NO_TITLE)
            alertDialogError.setCancelable(false)
            alertDialogError.setContentView(R.layout.sedeliverynote_layout_something_went_wrong)
            alertDialogError.findViewById<Button>(R.id.btn_ok).setOnClickListener {
                alertDialogError.dismiss()
            }
            alertDialogError.show()
        }
    }


    /**
     * Logs the DETAILS_VIEW event under "sedeliverynote", with the delivery id as its parameter.
     */
    private fun setAnalyticsForInProgressDeliveryClick(deliveryId: String) {
        val bundle = Bundle().apply {
            putString(
                SEDeliveryNoteAnalyticConstants.EventParam.DELIVERY_ID.param, deliveryId
            )
        }
        SEBusAnalytics.logEvent(
            "sedeliverynote",
            SEDeliveryNoteAnalyticConstants.Event.DETAILS_VIEW.event,
            bundle,
            SEDeliveryNoteModule.getInstance()
        )
    }

    /**
     * The factory takes no arguments, so the fragment needs no bundle to be set up.
     */
    companion object {
        fun newInstance(): SEDeliveryNoteDeliveriesInProgressFragment {
            return SEDeliveryNoteDeliveriesInProgressFragment()
        }
    }

    /**
     * Logged on every resume, so returning to this screen records another screen view.
     */
    override fun onResume() {
        super.onResume()
        setAnalyticsForInProgressScreen()
    }

    /**
     * Sends a fixed screen name and category with the SCREEN_VIEW event.
     */
    private fun setAnalyticsForInProgressScreen() {
       val bundle = Bundle().apply {
            putString(SEDeliveryNoteAnalyticConstants.EventParam.SCREEN_NAME.param, "DDN List In Progress")
            putString(
                SEDeliveryNoteAnalyticConstants.EventParam.SCREEN_CATEGORY1.param,
                "Order and Delivery"
            )
        }
        SEBusAnalytics.logEvent(
            "sedeliverynote",
            SEDeliveryNoteAnalyticConstants.Event.SCREEN_VIEW.event,
            bundle,
            SEDeliveryNoteModule.getInstance()
        )
    }
}
