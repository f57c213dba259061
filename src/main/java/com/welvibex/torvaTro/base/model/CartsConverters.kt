/*
 * Room type converters that store cart product, bundle and file lists, an account and client
 * details as JSON text columns and rebuild them, all through the application's shared Gson
 * instance. Each to-string method pairs with a from-string method for the same type, and Room
 * picks the method by parameter and return type. The list readers fall back to an empty list when
 * Gson yields null, such as for a null column, while the single-object readers return null
 * instead.
 */
package com.welvibex.torvaTro.base.model

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.TorvaTroApplication

class CartsConverters {

    companion object {

        @JvmStatic
        @TypeConverter
        fun convertCartProductsToString(items: ArrayList<CartProduct>): String {
            val gson = TorvaTroApplication.instance.gson
            return gson.toJson(items)
        }

        @JvmStatic
        @TypeConverter
        fun convertCartBundlesToString(items: ArrayList<CartBundle>): String {
            val gson = TorvaTroApplication.instance.gson
            return gson.toJson(items)
        }

        @JvmStatic
        @TypeConverter
        fun convertCartDocumentFilesToString(items: ArrayList<CartFile>): String {
            val gson = TorvaTroApplication.instance.gson
            return gson.toJson(items)
        }

        /**
         * A null account serializes to the text "null", which convertStringToCartAccount turns
         * back into null.
         */
        @JvmStatic
        @TypeConverter
        fun convertCartAccountToString(item: CartAccount?): String {
            val gson = TorvaTroApplication.instance.gson
            return gson.toJson(item)
        }

        @JvmStatic
        @TypeConverter
        fun convertSpimClientDetailsToString(item: SPIMClientDetails?): String {
            val gson = TorvaTroApplication.instance.gson
            return gson.toJson(item)
        }

        @JvmStatic
        @TypeConverter
        fun convertStringToCartProducts(string: String?): ArrayList<CartProduct> {
            val gson = TorvaTroApplication.instance.gson
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds CartProduct objects instead of generic maps.
            val type = object : TypeToken<ArrayList<CartProduct>>() {}.type
            return gson.fromJson(string, type) ?: ArrayList()
        }

        @JvmStatic
        @TypeConverter
        fun convertStringToCartBundles(string: String?): ArrayList<CartBundle> {
            val gson = TorvaTroApplication.instance.gson
            val type = object : TypeToken<ArrayList<CartBundle>>() {}.type
            // The Elvis fallback means callers never receive a null list, even for a null column.
            return gson.fromJson(string, type) ?: ArrayList()
        }

        @JvmStatic
        @TypeConverter
        fun convertStringToDocumentFiles(string: String?): ArrayList<CartFile> {
            val gson = TorvaTroApplication.instance.gson
            val type = object : TypeToken<ArrayList<CartFile>>() {}.type
            return gson.fromJson(string, type) ?: ArrayList()
        }

        @JvmStatic
        @TypeConverter
        fun convertStringToCartAccount(string: String?): CartAccount? {
            val gson = TorvaTroApplication.instance.gson
            // There is no fallback here, so a null column or the text "null" yields a null
            // account.
            val type = object : TypeToken<CartAccount>() {}.type
            return gson.fromJson(string, type)
        }

        @JvmStatic
        @TypeConverter
        fun convertStringToSpimClientDetails(string: String?): SPIMClientDetails? {
            val gson = TorvaTroApplication.instance.gson
            val type = object : TypeToken<SPIMClientDetails>() {}.type
            // A null or "null" column yields null, matching the nullable parameter of
            // convertSpimClientDetailsToString.
            return gson.fromJson(string, type)
        }
    }
}
