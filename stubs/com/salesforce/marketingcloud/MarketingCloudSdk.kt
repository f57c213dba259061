// Stand-in for the Salesforce Marketing Cloud SDK (not served here): an in-memory inbox, ready once
// SFMCSdk.configure has run.
package com.salesforce.marketingcloud

import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

class MarketingCloudSdk private constructor() {
    val inboxMessageManager = InboxMessageManager()

    fun interface WhenReadyListener {
        fun ready(sdk: MarketingCloudSdk)
    }

    companion object {
        internal val instance = MarketingCloudSdk()

        @JvmStatic
        fun requestSdk(listener: WhenReadyListener) = SFMCSdk.whenReady { listener.ready(instance) }
    }
}
