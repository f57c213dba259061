/*
 * Captures List<QuoteEDesignFileResponse> as a runtime generic type for Gson.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.network.QuoteEDesignFileResponse

class QuoteEDesignFilesXlsType: TypeToken<List<QuoteEDesignFileResponse>>()
