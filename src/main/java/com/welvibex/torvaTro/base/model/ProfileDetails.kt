/*
 * Holds a profile's settings and contact lists, with helpers that derive an English title from its
 * code, check whether support e-mail is present, and merge phones and e-mails into one ordered
 * contact list.
 */
package com.welvibex.torvaTro.base.model

import com.welvibex.torvaTro.utils.getEnglishValueBasedOnCode

data class ProfileDetails(
    val _id: String?,
    val title: String?,
    val label: String?,
    val country: String?,
    val countryId: String?,
    var phoneNumber: ArrayList<ProfileContact.ProfilePhoneNumber>?,
    var supportEmails: ArrayList<ProfileContact.ProfileSupportEmail>?,
    val hideEmailToDistributor: Boolean,
    var dealer: DealerProfile?,
    var quotes: QuoteFeature? = null,
    val quotesV2: QuoteV2Feature? = null,
    val features: ProfileFeatures,
    val faq: FAQStatus?,
    var homeScreenConfiguration: HomeScreenConfig? = null,
    var catalogScreenConfiguration: CatalogScreenConfiguration? = null,
    var businessHours: ArrayList<ProfileBusinessHours>? = null,
    var code: String?,
    val newSearch: NewSearch? = null
) {
    fun getProfileEnglishTitle(): String {
        // A null code gives an empty string instead of a lookup.
        return code?.let { it.getEnglishValueBasedOnCode() } ?: ""
    }

    fun isEmailSupportOpened(): Boolean{
        // False for a null list and for an empty one; phone numbers are not considered.
        return supportEmails != null && supportEmails!!.isNotEmpty()
    }

    // Phone numbers and support e-mails, with the non-Elko contacts ahead of the Elko ones.
    fun buildContactItemsMysaFirst(): ArrayList<ProfileContact.ProfileContactItem> {
        val items = arrayListOf<ProfileContact.ProfileContactItem>()
        // A null list adds nothing, so the result may be empty.
        items.addAll(phoneNumber ?: emptyList())
        items.addAll(supportEmails ?: emptyList())
        // partition keeps the original order inside each group, so phones still come before
        // e-mails within both blocks.
        val (elko, others) = items.partition { it.isElko() }
        return ArrayList(others + elko)
    }

}
