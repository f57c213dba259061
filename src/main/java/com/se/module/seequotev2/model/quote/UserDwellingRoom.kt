/*
 * Holds one room of a user's dwelling selection for a quote (range, colour and frame ids,
 * configurations, selection flags) and carries it between Android components as a Parcelable. The
 * pseudo ids sit on top of the stored ids: each uses its own field when it is non-zero and
 * otherwise falls back to the matching constructor id. Parcel writing and reading must follow the
 * same field order, with a 0/1 presence marker before each nullable nested object.
 */
package com.se.module.seequotev2.model.quote

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class UserDwellingRoom(
    var dwellingInstallationTypeId: Int,
    var dwellingRoomType: DwellingRoomType? = null,
    var dwellingRoomTypeId: Int,
    var frameRangeId: Int,
    var name: String,
    var localeName: String? = null,
    var productFrameColorId: Int,
    var productFunctionColorId: Int,
    var productRangeId: Int,
    var savedState: Int,
    var userDwellingRoomConfiguration: MutableList<UserDwellingRoomConfiguration>? = null,
    var userDwellingRoomId: Int,
    var userDwellingSelectionId: Int,
    var quantity: Int,
    var localeRangeName: String?,
    var localeColorName: String?,
    var isUserDwellingRoomSelected: Boolean,
    var isWiserRoomSelected: Boolean,
    var image: String?,
    var rangeName: String? = null,
    var colorName: String? = null
) : Parcelable {

    // Falls back to productRangeId when unset; the result is scaled by 1000.
    var pseudoProductRangeId:Int = 0
        get() {
            if(field == 0)
                return productRangeId*1000
            else
                return field*1000
        }

    /**
     * Uses productFunctionColorId when its field is 0, then adds the scaled range id; e.g.
     * productRangeId 3 and colour 7 give 7 + 3000 = 3007.
     */
    var pseudoProductFunctionColorId:Int = 0
        get() {
            var id = if(field == 0) productFunctionColorId else field
            return id+pseudoProductRangeId
        }

    /**
     * Setting the field back to 0 restores the frameRangeId fallback.
     */
    var pseudoFrameRangeId:Int = 0
        get() {
            return if(field == 0) frameRangeId else field
        }

    var pseudoProductFrameColorId:Int = 0
        get() {
            return if(field == 0) {
                productFrameColorId
            } else {
                field
            }
        }

    /**
     * Reads values in exactly the order writeToParcel writes them, so a change to one must be
     * mirrored in the other. name is read with !! and throws if null was written. The pseudo
     * fields are not parcelled, so a rebuilt object starts at 0 and falls back to the stored ids.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcelableCreator<DwellingRoomType>().createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else ArrayList<UserDwellingRoomConfiguration>().apply {
            // After the presence marker comes the item count, then each item in order.
            val items = parcel.readInt()
            for (i in 0 until items) this.add(
                UserDwellingRoomConfiguration.CREATOR.createFromParcel(
                    parcel
                )
            )
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(dwellingInstallationTypeId)
        // The 0/1 marker tells the reader whether a nested DwellingRoomType follows.
        if (this.dwellingRoomType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dwellingRoomType!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(dwellingRoomTypeId)
        parcel.writeInt(frameRangeId)
        parcel.writeString(name)
        parcel.writeString(localeName)
        parcel.writeInt(productFrameColorId)
        parcel.writeInt(productFunctionColorId)
        parcel.writeInt(productRangeId)
        parcel.writeInt(savedState)

        // A null list writes only 0; an empty list writes 1 then size 0 and reads back as an empty
        // list, not null.
        if (userDwellingRoomConfiguration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userDwellingRoomConfiguration!!.size)
            for (item in userDwellingRoomConfiguration!!) {
                item.writeToParcel(parcel, flags)
            }
        }

        parcel.writeInt(userDwellingRoomId)
        parcel.writeInt(userDwellingSelectionId)
        parcel.writeInt(quantity)
        parcel.writeString(localeRangeName)
        parcel.writeString(localeColorName)
        // Booleans go out as 1 or 0; the reader treats any non-zero value as true.
        parcel.writeInt(if (isUserDwellingRoomSelected) 1 else 0)
        parcel.writeInt(if (isWiserRoomSelected) 1 else 0)
        parcel.writeString(image)
        parcel.writeString(rangeName)
        parcel.writeString(colorName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild instances; newArray returns an array of nulls for the
     * framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<UserDwellingRoom> {
        override fun createFromParcel(parcel: Parcel): UserDwellingRoom {
            return UserDwellingRoom(parcel)
        }

        override fun newArray(size: Int): Array<UserDwellingRoom?> {
            return arrayOfNulls(size)
        }
    }


}
