/*
 * Captures List<Document> so Gson keeps the element type despite erasure.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.Document

class KeyDocumentsTypeToken : TypeToken<List<Document>>()
