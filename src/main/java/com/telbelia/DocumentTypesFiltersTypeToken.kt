/*
 * Captures List<DocumentFilter> so Gson keeps the element type despite erasure.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.DocumentFilter

class DocumentTypesFiltersTypeToken : TypeToken<List<DocumentFilter>>()
