/*
 * Wraps one optional text value and parcels it as a single string.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

data class HeadingSectionContent(val text: String? = null) : Parcelable {

  /**
   * Reads the one string that writeToParcel writes; a null text is written and read back as null.
   */
  constructor(parcel: Parcel) : this(parcel.readString())

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(text)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<HeadingSectionContent> {
    override fun createFromParcel(parcel: Parcel): HeadingSectionContent {
      return HeadingSectionContent(parcel)
    }

    override fun newArray(size: Int): Array<HeadingSectionContent?> {
      return arrayOfNulls(size)
    }
  }
}
