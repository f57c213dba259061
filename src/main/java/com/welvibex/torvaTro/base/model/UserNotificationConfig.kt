/*
 * Holds a profile's notification settings with its country and timestamps, and lets Android pass
 * it through a Parcel. writeToParcel writes the five strings, then a count, then each
 * NotificationSetting. The private Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so both sides must change together.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

data class UserNotificationConfig(
    val _id: String,
    val countryId: String,
    val profile: String,
    val createdAt: String,
    val updatedAt: String,
    val notificationsConfig: List<NotificationSetting>
): Parcelable {
    /**
     * Each !! throws if a string comes back null; writeToParcel writes only these non-null
     * properties, so a parcel it produced reads back without hitting that.
     */
    private constructor(parcel: Parcel): this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<NotificationSetting>().apply {
            // The count written by writeToParcel says how many settings follow; with 0 the list
            // stays empty.
            val size = parcel.readInt()
            (0 until size).forEach(){
                add(NotificationSetting.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_id)
        dest.writeString(countryId)
        dest.writeString(profile)
        dest.writeString(createdAt)
        dest.writeString(updatedAt)

        dest.writeInt(notificationsConfig.size)
        notificationsConfig.forEach{
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserNotificationConfig> {
            override fun createFromParcel(parcel: Parcel): UserNotificationConfig = UserNotificationConfig(parcel)
            override fun newArray(size: Int): Array<UserNotificationConfig?> = arrayOfNulls(size)
        }
    }

    /**
     * Two configs are equal only when all six fields match; the list comparison goes element by
     * element, so order matters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UserNotificationConfig) return false


        if (_id != other._id) return false
        if (countryId != other.countryId) return false
        if (profile != other.profile) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (notificationsConfig != other.notificationsConfig) return false

        return true
    }

    override fun hashCode(): Int {
        var result = _id.hashCode()
        result = 31 * result + countryId.hashCode()
        result = 31 * result + profile.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + notificationsConfig.hashCode()
        return result
    }
}
