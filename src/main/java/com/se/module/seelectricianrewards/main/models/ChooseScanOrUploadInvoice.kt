/*
 * Groups seven nested models under one show flag, which Gson can read from JSON; Parcelize makes
 * the whole group Parcelable.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class ChooseScanOrUploadInvoice(
    val show: Boolean,
    @SerializedName("ChooseActionHeaderLabel") val chooseActionHeaderLabel: @RawValue ChooseActionHeaderLabel,
    @SerializedName("InfoImageView") val infoImageView: @RawValue InfoImageView,
    @SerializedName("ScanQrImageView") val scanQrImageView: @RawValue ScanQrImageView,
    @SerializedName("ScanQrCodeLabel") val scanQrCodeLabel: @RawValue ScanQrCodeLabel,
    @SerializedName("OrLabel") val orLabel: @RawValue OrLabel,
    @SerializedName("UploadImageView") val uploadImageView: @RawValue UploadImageView,
    @SerializedName("UploadInvoiceLabel") val uploadInvoiceLabel: @RawValue UploadInvoiceLabel
): Parcelable
