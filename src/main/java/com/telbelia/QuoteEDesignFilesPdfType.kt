/*
 * Keeps List<QuoteEDesignFileResponse> available at runtime for Gson to parse lists into.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.network.QuoteEDesignFileResponse

class QuoteEDesignFilesPdfType: TypeToken<List<QuoteEDesignFileResponse>>()
