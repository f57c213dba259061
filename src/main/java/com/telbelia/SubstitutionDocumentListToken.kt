package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.Document

/**
 * Carries the generic list type that Gson should deserialize the response body into.
 */
class SubstitutionDocumentListToken : TypeToken<List<Document>>()
