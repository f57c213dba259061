/*
 * Parcelable product scope whose fields, except the id, are var and can change after creation.
 */
package com.se.module.seequotev2.model.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductScope(
    val productScopeId: Int,
    var productScopeName: String,
    var productScopeNameLocale: String?,
    var productInfo: String?,
    var isSelected: Boolean) : Parcelable
