/*
 * Consumes the result of a delete-QR request for the upload-invoice fragment. On success it
 * removes the entry named by the returned qrcode from the scanned product list and refreshes the
 * QR list. It then hides the loading overlay, whichever way the response went.
 */
package com.se.module.seelectricianrewards.invoice.ui.fragments

import com.se.module.seelectricianrewards.invoice.viewModel.DeleteQrReq
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsSingleLiveDataEvent

/**
 * pos is used only in log lines; the index that is removed comes from the response.
 */
internal class DeleteQrResponseHandler(private val pos: Int, private val fragment: SEElectricianRewardsUploadInvoiceFragment) : (SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<DeleteQrReq>>) -> Unit {
        override fun invoke(event: SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<DeleteQrReq>>) {
            // When this yields null, no step runs, not even hiding the overlay.
            event.getContentIfNotHandled()?.let { resource ->
                println("Button delete clicked - Got response from api position: $pos")
                when (resource) {
                    is SEElectricianRewardsBaseResponse.ResponseSuccess<DeleteQrReq> -> {
                        println("Button delete clicked - Response value -> ${resource.value?.qrcode}")
                        // the returned qrcode is used as the index of the entry to remove
                        resource.value?.qrcode?.toIntOrNull()
                            ?.takeIf { index -> index >= 0 && index < fragment.mScannedProductList.size }
                            ?.let { index -> fragment.mScannedProductList.removeAt(index) }
                        // The refresh happens even when nothing was removed, such as qrcode "5"
                        // with three entries.
                        fragment.binding.invoiceQrCodeLayout.rvQrCodeList.adapter?.notifyDataSetChanged()
                        fragment.onQRListUpdate()
                    }
                    is SEElectricianRewardsBaseResponse.ResponseFailure -> {
                    }
                    else -> {
                    }
                }
                println("Button delete clicked - Hiding loading")
                fragment.hideLoadingOverlay()
            }

        }
    }
