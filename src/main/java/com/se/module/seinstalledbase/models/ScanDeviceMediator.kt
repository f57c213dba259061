/*
 * Pairs a validation result with optional product and range search results.
 */
package com.se.module.seinstalledbase.models

data class ScanDeviceMediator(
    var scanDeviceValidation: ScanDeviceValidation,
    var productSearch: ProductSearch? = null,
    var rangeSearch: RangeSearch? = null
)
