package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.Document

// Gson type of the findDefaultDocumentsForProduct() response
class DefaultDocumentsForProductTypeToken : TypeToken<List<Document>?>() {}
