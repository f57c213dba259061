/*
 * Represents a document as one section of a sectioned RecyclerView, with its files as the
 * section's child rows. Every construction runs flush, which points each file back to this
 * document and copies its reference. That includes the favorite-based constructor and data-class
 * copies.
 */
package com.welvibex.torvaTro.base.model

import com.welvibex.torvaTro.base.data.remote.FavoriteDocument
import com.welvibex.torvaTro.widget.sectionedRecyclerView.SectionRecyclerViewAdapter

data class Document(
    val _id: String = "",
    val docId: String = "",
    val lastModificationDate: String? = null,
    val reference: String = "",
    val title: String = "",
    val version: String = "",
    val files: List<DocumentFile> = ArrayList(),
    var isFavorite: Boolean = false,
    val bannerUrl: String? = null,
    val documentType: DocumentType? = null
) : SectionRecyclerViewAdapter.Section<DocumentFile> {
    init {
        flush()
    }

    /**
     * Builds a favorite from a stored FavoriteDocument. docId and version are left empty,
     * documentType is null, and a missing _id becomes an empty string.
     */
    constructor(doc: FavoriteDocument) : this(
        _id = doc._id ?: "",
        docId = "",
        lastModificationDate = doc.docLastModificationDate,
        reference = doc.docReference,
        title = doc.docTitle,
        version = "",
        files = DocumentFile.convertList(doc.files),
        isFavorite = true,
        bannerUrl = doc.bannerUrl,
        documentType = null,
    )

    override fun getChildItems(): List<DocumentFile> {
        return files
    }

    /**
     * Mutates the shared DocumentFile objects. If the same files sit in two documents, the one
     * constructed last owns them.
     */
    fun flush() {
        files.forEach {
            it.parentDocument = this
            it.reference = this.reference
        }
    }

    data class DocumentType(
        val englishLabel: String,
        val id: String,
        val name: String,
        val translation: String
    )

    data class PopularityApiDocument(
        val url: String,
        val extension: String,
        val docref: String,
        val filename: String,
        val size: String
    )
}
