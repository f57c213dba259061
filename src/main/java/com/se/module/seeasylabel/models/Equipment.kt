/*
 * Holds one piece of equipment (logo, name, label, height, tandem state) that kotlinx can
 * serialize and Android can pass between components as a Parcelable. Two instances count as equal
 * when their logo and name match, whatever their other fields hold.
 */
package com.se.module.seeasylabel.models

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import kotlinx.serialization.Serializable

@Serializable
class Equipment(var logo: String,
                var name: String,
                var label: Int = 0,
                var height: Int = 1,
                var tandemState: TandemState = TandemState.NOT_SELECTED) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Equipment> = object : Parcelable.Creator<Equipment> {
            // Fields are read in the same order writeToParcel writes them. The tandem state
            // arrives as its constant name and is rebuilt with valueOf, which throws on a name the
            // enum lacks.
            override fun createFromParcel(source: Parcel): Equipment = Equipment(
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                TandemState.valueOf(source.readString()!!)
            )
            override fun newArray(size: Int): Array<Equipment?> = arrayOfNulls(size)
        }
    }

    /**
     * Label, height and tandemState are ignored here, and hashCode hashes the same two fields so
     * the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Equipment
        if (logo != other.logo) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        var result = logo.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    fun isEmpty(): Boolean {
        return TextUtils.isEmpty(name)
    }

    override fun describeContents() = 0
    /**
     * Keep this write order in step with createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(logo)
        out.writeString(name)
        out.writeInt(label)
        out.writeInt(height)
        out.writeString(tandemState.name)
    }
}
