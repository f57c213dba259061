/*
 * Gives Gson the single-object CompanyDUNS type for decoding the lookup response.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.CompanyDUNS

class GetCompanyDunsTypeToken : TypeToken<CompanyDUNS>()
