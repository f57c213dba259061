/*
 * Serializes a File as a plain string path, and on decoding wraps the stored string back into a
 * File.
 */
package com.se.module.seeasylabel.models

import com.se.module.seeasylabel.dependencies.BackupManager
import java.io.File
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object FileAsSerializer : KSerializer<File> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("File", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: File) {
        // Stores the path of the copy that BackupManager.copyFile returns, not the path of the
        // given file. If that copy is null, an empty string is written.
        encoder.encodeString(BackupManager.copyFile(value)?.path ?: "")
    }

    override fun deserialize(decoder: Decoder): File = File(decoder.decodeString())
}
