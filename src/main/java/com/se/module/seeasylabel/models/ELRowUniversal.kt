package com.se.module.seeasylabel.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Represents a row used for the universal Project structure.
 *
 * @property[modules] Array of all [EL Modules][ELModule] in this row
 * @property[height] Height of this row in mm
 */
@Serializable
class ELRowUniversal(val modules: Array<ELModuleUniversal>, val height: Float) : Parcelable {

    /**
     * Creates a new [ELRowUniversal] with the given number of [ELModuleUniversal]s and height in mm. Every [ELModuleUniversal] gets a module with width of 18 instantiated by its default values
     *
     * @param[maxModuleCount] Number of [ELModuleUniversal]s
     * @param[height] Height of the row in mm
     */
    @JvmOverloads
    constructor(maxModuleCount: Int, height: Float = 25f) : this(Array(maxModuleCount) { ELModuleUniversal(18) }, height)

    init {
        // Rejects zero, negative and NaN heights with IllegalArgumentException. This also applies
        // to rows read back from a parcel.
        require(height > 0) { "Int |height| must be greater than 0. height=$height" }
    }

    companion object {
        const val defaultRowHeight: Float = 25f

        @JvmField
        val CREATOR: Parcelable.Creator<ELRowUniversal> = Creator()

    }

    class Creator : Parcelable.Creator<ELRowUniversal> {
        /**
         * Reads the count, that many modules, then the height. This is the same order
         * writeToParcel writes them, so both sides must change together.
         */
        override fun createFromParcel(`in`: Parcel) = ELRowUniversal(
            Array(`in`.readInt()) { ELModuleUniversal.CREATOR.createFromParcel(`in`) },
            `in`.readFloat()
        )

        override fun newArray(size: Int) = arrayOfNulls<ELRowUniversal>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(modules.size)
        // Modules are written inline after their count, and Creator reads exactly that many back
        // through the module CREATOR.
        for (module in modules) module.writeToParcel(parcel, 0)
        parcel.writeFloat(height)
    }

    override fun describeContents() = 0
}
