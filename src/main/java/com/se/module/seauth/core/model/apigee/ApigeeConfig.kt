package com.se.module.seauth.core.model.apigee

import android.os.Parcel
import android.os.Parcelable

/**
 * @property apiKey api key to be used to communication with Apigee
 * @property apiSecret apiSecret to be used to communication with Apigee
 * @property baseApiUrl base url to be prepended to url paths up-to and including version part.
 */
class ApigeeConfig(val apiKey: String, val apiSecret: String, val baseApiUrl:String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apiKey)
        parcel.writeString(apiSecret)
        parcel.writeString(baseApiUrl)
    }

    class Creator : Parcelable.Creator<ApigeeConfig> {
        override fun createFromParcel(parcel: Parcel): ApigeeConfig {
            // Reads the strings in the order writeToParcel writes them. A null string would fail
            // on !!.
            return ApigeeConfig(parcel.readString()!!, parcel.readString()!!,parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ApigeeConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApigeeConfig> = Creator()
    }


}
