/*
 * Subclassing TypeToken keeps List<CompanyName> available to Gson despite erasure.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.CompanyName

class GetCompanyNamesTypeToken : TypeToken<List<CompanyName>>()
