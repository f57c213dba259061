package com.se.module.seelectricianrewards.invoice.ui.fragments

/**
 * empty callback used when going to choose upload options
 */
private object GoToChooseUploadOptionsAction : () -> Unit {
    /**
     * Invoking this has no effect; it only fills the () -> Unit contract.
     */
    override fun invoke() {
        // nothing to do
    }

}
