/*
 * Holds the settings a UI session starts from (service endpoint, organization and developer
 * identifiers, conversation id, display and verification flags, locale map and four remote
 * configuration objects) and lets them cross Android Parcel boundaries. The string-based
 * constructor builds a CoreConfiguration and hands it to the Configuration-based constructor,
 * which copies its core values into the primary constructor. writeToParcel and
 * Creator.createFromParcel must stay in step, because each handles the same fields in the same
 * order, with the locale map preceded by its size. CREATOR is the static entry Android uses to
 * rebuild instances.
 */
package com.salesforce.android.smi.ui

import android.os.Parcel
import android.os.Parcelable
import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.core.CoreConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AgentConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.ConversationOptionsConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.TranscriptConfiguration
import java.net.MalformedURLException
import java.net.URL
import java.util.UUID

/**
 * Configuration object for initializing a UI session.
 */
data class UIConfiguration(
    override val serviceAPI: URL,
    override val organizationId: String,
    override val developerName: String,
    val conversationId: UUID,
    val createConversationOnSubmit: Boolean = true,
    override val isUserVerificationRequired: Boolean = true,
    val urlDisplayMode: UrlDisplayMode = UrlDisplayMode.InlineBrowser,
    // Optional values
    override val remoteLocaleMap: Map<String, String> = emptyMap(),
    // Remote configurations
    val attachmentConfiguration: AttachmentConfiguration = AttachmentConfiguration(),
    val transcriptConfiguration: TranscriptConfiguration = TranscriptConfiguration(),
    val agentConfiguration: AgentConfiguration = AgentConfiguration(),
    val conversationOptionsConfiguration: ConversationOptionsConfiguration = ConversationOptionsConfiguration()
) : Configuration, Parcelable {

    /**
     * Constructor that takes the core values from an existing [Configuration].
     */
    constructor(
        configuration: Configuration,
        conversationId: UUID,
        createConversationOnSubmit: Boolean = true,
        urlDisplayMode: UrlDisplayMode = UrlDisplayMode.InlineBrowser,
        attachmentConfiguration: AttachmentConfiguration = AttachmentConfiguration(),
        transcriptConfiguration: TranscriptConfiguration = TranscriptConfiguration(),
        agentConfiguration: AgentConfiguration = AgentConfiguration(),
        conversationOptionsConfiguration: ConversationOptionsConfiguration = ConversationOptionsConfiguration()
    ) : this(
        serviceAPI = configuration.serviceAPI,
        organizationId = configuration.organizationId,
        developerName = configuration.developerName,
        conversationId = conversationId,
        createConversationOnSubmit = createConversationOnSubmit,
        isUserVerificationRequired = configuration.isUserVerificationRequired,
        urlDisplayMode = urlDisplayMode,
        remoteLocaleMap = configuration.remoteLocaleMap,
        attachmentConfiguration = attachmentConfiguration,
        transcriptConfiguration = transcriptConfiguration,
        agentConfiguration = agentConfiguration,
        conversationOptionsConfiguration = conversationOptionsConfiguration
    )

    /**
     * Secondary constructor that allows specifying parameters from [Configuration]
     * explicitly.
     */
    @Throws(MalformedURLException::class)
    constructor(
        serviceAPI: String,
        organizationId: String,
        developerName: String,
        conversationId: UUID,
        createConversationOnSubmit: Boolean = true,
        isAuthenticated: Boolean = true,
        urlDisplayMode: UrlDisplayMode = UrlDisplayMode.InlineBrowser,
        remoteLocaleMap: Map<String, String> = emptyMap(),
        attachmentConfiguration: AttachmentConfiguration = AttachmentConfiguration(),
        transcriptConfiguration: TranscriptConfiguration = TranscriptConfiguration(),
        agentConfiguration: AgentConfiguration = AgentConfiguration(),
        conversationOptionsConfiguration: ConversationOptionsConfiguration = ConversationOptionsConfiguration()
    ) : this(
        configuration = CoreConfiguration(
            serviceAPI = serviceAPI,
            organizationId = organizationId,
            developerName = developerName,
            remoteLocaleMap = remoteLocaleMap,
            isAuthenticated = isAuthenticated
        ),
        conversationId = conversationId,
        createConversationOnSubmit = createConversationOnSubmit,
        urlDisplayMode = urlDisplayMode,
        attachmentConfiguration = attachmentConfiguration,
        transcriptConfiguration = transcriptConfiguration,
        agentConfiguration = agentConfiguration,
        conversationOptionsConfiguration = conversationOptionsConfiguration
    )

    /**
     * Only endUserToAgent and allowTranscriptDownload are printed from the attachment and
     * transcript configurations, and the agent and conversation options configurations are left
     * out, so this string is not a full dump of the object.
     */
    override fun toString(): String = """
            UIConfiguration:
            serviceAPI: $serviceAPI
            organizationId: $organizationId
            developerName: $developerName
            conversationId: $conversationId
            createConversationOnSubmit: $createConversationOnSubmit
            urlDisplayMode: ${urlDisplayMode.name}
            isUserVerificationRequired: $isUserVerificationRequired
            remoteLocaleMap: $remoteLocaleMap
            attachmentConfiguration: ${attachmentConfiguration.endUserToAgent},
            transcriptConfiguration: ${transcriptConfiguration.allowTranscriptDownload}
    """.trimIndent()

    /**
     * Returning 0 flags no special objects, such as file descriptors, in the parcelled contents.
     */
    override fun describeContents() = 0

    /**
     * The write order here is the format that Creator reads back. Adding, removing or reordering a
     * field on one side without the other shifts every later read onto the wrong value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(serviceAPI)
        out.writeString(organizationId)
        out.writeString(developerName)
        out.writeSerializable(conversationId)
        // Booleans are stored as 1 or 0, and the reader treats any non-zero int as true.
        out.writeInt(if (createConversationOnSubmit) 1 else 0)
        out.writeInt(if (isUserVerificationRequired) 1 else 0)
        // The enum travels by name and is restored with valueOf, which throws
        // IllegalArgumentException if no UrlDisplayMode constant has that name.
        out.writeString(urlDisplayMode.name)
        // The count is written before the entries so the reader knows how many pairs follow. For
        // example, a two-entry map writes 2 and then four strings, in the order key, value, key,
        // value.
        out.writeInt(remoteLocaleMap.size)
        remoteLocaleMap.entries.forEach {
            out.writeString(it.key)
            out.writeString(it.value)
        }
        // writeParcelable records each nested object's class name, so the reader has to supply a
        // class loader to resolve it.
        out.writeParcelable(attachmentConfiguration, flags)
        out.writeParcelable(transcriptConfiguration, flags)
        out.writeParcelable(agentConfiguration, flags)
        out.writeParcelable(conversationOptionsConfiguration, flags)
    }

    /**
     * Rebuilds a UIConfiguration by reading values in exactly the sequence writeToParcel wrote
     * them.
     */
    class Creator : Parcelable.Creator<UIConfiguration> {
        override fun createFromParcel(parcel: Parcel): UIConfiguration {
            // The casts assume the serialized objects are a URL and a UUID. Any other type would
            // throw ClassCastException.
            val serviceAPI = parcel.readSerializable() as URL
            // The `!!` relies on the writer having written non-null strings. A null here throws
            // NullPointerException.
            val organizationId = parcel.readString()!!
            val developerName = parcel.readString()!!
            val conversationId = parcel.readSerializable() as UUID
            val createConversationOnSubmit = parcel.readInt() != 0
            val isUserVerificationRequired = parcel.readInt() != 0
            val urlDisplayMode = UrlDisplayMode.valueOf(parcel.readString()!!)
            val localeMapSize = parcel.readInt()
            // The map is sized from the stored count and keeps the entries in the order they were
            // read. Its types are nullable because readString returns String?.
            val remoteLocaleMap = LinkedHashMap<String?, String?>(localeMapSize)
            // When the count is 0 the loop body never runs, and the result is an empty map.
            for (i in 0 until localeMapSize) {
                val key = parcel.readString()
                val value = parcel.readString()
                remoteLocaleMap[key] = value
            }
            // The class loader of UIConfiguration is used to load the nested Parcelable classes. A
            // null result is turned into a NullPointerException by `!!`.
            val attachmentConfiguration = parcel.readParcelable<AttachmentConfiguration>(UIConfiguration::class.java.classLoader)!!
            val transcriptConfiguration = parcel.readParcelable<TranscriptConfiguration>(UIConfiguration::class.java.classLoader)!!
            val agentConfiguration = parcel.readParcelable<AgentConfiguration>(UIConfiguration::class.java.classLoader)!!
            val conversationOptionsConfiguration = parcel.readParcelable<ConversationOptionsConfiguration>(UIConfiguration::class.java.classLoader)!!

            // The suppression covers the cast of the nullable-typed map to Map<String, String>.
            // Because of generic erasure, this cast checks nothing about the entries at runtime.
            // The positional arguments follow the primary constructor's parameter order.
            @Suppress("UNCHECKED_CAST")
            return UIConfiguration(
                serviceAPI,
                organizationId,
                developerName,
                conversationId,
                createConversationOnSubmit,
                isUserVerificationRequired,
                urlDisplayMode,
                remoteLocaleMap as Map<String, String>,
                attachmentConfiguration,
                transcriptConfiguration,
                agentConfiguration,
                conversationOptionsConfiguration
            )
        }

        /**
         * Returns a null-filled array of the requested size, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<UIConfiguration?> = arrayOfNulls(size)
    }

    /**
     * Android looks up Parcelable creators through a static field named CREATOR on the class.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UIConfiguration> = Creator()
    }
}
