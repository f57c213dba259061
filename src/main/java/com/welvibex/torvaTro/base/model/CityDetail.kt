/*
 * Holds one pincode's location, status and shipping fields; the snake_case property names match
 * JSON keys of the same spelling, and only shipping_partner may be null.
 */
package com.welvibex.torvaTro.base.model

data class CityDetail(
        val pincode_id: Int,
        val pincode: String,
        val city: String,
        val state: String,
        val region: String,
        val country: String,
        val status: Boolean,
        val estimated_tat: String,
        val cod_enabled: String,
        val cod_charges: String,
        val shipping_partner: String?,
        val pincode_group: String,
        val created_at: String,
        val updated_at: String
)
