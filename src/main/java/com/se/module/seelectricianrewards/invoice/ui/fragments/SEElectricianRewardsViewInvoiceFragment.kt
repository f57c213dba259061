/*
 * Shows one invoice's details from fragment arguments: a status string and a parcelable
 * InvoiceDetailsModel. The status picks which status sections are visible and which fields get
 * filled. Then either a QR code list or a strip of thumbnails for the invoice files is built.
 * Selection state lives in view tags: txtCount.tag holds the file count and linearLayout.tag holds
 * the selected index, and every thumbnail click updates the counter, border, arrows and offline
 * screen from them. Images load through Glide; PDFs are cached under a temp directory, downloaded
 * on IO when missing, then rendered by PdfViewer.
 */
package com.se.module.seelectricianrewards.invoice.ui.fragments

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsViewInvoiceFragmentBinding
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsViewInvoiceImageviewBinding
import com.se.module.seelectricianrewards.invoice.models.InvoiceDetailsModel
import com.se.module.seelectricianrewards.invoice.ui.adapters.SEElectricianRewardsViewInvoiceQRAdapter
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel
import com.se.module.seelectricianrewards.utils.GlideApp
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsAnalytics
import com.se.module.seelectricianrewards.utils.pdfviewer.PdfViewer
import com.se.module.seelectricianrewards.utils.pdfviewer.utils.PdfPageQuality
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SEElectricianRewardsViewInvoiceFragment : Fragment() {

    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view is created.
     */
    internal lateinit var binding: SeelectricianrewardsViewInvoiceFragmentBinding
    /**
     * Scoped to the host activity, so this fragment shares the instance with the activity's other
     * fragments.
     */
    private val mainActivityViewModel: SEElectricianRewardsMainActivityViewModel by activityViewModels()

    companion object {
        const val ZOOM_LEVEL = 1.5f
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from the back stack logs the screen
        // again.
        SEElectricianRewardsAnalytics.logScreenChangeEvent(requireActivity(), "Rewards IZ Invoice Details")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.seelectricianrewards_view_invoice_fragment, container, false
            )
        // Lets LiveData bound in the layout update with this fragment's lifecycle; the view model
        // is exposed to layout expressions on the next line.
        binding.lifecycleOwner = this
        binding.mainActivityViewModel = mainActivityViewModel
        binding.layoutHeader.tvScreenTitle.text = getString(R.string.seelectricianrewards_view_invoice)
        binding.layoutHeader.tvBack.setOnClickListener {
            findNavController().popBackStack()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            val status = it.getString(SEElectricianRewardsInvoiceHistoryFragment.STATUS)
            // API 33 and above use the typed getParcelable overload; older versions fall back to
            // the deprecated untyped one.
            val inModel: InvoiceDetailsModel? = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(SEElectricianRewardsInvoiceHistoryFragment.MODEL, InvoiceDetailsModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(SEElectricianRewardsInvoiceHistoryFragment.MODEL)
            }
            // Status fields are filled before the file or QR content is built; with no arguments
            // at all, neither step runs and the layout keeps its defaults.
            updateUI(status, inModel)
            inModel?.addItemToView()
        }

    }

    private fun updateUI(status: String?, inModel: InvoiceDetailsModel?) {
        // Matching is exact and case-sensitive: a null status, "pending" in lower case or any
        // unknown value matches no branch, so no fields are filled.
        when (status) {
            "Pending" -> {
                updatePendingViews()
                inModel?.updateDefaultData()
            }
            "Verified" -> {
                updateVerifiedViews()
                inModel?.onUpdateUIVerified()
            }
            "Rejected" -> {
                updateRejectedViews()
                if (inModel != null) {
                    inModel.updateDefaultData()
                    // Fills the remarks line from a format resource with the verification note
                    // coloured black.
                    binding.layoutStatus.tvRemarks.setSpannableTextWithColor(
                        R.string.seelectricianrewards_remarks_one_line,
                        inModel.verificationNote, Color.BLACK
                    )
                }
            }
            "" -> {
                inModel?.updateDefaultData()
            }
        }
    }

    /**
     * Fills the default fields, then writes the amount into both amount views, preferring
     * verifiedAmount over amount. For example, verifiedAmount 250 gives the currency symbol, a
     * space, then 250. The section is hidden only when the amount string is empty.
     */
    private fun InvoiceDetailsModel.onUpdateUIVerified() {
        updateDefaultData()
        if (!TextUtils.isEmpty("$verifiedAmount")) {
            binding.layoutStatus.tvAmountValue.text =
                activity?.getString(R.string.seelectricianrewards_currency_symbol) + " " + verifiedAmount
        } else if (!TextUtils.isEmpty("$amount")) {
            binding.layoutStatus.tvAmountValue.text =
                activity?.getString(R.string.seelectricianrewards_currency_symbol) + " " + amount
        } else {
            binding.layoutStatus.constraintAmount.visibility = View.GONE
        }

        if (!TextUtils.isEmpty("$verifiedAmount")) {
            binding.layoutStatus.tvMYAmountValue.text =
                resources.getString(R.string.seelectricianrewards_currency_symbol) + " " + verifiedAmount
        } else if (!TextUtils.isEmpty("$amount")) {
            binding.layoutStatus.tvMYAmountValue.text =
                resources.getString(R.string.seelectricianrewards_currency_symbol) + " " + amount
        } else {
            binding.layoutStatus.constraintMYAmount.visibility = View.GONE
        }
    }

    /**
     * A pending invoice shows no amounts, rewards or remarks.
     */
    private fun updatePendingViews() {
        binding.layoutStatus.constraintRemarks.visibility = View.GONE
        binding.layoutStatus.constraintRewards.visibility = View.GONE
        binding.layoutStatus.constraintRewards1.visibility = View.GONE
        binding.layoutStatus.constraintMYAmount.visibility = View.GONE
        binding.layoutStatus.constraintAmount.visibility = View.GONE
    }

    private fun updateVerifiedViews() {
        binding.layoutStatus.constraintRemarks.visibility = View.GONE
        // Which rewards variant appears follows whichever date section the layout currently shows;
        // if neither is visible, no rewards section is shown.
        if (binding.layoutStatus.constraintInvoiceDates.isVisible) {
            binding.layoutStatus.constraintRewards.visibility = View.VISIBLE
        } else if (binding.layoutStatus.constraintInvoiceUploadedDate.isVisible) {
            binding.layoutStatus.constraintRewards1.visibility = View.VISIBLE
        }
        binding.layoutStatus.constraintMYAmount.visibility = View.VISIBLE
        binding.layoutStatus.constraintAmount.visibility = View.VISIBLE
    }


    private fun updateRejectedViews() {
        binding.layoutStatus.constraintMYAmount.visibility = View.GONE
        binding.layoutStatus.constraintAmount.visibility = View.GONE
        binding.layoutStatus.constraintRewards.visibility = View.GONE
        binding.layoutStatus.constraintRewards1.visibility = View.GONE
        binding.layoutStatus.constraintRemarks.visibility = View.VISIBLE
    }

    /**
     * Fills the shared labels. The retailer name comes from the first non-null source in this
     * order: mRetailer, mOfflineRetailer, then uploadedAgainst.name, lowercased. Only that first
     * object is read, so a non-null mRetailer with a null company name sets an empty label.
     */
    private fun InvoiceDetailsModel.updateDefaultData() {

        if (mRetailer != null) {
            binding.layoutStatus.tvInvoiceLabel.text = mRetailer?.mCompanyName?.lowercase()
        } else if (mOfflineRetailer != null) {
            binding.layoutStatus.tvInvoiceLabel.text = mOfflineRetailer?.mCompanyName?.lowercase()
        } else if (uploadedAgainst != null) {
            if (uploadedAgainst?.name != null) {
                binding.layoutStatus.tvInvoiceLabel.text = uploadedAgainst?.name?.lowercase()
            }
        }

        // The invoice id goes to both label variants; an empty id leaves the layout's text in
        // place.
        if (!TextUtils.isEmpty(invoiceId)) {
            binding.layoutStatus.tvInvoiceNumber.text = invoiceId
            binding.layoutStatus.tvMYInvoiceLabel.text = invoiceId
        }
        if (!TextUtils.isEmpty(purchaseDate)) {

            // Dates are reformatted through Helpers.convertDateFormat; created fills both
            // uploaded-date views because the layout has two variants.
            binding.layoutStatus.tvPurchaseDate.text =
                purchaseDate?.let { Helpers.convertDateFormat(it) }
        }
        if (!TextUtils.isEmpty(created)) {
            binding.layoutStatus.tvUploadedDate.text =
                created?.let { Helpers.convertDateFormat(it) }
            binding.layoutStatus.tvUploadedDate1.text =
                created?.let { Helpers.convertDateFormat(it) }
        }
        if (!TextUtils.isEmpty("$reward")) {
            // Reward is formatted from its string form for both reward views.
            binding.layoutStatus.tvRewardPoints.text = Helpers.numberFormatter("$reward")
            binding.layoutStatus.tvRewardPoints1.text = Helpers.numberFormatter("$reward")
        }

    }

    /**
     * QR codes take priority; the file strip is built only when the QR list is null or empty.
     */
    private fun InvoiceDetailsModel.addItemToView() {
        when {
            !qrcodes.isNullOrEmpty() -> {
                this.addQrView()
            }
            else -> {
                this.addSpecialView()
            }
        }
    }

    private fun InvoiceDetailsModel.addQrView() {
        qrcodes?.let {
            // The adapter reports its errors back here, and they are shown as a snackbar on the
            // root view.
            SEElectricianRewardsViewInvoiceQRAdapter(it) { error ->
                Helpers.showSnackBar(binding.root, error)
            }.also {
                binding.constraintQr.rvQrCodeList.layoutManager =
                    LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
                binding.constraintQr.rvQrCodeList.hasFixedSize()
                binding.constraintQr.rvQrCodeList.adapter = it
                binding.constraintQr.root.visibility = View.VISIBLE
                // Makes the status section visible along with the QR list.
                binding.layoutStatus.root.visibility = View.VISIBLE
            }
        }
    }

    private fun InvoiceDetailsModel.addSpecialView() {
        // The count must be stored before any child is clicked, because updateCommonViews reads
        // this tag as an Int; null invoices store 0.
        binding.txtCount.tag = invoices?.size ?: 0
        // Each endpoint gets its own child view. The extension check ignores case, so "scan.JPG"
        // loads as an image. An endpoint with any other extension still gets a child, but no image
        // and no click listener.
        invoices?.forEachIndexed { index, endPoint ->

            val viewBinding = addChildViewToLinearLayout()
            when {
                endPoint.endsWith(".png", true) || endPoint.endsWith(".jpg", true) || endPoint.endsWith(".jpeg", true) -> {
                    loadImage(endPoint, index, viewBinding)
                }
                endPoint.endsWith(".pdf", true) -> {
                    loadPDF(endPoint, index, viewBinding)
                }
            }

            //select the first item
            if (index == 0) {
                // Clicking the first child runs its listener, which sets linearLayout.tag to 0 and
                // loads that file into the main view.
                viewBinding.root.performClick()
            }
        }


        binding.txtStartArrow.setOnClickListener {
            // Moves one step back; at index 0 this gives -1, so the click is ignored.
            val tag = (binding.linearLayout.tag as Int).minus(1)

            if (tag >= 0) {
                binding.linearLayout.getChildAt(tag).performClick()
            }
        }

        binding.txtEndArrow.setOnClickListener {
            // Moves one step forward; with 3 children and tag 2, tag + 1 is 3 and is ignored.
            val tag = (binding.linearLayout.tag as Int)

            if ((tag + 1) < binding.linearLayout.childCount) {
                binding.linearLayout.getChildAt(tag + 1).performClick()
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private fun updateSelectedViewCount() {
        val count = binding.txtCount.tag as Int
        val position: Int = binding.linearLayout.tag as Int
        // The index is zero-based, so position 1 with count 3 shows "2/3".
        binding.txtCount.text = "${position.plus(1)}/$count"
    }

    private fun updateSelectedViewUI() {
        val position: Int = binding.linearLayout.tag as Int
        // Only the selected child's border is visible; all others are hidden.
        binding.linearLayout.children.forEachIndexed { index, _ ->
            if (position == index) {
                binding.linearLayout.getChildAt(index).findViewById<View>(R.id.border).visibility = View.VISIBLE
            } else {
                binding.linearLayout.getChildAt(index).findViewById<View>(R.id.border).visibility = View.GONE
            }
        }

    }

    private fun updateCommonViews(index: Int) {
        // The tag must be set first, because the three update methods after it read it.
        binding.linearLayout.tag = index
        updateSelectedViewCount()
        updateSelectedViewUI()
        updateLeftRightNav()
        checkInternet()
    }

    private fun updateLeftRightNav() {
        val count = binding.txtCount.tag as Int
        //setVisibility Of LEFT AND RIGHT NAV
        if (count <= 1) {
            binding.txtStartArrow.visibility = View.GONE
            binding.txtEndArrow.visibility = View.GONE
        } else {
            val position: Int = binding.linearLayout.tag as Int
            when (position) {
                0 -> {
                    binding.txtStartArrow.visibility = View.GONE
                    binding.txtEndArrow.visibility = View.VISIBLE
                }
                count.minus(1) -> {
                    binding.txtStartArrow.visibility = View.VISIBLE
                    binding.txtEndArrow.visibility = View.GONE
                }
                else -> {
                    binding.txtStartArrow.visibility = View.VISIBLE
                    binding.txtEndArrow.visibility = View.VISIBLE
                }
            }
        }

    }

    private fun addChildViewToLinearLayout(): SeelectricianrewardsViewInvoiceImageviewBinding {
        val inflater = LayoutInflater.from(binding.linearLayout.context)
        // Inflated without attaching, so the layout params come from the parent; the next line
        // adds the view explicitly.
        val childBinding = SeelectricianrewardsViewInvoiceImageviewBinding.inflate(
            inflater,
            binding.linearLayout, false
        )
        binding.linearLayout.addView(childBinding.root)
        return childBinding
    }


    private fun loadImage(
        endPoint: String,
        index: Int,
        viewBinding: SeelectricianrewardsViewInvoiceImageviewBinding
    ) {
        // Fills the thumbnail; the full-size load happens only when this child is clicked.
        GlideApp.with(viewBinding.root.context).load(Helpers.getGlideUrl(endPoint))
            .into(viewBinding.img)

        // Shows the zoomable image in place of the PDF view and keeps the loader visible until
        // Glide reports success or failure.
        viewBinding.root.setOnClickListener {
            binding.imgZoomable.visibility = View.VISIBLE
            binding.ivPdf.visibility = View.GONE

            showLoader()
            //Load the content
            GlideApp.with(binding.imgZoomable.context)
                .load(Helpers.getGlideUrl(endPoint))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Hides the loader and shows a generic error; returning false lets Glide
                        // still handle the target as usual.
                        handleServerIssue()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        hideLoader()
                        return false
                    }
                })
                .into(binding.imgZoomable)

            // Runs right after the load starts, not when it finishes, so the counter and arrows
            // update at once.
            updateCommonViews(index)
        }
    }

    private fun loadPDF(
        endPoint: String,
        index: Int,
        viewBinding: SeelectricianrewardsViewInvoiceImageviewBinding
    ) {

        // PDF thumbnails always show a fixed PDF icon instead of rendering a page.
        viewBinding.img.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.seelectricianrewards_pdf_ic
            )
        )

        viewBinding.root.setOnClickListener {
            binding.imgZoomable.visibility = View.GONE
            binding.ivPdf.visibility = View.VISIBLE
            // A file already cached for this endpoint is reused without downloading it again.
            checkLocaleFileORDownload(endPoint)
            updateCommonViews(index)
        }
    }

    private fun checkLocaleFileORDownload(endPoint: String) {

        // downloadPDF resolves the same path, so the file checked here is the same file written
        // there.
        val rootPath =
            "${Helpers.getTempPDFStorageFilePath(requireContext())}"
        val toBeWriteFile = resolveTempPdfFile(rootPath, endPoint)
        // An endpoint whose resolved path falls outside the temp directory is never downloaded and
        // shows the generic error.
        if (toBeWriteFile == null) {
            handleServerIssue()
            return
        }
        if (toBeWriteFile.exists()) {
            viewPdf(toBeWriteFile)
        } else {
            // Any exception in the download coroutine, including Glide's get() failing or the
            // requireNotNull check, is posted back to the main thread to hide the loader and show
            // the error.
            val exception = CoroutineExceptionHandler { _, _ ->
                lifecycleScope.launch(Dispatchers.Main) { handleServerIssue() }
            }
            showLoader()
            // The fetch runs on IO, and the callback runs on Main to hide the loader and render
            // the file.
            downloadPDF(
                endPoint,
                Dispatchers.IO,
                Dispatchers.Main,
                exception
            ) {
                hideLoader()
                viewPdf(it)
            }
        }


    }

    private fun checkInternet() {
        // Checked on every selection: when offline, the status and content sections are hidden and
        // the offline message is shown instead.
        if (Helpers.isInternetAvailable(binding.root.context)) {
            hideNoInternet()
        } else
            showNoInternet(
                getString(R.string.seelectricianrewards_no_internet),
                getString(R.string.seelectricianrewards_please_check_internet_connection)
            )

    }

    private fun showLoader() {
        // Changes visibility only when the loader is currently gone.
        if (binding.progressBar.isGone)
            binding.progressBar.visibility = View.VISIBLE
    }

    internal fun hideLoader() {
        binding.progressBar.visibility = View.GONE
    }

    private fun showNoInternet(title: String, msg: String) {

        binding.noInternetLayout.tvNoInternet.text = title
        binding.noInternetLayout.tvInternetMsg.text = msg
        binding.noInternetLayout.constraintBlankScreen.visibility = View.VISIBLE
        binding.noInternetLayout.constraintNoInternetLayout.visibility = View.VISIBLE
        binding.layoutStatus.root.visibility = View.GONE
        binding.contraintSpecial.visibility = View.GONE

        // Retry clicks the currently selected child again, which reloads it and runs the internet
        // check again through updateCommonViews.
        binding.noInternetLayout.tvRetry.setOnClickListener {
            val position: Int = binding.linearLayout.tag as Int
            binding.linearLayout.getChildAt(position).performClick()
        }
    }

    private fun hideNoInternet() {
        binding.noInternetLayout.constraintBlankScreen.visibility = View.GONE
        binding.noInternetLayout.constraintNoInternetLayout.visibility = View.GONE
        binding.layoutStatus.root.visibility = View.VISIBLE
        binding.contraintSpecial.visibility = View.VISIBLE

    }

    private fun downloadPDF(
        endPoint: String,
        dispatcherIO: CoroutineDispatcher,
        dispatcherMain: CoroutineDispatcher,
        exceptionHandler: CoroutineExceptionHandler,
        function: (File) -> Unit
    ) {
        // Launched in lifecycleScope, so the download is cancelled when the fragment's lifecycle
        // is destroyed.
        lifecycleScope.launch(dispatcherIO + exceptionHandler) {

            val rootPath =
                "${Helpers.getTempPDFStorageFilePath(binding.root.context)}"
            val targetFile = requireNotNull(resolveTempPdfFile(rootPath, endPoint))
            // submit().get() blocks until Glide has fetched the file, which is why this runs on
            // the IO dispatcher; the downloaded file is then renamed to the target path.
            val file = GlideApp.with(binding.root.context).asFile()
                .load(Helpers.getGlideUrl(endPoint)).submit().get()
            if (file != null) {
                val rootDir = File(rootPath)
                if (!rootDir.exists()) {
                    rootDir.mkdirs()
                }
                // Endpoints with subfolders need their parent directories created; for example
                // "a/b/c.pdf" becomes rootPath/a/b/c.pdf.
                targetFile.parentFile?.mkdirs()
                file.renameTo(targetFile)
                //Switch back to UI Thread
                withContext(dispatcherMain) {
                    // The callback touches views, so it runs on the main dispatcher.
                    function(targetFile)
                }
            }

        }
    }

    private fun resolveTempPdfFile(rootPath: String, endPoint: String): File? {
        // Canonical paths resolve ".." and symbolic links, and the target must start with the base
        // path plus a separator. So "../x.pdf" returns null, as do the base directory itself and a
        // sibling such as base "/t/pdfs" with target "/t/pdfs2/x".
        val base = File(rootPath).canonicalFile
        val target = File(base, endPoint).canonicalFile
        return if (target.path.startsWith(base.path + File.separator)) target else null
    }

    internal fun handleServerIssue() {
        // The loader is always hidden before the error is shown, so a failed load never leaves the
        // spinner running.
        hideLoader()
        Helpers.showSnackBar(binding.root, getString(R.string.seelectricianrewards_something_went_wrong))
    }

    private fun viewPdf(file: File) {
        // Pages render on the Default dispatcher at 1080 quality with zoom enabled, inside ivPdf,
        // and rendering follows this fragment's lifecycleScope.
        PdfViewer.Builder(binding.ivPdf, lifecycleScope)
            .setZoomEnabled(true)
            .quality(PdfPageQuality.QUALITY_1080)
            .setRenderDispatcher(Dispatchers.Default)
            .build().load(file)
    }

    private fun TextView.setSpannableTextWithColor(
        resourceId: Int,
        remarksNotes: String?,
        color: Int
    ) {
        // Formats the resource with the note as its argument; a null note is formatted as text,
        // and no span is applied to it.
        val text = getString(resourceId, remarksNotes)
        setText(text, TextView.BufferType.SPANNABLE)
        val spannable: Spannable = this.text as Spannable
        if (remarksNotes != null) {
            // Colours the first place the note appears in the formatted text. For example, a
            // 6-character note found at index 9 is coloured from 9 to 15. The exclusive flags mean
            // text added later at either edge is not coloured.
            val start: Int = text.indexOf(remarksNotes, ignoreCase = false)
            spannable.setSpan(
                ForegroundColorSpan(color),
                start, start + remarksNotes.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
