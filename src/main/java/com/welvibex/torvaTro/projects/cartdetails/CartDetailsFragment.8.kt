package com.welvibex.torvaTro.projects.cartdetails

import android.Manifest.permission
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.telbelia.FileDownloadInfo
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartDocumentFile
import com.welvibex.torvaTro.base.model.CartFile
import com.welvibex.torvaTro.base.model.DocumentFile
import com.welvibex.torvaTro.base.model.EasyLabel
import com.welvibex.torvaTro.base.model.SPIMClientDetails
import com.welvibex.torvaTro.base.model.network.DealersInfo
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.download.DownloadFileManager
import com.welvibex.torvaTro.download.DownloadableFile
import com.welvibex.torvaTro.kinvey.loge
import com.welvibex.torvaTro.projects.EasyLabelManager
import com.welvibex.torvaTro.projects.cartdetails.cartRetailers.CartRetailersActivity
import com.welvibex.torvaTro.service.SyncCatalogWorkManager
import com.welvibex.torvaTro.utils.EasyLabelUtils
import com.welvibex.torvaTro.utils.canHandle
import com.welvibex.torvaTro.utils.getSydalioBoldString
import com.welvibex.torvaTro.utils.getMime
import com.welvibex.torvaTro.utils.toPriceString
import com.welvibex.torvaTro.utils.toastLong
import com.welvibex.torvaTro.widget.MaterialEditText
import com.welvibex.torvaTro.widget.NavigationPoint
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentCartDetailsBinding
import javax.inject.Inject

class CartDetailsFragment : BaseFragment<FragmentCartDetailsBinding>(), CartDetailsMVPView {

