/*
 * Catalog document parsed from JSON that also acts as a section of the sectioned RecyclerView
 * adapter, with its files as child rows.
 */
package com.welvibex.torvaTro.base.data.model

import com.google.api.client.json.GenericJson
import com.google.api.client.util.Key
import com.welvibex.torvaTro.widget.sectionedRecyclerView.SectionRecyclerViewAdapter

class Document : GenericJson(), SectionRecyclerViewAdapter.Section<DocumentFile> {
    var isFavorite: Boolean = false

    @Key
    var lastModificationDate: String? = null

    @Key
    var _id: String = ""

    @Key
    var docId: String = ""

    @Key
    var reference: String = ""

    @Key
    var title: String = ""

    @Key
    var version: String = ""

    @Key
    var files: List<DocumentFile> = ArrayList()

    override fun getChildItems(): List<DocumentFile> {
        return files
    }

    companion object {
        const val COLLECTION = "catalog-documents"
    }
}
