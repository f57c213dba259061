/*
 * Defines the asset statuses, each with a string id, a display name, and optional description and
 * icon resources. It also chooses which statuses a screen offers. ALL carries only a name and
 * appears only in the asset-list selection.
 */
package com.welvibex.torvaTro.assets.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welvibex.qrcode.tocase.R

private const val InUse = "IN_USE"
private const val NotUsed = "NOT_USED"
private const val Scrapped = "SCRAPPED"
private const val Swapped = "SWAPPED"

enum class AssetStatus(val id:String, @StringRes val nameId:Int, @StringRes val descriptionId:Int? = null, @DrawableRes val iconId:Int? = null) {
	ALL(id = "ALL", nameId = R.string.asset_all_statuses),
	IN_USE(
		id = InUse,
		nameId = R.string.asset_status_installed,
		descriptionId = R.string.asset_status_installed_description,
		iconId = R.drawable.icon_asset_status_installed
	),
	NOT_USED(
		id = NotUsed,
		nameId = R.string.asset_status_in_stock,
		descriptionId = R.string.asset_status_in_stock_description,
		iconId = R.drawable.icon_asset_status_stock
	),
	SCRAPPED(
		Scrapped,
		nameId = R.string.asset_status_scrapped,
		descriptionId = R.string.asset_status_scrapped_description,
		iconId = R.drawable.icon_asset_status_scrapped
	),
	SWAPPED(
		id = Swapped,
		nameId = R.string.asset_status_swapped,
		descriptionId = R.string.asset_status_swapped_description,
		iconId = R.drawable.icon_asset_status_swapped
	),
	;

	enum class LaunchMode{
		STATUSES_FOR_ASSETS_LIST,
		STATUSES_FOR_CREATE_ASSET
	}

	companion object{
		/**
		 * The list mode returns every constant in declaration order, ALL first. The create mode
		 * offers only IN_USE and NOT_USED.
		 */
		fun getStatusesByMode(mode: LaunchMode):Array<AssetStatus> {
			return when(mode){
				LaunchMode.STATUSES_FOR_ASSETS_LIST -> values()
				LaunchMode.STATUSES_FOR_CREATE_ASSET -> arrayOf(IN_USE, NOT_USED)
			}
		}

		/**
		 * Parses by enum constant name through valueOf, which is case-sensitive. Null becomes an
		 * empty string, which matches no constant, so null or unknown text such as "Installed"
		 * yields IN_USE.
		 */
		fun createStatus(status: String?):AssetStatus{
			return try {
				valueOf(status ?: "")
			}catch (ex: IllegalArgumentException) {
				IN_USE
			}
		}
	}
}
