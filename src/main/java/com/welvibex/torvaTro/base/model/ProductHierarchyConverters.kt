/*
 * Converts a list of hierarchy nodes to and from JSON text using the application's shared Gson
 * instance. Decoding returns a new list sorted by node name, so the order in the text is not kept,
 * and null text gives null.
 */
package com.welvibex.torvaTro.base.model

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.TorvaTroApplication
import java.lang.reflect.Type

/**
 * Helper functions to convert from String and to String the subNodes from [ProductHierarchyNode]
 */
class ProductHierarchyConverters {
    companion object {
        @JvmStatic
        fun convertSubnodeToString(items: List<ProductHierarchyNode>?): String {
            return TorvaTroApplication.getInstance().gson.toJson(items)
        }

        @JvmStatic
        fun convertStringToSubnode(items: String?): List<ProductHierarchyNode>? {
            // The TypeToken keeps the generic element type, so Gson builds ProductHierarchyNode
            // objects rather than generic maps.
            val type: Type = object : TypeToken<List<ProductHierarchyNode?>?>() {}.type
            return ((TorvaTroApplication.getInstance().gson.fromJson(
                items,
                type
            )) as MutableList<ProductHierarchyNode>?)
                ?.sortedBy { it.name }
        }
    }
}
