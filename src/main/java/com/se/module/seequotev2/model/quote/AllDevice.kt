/*
 * AllDevice carries one device record (ids, grid row and column, list and workbench flags,
 * quantities, and nested product, attribute and custom-device objects) so it can be read from JSON
 * through Gson and passed between Android components as a Parcelable. writeToParcel flattens the
 * fields into a fixed sequence, and Creator.createFromParcel reads that sequence back into the
 * positional constructor. The static CREATOR field exposes the Creator to Android. Adding,
 * removing or reordering a constructor parameter needs matching edits in writeToParcel and
 * createFromParcel, or every later field is read from the wrong bytes.
 */
package com.se.module.seequotev2.model.quote

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The default values apply only when Kotlin code leaves those arguments out. createFromParcel
 * passes every argument by position, so the defaults never apply to a restored instance.
 */
data class AllDevice(
    var applicationGroupDescription: String?,
    var applicationGroupId: Int,
    var columnNumber: Int,
    var creationDate: String?,
    var deviceId: Int,
    var discount: Double?,
    var fdDeviceAttributes: FdDeviceAttributes?,
    var guidedModeInsertion: Int? = 0,
    var isDefaultEnclosure: Int?,
    var onMyList: Int,
    var onSwb: Int,
    var onWorkbench: Int,
    var optionId: Int?,
    var position: Int,
    var product: Product?,
    var productId: Int,
    var productTypeId: Int,
    var projectId: String? = null,
    var rowNumber: Int,
    var savedState: Int,
    var userDwellingRoomId: Int,
    var userId: Int,
    var uiQuantity: Int,
    var quantity: Int = 0,
    val quantityRetainFrameReference: String? = null,
    val quantityRetainBoxReference: String? = null,
    var isPowerTagTB : Boolean? = false,
    var isTop : Boolean? = false,
    var isBottom : Boolean? = false,
    var isDefaultPowerTag: Boolean? = false,
    @SerializedName("customDevice")
    var customDevice: CustomDevice? = null,
    @SerializedName("isPowerTag")
    var isPowerTag: Boolean? = false

) : Parcelable {

    /**
     * Strings go straight to writeString, which accepts null. Each nullable number, boolean or
     * nested object is written with an int marker in front of it: 0 means null and nothing
     * follows, and 1 means a value follows. For example, a null discount writes only 0, while a
     * discount of 2.5 writes 1 and then 2.5.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(applicationGroupDescription)
        parcel.writeInt(applicationGroupId)
        parcel.writeInt(columnNumber)
        parcel.writeString(creationDate)
        parcel.writeInt(deviceId)

        if (discount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(discount!!)
        }

        if (fdDeviceAttributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its own fields inline in this same parcel, between its
            // marker and the next field. Its reader must consume exactly what it wrote here.
            fdDeviceAttributes!!.writeToParcel(parcel, flags)
        }

        if (guidedModeInsertion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // This branch runs only when the value is non-null, so the let always writes the int
            // that the reader expects after marker 1.
            guidedModeInsertion!!?.let { parcel.writeInt(it) }
        }


        if (isDefaultEnclosure == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            isDefaultEnclosure!!?.let { parcel.writeInt(it) }
        }

        // Non-null Int fields are written without a marker, and the reader takes each one with a
        // single readInt.
        parcel.writeInt(onMyList)
        parcel.writeInt(onSwb)
        parcel.writeInt(onWorkbench)

        if (optionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            optionId!!?.let { parcel.writeInt(it) }
        }

        parcel.writeInt(position)

        if (product == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            product!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(productId)
        parcel.writeInt(productTypeId)
        // projectId has no marker because writeString stores null itself and readString gives the
        // null back.
        parcel.writeString(projectId)
        parcel.writeInt(rowNumber)
        parcel.writeInt(savedState)
        parcel.writeInt(userDwellingRoomId)
        parcel.writeInt(userId)
        parcel.writeInt(uiQuantity)
        parcel.writeInt(quantity)
        parcel.writeString(quantityRetainFrameReference)
        parcel.writeString(quantityRetainBoxReference)

        // A nullable Boolean takes up to two ints. Null is written as 0, true as 1 then 1, and
        // false as 1 then 0.
        if (isPowerTagTB == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPowerTagTB!!) 1 else 0)
        }

        if (isTop == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isTop!!) 1 else 0)
        }

        if (isBottom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isBottom!!) 1 else 0)
        }

        if (isDefaultPowerTag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDefaultPowerTag!!) 1 else 0)
        }

        // customDevice is read back through CustomDevice.CREATOR, which must read the same fields
        // that its writeToParcel writes here.
        if (customDevice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customDevice!!.writeToParcel(parcel, flags)
        }

        if (isPowerTag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPowerTag!!) 1 else 0)
        }

    }

    /**
     * Returning 0 reports no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The reader rebuilds the instance with the same markers: a marker of 0 gives null, and any
     * other marker triggers a read of the value.
     */
    class Creator : Parcelable.Creator<AllDevice> {
        override fun createFromParcel(parcel: Parcel): AllDevice {
            // Fields are read in the same order writeToParcel writes them
            return AllDevice(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcelableCreator<FdDeviceAttributes>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else Product.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                when (parcel.readInt()) {
                    // The value int is read only when the marker is non-zero. The Boolean is true
                    // for any non-zero second int, so marker 1 followed by 0 gives false.
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) null else CustomDevice.CREATOR.createFromParcel(parcel),
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            )
        }

        /**
         * newArray returns an array of nulls of the given size, which the platform fills when it
         * unparcels arrays of AllDevice.
         */
        override fun newArray(size: Int): Array<AllDevice?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllDevice> = Creator()
    }
}
