/*
 * Holds the single server setup the app has here as a Bundle of settings read by key. local()
 * builds a new Bundle on each call, and configurations calls it only once, on first read, so every
 * later reader gets the same Bundle instance.
 */
package com.welvibex.torvaTro

import android.os.Bundle
import com.se.module.seconsent.models.ConsentConfig
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.analytics.TealiumConfig
import com.welvibex.torvaTro.base.model.LiveChatSalesforceConfig
import com.welvibex.torvaTro.base.model.MessagingLiveChatSalesforceConfig
import com.welvibex.torvaTro.base.model.NotificationsApigeeConfig
import com.welvibex.torvaTro.base.model.SFMCConfig
import com.welvibex.torvaTro.consentManagement.OneTrustConfig

/**
 * The servers the app can run against, picked by PreferenceHelpers.getSelectedEnv (an index into
 * [configurations]); QAActivity switches between them.
 */
object Environments {

    /** This machine: the backend stand-in on 127.0.0.1:8765, its sign-in paths over TLS on 8766 (stubs/backend/LocalBackend.kt). */
    private fun local(): Bundle = Bundle().apply {
        // Every URL below is built from this one base, so changing the host or port here moves all
        // of them together.
        val server = "http://127.0.0.1:8765"
        putString("evn_name", "LOCAL")
        // env_id 0 matches this Bundle's position in configurations, the only entry in that list.
        putInt("env_id", 0)
        putInt("amplify_config_file", R.raw.start_amplify_local)
        putString("client_id", "local-client")
        // Unlike the URLs above, the sign-in domain is host and port with no scheme, and it uses
        // port 8766 rather than the 8765 of server.
        putString("okta_domain", "127.0.0.1:8766")
        putString("okta_scheme", "com.welvibex.qrcode.tocase")
        putString("purposeId", "local-purpose")
        // The base URLs and the banner prefix end in a slash, so paths are appended to them
        // directly.
        putString("sdl_cms_base_url", "$server/")
        putString("sdl_cms_banner_url_prefix", "$server/cms/")
        putString("brick_base_url_spim", "$server/spim/")
        putString("program_base_url_spim", "$server/spim/")
        putString("bearer_token_for_spim", "local")
        putSerializable("notifications_apigee_config", NotificationsApigeeConfig("$server/", "local-client", "local-secret"))
        putSerializable("sfmc_config", SFMCConfig("local-sender", "local-app", "local-token", "$server/sfmc/", "local-message"))
        putSerializable("tealium_config", TealiumConfig("local", "local", "local"))
        // Both consent keys carry identical values, so reading either one gives the same setup.
        putSerializable("consent_config_cfg1", OneTrustConfig("local-purpose", ConsentConfig("pc-guest", "cp-guest")))
        putSerializable("consent_config_cfg2", OneTrustConfig("local-purpose", ConsentConfig("pc-guest", "cp-guest")))
        // The legacy chat gets the bare server address, while the messaging chat below gets the
        // server plus /chat.
        putSerializable("legacy_live_chat_salesforce_config", LiveChatSalesforceConfig("local-org", "local", server))
        putSerializable("messaging_live_chat_salesforce_config", MessagingLiveChatSalesforceConfig("local-org", "local", "$server/chat"))
    }

    val configurations: List<Bundle> by lazy { listOf(local()) }
}
