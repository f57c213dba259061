/*
 * Describes one identity document, with required id, number and type and two nullable,
 * reassignable document fields.
 */
package com.se.module.seelectricianrewards.additional.model.response

data class SEElectricianRewardsAdditionalDetailsIdProof(
    val _id: String,
    var document: String?,
    var document1: String?,
    val idNumber: String,
    val idType: String
)
