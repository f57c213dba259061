package com.se.module.sedeliverynote.model.deliveriApi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// A PDF document of a delivery note.
@Parcelize
data class DeliveryNoteDetailPDFDataBean(
    val documentName: String? = null,
    val documentUrl: String? = null,
) : Parcelable
