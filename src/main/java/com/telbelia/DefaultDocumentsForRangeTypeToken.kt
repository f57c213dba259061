package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.Document

// Gson type of the findDefaultDocumentsForRange() response
class DefaultDocumentsForRangeTypeToken : TypeToken<List<Document>?>() {}
