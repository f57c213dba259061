/*
 * Bundles a document query with an optional locale filter and an optional document-type filter,
 * and derives a key string and a document count from them. In the parcel, the query comes first.
 * For each filter there follows a flag int, 0 when the filter is absent or 1 followed by the
 * filter's fields. createFromParcel reads these flags in the same order, so the two sides must
 * change together.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

class DocumentFiltersData(val query: DocumentQuery, var locale: DocumentFilter? = null, var docType: DocumentFilter? = null): Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        this.query.writeToParcel(dest, flags)
        if(this.locale == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            this.locale?.writeToParcel(dest, flags)
        }
        if(this.docType == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            this.docType?.writeToParcel(dest, flags)
        }
    }

    /**
     * Builds a key string from the selected locale and document type ids
     */
    fun hashString(): String {
        // Example: locale id "fr" with no document type gives "l:frdt:".
        return "l:${this.locale?.id ?: ""}dt:${this.docType?.id ?: ""}"
    }

    fun numberOfDocuments(): String? {
        val countFromLocale = this.locale?.numberOfDocs
        val countFromDocType = this.docType?.numberOfDocs
        // The document-type count wins whenever it is set, and the locale count is used only as a
        // fallback.
        return countFromDocType ?: countFromLocale
    }

    fun getDocumentsCount(): Int {
        // A missing count gives 0; a count that is not a whole number makes toInt throw
        // NumberFormatException.
        return this.numberOfDocuments()?.toInt() ?: 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentFiltersData> {
        override fun createFromParcel(parcel: Parcel): DocumentFiltersData {
            return DocumentFiltersData(
                DocumentQuery.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else
                    DocumentFilter.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else
                    DocumentFilter.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DocumentFiltersData?> {
            return arrayOfNulls(size)
        }
    }
}
