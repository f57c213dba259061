/*
 * Parcelize generates the Parcelable code, and Gson reads the JSON key content into
 * accordionContent; both fields may be null.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContainerAccordion(
    @SerializedName("content") val accordionContent: AccordionContent? = null,
    val templateName: String? = null
) : Parcelable
