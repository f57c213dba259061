/*
 * Subclassing TypeToken keeps List<AreaOfFocusModel> available to Gson despite erasure.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.AreaOfFocusModel

class GetAreaOfFocusTypeToken : TypeToken<List<AreaOfFocusModel>>()
