/*
 * Parcelable model for a chat profile node that can contain nested child nodes, so one instance
 * can hold a whole tree. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order. The child list is written inline as
 * a presence flag, a count, and then each child's full record, with each child writing its own
 * children the same way.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

data class ProfileChat(
    var title: String? = null,
    var topic: String? = null,
    val pictureUrl: String? = null,
    val countryId: String? = null,
    val children: ArrayList<ProfileChat>? = null,
    var pod: String? = null,
    val orgId: String? = null,
    val deploymentId: String? = null,
    var buttonId: String? = null,
) : Parcelable {

    /**
     * The parcel stores no field names, so this write order must match the read order in
     * createFromParcel exactly; moving one field on only one side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(topic)
            writeString(pictureUrl)
            writeString(countryId)
            // Presence flag, then size, then each child inline
            children?.apply {
                writeInt(1)
                writeInt(size)
                // Each child writes its complete record, including its own children, so the tree
                // is flattened depth-first before writing moves on to pod.
                forEach { it.writeToParcel(parcel, flags) }
            } ?: writeInt(0)
            writeString(pod)
            writeString(orgId)
            writeString(deploymentId)
            writeString(buttonId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileChat> {
        override fun createFromParcel(parcel: Parcel): ProfileChat {
            return ProfileChat(
                title = parcel.readString(),
                topic = parcel.readString(),
                pictureUrl = parcel.readString(),
                countryId = parcel.readString(),
                children = (parcel.readInt()).takeIf { it != 0 }?.let {
                    arrayListOf<ProfileChat>().apply {
                        // The recursive call reads one full child record per count, consuming
                        // exactly what the recursive write produced.
                        repeat(parcel.readInt()) { add(createFromParcel(parcel)) }
                    }
                },
                pod = parcel.readString(),
                orgId = parcel.readString(),
                deploymentId = parcel.readString(),
                buttonId = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ProfileChat?> {
            return arrayOfNulls(size)
        }
    }
}
