/*
 * Response holding a non-nullable list of QRCodes under result and the user's details, typed as
 * SellerModel.
 */
package com.se.module.seelectricianrewards.invoice.viewModel

import com.google.gson.annotations.SerializedName
import com.se.module.seelectricianrewards.invoice.models.QRCodes
import com.se.module.seelectricianrewards.invoice.models.SellerModel

data class QRResV2(
    @SerializedName("result")
    val result: List<QRCodes>,
    @SerializedName("user")
    val user: SellerModel
){

}
