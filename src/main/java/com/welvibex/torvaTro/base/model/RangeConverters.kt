/*
 * Lets Room store a range's list and metadata fields as single strings. Picture and chat lists are
 * turned into JSON and back through the application's shared Gson instance, and KinveyMetaData is
 * stored as its lastModifiedTime only.
 */
package com.welvibex.torvaTro.base.model

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.TorvaTroApplication
import kotlin.jvm.JvmStatic

/**
 * Type converters for range fields
 */
class RangeConverters {

	companion object {
		@TypeConverter
		@JvmStatic
		fun convertStringToListPictures(items: String?): List<Pictures>? {
			// The TypeToken keeps the generic element type, which Gson cannot recover from a plain
			// List class at runtime.
			val type = object : TypeToken<List<Pictures>>() {}.type
			return TorvaTroApplication.getInstance().gson.fromJson<List<Pictures>>(items, type)
		}

		@TypeConverter
		@JvmStatic
		fun convertStringToListProfileChat(items: String?): List<ProfileChat>? {
			val type = object : TypeToken<List<ProfileChat>>() {}.type
			return TorvaTroApplication.getInstance().gson.fromJson<List<ProfileChat>>(items, type)
		}

		/**
		 * Rebuilds the metadata from the stored string alone, with an empty string as the second
		 * value; a null column gives an empty first value.
		 */
		@TypeConverter
		@JvmStatic
		fun convertStringToKMD(items: String?): KinveyMetaData {
			return KinveyMetaData(items ?: "", "")
		}

		@TypeConverter
		@JvmStatic
		fun convertListPicturesToString(items: List<Pictures>?): String {
			return TorvaTroApplication.getInstance().gson.toJson(items)
		}

		@TypeConverter
		@JvmStatic
		fun convertListProfileChatToString(items: List<ProfileChat>?): String {
			return TorvaTroApplication.getInstance().gson.toJson(items)
		}

		@TypeConverter
		@JvmStatic
		fun convertKMDToString(item: KinveyMetaData?): String? = item?.lastModifiedTime
	}
}
