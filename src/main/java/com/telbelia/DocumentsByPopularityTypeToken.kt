/*
 * Captures List<Document.PopularityApiDocument> so Gson keeps the element type despite erasure.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.Document

class DocumentsByPopularityTypeToken : TypeToken<List<Document.PopularityApiDocument>>()
