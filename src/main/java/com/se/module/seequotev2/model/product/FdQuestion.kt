/*
 * Carries one question with its options and UI selection state, and flattens it into an Android
 * Parcel so it can pass between components. writeToParcel writes every field in declaration order,
 * with the option list as a count followed by each item's own parcel data.
 * Creator.createFromParcel reads the values back in exactly that order to rebuild the object. The
 * two methods share no state but must stay in lockstep: adding, removing or reordering a field in
 * one without the other shifts every later read.
 */
package com.se.module.seequotev2.model.product

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FdQuestion(
        val categoryId: Int,
        val controlType: Int,
        val defaultOptionId: Int,
        val isFD: Int,
        val isWD: Int,
        val parentQuestionId: Int,
        val questionId: Int,
        var questionKey: String,
        var localeName: String?=    "",
        val questionOptionMappings: List<QuestionOptionMapping>,
        val sequence: Int,
        val type: Int,
        var isSelected: Boolean = false,
        var isRoomWiserSelected: Boolean = false,
        var isAvailable:Boolean = true,
        var isEnabled:Boolean= false,
        var title:String? = null,
        var border:String?=null,
        var userSelectedOptionId:Int=-1,
        val isAddedFromFDData:Boolean = false,
        val isWiser:Int?=null,
        val questionSet:Int?=null,
        val isManualMode: Int?=null

):Parcelable {

        /**
         * Booleans go out as 1 or 0 ints and are read back as "not zero", so any non-zero value
         * restores true.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
                with(dest){
                        writeInt(categoryId)
                        writeInt(controlType)
                        writeInt(defaultOptionId)
                        writeInt(isFD)
                        writeInt(isWD)
                        writeInt(parentQuestionId)
                        writeInt(questionId)
                        writeString(questionKey)
                        writeString(localeName)
                        writeInt(questionOptionMappings.size)
                        questionOptionMappings.forEach {
                                it.writeToParcel(dest,flags)
                        }
                        writeInt(sequence)
                        writeInt(type)
                        writeInt(if(isSelected)1 else 0)
                        writeInt(if(isRoomWiserSelected)1 else 0)
                        writeInt(if(isAvailable)1 else 0)
                        writeInt(if(isEnabled)1 else 0)
                        writeString(title)
                        writeString(border)
                        writeInt(userSelectedOptionId)
                        writeInt(if(isAddedFromFDData)1 else 0)

                        // Each nullable Int is written as a presence flag: null writes a single 0,
                        // while 7 writes 1 then 7, so the reader must check the flag before
                        // reading a value.
                        if(isWiser != null){
                                writeInt(1)
                                writeInt(isWiser)
                        }else{
                                writeInt(0)
                        }
                        if(questionSet != null){
                                writeInt(1)
                                writeInt(questionSet)
                        }else{
                                writeInt(0)
                        }
                        if(isManualMode != null){
                                writeInt(1)
                                writeInt(isManualMode)
                        }else{
                                writeInt(0)
                        }
                }
        }

        /**
         * Returns 0, declaring no special contents such as file descriptors.
         */
        override fun describeContents(): Int {
                return 0
        }

        /**
         * Constructor arguments are positional, so each read must line up with both the matching
         * write in writeToParcel and the matching constructor parameter.
         */
        class Creator : Parcelable.Creator<FdQuestion> {
                override fun createFromParcel(parcel: Parcel): FdQuestion {
                        // questionKey is read with !!, so a parcel holding a null string at that
                        // position throws NullPointerException; writeToParcel writes the non-null
                        // questionKey there.
                        return FdQuestion(
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readString(),
                                // Items are written back to back after the count, without per-item null markers
                                parcel.readInt().let { count ->
                                        ArrayList<QuestionOptionMapping>(count).apply {
                                                // The list is presized to count, and a count of 0
                                                // yields an empty list.
                                                repeat(count) {
                                                        // Each item is read with
                                                        // QuestionOptionMapping.CREATOR, matching the
                                                        // per-item writeToParcel call on the writing side.
                                                        add(QuestionOptionMapping.CREATOR.createFromParcel(parcel))
                                                }
                                        }
                                },
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt() != 0,
                                parcel.readInt() != 0,
                                parcel.readInt() != 0,
                                parcel.readInt() != 0,
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readInt(),
                                parcel.readInt() != 0,
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                if (parcel.readInt() == 0) null else parcel.readInt()
                        )
                }

                /**
                 * Returns an array of nulls of the requested size for the framework to fill when
                 * unparceling arrays of this type.
                 */
                override fun newArray(size: Int): Array<FdQuestion?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<FdQuestion> = Creator()
        }
}
