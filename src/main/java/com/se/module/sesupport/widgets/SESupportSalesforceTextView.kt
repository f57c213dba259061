/*
 * A Salesforce text view that sends every setText call through a header substitution. On the
 * pre-chat header, while the Salesforce chat service is in use and the user is not logged in, the
 * text becomes the translated online contact message.
 */
package com.se.module.sesupport.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.salesforce.android.service.common.ui.views.SalesforceTextView
import com.se.module.sesupport.R
import com.se.module.sesupport.SESupportModule
import com.se.module.sesupport.helpers.CIAMHelper
import com.se.module.sesupport.services.chat.SalesforceChatService

internal class SESupportSalesforceTextView : SalesforceTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(getCustomHeaderText(text), type)
    }

    internal fun getCustomHeaderText(defaultText: CharSequence?): CharSequence? {
        val chatService = SESupportModule.instance?.seChatService
        // Only the view with the pre-chat header id qualifies, and only while the service is a
        // SalesforceChatService. Any other view or service keeps the text it was given.
        if (id == R.id.pre_chat_header_text && chatService is SalesforceChatService) {
            if (!CIAMHelper.isLoggedIn()) {
                val chatTranslationsTokens = chatService?.chatTranslationsTokens
                chatTranslationsTokens?.apply {
                    // A null token set or a null message falls through to the default text.
                    contactUsOnlineMessage?.let { return contactUsOnlineMessage }
                }
            }
        }
        return defaultText
    }
}
