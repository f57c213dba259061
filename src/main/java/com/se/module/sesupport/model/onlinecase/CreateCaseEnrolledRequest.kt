/*
 * Mutable Parcelable case-creation input; commercial reference, tree level and sales order number
 * may be null.
 */
package com.se.module.sesupport.model.onlinecase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateCaseEnrolledRequest(
    var customerCategoryId: String,
    var subject: String,
    var customerRequest: String,
    var commercialReference: String?,
    var customTreeLevelId: String?,
    var salesOrderNumber: String?
): Parcelable
