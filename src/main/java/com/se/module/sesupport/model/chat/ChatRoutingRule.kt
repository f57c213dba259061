/*
 * Describes one node of a chat routing menu whose fields Gson maps from the JSON names given. It
 * is passed between Android components as a Parcelable. A node may hold child nodes in menu,
 * forming a tree that writeToParcel and the Parcel constructor walk recursively in the same field
 * order.
 */
package com.se.module.sesupport.model.chat

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChatRoutingRule(
    @SerializedName("label") var label: String,
    @SerializedName("id") var id: String,
    @SerializedName("chatButtonIds") var chatButtonIds: ArrayList<String>? = null,
    @SerializedName("menu") var menu: ArrayList<ChatRoutingRule>? = null,
    @SerializedName("pocId") var pocId: String? = null,
    @SerializedName("chatbotEnabled") var chatbotEnabled: Boolean? = null,
    @SerializedName("caseCategory") var caseCategory: String? = null,
    @SerializedName("loginRequired") var loginRequired: Boolean? = null,
    @SerializedName("index") var index: String? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * misaligns every later field. label and id are asserted non-null, so a parcel holding null
     * there throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList(),
        parcel.run {
            // A leading 0 marks a null menu. Otherwise a count follows, then that many child
            // rules, each decoded by this same constructor, so nested menus of any depth
            // round-trip.
            if (parcel.readInt() == 0) {
                null
            } else {
                val size = readInt()
                val list = ArrayList<ChatRoutingRule>(size)
                repeat(size) {
                    list.add(CREATOR.createFromParcel(parcel))
                }
                list
            }
        },
        parcel.readString(),
        parcel.run { if (parcel.readInt() == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.run { if (parcel.readInt() == 0) null else parcel.readInt() != 0 },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(id)
        parcel.writeStringList(chatButtonIds)
        // The presence flag, size and children mirror the read block above. An empty list writes 1
        // then 0 and reads back as an empty list, not null.
        if (menu == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(menu!!.size)
            menu!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(pocId)
        if (chatbotEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (chatbotEnabled!!) 1 else 0)
        }
        parcel.writeString(caseCategory)
        if (loginRequired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (loginRequired!!) 1 else 0)
        }
        parcel.writeString(index)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChatRoutingRule> {
        override fun createFromParcel(parcel: Parcel): ChatRoutingRule = ChatRoutingRule(parcel)

        override fun newArray(size: Int): Array<ChatRoutingRule?> = arrayOfNulls(size)
    }
}
