package com.welvibex.torvaTro.projects.cartdetails

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartUserFile
import com.welvibex.torvaTro.base.model.EasyLabel
import com.welvibex.torvaTro.base.model.InvoiceHistory
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.base.model.SPIMClientDetails
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.kinvey.loge
import com.welvibex.torvaTro.projects.EasyLabelManager
import com.welvibex.torvaTro.projects.QuoteManager
import com.welvibex.torvaTro.projects.cartdetails.cartEdit.CartEditActivity
import com.welvibex.torvaTro.projects.getMimeImages
import com.welvibex.torvaTro.service.SyncCatalogWorkManager
import com.welvibex.torvaTro.upload.Uploader
import com.welvibex.torvaTro.utils.canHandle
import com.welvibex.torvaTro.utils.getMime
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.toast
import com.welvibex.torvaTro.utils.toastLong
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentCartDetailsBinding
import com.se.module.seequotev2.helper.launcher.SEEQuoteV2EQException
import java.io.File
import java.util.UUID
import javax.inject.Inject

/**
 * Screen for one cart: its quotes, user files and invoice data, driven by CartDetailsPresenter
 * through the CartDetailsMVPView callbacks.
 */
class CartDetailsFragment : BaseFragment<FragmentCartDetailsBinding>(), CartDetailsMVPView {

    private lateinit var quotes: List<ProjectQuote>
    private var userFiles: List<CartUserFile> = emptyList()

    private lateinit var cart: Cart
    private var customerList: ArrayList<SPIMClientDetails> = arrayListOf()

    private var activeQuote: ProjectQuote? = null

    @Inject
    lateinit var cartDetailsPresenter: CartDetailsPresenter

    class CartFilesCountException : Exception("Maximum amount if files reached")

