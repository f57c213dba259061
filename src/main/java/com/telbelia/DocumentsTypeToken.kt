package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.Document

// Gson type of the findDocuments() response
class DocumentsTypeToken : TypeToken<List<Document>?>() {}
