package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.DocumentFilter

// Gson type of the getDocumentFilters() response
class DocumentFiltersTypeToken : TypeToken<List<DocumentFilter>?>() {}
