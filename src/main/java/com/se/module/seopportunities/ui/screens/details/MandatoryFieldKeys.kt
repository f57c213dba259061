package com.se.module.seopportunities.ui.screens.details

/**
 * Keys of the opportunity fields that must be filled in.
 */
internal object MandatoryFieldKeys {
    /**
     * These are compile-time constants, so they can serve as when-branch labels and annotation
     * arguments.
     */
    const val CLOSE_DATE = "CloseDate"
    const val AMOUNT = "Amount"
    const val DESCRIPTION = "Description"
    const val OPPORTUNITY = "Opportunity"
    const val NAME = "Name"
}
