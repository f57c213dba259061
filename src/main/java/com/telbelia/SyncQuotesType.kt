/*
 * Runtime type token letting Gson parse a list of ProjectQuote.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.ProjectQuote

class SyncQuotesType : TypeToken<List<ProjectQuote>>()
