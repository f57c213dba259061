/*
 * Holds the history screen's layout settings, which Gson fills from the keys named in each
 * @SerializedName, and flattens them into an Android Parcel so they can be passed between
 * components. writeToParcel and CREATOR.createFromParcel must handle the nine parts in the same
 * order, because a Parcel stores values back to back with no keys. Six parts write themselves
 * through their own writeToParcel and are rebuilt by their CREATOR. The other three, tabDivider,
 * viewPagerLayout and uploadInvoiceButton, go through writeValue and come back through readValue
 * with a cast.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HistoryScreen(
	@SerializedName("TabTextLayout") val tabTextLayout: TabTextLayout,
	@SerializedName("TabDivider") val tabDivider: TabDivider,
	@SerializedName("ViewPagerLayout") val viewPagerLayout: ViewPagerLayout,
	@SerializedName("HistoryLayout") val historyLayout: HistoryLayout,
	@SerializedName("HistoryCommonLayout") val historyCommonLayout: HistoryCommonLayout,
	@SerializedName("PendingLayout") val pendingLayout: PendingLayout,
	@SerializedName("VerifiedLayout") val verifiedLayout: VerifiedLayout,
	@SerializedName("RejectedLayout") val rejectedLayout: RejectedLayout,
	@SerializedName("UploadInvoiceButton") val uploadInvoiceButton: UploadInvoiceButton
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * This order is the stored layout: TabTextLayout comes first and UploadInvoiceButton last, so
	 * moving any part here means moving the matching read in createFromParcel.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		tabTextLayout.writeToParcel(parcel, flags)
		parcel.writeValue(tabDivider)
		parcel.writeValue(viewPagerLayout)
		historyLayout.writeToParcel(parcel, flags)
		historyCommonLayout.writeToParcel(parcel, flags)
		pendingLayout.writeToParcel(parcel, flags)
		verifiedLayout.writeToParcel(parcel, flags)
		rejectedLayout.writeToParcel(parcel, flags)
		parcel.writeValue(uploadInvoiceButton)
	}

	companion object CREATOR : Parcelable.Creator<HistoryScreen> {
		override fun createFromParcel(parcel: Parcel): HistoryScreen {
			return HistoryScreen(
				TabTextLayout.CREATOR.createFromParcel(parcel),
				parcel.readValue(HistoryScreen::class.java.classLoader) as TabDivider,
				parcel.readValue(HistoryScreen::class.java.classLoader) as ViewPagerLayout,
				HistoryLayout.CREATOR.createFromParcel(parcel),
				HistoryCommonLayout.CREATOR.createFromParcel(parcel),
				PendingLayout.CREATOR.createFromParcel(parcel),
				VerifiedLayout.CREATOR.createFromParcel(parcel),
				RejectedLayout.CREATOR.createFromParcel(parcel),
				parcel.readValue(HistoryScreen::class.java.classLoader) as UploadInvoiceButton
			)
		}

		override fun newArray(size: Int): Array<HistoryScreen?> {
			return arrayOfNulls(size)
		}
	}

}
