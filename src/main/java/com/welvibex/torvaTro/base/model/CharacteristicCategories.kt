/*
 * Carries named groups of characteristics between Android components as Parcels and feeds them to
 * a sectioned list adapter, where each group's characteristics are its child rows. Each
 * characteristic has a name, a description and a Value holding text before and after a value plus
 * two links. A Parcel keeps no field names, so every Parcel constructor reads fields in exactly
 * the order its writeToParcel writes them. Values are written inside their Characteristics, and
 * Characteristics inside their group, so changing one class's parcel layout means checking all
 * three.
 */
package com.welvibex.torvaTro.base.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welvibex.torvaTro.utils.readStringNullable
import com.welvibex.torvaTro.utils.writeStringNullable
import com.welvibex.torvaTro.widget.sectionedRecyclerView.SectionRecyclerViewAdapter

class CharacteristicCategories() : Parcelable, SectionRecyclerViewAdapter.Section<CharacteristicCategories.Characteristics> {

    var name: String? = null
    var characteristics: List<Characteristics> = ArrayList()

    constructor(parcel: Parcel) : this() {
        name = parcel.readStringNullable()
        // Reads the list written by writeTypedList using the Characteristics CREATOR; the
        // assertion turns a null result into an exception instead of a null field.
        characteristics = parcel.createTypedArrayList(Characteristics.CREATOR)!!
    }

    companion object CREATOR : Parcelable.Creator<CharacteristicCategories> {
        override fun createFromParcel(parcel: Parcel): CharacteristicCategories {
            return CharacteristicCategories(parcel)
        }

        override fun newArray(size: Int): Array<CharacteristicCategories?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The sectioned adapter takes these as the rows shown under this section.
     */
    override fun getChildItems(): List<Characteristics> {
        return characteristics
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringNullable(name)
        parcel.writeTypedList(characteristics)
    }

    class Characteristics() : Parcelable {

        var name: String? = null
        var value: Value? = null
        var description: String? = null

        /**
         * Read order is name, description, value, matching writeToParcel rather than the
         * declaration order.
         */
        constructor(parcel: Parcel) : this() {
            name = parcel.readStringNullable()
            description = parcel.readStringNullable()
            // Android 13 added the class-checked readParcelable overload; older versions use the
            // untyped one with the same class loader.
            value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                parcel.readParcelable(Value::class.java.classLoader, Value::class.java)
            else
                parcel.readParcelable(Value::class.java.classLoader)
        }

        companion object CREATOR : Parcelable.Creator<Characteristics> {
            override fun createFromParcel(parcel: Parcel): Characteristics {
                return Characteristics(parcel)
            }

            override fun newArray(size: Int): Array<Characteristics?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringNullable(name)
            parcel.writeStringNullable(description)
            // A null value is allowed here, and readParcelable returns null for it on the other
            // side.
            parcel.writeParcelable(value, flags)
        }

    }

    class Value() : Parcelable {

        var textBefore: String? = null
        var value: String? = null
        var textAfter: String? = null
        var labelUrl: String? = null

        /**
         * Gson fills url from the JSON key externetUrl exactly as spelled.
         */
        @SerializedName("externetUrl")
        var url: String? = null

        /**
         * Parcel order is value, url, labelUrl, textBefore, textAfter, which differs from the
         * declaration order; writeToParcel uses the same sequence.
         */
        constructor(parcel: Parcel) : this() {
            value = parcel.readStringNullable()
            url = parcel.readStringNullable()
            labelUrl = parcel.readStringNullable()
            textBefore = parcel.readStringNullable()
            textAfter = parcel.readStringNullable()
        }

        companion object CREATOR : Parcelable.Creator<Value> {
            override fun createFromParcel(parcel: Parcel): Value {
                return Value(parcel)
            }

            override fun newArray(size: Int): Array<Value?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringNullable(value)
            parcel.writeStringNullable(url)
            parcel.writeStringNullable(labelUrl)
            parcel.writeStringNullable(textBefore)
            parcel.writeStringNullable(textAfter)
        }

    }


}
