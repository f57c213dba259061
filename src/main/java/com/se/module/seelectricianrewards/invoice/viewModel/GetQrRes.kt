/*
 * Wraps the single QR record sent under the JSON key data.
 */
package com.se.module.seelectricianrewards.invoice.viewModel

import com.google.gson.annotations.SerializedName

data class GetQrRes(
    @SerializedName("data")
    val data: GetQrData
) {

}
