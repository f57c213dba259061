/*
 * Holds a support case as three groups of nullable text fields (contact, request and product
 * details), which are filled one by one after construction. Any field can stay null.
 */
package com.welvibex.torvaTro.base.model

/**
 * A support case as posted to /cases: who asks, what about, and the product details.
 */
class Case(
    var contactInformation: ContactInformation? = null,
    var caseInformation: CaseInformation? = null,
    var additionalDetails: AdditionalDetails? = null
) {
    class ContactInformation {
        var name: String? = null
        var emailAddress: String? = null
        var phone: String? = null
        var company: String? = null
        var country: String? = null
    }

    class CaseInformation {
        var subject: String? = null
        var customerRequest: String? = null
        var category: String? = null
        var productReference: String? = null
    }

    class AdditionalDetails {
        /**
         * Serial numbers and date codes are one string each, not lists, so several values have to
         * sit in one text.
         */
        var serialNumbers: String? = null
        var dateCodes: String? = null
    }
}
