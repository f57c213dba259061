/*
 * Shows a list of Document rows with an icon, a name, a type-and-size line and a download-status
 * icon. Tapping a row opens the document, and the row's options button opens a popup to download,
 * share or delete it. When a document's access level is "Only Colleagues", view, download and
 * share first show a yes/no warning dialog. The document and the chosen action travel in the
 * dialog's Bundle, and this adapter is registered as the dialog's callback, so a "yes" comes back
 * to onPositiveBtnClick and is forwarded to docOptionsCallback.
 */
package com.se.module.seinstalledbase.ui.screens.documents

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseDialogCallback
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseDocMenuOptionsCallback
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseNavCallback
import com.se.module.seinstalledbase.databinding.SeinstalledbaseItemDocumentBinding
import com.se.module.seinstalledbase.models.Document
import com.se.module.seinstalledbase.models.DocumentAction
import com.se.module.seinstalledbase.models.UIDialog
import com.se.module.seinstalledbase.ui.base.BaseRecyclerViewAdapter
import com.se.module.seinstalledbase.ui.base.BaseSEInstalledBaseActivity
import com.se.module.seinstalledbase.ui.components.SEInstalledBaseDialog
import com.se.module.seinstalledbase.utils.getFile
import java.util.Locale

/**
 * The adapter is itself an SEInstalledBaseDialogCallback so that restriction dialogs opened from
 * any row report back here. The separate dialogCallback is only handed on for delete.
 */
