package com.se.module.seeasylabel.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ELModule(
    var width: Float,
    var equipment: String? = null,
    var equipmentLogo: String? = null,
    var equipmentLogoColor: String = "#008A16",
    var equipmentVisualState: ApplicationVisualState = ApplicationVisualState.ICON_NAME_BOTH,
    var room: String? = null,
    var roomLogo: String? = null,
    var roomLogoColor: String = "#008A16",
    var moduleHeightStep: Int = 1,
    var tandemState: TandemState = TandemState.NOT_SELECTED,
) : Parcelable {

    init {
        // Checked by every constructor, including copy() and parcel reads. A width below 18 throws
        // IllegalArgumentException.
        require(width >= minimumModuleWidth) { "Int |width| must be greater than minimumModuleWidth=$minimumModuleWidth. width=$width" }
    }

    constructor(width: Float) : this(
        width,
        null,
        null,
        "#008A16",
        ApplicationVisualState.ICON_NAME_BOTH,
        null,
        null,
        "#008A16",
        1,
    )

    /**
     * Leaves moduleHeightStep at 1 and tandemState at NOT_SELECTED.
     */
    constructor(
        width: Float,
        equipment: String?,
        equipmentLogo: String?,
        equipmentLogoColor: String,
        applicationVisualState: ApplicationVisualState,
        room: String?,
        roomLogo: String?,
        roomLogoColor: String,
    ) : this(
        width,
        equipment,
        equipmentLogo,
        equipmentLogoColor,
        applicationVisualState,
        room,
        roomLogo,
        roomLogoColor,
        1,
    )

    /**
     * Logos and colors are ignored, so a module with only a logo still counts as empty.
     */
    fun isEmpty(): Boolean = equipment.isNullOrEmpty() && room.isNullOrEmpty()

    // Reads the fields in the order written by writeToParcel.
    class Creator : Parcelable.Creator<ELModule> {
        override fun createFromParcel(parcel: Parcel): ELModule {
            return ELModule(
                parcel.readFloat(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                ApplicationVisualState.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                TandemState.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<ELModule?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Field order must match the reads in Creator.createFromParcel exactly. Enums are written by
     * name, so renaming a constant breaks reading parcels written before the rename.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(width)
        parcel.writeString(equipment)
        parcel.writeString(equipmentLogo)
        parcel.writeString(equipmentLogoColor)
        parcel.writeString(equipmentVisualState.name)
        parcel.writeString(room)
        parcel.writeString(roomLogo)
        parcel.writeString(roomLogoColor)
        parcel.writeInt(moduleHeightStep)
        parcel.writeString(tandemState.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val distanceInLabelModule = 4
        const val labelHeight = 26
        const val minimumModuleHeight = 65
        const val minimumModuleHeightUS = 91
        const val minimumModuleWidth = 18.0f
        const val moduleStep = 9

        @JvmField
        val CREATOR: Parcelable.Creator<ELModule> = Creator()
    }

}
