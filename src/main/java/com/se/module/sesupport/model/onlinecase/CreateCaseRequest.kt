/*
 * Carries the data for a create-case request as a Parcelable, so it can be passed in an Intent or
 * Bundle.
 */
package com.se.module.sesupport.model.onlinecase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The first three fields are non-null; the last four may be null.
 */
@Parcelize
data class CreateCaseRequest(
    var customerCategoryId: String,
    var subject: String,
    var customerRequest: String,
    var commercialReference: String?,
    var customTreeLevelId: String?,
    var salesOrderNumber: String?,
    var quantity: String?
) : Parcelable
