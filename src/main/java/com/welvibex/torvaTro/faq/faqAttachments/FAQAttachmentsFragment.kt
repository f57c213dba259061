package com.welvibex.torvaTro.faq.faqAttachments

import android.os.Bundle
import android.view.View
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.model.DocumentFile
import com.welvibex.torvaTro.base.model.FAQDetails
import com.welvibex.torvaTro.download.DownloadFileAnalytics
import com.welvibex.torvaTro.download.DownloadFileAnalytics.FileActions
import com.welvibex.torvaTro.download.DownloadFileFragment
import com.welvibex.torvaTro.download.DownloadableFile
import com.welvibex.torvaTro.faq.FAQType
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentAttachmentListBinding

class FAQAttachmentsFragment :
    DownloadFileFragment<DownloadableFile, FragmentAttachmentListBinding>(FragmentAttachmentListBinding::inflate) {

    private lateinit var adapter: FAQAttachmentsAdapter
    private var faqDetails: FAQDetails? = null
    private lateinit var fragmentBinding: FragmentAttachmentListBinding

    /**
     * Both the file name and the URI string must be non-empty.
     */
    override val validate: (item: DownloadableFile) -> Boolean = { item ->
        !(item.fileName.isEmpty() || item.uri.toString().isEmpty())
    }

    companion object {
        private const val KEY_FAQ_DETAILS = "faq_details"
        private const val KEY_FAQ_TYPE = "faqType"

        fun newInstance(faqDetails: FAQDetails, faqType: FAQType?): FAQAttachmentsFragment {
            val fragment = FAQAttachmentsFragment()
            val bundle = Bundle()
            bundle.putParcelable(KEY_FAQ_DETAILS, faqDetails)
            // The type may be null. A null value gets the generic FAQ title.
            bundle.putSerializable(KEY_FAQ_TYPE, faqType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override val screenName: AnalyticConstants.Page? get() {
        return AnalyticConstants.Page.PAGE_FAQ_ATTACHMENT_LIST
    }

    override val screenCategory1: AnalyticConstants.PageCategory1 get() {
        return AnalyticConstants.PageCategory1.UNDEFINED
    }

    override val screenCategory2: AnalyticConstants.PageCategory2 get() {
        return AnalyticConstants.PageCategory2.UNDEFINED
    }

    override fun getCategory(): AnalyticConstants.Category? {
        return AnalyticConstants.Category.ATTACHMENT
    }

    override fun onFileStatusChanged(documentFile: DownloadableFile) {
        adapter.notifyItemChanged(documentFile)
    }

    /**
     * Any row may start or stop showing progress, so all rows are refreshed.
     */
    override fun currentDownloadingFilesChanged() {
        adapter.notifyDataSetChanged()
    }

    override fun getFileAnalytics(): DownloadFileAnalytics<DownloadableFile> {
        return DownloadFileAnalytics(
            screenName,
            getCategory(),
            { action, file ->
                when (action) {
                    FileActions.Downlod -> DownloadFileAnalytics.AnalyticsInfo(
                        AnalyticConstants.Action.DOWNLOAD,
                        A55Event.AttachmentDownload(file.fileName)
                    )

                    FileActions.View -> DownloadFileAnalytics.AnalyticsInfo(
                        AnalyticConstants.Action.VIEW, A55Event.AttachmentView(
                            file.fileName
                        )
                    )

                    FileActions.Delete -> DownloadFileAnalytics.AnalyticsInfo(
                        AnalyticConstants.Action.DELETE, A55Event.AttachmentDelete(
                            file.fileName
                        )
                    )

                    FileActions.Share -> DownloadFileAnalytics.AnalyticsInfo(
                        AnalyticConstants.Action.SHARE, A55Event.AttachmentShare(file.fileName)
                    )
                }
            }) { file: DownloadableFile ->
            val documentTitle = if (file is DocumentFile) file.parentDocument?.title else null
            (documentTitle
                ?: file.fileName) + " - " + file.ids
        }
    }

    override fun getValidate(): ((item: DownloadableFile) -> Boolean)? {
        return validate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Details are read before the view exists, so onViewCreated can fill the adapter.
        faqDetails = arguments?.getParcelable(KEY_FAQ_DETAILS)
        // The adapter is built once per fragment instance and is reattached whenever the view is
        // recreated.
        adapter = FAQAttachmentsAdapter(downloadFileManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentAttachmentListBinding.bind(view)
        fragmentBinding = binding
        // Identity comparison is enough because enum constants are singletons. A missing or null
        // type goes to the generic title.
        if (arguments?.getSerializable(KEY_FAQ_TYPE) === FAQType.MY_FAVORITE_FAQ) {
            fragmentBinding.faqAttachToolbar.title = getSydalioString(R.string.my_faqs)
        } else {
            fragmentBinding.faqAttachToolbar.title = getSydalioString(R.string.title_FAQ)
        }

        fragmentBinding.faqAttachToolbar.setNavigationIcon(R.drawable.icon_back)
        fragmentBinding.faqAttachToolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        // The details argument and its attachment list must be present, or this throws.
        adapter.setItems(faqDetails?.attachmentList!!)
        fragmentBinding.recyclerView.adapter = adapter
    }

    override fun keyBucket(): String? {
        return null
    }

    override fun getViewId(): Int = R.layout.fragment_attachment_list
}
