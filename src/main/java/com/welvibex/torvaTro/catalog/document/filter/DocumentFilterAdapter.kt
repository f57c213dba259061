/*
 * Shows a two-section single-choice filter list in a RecyclerView, one section for locales and one
 * for document types. Incoming lists are copied into locales and docTypes, and
 * fillDocumentFilterList then flattens both into typeList, a list of type-tagged rows that drives
 * the item count, the view types and the binding. The checked row of each section is kept as an
 * index into typeList. Row taps go through checkLocale or checkDocType, which move the check,
 * refresh the affected rows and call the matching listener. setDocTypesIsLoading empties the doc
 * type section and shows a progress indicator until setDocTypes supplies new rows.
 */
package com.welvibex.torvaTro.catalog.document.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.model.DocumentFilter
import com.welvibex.torvaTro.extensions.setMarginTop
import com.welvibex.torvaTro.utils.LocaleUtils
import com.welvibex.torvaTro.utils.SeparatorViewHolder
import com.welvibex.torvaTro.utils.notifyItemsChanged
import com.welvibex.torvaTro.utils.px
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemDividerTransparentBinding
import com.welvibex.qrcode.tocase.databinding.ItemDocumentFilterCheckableBinding
import com.welvibex.qrcode.tocase.databinding.ItemDocumentFilterFooterBinding
import com.welvibex.qrcode.tocase.databinding.ItemDocumentFilterSectionBinding

/**
 * Each listener receives the tapped row's filter; for the generated "all" doc type row, this is a
 * DocumentFilter with a null id.
 */
