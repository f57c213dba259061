/*
 * Pairs a ChatTokens set with its language string, read by Gson and sent through Parcels with the
 * tokens ahead of the language.
 */
package com.se.module.sesupport.model.chat

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChatTranslations (
    @SerializedName("tokens")
    val tokens: ChatTokens?,
    @SerializedName("language")
    val language: String?
) : Parcelable{
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else ChatTokens.CREATOR.createFromParcel(source),
        source.readString() )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int){
        with(dest) {
            // Writes the presence flag the Parcel constructor checks: 1 followed by the token
            // data, or 0 alone.
            if (tokens == null) {
                writeInt(0)
            } else {
                writeInt(1)
                tokens.writeToParcel(this, flags)
            }
            writeString(language)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatTranslations> = object : Parcelable.Creator<ChatTranslations> {
            override fun createFromParcel(source: Parcel): ChatTranslations = ChatTranslations(source)
            override fun newArray(size: Int): Array<ChatTranslations?> = arrayOfNulls(size)
        }
    }
}
