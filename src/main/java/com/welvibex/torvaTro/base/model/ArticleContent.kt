/*
 * Passes article content through an Android Parcel, and Gson maps id to the Id key. writeToParcel
 * writes the strings, then the string list, then the image, links and callouts. Each optional part
 * is preceded by an int flag, 0 for null and 1 for present, and each list also by its size.
 * createFromParcel reads the same sequence in the same order and builds nested items with each
 * type's CREATOR.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ArticleContent(
    val title: String? = null,
    val subHead: String? = null,
    val description: List<String>? = null,
    val externalUrl: String? = null,
    val image: ArticleImage? = null,
    val linkName: List<ArticleLinks>? = null,
    val callout: List<CallOut>? = null,
    @SerializedName("Id")
    val id: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subHead)
        parcel.writeStringList(description)
        parcel.writeString(externalUrl)
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        }
        if (linkName == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size lets the reader preallocate and loop: for two links the stream holds 1,
            // then 2, then each link's own data.
            parcel.writeInt(linkName.size)
            linkName.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        if (callout == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(callout.size)
            callout.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        parcel.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<ArticleContent> {
        override fun createFromParcel(parcel: Parcel): ArticleContent {
            // Each argument reads from the parcel as it is evaluated, so argument order must match
            // write order. An empty list comes back empty, not null, since its flag is 1 and its
            // size is 0.
            return ArticleContent(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else ArticleImage.CREATOR.createFromParcel(parcel) },
                parcel.takeIf { it.readInt() != 0 }?.let { _ ->
                    val size = parcel.readInt()
                    ArrayList<ArticleLinks>(size).apply {
                        repeat(size) {
                            add(ArticleLinks.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.takeIf { it.readInt() != 0 }?.let { _ ->
                    val size = parcel.readInt()
                    ArrayList<CallOut>(size).apply {
                        repeat(size) {
                            add(CallOut.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ArticleContent?> {
            return arrayOfNulls(size)
        }
    }
}
