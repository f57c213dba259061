package com.welvibex.torvaTro.projects.cartdetails

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.CREATE
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.DELETE
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.DOWNLOAD
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.RENAME
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.EASY_LABEL
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.QUOTE
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.QUOTE_FILES
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.base.model.SPIMClientDetails
import com.welvibex.torvaTro.kinvey.loge
import com.welvibex.torvaTro.projects.EasyLabelManager
import com.welvibex.torvaTro.projects.QuoteInfo
import com.welvibex.torvaTro.projects.QuoteManager
import com.welvibex.torvaTro.projects.QuoteManager.QuoteFileState.DONE
import com.welvibex.torvaTro.projects.QuoteManager.QuoteFileState.LOADING
import com.welvibex.torvaTro.service.SyncCatalogWorkManager
import com.welvibex.torvaTro.utils.getSydalioBoldString
import com.welvibex.torvaTro.utils.so
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.DialogRenameQuoteBinding
import com.welvibex.qrcode.tocase.databinding.FragmentCartDetailsBinding
import com.se.module.seequotev2.helper.launcher.SEEQuoteV2EQError
import com.se.module.seequotev2.helper.launcher.SEEQuoteV2EQException
import com.se.module.seequotev2.model.quote.Quote
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CartDetailsFragment : BaseFragment<FragmentCartDetailsBinding>(), CartDetailsMVPView {

    private var activeQuote: ProjectQuote? = null
    @Inject
    lateinit var cartDetailsPresenter: CartDetailsPresenter
    private var fileStatusUpdateHandler: ((Any?) -> Boolean)? = null
    private lateinit var cart: Cart

    // <editor-fold desc="Constructor">

    companion object {
        /**
         * customerList may be null, and projectType defaults to an empty string.
         */
        fun newInstance(
                item: Cart,
                customerList: ArrayList<SPIMClientDetails>?,
                projectType: String? = ""
        ): CartDetailsFragment {
            val fragment = CartDetailsFragment()
            val args = Bundle()
            args.putParcelable("item", item)
            args.putParcelableArrayList("customer_list", customerList)
            args.putString("key_project_type", projectType)
            fragment.arguments = args
            return fragment
        }
    }
    // </editor-fold>

    // <editor-fold desc="Actions (delete)">

    private fun deleteQuotePDFFile(quote: ProjectQuote) =
            handleQuoteDeleteAction(quote, "pdf", QuoteManager::getLocalDesignQuotePdfFile)

    private fun deleteQuoteXLSFile(quote: ProjectQuote) =
            handleQuoteDeleteAction(quote, "xls", QuoteManager::getLocalDesignQuoteXlsFile)

    private fun handleQuoteDeleteAction(quote: ProjectQuote, ext: String, fileProvider: (String) -> File?) {
        // Stored so the migration and edit callbacks act on this quote.
        activeQuote = quote
        // Deletes only when the provider returns a file that exists; a null result or a missing
        // file skips deletion but still flushes and tracks.
        fileProvider(quote.get_id())?.let { if (it.exists()) it else null }?.delete()
        flushCart()
        trackEvent(QUOTE_FILES, DELETE, "${quote.get_id()} - $ext")
        Analytics55.logEvent(A55Event.QuoteFileDelete(quote.get_id(), ext))
    }
    //</editor-fold>

    //<editor-fold desc="Actions (download)">

    private fun handleQuoteFileAction(
            quote: ProjectQuote,
            stateProvider: (String) -> QuoteManager.QuoteFileState?,
            generateAction: (Context, ProjectQuote, String) -> Unit,
            loadAction: (ProjectQuote) -> Unit,
            onDoneAction: (ProjectQuote) -> Unit,
            onDownloadedCompleteAction: ProjectQuote.() -> Unit,
            ext: String
    ) {
        activeQuote = quote
        checkPermission(WRITE_EXTERNAL_STORAGE) {
            // A denied permission is mapped to a null state, so it shows the same permission toast
            // as a quote with no known file state.
            when (if (it) stateProvider(quote.get_id()) else null) {
                null -> toast(R.string.documents_error_need_permission)
                DONE -> onDoneAction(quote)
                LOADING -> checkQuotesKillSwitch {
                    // Checked on each status update; it returns false for any other object or
                    // until this quote's file is DONE, and only then runs the completion action.
                    fileStatusUpdateHandler = { o ->
                        if (o != quote || stateProvider(quote.get_id()) != DONE) false
                        else quote.onDownloadedCompleteAction().so(true)
                    }
                    when {
                        // MEA quotes are generated on the device, while eDesign and eDesign V2
                        // quotes are loaded; other quote types start nothing but are still
                        // tracked.
                        quote.isMeaQuote() -> generateAction(requireActivity(), quote, quote.get_id())
                        quote.isEDesignQuote() || quote.isEDesignV2Quote() -> loadAction(quote)
                    }
                    trackEvent(QUOTE_FILES, DOWNLOAD, "${quote.get_id()} - $ext")
                    Analytics55.logEvent(A55Event.QuoteFileDownload(quote.get_id(), ext))
                }
                else -> Unit
            }
        }
    }

    //</editor-fold>

    //<editor-fold desc="Quote actions">

    private fun renameQuote(quote: ProjectQuote) {
        val dialogBinding = DialogRenameQuoteBinding.inflate(layoutInflater)
        val dialogView = dialogBinding.root
        val input = dialogBinding.renameQuoteEditText
        val dialogBuilder = AlertDialog.Builder(requireContext()).apply {
            setTitle(getSydalioBoldString(R.string.rename))
                    .setView(dialogView)
                    .setPositiveButton(getSydalioBoldString(R.string.okButton)) { _, _ ->
                        renameQuote(quote, input.text)
                    }
                    .setNegativeButton(getSydalioBoldString(R.string.cancel)) { _, _ -> }
        }
        // The dialog is shown before the listener is attached because getButton returns the
        // positive button only after show.
        val dialog = dialogBuilder.create()
        dialog.show()
        input.setWarning(R.string.project_name_format_warning)
        input.afterTextChanged { text ->
            val isEmpty = text?.isBlank() ?: false
            val isInvalid = text?.trim()?.let {
                // Allows ASCII letters, digits, parentheses, space, hyphen, underscore and slash,
                // the Cyrillic, Thai and Latin Extended blocks, plus the characters from the
                // Vietnamese resource pattern.
                !Regex("^[a-zA-Z0-9() \\-_/\\u0400-\\u04FF \\-_/\\u0E00-\\u0E7F \\-_/\\u0100-\\u024F \\-/{${getString(R.string.mysa_vietnam_regex)}}]*$").matches(it)
            } ?: true || (text?.length?.let { it !in 1..25 }) ?: true
            input.showWarning(isEmpty || isInvalid)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = !isEmpty && !isInvalid
        }
        // Set after the listener is attached, so the current name is validated and the OK button
        // state is set at once.
        input.setText(quote.getName())
        input.disableEmoji()
    }

    private fun renameQuote(quote: ProjectQuote, newName: String) {
        trackEvent(QUOTE, RENAME, quote.get_id())
        Analytics55.logEvent(A55Event.QuoteRename(quote.get_id()))
        quote.setName(newName)
        cartDetailsPresenter.updateQuote(cart, quote)
        // Resets failed quotes so the renamed quote is retried in the quick sync.
        SyncCatalogWorkManager.quickSyncLabelAndQuote(requireActivity(), resetFailedQuotes = true)
    }

    private fun removeQuoteFromCart(quote: ProjectQuote) {
        cartDetailsPresenter.removeQuote(cart, quote)
        trackEvent(QUOTE, DELETE, quote.get_id())
        Analytics55.logEvent(A55Event.QuoteDelete(quote.get_id()))
        SyncCatalogWorkManager.quickSyncLabelAndQuote(requireActivity(), resetFailedQuotes = true)
    }

    //</editor-fold>

    //<editor-fold desc="Callbacks">

    private fun migrateQuote() {
        showDialog(getSydalioString(R.string.quote_needs_migration_title), getSydalioString(R.string.quote_needs_migration_message), getSydalioString(R.string.okButton), {
            activeQuote?.let {
                // Reopens the editor on the stored quote; does nothing if no quote was selected.
                QuoteManager.editQuote(requireActivity(), it, ::onQuoteEditSuccess, ::onQuoteEditError)
            }
        }, getSydalioString(R.string.cancel), null)
    }

    private fun onQuoteEditSuccess(quoteInfo: QuoteInfo) {
        activeQuote?.let { quote ->
            quote.setContents(quoteInfo.getContents())
            quote.setVersion(quoteInfo.version)
            cartDetailsPresenter.updateQuote(cart, quote)
            SyncCatalogWorkManager.quickSyncLabelAndQuote(requireActivity(), resetFailedQuotes = true)
        }
    }

    /**
     * Stores the edited quote as Gson JSON, unlike the QuoteInfo overload, which also sets the
     * version and starts a sync.
     */
    private fun onQuoteEditSuccess(quote: Quote, id: String) {
        activeQuote?.let {
            val quoteString = TorvaTroApplication.instance.gson.toJson(quote)
            it.setContents(quoteString)
            cartDetailsPresenter.updateQuote(cart, it)
        }
    }

    private fun onQuoteEditError(throwable: Throwable, id: String? = null) {
        // Only an incompatible quotation offers migration; every other error just produces a debug
        // toast.
        if (throwable is SEEQuoteV2EQException && throwable.error == SEEQuoteV2EQError.NOT_COMPATIBLE_QUOTATION) {
            migrateQuote()
        } else {
            toastDebug(if (throwable is SEEQuoteV2EQException) throwable.error.message else throwable.toString())
        }
    }

    //</editor-fold>

    //<editor-fold desc="Easy Label">

    private fun createEasyLabel() {
        trackEvent(EASY_LABEL, CREATE)
        EasyLabelManager.createEasyLabel(requireActivity(), getUser().getCountryCode(), { easyLabel ->
            showProgress(true)
            // Links the new label to this cart before it is saved and synced.
            easyLabel.setProjectId(cart.get_id())
            cartDetailsPresenter.createEasyLabel(cart, easyLabel, easyLabel.getInfoImageFile(requireContext()))
            SyncCatalogWorkManager.quickSyncLabelAndQuote(requireActivity(), refresh = true)
        }, { e ->
            loge("createEasyLabel", e)
        }, {
            backToProjectList()
        }, cart.getName())
    }

    //</editor-fold>

    // Retries going back a few times while the fragment manager has its state saved.
    private fun backToProjectList() {
        CoroutineScope(Dispatchers.Main).launch {
            // Up to three checks, 500 ms apart; if the state is still saved after about 1.5 s, an
            // error toast is shown.
            for (i in 0..2) {
                // Navigating back is deferred while the state is saved, since fragment
                // transactions are not allowed after that point.
                if (requireActivity().supportFragmentManager.isStateSaved) {
                    delay(500)
                } else {
                    requireActivity().onBackPressed()
                    return@launch
                }
            }
            toast(R.string.smth_went_wrong_try_again)
        }
    }
}
