/*
 * Turns a nested tree of Asset components into a flat list of catalog items in depth-first order,
 * with each parent before its children. It recurses through each component's own children.
 */
package com.telbelia

import com.welvibex.torvaTro.base.model.Asset
import com.welvibex.torvaTro.base.model.ExtendedCatalogComponent

// Flattens the component tree: each component is followed by its mapped children.
suspend fun AssetsRepositoryImpl.mapComponentsToListItems(
    components: List<Asset.Component>,
): List<ExtendedCatalogComponent> {
    val result = mutableListOf<ExtendedCatalogComponent>()

    components.forEach { item ->
        val components = item.components

        result.add(
            ExtendedCatalogComponent(
                id = item.id ?: "",
                parentId = item.parentId,
                name = item.name,
                hasNested = !components.isNullOrEmpty(),
                brand = item.brand,
                range = item.range,
                productIdentifier = item.productIdentifier,
                imageUrl = item.imageUrl,
                deviceType = item.deviceType,
                subRange = item.subRange
            )
        )

        if (components != null) {
            // The whole subtree is appended before the next sibling: A with child B (which holds
            // C), followed by sibling D, yields A, B, C, D.
            result.addAll(mapComponentsToListItems(components))
        }
    }
    return result
}
