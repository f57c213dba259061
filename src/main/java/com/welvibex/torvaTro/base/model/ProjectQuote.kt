/*
 * Holds a stored quote whose body is kept as JSON text and parsed on each call into a Quote
 * through the application's Gson instance. The type string decides which exports exist: mea quotes
 * always report PDF and XLS, while the two eDesign types rely on flags in spimFiles.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import com.welvibex.torvaTro.TorvaTroApplication
import com.se.module.seequotev2.model.quote.Quote
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProjectQuote(

        var _id: String,
        var name: String,
        var projectId: String,
        var contents: String,
        var type: String? = TYPE_MEA,
        var lastModifiedDate: Long = 0,
        var spimFiles: SPIMFiles? = null,
        var syncState: SyncState? = null,
        var version: String? = null

): Parcelable {

    /**
     * Fixes type to TYPE_MEA and leaves spimFiles and syncState null.
     */
    constructor(_id: String, name: String, projectId: String, contents: String, lastModifiedDate: Long, version: String): this (
            _id, name, projectId, contents, TYPE_MEA, lastModifiedDate, null, null, version
    )

    fun parseQuote(): Quote {

        return TorvaTroApplication.instance.gson.fromJson<Quote>(contents, Quote::class.java)
    }

    fun isMeaQuote(): Boolean {

        // Matches by substring, so any type containing "mea" counts; a null type gives false.
        return type?.contains(TYPE_MEA) ?: false
    }

    fun isEDesignQuote(): Boolean {

        return type == TYPE_EDESIGN
    }

    fun isEDesignV2Quote(): Boolean {

        return type == TYPE_EDESIGN_V2
    }

    fun hasPDF(): Boolean {

        if (isMeaQuote())
            return true
        // A null spimFiles makes the safe call yield null, which is not equal to true, so no PDF
        // is reported.
        if (isEDesignQuote() && spimFiles?.hasPdf == true)
            return true
        if (isEDesignV2Quote() && spimFiles?.hasPdf == true)
            return true
        return false
    }

    fun hasXLS(): Boolean {

        if (isMeaQuote())
            return true
        if (isEDesignQuote() && spimFiles?.hasXls == true)
            return true
        if (isEDesignV2Quote() && spimFiles?.hasXls == true)
            return true
        return false
    }

    companion object {
        const val TYPE_MEA = "mea"
        const val TYPE_EDESIGN = "mes-estudio"
        const val TYPE_EDESIGN_V2 = "eDesignV2"
        const val QUOTE_VERSION_V2 = "v2"
    }
}
