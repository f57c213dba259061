/*
 * Pairs optional heading content, read from the JSON key content, with a template name, and
 * parcels them with a presence flag ahead of the nested content.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HeadingSectionTitle(
  @SerializedName("content")
  val headingSectionContent: HeadingSectionContent? = null,
  val templateName: String? = null
) : Parcelable {
  constructor(parcel: Parcel) : this(
    if (parcel.readInt() == 0) null else HeadingSectionContent.CREATOR.createFromParcel(parcel),
    parcel.readString()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (headingSectionContent == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      headingSectionContent.writeToParcel(parcel, flags)
    }
    parcel.writeString(templateName)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<HeadingSectionTitle> {
    override fun createFromParcel(parcel: Parcel): HeadingSectionTitle {
      return HeadingSectionTitle(parcel)
    }

    override fun newArray(size: Int): Array<HeadingSectionTitle?> {
      return arrayOfNulls(size)
    }
  }
}
