/*
 * Lists the customer-side case states ACTION_REQUIRED, OPEN and CLOSED, plus ALL.
 */
package com.se.module.sesupport.activities.onlinecase.adapters

enum class CaseCustomerStatus {
    ACTION_REQUIRED,
    OPEN,
    CLOSED,
    ALL
}
