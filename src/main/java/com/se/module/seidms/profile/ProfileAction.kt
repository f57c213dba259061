package com.se.module.seidms.profile

import android.os.Parcel
import android.os.Parcelable
import com.se.module.seidms.ManageIdentityType
import com.se.module.seidms.model.ClientEndpointsConfiguration

/**
 * Class holding profile actions that user can take in the IDM flow.
 *
 * @property UserProfileAction Represents user profile action.
 * @property UserProfileCompletionAction Represents user profile completion action.
 * @property ManageIdentityAction Represents manage identity action with manage identity type, verify only flag and cancel link flag.
 */
sealed class ProfileAction : Parcelable {

    /**
     * Builds url to load string in the identity web view.
     *
     * @param cec Client endpoints configuration. @see [com.se.module.seidms.model.ClientEndpointsConfiguration]
     * @return Returns url to load string in the identity web view.
     */
    abstract fun buildLoadUrl(cec: ClientEndpointsConfiguration): String

    /**
     * Represents user profile.
     *
     * @property appName will be set to application name.
     */
    internal data class UserProfileAction(private val appName: String) : ProfileAction() {

        /**
         * Builds and returns user profile url for identity web view.
         *
         * @param cec Client endpoints configuration. @see [com.se.module.seidms.model.ClientEndpointsConfiguration]
         * @return Build user profile url based on client endpoints configuration and app name.
         */
        override fun buildLoadUrl(cec: ClientEndpointsConfiguration): String {
            return cec.getUserProfileUrl(appName)
        }

        /**
         * Zero because the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(appName)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UserProfileAction> {
                // writeToParcel always writes a non-null appName, so the non-null assertion holds
                // for parcels produced by this class.
                override fun createFromParcel(parcel: Parcel) = UserProfileAction(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<UserProfileAction?>(size)
            }
        }
    }

    /**
     * Represents user profile completion.
     *
     * @property appName will be set to application name.
     */
    internal data class UserProfileCompletionAction(private val appName: String) : ProfileAction() {

        /**
         * Builds and returns user profile completion url for identity web view.
         *
         * @param cec Client endpoints configuration. @see [com.se.module.seidms.model.ClientEndpointsConfiguration]
         * @return Build user profile completion url based on client endpoints configuration and app name.
         */
        override fun buildLoadUrl(cec: ClientEndpointsConfiguration): String {
            return cec.getUserProfileCompletionUrl(appName)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(appName)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UserProfileCompletionAction> {
                override fun createFromParcel(parcel: Parcel) = UserProfileCompletionAction(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<UserProfileCompletionAction>(size)
            }
        }
    }

    /**
     * Representation profile manage identity.
     *
     * @property appName will be set to application name.
     * @property identityType Manage identity type.
     * @property verifyOnly Parameter that will be passed to manage identity on load.
     * @property cancelLink Parameter that will be passed to manage identity on load.
     */
    internal data class ManageIdentityAction
    internal constructor (
        private val appName: String,
        private val identityType: ManageIdentityType,
        private val verifyOnly: Boolean?,
        private val cancelLink: Boolean?
    ) : ProfileAction() {

        /**
         * Builds and returns manage identity url for identity web view.
         *
         * @param cec Client endpoints configuration. @see [com.se.module.seidms.model.ClientEndpointsConfiguration]
         * @return Build manage identity profile url based on client endpoints configuration, identity type, verifyOnly and cancelLink parameters.
         */
        override fun buildLoadUrl(cec: ClientEndpointsConfiguration): String {
            return cec.getManageIdentityUrl(appName, identityType, verifyOnly, cancelLink)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(appName)
            // The enum is stored by constant name, not ordinal, so reordering ManageIdentityType
            // keeps parcels readable. Renaming a constant makes valueOf throw when reading.
            parcel.writeString(identityType.name)
            // Each nullable flag is written as a presence int and then, only when present, the
            // value. So null writes 0, true writes 1 then 1, and false writes 1 then 0.
            // createFromParcel must stay in step with this.
            if (verifyOnly == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (verifyOnly) 1 else 0)
            }
            if (cancelLink == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt (1)
                parcel.writeInt(if (cancelLink) 1 else 0)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ManageIdentityAction> {
                override fun createFromParcel(parcel: Parcel ): ManageIdentityAction {
                    // Fields are read back in exactly the order writeToParcel wrote them. The
                    // value int of each flag is read only when its presence int is nonzero,
                    // matching the writer.
                    return ManageIdentityAction(
                        parcel.readString()!!,
                        ManageIdentityType.valueOf(parcel.readString()!!),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0 ) null else parcel.readInt() != 0
                    )
                }
                override fun newArray(size: Int) = arrayOfNulls<ManageIdentityAction?>(size)
            }
        }
    }
}
