package com.se.module.seelectricianrewards.main.models

/**
 * Read from the "ChooseActionHeaderLabel" key of ChooseScanOrUploadInvoice; its own key stays
 * lowercase "show".
 */
data class ChooseActionHeaderLabel(
    val show: Boolean
)
