/*
 * Holds the sixteen nested objects of a question screen, which Gson fills from the keys given in
 * each @SerializedName, and lets the whole set pass between Android components as a Parcelable.
 * writeToParcel stores each field with writeValue, and CREATOR.createFromParcel reads them back
 * with readValue in exactly the same order. The two lists must therefore be changed together.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Gson can leave a property null when its key is missing from the JSON, even though every Kotlin
 * type here is non-null.
 */
data class QuestionsView(@SerializedName("QuestionTitleLabel") val questionTitleLabel: QuestionTitleLabel,
                         @SerializedName("QuestionNoteLabel") val questionNoteLabel: QuestionNoteLabel,
                         @SerializedName("QuestionLabel") val questionLabel: QuestionLabel,
                         @SerializedName("WatchVideoLabel") val watchVideoLabel: WatchVideoLabel,
                         @SerializedName("VideoLinkButton") val videoLinkButton: VideoLinkButton,
                         @SerializedName("YesLabel") val yesLabel: YesLabel,
                         @SerializedName("NoLabel") val noLabel: NoLabel,
                         @SerializedName("CancelButton") val cancelButton: CancelButton,
                         @SerializedName("SubmitButton") val submitButton: SubmitButton,
                         @SerializedName("RightAnswerImageView") val rightAnswerImageView: RightAnswerImageView,
                         @SerializedName("RightAnswerLabel") val rightAnswerLabel: RightAnswerLabel,
                         @SerializedName("RightAnswerMessageLabel") val rightAnswerMessageLabel: RightAnswerMessageLabel,
                         @SerializedName("WrongAnswerImageView") val wrongAnswerImageView: WrongAnswerImageView,
                         @SerializedName("WrongAnswerLabel") val wrongAnswerLabel: WrongAnswerLabel,
                         @SerializedName("WrongAnswerMessageLabel") val wrongAnswerMessageLabel: WrongAnswerMessageLabel,
                         @SerializedName("DismissButton") val dismissButton: DismissButton) : Parcelable {

    // writeValue accepts only types that Parcel knows, such as Parcelable or Serializable objects,
    // and throws at runtime for any other field type. Each value is tagged with its kind so that
    // readValue can rebuild it without being told the type.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(questionTitleLabel)
        parcel.writeValue(questionNoteLabel)
        parcel.writeValue(questionLabel)
        parcel.writeValue(watchVideoLabel)
        parcel.writeValue(videoLinkButton)
        parcel.writeValue(yesLabel)
        parcel.writeValue(noLabel)
        parcel.writeValue(cancelButton)
        parcel.writeValue(submitButton)
        parcel.writeValue(rightAnswerImageView)
        parcel.writeValue(rightAnswerLabel)
        parcel.writeValue(rightAnswerMessageLabel)
        parcel.writeValue(wrongAnswerImageView)
        parcel.writeValue(wrongAnswerLabel)
        parcel.writeValue(wrongAnswerMessageLabel)
        parcel.writeValue(dismissButton)
    }

    // Zero means no field carries a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionsView> {
        override fun createFromParcel(parcel: Parcel): QuestionsView {
            // readValue needs a class loader to rebuild nested Parcelable or Serializable values.
            // The loader of this class can find the app's own model classes, which the framework
            // loader may not.
            val classLoader = QuestionsView::class.java.classLoader
            // The arguments follow the write order one for one, so the third value read becomes
            // questionLabel. If a value comes back null or with a different type, its cast throws
            // and no object is built.
            return QuestionsView(
                    parcel.readValue(classLoader) as QuestionTitleLabel,
                    parcel.readValue(classLoader) as QuestionNoteLabel,
                    parcel.readValue(classLoader) as QuestionLabel,
                    parcel.readValue(classLoader) as WatchVideoLabel,
                    parcel.readValue(classLoader) as VideoLinkButton,
                    parcel.readValue(classLoader) as YesLabel,
                    parcel.readValue(classLoader) as NoLabel,
                    parcel.readValue(classLoader) as CancelButton,
                    parcel.readValue(classLoader) as SubmitButton,
                    parcel.readValue(classLoader) as RightAnswerImageView,
                    parcel.readValue(classLoader) as RightAnswerLabel,
                    parcel.readValue(classLoader) as RightAnswerMessageLabel,
                    parcel.readValue(classLoader) as WrongAnswerImageView,
                    parcel.readValue(classLoader) as WrongAnswerLabel,
                    parcel.readValue(classLoader) as WrongAnswerMessageLabel,
                    parcel.readValue(classLoader) as DismissButton)
        }

        /**
         * Parcel's array helpers call this to get a typed array of nulls of the given size, which
         * they then fill.
         */
        override fun newArray(size: Int): Array<QuestionsView?> {
            return arrayOfNulls(size)
        }
    }
}
