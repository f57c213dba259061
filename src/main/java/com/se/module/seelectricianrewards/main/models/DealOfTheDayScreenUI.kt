/*
 * Describes the deal-of-the-day screen as ten sub-element models, read from JSON through Gson's
 * SerializedName keys and passed between Android components as a Parcelable. Nine fields go
 * through the Parcel's generic value read and write calls, while questionsView is written and read
 * directly by its own Parcelable methods. Reads and writes are positional, so the constructor and
 * writeToParcel must keep the same field order.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DealOfTheDayScreenUI(
    @SerializedName("RewardsImageView")
    val rewardsImageView: RewardsImageView,
    @SerializedName("ScratchAndEarnLabel")
    val scratchAndEarnLabel: ScratchAndEarnLabel,
    @SerializedName("ScratchCardPointsLabel")
    val scratchCardPointsLabel: ScratchCardPointsLabel,
    @SerializedName("FooterImageView")
    val footerImageView: FooterImageView,
    @SerializedName("CongratulationsLabel")
    val congratulationsLabel: CongratulationsLabel,
    @SerializedName("WonLabel")
    val wonLabel: WonLabel,
    @SerializedName("PointsLabel")
    val pointsLabel: PointsLabel,
    @SerializedName("RewardPointsMessageLabel")
    val rewardPointsMessageLabel: RewardPointsMessageLabel,
    @SerializedName("OkButton")
    val okButton: OkButton,
    @SerializedName("QuestionsView")
    val questionsView: QuestionsView
) : Parcelable {
    /**
     * Rebuilds the object by reading values back in exactly the order writeToParcel wrote them;
     * each generic value is cast to its field type using this class's class loader.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(DealOfTheDayScreenUI::class.java.classLoader) as RewardsImageView,
        parcel.readValue(DealOfTheDayScreenUI::class.java.classLoader) as ScratchAndEarnLabel,
        parcel.readValue(DealOfTheDayScreenUI::class.java.classLoader) as ScratchCardPointsLabel,
        parcel.readValue(DealOfTheDayScreenUI::class.java.classLoader) as FooterImageView,
        parcel.readValue(DealOfTheDayScreenUI::class.java.classLoader) as CongratulationsLabel,
        parcel.readValue(DealOfTheDayScreenUI::class.java.classLoader) as WonLabel,
        parcel.readValue(DealOfTheDayScreenUI::class.java.classLoader) as PointsLabel,
        parcel.readValue(DealOfTheDayScreenUI::class.java.classLoader) as RewardPointsMessageLabel,
        parcel.readValue(DealOfTheDayScreenUI::class.java.classLoader) as OkButton,
        QuestionsView.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * Writes the nine generic values first and then lets questionsView write its own fields;
     * reordering any call here without matching the constructor would misread the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(rewardsImageView)
        parcel.writeValue(scratchAndEarnLabel)
        parcel.writeValue(scratchCardPointsLabel)
        parcel.writeValue(footerImageView)
        parcel.writeValue(congratulationsLabel)
        parcel.writeValue(wonLabel)
        parcel.writeValue(pointsLabel)
        parcel.writeValue(rewardPointsMessageLabel)
        parcel.writeValue(okButton)
        questionsView.writeToParcel(parcel, flags)
    }

    /**
     * Returns 0 because none of the written content is flagged as holding file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DealOfTheDayScreenUI> {
        override fun createFromParcel(parcel: Parcel): DealOfTheDayScreenUI {
            return DealOfTheDayScreenUI(parcel)
        }

        override fun newArray(size: Int): Array<DealOfTheDayScreenUI?> {
            return arrayOfNulls(size)
        }
    }
}
