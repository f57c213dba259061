/*
 * Holds the chat setup that Gson reads (profile, translations, routing rules, country, business
 * hours) and flattens it into a Parcel one field at a time. Each nullable field is preceded by an
 * int flag, 1 for present and 0 for null, and each list by its size. createFromParcel must read
 * flags, sizes and fields in exactly the order writeToParcel wrote them, or every later field is
 * misread.
 */
package com.se.module.sesupport.model.chat

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SEChatConfiguration (
    @SerializedName("userProfile") val userProfile: ChatUserProfile?,
    @SerializedName("translations") val translations: ArrayList<ChatTranslations>?,
    @SerializedName("routingRules") var routingRules: ArrayList<RoutingRule>,
    @SerializedName("country") val country: ChatCountry?,
    @SerializedName("businessHours") val businessHours: BusinessHours? = null
        ) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (userProfile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userProfile.writeToParcel(parcel, flags)
        }
        if (translations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size follows the presence flag, so a present but empty list writes 1 then 0 and
            // reads back as an empty list rather than null.
            parcel.writeInt(translations.size)
            for (translations in translations) {
                translations.writeToParcel(parcel, flags)
            }
        }
        // routingRules is non-null, so it gets no flag, only its size and the rules: two rules
        // write 2 followed by both rules.
        parcel.writeInt(routingRules.size)
        for (routingRules in routingRules) {
            routingRules.writeToParcel(parcel, flags)
        }
        if (country == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            country.writeToParcel(parcel, flags)
        }

        // businessHours is written last and defaults to null, which puts a single 0 at the end of
        // the parcel.
        if (businessHours == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            businessHours.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SEChatConfiguration> {
        override fun createFromParcel(parcel: Parcel): SEChatConfiguration {
            val userProfile = if (parcel.readInt() == 0) null // 0 marks a missing profile
            else ChatUserProfile.CREATOR.createFromParcel(parcel)

            val translations: ArrayList<ChatTranslations>?
            if (parcel.readInt() == 0) {
                translations = null
            } else {
                val translationsCount = parcel.readInt()
                translations = ArrayList(translationsCount)
                repeat(translationsCount) { translations.add(ChatTranslations.CREATOR.createFromParcel(parcel)) }
            }

            val routingRulesCount = parcel.readInt()
            val routingRules = ArrayList<RoutingRule>(routingRulesCount)
            repeat(routingRulesCount) { routingRules.add(RoutingRule.CREATOR.createFromParcel(parcel)) }

            val country = if (parcel.readInt() == 0) {
                null
            } else {
                ChatCountry.CREATOR.createFromParcel(parcel)
            }

            // Any nonzero flag counts as present here, while the fields above test for 0. Because
            // the writer only ever uses 0 or 1, both checks agree.
            val businessHours = if (parcel.readInt() != 0) BusinessHours.CREATOR.createFromParcel(parcel) else null

            return SEChatConfiguration(userProfile, translations, routingRules, country, businessHours)
        }

        override fun newArray(size: Int): Array<SEChatConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
