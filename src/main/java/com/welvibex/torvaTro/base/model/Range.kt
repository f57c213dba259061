/*
 * Models a catalog range that can be built from server data, from a FavoriteRange or from an id
 * alone, and shows it in product lists through the MyProductListItem properties. writeToParcel
 * writes the fields in a fixed order and CREATOR reads them back in that same order, so any added,
 * removed or reordered field must change in both places. A nullable list or nested object is
 * written after a 0/1 presence flag, and a list also after its size. RangeStatus maps status keys
 * to enum values.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import android.text.TextUtils
import com.welvibex.torvaTro.base.data.remote.FavoriteRange
import com.welvibex.torvaTro.mycorner.myProducts.MyProductListItem
import java.util.regex.Pattern

/**
 * Represents a range of product in the catalog.
 */
class Range(
	var _id: String = "",
	var isFavorite: Boolean = false,
	var rangeOriginalName: String? = null,
	var rangeId: String? = null,
	var pictureDescription: String? = null,
	var rangeName: String = "",
	var shortDescription: String? = null,
	var longDescription: String? = null,
	var pictureUrl: String? = null,
	var pictures: List<Pictures>? = null,
	var presentation1: String? = "",
	var presentation2: String? = "",
	var categoryId: String? = null,
	var rangeApplication: String? = null,
	var benefits: String? = null,
	var globalStatus: String? = null,
	var productSelectorUrl: String? = null,
	var productConfiguratorUrl: String? = null,
	val selectAndConfigUrl: String? = null,
	var chats: List<ProfileChat>? = null,
	var brandPictureUrl: String? = null,
	var _kmd: KinveyMetaData? = null,

	var masterRange: MasterRange? = null,
	var businessId: String? = null
) : MyProductListItem, Parcelable {

	/**
	 * Fills only the fields a favorite carries and marks the range as a favorite; when the
	 * favorite has no pictureUrl, its pictureId is stored in pictureUrl instead.
	 */
	constructor(favoriteRange: FavoriteRange) : this() {
		rangeId = favoriteRange.rangeId
		rangeName = favoriteRange.name
		shortDescription = favoriteRange.description
		pictureUrl = favoriteRange.pictureUrl ?: favoriteRange.pictureId
		isFavorite = true
		globalStatus = favoriteRange.globalStatus
	}

	constructor(id: String) : this() {
		this._id = id
	}

	/**
	 * Takes the digits after "product-image/" in the resolved picture, so a picture containing
	 * product-image/123 gives "123"; returns an empty string when there is no picture or no match.
	 */
	val pictureId: String
		get() {
			if (TextUtils.isEmpty(picture)) return ""
			val matcher = PICTURE_ID_PATTERN.matcher(picture.orEmpty())
			return if (matcher.find()) matcher.group(1) ?: "" else ""
		}

	override val title: String get() = rangeName
	override val description: String? get() = shortDescription
	/**
	 * Uses pictureUrl whenever it is non-null, even if empty, and otherwise falls back to the url
	 * of the first entry in pictures; gives null when neither exists.
	 */
	override val picture: String? get() {
		return if (pictureUrl == null)
			if ((pictures?.size ?: 0) > 0) pictures?.get(0)?.url else null
		else
			pictureUrl
	}

	override val lastModifiedDate: String get() = _kmd?.lastModifiedTime ?: ""
	override val globalStatusCode: String? get() = globalStatus
	/**
	 * Ranges have no price and are never products, which lets list code tell them apart from
	 * product items.
	 */
	override val price: String? get() = null
	override val isProduct: Boolean get() = false

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Each Parcel read takes the next value in sequence, so any difference from the order in
	 * createFromParcel shifts every field after it.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(_id)
		dest.writeInt(if (isFavorite) 1 else 0)
		dest.writeString(rangeOriginalName)
		dest.writeString(rangeId)
		dest.writeString(pictureDescription)
		dest.writeString(rangeName)
		dest.writeString(shortDescription)
		dest.writeString(longDescription)
		dest.writeString(pictureUrl)
		// Writes 0 for a null list, or 1 followed by the count and then each picture, so the
		// reader can tell a null list from an empty one.
		if (pictures == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(pictures!!.size)
			for (pictures: Pictures in pictures!!) {
				pictures.writeToParcel(dest, flags)
			}
		}
		dest.writeString(presentation1)
		dest.writeString(presentation2)
		dest.writeString(categoryId)
		dest.writeString(rangeApplication)
		dest.writeString(benefits)
		dest.writeString(globalStatus)
		dest.writeString(productSelectorUrl)
		dest.writeString(productConfiguratorUrl)
		dest.writeString(selectAndConfigUrl)
		if (chats == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(chats!!.size)
			for (chats: ProfileChat in chats!!) {
				chats.writeToParcel(dest, flags)
			}
		}
		dest.writeString(brandPictureUrl)
		// Nested objects use the same 0/1 presence flag but have no size.
		if (_kmd == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			_kmd!!.writeToParcel(dest, flags)
		}
		if (masterRange == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			masterRange!!.writeToParcel(dest, flags)
		}
		dest.writeString(businessId)
	}

	enum class RangeStatus(val key: String) {
		Legacy("legacy"),
		Precommercialized("precommercialized"),
		EndOfCommercializationAnnounced("endOfCommercializationAnnounced");

		companion object {
			/**
			 * Matches the key without regard to case, so "LEGACY" gives Legacy; an unknown key
			 * gives null.
			 */
			fun from(key: String): RangeStatus? = values().find { it.key.equals(key, true) }
		}
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<Range> = object : Parcelable.Creator<Range> {
			override fun createFromParcel(source: Parcel): Range {
				// _id and rangeName are non-null properties, so writeToParcel writes a string for
				// both of them.
				val _id = source.readString()!!
				val isFavorite = source.readInt() != 0
				val rangeOriginalName = source.readString()
				val rangeId = source.readString()
				val pictureDescription = source.readString()
				val rangeName = source.readString()!!
				val shortDescription = source.readString()
				val longDescription = source.readString()
				val pictureUrl = source.readString()
				// A 0 flag means the list was null; otherwise the size comes first and that many
				// pictures follow it.
				val pictures: List<Pictures>? = if (source.readInt() == 0) null else {
					val pictures_size = source.readInt()
					val pictures: MutableList<Pictures> = ArrayList(pictures_size)
					for (i in 0 until pictures_size) {
						pictures.add(Pictures.CREATOR.createFromParcel(source))
					}
					pictures
				}
				val presentation1 = source.readString()
				val presentation2 = source.readString()
				val categoryId = source.readString()
				val rangeApplication = source.readString()
				val benefits = source.readString()
				val globalStatus = source.readString()
				val productSelectorUrl = source.readString()
				val productConfiguratorUrl = source.readString()
				val selectAndConfigUrl = source.readString()
				val chats: List<ProfileChat>? = if (source.readInt() == 0) null else {
					val chats_size = source.readInt()
					val chats: MutableList<ProfileChat> = ArrayList(chats_size)
					for (i in 0 until chats_size) {
						chats.add(ProfileChat.CREATOR.createFromParcel(source))
					}
					chats
				}
				val brandPictureUrl = source.readString()
				val _kmd: KinveyMetaData? =
					if (source.readInt() == 0) null else parcelableCreator<KinveyMetaData>().createFromParcel(source)
				val masterRange: MasterRange? =
					if (source.readInt() == 0) null else MasterRange.CREATOR.createFromParcel(source)
				// businessId is the last value written, so it is read inline as the final
				// constructor argument.
				return Range(
					_id, isFavorite, rangeOriginalName, rangeId, pictureDescription, rangeName,
					shortDescription, longDescription, pictureUrl, pictures, presentation1,
					presentation2, categoryId, rangeApplication, benefits, globalStatus,
					productSelectorUrl, productConfiguratorUrl, selectAndConfigUrl, chats,
					brandPictureUrl, _kmd, masterRange, source.readString()
				)
			}

			override fun newArray(size: Int): Array<Range?> {
				return arrayOfNulls(size)
			}
		}
		private var PICTURE_ID_PATTERN = Pattern.compile("product-image\\/([0-9]+)")
	}
}
