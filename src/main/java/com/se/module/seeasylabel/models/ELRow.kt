/*
 * Holds one label row as an array of modules plus a row height, and can be both serialized and
 * parcelled. The parcel layout is the module count as an int, then each module's own parcel data,
 * then the height as a float. createFromParcel reads these back in the same order.
 */
package com.se.module.seeasylabel.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class ELRow(val modules: Array<ELModule>, val height: Float): Parcelable {
    companion object {
        const val defaultRowHeight = 25f

        @JvmField
        val CREATOR: Parcelable.Creator<ELRow> =
            object : Parcelable.Creator<ELRow> {
                override fun createFromParcel(parcel: Parcel): ELRow {
                    val modulesCount = parcel.readInt()
                    // The modules are read one after another from the same parcel, so each
                    // ELModule read must use exactly the bytes its writeToParcel wrote.
                    val parcelArray = Array(modulesCount) { ELModule.CREATOR.createFromParcel(parcel) }
                    val rowHeight = parcel.readFloat()
                    return ELRow(parcelArray, rowHeight)
                }

                override fun newArray(size: Int): Array<ELRow?> {
                    return arrayOfNulls(size)
                }
            }
    }

    init {
        // The check covers every constructor and parcel reads too, so a height of zero, a negative
        // height or NaN throws IllegalArgumentException.
        require(height > 0) { "Int |height| must be greater than 0. height=$height" }
    }

    constructor(maxModuleCount: Int) : this(maxModuleCount, defaultRowHeight)

    /**
     * For example, ELRow(4) builds four ELModule(18f) entries with height 25.
     */
    constructor(maxModuleCount: Int, height: Float) : this(Array(maxModuleCount) { ELModule(18f) }, height)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val modulesCount = modules.size
        parcel.writeInt(modulesCount)

        for (i in 0 until modulesCount) {
            modules[i].writeToParcel(parcel, flags)
        }

        parcel.writeFloat(height)
    }
}
