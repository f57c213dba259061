/*
 * Carries the generic type ArrayList<ThirdParty> so Gson can build typed lists.
 */
package com.se.module.selicensesviewer.services

import com.google.gson.reflect.TypeToken
import com.se.module.selicensesviewer.models.ThirdParty

class ThirdPartyListTypeToken : TypeToken<ArrayList<ThirdParty>>()