    companion object {
        /**
         * projectType defaults to "", and customerList may be null in the arguments.
         */
        fun newInstance(item: Cart, customerList: ArrayList<SPIMClientDetails>?, projectType: String? = ""): CartDetailsFragment {
            val fragment = CartDetailsFragment()
            val bundle = Bundle()
            bundle.putParcelable("item", item)
            bundle.putParcelableArrayList("customer_list", customerList)
            bundle.putString("key_project_type", projectType)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var cartDetailsPresenter: CartDetailsPresenter

    private lateinit var cart : Cart
    private lateinit var downloadHelper: DownloadFileManager<DownloadableFile>
    // Handles the result of a pending easy label image download; returns true when it was consumed
    private var fileStatusUpdateHandler: ((Any) -> Boolean)? = null
    private lateinit var easyLabels: List<EasyLabel>

    private fun openEasyLabel(easyLabel: EasyLabel) {
        // A label whose image must first be downloaded is opened only by the download handler,
        // never by the editor directly.
        if (easyLabel.isNeedToDownloadImageFile) {
            downloadEasyLabelImageFile(easyLabel)
        } else {
            trackEvent(Category.EASY_LABEL, Action.VIEW, easyLabel._id)
            EasyLabelManager.editEasyLabelWithProjectName(
                requireActivity(),
                easyLabel,
                {
                    val updatedEasyLabel = easyLabel.copy(body = EasyLabelUtils.serializeEasyLabelProject(it))
                    // Persists the edited body, then starts a quick sync so the change reaches the
                    // server.
                    cartDetailsPresenter.updateEasyLabel(cart, updatedEasyLabel, updatedEasyLabel.getInfoImageFile(requireContext()))
                    SyncCatalogWorkManager.quickSyncLabelAndQuote(requireActivity(), true)
                },
                {
                    loge("openEasyLabel", it)
                    // After an edit failure, a still-pending image upload is retried with progress
                    // shown.
                    if (easyLabel.isNeedToUploadImageFile) {
                        showProgress(true)
                        cartDetailsPresenter.uploadEasyLabelFile(cart, easyLabel, easyLabel.getInfoImageFile(requireContext()))
                    }
                },
                cart.name)
        }
    }

    private fun downloadEasyLabelImageFile(easyLabel: EasyLabel, isNeedToOpenOverview: Boolean = false) {
        // An unparsable body returns before any handler is set or download is started.
        val easyLabelProject = EasyLabelUtils.parseEasyLabelProject(easyLabel) ?: return
        // Replaces any pending handler, so only the most recent label download is handled. It
        // hides progress, then returns false when the result is not a DocumentFile or its file is
        // missing.
        fileStatusUpdateHandler = {
            showProgress(false)
            when (it) {
                is DocumentFile -> {

                    if (it.file.exists()) {
                        val newLabelProject = easyLabelProject.copy(file = it.file)
                        val updatedEasyLabel = easyLabel.copy(body = EasyLabelUtils.serializeEasyLabelProject(newLabelProject))
                        // The body is serialized from a project that references this file, so
                        // deletion comes only after serialization.
                        it.file.delete()
                        // Carries the flag for opening the overview, rather than the editor, once
                        // the update completes.
                        val currentEasyLabelInfo = CurrentEasyLabelInfo(isNeedToOpenOverview, updatedEasyLabel._id)
                        cartDetailsPresenter.updateEasyLabel(cart, updatedEasyLabel, updatedEasyLabel.getInfoImageFile(requireContext()), currentEasyLabelInfo)
                        true
                    } else {
                        false
                    }
                }
                else -> {
                    false
                }
            }
        }
        cartDetailsPresenter.downloadEasyLabelFile(easyLabel.panelPictureFileId)
    }


    override fun downloadFile(fileDownloadInfo: FileDownloadInfo) {
        val file = CartFile(
            fileName = fileDownloadInfo.fileName,
            size = fileDownloadInfo.size.toString()
        )
        // The uri is set after construction, since CartFile carries only name and size.
        val documentFile = CartDocumentFile(file).apply {
            uri = fileDownloadInfo.downloadUrl
        }
        downloadHelper.downloadFile(documentFile)
    }

    private fun openEasyLabelOverview(easyLabel: EasyLabel) {
        if (easyLabel.isNeedToDownloadImageFile) {
            downloadEasyLabelImageFile(easyLabel, true)
        } else {
            trackEvent(Category.EASY_LABEL, Action.OVERVIEW, easyLabel._id)
            EasyLabelManager.openOverview(
                requireActivity(),
                EasyLabelUtils.parseEasyLabelProject(easyLabel),
                {
                },
                { loge("openEasyLabelOverview", it) },
                cart.name)
        }
    }

    private fun renameEasyLabel(easyLabel: EasyLabel) {
        val promptView = layoutInflater.inflate(R.layout.dialog_rename_label, null)
        val editText = promptView.findViewById<MaterialEditText>(R.id.renameLabelEditText)
        val dialog = AlertDialog.Builder(requireContext())
        dialog.setTitle(R.string.rename.getSydalioBoldString())
            .setView(promptView)
            .setPositiveButton(R.string.okButton.getSydalioBoldString()) { _, _ -> renameEasyLabel(easyLabel, editText.text.trim().toString()) }
            .setNegativeButton(R.string.cancel.getSydalioBoldString()) { _, _ -> }
        val alertDialog = dialog.create()
        alertDialog.show()
        editText.setWarning(R.string.project_name_format_warning)
        // The listener is attached after show() because AlertDialog.getButton returns null until
        // the dialog is shown.
        editText.afterTextChanged { editable ->
            val emptyFieldError = editable.isNullOrBlank()
            // Allows ASCII letters, U+00C0 to U+00FF, Ё/ё, Cyrillic А to я, digits, space and . (
            // ) / _ -. An empty text still matches, so emptiness is caught separately.
            val notValidCharactersError = editable?.let { "^[a-zA-Z\u00c0-\u00ff\u0401\u0451\u0410-\u044f0-9 .()/_-]*$".toRegex().matches(it).not() } == true
            val maxValue = 30
            // A null editable has a null length, which is outside the range and so counts as an
            // error. For example, 30 characters pass and 31 disable OK.
            val rangeError = editable?.length !in 1..maxValue
            editText.showWarning(emptyFieldError || notValidCharactersError || rangeError)
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = !emptyFieldError && !notValidCharactersError && !rangeError
        }
        // Set after the listener so the current name is validated and the OK button state is set
        // straight away.
        editText.setText(easyLabel.name)
        editText.disableEmoji()
    }

    private fun renameEasyLabel(easyLabel: EasyLabel, newName: String) {
        trackEvent(Category.EASY_LABEL, Action.RENAME, easyLabel._id)
        // Mutates the caller's label in place before persisting it.
        easyLabel.name = newName
        val updatedProject = EasyLabelUtils.parseEasyLabelProject(easyLabel)?.copy(name = newName)
        easyLabel.body = updatedProject?.let(EasyLabelUtils::serializeEasyLabelProject).toString()
        cartDetailsPresenter.updateEasyLabel(cart, easyLabel, easyLabel.getInfoImageFile(requireContext()))
        SyncCatalogWorkManager.quickSyncLabelAndQuote(requireActivity(), true)
    }

    private fun removeEasyLabel(easyLabel: EasyLabel) {
        trackEvent(Category.EASY_LABEL, Action.DELETE, easyLabel._id)
        // Going through a set also collapses entries that are equal to each other.
        easyLabels = easyLabels.toMutableSet().apply {
            remove(easyLabel)
        }.toList()
        cartDetailsPresenter.removeEasyLabel(cart, easyLabel)
        SyncCatalogWorkManager.quickSyncLabelAndQuote(requireActivity(), true)
    }

    private fun openEasyLabelPDFFile(easyLabel: EasyLabel) {
        checkPermission(permission.WRITE_EXTERNAL_STORAGE) { granted ->
            if (granted) {
                EasyLabelManager.generatePDF(
                    getCatalogActivity(), easyLabel,
                    {
                        // A missing generated file is ignored silently.
                        if (it.exists()) {
                            trackEvent(Category.EASY_LABEL_FILE, Action.VIEW, "${easyLabel._id} - pdf")
                            val openDocumentIntent = Intent(Intent.ACTION_VIEW).apply {
                                // The authority must equal the FileProvider declared as
                                // "<package>.provider"; the read grant lets the viewer open the
                                // content URI.
                                val pdfUri = FileProvider.getUriForFile(
                                    requireContext(),
                                    "${requireActivity().applicationContext.packageName}.provider",
                                    it
                                )
                                setDataAndType(pdfUri, it.getMime())
                                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            }
                            // Checked first because starting an intent that no app handles would
                            // throw ActivityNotFoundException.
                            if (openDocumentIntent.canHandle(requireContext()))
                                requireActivity().startActivity(openDocumentIntent)
                            else
                                requireActivity().toastLong(R.string.no_application_available_to_open_file)
                        }
                    },
                    { loge("openEasyLabelPDFFile", it) },
                    cart.name)
            } else {
                toast(R.string.documents_error_need_permission)
            }
        }
    }

    /**
     * Must be assigned before openDealers, which otherwise throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dealers: List<DealersInfo>

    private fun openDealers() {
        val cartName = "${cart._id} - ${cart.totalPrice.toPriceString(cart.currency, cart.currencyPostfix)}"
        // Product ids across all dealers, joined with "-". For example, A1 and B2 give "A1-B2".
        val extraParams = dealers.flatMap { it.products }.map { it.productId }.joinToString("-")
        trackEvent(Category.BUY_ONLINE, Action.VIEW, cartName, mapOf(12 to extraParams))
        startActivity(CartRetailersActivity.getIntent(requireContext(), dealers))
    }

    private fun openProductsCatalog() {
        (activity as? CatalogActivity)?.navigateTo(NavigationPoint.CATALOG)
    }
}
