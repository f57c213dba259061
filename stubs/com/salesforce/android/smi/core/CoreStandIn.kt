// Stand-in for the missing core of the Salesforce in-app messaging SDK (not served here): the org
// configuration, the core client (hidden pre-chat values, one conversation client per conversation id)
// and the conversation client that opens the conversation, sends messages and reads its entries.
package com.salesforce.android.smi.core

import android.content.Context
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.internal.InternalCoreClientFactory
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.PreChatConfiguration
import kotlinx.coroutines.flow.StateFlow
import java.net.URL
import java.util.UUID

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
    fun destroy(context: Context)
    val sdkVersion: String
}

interface CoreClient {
    val configuration: Configuration
    fun registerHiddenPreChatValuesProvider(provider: PreChatValuesProvider)
    fun conversationClient(conversationId: UUID): ConversationClient
    fun destroy()

    companion object {
        /** One client per configuration, as the SDK keeps it. */
        val factory: CoreClientFactory get() = InternalCoreClientFactory
    }
}

/** One conversation: its entries (oldest first), created on the server with the pre-chat values at the first send. */
interface ConversationClient {
    val conversationId: UUID
    val entries: StateFlow<List<ConversationEntry>>
    /** Creates the conversation with the visible pre-chat fields and the hidden ones (filled by the app's provider). */
    suspend fun submitPreChat(fields: List<PreChatField>, hiddenFields: List<PreChatField>): Result<Unit>
    suspend fun sendMessage(text: String): Result<ConversationEntry>
    /** Reads the entries from the server into [entries]. */
    suspend fun refresh(): Result<List<ConversationEntry>>
    suspend fun endConversation(): Result<Unit>
    /** The conversation's transcript, a PDF the server renders. */
    suspend fun transcript(): Result<ByteArray>
    /** The org's pre-chat form: the fields the user fills and the hidden ones the app fills. */
    suspend fun preChatConfiguration(): Result<PreChatConfiguration>
}