class DocumentFilterAdapter(
        private val localeSelectedListener: ((DocumentFilter?) -> Unit),
        private val docTypeSelectedListener: ((DocumentFilter?) -> Unit)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index in typeList of the doc type header, recorded on every rebuild.
     */
    private var docTypeHeaderPos = 0
    /**
     * Index in typeList of the first doc type row. For example, with three locales the rows are
     * header 0, locales 1–3, footer 4, separator 5 and doc type header 6, so this is 7.
     */
    private var docTypeStartPos = 0

    // data
    private val typeList: ArrayList<DocumentFilterTypeItem> = ArrayList()
    /**
     * Read by the title and footer holders on bind; set by setDocTypesIsLoading and cleared by
     * setDocTypes.
     */
    private var isDocTypeLoading: Boolean = false

    /**
     * -1 means nothing is checked. These are positions in typeList, not in locales or docTypes, so
     * they hold only for the current layout of typeList.
     */
    private var checkedLocalePos = -1
    private var checkedDocTypePos = -1
    

    // data
    val locales: ArrayList<DocumentFilter> = ArrayList()
    /**
     * Normally holds the generated "all" entry first, then the supplied doc types; it is empty
     * while loading.
     */
    val docTypes: ArrayList<DocumentFilter> = ArrayList()


    /**
     * View types stored in each DocumentFilterTypeItem; TYPE_FOOTER is used twice, once after each
     * section.
     */
    companion object {
        private const val TYPE_LOCALE_HEADER = 0
        private const val TYPE_LOCALE = 1
        private const val TYPE_DOCTYPE_HEADER = 2
        private const val TYPE_DOCTYPE = 3
        private const val TYPE_SEPARATOR = 4
        private const val TYPE_FOOTER = 5
    }

    override fun getItemCount(): Int {
        return typeList.size
    }

    override fun getItemViewType(position: Int): Int {
        return typeList[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_LOCALE_HEADER -> {
                val binding = ItemDocumentFilterSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TitleViewHolder(binding, R.string.settings_language, false)
            }
            TYPE_LOCALE -> {
                val binding = ItemDocumentFilterCheckableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LocaleViewHolder(binding)
            }
            TYPE_DOCTYPE_HEADER -> {
                val binding = ItemDocumentFilterSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TitleViewHolder(binding, R.string.doc_type, true)
            }
            TYPE_DOCTYPE -> {
                val binding = ItemDocumentFilterCheckableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DocTypeViewHolder(binding)
            }
            TYPE_SEPARATOR -> {
                val binding = ItemDividerTransparentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SeparatorViewHolder(binding, 2.px)
            }
            TYPE_FOOTER -> {
                val binding = ItemDocumentFilterFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FooterViewHolder(binding)
            }
            else -> {
                // Any view type outside the companion constants fails immediately.
                throw RuntimeException("Unknown holder")
            }
        }
    }

    /**
     * A row counts as checked when its current adapter position equals the stored checked index
     * for its section.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> holder.bind(isDocTypeLoading)
            is FooterViewHolder -> holder.bind(isDocTypeLoading)

            is LocaleViewHolder -> holder.bind(typeList[position].documentFilter, checkedLocalePos == holder.adapterPosition)
            is DocTypeViewHolder -> holder.bind(typeList[position].documentFilter, checkedDocTypePos == holder.adapterPosition)
        }
    }


    // MANAGE UI ##################################################################################
    fun setLocalesAndDocTypes(locales: List<DocumentFilter>, docTypes: List<DocumentFilter>, localeId: String?, docTypeId: String?) {
        // clear() already empties typeList and notifies before the rebuild below.
        clear()
        populateLocales(locales)
        populateDocTypes(docTypes)
        fillDocumentFilterList()

        checkedLocalePos = getCheckedIndex(localeId)
        // The search starts at docTypeStartPos, so a locale row with the same id cannot be picked.
        // A null docTypeId matches the "all" row, whose id is null, and an unknown id gives -1.
        checkedDocTypePos = getCheckedIndex(docTypeId, docTypeStartPos)

        notifyDataSetChanged()
    }

    fun setDocTypes(docTypes: List<DocumentFilter>) {
        isDocTypeLoading = false
        populateDocTypes(docTypes)
        fillDocumentFilterList()
        // A new doc type list always checks the "all" row. The locale indices stay valid because
        // the locale part of typeList is rebuilt from the unchanged locales list.
        checkedDocTypePos = docTypeStartPos
        notifyDataSetChanged()
    }

    /**
     * Leaves the doc type section as just its header and footer, and clears the check so
     * getSelectedDocType returns null until setDocTypes runs.
     */
    fun setDocTypesIsLoading() {
        isDocTypeLoading = true

        checkedDocTypePos = -1
        docTypes.clear()
        fillDocumentFilterList()

        notifyDataSetChanged()
    }

    fun getSelectedLocale(): DocumentFilter? {
        if (checkedLocalePos >= 0) {
            // The stored index points straight into typeList, so this is only correct after
            // typeList has been filled with the matching layout.
            return typeList[checkedLocalePos].documentFilter
        }
        return null
    }

    fun getSelectedDocType(): DocumentFilter? {
        if (checkedDocTypePos >= 0) {
            return typeList[checkedDocTypePos].documentFilter
        }
        return null
    }


    // UTILS ######################################################################################
    private fun clear() {
        typeList.clear()
        notifyDataSetChanged()
    }

    private fun populateLocales(locales: List<DocumentFilter>) {
        this.locales.clear()
        this.locales.addAll(locales)
    }

    /**
     * The synthetic "all" entry goes first, which places it exactly at docTypeStartPos after
     * fillDocumentFilterList.
     */
    private fun populateDocTypes(docTypes: List<DocumentFilter>) {
        this.docTypes.clear()
        this.docTypes.add(generateDockTypeAll(docTypes))
        this.docTypes.addAll(docTypes)
    }

    /**
     * Row order: locale header, locales, footer, separator, doc type header, doc types, footer.
     * Both start positions are taken from the size of typeList at the moment before the section is
     * appended.
     */
    private fun fillDocumentFilterList() {
        typeList.clear()

        typeList.add(DocumentFilterTypeItem(TYPE_LOCALE_HEADER))
        locales.forEach { typeList.add(DocumentFilterTypeItem(TYPE_LOCALE, it)) }

        typeList.add(DocumentFilterTypeItem(TYPE_FOOTER))

        typeList.add(DocumentFilterTypeItem(TYPE_SEPARATOR))

        docTypeHeaderPos = typeList.size

        typeList.add(DocumentFilterTypeItem(TYPE_DOCTYPE_HEADER))

        docTypeStartPos = typeList.size

        docTypes.forEach { typeList.add(DocumentFilterTypeItem(TYPE_DOCTYPE, it)) }
        typeList.add(DocumentFilterTypeItem(TYPE_FOOTER))
    }

    /**
     * Linear scan in which the first match wins; -1 is returned when no row from startPos on has
     * that id.
     */
    private fun getCheckedIndex(filterId: String?, startPos: Int = 0): Int {
        for (i in (startPos until typeList.size)) {
            if (typeList[i].documentFilter?.id == filterId) {
                return i
            }
        }
        return -1
    }

    /**
     * Sums the counts held as strings; a null count adds 0. For example, counts "3", null and "5"
     * give an "all" entry with "8". A non-numeric count makes toInt throw NumberFormatException.
     */
    private fun generateDockTypeAll(docTypes: List<DocumentFilter>): DocumentFilter {
        var numberOfDocs = 0
        docTypes.forEach {
            numberOfDocs += it.numberOfDocs?.toInt() ?: 0
        }
        return DocumentFilter(null, Sydalio.getString(R.string.all, ""), numberOfDocs.toString())
    }

    private fun checkLocale(adapterPosition: Int) {
        // This skips holders without a position and taps on the row that is already checked, so
        // the listener fires only when the selection actually changes.
        if (adapterPosition != RecyclerView.NO_POSITION && checkedLocalePos != adapterPosition) {
            val dehecked = checkedLocalePos
            checkedLocalePos = adapterPosition
            // Both the previously checked row and the new one are rebound so that only one radio
            // button stays on.
            notifyItemsChanged(dehecked, adapterPosition)
            localeSelectedListener.invoke(typeList[adapterPosition].documentFilter)
        }
    }

    private fun checkDocType(adapterPosition: Int) {
        if (adapterPosition != RecyclerView.NO_POSITION && checkedDocTypePos != adapterPosition) {
            val dehecked = checkedDocTypePos
            checkedDocTypePos = adapterPosition
            notifyItemsChanged(dehecked, adapterPosition)
            docTypeSelectedListener.invoke(typeList[adapterPosition].documentFilter)
        }
    }

    // bean #######################################################################################
    data class DocumentFilterTypeItem(val type: Int, val tag: DocumentFilter? = null) {
        val documentFilter: DocumentFilter?
            get() = tag
    }


    // VIEW HOLDERS ###############################################################################
    inner class FooterViewHolder(val binding: ItemDocumentFilterFooterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(isLoading: Boolean) {
            // The footer is shown regardless of the loading flag.
            binding.root.setVisible(true)
        }
    }

    /**
     * Serves both section headers; hasProgress is true only for the doc type header.
     */
    class TitleViewHolder(binding: ItemDocumentFilterSectionBinding, @StringRes private val titleRes: Int, private val hasProgress: Boolean)
        : RecyclerView.ViewHolder(binding.root) {

        private val title: TextView = binding.title
        private val progress: ProgressBar = binding.progress

        fun bind(isLoading: Boolean) {
            title.setText(titleRes)
            if (hasProgress) {
                itemView.setMarginTop(2.px)
                // INVISIBLE keeps the spinner's space, so the header does not shift when loading
                // starts or stops.
                progress.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    abstract inner class DocFilterBaseViewHolder(val binding: ItemDocumentFilterCheckableBinding)
        : RecyclerView.ViewHolder(binding.root) {

        private val filterName: TextView = binding.itemName
        private val filterCheck: RadioButton = binding.itemCheck

        abstract fun getCheckFun(): () -> Unit
        abstract fun getText(documentFilter: DocumentFilter?): String

        init {
            // The click listener is set once, but getCheckFun is resolved at click time, so it
            // uses the holder's current adapterPosition.
            binding.root.setOnClickListener { getCheckFun().invoke() }
        }

        fun bind(documentFilter: DocumentFilter?, isChecked: Boolean) {
            filterName.text = getText(documentFilter)
            filterCheck.isChecked = isChecked
        }

    }

    inner class LocaleViewHolder(binding: ItemDocumentFilterCheckableBinding)
        : DocFilterBaseViewHolder(binding) {
        override fun getCheckFun(): () -> Unit = { checkLocale(adapterPosition) }
        /**
         * The locale label is turned into a language name by LocaleUtils, and the count is
         * appended in parentheses; a null filter prints "null" in place of each value.
         */
        override fun getText(documentFilter: DocumentFilter?): String
                = "${LocaleUtils.getLanguageFromLocale(documentFilter?.label)} (${documentFilter?.numberOfDocs})"
    }

    inner class DocTypeViewHolder(binding: ItemDocumentFilterCheckableBinding)
        : DocFilterBaseViewHolder(binding) {
        override fun getCheckFun(): () -> Unit = { checkDocType(adapterPosition) }
        /**
         * For example, label "Invoices" with numberOfDocs "4" renders "Invoices (4)".
         */
        override fun getText(documentFilter: DocumentFilter?): String
                = "${documentFilter?.label} (${documentFilter?.numberOfDocs})"
    }

}
