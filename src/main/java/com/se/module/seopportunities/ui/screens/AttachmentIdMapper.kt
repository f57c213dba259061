package com.se.module.seopportunities.ui.screens

import com.se.module.seopportunities.model.response.details.AttachmentsFieldData
import com.se.module.seopportunities.utils.safeGet

/**
 * Maps each attachment item to its ID for LazyList item keys.
 * Non-attachment items (e.g. header strings) fall back to the item
 * instance itself.
 */
object AttachmentIdMapper : (Any) -> Any {
    override fun invoke(item: Any): Any {
        // Attachments key on their id via safeGet; any other item, such as a header string, is its
        // own key.
        return if (item is AttachmentsFieldData) item.id.safeGet() else item
    }
}
