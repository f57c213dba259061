/*
 * Lists scan validation outcomes, each with an optional error key, and lets setData attach a
 * device's fields as a Bundle.
 */
package com.se.module.seinstalledbase.models

import android.os.Bundle

enum class ScanDeviceValidation(
    val error: String?,
    var bundle: Bundle? = null
) {
    DEVICE_COMM_REF_NOT_MATCHED("device_comm_ref_mismatch_error"),
    DEVICE_COMM_REF_NOT_FOUND("device_comm_ref_not_found_error"),
    DEVICE_SNO_ALREADY_EXIST("device_sno_already_exist_error"),
    DEVICE_VALID(null),
    UNKNOWN(null);

    /**
     * Always builds a fresh Bundle, left empty when scanDevice is null; each constant is one
     * shared instance, so this replaces its bundle for every holder.
     */
    fun setData(scanDevice: ScanDevice? = null): ScanDeviceValidation {
        val bundle = Bundle()
        scanDevice?.let {
            bundle.putBoolean("isManualEntry", it.isManualEntry)
            bundle.putString("existCommRef", it.existCommRef)
            bundle.putString("commRefScanned", it.commRef)
            bundle.putString("sNoScanned", it.sNo)
            bundle.putString("label", it.label)
        }
        this.bundle = bundle
        return this
    }
}
