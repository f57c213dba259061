/*
 * Pairs a user id with that user's list of identity proofs.
 */
package com.se.module.seelectricianrewards.additional.model.request

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("_id")
    var id: String? = null,
    var idProofs: List<IdProof>? = null
)
