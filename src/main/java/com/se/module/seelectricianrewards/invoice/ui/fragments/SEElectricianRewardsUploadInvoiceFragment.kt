/*
 * Collects an invoice claim. Files chosen elsewhere arrive through the activity-scoped view model
 * and are uploaded, scanned QR codes and retailer choices come back as fragment results, and the
 * submit button sends everything as one InvoiceDetailsModel. Stored file names reported by
 * onFileUploadComplete go into imageFiles or pdfFiles, and QR codes go into mScannedProductList.
 * These lists, retailer and uploadAgainst are fragment fields, so they outlive the view while
 * another screen is open. A loading overlay is shown before each upload, delete or submit call,
 * and upload callbacks or the submit observer hide it.
 */
package com.se.module.seelectricianrewards.invoice.ui.fragments

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsUploadInvoiceFragmentBinding
import com.se.module.seelectricianrewards.invoice.models.InvoiceDetailsModel
import com.se.module.seelectricianrewards.invoice.models.QRCodes
import com.se.module.seelectricianrewards.invoice.models.SellerModel
import com.se.module.seelectricianrewards.invoice.models.UploadAgainst
import com.se.module.seelectricianrewards.invoice.ui.adapters.SEElectricianRewardsImagesListAdapter
import com.se.module.seelectricianrewards.invoice.ui.adapters.SEElectricianRewardsPDFListAdapter
import com.se.module.seelectricianrewards.invoice.ui.adapters.SEElectricianRewardsUploadInvoiceQRAdapter
import com.se.module.seelectricianrewards.invoice.ui.interfaces.SEElectricianRewardsFileUploadListener
import com.se.module.seelectricianrewards.invoice.viewModel.SEElectricianRewardsUploadInvoiceViewModel
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.seelectricianrewards.utils.Helpers
import java.io.File
import kotlinx.coroutines.launch

/**
 * The claim of a purchase: invoice photos and PDFs uploaded to the server, scanned product QR
 * codes and the retailer, submitted as one invoice.
 */
class SEElectricianRewardsUploadInvoiceFragment : Fragment(), SEElectricianRewardsFileUploadListener {

    /**
     * The binding is made again on each onCreateView. It is internal, like the QR list and the
     * overlay and list-update methods, so code elsewhere in the module, such as the
     * DeleteQrResponseHandler given this fragment, may use them.
     */
    internal lateinit var binding: SeelectricianrewardsUploadInvoiceFragmentBinding
    /**
     * This view model is scoped to the activity, so it carries chosen files, the picked seller,
     * the full-screen bitmap and the first-invoice flag between this screen and others.
     */
    internal val mainActivityViewModel: SEElectricianRewardsMainActivityViewModel by activityViewModels()
    private val uploadInvoiceViewModel: SEElectricianRewardsUploadInvoiceViewModel by viewModels { uploadInvoiceViewModelFactory() }

