/*
 * Turns Product parts and lists into JSON strings for Room columns, and back again, using the Gson
 * instance held by TorvaTroApplication. Each to-string method has a from-string partner of the
 * same type, and Room picks among them by parameter and return type. Every method reads
 * TorvaTroApplication.instance, so the application object must be set before any column is
 * converted.
 */
package com.welvibex.torvaTro.base.model

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.TorvaTroApplication
import java.util.ArrayList
import kotlin.jvm.JvmStatic

/**
 * Type converters to allow Room to reference complex data types.
 */
class ProductsConverters {

    companion object {

        @TypeConverter
        @JvmStatic
        fun convertPublicPriceToString(item: Product.PublicPrice?): String? {
            // Gson writes a null input as the JSON text null, not as a Kotlin null, so the column
            // holds that text.
            return TorvaTroApplication.instance.gson.toJson(item)
        }

        @TypeConverter
        @JvmStatic
        fun convertComProdToString(item: Product.CommercializedProduct?): String? {
            return TorvaTroApplication.instance.gson.toJson(item)
        }

        @TypeConverter
        @JvmStatic
        fun convertCharacteristicsToString(items: ArrayList<CharacteristicCategories>?): String? {
            return TorvaTroApplication.instance.gson.toJson(items)
        }

        @TypeConverter
        @JvmStatic
        fun convertSubstitutionsToString(items: ArrayList<Product.GroupSubstitute>?): String? {
            return TorvaTroApplication.instance.gson.toJson(items)
        }

        @TypeConverter
        @JvmStatic
        fun convertPriceCurrencyListToString(item: Product.PriceCurrencyList?): String? {
            return TorvaTroApplication.instance.gson.toJson(item)
        }

        @TypeConverter
        @JvmStatic
        fun convertPicturesListToString(item: ArrayList<Product.Picture>?): String? {
            return TorvaTroApplication.instance.gson.toJson(item)
        }

        @TypeConverter
        @JvmStatic
        fun convertStringToPublicPrice(items: String?): Product.PublicPrice? {
            // The anonymous TypeToken subclass keeps the target type at runtime so Gson knows
            // which class to build.
            val type = object : TypeToken<Product.PublicPrice>() {}.type
            // Gson returns null for null or empty input, so an empty column reads back as a null
            // price.
            return TorvaTroApplication.instance.gson.fromJson(items, type)
        }

        @TypeConverter
        @JvmStatic
        fun convertStringToPriceCurrencyList(items: String?): Product.PriceCurrencyList? {
            val type = object : TypeToken<Product.PriceCurrencyList>() {}.type
            return TorvaTroApplication.instance.gson.fromJson(items, type)
        }

        @TypeConverter
        @JvmStatic
        fun convertStringToComProd(items: String?): Product.CommercializedProduct? {
            val type = object : TypeToken<Product.CommercializedProduct>() {}.type
            return TorvaTroApplication.instance.gson.fromJson(items, type)
        }

        @TypeConverter
        @JvmStatic
        fun convertStringToCharacteristics(items: String?): ArrayList<CharacteristicCategories>? {
            // The token names List, not ArrayList. Gson builds an ArrayList for a List by default,
            // which matches the declared return type.
            val type = object : TypeToken<List<CharacteristicCategories>>() {}.type
            return TorvaTroApplication.instance.gson.fromJson(items, type)
        }

        @TypeConverter
        @JvmStatic
        fun convertStringToSubstitutions(items: String?): ArrayList<Product.GroupSubstitute>? {
            val type = object : TypeToken<List<Product.GroupSubstitute>>() {}.type
            return TorvaTroApplication.instance.gson.fromJson(items, type)
        }

        /**
         * Reverses convertPicturesListToString. A stored null text and an empty column both come
         * back as null.
         */
        @TypeConverter
        @JvmStatic
        fun convertStringToPicturesList(items: String?): ArrayList<Product.Picture>? {
            val type = object : TypeToken<List<Product.Picture>>() {}.type
            return TorvaTroApplication.instance.gson.fromJson(items, type)
        }
    }
}
