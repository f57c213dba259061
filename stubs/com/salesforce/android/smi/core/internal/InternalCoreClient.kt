// Stand-in for the in-app messaging SDK's core client (the SDK is not served here): talks to the org's
// conversation service at configuration.serviceAPI + /iamessage/v1 over plain REST (JSON): GET embedded-service-config
// (the pre-chat form), POST conversation (the pre-chat values as routing attributes), POST message and GET entries
// (?conversationId=), DELETE conversation, GET transcript (a PDF). An entry's attachments are downloaded (their url is on the same server)
// into the app's cache as files.
package com.salesforce.android.smi.core.internal

import android.content.Context
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.core.PreChatValuesProvider
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.PreChatConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import java.io.File
import java.net.URL
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.UUID

internal class InternalCoreClient private constructor(override val configuration: Configuration, private val cacheDir: File) : CoreClient {
    private val http = OkHttpClient()
    private val clients = mutableMapOf<UUID, ConversationClient>()
    var provider: PreChatValuesProvider? = null
        private set

    override fun registerHiddenPreChatValuesProvider(provider: PreChatValuesProvider) { this.provider = provider }
    override fun conversationClient(conversationId: UUID) = clients.getOrPut(conversationId) { Conversation(conversationId) }
    override fun destroy() = clients.clear()

    private fun call(method: String, path: String, body: JsonObject? = null): JsonObject {
        val url = configuration.serviceAPI.toString().trimEnd('/') + "/iamessage/v1" + path
        val req = Request.Builder().url(url).method(method, body?.toString()?.toRequestBody("application/json".toMediaType()))
            .header("X-Org-Id", configuration.organizationId).build()
        return http.newCall(req).execute().use { r ->
            val text = r.body?.string().orEmpty()
            if (!r.isSuccessful) throw IllegalStateException("HTTP ${r.code} $path")
            if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        }
    }

    private inner class Conversation(override val conversationId: UUID) : ConversationClient {
        /**
         * Entries here live only in memory and change only when sendMessage or refresh reads them
         * back from the server, so an agent's new message appears only after the next such call,
         * unlike the SDK, which updates a conversation's entries as the server pushes them.
         */
        override val entries = MutableStateFlow<List<ConversationEntry>>(emptyList())
        private var created = false

        override suspend fun submitPreChat(fields: List<PreChatField>, hiddenFields: List<PreChatField>) = io {
            val hidden = provider?.setValues(hiddenFields) ?: hiddenFields
            val attrs = JsonObject().apply { (fields + hidden).filter { it.userInput.isNotEmpty() }.forEach { addProperty(it.name, it.userInput) } }
            call("POST", "/conversation", JsonObject().apply {
                addProperty("conversationId", conversationId.toString()); addProperty("esDeveloperName", configuration.developerName)
                add("routingAttributes", attrs)
            })
            created = true
        }

        override suspend fun sendMessage(text: String) = io {
            if (!created) submitPreChat(emptyList(), emptyList())
            val id = UUID.randomUUID().toString()
            val json = call("POST", "/message?conversationId=$conversationId", JsonObject().apply { addProperty("id", id); addProperty("text", text) })
            entries.value = parse(json)
            entries.value.first { it.entryId == id }
        }

        override suspend fun refresh() = io { parse(call("GET", "/entries?conversationId=$conversationId")).also { entries.value = it } }

        override suspend fun preChatConfiguration() = io {
            val json = call("GET", "/embedded-service-config?developerName=" + configuration.developerName)
            fun fields(key: String) = json.getAsJsonArray(key)?.map { it.asJsonObject }?.map { f ->
                PreChatField(f.get("name").asString, f.get("label")?.asString ?: f.get("name").asString, f.get("type")?.asString ?: "Text",
                    f.get("order")?.asInt ?: 0, f.get("maxLength")?.asInt ?: 255, f.get("required")?.asBoolean ?: false, true, key == "hiddenFormFields")
            }.orEmpty()
            PreChatConfiguration(fields("formFields"), fields("hiddenFormFields"))
        }

        override suspend fun endConversation() = io { call("DELETE", "/conversation?conversationId=$conversationId"); Unit }

        override suspend fun transcript() = io {
            val url = configuration.serviceAPI.toString().trimEnd('/') + "/iamessage/v1/transcript?conversationId=$conversationId"
            http.newCall(Request.Builder().url(url).header("X-Org-Id", configuration.organizationId).build()).execute().use {
                check(it.isSuccessful) { "HTTP ${it.code} transcript" }; it.body!!.bytes()
            }
        }

        /** {"conversationEntries":[{"entryId","role","senderDisplayName","text","timestamp","attachments":[{"id","name","mimeType","url"}]}]} */
        private fun parse(json: JsonObject): List<ConversationEntry> = json.getAsJsonArray("conversationEntries")?.map { it.asJsonObject }?.map { e ->
            val role = runCatching { ParticipantRoleType.valueOf(e.get("role").asString) }.getOrDefault(ParticipantRoleType.Agent)
            val id = e.get("entryId").asString
            val name = e.get("senderDisplayName")?.asString.orEmpty()
            CoreConversationEntry(conversationId, id, CoreParticipant(name, role == ParticipantRoleType.EndUser, roleType = role, displayName = name), name,
                EntryPayload.MessagePayload(id, Message(id, e.getAsJsonArray("attachments")?.map { asset(it.asJsonObject, id) }
                    ?.let { StaticContentFormat.AttachmentsFormat(it, e.get("text")?.asString?.ifEmpty { null }) } ?: StaticContentFormat.TextFormat(e.get("text").asString))), ConversationEntryType.Message,
                e.get("timestamp")?.asLong ?: 0L, ConversationEntryStatus.Sent)
        }.orEmpty()
    }

    private fun asset(a: JsonObject, entryId: String): FileAsset {
        val (id, name, mime) = listOf("id", "name", "mimeType").map { a.get(it).asString }
        val file = File(cacheDir, name)
        http.newCall(Request.Builder().url(URL(configuration.serviceAPI, a.get("url").asString)).build()).execute().use { file.writeBytes(it.body!!.bytes()) }
        return when {
            mime.startsWith("image/") -> FileAsset.ImageAsset(id, entryId, file, name, mime)
            mime == "application/pdf" -> FileAsset.PdfAsset(id, entryId, file, name, mime)
            else -> FileAsset.DocAsset(id, entryId, file, name, mime)
        }
    }

    private suspend fun <T> io(block: suspend () -> T): Result<T> = withContext(Dispatchers.IO) {
        try { Result.Success(block()) } catch (e: Exception) { Result.Error(e) }
    }

    companion object {
        fun create(context: Context, configuration: Configuration): CoreClient = InternalCoreClient(configuration, context.cacheDir)
    }
}