    /**
     * Codes scanned earlier reappear when the view is made again because this list lives in the
     * fragment; it is the list the QR adapter is given.
     */
    internal val mScannedProductList = ArrayList<QRCodes>()
    /**
     * Holds server-side names of uploaded files, sorted by a case-insensitive ".pdf" ending in
     * onFileUploadComplete; submit sends the images first, then the PDFs.
     */
    private val imageFiles = ArrayList<String>()
    private val pdfFiles = ArrayList<String>()
    /**
     * Set from setSellerData for a listed retailer, while uploadAgainst is set from the search
     * result for an unlisted one. Neither clears the other, and both go to the QR screen and to
     * submit.
     */
    private var retailer: SellerModel? = null
    private var uploadAgainst: UploadAgainst? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.seelectricianrewards_upload_invoice_fragment, container, false)
        // Binding to the view's lifecycle stops LiveData updates to views that were torn down.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.mainActivityViewModel = mainActivityViewModel
        binding.uploadInvoiceViewModel = uploadInvoiceViewModel
        binding.layoutHeader.tvScreenTitle.text = getString(R.string.seelectricianrewards_new_invoice)
        binding.layoutHeader.tvBack.setOnClickListener { findNavController().navigateUp() }
        binding.invoiceImageLayout.rvImageList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.invoiceImageLayout.rvImageList.adapter = SEElectricianRewardsImagesListAdapter(imageFiles, this, requireActivity(), true, lifecycleScope)
        binding.invoicePdfLayout.rvPdfList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.invoicePdfLayout.rvPdfList.adapter = SEElectricianRewardsPDFListAdapter(pdfFiles, requireActivity(), this)
        binding.invoiceQrCodeLayout.rvQrCodeList.layoutManager = LinearLayoutManager(requireContext())
        // A delete request names the code by its list position, and a null code is sent as an
        // empty string; the second callback only shows its message.
        binding.invoiceQrCodeLayout.rvQrCodeList.adapter = SEElectricianRewardsUploadInvoiceQRAdapter(mScannedProductList, { pos ->
            showLoadingOverlay()
            uploadInvoiceViewModel.deleteQr(mScannedProductList[pos].mQrcode ?: "", pos)
        }, { Helpers.showSnackBar(binding.root, it) })
        // This runs before any result arrives, so the QR section is hidden when the list is empty
        // and shows the codes kept from an earlier view.
        onQRListUpdate()
        clickEvents()
        observers()
        return binding.root
    }

    private fun clickEvents() {
        binding.actionUploadInvoice.root.setOnClickListener {
            Helpers.safeNavigate(findNavController(), SEElectricianRewardsUploadInvoiceFragmentDirections.actionUploadInvoiceFragmentToFileChooserDialogFragment())
        }
        binding.actionScanQr.root.setOnClickListener {
            // The QR screen gets an array of the codes so far, both retailer fields and the
            // country, followed by two nulls.
            Helpers.safeNavigate(findNavController(), SEElectricianRewardsUploadInvoiceFragmentDirections.actionUploadInvoiceFragmentToQrFragment(
                mScannedProductList.toTypedArray(), retailer, uploadAgainst, SEElectricianRewardsModule.getInstance()?.country, null, null))
        }
        binding.tvSearchRetailer.setOnClickListener {
            // Passes the first scanned code, or an empty string when none has been scanned, after
            // two empty strings.
            Helpers.safeNavigate(findNavController(), SEElectricianRewardsUploadInvoiceFragmentDirections.actionUploadInvoiceFragmentToSearchRetailerFragment(
                "", "", mScannedProductList.firstOrNull()?.mQrcode ?: ""))
        }
        binding.btnSubmit.setOnClickListener { submit() }
    }

    private fun observers() {
        // A chosen file is taken once: a view made again (back from another screen) must not upload it again.
        mainActivityViewModel.setFileData.observe(viewLifecycleOwner) { file -> file?.let { mainActivityViewModel.sendImageUriToServer(null); upload(it) } }
        // A PDF path is wrapped in a File and uploaded like an image; onFileUploadComplete later
        // sorts the stored name by its ending.
        mainActivityViewModel.setPdfUriData.observe(viewLifecycleOwner) { path -> path?.let { mainActivityViewModel.sendPdfUriToServer(null); upload(File(it)) } }
        mainActivityViewModel.setSellerData.observe(viewLifecycleOwner) { seller ->
            retailer = seller
            // Shows the company name, or the person's name when the company name is null.
            binding.tvRetailerDetails.text = seller.mCompanyName ?: seller.mName
        }
        // Each result is appended as it comes, with no check for a code already in the list; a
        // result without the parcelable is ignored.
        setFragmentResultListener(SEElectricianRewardsQRFragment.SE_ELECTRICIAN_REWARDS_QR_FRAGMENT) { _, bundle ->
            BundleCompat.getParcelable(bundle, SEElectricianRewardsQRFragment.DATA, QRCodes::class.java)?.let {
                mScannedProductList.add(it)
                onQRListUpdate()
            }
        }
        // A retailer not listed comes back by name and mobile; a listed one (no name here) comes through setSellerData.
        setFragmentResultListener(SEElectricianRewardsSearchRetailerFragment.RESULT_KEY) { _, bundle ->
            val name = bundle.getString("name") ?: return@setFragmentResultListener
            uploadAgainst = UploadAgainst(name, bundle.getString("mobile"))
            binding.tvRetailerDetails.text = name
        }
        // A new handler is built for each event, with the list size at that moment and this
        // fragment.
        uploadInvoiceViewModel.getObservableDeleteQr().observe(viewLifecycleOwner) { event ->
            DeleteQrResponseHandler(mScannedProductList.size, this).invoke(event)
        }
        // The overlay is hidden on every event, even one whose content comes back null, so any
        // reply ends the overlay that submit showed.
        uploadInvoiceViewModel.submitInvoiceResponse.observe(viewLifecycleOwner) { event ->
            hideLoadingOverlay()
            when (val result = event.getContentIfNotHandled()) {
                "success" -> {
                    // Sets the first-invoice flag in the activity-scoped view model, then goes
                    // back one screen.
                    mainActivityViewModel.setFirstInvoiceData(true)
                    findNavController().navigateUp()
                }
                is SEElectricianRewardsBaseResponse.ResponseFailure -> SEElectricianRewardsOkhttpClientBuilder.handleError(binding.root, result)
                else -> {}
            }
        }
    }

    private fun upload(file: File) {
        showLoadingOverlay()
        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed; onFileUploadComplete and onFileUploadFailed are where this
        // overlay is hidden.
        lifecycleScope.launch { uploadFileToTheServer(file) }
    }

    /** Submits the invoice; without any file or QR code the user is asked to upload one. */
    private fun submit() {
        // Any one of the three is enough: a single scanned code with no files is submitted.
        if (imageFiles.isEmpty() && pdfFiles.isEmpty() && mScannedProductList.isEmpty()) {
            Helpers.showSnackBar(binding.root, getString(R.string.seelectricianrewards_please_upload))
            return
        }
        showLoadingOverlay()
        // imageFiles + pdfFiles and toList() build new lists, so later edits to the fields don't
        // change this request; the purchase date is whatever text the view shows.
        uploadInvoiceViewModel.submitInvoiceApiCall(
            InvoiceDetailsModel(
                purchaseDate = binding.tvPurchaseDate.text?.toString(),
                invoices = imageFiles + pdfFiles,
                mRetailer = retailer,
                uploadedAgainst = uploadAgainst,
                country = SEElectricianRewardsModule.getInstance()?.country,
                qrcodes = mScannedProductList.toList()
            )
        )
    }

    /**
     * Redraws the whole list and hides the section when it is empty; call it after every change to
     * mScannedProductList.
     */
    internal fun onQRListUpdate() {
        binding.invoiceQrCodeLayout.rvQrCodeList.adapter?.notifyDataSetChanged()
        binding.invoiceQrCodeLayout.root.visibility = if (mScannedProductList.isEmpty()) View.GONE else View.VISIBLE
    }

    internal fun showLoadingOverlay() {
        binding.pbLoadingProgress.visibility = View.VISIBLE
    }

    internal fun hideLoadingOverlay() {
        binding.pbLoadingProgress.visibility = View.GONE
    }

    internal fun showInternetScreen(show: Boolean) {
        binding.noInternetLayout.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Removes an uploaded file ("image_type" or "pdf_type") here and on the server. */
    internal fun handleFileRemovePressed(fileName: String, type: String) {
        (if (type == "pdf_type") pdfFiles else imageFiles).remove(fileName)
        binding.invoiceImageLayout.rvImageList.adapter?.notifyDataSetChanged()
        binding.invoicePdfLayout.rvPdfList.adapter?.notifyDataSetChanged()
        // The local name is already gone before this server call, whatever the call's outcome. Any
        // type other than "pdf_type" was treated as an image.
        uploadInvoiceViewModel.removeFileApiCall(fileName)
    }

    internal fun imageClick(bitmap: Bitmap) {
        // The bitmap goes through the activity-scoped view model, set before navigating, rather
        // than as a navigation argument.
        mainActivityViewModel.setBitmapData(bitmap)
        Helpers.safeNavigate(findNavController(), SEElectricianRewardsUploadInvoiceFragmentDirections.actionUploadInvoiceFragmentToShowFullScreenImageFragment())
    }

    /**
     * Returns no id; SEElectricianRewardsFileUploaderTaskV2 adds its "fileId" form part only for a
     * non-empty id.
     */
    override fun getFileId(): String = ""

    /**
     * Start and progress are not shown; the overlay shown by upload covers the whole upload.
     */
    override fun onFileBeginUpload() {}

    override fun onFileUploadProgress(inProgress: Int) {}

    override fun onFileUploadComplete(inFileUrl: String?, inActualFile: File?) {
        hideLoadingOverlay()
        // A null name only ends the overlay, and no file is listed.
        val name = inFileUrl ?: return
        // The ending decides the list, ignoring case: "bill.PDF" goes to pdfFiles, while
        // "bill.jpg" or a name without an extension goes to imageFiles.
        if (name.endsWith(".pdf", true)) pdfFiles.add(name) else imageFiles.add(name)
        binding.invoiceImageLayout.rvImageList.adapter?.notifyDataSetChanged()
        binding.invoicePdfLayout.rvPdfList.adapter?.notifyDataSetChanged()
    }

    override fun onFileUploadFailed(inError: String?) {
        hideLoadingOverlay()
        // The error text is shown as given; only null falls back to the generic message.
        Helpers.showSnackBar(binding.root, inError ?: getString(R.string.seelectricianrewards_something_went_wrong))
    }
}
