// Stand-in for the missing core of the Salesforce in-app messaging SDK (not served here): the org
// configuration, the core client that asks the app for hidden pre-chat values, and its factory.
// The conversation itself is not run here (the messaging UI and network belong to the messaging part).
package com.salesforce.android.smi.core

import android.content.Context
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import java.net.URL

interface Configuration {
    val serviceAPI: URL
    val organizationId: String
    val developerName: String
    val isUserVerificationRequired: Boolean
    val remoteLocaleMap: Map<String, String>
}

data class CoreConfiguration(
    override val serviceAPI: URL,
    override val organizationId: String,
    override val developerName: String,
    override val isUserVerificationRequired: Boolean = false,
    override val remoteLocaleMap: Map<String, String> = emptyMap()
) : Configuration {
    constructor(serviceAPI: String, organizationId: String, developerName: String, remoteLocaleMap: Map<String, String> = emptyMap(), isAuthenticated: Boolean = false) :
        this(URL(serviceAPI), organizationId, developerName, isAuthenticated, remoteLocaleMap)
    constructor(configuration: Configuration) : this(configuration.serviceAPI, configuration.organizationId, configuration.developerName,
        configuration.isUserVerificationRequired, configuration.remoteLocaleMap)
}

/** Supplies the values of the hidden pre-chat fields when a conversation starts. */
interface PreChatValuesProvider {
    suspend fun setValues(inputs: List<PreChatField>): List<PreChatField>
}

interface CoreClientFactory {
    fun create(context: Context, configuration: Configuration): CoreClient
}

interface CoreClient {
    val configuration: Configuration
    fun registerHiddenPreChatValuesProvider(provider: PreChatValuesProvider)
    /** The registered provider fills the given hidden fields (as the SDK does when it connects). */
    suspend fun hiddenPreChatValues(fields: List<PreChatField>): List<PreChatField>

    companion object {
        /** One client per configuration, as the SDK keeps it. */
        var factory: CoreClientFactory = object : CoreClientFactory {
            private val clients = mutableMapOf<CoreConfiguration, CoreClient>()
            override fun create(context: Context, configuration: Configuration): CoreClient =
                clients.getOrPut(CoreConfiguration(configuration)) { LocalCoreClient(configuration) }
        }
    }
}

private class LocalCoreClient(override val configuration: Configuration) : CoreClient {
    private var provider: PreChatValuesProvider? = null
    override fun registerHiddenPreChatValuesProvider(provider: PreChatValuesProvider) { this.provider = provider }
    override suspend fun hiddenPreChatValues(fields: List<PreChatField>) = provider?.setValues(fields) ?: fields
}