    companion object {
        /**
         * The argument keys "item", "customer_list" and "key_project_type" must match the keys
         * used wherever these arguments are read back.
         */
        fun newInstance(item: Cart, customerList: ArrayList<SPIMClientDetails>, projectType: String = "") =
            CartDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("item", item)
                    putParcelableArrayList("customer_list",customerList)
                    putString("key_project_type", projectType)
                }
            }
    }

    override fun updateInvoice(invoice: InvoiceHistory?) {
            // The cart is pushed to the adapter on every call, so it refreshes even when no
            // invoice is given.
            cartAdapter.setCart(cart=cart)
        if (invoice != null)
            cartAdapter.setInvoiceHistory(invoice)

    }


    /**
     * The "50" and "10" are only inserted into the message text. Any other error falls back to the
     * network error message.
     */
    override fun showUploadFileError(e: Throwable) {
        toast(when (e) {
            is Uploader.UploadFileSizeException -> getSydalioString(R.string.project_user_file_size_limit_exceeded, "sizeLimit",
                "50")
            is CartFilesCountException -> getSydalioString(R.string.project_user_files_count_limit_exceeded, "count", "10")
            else -> getString(R.string.network_error)
        })
    }

    override fun showUploadErrorDialog() {
        val alertDialog = getDialog(getSydalioString(R.string.easy_label_upload_error_title),
            getSydalioString(R.string.easy_label_upload_error_message), getSydalioString(R.string.okButton))
        // getDialog may return null, hence the safe calls. The dialog can only be dismissed with
        // its button.
        alertDialog?.setCanceledOnTouchOutside(false)
        alertDialog?.show()
    }

    override fun flushCart() {
        cartAdapter.flush()

        // The banner shows only in Products mode with at least five quotes. quotes is lateinit, so
        // calling this before it is assigned throws.
        binding.bannerViewProjectDetails.setVisible(cartAdapter.getMode() == CartDetailsAdapter.Mode.Products && quotes.size >= 5)
    }

    private fun createQuote() {
        checkQuotesKillSwitch {
            try {
                trackEvent(AnalyticConstants.Category.QUOTE, AnalyticConstants.Action.CREATE)
                Analytics55.logEvent(A55Event.AddQuoteClick())
                // The name and the creation time each read the clock, so they may differ by a few
                // milliseconds. The id is a fresh random UUID.
                QuoteManager.createQuote(requireActivity(), onSuccess = { seeQuoteInfo ->
                    val quote = ProjectQuote(
                            UUID.randomUUID().toString(),
                            "${getSydalioString(R.string.quote_default_name)} - ${System.currentTimeMillis()}",
                            cart.get_id(),
                            seeQuoteInfo.contents,
                            System.currentTimeMillis(),
                            seeQuoteInfo.version
                    )
                    cartDetailsPresenter.createQuote(cart, quote)
                    SyncCatalogWorkManager.quickSyncLabelAndQuote(requireActivity(), syncQuote = true)
                }, onFailure = {
                    toastDebug(if (it is SEEQuoteV2EQException) it.error.name else it.toString())
                })
            } catch (e: SEEQuoteV2EQException) {
                // The specific exception must be caught before Throwable, so that its error name
                // is shown instead of the generic string.
                toastDebug(e.error.name)
            } catch (e: Throwable) {
                toastDebug(e.toString())
            }
        }
    }

    private fun openQuote(quote: ProjectQuote) {
        checkQuotesKillSwitch {
            // Only MEA and eDesign v2 quotes can be edited here. Any other quote gets an error
            // toast.
            if (quote.isMeaQuote() || quote.isEDesignV2Quote()) {
                // The quote is recorded before the editor launches, while the callbacks are still
                // pending.
                this.activeQuote = quote
                this.trackEvent(AnalyticConstants.Category.QUOTE, AnalyticConstants.Action.VIEW, quote.get_id())
                Analytics55.logEvent(A55Event.QuoteClick(quote.get_id()))
                QuoteManager.editQuote(requireActivity(), quote, this::quoteEditedCallback, this::quoteEditFailedCallback)
            }else{
                toast(R.string.quote_error_created_in_edesign)
            }
        }
    }

    private fun openQuoteOverview(projectQuote: ProjectQuote) {
        checkQuotesKillSwitch {
            activeQuote = projectQuote
            Analytics55.logEvent(A55Event.QuoteOverview(projectQuote.get_id()))
            QuoteManager.quoteOverview(requireActivity(), projectQuote, this::quoteOverviewCallback,this::quoteOverviewFailedCallback)
        }
    }

    /**
     * Throws ClassCastException if the fragment is hosted by any other activity.
     */
    private fun getCatalogActivity() = activity as CatalogActivity

    private fun openInvoiceOverview() {
        Analytics55.logEvent(A55Event.InvoiceOverviewForBrick(bundleOf("source" to "Project Details")))
        getCatalogActivity().rewardManager.openTermsAndCondition(getCatalogActivity(), deepLink = Uri.parse("com.se.module.electricianrewards://convg_projects_invoice_history"))
    }

    private fun uploadInvoices() {
        // Complete data goes straight to the rewards module and closes this screen. Otherwise the
        // edit screen opens with request code 654 so the missing data can be filled in.
        if (validateDataForBrick(cart = cart)) {
            getCatalogActivity().rewardManager.openTermsAndCondition(getCatalogActivity(), deepLink = Uri.parse("com.se.module.electricianrewards://convg_projects_new_invoice"))
            requireActivity().onBackPressed()
        } else {
            startActivityForResult(
                CartEditActivity.newInstance(
                    requireContext(),
                    cart,
                    ArrayList(userFiles),
                    ArrayList(customerList)
                ), 654
            )
        }
    }

    /**
     * Valid only with a non-empty project type name and at least one user file with an image MIME
     * type. Vietnam users also need client details.
     */
    private fun validateDataForBrick(cart: Cart) : Boolean {
        if(getUser().isVietnameUser()){
            //for Vietnam Brickback
            if (cart.getClientDetails() == null) return false
            val projectTypeName = cart.getCustomFieldsMap()?.getProjectTypeName()
            return if (projectTypeName.isNullOrEmpty() || userFiles.isEmpty() || userFiles.filter { getMimeImages().contains(it.getMimeType()) }
                    .isEmpty()) {
                false
            } else {
                true
            }
        }
        else {
            val projectTypeName = cart.getCustomFieldsMap()?.getProjectTypeName()
           return if (projectTypeName.isNullOrEmpty() || userFiles.isEmpty() || userFiles.filter { getMimeImages().contains(it.getMimeType()) }
                    .isEmpty()) {
               false
            } else {
               true
           }
        }
    }

    internal fun openQuotePDFFile(quote: ProjectQuote) {
        // The success action looks the file up again by quote id instead of receiving it.
        handleQuoteFileAction(quote,
                QuoteManager::getPDFFile,
                QuoteManager::generatePDF,
                QuoteManager::generatePDFFailed,
                { openQuoteFile(quote, QuoteManager.getPDFFile(quote.get_id()), "pdf") },
                ::quotePdfFileError, "pdf"
        )
    }

    internal fun openQuoteXLSFile(quote: ProjectQuote) {
        handleQuoteFileAction(quote,
                QuoteManager::getXLSFile,
                QuoteManager::generateXLS,
                QuoteManager::generateXLSFailed,
                { openQuoteFile(quote, QuoteManager.getXLSFile(quote.get_id()), "xls") },
                ::quoteXlsFileError, "xls"
        )
    }

    private fun openQuoteFile(quote: ProjectQuote, file: File?, ext: String) {
        // A null or missing file does nothing, with no toast and no analytics.
        if (file != null && file.exists()) {
            val intent = Intent(Intent.ACTION_VIEW)
            // The authority is the package name plus ".provider" and must match the FileProvider
            // declared in the manifest. The same applies to sharing.
            intent.setDataAndType(FileProvider.getUriForFile(requireContext(), requireActivity().applicationContext.packageName + ".provider", file), file.getMime())
            // Assignment replaces any flags already on the intent. This leaves only the read grant
            // the viewer needs.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            if (intent.canHandle(requireContext())) {
                requireActivity().startActivity(intent)
            } else {
                requireActivity().toastLong(R.string.no_application_available_to_open_file)
            }
            // The view is tracked even when no app could open the file.
            trackEvent(AnalyticConstants.Category.QUOTE_FILES, AnalyticConstants.Action.VIEW, "${quote.get_id()} - $ext")
            Analytics55.logEvent(A55Event.QuoteFileClick(quote.get_id(), ext))
        }
    }

    internal fun shareQuotePDFFile(quote: ProjectQuote) {
        handleQuoteFileAction(quote,
                QuoteManager::getPDFFile,
                QuoteManager::generatePDF,
                QuoteManager::generatePDFFailed,
                { shareQuoteFile(quote, QuoteManager.getPDFFile(quote.get_id()), "pdf") },
                ::quotePdfShareError, "pdf"
        )
    }

    internal fun shareQuoteXLSFile(quote: ProjectQuote) {
        handleQuoteFileAction(quote,
                QuoteManager::getXLSFile,
                QuoteManager::generateXLS,
                QuoteManager::generateXLSFailed,
                { shareQuoteFile(quote, QuoteManager.getXLSFile(quote.get_id()), "xls") },
                ::quoteXlsShareError, "xls"
        )
    }

    private fun shareQuoteFile(quote: ProjectQuote, file: File?, ext: String) {
        // A null or missing file is ignored silently.
        file?.let {
            if (file.exists()) {
                shareFileWithEmailIntent(file, quote.get_id())
                trackEvent(AnalyticConstants.Category.QUOTE_FILES, AnalyticConstants.Action.SHARE, "${quote.get_id()} - $ext")
            }
        }
    }

    private fun shareEasyLabelFile(easyLabel: EasyLabel) {
        // The cart name is passed to the PDF generator together with the label.
        EasyLabelManager.generatePDF(getCatalogActivity(), easyLabel, onSuccess = {
            if (it.exists()) {
                trackEvent(AnalyticConstants.Category.EASY_LABEL_FILE, AnalyticConstants.Action.SHARE, "${easyLabel.get_id()} - pdf")
                shareFileWithEmailIntent(it, easyLabel.get_id())
            }
        }, onFailure = { error ->
            loge("shareEasyLabelFile", error)
        }, cart.getName())
    }


    private fun shareFileWithEmailIntent(file: File, docId: String) {
        val emailIntent = Intent(Intent.ACTION_SEND, Uri.parse("mailto:"))
        emailIntent.type = "text/html"
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, file.getName())
        // NEW_TASK lets the chooser start from the activity context that is passed in.
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        emailIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(requireActivity(), requireActivity().packageName + ".provider", file))


        if (emailIntent.canHandle(requireActivity()))
            requireActivity().startActivity(
                    Intent.createChooser(emailIntent, com.welvibex.torvaTro.utils.getSydalioString(R.string.faq_send_email))
            )
        else requireActivity().toast(R.string.documents_error_no_email_client)
        // Tracking runs even when no email client was found, using the file's actual extension.
        trackEvent(AnalyticConstants.Category.QUOTE_FILES, AnalyticConstants.Action.SHARE, "$docId - ${file.extension}")
    }


}
