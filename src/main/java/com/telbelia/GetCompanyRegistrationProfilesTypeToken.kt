/*
 * Subclassing TypeToken keeps List<Profile> available to Gson despite erasure.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.Profile

class GetCompanyRegistrationProfilesTypeToken : TypeToken<List<Profile>>()
