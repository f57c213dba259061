/*
 * Binds each ResultCardModel to a document search list item for the shared GenericAdapter, which
 * receives the click listener and uses inflate to create each row's view binding and bindItem to
 * fill it.
 */
package com.se.module.sesearch.ui.resultPage.searchResultsTabs.documents

import android.view.LayoutInflater
import android.view.ViewGroup
import com.se.module.sesearch.R
import com.se.module.sesearch.core.utils.DocumentCategoryUtils
import com.se.module.sesearch.core.utils.extensions.formatTextInHtml
import com.se.module.sesearch.core.utils.extensions.toLocalDateAndTime
import com.se.module.sesearch.core.utils.extensions.toggleView
import com.se.module.sesearch.databinding.SesearchDocumentSearchItemBinding
import com.se.module.sesearch.domain.services.models.ResultCardModel
import unnamed.GenericAdapter

class SearchResultDocumentsTabAdapter(
    onListItemViewClickListener: GenericAdapter.OnListItemViewClickListener<ResultCardModel>,
) : GenericAdapter<ResultCardModel, SesearchDocumentSearchItemBinding>(onListItemViewClickListener) {
    override fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean,
    ) = SesearchDocumentSearchItemBinding.inflate(inflater, parent, attachToParent)

    override fun bindItem(
        binding: SesearchDocumentSearchItemBinding,
        item: ResultCardModel,
        position: Int,
    ) {
        item.apply {
            binding.resultCardTitle.text = title.formatTextInHtml()
            binding.tvDocumentCategory.text = docType
            // The date is parsed with an ISO-8601 pattern whose trailing Z is a quoted literal,
            // then inserted into the published-day string resource.
            binding.tvDocumentPublishDate.text = binding.tvDocumentPublishDate.context.getString(R.string.sesearch_Action_faq_published_day, date.toLocalDateAndTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
            binding.tvDocumentLanguage.text = binding.tvDocumentLanguage.context.getString(R.string.sesearch_Action_document_language, docLocal)
            // Whether the version line is shown depends on docVersion being non-empty; the block
            // fills it with the latest-version string resource.
            binding.tvDocumentVersion.toggleView(docVersion.isNotEmpty(), { binding.tvDocumentVersion.text = binding.tvDocumentVersion.context.getString(R.string.sesearch_Action_latest_version, docVersion) })
            // The document type view gets text from the category icon lookup, not an image.
            binding.ivDocumentType.text = DocumentCategoryUtils.getDocumentCategoryIcon(docCategoryIcon)
        }
    }
}
