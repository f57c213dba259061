/*
 * Captures List<GiftCategoryDto>, so Gson keeps the element type when
 * RewardsCatalogueResponseHandler parses a body.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.GiftCategoryDto

class GiftCategoryTypeToken : TypeToken<List<GiftCategoryDto>>()
