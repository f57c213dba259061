/*
 * Shows search results in a RecyclerView, picking one of four card layouts from the ordinal of
 * each result's category. getItemViewType returns that ordinal, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder hands the item to the holder's bind. A tapped card
 * reports itself through the optional callbacks and, in most cases, publishes a redirection
 * message on SEBus. That message wraps the item as JSON in RedirectionSource.SearchResultScreen
 * together with the card's tab name. The backing list only grows through updateResultList and is
 * emptied through clearList, and each call redraws every row.
 */
package com.se.module.sesearch.ui.resultPage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.sesearch.R
import com.se.module.sesearch.core.utils.BaseViewHolder
import com.se.module.sesearch.core.utils.DocumentCategoryUtils
import com.se.module.sesearch.core.utils.RedirectionSource
import com.se.module.sesearch.core.utils.extensions.formatTextInHtml
import com.se.module.sesearch.core.utils.extensions.fromObjectToJson
import com.se.module.sesearch.core.utils.extensions.toLocalDateAndTime
import com.se.module.sesearch.core.utils.extensions.toggleView
import com.se.module.sesearch.core.utils.extensions.show
import com.se.module.sesearch.core.utils.extensions.hide
import com.se.module.sesearch.data.responses.ResultCategory
import com.se.module.sesearch.databinding.SesearchDocumentSearchItemBinding
import com.se.module.sesearch.databinding.SesearchFaqSearchItemBinding
import com.se.module.sesearch.databinding.SesearchProductsSearchItemCardBinding
import com.se.module.sesearch.databinding.SesearchRangesSearchItemBinding
import com.se.module.sesearch.domain.services.models.ResultCardModel

/**
 * The list passed in is the one mutated in place, so any other holder of the same reference sees
 * the appended and cleared items.
 */
