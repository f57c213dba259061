/*
 * Lists opportunity stage labels as readable strings that contain spaces, hyphens and ampersands.
 * The object is internal, so only code in this module can refer to these constants.
 */
package com.se.module.seopportunities.constants

internal object State {

    const val ACCOUNT_NOT_SELECTED= "Account not selected"
    const val CLOSED_CANCELLED_BY_CUSTOMER = "Cancelled by Customer"
    const val CLOSED_CANCELLED_BY_SCHNEIDER_ELECTRIC= "Cancelled by Schneider"
    const val CLOSED_LOST= "Lost"
    const val PENDING= "Pending"
    const val QUOTE_REQUESTED= "Quote Requested"
    const val QUOTE_SENT= "Quote Sent"
    const val WON_DELIVER_VALIDATE_BY_PARTNER = "Won - Deliver & Validate by Partner"
    const val WON_DELIVER_VALIDATE_BY_SCHNEIDER = "Won - Deliver & Validate by Schneider"
    const val WORKING= "Working"

}
