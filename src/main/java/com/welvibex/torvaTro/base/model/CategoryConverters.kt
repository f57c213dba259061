/*
 * Turns a subcategory list into a JSON string and back with the application-wide Gson instance, so
 * both directions need that instance to exist first; reading back also sorts the list by
 * subCategoryName.
 */
package com.welvibex.torvaTro.base.model

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.TorvaTroApplication
import kotlin.jvm.JvmStatic

class CategoryConverters {
    companion object {

        @JvmStatic
        fun convertListSubCatsToString(items: List<SubCategory>): String = TorvaTroApplication.instance.gson.toJson(items)

        @JvmStatic
        fun convertStringToListSubCats(items: String): List<SubCategory> {
            // The TypeToken keeps the List<SubCategory> element type that erasure would drop, so
            // Gson builds SubCategory objects.
            val type = object : TypeToken<List<SubCategory>>() {}.type
            // sortedBy returns a new list ordered by name, so a round trip may change the original
            // order.
            return (TorvaTroApplication.instance.gson.fromJson<List<SubCategory>>(items, type)).sortedBy { it.subCategoryName }
        }
    }
}
