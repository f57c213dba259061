/*
 * Describes one catalogue product as read from JSON by Gson: its scope and type identifiers and
 * names, references, price text, active and enclosure flags, box or frame needs, and nested
 * specification objects; quantity is the only field without an explicit JSON key.
 */
package com.se.module.seequotev2.model.sweden

import com.google.gson.annotations.SerializedName

/**
 * Price is held as a string, not a number; quantity has no SerializedName, so Gson reads and
 * writes it under its field name, and its default of 0 applies when a Product is built in Kotlin.
 */
data class Product(

        @SerializedName("enclosureSpecifications")
        var enclosureSpecifications: EnclosureSpecifications?,

        @SerializedName("isActive")
        var isActive: Boolean,

        @SerializedName("isEnclosure")
        var isEnclosure: Boolean,

        @SerializedName("isRequireBox")
        var isRequireBox: Boolean,

        @SerializedName("isRequireFrame")
        var isRequireFrame: Boolean,

        @SerializedName("price")
        var price: String?,

        @SerializedName("productAttribute")
        var productAttribute: ProductAttribute?,

        @SerializedName("productId")
        var productId: Int,

        @SerializedName("productScopeId")
        var productScopeId: Int,

        @SerializedName("productScopeName")
        var productScopeName: String,

        @SerializedName("productTypeId")
        var productTypeId: Int,

        @SerializedName("productTypeName")
        var productTypeName: String,

        @SerializedName("reference")
        var reference: String,

        @SerializedName("secondaryReference")
        var secondaryReference: String?,

        @SerializedName("specificationsConfiguration")
        var specificationsConfiguration: SpecificationsConfiguration?,

        @SerializedName("description")
        var description: String?,

        var quantity: Int = 0
)