class SearchResultTabAdapter(
    private val productList: MutableList<ResultCardModel>
) : RecyclerView.Adapter<BaseViewHolder<ResultCardModel>>() {
    /**
     * Invoked on every card tap with the item and its absoluteAdapterPosition read at tap time;
     * while null, this step is skipped.
     */
    var emitOnCardClickEvent: ((ResultCardModel, Int) -> Unit)? = null

    /**
     * Receives the document's openUrl, called after the bus message and the general click
     * callback.
     */
    var onDocumentCardClick: ((String) -> Unit)? = null

    /**
     * Receives openUrl only for range cards whose URL does not contain "/product-range/".
     */
    var onRangesCardClick: ((String) -> Unit)? = null

    private var gson: Gson = Gson()

    /**
     * The explicit TypeToken type makes the item serialize as ResultCardModel.
     */
    private fun convertToJson(item: ResultCardModel): String {
        return gson.fromObjectToJson(item, object : TypeToken<ResultCardModel>() {}.type)
    }

    /**
     * Built at tap time, so the JSON reflects the item passed then; for range cards this is a copy
     * with a replaced title. The tab name becomes uniqueName, while name is always "Search
     * Results".
     */
    private fun createBusEvent(item: ResultCardModel, tabName: String): SEBusMessage {
        val json = convertToJson(item)
        val busData = hashMapOf<String, Any>(
            "SESearch_redirection_event_DATA" to RedirectionSource.SearchResultScreen(
                uniqueName = tabName,
                name = "Search Results",
                content = json
            )
        )
        return SEBusMessage("SESearch_redirection_event", busData)
    }

    /**
     * viewType is a ResultCategory ordinal from getItemViewType; a category without a branch here
     * throws IllegalStateException through error() when its row is first created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ResultCardModel> {
        return when (viewType) {
            ResultCategory.PRODUCT.ordinal -> {
                val view = SesearchProductsSearchItemCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ProductListViewHolder(view)
            }
            ResultCategory.RANGE.ordinal -> {
                val view = SesearchRangesSearchItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                RangesListViewHolder(view)
            }
            ResultCategory.FAQS.ordinal -> {
                val view = SesearchFaqSearchItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                FAQsListViewHolder(view)
            }
            ResultCategory.DOCUMENT.ordinal -> {
                val view = SesearchDocumentSearchItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DocumentListViewHolder(view)
            }
            else -> error("Unknown viewType $viewType")
        }
    }

    /**
     * Both this and onCreateViewHolder use ordinal, so they stay in step even if the enum
     * constants are reordered.
     */
    override fun getItemViewType(position: Int): Int {
        return productList[position].type.ordinal
    }

    /**
     * Appends rather than replaces; call clearList first to show a fresh result set.
     * notifyDataSetChanged rebinds all visible rows.
     */
    fun updateResultList(updatedResults: List<ResultCardModel>) {
        productList.addAll(updatedResults)
        notifyDataSetChanged()
    }

    fun clearList() {
        productList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = productList.size

    /**
     * The when has no else branch, so a holder of any other type is left unbound.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<ResultCardModel>, position: Int) {
        when (holder) {
            is ProductListViewHolder -> {
                return holder.bind(productList[position])
            }
            is FAQsListViewHolder -> {
                return holder.bind(productList[position])
            }
            is DocumentListViewHolder -> {
                return holder.bind(productList[position])
            }
            is RangesListViewHolder -> {
                return holder.bind(productList[position])
            }
        }
    }

    inner class ProductListViewHolder(
        private val productListView: SesearchProductsSearchItemCardBinding
    ) : BaseViewHolder<ResultCardModel>(productListView.root) {
        override fun bind(item: ResultCardModel) {
            with(productListView) {
                resultCardTitle.text = formatTextInHtml(item.title)
                // A new listener is set on each bind, replacing the one from the row's previous
                // item, so recycled views report the current item. Here the callback runs before
                // the bus publish.
                root.setOnClickListener {
                    // emit the event
                    emitOnCardClickEvent?.invoke(item, absoluteAdapterPosition)
                    // emit event on the bus
                    val busEvent = createBusEvent(item, "Products")
                    SEBus.publish(busEvent)
                }
                // load image
                resultCardImage.load(item.image) {
                    placeholder(R.drawable.sesearch_ic_placeholder)
                    error(R.drawable.sesearch_ic_placeholder)
                }
                // The reference text is set only through toggleView, keyed on a non-empty
                // productReference.
                resultCardId.toggleView(item.productReference.isNotEmpty(), {
                    resultCardId.text = formatTextInHtml(item.productReference)
                })
            }
        }
    }

    inner class DocumentListViewHolder(
        private val documentCardView: SesearchDocumentSearchItemBinding
    ) : BaseViewHolder<ResultCardModel>(documentCardView.root) {
        override fun bind(item: ResultCardModel) {
            with(documentCardView) {
                resultCardTitle.text = formatTextInHtml(item.title)
                tvDocumentCategory.text = item.docType
                // Parses the date with an explicit pattern ending in a literal 'Z', while the FAQ
                // card uses the default format of toLocalDateAndTime.
                tvDocumentPublishDate.text = tvDocumentPublishDate.context
                    .getString(
                        R.string.sesearchAction_faq_published_day,
                        item.date.toLocalDateAndTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    )

                tvDocumentLanguage.text = tvDocumentLanguage.context
                    .getString(R.string.sesearchAction_document_language, item.docLocal)
                tvDocumentVersion.toggleView(item.docVersion.isNotEmpty(), {
                    tvDocumentVersion.text = tvDocumentVersion.context
                        .getString(R.string.sesearchAction_latest_version, item.docVersion)
                })

                // Unlike the product and FAQ cards, the bus message goes out before the click
                // callback, and onDocumentCardClick runs last.
                documentCardView.root.setOnClickListener {
                    // emit event on the bus
                    val busEvent = createBusEvent(item, "Documents")
                    SEBus.publish(busEvent)
                    // emit the event
                    emitOnCardClickEvent?.invoke(item, absoluteAdapterPosition)
                    onDocumentCardClick?.invoke(item.openUrl)
                }
                // Sets text, not a drawable, from the icon value that DocumentCategoryUtils maps
                // from docCategoryIcon.
                documentCardView.ivDocumentType.text =
                    DocumentCategoryUtils.getDocumentCategoryIcon(item.docCategoryIcon)
            }
        }
    }

    inner class RangesListViewHolder(
        private val productListView: SesearchRangesSearchItemBinding
    ) : BaseViewHolder<ResultCardModel>(productListView.root) {
        override fun bind(item: ResultCardModel) {
            // Both values are computed once per bind and captured by the click listener.
            val isRangeProductSearchEnabled = item.openUrl.contains("/product-range/")
            // Takes the last path segment up to its first hyphen; for a URL ending in
            // "/product-range/12345-name" this gives "12345". With no "/" the whole URL is used,
            // and with no "-" the whole last segment is used.
            val uniqueName = item.openUrl.substringAfterLast("/").substringBefore("-")
            with(productListView) {
                resultCardTitle.text = formatTextInHtml(item.title)
                resultCardImage.load(item.image) {
                    placeholder(R.drawable.sesearch_ic_placeholder)
                    error(R.drawable.sesearch_ic_placeholder)
                }
                resultCardDescription.toggleView(item.description.isNotEmpty(), {
                    productListView.resultCardDescription.text = formatTextInHtml(item.description)
                })
                root.setOnClickListener {
                    // URLs outside "/product-range/" go to onRangesCardClick without any bus
                    // message. Product-range URLs publish on the bus instead. Both paths then call
                    // emitOnCardClickEvent.
                    if (!isRangeProductSearchEnabled) {
                        onRangesCardClick?.invoke(item.openUrl)
                    } else {
                        // emit event on the bus
                        val busEvent = createBusEvent(item.copy(title = uniqueName), "Ranges")
                        SEBus.publish(busEvent)
                    }
                    emitOnCardClickEvent?.invoke(item, absoluteAdapterPosition)
                }
            }
        }
    }

    inner class FAQsListViewHolder(
        private val faqCard: SesearchFaqSearchItemBinding
    ) : BaseViewHolder<ResultCardModel>(faqCard.root) {
        override fun bind(item: ResultCardModel) {
            with(faqCard) {
                resultCardTitle.text = formatTextInHtml(item.title)
                // A null image hides both the image and the play icon; any non-null value, even an
                // empty string, shows them and tries to load it.
                toggleVideoImg(item.image)
                resultCardId.toggleView(item.date.isNotEmpty(), {
                    resultCardId.text = resultCardId.context
                        .getString(
                            R.string.sesearchAction_faq_published_day,
                            item.date.toLocalDateAndTime()
                        )
                })
                root.setOnClickListener {
                    // emit the event
                    emitOnCardClickEvent?.invoke(item, absoluteAdapterPosition)
                    // emit event on the bus
                    val busEvent = createBusEvent(item, "FAQs")
                    SEBus.publish(busEvent)
                }
            }
        }

        /**
         * Coil's load returns a non-null Disposable, so the let block never yields null and the
         * run branch executes only when image itself is null.
         */
        private fun toggleVideoImg(image: String?) {
            with(faqCard) {
                image?.let { imageString ->
                    resultCardImage.show()
                    ivPlay.show()
                    // load image
                    resultCardImage.load(imageString) {
                        placeholder(R.drawable.sesearch_ic_placeholder)
                        error(R.drawable.sesearch_ic_placeholder)
                    }
                } ?: run {
                    resultCardImage.hide()
                    ivPlay.hide()
                }
            }
        }
    }
}
