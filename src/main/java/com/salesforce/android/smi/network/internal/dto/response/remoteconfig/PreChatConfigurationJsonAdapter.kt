/*
 * Converts PreChatConfiguration to and from JSON with Moshi. The keys formFields and
 * hiddenFormFields are matched through a prebuilt options table, and both are decoded with one
 * shared list adapter for PreChatField. Parsing collects each list into a local, skips unknown
 * keys, and rejects the object if either list is null or absent. Writing always emits both keys in
 * a fixed order.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PreChatConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreChatConfiguration>() {

    /**
     * The index order here defines the selectName results 0 and 1 that fromJson handles.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "formFields",
        "hiddenFormFields"
    )

    /**
     * One adapter serves both keys because they share the List<PreChatField> type.
     */
    private val listOfPreChatFieldAdapter: JsonAdapter<List<PreChatField>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PreChatField::class.java), emptySet(), "formFields")

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("PreChatConfiguration").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PreChatConfiguration {
        var formFields: List<PreChatField>? = null
        var hiddenFormFields: List<PreChatField>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for keys not in options; for example, an extra "title" key is
            // skipped together with its value.
            when (reader.selectName(options)) {
                0 -> {
                    formFields = listOfPreChatFieldAdapter.fromJson(reader)
                    if (formFields == null) {
                        throw Util.unexpectedNull("formFields", "formFields", reader)
                    }
                }
                1 -> {
                    hiddenFormFields = listOfPreChatFieldAdapter.fromJson(reader)
                    if (hiddenFormFields == null) {
                        throw Util.unexpectedNull("hiddenFormFields", "hiddenFormFields", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that appears twice keeps its last value, and a missing key throws here only after
        // the whole object has been consumed.
        return PreChatConfiguration(
            formFields ?: throw Util.missingProperty("formFields", "formFields", reader),
            hiddenFormFields ?: throw Util.missingProperty("hiddenFormFields", "hiddenFormFields", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PreChatConfiguration?) {
        if (value_ == null) {
            // A top-level null is rejected here instead of being written as a JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("formFields")
        listOfPreChatFieldAdapter.toJson(writer, value_.formFields)

        writer.name("hiddenFormFields")
        listOfPreChatFieldAdapter.toJson(writer, value_.hiddenFormFields)
        writer.endObject()
    }
}
