/*
 * Parcelable notification record, where Gson reads the JSON key "_id" into id.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Notification(
    @SerializedName("_id")
    val id: String,
    val subject: String,
    val message: String?,
    val type: String,
    val createdAt: String,
    val link: String?,
    val isRead: Boolean
) : Parcelable {
    /**
     * Known values for type, though the field itself accepts any string.
     */
    companion object {
        const val ORDER = "order"
        const val PRM = "prm"
    }
}
