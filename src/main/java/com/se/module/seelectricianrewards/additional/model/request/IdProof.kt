/*
 * Holds one identity proof's type, number and two document strings, all optional.
 */
package com.se.module.seelectricianrewards.additional.model.request

data class IdProof(
    var document: String? = null,
    var document1: String? = null,
    var idNumber: String? = null,
    var idType: String? = null
)
