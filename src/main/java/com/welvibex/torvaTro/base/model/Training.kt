/*
 * Training is the Gson-mapped model of one training item, made Parcelable so it can be passed
 * between Android components. writeToParcel writes every constructor field in a fixed order, and
 * CREATOR.createFromParcel reads them back positionally in that same order, so the two must change
 * together. The nullable nested list and the compatibility object are each preceded by an int
 * flag, and the list also by its element count. The Type and Status enums turn the raw type and
 * status strings into enum values without regard to case.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Training(
    @SerializedName("LoId")       var id: String? = "",
    @SerializedName("PictureUrlSmall")      var pictureUrlSmall: String? = null,
    @SerializedName("PictureUrlMedium")      var pictureUrlMedium: String? = null,
    @SerializedName("WebURL")      var webUrl: String? = null,
    @SerializedName("LoType")      var type: String? = null,
    @SerializedName("TranslatedLoType")      var translatedType: String? = null,
    @SerializedName("Title")      val title: String? = null,
    @SerializedName("TranslatedTitle")      val translatedTitle: String? = null,
    @SerializedName("Status")      var status: String? = null,
    @SerializedName("TranslatedStatus")      var translatedStatus: String? = null,
    @SerializedName("TotalTime")      var totalTime: String? = null,
    @SerializedName("TrainingHours")      var trainingHours: String? = null,
    @SerializedName("Duration")      var duration: String? = null,
    @SerializedName("DueDate")      var dueDate: String? = null,
    @SerializedName("Description")      var description: String? = null,
    @SerializedName("LearningObjects")      var learningObjects: List<LearningObjects>? = null,
    @SerializedName("MobileEnabled")      var trainingCompatibility: TrainingCompatibility? = null,
    @SerializedName("points")      var points: String? = null
) : Parcelable {

    /**
     * Not part of the parcel format, so after a parcel round trip this is always null.
     */
    var result: String? = null
        private set

    /**
     * Sets only the id; every other field keeps its null default.
     */
    constructor(id: String) : this() {
        this.id = id
    }

    /**
     * Returns 0 because only strings and ints are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(pictureUrlSmall)
            writeString(pictureUrlMedium)
            writeString(webUrl)
            writeString(type)
            writeString(translatedType)
            writeString(title)
            writeString(translatedTitle)
            writeString(status)
            writeString(translatedStatus)
            writeString(totalTime)
            writeString(trainingHours)
            writeString(duration)
            writeString(dueDate)
            writeString(description)

            // A 0 flag marks null; otherwise the flag 1, the size and each element follow. For
            // example, two items write 1, 2, id1, title1, id2, title2. An empty list writes 1, 0
            // and reads back as an empty list, not null.
            if (learningObjects == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(learningObjects!!.size)
                learningObjects!!.forEach { it.writeToParcel(parcel, flags) }
            }

            // The 1 flag is followed by the object's two strings.
            if (trainingCompatibility == null) writeInt(0)
            else {
                writeInt(1)
                trainingCompatibility!!.writeToParcel(parcel, flags)
            }

            // Written last; createFromParcel reads it last to match.
            writeString(points)
        }
    }

    data class LearningObjects(
        @SerializedName("LoId")     var id: String,
        @SerializedName("Title")    val title: String
    )  : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes id then title, the order the reader below expects.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(id)
                writeString(title)
            }
        }

        companion object CREATOR : Parcelable.Creator<LearningObjects> {
            override fun createFromParcel(parcel: Parcel): LearningObjects {
                // Both reads assert non-null, so a null string in the parcel throws
                // NullPointerException here.
                return LearningObjects(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<LearningObjects?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class TrainingCompatibility(
        @SerializedName("Cornerstone")    var mobileCompatibility: String,
        @SerializedName("Platform")   val osCompatibility: String
    ) :Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with (parcel) {
                // Writes Cornerstone then Platform, the order createFromParcel reads them back.
                writeString(mobileCompatibility)
                writeString(osCompatibility)
            }
        }

        companion object CREATOR : Parcelable.Creator<TrainingCompatibility> {
            override fun createFromParcel(parcel: Parcel): TrainingCompatibility {
                return TrainingCompatibility(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TrainingCompatibility?> {
                return arrayOfNulls(size)
            }
        }
    }

    enum class Type(val value: String) {
        Course("Course"), Video("Video"), Curriculum("Curriculum"), OnlineClass("Online Class");

        companion object {
            /**
             * Returns the first entry whose value matches ignoring case, so "online class" gives
             * OnlineClass. A null or unmatched input returns null.
             */
            fun from(findValue: String?): Type? = Type.values().firstOrNull {
                it.value.equals(findValue, ignoreCase = true)
            }
        }
    }

    enum class Status(val value: String) {
        Unknown(""), Assigned("assigned"), Approved("approved"), Registered("registered"), InProgress("inProgress"),
        Suggested("suggested"), Completed("completed");

        companion object {
            /**
             * Unlike Type.from, this never returns null: "INPROGRESS" gives InProgress, while null
             * or an unknown string falls through to Unknown. An empty string matches Unknown
             * directly.
             */
            fun from(findValue: String?) : Status = Status.values().find{
                it.value.equals(findValue, ignoreCase = true)
            } ?: Unknown
        }
    }

    companion object CREATOR : Parcelable.Creator<Training> {
        override fun createFromParcel(parcel: Parcel): Training {
            // The fifteen readString calls fill the constructor parameters positionally, from id
            // through description, exactly as writeToParcel wrote them.
            return Training(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<LearningObjects>().apply {
                    // Reads the count, then builds that many elements, each consuming two strings
                    // from the parcel.
                    repeat(parcel.readInt()) { this.add(LearningObjects.CREATOR.createFromParcel(parcel)) }
                },
                if (parcel.readInt() != 0) TrainingCompatibility.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Training?> {
            return arrayOfNulls(size)
        }
    }
}
