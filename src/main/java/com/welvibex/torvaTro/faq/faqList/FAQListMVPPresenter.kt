/*
 * Contract for loading FAQs either by query and type, or as the favorites list.
 */
package com.welvibex.torvaTro.faq.faqList

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.faq.FAQType

interface FAQListMVPPresenter : Presenter<FAQListMVPView> {

    fun getFAQList(queryValue: String, faqType: FAQType)

    fun getFavoriteFAQList()

}