class DocumentAdapter (
    private var isSearchResult: Boolean = false,
    val navCallback: SEInstalledBaseNavCallback? = null,
    val docOptionsCallback: SEInstalledBaseDocMenuOptionsCallback? = null,
    val dialogCallback: SEInstalledBaseDialogCallback,
) : BaseRecyclerViewAdapter<Document, DocumentAdapter.DocumentViewHolder>(), SEInstalledBaseDialogCallback {

    var isSearchResultType: Boolean
        get() = isSearchResult
        set(value) {
            isSearchResult = value
        }

    inner class DocumentViewHolder(
        val binding: SeinstalledbaseItemDocumentBinding
    ) : BaseViewHolder<Document>(binding) {

        init {
            // The listener is set once per holder, not in bind, so it looks up the item from the
            // current adapterPosition when the click happens rather than keeping a bound item.
            binding.layoutDocumentItem.setOnClickListener {
                val context = binding.layoutDocumentItem.context
                val position = adapterPosition
                // NO_POSITION means the row is not tied to a data position at the moment, for
                // example while it is being removed; returning avoids indexing data with -1.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = data[position]
                // Both sides are lowercased, so "ONLY COLLEAGUES" and "only colleagues" both take
                // the dialog path. Any other value, including an empty one, goes straight to the
                // callback.
                if (item.accessLevel.lowercase() == "Only Colleagues".lowercase()) {
                    docShareRestrictionDialog(context, DocumentAction.VIEW_DOCUMENT, item)
                } else {
                    docOptionsCallback?.onDocViewOptionClick(item)
                }
            }
        }

        private fun showDocumentOptions(viewDocumentOptions: View, item: Document) {
            val context = viewDocumentOptions.context
            PopupMenu(binding.root.context, viewDocumentOptions).apply {
                menuInflater.inflate(R.menu.seinstalledbase_documents_menu, menu)
                //Hide the download option if the file is already stored locally
                val file = itemView.context.getFile(item)
                if (file.exists()) {
                    menu.removeItem(R.id.menu_action_download)
                }

                // Returning true marks every click as handled, including ids that match no branch.
                setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.menu_action_download -> {
                            if (item.accessLevel.lowercase() == "Only Colleagues".lowercase()) {
                                docShareRestrictionDialog(context, DocumentAction.DOWNLOAD_DOCUMENT, item)
                            } else {
                                docOptionsCallback?.onDocDownloadOptionClick(DocumentAction.DOWNLOAD_DOCUMENT, item)
                            }
                        }
                        R.id.menu_action_share -> {
                            if (item.accessLevel.lowercase() == "Only Colleagues".lowercase()) {
                                docShareRestrictionDialog(context, DocumentAction.SHARE_DOCUMENT, item)
                            } else {
                                docOptionsCallback?.onDocShareOptionClick(item)
                            }
                        }
                        // Delete is never gated by the access level and receives the constructor's
                        // dialogCallback rather than this adapter.
                        R.id.menu_action_delete -> {
                            docOptionsCallback?.onDocDeleteOptionClick(item, dialogCallback)
                        }
                    }
                    true
                }
            }.show()
        }

        /**
         * The cast requires navCallback to be a BaseSEInstalledBaseActivity. A null or any other
         * type throws before a dialog is shown, because its fragment manager is needed.
         */
        private fun docShareRestrictionDialog(context: Context, documentAction: DocumentAction, document: Document) {
            val activity = navCallback as BaseSEInstalledBaseActivity

            val docShareDialog = UIDialog(
                message = context.resources.getString(
                    R.string.seinstalledbase_doc_share_restriction_msg
                ),
                negativeBtnText = context.resources.getString(
                    R.string.seinstalledbase_negative_btn_no
                ),
                positiveBtnText = context.resources.getString(
                    R.string.seinstalledbase_positive_btn_yes
                ),
                iconRes = R.drawable.ic_warning,
                contentAlignment = Gravity.CENTER
            )

            // These keys must match the ones read in onPositiveBtnClick. Otherwise the confirmed
            // action resolves to null and nothing happens.
            val data = Bundle().apply {
                putParcelable("document", document)
                putParcelable("documentAction", documentAction)
            }

            val dialogFragment = SEInstalledBaseDialog.newInstance(
                docShareDialog, "DocumentShareRestrictionConfirmation",
                data
            )
            dialogFragment.show(
                activity.supportFragmentManager,
                "DocumentShareRestrictionConfirmation"
            )
            // Not cancelable, so the dialog closes only through its yes or no button.
            dialogFragment.isCancelable = false
            // Registering the adapter is what routes the "yes" press, with the Bundle, to
            // onPositiveBtnClick.
            dialogFragment.setOnDialogCallback(this@DocumentAdapter)
        }

        override fun bind(item: Document) {
            // Used as the label only when fileName is blank.
            var file: String = itemView.context.resources.getString(
                R.string.seinstalledbase_asset_lbl_unknown
            )
            val docCardFormat: String = itemView.context.resources.getString(
                R.string.seinstalledbase_doc_card_type_size_template
            )
            val documentType: String = itemView.context.resources.getString(item.documentType)
            val size = item.metadata.size

            binding.imgDocument.setImageResource(item.fileIcon)

            val localFile = itemView.context.getFile(item)
            // A local file always wins. Otherwise the item's own status icon is used, and a null
            // status falls back to the not-downloaded icon.
            val downloadStatusIcon = if (localFile.exists()) {
                R.drawable.ic_document_status_downloaded
            } else item.documentDownloadStatus ?: R.drawable.ic_document_status_not_downloaded

            downloadStatusIcon?.let {
                binding.imgDocumentDownloadStatus.setImageResource(it)
            }

            binding.txtDocumentLabel.text = item.fileName.ifBlank { file }
            // The size is uppercased in the default locale before filling the template, e.g. "1.2
            // mb" becomes "1.2 MB".
            binding.txtDocumentType.text = String.format(docCardFormat, documentType, size.uppercase(Locale.getDefault()))

            // This listener is reassigned on every bind so a recycled row opens the menu for the
            // item it now shows.
            binding.viewDocumentOptions.setOnClickListener{
                showDocumentOptions(it,item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<Document> {
        val inflater = LayoutInflater.from(parent.context)
        // The view is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        return DocumentViewHolder(
            SeinstalledbaseItemDocumentBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }


    /**
     * A null Bundle or a missing key yields null here. A null action falls to the empty else
     * branch, and a null document skips the callback.
     */
    override fun onPositiveBtnClick(dialogSimpleClassName: String?, additionalData: Bundle?) {
        val document = additionalData?.let {
            BundleCompat.getParcelable(
                it,
                "document",
                Document::class.java
            )
        }
        val documentAction = additionalData?.let {
            BundleCompat.getParcelable(
                it,
                "documentAction",
                DocumentAction::class.java
            )
        }
        // Each confirmed action calls the same docOptionsCallback method as the unrestricted path
        // does.
        when (documentAction) {
            DocumentAction.DOWNLOAD_DOCUMENT -> {
                document?.let {
                    docOptionsCallback?.onDocDownloadOptionClick(documentAction, it)
                }
            }

            DocumentAction.SHARE_DOCUMENT -> {
                document?.let {
                    docOptionsCallback?.onDocShareOptionClick(it)
                }
            }

            DocumentAction.VIEW_DOCUMENT -> {
                document?.let {
                    docOptionsCallback?.onDocViewOptionClick(document)
                }
            }

            else -> {}
        }
    }

    override fun onNegativeBtnClick(dialogSimpleClassName: String?, additionalData: Bundle?) {
        //NO Action
    }
}
